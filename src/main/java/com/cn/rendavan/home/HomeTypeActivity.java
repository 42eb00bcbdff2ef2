/*
 * Lets the user edit which categories appear on the home screen. The chosen list is shown in the
 * rv_view grid and the recommended list in UnchooseGridView, both loaded from one encrypted server
 * request. A button switches between a viewing mode and an editing mode, held in the static
 * DIANJIBIANJIZHUANGTAICODE. In editing mode, tapping a chosen item moves it into the recommended
 * list, and the grid's quexiao callback moves a recommended item into the chosen list, always
 * mutating homeUserindexBean's two lists. Leaving editing mode uploads the chosen ids, posts a
 * RefreshFmFragmentEvent and finishes on success.
 */
package com.cn.rendavan.home;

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
import com.cn.rendavan.Bean.HomeUserindexBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeFenleiAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.UnHomeDragAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.channel.ChannelItem;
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

public class HomeTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnItemTouchCallbackListener , IDragListener {

    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleBarText;
    @ViewInject(R.id.my_category_text)
    private TextView mBiaoTi;
    @ViewInject(R.id.my_category_text2)
    private TextView mFuBiaoTi;
    private FmDragGrid UnchooseGridView;
    UnHomeDragAdapter mUnChoose;
    private TextView mBianJi;
    RecyclerView rv_view;
    private BookShelfTouchHelper touchHelper;
    ArrayList<ChannelItem> otherChannelList = new ArrayList();
    ArrayList<ChannelItem> otherChannelList2 = new ArrayList();
    List<MyKeChengVo.MyMessBean> userChannelList = new ArrayList<>();
    boolean isMove = false;
    boolean isSendEvent = false;
    public static final int RequestCode=12002;
    /**
     * Static, so the value outlives a single instance; onCreate resets it to 1 so a new screen
     * never opens still in editing mode.
     */
    public static int DIANJIBIANJIZHUANGTAICODE=1;//1：点击编辑 2：编辑状态
    public static  String TAG = "FmTypeActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmtype);
        ViewUtils.inject(this);
        // The reset has to happen before initView wires the click handlers, because every handler
        // branches on this value.
        DIANJIBIANJIZHUANGTAICODE=1;
        // initView must run before the request, because onSuccess uses homeFenleiAdapter and
        // UnchooseGridView, which initView creates or looks up.
        initView();
        userindexrecommendcategory();

