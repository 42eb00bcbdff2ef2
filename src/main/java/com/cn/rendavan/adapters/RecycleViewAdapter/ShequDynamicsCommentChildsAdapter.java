/*
 * Shows the replies under a followed dynamic, one row per reply, with the replier's name in colour
 * followed by the reply text. Tapping any row opens the article detail screen for the adapter-wide
 * id. A long press builds a copy popup centred over the row, and tapping it puts only the reply
 * text on the clipboard.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;

public class ShequDynamicsCommentChildsAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {


    Context context;
    /**
     * Article id shared by all rows. Every row's click sends this value rather than anything from
     * its own item, and setId changes it for taps made afterwards.
     */
    String id;

    public ShequDynamicsCommentChildsAdapter(Context context, String id) {
        super(R.layout.item_comment_list_child);
        this.context = context;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean item) {

        LinearLayout view = helper.getView(R.id.llView);
        TextView tvOne = helper.getView(R.id.tvOne);

        String content = item.getName() + "：" + item.getTxt();
        SpannableString spannableString1 = new SpannableString(content);
        //设置颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4E719C"));
        // Only the name is coloured. For name "Li" and text "ok" the content is "Li：ok" and the
        // span covers indices 0 to 2, so the full-width colon and the text keep the default
        // colour.
        spannableString1.setSpan(span, 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOne.setText(spannableString1);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPopWindows(tvOne, item.getTxt());
                // Returning true consumes the long press, so the row's click listener does not
                // also fire and open the detail screen.
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });

    }

    //弹出复制pop
    private void showPopWindows(TextView view, String content) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null, false);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 获取需要在其上方显示的控件的位置信息


        // pop的界面元素
        View copyLayout = contentView.findViewById(R.id.copy);
        int[] location = new int[2];
        // 获得控件在屏幕上的位置
        view.getLocationOnScreen(location);
// 测量View的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with an unspecified spec is needed because the inflated view has not been laid
        // out yet, and its measured size would otherwise be zero.
        int popupWidth = contentView.getMeasuredWidth();
        // These sizes set the placement below. x is the view's left edge plus half its width minus
        // half the popup width: a view at x 100 that is 400 wide, with a 120-wide popup, gives
        // 240. y is the view's top plus half the popup height, so the popup overlaps the row's
        // upper part.
        int popupHeight = contentView.getMeasuredHeight();
        // 水平居中于控件显示

        mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] + popupHeight / 2);
        mPopWindow.update();
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the reply text, without the name prefix; "Label" is the clip's
                // description.
                cm.setPrimaryClip(ClipData.newPlainText("Label", content));
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    // Every long press builds a new window, so closing this one after copying
                    // leaves nothing to reuse.
                    mPopWindow.dismiss();
                }
            }
        });
    }
}
