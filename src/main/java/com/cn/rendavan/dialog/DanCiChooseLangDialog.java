/*
 * Lets the user pick one entry from a grid and saves that choice to the server. The constructor
 * inflates the layout at once, so setdata can fill the grid before the dialog is shown. setdata
 * marks the current choice and installs the tap handler, which tracks mChooseid, mChooseName and
 * indexchoose. The confirm button sends the chosen id through saveplandata, which encrypts a JSON
 * payload and posts it. On a matching response code it reports the choice through showindex and
 * closes. Cancel only dismisses.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.LangChooseAdapter;
import com.cn.rendavan.beidancibean.DanCiBenFenLei;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DanCiChooseLangDialog extends Dialog {
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private LoadDialog mDialog;
    private AppsHttpRequest mrequest;
    private String res;
    private Context mContext;
    private LangChooseAdapter mAdapter;
    private GridView mListView;
    private List<String> mListData;
    private String [] items;
    private QingXiDUChooseListener mListener;
    private TextView mQuxiao,mSure;
    /**
     * mChooseid stays empty until setdata or a tap sets it, and the confirm button refuses to save
     * while it is empty.
     */
    private String mChooseid="",mChooseName;
    /**
     * Position of the selected entry in the list, or -1 before setdata runs; it is passed back
     * through showindex.
     */
    private int indexchoose=-1;


    public DanCiChooseLangDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dancichoose_dialog);
        // Touches outside the dialog do not close it, so the user has to use the confirm or cancel
        // button.
        setCanceledOnTouchOutside(false);
        mContext=context;
        mrequest =new AppsHttpRequest(context);
        mDialog=new LoadDialog(context,R.style.DialogTheme);
        mListData=new ArrayList<>();
        mListView=findViewById(R.id.qingxidu);
        mSure=findViewById(R.id.queding);
        mQuxiao=findViewById(R.id.quxiao);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mChooseid.isEmpty()){
                    Toast.makeText(context,"请选择语言",Toast.LENGTH_SHORT).show();
                }else {
                    saveplandata(indexchoose);
                }

            }
        });
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure(String mSex,
                  String xinli);
        void showindex(DanCiBenFenLei data, String id, String name, int index);

        void quexiao();
    }

    /**
     * Concatenates the sign code, app key, selected id (as catid) and token into a JSON string. It
     * AES-encrypts that string and sends it as the single form field encode_mcaesdata. The index
     * is not sent; it is only echoed back to the listener.
     */
    private void saveplandata(int index) {

        Map<String,String> map=new HashMap<String,String>();
        String jiamidata=null;
        try {
            jiamidata="{"+"\"signcode\""+":"+"\""+RendaVanApplication.mSignCode.signcode()+"\","+"\"key\""+":"+"\""+User.getAppKey(mContext) +"\","+"\"catid\""+":"+"\""+mChooseid+"\","+"\"token\""+":"+"\""+User.getToken(mContext)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_jiamidata= AesEncryptionUtil.encrypt(jiamidata,"YOUR_AES_KEY_16B","0123456789ABCDEF");
        map.put("encode_mcaesdata",encode_jiamidata);
        RetrofitClientUrlNew.request(mContext,RetrofitClientUrlNew.createApi().SaveBookFenLei(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend object) {
                // Only the response code "10000" leads to the listener getting a null data object
                // with the chosen id, name and index, followed by a toast and a dismiss. Any other
                // code shows the server message and leaves the dialog open.
                // setAPPChoosePayWayListener must have been called before confirm is tapped.
                if(object.getCode().equals("10000")){
                    mAPPChoosePayWayListener.showindex(null,mChooseid,mChooseName,index);
                    Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                    dismiss();
                }else{
                    Toast.makeText(mContext,object.getMsg(),Toast.LENGTH_SHORT).show();
                }



            }

            // A failed request is ignored, and the dialog stays open with no message.
            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }

    public void setmListener(QingXiDUChooseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        super.show();

    }
    public interface QingXiDUChooseListener{
        void ChooseData(int index);
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls are harmless.
     */
    public void disMissDialog() {
        if (isShowing()){
            super.dismiss();
        }
}

    /**
     * A chooseid of "-1", or an id not found in the list, selects the first entry. Otherwise the
     * matching entry is selected and all others are cleared. For example, with ids [a, b, c] and
     * chooseid "b", mChooseid becomes b and indexchoose becomes 1, and only b has status true. The
     * list needs at least one entry, because the fallbacks read index 0.
     */
    public void setdata(DanCiBenFenLei mBeans,String chooseid) {
        LogUtil.e("dskajdlksajdlksjadlksja",">>>>>"+res+">>>>>"+chooseid);
        //-1没选中
        if(chooseid.equals("-1")){
            mChooseid=mBeans.getData().getList().get(0).getId();
            mChooseName=mBeans.getData().getList().get(0).getName();
            mBeans.getData().getList().get(0).setStatus(true);
            indexchoose=0;
            // The adapter is created once; later calls only hand it the new list.
            if(mAdapter==null){
                mAdapter=new LangChooseAdapter(mContext,mBeans.getData().getList());
                mListView.setAdapter(mAdapter);
            }else {
                mAdapter.setdapa(mBeans.getData().getList());
            }
        } else{
            int chosenIndex=-1;
            for (int k = 0; k < mBeans.getData().getList().size(); k++) {
                if(mBeans.getData().getList().get(k).getId().equals(chooseid)){
                    LogUtil.e("dsadjslkajdlksajdklsajdlksj","1");
                    mChooseid=mBeans.getData().getList().get(k).getId();
                    mChooseName=mBeans.getData().getList().get(k).getName();
                    chosenIndex=k;
                }else{
                    LogUtil.e("dsadjslkajdlksajdklsajdlksj","2");
                    mBeans.getData().getList().get(k).setStatus(false);
                }
            }
            // No entry matched, so the code falls back to the first entry, as in the "-1" branch.
            if(chosenIndex==-1){
                mChooseid=mBeans.getData().getList().get(0).getId();
                mChooseName=mBeans.getData().getList().get(0).getName();
                mBeans.getData().getList().get(0).setStatus(true);
                indexchoose=0;
            }else {
                mBeans.getData().getList().get(chosenIndex).setStatus(true);
                indexchoose=chosenIndex;
            }
            if(mAdapter==null){
                mAdapter=new LangChooseAdapter(mContext,mBeans.getData().getList());
                mListView.setAdapter(mAdapter);
            }else {
                mAdapter.setdapa(mBeans.getData().getList());
            }
        }

        /**
         * 选择的
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                LogUtil.e("dskajdlksajdlksjadlksja","qian>>>>>"+ new Gson().toJson(mBeans)+">>>>>"+chooseid);
                // A tap marks exactly the tapped entry as selected and refreshes the grid. The
                // handler is replaced on every setdata call and works on the mBeans passed in that
                // call.
                for(int k=0;k<mBeans.getData().getList().size();k++){
                    if(k==index){
                        mChooseName=mBeans.getData().getList().get(index).getName();
                        mBeans.getData().getList().get(k).setStatus(true);
                        mChooseid=mBeans.getData().getList().get(k).getId();
                    }else
                    {
                        mBeans.getData().getList().get(k).setStatus(false);
                    }
                }
                mAdapter.setdapa(mBeans.getData().getList());
                indexchoose=index;
                LogUtil.e("dskajdlksajdlksjadlksja","hou>>>>>"+new Gson().toJson(mBeans)+">>>>>"+chooseid);
            }
        });
    }
}
