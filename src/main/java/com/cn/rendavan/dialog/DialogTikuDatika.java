/*
 * Answer-sheet dialog that lists DatikaBean entries in a vertical RecyclerView through
 * DatikaAdapter. Unlike the other dialogs, the constructor does not build the UI. The caller must
 * call setNum, which stores the number and then runs initUI, so num reaches the adapter when the
 * adapter is created. Item taps come back from the adapter through setGetTid and are forwarded
 * unchanged to the registered setOnClickListener, as is a tap on the push text. The type value
 * decides which legend rows and labels appear.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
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

public class DialogTikuDatika extends BaseDialog implements DatikaAdapter.setGetTid {
    View view;
    Context context;
    TextView tvLan,tvPush;
    LinearLayout llCuo,llModel,llNospeak;
    RelativeLayout rlLayout;
    RecyclerView recyclerView;
    DatikaAdapter datikaAdapter;
    List<DatikaBean> datikaBeanList=new ArrayList<>();
    int type;
    int num;

    setOnClickListener setOnClickListener;

    public void setOnClickListener(DialogTikuDatika.setOnClickListener onClickListener) {
        this.setOnClickListener = onClickListener;
    }

    /**
     * This is the only place initUI runs. Calling it more than once inflates and adds another
     * content view each time.
     */
    public void setNum(int num) {
        this.num = num;
        initUI();
        Log.e("DialogTikuDatika:",num+"<<<type");
    }

    public DialogTikuDatika(Context context, List<DatikaBean> datikaBeanList
            , int type) {
        super(context);
        this.context=context;
        this.type=type;
        // The caller's list object replaces the empty default ArrayList and is given to the
        // adapter in initUI.
        this.datikaBeanList=datikaBeanList;
    }


    private void initUI(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT width is replaced by the full screen width in pixels.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_tiku_datika,null,false);
        recyclerView=view.findViewById(R.id.recyclerView);
        tvLan=view.findViewById(R.id.tvLan);
        tvPush=view.findViewById(R.id.tvPush);
        llCuo=view.findViewById(R.id.llCuo);
        llModel=view.findViewById(R.id.llModel);
        llNospeak=view.findViewById(R.id.llNospeak);
        rlLayout=view.findViewById(R.id.rlLayout);


        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        datikaAdapter=new DatikaAdapter(context);
        // num is handed to the adapter before setAdapter and setNewData, so it is in place before
        // any data is supplied.
        datikaAdapter.setNum(num);
        recyclerView.setAdapter(datikaAdapter);
        datikaAdapter.setNewData(datikaBeanList);
        // The dialog registers itself as the adapter's callback, which routes item taps to
        // setGetTid below.
        datikaAdapter.setGetTid(this);


        // rlLayout works as a close area: tapping it dismisses without notifying the listener.
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Push does not dismiss; the listener decides whether the dialog closes.
                setOnClickListener.setOnClickListenerPush();
            }
        });

        // Type 1 shows push, hides the wrong-answer and no-speak rows and labels the legend as
        // answered. Type 3 only hides llModel and leaves the other views as the layout defines
        // them. Any other type hides push with INVISIBLE, so its space is kept, labels the legend
        // as correct and shows both rows.
        if(1==type){
            tvPush.setVisibility(View.VISIBLE);
            llCuo.setVisibility(View.GONE);
            llNospeak.setVisibility(View.GONE);
            tvLan.setText("已作答");
        }else if(3==type){
            llModel.setVisibility(View.GONE);
        }else {
            tvPush.setVisibility(View.INVISIBLE);
            tvLan.setText("答对");
            llCuo.setVisibility(View.VISIBLE);
            llNospeak.setVisibility(View.VISIBLE);
        }



        addContentView(view,layoutParams);
    }

    /**
     * Adapter callback; tid, num, type and position pass to the listener unchanged.
     */
    @Override
    public void setGetTid(String tid,int num, int type,int position) {
        setOnClickListener.setOnClickListener(tid,num, type,position);
    }

    /**
     * Two callbacks: one for an item tapped in the list and one for the push text.
     */
    public interface setOnClickListener{
        void setOnClickListener(String tid,int num, int type,int position);
        void setOnClickListenerPush();
    }


}
