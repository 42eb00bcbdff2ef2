/*
 * Shows one word's study card in a lazily created fragment: onCreateViewLazy sets the layout and
 * then attaches click listeners to the play, answer, finish, know and don't-know views. A tap on
 * know or don't-know builds a fresh dialog in the action-sheet style and shows it. The order
 * matters because setOnClick dereferences the bound view fields, which exist only once the layout
 * is in place.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.dialog.DialogWordKnow;
import com.cn.rendavan.dialog.DialogWordNoKnow;

/**
 * 单词详解 fragment
 */
public class WordAnalysisFragment extends BaseLazyFragment {
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvNoKnow)
    TextView tvNoKnow;
    @BindView(R.id.ivMusic)
    ImageView ivMusic;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before setOnClick, which calls methods on ivMusic, tvAnswer,
        // tvOver, tvKnow and tvNoKnow.
        setContentView(R.layout.header_word_study_view);
        initUI();
        setOnClick();
    }

    private void initUI() {

    }

    /**
     * 设置点击事件
     */
    private void setOnClick() {
        //播放
        ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //查看答案
        tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //结束答题
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //认识
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, with the host activity as its context, so
                // the fragment must be attached when this runs; the style and listener are set
                // before show().
                DialogWordKnow know = new DialogWordKnow(getActivity());
                know.setStyle(R.style.ActionSheetDialogStyle);
                know.setShoreListener(new DialogWordKnow.setShoreListener() {
                    @Override
                    public void setShoreActivity() {

                    }
                });
                know.show();
            }
        });
        //不认识
        tvNoKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the know branch with DialogWordNoKnow, again creating a new dialog per
                // tap and configuring it before show().
                DialogWordNoKnow know = new DialogWordNoKnow(getActivity());
                know.setStyle(R.style.ActionSheetDialogStyle);
                know.setShoreListener(new DialogWordNoKnow.setShoreListener() {
                    @Override
                    public void setShoreActivity() {

                    }
                });
                know.show();
            }
        });
    }

    /**
     * Stores the lazy-load flag under "intent_boolean_lazyLoad" in the arguments rather than a
     * field, because fragment arguments survive recreation by the framework while constructor-set
     * state does not.
     */
    public static WordAnalysisFragment newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        WordAnalysisFragment fragment = new WordAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
