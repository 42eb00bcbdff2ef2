/*
 * Lets the user pick one of three quality levels from a list and reports the pick to the listener
 * as a 1-based number, then closes. Everything is built in the constructor, and touches outside
 * the dialog do not close it.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.R;

import java.util.ArrayList;
import java.util.List;

public class QingXiDuDialog extends Dialog {
    private ListView mListView;
    private  QingXiDUChooseListener mListener;
    private List<String> mListData=new ArrayList<>();
    private Context mContext;
    private TextView mSure;
    private TextView mQuxiao;

    public QingXiDuDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.qingxidu_dialog);
        setCanceledOnTouchOutside(false);
        mContext=context;
       mListView=findViewById(R.id.qingxidu);
        mSure=findViewById(R.id.queding);
        mQuxiao=findViewById(R.id.queding);
        // The insertion order fixes the reported values: 流畅 is 1, 高清 is 2 and 超清 is 3.
        mListData.add("流畅");
        mListData.add("高清");
        mListData.add("超清");

        mListView.setAdapter(new ArrayAdapter<>(mContext,R.layout.adapter_qingxidu_item,mListData));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Turns the 0-based row into the reported value, so tapping 高清 (row 1) reports 2.
                // The listener is called without a null check, so setmListener must be called
                // before the dialog is shown.
                mListener.ChooseData(i+1);
                QingXiDuDialog.this.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls Dialog.dismiss through super, skipping any dismiss override in this class.
                QingXiDuDialog.super.dismiss();
            }
        });
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QingXiDuDialog.this.dismiss();
            }
        });
    }
 public void setmListener(QingXiDUChooseListener mListener){
        this.mListener=mListener;
 }

    @Override
    public void show() {
        super.show();

    }

    public void setShengMing() {


    }

    public interface QingXiDUChooseListener {
        void ChooseData(int position);
    }
}
