/*
 * Feeds a pinned-section list with a bill history in which rows whose type is "1" are month
 * headers and all other rows are single transactions. getItemViewType and getView both branch on
 * that same type field, so the list's pinned-header logic and the row actually drawn agree.
 * bindPineView draws the month text, and bindNoPineView draws the title, the time plus payment
 * method, and a signed amount. Every call inflates a fresh row, and recordList is the caller's
 * list read directly by position.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.Bean.MyBillBean;
import com.cn.rendavan.R;
import com.cn.rendavan.views.PinnedSectionListView;

import java.util.List;

public class FmBillAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Caller-owned rows read by index; getCount treats null as empty, but the other methods assume
     * the list is set.
     */
    private List<MyBillBean.DataBean> recordList;
    private Context context;
    private static final int NO_PINE_VIEW = 0;//非悬浮item的类型
    /**
     * Shared scratch flag rewritten at the start of getItemViewType and getView before it is read,
     * so no value carries over between calls.
     */
    private boolean isPined = false;//item是悬浮还是非悬浮状态

    public FmBillAdapter(Context context, List<MyBillBean.DataBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    // 如果list类型不适用，默认返回0
    @Override
    public int getItemViewType(int position) {
        // This assignment is overwritten right away, so the flag always ends up true only when
        // type is "1". Header rows report view type 1, every other row view type 0 (NO_PINE_VIEW).
        isPined = position == getFirstPosByMonth(recordList.get(position).getMouth());
        if (recordList.get(position).getType().equals("1")) {
            isPined = true;
        } else {
            isPined = false;
        }
        if (isPined) {
            return 1;
        } else {
            return NO_PINE_VIEW;
        }


    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return values below this count, so only 0 and 1 are allowed.
        return 2;
    }

    /**
     * 功能：处理文本悬浮框是否显示
     *
     * return 若果返回true，则布局为悬浮布局
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // The pinned list passes the view type here; type 1 is the month header.
        return viewType == 1;

    }


    @Override
    public int getCount() {
        return recordList == null ? 0 : recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same test as getItemViewType, so a row reported as view type 1 always gets the header
        // layout.
        if (recordList.get(position).getType().equals("1")) {
            isPined = true;
        } else {
            isPined = false;
        }
        return isPined ? bindPineView(position, convertView, parent) : bindNoPineView(position, convertView, parent);

    }

    /**
     * 功能：将listItem和item_view绑定
     */
    private View bindNoPineView(int position, View convertView, ViewGroup parent) {
        // Inflated anew on each call and convertView is not reused, so the row always starts from
        // the layout's defaults.
        View noPineView = LayoutInflater.from(context).inflate(R.layout.adapter_listchongzhi_layout, parent, false);
        TextView title = noPineView.findViewById(R.id.title);//标题
        TextView date = noPineView.findViewById(R.id.date);//时间+支付方式
        TextView jine = noPineView.findViewById(R.id.jine);//价格

        title.setText(recordList.get(position).getTitle());
        // Time and payment method share one line, separated by a tab.
        date.setText(recordList.get(position).getFormattime() + "\t" + recordList.get(position).getPaytypetext());

        // Cutstatus "0" shows a blue amount with a plus sign; any other value, including null,
        // takes the black minus-sign branch, e.g. money "50" with cutstatus "1" reads "-50".
        if ("0".equals(recordList.get(position).getCutstatus())) {//充值记录
            jine.setText("+" + recordList.get(position).getMoney());
            jine.setTextColor(context.getResources().getColor(R.color.blue_5e));
        } else {//提现记录
            jine.setText("-" + recordList.get(position).getMoney());
            jine.setTextColor(context.getResources().getColor(R.color.black));
        }
        return noPineView;
    }

    private int getFirstPosByMonth(String mouth) {
        // Returns the index of the first header row in the whole list, or -1 when no row has type
        // "1".
        for (int i = 0; i< recordList.size(); i++) {
            if (recordList.get(i).getType().equals("1")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 功能：将listItem和悬浮view绑定
     */
    private View bindPineView(int position, View convertView, ViewGroup parent) {
        View noPineView = LayoutInflater.from(context).inflate(R.layout.adapter_title_layout, parent, false);
        TextView mess = noPineView.findViewById(R.id.mess);//标题
        // The header shows only its own row's month text.
        mess.setText(recordList.get(position).getMouth());

        return noPineView;
    }


}
