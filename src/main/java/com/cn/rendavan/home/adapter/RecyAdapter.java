/*
 * Shows promotion messages, each an avatar and a text, as an endlessly repeating list: the
 * reported count is Integer.MAX_VALUE and every position maps back into the data by modulo. Rows
 * alternate between two backgrounds by raw position, and each row view gets the adapter itself as
 * its click listener.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean.PromotionAreaMessageListBean> datas;


    public RecyAdapter(Context context, List<GetIndexRecommendContentBean.DataBean.ContentlistBean.PromotionAreaMessageListBean> dataList) {
        this.context = context;
        this.datas = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter registers itself as click listener here, once per created view rather than
        // on every bind.
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_scorll, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        v.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the list is shown endlessly, so wrap the position around the data
        int pos = position % this.datas.size();
        // The data must not be empty, since a size of 0 makes the modulo throw
        // ArithmeticException. Example: with 3 messages, position 7 gives pos 1.
        GlideUtil.showHead(datas.get(pos).getHeadimgurl(),holder.img,R.drawable.newloginniu);
        // The tag holds the raw, unwrapped position, not pos.
        holder.itemView.setTag(position);
        holder.textView.setText( datas.get(pos).getMsg());
        // Parity uses the raw position, so with 3 messages the repeat of item 0 at position 3 gets
        // the other background than at position 0.
        if (position % 2 == 0) {
            holder.llView.setBackgroundResource(R.drawable.bg_false_50);
        } else {
            holder.llView.setBackgroundResource(R.drawable.bg_yes_50);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }




    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onClick(View view) {

    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //内部类，绑定控件
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llView;
        ImageView img;
        TextView textView;

        /**
         * The three views are looked up once per holder, so each bind reuses these references.
         */
        public ViewHolder(View view) {
            super(view);
            llView = view.findViewById(R.id.llView);
            img = view.findViewById(R.id.iv_url);
            textView = view.findViewById(R.id.tv_context);
        }
    }
}
