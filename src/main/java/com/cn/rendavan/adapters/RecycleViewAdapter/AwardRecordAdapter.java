/*
 * Binds each award record row with its activity type and finish time. The claim button is wired
 * here to open AddKefuActivity directly instead of reporting a child click to the host.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyAskSubtitlesAwardListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.AddKefuActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

/**
 * 我的奖励记录
 */
public class AwardRecordAdapter  extends BaseQuickAdapter<GetMyAskSubtitlesAwardListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public AwardRecordAdapter(Context context) {
        super(R.layout.item_award_record);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyAskSubtitlesAwardListBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName,item.getActivitytype());
        helper.setText(R.id.tvTime,item.getFinishtime());
        TextView tvGet=helper.getView(R.id.tvGet);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so the captured item is always the one currently shown.
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","领取奖励");
                // The record's kefu value travels under the key id, with a fixed title, for
                // AddKefuActivity to read from the bundle.
                bundle.putString("id",item.getKefu());
                PassagewayHandler.jumpActivity(context, AddKefuActivity.class, bundle);
            }
        });
    }
}
