/*
 * Binds each child comment row to one TextView, showing the commenter's name, a full-width colon
 * and the comment text, with the name drawn in a fixed color through a ForegroundColorSpan. The
 * adapter is built with a pid, and each row's own pid is compared against it to choose between two
 * layouts of the text. When the two differ, the row is written as a reply that also names and
 * colors the replied-to user. A separate helper can show a popup above a TextView whose copy
 * button puts given text on the clipboard.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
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
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.R;

public class ShequCommentChildAdapter extends BaseQuickAdapter<GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean, BaseViewHolder> {
    Context context;
    /**
     * Each row's pid is compared against this value. A null passed to the constructor would throw
     * in convert, because equals is called on this field.
     */
    String pid = "";

    public ShequCommentChildAdapter(Context context, String pid) {
        super(R.layout.item_comment_list_child);
        this.context = context;
        this.pid = pid;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean data) {
        LinearLayout llView = helper.getView(R.id.llView);
        TextView textView = helper.getView(R.id.tvOne);
        textView.setTextSize(12);
        // A null pid on the item makes equals return false, so that row takes the reply branch
        // below.
        if (pid.equals(data.getPid())) {
            String str = data.getName() + "：" + data.getTxt();
            SpannableString spannableString = new SpannableString(str);
            // The span covers exactly the name's characters, so for "Ann：hi" it colors positions 0
            // to 3 and leaves the colon and text uncolored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, data.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            // getPinfo() must return non-null on this branch. The replied-to name is followed
            // directly by the text, with no separator.
            String str = data.getName() + "：回复" + data.getPinfo().getName() + data.getTxt();
            SpannableString spannableString = new SpannableString(str);
            // Example: name "Ann" (3 chars) and replied-to name "Bo" give this span 0..3 and the
            // next span 6..8.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, data.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // skip the 3 characters of "：回复" to color the replied-to name
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), data.getName().length() + 3, data.getName().length() + 3 + data.getPinfo().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * Inflates the copy menu, shows it at a position computed from the target view, and wires its
     * copy button to write text to the clipboard and close the popup.
     */
    private void showPopWindows(TextView tvView, String text) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(000000000));
        // The popup is not laid out yet, so it is measured with no constraints to get a real width
        // and height for the position math.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        final int[] location = new int[2];
        tvView.getLocationOnScreen(location);
        // Centers the popup horizontally on the view. For example, a view at x=100 with width 200
        // and a popup 80 wide gives x = 100 + 100 - 40 = 160.
        mPopWindow.showAtLocation(tvView, Gravity.NO_GRAVITY,
                location[0] + tvView.getWidth() / 2 - popupWidth / 2,
                location[1] + popupHeight / 2);
        mPopWindow.update();
        //绑定布局中的控件
        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text as plain text. The label string is only descriptive metadata on
                // the clip.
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
