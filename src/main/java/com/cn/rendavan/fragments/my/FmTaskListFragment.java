/*
 * Shows one group of task rows, chosen by an integer type. newInstance stores the type in the
 * fragment arguments. onCreateViewLazy inflates the task layout, reads the type back and calls
 * inUI, which makes the matching RelativeLayout rows visible and hides the rest. The number and
 * status views are bound to fields but nothing here writes to them.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;

public class FmTaskListFragment extends BaseLazyFragment {

    @BindView(R.id.rlSubtitle)
    RelativeLayout rlSubtitle;
    @BindView(R.id.ivSubtitleNum)
    TextView ivSubtitleNum;
    @BindView(R.id.ivSubtitleStatus)
    ImageView ivSubtitleStatus;
    @BindView(R.id.rlTranslate)
    RelativeLayout rlTranslate;
    @BindView(R.id.ivTranslateNum)
    TextView ivTranslateNum;
    @BindView(R.id.ivTranslateStatus)
    ImageView ivTranslateStatus;
    @BindView(R.id.rlIssue)
    RelativeLayout rlIssue;
    @BindView(R.id.ivIssueNum)
    TextView ivIssueNum;
    @BindView(R.id.ivIssueStatus)
    ImageView ivIssueStatus;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.ivCommentNum)
    TextView ivCommentNum;
    @BindView(R.id.ivCommentStatus)
    ImageView ivCommentStatus;
    @BindView(R.id.rlLike)
    RelativeLayout rlLike;
    @BindView(R.id.ivLikeNum)
    TextView ivLikeNum;
    @BindView(R.id.ivLikeStatus)
    ImageView ivLikeStatus;
    int type = 1;//1:字幕 2:翻译 3:点赞，评论，反馈
    /**
     * The type goes both to the constructor and into the arguments bundle. Only the bundle copy is
     * read back in onCreateViewLazy, so the type still applies when the fragment is recreated
     * through the no-argument constructor.
     */
    public static FmTaskListFragment newInstance(int type, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        bundle.putInt("intent_int_type", type);
        FmTaskListFragment fragment = new FmTaskListFragment(type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FmTaskListFragment() {
    }

    public FmTaskListFragment(int type) {
        this.type = type;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_task_list);
        Bundle args = getArguments();
        // Without an "intent_int_type" argument, the field keeps its constructor value, or 1 by
        // default.
        if (args != null && args.containsKey("intent_int_type")) {
            type = args.getInt("intent_int_type");
        }
        // inUI runs after the type is restored from the arguments, so the visible rows match the
        // argument and not just the field's starting value.
        inUI();
    }
    
    /**
     * Type 1 shows only the subtitle row, 2 only the translate row, and 3 shows the issue, comment
     * and like rows together. Any other value changes no visibility and leaves the layout's own
     * settings in place.
     */
    private void inUI(){
        switch (type){
            case 1:
                rlSubtitle.setVisibility(View.VISIBLE);
                rlTranslate.setVisibility(View.GONE);
                rlIssue.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlLike.setVisibility(View.GONE);
                break;
            case 2:
                rlSubtitle.setVisibility(View.GONE);
                rlTranslate.setVisibility(View.VISIBLE);
                rlIssue.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlLike.setVisibility(View.GONE);
                break;
            case 3:
                rlSubtitle.setVisibility(View.GONE);
                rlTranslate.setVisibility(View.GONE);
                rlIssue.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.VISIBLE);
                rlLike.setVisibility(View.VISIBLE);
                break;
        }

    }
}
