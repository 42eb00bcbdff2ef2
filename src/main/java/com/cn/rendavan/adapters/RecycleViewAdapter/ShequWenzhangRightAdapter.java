/*
 * Builds the category picker of an article submission screen. Each row is a ColumnBean whose tag
 * list, itself made of ColumnBeans, is shown in a TagFlowLayout under a header chosen by row
 * position. Selection lives in the child beans' select flags: convert seeds the flow layout's
 * selected set from them, and a tag click rewrites them so at most one tag per group stays
 * selected. Clicks in the first group are also reported through the setCallBackData listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ColumnBean;
import com.cn.rendavan.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Set;

public class ShequWenzhangRightAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {
    Context context;
    public ShequWenzhangRightAdapter(Context context) {
        super(R.layout.item_sq_issue_wenzhang);
        this.context = context;
    }
    /**
     * Receives first-row tag clicks. It is null until setCallBackData is called.
     */
    setCallBackData setCallBackData;

    public void setCallBackData(ShequWenzhangRightAdapter.setCallBackData setCallBackData) {
        this.setCallBackData = setCallBackData;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvBi = helper.getView(R.id.tvBi);
        // A new TagAdapter is built on every bind so the flow layout shows this item's tags. Each
        // tag is inflated from flow_tag and shows its title.
        TagAdapter tagAdapter = new TagAdapter<ColumnBean>(item.getTagBean()) {

            @Override
            public View getView(FlowLayout parent, int position, ColumnBean o) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tag,
                        parent, false);
                tv.setText(o.getTitle());
                return tv;
            }
        };
        // 标记已选中的标签
        Set<Integer> positionSet = new HashSet<>();
        // Collects the indices whose select flag is set. A null or empty tag list leaves the set
        // empty, so nothing is preselected.
        if (item.getTagBean() != null && !item.getTagBean().isEmpty()) {
            for (int i = 0; i < item.getTagBean().size(); i++) {
                if (item.getTagBean().get(i).isSelect()) {
                    positionSet.add(i);
                }
            }
        }
        tagAdapter.setSelectedList(positionSet);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the group at adapter position 0 notifies the listener. It fires before the
                // flags below change, so the listener sees the clicked tag's flag as it was before
                // this click.
                if (helper.getAdapterPosition() == 0) {
                    setCallBackData.setSelectListener(item.getTagBean().get(position), helper.getAdapterPosition());
                }
                // Every other tag is cleared and the clicked one toggled, keeping at most one
                // selected tag per group. E.g. with tag 2 selected, clicking tag 0 clears 2 and
                // selects 0, and clicking 0 again deselects it.
                if (item.getTagBean() != null) {
                    for (int i = 0; i < item.getTagBean().size(); i++) {
                        if (i != position) {
                            item.getTagBean().get(i).setSelect(false);
                        } else {
                            item.getTagBean().get(i).setSelect(!item.getTagBean().get(i).isSelect());
                        }
                    }
                }
                return true;
            }
        });
        // Headers are set only for a non-empty group. A null list leaves the header views
        // untouched.
        if (item.getTagBean() != null) {
            if (!item.getTagBean().isEmpty()) {
                // In this holder, setGone with true makes the view visible, and false hides it
                // with GONE.
                helper.setGone(R.id.tvName, true);
                helper.setGone(R.id.tvBi, true);
                // Header text depends on position only: rows 0 and 1 are labelled required and row
                // 2 carries a reward note, while later rows get no text here.
                switch (helper.getLayoutPosition()) {
                    case 0:
                        tvName.setText("推荐分类");
                        tvBi.setText("（必选）");
                        break;
                    case 1:
                        tvName.setText("内容分类");
                        tvBi.setText("（必选）");
                        break;
                    case 2:
                        tvName.setText("专栏投稿");
                        tvBi.setText("\t成功收录奖励5枚金币");
                        break;
                }
            } else {
                helper.setGone(R.id.tvBi, false);
                helper.setGone(R.id.tvName, false);
            }
        }
    }

    /**
     * Callback that receives the clicked tag bean and its group's adapter position.
     */
    public interface setCallBackData {
        void setSelectListener(ColumnBean item, int position);
    }
}
