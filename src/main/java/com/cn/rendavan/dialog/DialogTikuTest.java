/*
 * Shows an answer sheet in a dialog as wide as the screen, listing DatikaBean entries in a
 * vertical RecyclerView through DatikaAdapter. The dialog registers itself as the adapter's
 * setGetTid callback. It forwards each tap's tid, adapter position, page and position unchanged to
 * the listener set through setOnClickListener. The constructor's type decides which controls show:
 * types 0 and 2 get the push button, and every other type gets the llCuo and llNospeak rows
 * instead. Tapping the outer layout closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.DatikaAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogTikuTest extends BaseDialog implements DatikaAdapter.setGetTid {
    View view;
    RelativeLayout rlLayout;
    DatikaAdapter datikaAdapter;
    View footView;
    RecyclerView recyclerView;
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    setOnClickListener setOnClickListener;
    TextView tvLan;
    LinearLayout llCuo;
    TextView tvPush;
    LinearLayout llModel,llNospeak;
    /**
     * Handed to the adapter through setNum before the data is set.
     */
    int num;
    /**
     * Only 0 and 2 are singled out in initUI; every other value takes the other layout branch.
     */
    int type = 0;
    Context context;
    public void setOnClickListener(DialogTikuTest.setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public interface setOnClickListener{
        void setOnClickListener(String tid,int adapterPosition,int page,int position);
        void setOnClickListenerPush();
    }
    public DialogTikuTest(Context context, List<DatikaBean> datikaBeanList,int type,int num) {
        super(context);
        this.context = context;
        this.type = type;
        this.num = num;
        this.datikaBeanList = datikaBeanList;
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog content uses the full screen width the formatter returns, and its height
        // wraps the content.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_tiku_datika, null, false);
        footView = LayoutInflater.from(context).inflate(R.layout.foot_dialog_tiku, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvLan = view.findViewById(R.id.tvLan);
        tvPush = view.findViewById(R.id.tvPush);

        llCuo = view.findViewById(R.id.llCuo);
        llModel = view.findViewById(R.id.llModel);
        llNospeak = view.findViewById(R.id.llNospeak);
        rlLayout = view.findViewById(R.id.rlLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        datikaAdapter = new DatikaAdapter(context);
        datikaAdapter.setNum(num);
        recyclerView.setAdapter(datikaAdapter);
        datikaAdapter.setNewData(datikaBeanList);
        // Registering this dialog as the adapter callback is what routes item taps into setGetTid
        // below.
        datikaAdapter.setGetTid(this);
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The push tap goes to the listener only; this dialog does not dismiss itself
                // here.
                setOnClickListener.setOnClickListenerPush();
            }
        });
        // For example, type 2 shows push and hides llCuo and llNospeak, while type 1 hides push,
        // shows both rows and changes the label text.
        if (type == 0||2 == type){
            tvPush.setVisibility(View.VISIBLE);
            llCuo.setVisibility(View.GONE);
            llNospeak.setVisibility(View.GONE);
            tvLan.setText("已作答");
        }else {
            tvPush.setVisibility(View.GONE);
            tvLan.setText("答对");
            llCuo.setVisibility(View.VISIBLE);
            llNospeak.setVisibility(View.VISIBLE);
        }
        addContentView(view,params);
    }

    @Override
    public void setGetTid(String tid, int adapterPosition, int page, int position) {
        // This passes the four values through unchanged, so a listener must be set before any item
        // is tapped.
        setOnClickListener.setOnClickListener(tid,adapterPosition,page,position);
    }
}
