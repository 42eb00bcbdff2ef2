/*
 * Shows a lazily created screen for studying one new word. newInstance puts the lazy-load flag
 * into the arguments; when the base class calls onCreateViewLazy, the layout is set and then
 * initUI and setOnClick run in that order. The view fields carry @BindView ids that the matching
 * _ViewBinding class assigns from the inflated layout.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;

/**
 * 学习生词
 */
public class WordStudyFragment extends BaseLazyFragment {
    @BindView(R.id.ivTag)
    ImageView ivTag;//标签
    @BindView(R.id.tvWord)
    TextView tvWord;//词语
    @BindView(R.id.tvExplain)
    TextView tvExplain;//词语解释
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;//答案解释
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.ivMusic)
    ImageView ivMusic;//音频播放

    public static WordStudyFragment newInstance(boolean lazyLoad) {
        Bundle args = new Bundle();
        // The flag goes into the arguments Bundle rather than a field so it survives when the
        // system re-creates the fragment.
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        WordStudyFragment fragment = new WordStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_word_study);
        // initUI and setOnClick run only after setContentView, because the views they touch come
        // from this layout.
        initUI();
        setOnClick();
    }

    private void initUI() {

    }

    private void setOnClick(){
        ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
