/*
 * Shows each related word form as one plain text row, reusing the example-row layout with the play
 * button and divider switched off.
 */
package com.cn.rendavan.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.rendavan.R;

import java.util.List;

/**
 * 单词解析里的其它词形（相关词）列表：每个一行文字。
 */
public class ExampleQiTaAdapter extends BaseAdapter {
    private final FragmentActivity context;
    private final List<String> itemList;

    public ExampleQiTaAdapter(FragmentActivity context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_word_explain_other_example, null);
            // Hidden once at inflation; a recycled row from this adapter already has both views
            // gone.
            convertView.findViewById(R.id.iv_play_word).setVisibility(View.GONE);
            convertView.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_word_content)).setText(itemList.get(position));
        return convertView;
    }
}
