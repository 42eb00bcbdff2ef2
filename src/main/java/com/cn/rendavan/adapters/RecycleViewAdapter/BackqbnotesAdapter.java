/*
 * Renders each comment entry with the author's avatar, name, text, time and ip_address_pro value,
 * a collect toggle with its count, and two nested lists: replies and the avatars of collecting
 * users. Each bind builds fresh child adapters and layout managers for the two nested
 * RecyclerViews and fills them from the item's sub_list and collectlist. Collect, comment and
 * detail taps are reported to the host as child clicks. The footer under the replies opens
 * CommentDetailsListActivity directly with the comment id.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BackqbnotesBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shuati.CommentDetailsListActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.widget.MyRecyclerView;

public class BackqbnotesAdapter extends BaseQuickAdapter<BackqbnotesBean.DataBean.ComBean, BaseViewHolder> {
    Context context;
    private View footView;

    public BackqbnotesAdapter(Context context) {
        super(R.layout.item_tiku_comment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackqbnotesBean.DataBean.ComBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvCollect = helper.getView(R.id.tvCollect);
        TextView tvComment = helper.getView(R.id.tvComment);
        TextView tvDetial=helper.getView(R.id.tvDetial);
        TextView tvDzNum = helper.getView(R.id.tvDzNum);
        // A new reply adapter per bind keeps the nested list from sharing state with the row's
        // previous item; its data is set further down, after sub_count is checked.
        TikuPagerCommentAdapter commentAdapter=new TikuPagerCommentAdapter(context);
        LinearLayout llImageDz=helper.getView(R.id.llImagedz);
        MyRecyclerView recyclerPinlun=helper.getView(R.id.recyclerpinlun);
        RecyclerView recyclerDianzan=helper.getView(R.id.recyclerdianzan);
        View viewLineDz=helper.getView(R.id.viewLinedz);
        LinearLayout llCommon=helper.getView(R.id.llCommon);
        GlideUtil.showHead(item.getPortrait(), ivLogo, R.drawable.no_login_icon);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvContent, item.getConten());
        // time is a string of seconds, parsed and multiplied by 1000 for parseDate0, so
        // "1700000000" becomes 1700000000000 ms; a non-numeric or null time throws from
        // Long.parseLong and aborts the bind.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000) + "  " + item.getIp_address_pro());

        // Both collect icons need explicit bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws a drawable only within the bounds it already has.
        Drawable ic_collect_color =context.getResources().getDrawable(R.mipmap.icon_tiku_collect_color);
        ic_collect_color.setBounds(0, 0, ic_collect_color.getMinimumWidth(), ic_collect_color.getMinimumHeight());
        Drawable ic_colect = context.getResources().getDrawable(R.mipmap.icon_tiku_collect);
        ic_colect.setBounds(0, 0, ic_colect.getMinimumWidth(), ic_colect.getMinimumHeight());
        //dianzan
        if(item.getUid().equals(User.getUserId(context))){
            tvCollect.setVisibility(View.GONE);
        }else{
            tvCollect.setVisibility(View.VISIBLE);
        }

        if (1 == item.getIscollect()) {
            tvCollect.setCompoundDrawables(ic_collect_color, null, null, null);
        } else {
            tvCollect.setCompoundDrawables(ic_colect, null, null, null);
        }
        // The reverse comparison shows the detail action only on the user's own comments, opposite
        // to the collect visibility above.
        if (User.getUserId(context).equals(item.getUid())) {
            tvDetial.setVisibility(View.VISIBLE);
        } else {
            tvDetial.setVisibility(View.GONE);
        }
        // A zero count shows the collect label instead of 0; otherwise the count itself, such as
        // 5, appears beside the icon.
        tvCollect.setText(""+(item.getCollectlistcount() == 0 ? "收藏" : item.getCollectlistcount()));
        // The shared container for replies and collector avatars is hidden only when both lists
        // are empty.
        if(item.getCollectlist().size()==0&&item.getSub_list().size()==0){
            llCommon.setVisibility(View.GONE);
        }else{
            llCommon.setVisibility(View.VISIBLE);
        }

        // The comment action shows only when fid is exactly the string "0"; any other fid,
        // including null, hides it.
        if("0".equals(item.getFid())){
            tvComment.setVisibility(View.VISIBLE);
        }else{
            tvComment.setVisibility(View.GONE);
        }
        // An empty sub_list shows the comment label. Otherwise the number shown after it is
        // sub_count ("评论 8"), which can exceed the replies actually listed.
        tvComment.setText(""+(item.getSub_list().size() == 0 ? "评论" : "评论 " + item.getSub_count()));

        // The divider appears only when both the avatar strip and the replies are non-empty, so a
        // single list shows no separator.
        if(item.getCollectlist().size()>0&&item.getSub_list().size()>0){
            viewLineDz.setVisibility(View.VISIBLE);
        }else{
            viewLineDz.setVisibility(View.GONE);
        }

        if(item.getCollectlist().size()>0){
            llImageDz.setVisibility(View.VISIBLE);
        }else{
            llImageDz.setVisibility(View.GONE);
        }
        // This uses collectlistcount rather than the size of collectlist, so the total can exceed
        // the avatars shown; for example, 3 avatars with a count of 12 gives 等12人.
        tvDzNum.setText("等"+item.getCollectlistcount()+"人");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPinlun.setLayoutManager(layoutManager);
        recyclerPinlun.setAdapter(commentAdapter);
        LogUtil.e("item.getList():",""+item.getSub_list().size());
        if (item.getSub_list().size() > 0) {
            recyclerPinlun.setVisibility(View.VISIBLE);
        } else {
            recyclerPinlun.setVisibility(View.GONE);
        }

        //dianzan
        ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter = new ShequZhuantiHandImageAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDianzan.setLayoutManager(linearLayoutManager);
        recyclerDianzan.setAdapter(shequZhuantiHandImageAdapter);
        // Collector avatars go into a horizontal list fed directly from collectlist.
        shequZhuantiHandImageAdapter.setNewData(item.getCollectlist());

        // These three ids reach the host's item-child-click listener with the row position, and
        // the host decides what collect, comment and detail do.
        helper.addOnClickListener(R.id.tvCollect);
        helper.addOnClickListener(R.id.tvComment);
        helper.addOnClickListener(R.id.tvDetial);

        // A fresh footer is inflated on every bind and stored in the field, so the field refers to
        // the footer of the row bound last.
        footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
        TextView tvMore = footView.findViewById(R.id.tvNum);
        // Both branches set the comment id and the reply list. The footer with the total is
        // attached only when sub_count is above 3: sub_count 7 shows a link to all 7 replies,
        // while 3 or fewer never adds the footer.
        if (item.getSub_count() > 3) {
            commentAdapter.setCId(item.getId());
            commentAdapter.setNewData(item.getSub_list());
            commentAdapter.addFooterView(footView);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("查看全部" + item.getSub_count() + "条回复>");
        } else {
            commentAdapter.setCId(item.getId());
            commentAdapter.setNewData(item.getSub_list());
            tvMore.setVisibility(View.GONE);
        }

        // The listener opens the reply detail screen with c_id set to this comment's id.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("c_id", item.getId());
                PassagewayHandler.jumpActivity(context, CommentDetailsListActivity.class, bundle);
            }
        });
    }
}
