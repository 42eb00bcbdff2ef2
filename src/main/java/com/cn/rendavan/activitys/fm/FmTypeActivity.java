/*
 * Lets the user view and edit which categories belong to their own list. initView must run before
 * initData, because the response callback in initData fills the adapters and grid that initView
 * creates. The response holds the user's categories, shown in a RecyclerView through
 * FmFenleiAdapter, and the remaining ones, shown in an FmDragGrid through UnFmDragAdapter. Both
 * adapters read the same lists inside fmTypeBean, so every edit moves a bean from one list to the
 * other and then notifies both adapters. The edit button switches the static mode field between 1
 * (viewing) and 2 (editing). Taps only move items in mode 2, and leaving edit mode sends the
 * chosen ids to the server and posts a refresh event.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmFenleiAdapter;
import com.cn.rendavan.adapters.UnFmDragAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.channel.ChannelItem;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.IDragListener;
import com.cn.rendavan.interfaces.OnItemTouchCallbackListener;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.RecyclerViewUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.channel.FmDragGrid;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.MyKeChengVo;
import com.cn.rendavan.widget.BookShelfTouchHelper;
import com.cn.rendavan.widget.TouchCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FmTypeActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, OnItemTouchCallbackListener, IDragListener {
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.my_category_text)
    private TextView mBiaoTi;
    @ViewInject(R.id.my_category_text2)
    private TextView mFuBiaoTi;
    private TextView mBianJi;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleBarText;
    private LoadDialog mDialog;
    public static String TAG = "FmTypeActivity";
    public final static int RequestCode = 12002;
    private FmDragGrid UnchooseGridView;
    UnFmDragAdapter mUnChoose;
    RecyclerView rv_view;
    FmFenleiAdapter fmFenleiAdapter;
    IDragListener listener;
    /**
     * Static, so the value is shared by every instance; 1 means viewing and 2 means editing.
     * onCreate resets it to 1, so each opening starts out of edit mode.
     */
    public static int DIANJIBIANJIZHUANGTAICODE = 1;

    ArrayList<ChannelItem> otherChannelList = new ArrayList<ChannelItem>();
    ArrayList<ChannelItem> otherChannelList2 = new ArrayList<ChannelItem>();
    List<MyKeChengVo.MyMessBean> userChannelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmtype);
        DIANJIBIANJIZHUANGTAICODE = 1;
        ViewUtils.inject(this);
        initView();
        initData();
        // Registration comes last in onCreate and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }


    FmTypeBean fmTypeBean;
    @Subscribe
    public void onEvent(String str) {

    }

    /**
     * Read by onItemClick, which ignores clicks while this is true.
     */
    boolean isMove = false;

    /**
     * Set only after a successful save, and cleared again in onDestroy.
     */
    boolean isSendEvent = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSendEvent) {
            isSendEvent = false;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 300 goes back to the caller on the back key and on the back icon; the
            // save path finishes without setting a result.
            setResult(300);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        otherChannelList = new ArrayList<ChannelItem>();
        otherChannelList2 = new ArrayList<ChannelItem>();
        String json= null;
        try {
            // If building the payload throws, json stays null and is passed on to the encryption
            // call as is.
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(FmTypeActivity.this)+"\",\"token\":\""+User.getToken(FmTypeActivity.this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // The request carries one form field, which holds the JSON payload encrypted with the
        // given key and IV strings.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(FmTypeActivity.this,
                RetrofitClient.createApi().userrecommendcategory(map),
                new IResponseListener<FmTypeBean>() {
                    @Override
                    public void onSuccess(FmTypeBean mMoneybean) {
                        Log.e("dsadsadsadrrrr",""+mMoneybean.toString());
                        fmTypeBean=mMoneybean;
                        // "10000" means success; codes 10016 to 10019 open a logout prompt that
                        // shows the server message; any other code only shows a failure toast.
                        if (fmTypeBean.getCode().equals("10000")) {
                            // 频道数据
                            fmFenleiAdapter.setNewData(fmTypeBean.getData().getMycategory());
                            // 备选频道数据
                            mUnChoose = new UnFmDragAdapter(FmTypeActivity.this,fmTypeBean.getData().getAllcategory());
                            UnchooseGridView .setAdapter(mUnChoose);

                            // quexiao gets an index into getAllcategory(). In edit mode it copies
                            // that entry into a new MycategoryBean, appends it to the user's list
                            // and removes it from the pool. For example, a pool of [A,B,C] and a
                            // list of [X] with index 1 become [A,C] and [X,B].
                            mUnChoose.setAPPChoosePayWayListener(new UnFmDragAdapter.APPChoosePayWayListener() {
                                @Override
                                public void quexiao(int i) {

                                    if(DIANJIBIANJIZHUANGTAICODE==2){

                                        FmTypeBean.DataBean.MycategoryBean mycategoryBean = new FmTypeBean.DataBean.MycategoryBean();
                                        mycategoryBean.setId(fmTypeBean.getData().getAllcategory().get(i).getId());
                                        mycategoryBean.setName(fmTypeBean.getData().getAllcategory().get(i).getName());
                                        mycategoryBean.setStatus(fmTypeBean.getData().getAllcategory().get(i).getStatus());
                                        fmTypeBean.getData().getMycategory().add(mycategoryBean);
                                        fmTypeBean.getData().getAllcategory().remove(i);
                                        mUnChoose.notifyDataSetChanged();
                                        fmFenleiAdapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void sure(int id, int leixing) {

                                }

                            });
                        }else {
                            if (fmTypeBean.getCode().equals("10016")||fmTypeBean.getCode().equals("10017")||fmTypeBean.getCode().equals("10018")||fmTypeBean.getCode().equals("10019")){
                                LogoutTiShiDialog mLogoutTiShiDialog = new LogoutTiShiDialog(FmTypeActivity.this, R.style.DialogTheme, fmTypeBean.getMsg());
                                // The prompt cannot be dismissed by tapping outside it.
                                mLogoutTiShiDialog.setCanceledOnTouchOutside(false);
                                mLogoutTiShiDialog.show();
                            }else {
                                Toast.makeText(FmTypeActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        Toast.makeText(FmTypeActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                    }

                }, true);

    }

    private BookShelfTouchHelper touchHelper;

    /**
     * Joins the user's category ids with commas and sends them as a bracketed string. For example,
     * ids 3, 7 and 9 give "3,7,9", which is sent as "catidlist":"[3,7,9]"; an empty list would
     * give "[]".
     */
    private void saveuserrecommendcategory() {
        String ids = "";
        for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
            if (ids.equals("")){
                ids =fmTypeBean.getData().getMycategory().get(i).getId();
            }else {
                ids = ids +"," +fmTypeBean.getData().getMycategory().get(i).getId();
            }

        }
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)+"\",\"catidlist\":\"[" + ids + "]\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().saveuserrecommendcategory(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mMoneybean) {
                if (mMoneybean.getCode().equals("10000")) {
                    isSendEvent = true;
                    // On success, subscribers are told to refresh their category display, and the
                    // screen closes without setting a result code. On failure the server message
                    // is shown and the screen stays open.
                    EventBus.getDefault().post(new RefreshFmFragmentEvent("notifyFmHomeType", "notifyFmHomeType"));
                    Toast.makeText(FmTypeActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    FmTypeActivity.this.finish();
                } else {
                    Toast.makeText(FmTypeActivity.this, mMoneybean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Transport failures show the error text from the exception, centred.
                ToastUtil.showCenterShort(FmTypeActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        rv_view = findViewById(R.id.rv_view);
        UnchooseGridView = findViewById(R.id.userGridView2);
        mBianJi = findViewById(R.id.bianji);

        mTitleBarText.setTextSize(15);
        mTitleBarText.setTextColor(getResources().getColor(R.color.black));
        mTitleBarText.setText("分类");

        // Long-press drag and swipe are both switched off on the helper; dragging only begins when
        // startDrag is called.
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        // Passes 3 to the grid helper for the selected-category list.
        RecyclerViewUtil.grid(this,3,rv_view);
        rv_view.setHasFixedSize(true);
        touchHelper.attachToRecyclerView(rv_view);
        fmFenleiAdapter = new FmFenleiAdapter(FmTypeActivity.this,FmTypeActivity.this);
        rv_view.setAdapter(fmFenleiAdapter);

        // In edit mode, a tap moves the tapped category back to the end of the pool, but the
        // user's list must keep at least one entry. For example, a list of [X,B] with position 0
        // tapped becomes [B], and X is appended to the pool; a list of [X] only shows the toast.
        fmFenleiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmTypeBean.DataBean.MycategoryBean item = (FmTypeBean.DataBean.MycategoryBean) adapter.getItem(position);
                if (DIANJIBIANJIZHUANGTAICODE == 2) {

                    if (fmTypeBean.getData().getMycategory().size() <= 1) {
                        Toast.makeText(FmTypeActivity.this, "至少保留一个科目", Toast.LENGTH_SHORT).show();
                    } else {
                        FmTypeBean.DataBean.AllcategoryBean allcategoryBean = new FmTypeBean.DataBean.AllcategoryBean();
                        allcategoryBean.setStatus( item.getStatus());
                        allcategoryBean.setId( item.getId());
                        allcategoryBean.setName( item.getName());
                        fmTypeBean.getData().getAllcategory().add(allcategoryBean);
                        fmTypeBean.getData().getMycategory().remove(position);

                        mUnChoose.notifyDataSetChanged();
                        fmFenleiAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {//头部返回
            @Override
            public void onClick(View v) {
                setResult(300);
                finish();
            }
        });

        mBianJi.setOnClickListener(new View.OnClickListener() {//编辑 保存
            @Override
            public void onClick(View v) {
                // Until the first successful response has set both the bean and the grid adapter,
                // the button does nothing.
                if (fmTypeBean == null || mUnChoose == null) {
                    return;
                }
                if (DIANJIBIANJIZHUANGTAICODE == 1) { // 点击编辑

                    // Every bean in both lists gets its status string set to "true" on entering
                    // edit mode and "false" on leaving it; the adapters read these shared beans
                    // when they redraw.
                    for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
                        fmTypeBean.getData().getMycategory().get(i).setStatus("true");
                    }
                    for (int i = 0; i < fmTypeBean.getData().getAllcategory().size(); i++) {
                        fmTypeBean.getData().getAllcategory().get(i).setStatus("true");
                    }

                    mBianJi.setText("完成");
                    DIANJIBIANJIZHUANGTAICODE = 2;
                } else {
                    Log.i("dsadsadsad",String.valueOf(userChannelList.size()));
                    // 点击完成进行数据保存
                    for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
                        fmTypeBean.getData().getMycategory().get(i).setStatus("false");
                    }

                    for (int i = 0; i < fmTypeBean.getData().getAllcategory().size(); i++) {
                        fmTypeBean.getData().getAllcategory().get(i).setStatus("false");
                    }


                    // The mode returns to viewing before the save request is sent, so a failed
                    // save leaves the screen in view mode with the edited lists still in memory.
                    DIANJIBIANJIZHUANGTAICODE = 1;
                    mBianJi.setText("编辑");
                    saveuserrecommendcategory();
                }// 用户点击之后 底下标签数据需要刷新

                // Both branches end here, so both adapters redraw with the new status flags.
                mUnChoose.notifyDataSetChanged();
                fmFenleiAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.channel, menu);
        return true;
    }

    /**
     * Returns at once while isMove is true; otherwise it only reads the parent's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        //如果点击时，正处于拖拽模式，取消回调
        if (isMove){
            return;
        }
        parent.getId();
    }



    @Override
    public void onSwiped(int position) {
        // Removes the item only when the position lies inside the user's list, and notifies just
        // that single removal.
        if (fmTypeBean.getData().getMycategory() != null&& position>=0 && position<fmTypeBean.getData().getMycategory().size()) {
            fmTypeBean.getData().getMycategory().remove(position);
            fmFenleiAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        //验证一下是不是已经没有item 避免视图刷新的crash
        if (fmTypeBean.getData().getMycategory() != null && fmTypeBean.getData().getMycategory().size() != 0) {
            if (srcPosition<0 || srcPosition>=fmTypeBean.getData().getMycategory().size()||targetPosition<0 || targetPosition>=fmTypeBean.getData().getMycategory().size()){
                return false;
            }
            // Swaps only the two entries, so a drag from 0 to 1 turns [X,B,C] into [B,X,C]. The
            // targeted move notification is followed by a full refresh that rebinds every row.
            Collections.swap(fmTypeBean.getData().getMycategory(), srcPosition, targetPosition);
            fmFenleiAdapter.notifyItemMoved(srcPosition, targetPosition);
            fmFenleiAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        //拖拽震动一下
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 70 ms as feedback before handing the holder to the touch helper to start
        // the drag.
        vibrator.vibrate(70);
        touchHelper.startDrag(viewHolder);
    }

}