        // Registration works only because onEvent carries @Subscribe; EventBus rejects classes
        // that have no subscriber method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the flag that the successful save sets, so it only lives while this screen
        // exists.
        if(isSendEvent){
            isSendEvent=false;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // The back key and the title back icon both report 300 before finishing; the
            // successful save path finishes without setting a result.
            setResult(300);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void userindexrecommendcategory(){
        // Replaces both channel lists with fresh empty lists on each load.
        otherChannelList = new ArrayList<>();
        otherChannelList2=new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        String json=null;
        try {
            // The payload is built by plain string concatenation of signcode, app key and token.
            // If any of these calls throws, the catch only prints the trace and json is still null
            // when it is encrypted.
            json = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\""+","+
                    "\"key\":" + "\"" + User.getAppKey(this)+ "\""+","+
                    "\"token\":" + "\"" + User.getToken(this)+ "\""+ "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON travels AES-encrypted in one form field, encode_mcaesdata;
        // setuserindexrecommendcate uses the same field and arguments.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().userindexrecommendcategory(params), new IResponseListener<HomeUserindexBean>() {
            @Override

            public void onSuccess(HomeUserindexBean homeUserindexBean) {
                // Stored on the activity so the click handlers, onMove and onSwiped can all work
                // on the same two lists later.
                HomeTypeActivity.this.homeUserindexBean= homeUserindexBean;
                // Code 10000 is treated as success; 10016 to 10019 open LogoutTiShiDialog with the
                // server's message, and any other code shows a generic failure toast.
                if(HomeTypeActivity.this.homeUserindexBean.getCode().equals("10000")){
                    homeFenleiAdapter.setNewData(HomeTypeActivity.this.homeUserindexBean.getData().getMycategorylist());
                    // The recommended grid's adapter is created only here, so mUnChoose stays null
                    // until the first successful load; the edit button checks for this.
                    mUnChoose = new UnHomeDragAdapter(HomeTypeActivity.this, HomeTypeActivity.this.homeUserindexBean.getData().getRecommendcategorylist());
                    UnchooseGridView.setAdapter(mUnChoose);
                    mUnChoose.setAPPChoosePayWayListener(new UnHomeDragAdapter.APPChoosePayWayListener() {

                        @Override
                        public void sure(int post, int chaka) {

                        }

                        @Override
                        public void quexiao(int post) {
                            // Outside editing mode, taps on recommended items are ignored.
                            if(DIANJIBIANJIZHUANGTAICODE==2){
                                // Copies id, name and status into a new chosen-list bean. For
                                // example, post 1 in recommended [X, Y, Z] appends Y to the end of
                                // the chosen list and leaves recommended as [X, Z].
                                HomeUserindexBean.DataBean.MycategorylistBean mycategorylistBean=new HomeUserindexBean.DataBean.MycategorylistBean();
                                mycategorylistBean.setId(HomeTypeActivity.this.homeUserindexBean.getData().getRecommendcategorylist().get(post).getId());
                                mycategorylistBean.setName(HomeTypeActivity.this.homeUserindexBean.getData().getRecommendcategorylist().get(post).getName());
                                mycategorylistBean.setStatus(HomeTypeActivity.this.homeUserindexBean.getData().getRecommendcategorylist().get(post).getStatus());
                                HomeTypeActivity.this.homeUserindexBean.getData().getMycategorylist().add(mycategorylistBean);
                                // Removal by index comes after the three get(post) reads above,
                                // which still need the item in place.
                                HomeTypeActivity.this.homeUserindexBean.getData().getRecommendcategorylist().remove(post);
                                mUnChoose.notifyDataSetChanged();
                                homeFenleiAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }else if(HomeTypeActivity.this.homeUserindexBean.getCode().equals("10016")||
                        HomeTypeActivity.this.homeUserindexBean.getCode().equals("10017")||
                        HomeTypeActivity.this.homeUserindexBean.getCode().equals("10018")||
                        HomeTypeActivity.this.homeUserindexBean.getCode().equals("10019")){
                    LogoutTiShiDialog logoutTiShiDialog=new LogoutTiShiDialog(HomeTypeActivity.this,R.style.DialogTheme,HomeTypeActivity.this.homeUserindexBean.getMsg());
                    // Touching outside the dialog does not dismiss it.
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }else{
                    Toast.makeText(HomeTypeActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeTypeActivity.this,e.getEmsg());
            }

        }, true);

    }

    /**
     * Joins the chosen ids in list order with commas: ids 3, 7 and 9 give "3,7,9", sent as the
     * quoted string "[3,7,9]". An empty chosen list gives "[]".
     */
    private void setuserindexrecommendcate(){
        String fenlei="";
        for(int i=0;i<homeUserindexBean.getData().getMycategorylist().size();i++){
            // The empty-string check puts no comma before the first id.
            if(fenlei.equals("")){
                fenlei=homeUserindexBean.getData().getMycategorylist().get(i).getId();
            }else {
                fenlei=fenlei+","+homeUserindexBean.getData().getMycategorylist().get(i).getId();
            }
        }
        Map<String, String> params = new HashMap<>();
        String json=null;
        try {
            json = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\""+","+
                    "\"key\":" + "\"" + User.getAppKey(this)+ "\""+","+
                    "\"mycategorylist\":" + "\"" +"["+fenlei+"]"+"\""+","+

                    "\"token\":" + "\"" + User.getToken(this)+ "\""+ "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().setuserindexrecommendcate(params), new IResponseListener<BaseMessExtend>() {
            @Override

            public void onSuccess(BaseMessExtend baseMess) {
                if(baseMess.getCode().equals("10000")){
                    // Set before the event is posted so the flag is already true while the refresh
                    // event is handled.
                    isSendEvent=true;
                    EventBus.getDefault().post(new RefreshFmFragmentEvent("notifyHomeType","notifyHomeType"));
                    Toast.makeText(HomeTypeActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    // The screen closes only when the save succeeds; on a non-10000 code the
                    // server's message is shown and the user stays in viewing mode with the edited
                    // lists.
                    finish();
                }else{
                    // Shows the server's msg text rather than a fixed message.
                    Toast.makeText(HomeTypeActivity.this,baseMess.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeTypeActivity.this,e.getEmsg());
            }

        }, true);

    }

    HomeUserindexBean homeUserindexBean;
    HomeFenleiAdapter homeFenleiAdapter;
    IDragListener listener;
    private void initView() {
        rv_view=findViewById(R.id.rv_view);
        UnchooseGridView = findViewById(R.id.userGridView2);
        mBianJi = findViewById(R.id.bianji);
        mTitleBarText.setTextSize(15);
        mTitleBarText.setTextColor(getResources().getColor(R.color.black));
        mTitleBarText.setText("分类");
        // Both drag and swipe start disabled on the helper; startDrag below still hands a holder
        // to touchHelper.startDrag directly.
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        RecyclerViewUtil.grid(this, 3, rv_view);
        rv_view.setHasFixedSize(true);
        touchHelper.attachToRecyclerView(rv_view);
        homeFenleiAdapter=new HomeFenleiAdapter(this,this);
        rv_view.setAdapter(homeFenleiAdapter);
        homeFenleiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the adapter, but the removal below uses the same
                // position on homeUserindexBean's chosen list.
                HomeUserindexBean.DataBean.MycategorylistBean mycategorylistBean=(HomeUserindexBean.DataBean.MycategorylistBean) adapter.getItem(position);
                if(DIANJIBIANJIZHUANGTAICODE==2){
                    // Keeps at least one chosen category: with exactly one left, the tap only
                    // shows a toast.
                    if(homeUserindexBean.getData().getMycategorylist().size()>1){
                        HomeUserindexBean.DataBean.RecommendcategorylistBean mycategorylistBean2=new HomeUserindexBean.DataBean.RecommendcategorylistBean();
                        mycategorylistBean2.setStatus(mycategorylistBean.getStatus());
                        mycategorylistBean2.setId(mycategorylistBean.getId());
                        mycategorylistBean2.setName(mycategorylistBean.getName());

                        // The copied bean goes to the end of the recommended list, and the chosen
                        // item is removed by position; both adapters are then refreshed.
                        homeUserindexBean.getData().getRecommendcategorylist().add(mycategorylistBean2);
                        homeUserindexBean.getData().getMycategorylist().remove(position);
                        mUnChoose.notifyDataSetChanged();
                        homeFenleiAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(HomeTypeActivity.this,"至少保留一个科目",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(300);
                finish();
            }
        });
        mBianJi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores taps until a successful load has set both the data bean and the
                // recommended adapter.
                if(homeUserindexBean==null||mUnChoose==null){
                    return;
                }

                // Entering editing mode sets status to "true" on every item in both lists and
                // changes the button label. The adapters read this status, refreshed by the two
                // notify calls at the end.
                if(DIANJIBIANJIZHUANGTAICODE==1){
                    for(int i=0;i<homeUserindexBean.getData().getMycategorylist().size();i++){
                        homeUserindexBean.getData().getMycategorylist().get(i).setStatus("true");
                    }
                    for(int i=0;i<homeUserindexBean.getData().getRecommendcategorylist().size();i++){
                       homeUserindexBean.getData().getRecommendcategorylist().get(i).setStatus("true");

                    }
                    mBianJi.setText("完成");
                    DIANJIBIANJIZHUANGTAICODE=2;
                }else{
                    Log.i("dsadsadsad",String.valueOf(userChannelList.size()));
                    // Leaving editing mode sets every status back to "false", returns the mode to
                    // 1 and restores the label before saving, so a failed save leaves the screen
                    // in viewing mode.
                    for(int i=0;i<homeUserindexBean.getData().getMycategorylist().size();i++){
                        homeUserindexBean.getData().getMycategorylist().get(i).setStatus("false");
                    }
                    for(int i=0;i<homeUserindexBean.getData().getRecommendcategorylist().size();i++){
                        homeUserindexBean.getData().getRecommendcategorylist().get(i).setStatus("false");
                    }
                    DIANJIBIANJIZHUANGTAICODE=1;
                    mBianJi.setText("编辑");
                    // The upload reads homeUserindexBean's chosen list as it stands after all
                    // edits made in editing mode.
                    setuserindexrecommendcate();
                }

                // Both adapters are refreshed on either branch, so the status change shows at
                // once.
                mUnChoose.notifyDataSetChanged();
                homeFenleiAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.channel, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Item clicks are ignored while isMove is set.
        if (isMove) {
            return;
        }
        parent.getId();
    }




    @Override
    public void onSwiped(int position) {
        // Returns quietly on a null chosen list or an index outside 0 to size-1. Otherwise removes
        // that item and animates only that row.
        if (homeUserindexBean.getData().getMycategorylist() == null) {
            return;
        }
        if (position < 0 || position >= homeUserindexBean.getData().getMycategorylist().size()) {
            return;
        }

        homeUserindexBean.getData().getMycategorylist().remove(position);
        homeFenleiAdapter.notifyItemRemoved(position);

    }



    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // Rejects an empty or null chosen list and any index outside 0 to size-1 by returning
        // false. Otherwise it exchanges the two items.
        if (homeUserindexBean.getData().getMycategorylist() == null || homeUserindexBean.getData().getMycategorylist().size() == 0) {
            return false;
        }
        if (srcPosition < 0 || srcPosition >= homeUserindexBean.getData().getMycategorylist().size() ||
                targetPosition < 0 || targetPosition >= homeUserindexBean.getData().getMycategorylist().size()) {
            return false;
        }
        // Collections.swap exchanges two elements rather than shifting the ones between: src 0 and
        // target 2 on [A, B, C] give [C, B, A].
        Collections.swap(homeUserindexBean.getData().getMycategorylist(), srcPosition, targetPosition);
        homeFenleiAdapter.notifyItemMoved(srcPosition, targetPosition);
        // A full refresh follows the move animation so every cell rebinds to the new order.
        homeFenleiAdapter.notifyDataSetChanged();

        return true;
    }


    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Gives a 70 ms vibration as feedback, then starts the drag on the touch helper.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Subscribes to String events and does nothing with them; its presence is what lets the
     * register call in onCreate succeed.
     */
    @Subscribe
    public void onEvent(String event) {

    }

}
