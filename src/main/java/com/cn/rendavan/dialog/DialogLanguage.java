/*
 * Lets the user pick one subject from a list shown in a three-column grid, then reports the pick
 * and closes. Tapping an item records its id and name and asks the adapter to highlight that
 * position. The confirm button ignores rapid repeat taps and refuses an empty choice. Otherwise it
 * hands the id to the callback, stores the name through SpUtil, and dismisses. The callback is set
 * with setSetLanguageId.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.home.recycleviewAdapter.LanguageTypeAdapter;
import com.cn.rendavan.util.RecyclerViewUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

import java.util.List;

public class DialogLanguage extends BaseDialog {
    View view;
    Context context;
    LanguageTypeAdapter languageTypeAdapter;
    TextView tv_chooice;
    TextView tvTips;
    RecyclerView recyclerview;
    String languageId;
    String name;
    List<CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean> LanguageBeanList;

    setLanguageId setLanguageId;//回调
    String tipString;//提示语
    /**
     * Keeps the caller's list reference. The adapter displays the same list and the click handler
     * indexes into it, so adapter positions line up with list indices.
     */
    public DialogLanguage(Context context, List<CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean> LanguageBeanList,String stringTips) {
        super(context);
        this.context = context;
        this.LanguageBeanList = LanguageBeanList;
        this.tipString = stringTips;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_language, null, false);
        recyclerview = view.findViewById(R.id.rl_recyclerview);
        tv_chooice = view.findViewById(R.id.tv_chooice);
        tvTips = view.findViewById(R.id.tvTips);

        // Three columns, whatever the list length.
        RecyclerViewUtil.grid(context,3,recyclerview);
        languageTypeAdapter = new LanguageTypeAdapter(context);

        languageTypeAdapter.setNewData(LanguageBeanList);
        recyclerview.setAdapter(languageTypeAdapter);
        languageTypeAdapter.notifyDataSetChanged();
        languageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap overwrites the previous choice, so only the last tapped item counts.
                // getPostion hands the index to the adapter, and the full refresh that follows
                // redraws the highlight.
                languageId = LanguageBeanList.get(position).getId();
                name = LanguageBeanList.get(position).getName();
                languageTypeAdapter.getPostion(position);
                languageTypeAdapter.notifyDataSetChanged();
            }
        });
        tvTips.setText(tipString);
        tv_chooice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a repeat tap, the click does nothing at all.
                if(ToastUtil.isFastClick()){

                }else {
                    // With no item tapped yet, languageId is still null. The user sees a prompt to
                    // choose a language, and the dialog stays open.
                    if (StringUtils.isEmpty(languageId)){
                        ToastUtil.show(context,"请选择你学习的语种");
                    }else {
                        // The callback runs before the name is saved, and it must have been set
                        // beforehand or this line throws.
                        setLanguageId.setLanguageIdCallback(languageId);
                        SpUtil.setSubjectName(name);
                        dismiss();
                    }
                }
            }
        });
        addContentView(view, layoutParams);
    }

    // 声明自定义的接口
    public interface setLanguageId {
        void setLanguageIdCallback(String languageId);
    }

    public void setSetLanguageId(setLanguageId setLanguageId) {
        this.setLanguageId = setLanguageId;
    }
}
