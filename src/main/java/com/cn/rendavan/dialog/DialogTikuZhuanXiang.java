/*
 * Shows a numbered grid of questions, six per row, for jumping to a chosen question. The
 * constructor keeps the caller's Question list and logs num. initUI labels the cells 1 to n in
 * list order and hands num to DatikaStatusZhuanxiangAdapter. Tapping a cell reports the id of the
 * question at the same index, plus that index, through the listener set with setOnClickListener.
 * Tapping the outer layout closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.NumBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.DatikaStatusZhuanxiangAdapter;
import com.cn.rendavan.box.question.Question;

import java.util.ArrayList;
import java.util.List;

public class DialogTikuZhuanXiang extends BaseDialog  {
    View view;
    RelativeLayout rlLayout;
    DatikaStatusZhuanxiangAdapter datikaStatusZhuanxiangAdapter;
    RecyclerView recyclerView;
    TextView tvTitle;
    List<Question> datikaBeanList = new ArrayList<>();
    setOnClickListener setOnClickListener;
    int num;
    Context context;
    public void setOnClickListener(DialogTikuZhuanXiang.setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public interface setOnClickListener{
        void setOnClickListener(String qid, int position);
    }
    /**
     * The list reference is stored as given, so later tap lookups read the caller's list itself.
     */
    public DialogTikuZhuanXiang(Context context, List<Question> datikaBeanList,int num) {
        super(context);
        this.context = context;
        this.datikaBeanList = datikaBeanList;
        this.num = num;
        Log.e("DialogTikuZhuanXiang:"+num,">>>>>>");
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_tiku_zhuanxiang, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        rlLayout = view.findViewById(R.id.rlLayout);
        tvTitle = view.findViewById(R.id.tvTitle);
        // Six columns, so 14 questions fill rows of 6, 6 and 2 cells.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context,6);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The title comes from the first question's chtype. An empty list leaves the title text as
        // the layout sets it and produces an empty grid.
        if (datikaBeanList.size() > 0){
            tvTitle.setText(datikaBeanList.get(0).getChtype());
        }

        datikaStatusZhuanxiangAdapter = new DatikaStatusZhuanxiangAdapter(num);
        List<NumBean> numBeans = new ArrayList<>();
        // Cell i holds the number i+1, so position 0 shows 1 and maps back to index 0 of
        // datikaBeanList.
        for (int i = 0; i < datikaBeanList.size(); i++) {
            NumBean numBean = new NumBean();
            numBean.setNum(i+1);
            numBeans.add(numBean);
        }
        recyclerView.setAdapter(datikaStatusZhuanxiangAdapter);
        datikaStatusZhuanxiangAdapter.setNewData(numBeans);
        datikaStatusZhuanxiangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numbers were fixed in initUI but the list is read at tap time, so it must
                // keep its order and size while the dialog shows. Tapping the cell labelled 3
                // sends position 2 and the third question's id.
                setOnClickListener.setOnClickListener(datikaBeanList.get(position).getId(),position);
            }
        });
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        addContentView(view,params);
    }
}
