/*
 * Shows a task-offer dialog whose visible rows depend on the type passed to the constructor. A tap
 * on the get-task label is reported to a listener the caller registers, and then the dialog
 * closes. The constructor stores the context and type before initUI runs, because initUI reads
 * type to choose which rows to show. Callers must register the listener through setShoreListener
 * before the user can tap, because onClick invokes it directly.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogGetTheTask extends BaseDialog implements View.OnClickListener{

TextView tvTaskTime;
TextView tvTaskNum;
TextView tvPost;
TextView tvComment;
TextView tvLike;
TextView tvAllTask;
TextView tvGetTask;
Context context;
View view;
int type = 0;//默认为0 ,1.字幕 2.翻译 3.点赞


//接口类
public interface setShoreListener {
    /**
     * Called once when the get-task label is tapped, just before the dialog dismisses itself.
     */
    public void setGetTask();
}
setShoreListener setShoreListener;

    public void setShoreListener(DialogGetTheTask.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogGetTheTask(@NonNull Context context,int type) {
        super(context);
        this.context = context;
        // Must be assigned before initUI, which switches on it.
        this.type =  type;
        initUI();
    }

    private void initUI() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_get_the_task, null, false);

        tvTaskTime = view.findViewById(R.id.tvTaskTime);
        tvTaskNum = view.findViewById(R.id.tvTaskNum);
        tvPost = view.findViewById(R.id.tvPost);
        tvComment = view.findViewById(R.id.tvComment);
        tvLike = view.findViewById(R.id.tvLike);
        tvAllTask = view.findViewById(R.id.tvAllTask);
        tvGetTask = view.findViewById(R.id.tvGetTask);
        tvGetTask.setOnClickListener(this);

        // Types 1 and 2 differ only in the task-count text. Type 3 hides the count and shows the
        // post, comment, like and all-tasks rows. Any other value, including the default 0,
        // matches no case and leaves every row as the layout inflated it.
        switch (type){
            case 1:
                tvTaskNum.setVisibility(View.VISIBLE);
                tvTaskNum.setText("任务量：30个音频字幕制作");
                tvPost.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvLike.setVisibility(View.GONE);
                tvAllTask.setVisibility(View.GONE);
                break;
            case 2:
                tvTaskNum.setVisibility(View.VISIBLE);
                tvTaskNum.setText("任务量：30个音频翻译制作");
                tvPost.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvLike.setVisibility(View.GONE);
                tvAllTask.setVisibility(View.GONE);
                break;
            case 3:
                tvTaskNum.setVisibility(View.GONE);
                tvPost.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                tvLike.setVisibility(View.VISIBLE);
                tvAllTask.setVisibility(View.VISIBLE);
                break;
        }

        addContentView(view, layoutParams);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvGetTask:
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // showing.
                setShoreListener.setGetTask();
                dismiss();
                break;
        }
    }
}
