/*
 * Binds each note entry into an item_tiku_biji row: the author's avatar and name, the
 * question-bank labels, the posting time and the note text, a collect button, a horizontal strip
 * of collector avatars and a nested vertical list of replies. Every bind builds a fresh
 * TikuCommentAdapter and ShequZhuantiHandImageAdapter for the two nested lists. Taps on the
 * detail, collect, comment and llTiku views are registered with the base adapter, so the owning
 * screen handles them. Only the replies footer is handled here: when there are more than four
 * replies it expands and collapses the list.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.QbnoteringBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class TikuBijiMyAdapter extends BaseQuickAdapter<QbnoteringBean.DataBean.ComBean, BaseViewHolder> {

    private View footView;
    Context context;

    public TikuBijiMyAdapter(Context context) {
        super(R.layout.item_tiku_biji);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QbnoteringBean.DataBean.ComBean item) {
        ImageView head = helper.getView(R.id.ivLogo);
        TextView collect = helper.getView(R.id.tvCollect);
        TextView checking = helper.getView(R.id.tvDetial);
        TextView conten = helper.getView(R.id.tvContent);
        TextView comment = helper.getView(R.id.tvComment);
        TextView dznum = helper.getView(R.id.tvDzNum);
        TikuCommentAdapter adapter = new TikuCommentAdapter();
        LinearLayout llImage = helper.getView(R.id.llImagedz);
        RecyclerView recyclerView = helper.getView(R.id.recyclerpinlun);
        RecyclerView recyclerViewdz = helper.getView(R.id.recyclerdianzan);
        View view = helper.getView(R.id.viewLinedz);
        LinearLayout llCommon = helper.getView(R.id.llCommon);
        GlideUtil.showHead(item.getPortrait(), head, R.drawable.no_login_icon);
        // With no replies the word "评论" is shown instead of the count 0; a count reads after it ("评论 1").
        comment.setText(item.getList().size() == 0 ? "评论" + "" : "评论 " + item.getList().size());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTiku, item.getQbtype() + "\n" + item.getTname());
        helper.setText(R.id.tvTikuName, item.getQbname());
        // The time is stored as a string of seconds and multiplied by 1000 to get the milliseconds
        // that parseDate0 takes; for example, "120" becomes 120000. A value that is not numeric
        // makes Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tvTime, "发表于" + PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000));
        // Both collect icons are given bounds at their minimum size because setCompoundDrawables,
        // unlike setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable without
        // bounds.
        Drawable drawablech = context.getResources().getDrawable(
                R.mipmap.icon_tiku_collect_color);
        drawablech.setBounds(0, 0, drawablech.getMinimumWidth(), drawablech.getMinimumHeight());
        Drawable drawable = context.getResources().getDrawable(
                R.mipmap.icon_tiku_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // When the entry belongs to the logged-in user, the detail link replaces the collect
        // button, so exactly one of the two is visible.
        if (item.getUid().equals(User.getUserId(context))) {
            checking.setVisibility(View.VISIBLE);
            collect.setVisibility(View.GONE);
        } else {
            checking.setVisibility(View.GONE);
            collect.setVisibility(View.VISIBLE);
        }
        // The reply count is shown only on entries whose fid is "0"; entries with any other fid
        // hide it.
        if ("0".equals(item.getFid())) {
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }
        // Only the first flist entry is quoted, as a coloured "@name" followed by its content.
        // Because the whole string goes through Html.fromHtml, any markup in the note text is
        // rendered as HTML as well.
        if (item.getFlist().size() > 0) {
            conten.setText(Html.fromHtml(item.getConten() + "<font color=\"#4E719C\">" + "@" + item.getFlist().get(0).getName() + "</font>" + item.getFlist().get(0).getConten()));
        } else {
            conten.setText(item.getConten());
        }
        if (1 == item.getIscollect()) {
            collect.setCompoundDrawables(drawablech, null, null, null);
        } else {
            collect.setCompoundDrawables(drawable, null, null, null);
        }
        // When the collect count is zero the word "收藏" is shown; otherwise the bare count is
        // shown, so a count of 3 reads "3".
        collect.setText(item.getCollectlistcount() == 0 ? "收藏" + "" : item.getCollectlistcount() + "");
        if (item.getCollectlist().size() == 0 && (item.getList().size() == 0)) {
            llCommon.setVisibility(View.GONE);
        } else {
            llCommon.setVisibility(View.VISIBLE);
        }
        if (item.getCollectlist().size() > 0 && (item.getList().size() > 0)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        if (item.getCollectlist().size() > 0) {
            llImage.setVisibility(View.VISIBLE);
        } else {
            llImage.setVisibility(View.GONE);
        }
        // "等N人" uses the total collect count from the server, not the number of avatars in
        // collectlist.
        dznum.setText("等" + item.getCollectlistcount() + "人");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        if (item.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        ShequZhuantiHandImageAdapter handImageAdapter = new ShequZhuantiHandImageAdapter(context);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewdz.setLayoutManager(manager1);
        recyclerViewdz.setAdapter(handImageAdapter);
        handImageAdapter.setNewData(item.getCollectlist());
        helper.addOnClickListener(R.id.tvDetial);
        helper.addOnClickListener(R.id.tvCollect);
        helper.addOnClickListener(R.id.tvComment);
        helper.addOnClickListener(R.id.llTiku);

        // A new footer is inflated on every bind and the field keeps only the latest one; the
        // click listener below works through the local textView and adapter that belong to this
        // bind.
        footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
        final TextView textView = footView.findViewById(R.id.tvNum);
        // With more than four replies, the first four are shown through subList and a footer reads
        // "共N条回复>". For example, 6 replies show 4 rows and "共6条回复>". With four or fewer, every
        // reply is shown, no footer is added and the label is hidden.
        if (item.getList().size() > 4) {
            adapter.setNewData(item.getList());
            adapter.setNewData(item.getList().subList(0, 4));
            adapter.addFooterView(footView);
            textView.setVisibility(View.VISIBLE);
            textView.setText("共" + item.getList().size() + "条回复>");
        } else {
            adapter.setNewData(item.getList());
            textView.setVisibility(View.GONE);
        }
        // 展开或收起全部回复
        footView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The footer text doubles as the toggle state, and "收起>" means the list is
                // expanded. A tap then goes back to the first four rows and the count label; any
                // other text expands to the full list and switches the label to "收起>".
                if ("收起>".equals(textView.getText().toString())) {
                    adapter.setNewData(item.getList().subList(0, 4));
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("共" + item.getList().size() + "条回复>");
                } else {
                    textView.setText("收起>");
                    adapter.setNewData(item.getList());
                }
            }
        });
    }
}
