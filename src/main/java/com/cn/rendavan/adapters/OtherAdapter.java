/*
 * Lists channel items as text cells and inflates a new channel_item view on each getView call. The
 * list is held by reference, so addItem and the remove calls change the caller's list too.
 * remove_position and isVisible let callers blank one cell's text while it stays in the count.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.channel.ChannelItem;

import java.util.List;

public class OtherAdapter extends BaseAdapter {
    private Context context;

    /** 为 false 时最后一项不显示文字 */
    boolean isVisible = true;

    public List<ChannelItem> channelList;


    public OtherAdapter(Context context,List<ChannelItem> list) {
        this.context = context;
        this.channelList = list;
    }



    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        // An empty or null list gives null; a position past the end of a non-empty list still
        // throws.
        if (channelList != null && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int remove_position = -1;

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.channel_item,
                null);
        TextView item_text = view.findViewById(R.id.text_item);
        ChannelItem channel = getItem(position);
        item_text.setText(channel.getName());
        // With isVisible false the last position shows empty text; for 4 items that is position 3.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
        }
        if(remove_position == position){
            item_text.setText("");
        }
        return view;
    }

    /** 获取频道列表 **/
    public List<ChannelItem> getChannnelLst() {
        return channelList;
    }

    /** 添加频道列表 **/
    public void addItem(ChannelItem channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    /** 记录移除位置并移除该位置的频道 **/
    public void setRemove(int position) {
        // The item is removed at once, so the one that shifts into that index is shown blank: for
        // A, B, C, setRemove(1) leaves A, C with C blank while remove_position stays 1.
        remove_position = position;
        channelList.remove(position);
        notifyDataSetChanged();
    }

    //删除频道列表
    public void remove(){
        channelList.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }

    public void setListDate(List<ChannelItem> list){
        // Unlike addItem, this does not call notifyDataSetChanged, so callers must trigger the
        // redraw themselves.
        channelList = list;
    }

    /**
     * 最后一项是否显示文字
     * */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * 设置最后一项是否显示文字
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
