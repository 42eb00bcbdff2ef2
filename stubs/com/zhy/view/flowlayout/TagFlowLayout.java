/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout, written from this app's calls: a FlowLayout
 * holding the views that a TagAdapter builds, one a tag. A tap on a tag turns its selection on or
 * off (a selected tag's view is in the selected state), then tells the OnSelectListener the
 * selected positions and the OnTagClickListener the tag.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final TagAdapter adapter) {
        adapter.onChanged = new Runnable() {
            @Override
            public void run() {
                setAdapter(adapter);
            }
        };
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.items.size(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.items.get(i));
            tag.setSelected(adapter.selected.contains(i));
            if (tag.isSelected()) {
                selected.add(i);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.setSelected(!tag.isSelected());
                    if (tag.isSelected()) {
                        selected.add(position);
                    } else {
                        selected.remove(position);
                    }
                    if (selectListener != null) {
                        selectListener.onSelected(new TreeSet<>(selected));
                    }
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
