/*
 * Feeds a PinnedSectionListView with a flat list of balance records. Entries whose viewType is "1"
 * act as month headers and the rest as transaction rows. getView picks the header or row layout
 * per position and records the choice in the shared isPined field, which isItemViewTypePinned then
 * reports. Every call inflates a new view and ignores convertView.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.Bean.YueBean;
import com.cn.rendavan.R;
import com.cn.rendavan.views.PinnedSectionListView;

import java.util.List;

public class MyYueDetialAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;
    // 判断是否是置顶项
    private boolean isPined = false;
    // 数据源
    private List<YueBean.DataBean.ListBean> recordList;
    private static final int PINE_VIEW = 1;
    private static final int NO_PINE_VIEW = 0;

    public MyYueDetialAdapter(Context context, List<YueBean.DataBean.ListBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    /**
     * 作用：返回ListView的条目类型的总数
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 作用：返回index索引位置的条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // 判断该位置是否是数据源中第一个置顶项
        isPined = position == getFirstPosByMonth(recordList.get(position).getMouth());
//         viewType 为 "1" 的条目作为置顶项
        if (recordList.get(position).getViewType().equals("1")){
            isPined = true;
        }else{
            isPined = false;
        }
        if (isPined) {

        }
        return NO_PINE_VIEW;
    }

    /**
     * 作用：返回数据源的条目数量
     */
    @Override
    public int getCount() {
        // A null list reports zero rows; the other methods read recordList without this check, so
        // it must be non-null once rows are requested.
        return recordList == null ? 0 : recordList.size();
    }

    /**
     * 作用：返回position位置的数据
     */
    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    /**
     * 作用：返回position位置条目对应的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 作用：在此方法里实现条目布局文件的映射，将相应的控件绑定数据源实现条目布局填充
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getView derives the flag itself instead of relying on getItemViewType having run first,
        // so the right layout is chosen in any call order.
        if (recordList.get(position).getViewType().equals("1")){
            isPined = true;
        }else{
            isPined = false;
        }
        return isPined ? bindPineView(position, convertView, parent)
                : bindNoPineView(position, convertView, parent);
    }

    /**
     * 作用：返回最近一次绑定的条目是否是置顶项
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        // getItemViewType also writes the flag, so a type query for another position between
        // binding and this call changes the answer.
        return isPined;
    }

    /**
     * 作用：很显然用于实现置顶项的条目布局映射
     */
    private View bindPineView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(
                R.layout.adapter_title_layout, parent, false);
        TextView mess = convertView.findViewById(R.id.mess);
        mess.setText(recordList.get(position).getMouth());

        return convertView;
    }

    /**
     * 作用：实现普通条目的布局映射
     */
    private View bindNoPineView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(
                R.layout.adapter_listchongzhi_layout, parent, false);
        TextView title = convertView.findViewById(R.id.title);
        TextView date = convertView.findViewById(R.id.date);
        TextView jine = convertView.findViewById(R.id.jine);
        TextView tv_wx_num = convertView.findViewById(R.id.tv_wx_num);
        TextView tv_staus = convertView.findViewById(R.id.tv_staus);

        // For types "2" and "3" only the content part is tinted: with a title of length 5 and
        // content of length 2 the span runs from 5 to 7. If either part is null the title view is
        // left as the freshly inflated layout has it.
        if ("2".equals(recordList.get(position).getType()) || "3".equals(recordList.get(position).getType())) {
            String stringall  = recordList.get(position).getTitle();
            String tvle = recordList.get(position).getContent();
            String mount =stringall+tvle;
            if (stringall !=null && tvle !=null){
                SpannableStringBuilder builder = new SpannableStringBuilder(mount);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#69B3FC"));
                builder.setSpan(redSpan, stringall.length(), mount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(builder);
            }
        }else{
            // Other types concatenate both parts plainly; Java string concatenation turns a null
            // part into the text "null".
            title.setText(recordList.get(position).getTitle() + recordList.get(position).getContent());
        }
        date.setText(recordList.get(position).getFormattime());
        // Types 18 to 21 blank both the amount and the status text. getType is called on the value
        // directly here, so a null type throws.
        if (recordList.get(position).getType().equals("18") || recordList.get(position).getType().equals("19")
                || recordList.get(position).getType().equals("20") || recordList.get(position).getType().equals("21")) {
            jine.setText("");
            tv_staus.setText("");
        }else{
            // Cutstatus "1" marks an outgoing amount, shown with a minus sign in black. Any other
            // value, including null, is shown as incoming with a plus sign in blue.
            if ("1".equals(recordList.get(position).getCutstatus())){
                jine.setText("-" + recordList.get(position).getMoney());
                jine.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                jine.setText("+" + recordList.get(position).getMoney());
                jine.setTextColor(context.getResources().getColor(R.color.blue_639CD2));
            }
            // Statuses 0 (pending) and 3 (refunded) are shown. Statuses 1 and 2 set their text and
            // color but hide the view, and any other value hides it without changing its text.
            switch (recordList.get(position).getFxstatus()){
                case 0:
                    tv_staus.setVisibility(View.VISIBLE);
                    tv_staus.setText("待入账");
                    tv_staus.setTextColor(Color.parseColor("#1C7763"));
                    break;
                case 1:
                    tv_staus.setVisibility(View.GONE);
                    tv_staus.setText("已入账");
                    tv_staus.setTextColor(Color.parseColor("#FFDE2F"));
                    break;
                case 2:
                    tv_staus.setVisibility(View.GONE);
                    tv_staus.setText("可提现");
                    tv_staus.setTextColor(Color.parseColor("#508AEA"));
                    break;
                case 3:
                    tv_staus.setVisibility(View.VISIBLE);
                    tv_staus.setText("已退款");
                    tv_staus.setTextColor(Color.parseColor("#DD3737"));
                    break;
                default:
                    tv_staus.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * 作用：查找数据源中第一个置顶项（viewType 为 "1"）的位置
     */
    private int getFirstPosByMonth(String month) {
        // Returns the index of the first header in the whole list, whatever month is passed, or -1
        // when there is none; the scan is linear in the list size.
        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i).getViewType().equals("1")){
                return i;
            }
        }
        return -1;
    }
}
