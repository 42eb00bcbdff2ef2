/*
 * Binds each mission to a row with an icon, a title, highlighted text and a description. Taps on
 * two areas of the row go to the adapter's child click listener. The action button reads "去邀请"
 * only for mission type 1 and otherwise keeps the label from the layout.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.QdSigninBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class TaskListAdapter extends BaseQuickAdapter<QdSigninBean.DataBean.MissiondataBean, BaseViewHolder> {
    Context context;

    public TaskListAdapter(Context context) {
        super(R.layout.item_tesk_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QdSigninBean.DataBean.MissiondataBean item) {
        TextView tvGet = helper.getView(R.id.tv_get);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUtil.showHead(item.getMicon(),ivLogo,R.drawable.no_login_icon);
        helper.setText(R.id.tv_title,item.getMname());
        helper.setText(R.id.tv_yellew,item.getMshow());
        helper.setText(R.id.tv_context,item.getMsyn());
        // ll_get and ll_top are reported separately to the child click listener, so the caller can
        // tell the button apart from the row's top area.
        helper.addOnClickListener(R.id.ll_get);
        helper.addOnClickListener(R.id.ll_top);
        // Only mission type 1 changes the button text to "去邀请". Other types show the layout's
        // original text.
        if(tvGet.getTag(R.id.tv_get)==null){
            // On the first bind of a view, its layout text is cached in its tag under the tv_get
            // key. A recycled view that last showed a type-1 mission can then get its original
            // label back, since "去邀请" would otherwise stay.
            tvGet.setTag(R.id.tv_get, tvGet.getText());
        }
        if(1==item.getMtype()){
            tvGet.setText("去邀请");
        } else {
            tvGet.setText((CharSequence) tvGet.getTag(R.id.tv_get));
        }

    }
}
