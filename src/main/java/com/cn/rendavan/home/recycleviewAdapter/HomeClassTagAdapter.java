/*
 * Renders category tag rows with one highlighted tag, tracked as a data index in checked.
 * setChecked moves the highlight and asks for two rows to be redrawn, and convert then paints each
 * row by comparing its index with checked.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.TypeBean;
import com.cn.rendavan.R;

import java.util.List;

/**
 * 录播课分类标签条：选中的标签蓝色加粗。setChecked 改选中项；不是点击引起的（列表滚动带动的）
 * 还会把标签条滚到能看见选中的标签。fromClick 由页面在点击标签时设为 true、触摸列表时设回 false。
 */
public class HomeClassTagAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    /**
     * 当前选中是否由点击标签引起
     */
    public boolean fromClick;
    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * Index into getData(), not an adapter position; the header count is added whenever it becomes
     * one. It starts at 0, so the first tag is highlighted before any call.
     */
    private int checked = 0;

    public HomeClassTagAdapter(Context context, List<TypeBean> data, RecyclerView recyclerView) {
        super(R.layout.item_home_tags, data);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * 选中第 position 个标签
     */
    public void setChecked(int position) {
        // Out-of-range indexes and the current index are ignored, so repeated calls while
        // scrolling do no work and never notify a row that does not exist.
        if (position < 0 || position >= getData().size() || position == checked) {
            return;
        }
        int old = checked;
        checked = position;
        // Both the old and the new rows are redrawn so the old one loses its highlight; with one
        // header, moving from 2 to 5 notifies positions 3 and 6.
        notifyItemChanged(old + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
        if (!fromClick && recyclerView != null) {
            recyclerView.smoothScrollToPosition(position + getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tvTags, item.getName());
        TextView tvTags = helper.getView(R.id.tvTags);
        // Layout position minus the header count gives the data index that is compared with
        // checked.
        boolean isChecked = helper.getLayoutPosition() - getHeaderLayoutCount() == checked;
        tvTags.setSelected(isChecked);
        tvTags.setTextColor(ContextCompat.getColor(context, isChecked ? R.color.lanseziti : R.color.black));
        // setFakeBoldText changes only the Paint, so invalidate forces a redraw with the new
        // weight even when the text is unchanged.
        tvTags.getPaint().setFakeBoldText(isChecked);
        tvTags.invalidate();
    }
}
