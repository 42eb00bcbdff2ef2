/*
 * Plain RecyclerView adapter that lists a school's subjects as selectable chips and reports taps
 * through its own OnItemClickListener. onBindViewHolder styles each chip from the bean's isChoose
 * flag, stores the position in the row's tag and attaches a click listener that passes that
 * position on. The data list is kept by reference in a final field, so callers change selection by
 * editing the beans and notifying the adapter.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.R;

import java.util.List;

public class SchoolPfDAdapter extends RecyclerView.Adapter<SchoolPfDAdapter.BaseViewHolder> implements View.OnClickListener {
    private final List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean> mData;
    private OnItemClickListener mItemClickListener;
    Context context;
    public SchoolPfDAdapter(Context context,List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean> data) {
        mData = data;
        this.context=context;
    }

    //设置自定义的点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Can be set before or after binding because the click handlers read the field at tap
        // time; with a null listener taps do nothing.
        this.mItemClickListener = listener;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_pfd, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolPfDAdapter.BaseViewHolder holder, final int position) {
        // The position is stored in the tag so the click handler can read it back; it is the
        // bind-time position and only changes when the row is bound again.
        holder.ll_view.setTag(position);

        StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean bean = mData.get(position);
        holder.tv_choose.setText(bean.getName());
        // The start and end views are hidden on every bind, for every item.
        holder.tv_view_start.setVisibility(View.GONE);
        holder.tv_view_end.setVisibility(View.GONE);

        // Selected chips get one shape with black text, unselected ones another with white text;
        // each branch sets both, so recycled holders lose the old style.
        if(bean.isChoose()){
            holder.tv_choose.setBackgroundResource(R.drawable.adapterpindanshape);
            holder.tv_choose.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            holder.tv_choose.setBackgroundResource(R.drawable.adapterpindanshapeun);
            holder.tv_choose.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Both arguments carry the same bind-time position, the first read from the
                    // tag and the second from the captured parameter.
                    mItemClickListener.onItemClick((Integer) v.getTag(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Reads the position from the clicked view's tag, so any view given this listener must carry
     * an Integer tag; the second value is always 0.
     */
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag(), 0);
        }
    }

    /**
     * Looks up the four child views once per created holder so that binds only have to set values.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_view;
        TextView tv_choose;
        TextView tv_view_start;
        TextView tv_view_end;
        public BaseViewHolder(View view) {
            super(view);
            ll_view = view.findViewById(R.id.ll_view);
            tv_choose = view.findViewById(R.id.tv_choose);
            tv_view_start = view.findViewById(R.id.tv_view_start);
            tv_view_end = view.findViewById(R.id.tv_view_end);
        }
    }


    /**
     * The id argument receives a position or 0, not a view ID.
     */
    public interface OnItemClickListener { //自定义监听器接口
        void onItemClick(int position, int id);
    }
}
