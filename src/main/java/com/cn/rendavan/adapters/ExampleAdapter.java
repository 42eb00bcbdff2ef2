/*
 * Lists example sentences and their translations from one flat list: even indices are sentences
 * and odd indices are translations. The list can be capped at a number of pairs. Only sentence
 * rows show a play button, and tapping it passes the sentence and that ImageView to the listener
 * set through setAPPChoosePayWayListener.
 */
package com.cn.rendavan.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.rendavan.R;

import java.util.List;

/**
 * 单词解析里的例句列表：例句和译文交替排列（双数行是例句，带读音按钮；单数行是译文，带分隔线）。
 * exampledisplay 大于 0 时只显示前这么多组（一组是一句例句加它的译文）。
 * 点读音按钮回调 APPChoosePayWayListener.sure(例句, 按钮, 语种)。
 */
public class ExampleAdapter extends BaseAdapter {

    public interface APPChoosePayWayListener {
        /**
         * 点了例句的读音按钮
         *
         * @param path         要读的例句
         * @param play         读音按钮
         * @param languageType 语种（适配器不知道语种，为空字符串）
         */
        void sure(String path, ImageView play, String languageType);

        void quexiao();
    }

    private final FragmentActivity context;
    private final List<String> itemList;
    /**
     * Number of pairs to show; zero or a negative value shows the whole list.
     */
    private final int exampledisplay;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public ExampleAdapter(FragmentActivity context, List<String> itemList, int exampledisplay) {
        this.context = context;
        this.itemList = itemList;
        this.exampledisplay = exampledisplay;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        mAPPChoosePayWayListener = listener;
    }

    @Override
    public int getCount() {
        int size = itemList == null ? 0 : itemList.size();
        if (exampledisplay > 0) {
            // The cap is doubled because each pair takes two rows. With exampledisplay 2 and 7
            // strings this gives min(7, 4) = 4 rows; with 3 strings it gives 3 rows, the last
            // being a sentence with no translation.
            return Math.min(size, exampledisplay * 2);
        }
        return size;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_word_explain_other_example, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final String text = itemList.get(position);
        holder.content.setText(text);
        if (position % 2 == 0) {
            // 例句：可以点读
            holder.play.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            // Copied to a final local so the click reports the button of this bind.
            final ImageView play = holder.play;
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (mAPPChoosePayWayListener != null) {
                        mAPPChoosePayWayListener.sure(text, play, "");
                    }
                }
            });
        } else {
            // 译文
            holder.play.setVisibility(View.GONE);
            // A recycled sentence row still carries its old click listener; clearing it leaves the
            // hidden button with no action.
            holder.play.setOnClickListener(null);
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class Holder {
        TextView content;
        ImageView play;
        View line;

        Holder(View view) {
            content = view.findViewById(R.id.tv_word_content);
            play = view.findViewById(R.id.iv_play_word);
            line = view.findViewById(R.id.view_line);
        }
    }
}
