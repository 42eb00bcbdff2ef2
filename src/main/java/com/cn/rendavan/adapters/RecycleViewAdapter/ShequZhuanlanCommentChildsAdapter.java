/*
 * Renders each child comment of a column entry as one row: the commenter's name in color, then the
 * comment text. A tap on any row opens the article detail screen with the id given to the
 * constructor, so every row in one adapter opens the same article. A long press shows a small
 * popup above the text, and its copy button puts that comment's text on the clipboard.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityColumnDatasBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;

public class ShequZhuanlanCommentChildsAdapter extends BaseQuickAdapter<GetCommunityColumnDatasBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {
    Context context;
    String id;

    public ShequZhuanlanCommentChildsAdapter(Context context,String id) {
        super(R.layout.item_comment_list_child);
        this.context = context;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityColumnDatasBean.DataBean.ListBean.CommentlistBean item) {
        LinearLayout llView=helper.getView(R.id.llView);
        TextView tvOne=helper.getView(R.id.tvOne);
        // The name and text are joined with a full-width colon, and the span below colors only
        // indices 0 up to the name's length. For name "Li" and text "hi", content is "Li：hi" and
        // only "Li" is colored; the colon and the text keep the default color.
        String content = item.getName() +"："+ item.getTxt();
        SpannableString span = new SpannableString(content);
        // 设置名字部分的字体颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, item.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOne.setText(span);

        llView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPopWindows(tvOne,item.getTxt());
                // Returning true consumes the long press, so the click listener on the same view
                // does not also fire and open the detail screen.
                return true;
            }
        });
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ShequArticleDetialActivity.class);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Each long press inflates and shows a new popup; the copy button's listener keeps this popup
     * so it can dismiss it after copying.
     */
    private void showPopWindows(TextView view, String text) {
        final PopupWindow mPopWindow;
        //加载布局资源
        View popupView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);

        //第一个参数是弹窗内容，后面分别是宽度和高度
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置背景,影响返回键的监听，
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));

        //取得View的宽高
        popupView.measure(0, 0);
        // measure(0, 0) passes unspecified size specs, so the popup content reports its natural
        // size before it has ever been laid out; the offsets below need this size.
        int mPopWindowWidth = popupView.getMeasuredWidth();
        int mPopWindowHeight = popupView.getMeasuredHeight();

        //获取view的坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Gravity 0 makes x and y screen coordinates. The x value centers the popup over the text
        // view, and the y value puts the popup's bottom edge on the view's top edge. Example: a
        // view at x=100 with width 200 and a popup 80 wide gives 100 + 100 - 40 = 160.
        mPopWindow.showAtLocation(view, 0, location[0] + view.getWidth() / 2 - mPopWindowWidth / 2,
                location[1] - mPopWindowHeight);

        mPopWindow.update();//重新绘制View

        popupView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; the copied content is the comment text
                // alone, without the commenter's name.
                ClipData mClipData = ClipData.newPlainText("Label", text);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }


            }
        });
    }
}
