/*
 * Binds the comment preview rows of one list item, showing each comment as the commenter's name in
 * a fixed color, a full-width colon and the text. Every row gets two listeners. A long press opens
 * a popup whose copy button copies that comment's text, and a tap opens
 * ShequArticleDetialActivity. Every row in one adapter sends the same id, the one given to the
 * constructor, as the "id" extra rather than anything taken from the row itself.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;

public class ShequCommentChildsAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {
    Context context;
    /**
     * Shared by all rows and sent unchanged as the "id" extra on every tap.
     */
    String id;

    public ShequCommentChildsAdapter(Context context, String id) {
        super(R.layout.item_comment_list_child);
        this.context = context;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean data) {
        LinearLayout llView = helper.getView(R.id.llView);
        TextView textView = helper.getView(R.id.tvOne);
        // Always uses the single name-and-text form; there is no reply variant in this adapter.
        String str = data.getName() + "：" + data.getTxt();
        SpannableString spannableString = new SpannableString(str);
        // The colored range is 0 to the name's length, so "Ann：hi" colors only "Ann".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, data.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Listeners are set again on every bind. Each set replaces the previous one, so a recycled
        // row does not keep acting on its earlier comment.
        llView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(textView, data.getTxt());
                // Returning true consumes the long press, so the click listener below
                // does not run when the finger is released.
                return true;
            }
        });
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the adapter, not from the comment, so tapping any row opens
                // the same screen with the same extra.
                Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same popup as the child comment adapter's helper. It is shown from a long press here,
     * anchored on the row's TextView.
     */
    private void showPopWindows(TextView tvView, String text) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(000000000));
        // Measuring without constraints gives the popup a size before it is shown. Without it,
        // both sizes would be read as 0.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        final int[] location = new int[2];
        tvView.getLocationOnScreen(location);
        // Horizontal center example: a view at x=40 with width 300 and a popup 100 wide gives x =
        // 40 + 150 - 50 = 140.
        mPopWindow.showAtLocation(tvView, Gravity.NO_GRAVITY,
                location[0] + tvView.getWidth() / 2 - popupWidth / 2,
                location[1] + popupHeight / 2);
        mPopWindow.update();
        //绑定布局中的控件
        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the comment text, not the name prefix shown in the row.
                android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }


}
