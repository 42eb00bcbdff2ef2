/*
 * Renders each sign-up product as a titled group that holds its own nested list of config options,
 * and turns taps on those options into selection changes. Each bind builds a new
 * SysClassSignUpItemAdapter. Its child clicks flip isCheck flags on the item's product_config list
 * according to option_type. The nested list is then redrawn, and the String "onCheck" is posted on
 * EventBus.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SysClassSignUpBean;
import com.cn.rendavan.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 报名
 */

public class SysClassSignUpAdapter extends BaseQuickAdapter<SysClassSignUpBean.DataBean.ProductDataBean, BaseViewHolder> {
    private Context context;

    public SysClassSignUpAdapter(Context context) {
        super(R.layout.item_sysclass_signup_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysClassSignUpBean.DataBean.ProductDataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.tv_item_name, item.name);
        // The layout manager and child adapter are recreated on every bind, so a recycled row
        // carries over no state except what is stored in the beans.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SysClassSignUpItemAdapter sysadapter = new SysClassSignUpItemAdapter(context);
        recyclerView.setAdapter(sysadapter);
        sysadapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Option type "1" is single choice: the tapped option toggles and every other
                // option is cleared. For example, with three unchecked options, tapping position 1
                // gives false, true, false, and tapping it again gives all false.
                if ("1".equals(item.option_type)) {
                    for (int i = 0; i < item.product_config.size(); i++) {
                        if (i == position) {
                            if (item.product_config.get(i).isCheck == true) {
                                item.product_config.get(i).isCheck = false;
                            } else {
                                item.product_config.get(i).isCheck = true;
                            }

                        } else {
                            item.product_config.get(i).isCheck = false;
                        }
                    }
                } else {
                    // Any other option type is multi choice: only the tapped option toggles, and
                    // the rest keep their state.
                    if (item.product_config.get(position).isCheck == true) {
                        item.product_config.get(position).isCheck = false;
                    } else {
                        item.product_config.get(position).isCheck = true;
                    }

                }
                // Hands the option type to the child adapter, which greys unchosen rows only when
                // the type is "1". setOnCheck also redraws the nested list.
                sysadapter.setOnCheck(true, item.option_type);
                EventBus.getDefault().post("onCheck");
            }
        });
        // With a null or empty config list the new child adapter gets no data, so the group shows
        // only its title.
        if (item.product_config != null && item.product_config.size() > 0) {
            sysadapter.setNewData(item.product_config);
        }
    }
}
