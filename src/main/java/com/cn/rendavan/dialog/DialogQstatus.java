/*
 * Shows a three-column grid of page entries, marks one of them as selected, and reports the entry
 * the user picks. The constructor keeps the caller's list reference rather than a copy, so status
 * changes made here show on the caller's beans. The entry at newPostion is marked on open. Tapping
 * an entry clears every other mark, redraws the grid and passes that entry's qujian and page to
 * the setOnClickTag callback, which must be set before any tap. Tapping rlLayout closes the
 * dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.TypetoBanktwoformalNewBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.QstatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogQstatus extends BaseDialog {
    View view;
    Context context;
    RecyclerView recyclerView;
    RelativeLayout rlLayout;
    QstatusAdapter qstatusAdapter;
    List<TypetoBanktwoformalNewBean.DataBean.SelectpageBean> datikaBeanList = new ArrayList<>();
    int newPostion = 0;

    /**
     * Receives the picked entry's qujian text and page number.
     */
    public interface setOnClickTag {
        void setCallBackNum(String qujian, int page);
    }

    setOnClickTag setOnClickTag;

    public DialogQstatus(Context context, List<TypetoBanktwoformalNewBean.DataBean.SelectpageBean> selectsum, int newPostion) {
        super(context);
        this.context = context;
        this.newPostion = newPostion;
        this.datikaBeanList = selectsum;
        initUI();
    }

    //设置关闭对象
    public void setOnClickTag(setOnClickTag setOnClickTag) {
        this.setOnClickTag = setOnClickTag;
    }


    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_qstatus, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        rlLayout = view.findViewById(R.id.rlLayout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        qstatusAdapter = new QstatusAdapter(context);
        recyclerView.setAdapter(qstatusAdapter);
        // Skipped for an empty list; otherwise newPostion must be a valid index into the list.
        if (datikaBeanList.size() > 0) {
            datikaBeanList.get(newPostion).setStatus(true);
        }
        qstatusAdapter.setNewData(datikaBeanList);
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qstatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positions) {
                //刷新数据
                for (int i = 0; i < datikaBeanList.size(); i++) {
                    if (i == positions) {
                        datikaBeanList.get(i).setStatus(true);
                    } else {
                        datikaBeanList.get(i).setStatus(false);
                    }
                }
                // Redraws every row, so the old mark disappears and the new one shows.
                qstatusAdapter.notifyDataSetChanged();
                setOnClickTag.setCallBackNum(datikaBeanList.get(positions).getQujian(), datikaBeanList.get(positions).getPage());
            }
        });

        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams

    }

}
