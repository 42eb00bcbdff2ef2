/*
 * Shows two lists from one server response, the "me" list in the RecyclerView rv_view and the
 * "ass" list in a KeChengDragGrid, and lets the user move entries between them while editing.
 * initView builds the widgets and listeners, then initData fetches the lists and installs the grid
 * adapter. The static DIANJIBIANJIZHUANGTAICODE is 1 outside editing and 2 while editing, and the
 * item handlers move entries only when it is 2. Every move edits the lists held inside
 * mMyKeChengVo and then notifies both adapters. Leaving the edit state sends the order of the "me"
 * ids to the server through sendDataToSave.
 */
package com.cn.rendavan.activitys.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.OtherAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ClassTypeAdapter;
import com.cn.rendavan.adapters.UnchoosesDragAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.channel.ChannelItem;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.IDragListener;
import com.cn.rendavan.interfaces.OnItemTouchCallbackListener;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.RecyclerViewUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.channel.DragGrid;
import com.cn.rendavan.views.channel.KeChengDragGrid;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.MyKeChengVo;
import com.cn.rendavan.widget.BookShelfTouchHelper;
import com.cn.rendavan.widget.TouchCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity passes itself to TouchCallback and to ClassTypeAdapter, which gives them a way to
 * reach onMove, onSwiped and startDrag.
 */
public class KeChengPaiXuActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnItemTouchCallbackListener,IDragListener {

    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleBarText;
    @ViewInject(R.id.my_category_text)
    private TextView mBiaoTi;
    @ViewInject(R.id.my_category_text2)
    private TextView mFuBiaoTi;

    /**
     * Not injected; initView looks it up by id, so it is null before initView runs.
     */
    private TextView mBianJi;
    private AppsHttpRequest mRequest;
    private LoadDialog mDialog;
    /**
     * Stays null until the first response arrives, so handlers that can fire earlier must check
     * it, as the mBianJi listener does.
     */
    private MyKeChengVo mMyKeChengVo;
    ClassTypeAdapter classTypeAdapter;
    private KeChengDragGrid UnchooseGridView;
    /**
     * Built only inside the response callback of initData, so it is null until the data loads.
     */
    UnchoosesDragAdapter mUnChoose;
    OtherAdapter otherAdapter;
    OtherAdapter otherAdapter2;
    @ViewInject(R.id.rv_view)
    private RecyclerView rv_view;
    private BookShelfTouchHelper touchHelper;

    /** 其它栏目列表 */
    ArrayList<ChannelItem> otherChannelList = new ArrayList<ChannelItem>();

    ArrayList<ChannelItem> otherChannelList2 = new ArrayList<ChannelItem>();
    /** 用户栏目列表 */
    List<MyKeChengVo.MyMessBean> userChannelList = new ArrayList<>();
    /** 是否在移动 */
    boolean isMove = false;

    /**
     * 控制变量
     */
    public static final int RequestCode = 12002;
    /**
     * Static, so its value outlives a finished instance; onCreate puts it back to 1 so each new
     * screen starts outside editing.
     */
    public static int DIANJIBIANJIZHUANGTAICODE = 1;
    public static String TAG = KeChengPaiXuActivity.class.getSimpleName();

    /**
     * Order matters: inject first because initView uses the injected views, and initView before
     * initData because the response callback uses classTypeAdapter, mDialog and UnchooseGridView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechengl);
        ViewUtils.inject(this);
        DIANJIBIANJIZHUANGTAICODE = 1;
        initView();
        initData();
    }


    /**
     * Back sets result 200 and finishes, the same as onBack, and the key event is still passed on
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.setResult(200);
                finish();
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a JSON string holding signcode, key and token, AES-encrypts it, and posts it as the
     * single form field encode_mcaesdata to KeChengZiDingYiPaiXu.
     */
    private void initData()
    {
        otherChannelList = new ArrayList<ChannelItem>();
        otherChannelList2 = new ArrayList<ChannelItem>();
        Map<String, String> map = new HashMap<>();
        String json = null;
        // If reading the key, the token or the sign code throws, the exception is only printed and
        // json stays null when it is encrypted.
        try {
            String appKey = User.getAppKey(this);
            String token = User.getToken(this);
            String newsParams = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + appKey + "\",\"token\":\"" + token + "\"}";
            json = newsParams;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypted = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().KeChengZiDingYiPaiXu(map), new IResponseListener<MyKeChengVo>() {
            @Override
            public void onSuccess(MyKeChengVo d) {
                mMyKeChengVo = d;
                // Only code "10000" fills the views; every other code dismisses the dialog and
                // shows either the logout dialog or a toast.
                if (mMyKeChengVo.getCode().equals("10000")){
                    LogUtil.e("dadsadsadsadad", String.valueOf(mMyKeChengVo.getData().getMe().getList().size()));
                    mDialog.dismiss();
                    classTypeAdapter.setNewData(mMyKeChengVo.getData().getMe().getList());
                    mBiaoTi.setText(mMyKeChengVo.getData().getMe().getName());
                    mFuBiaoTi.setText(mMyKeChengVo.getData().getAss().getName());
                    // The grid adapter is made fresh from the "ass" list each time a response with
                    // code "10000" arrives.
                    mUnChoose = new UnchoosesDragAdapter(KeChengPaiXuActivity.this, mMyKeChengVo.getData().getAss().getList());
                    UnchooseGridView.setAdapter(mUnChoose);
                    // sure does nothing; quexiao moves the tapped grid entry into the "me" list,
                    // but only while DIANJIBIANJIZHUANGTAICODE is 2.
                    mUnChoose.setAPPChoosePayWayListener(new UnchoosesDragAdapter.APPChoosePayWayListener() {
                        @Override
                        public void sure(int position, int position2) {
                        }

                        @Override
                        public void quexiao(int position) {
                            if (DIANJIBIANJIZHUANGTAICODE == 2) {
                                // Copies status, id and name into a new MyMessBean, appends it to
                                // the end of "me", then removes it from "ass". Example: with ass
                                // [A,B,C], tapping position 1 leaves ass [A,C] and puts B last in
                                // "me".
                                MyKeChengVo.MyMessBean mMyMessBean = new MyKeChengVo.MyMessBean();
                                mMyMessBean.setStatus(mMyKeChengVo.getData().getAss().getList().get(position).getStatus());
                                mMyMessBean.setId(mMyKeChengVo.getData().getAss().getList().get(position).getId());
                                mMyMessBean.setName(mMyKeChengVo.getData().getAss().getList().get(position).getName());
                                mMyKeChengVo.getData().getMe().getList().add(mMyMessBean);
                                mMyKeChengVo.getData().getAss().getList().remove(position);
                                mUnChoose.notifyDataSetChanged();
                                classTypeAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }else {
                    mDialog.dismiss();
                    // These four codes open a LogoutTiShiDialog with the server's message, and
                    // touching outside it does not close it.
                    if (mMyKeChengVo.getCode().equals("10016") || mMyKeChengVo.getCode().equals("10017") || mMyKeChengVo.getCode().equals("10018") || mMyKeChengVo.getCode().equals("10019")) {
                        LogoutTiShiDialog tiShiDialog = new LogoutTiShiDialog(KeChengPaiXuActivity.this, R.style.DialogTheme,mMyKeChengVo.getMsg());
                        tiShiDialog.setCanceledOnTouchOutside(false);
                        tiShiDialog.show();
                    }else {
                        Toast.makeText(KeChengPaiXuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFail(OkHttpException xhhException) {
                // A transport failure only shows a toast and leaves mMyKeChengVo unchanged, so
                // mBianJi clicks keep returning early if no response has loaded.
                Toast.makeText(KeChengPaiXuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the "me" ids in their current order, joined by commas. Example: ids 3, 7, 5 give
     * sort_id "3,7,5".
     */
    private void sendDataToSave(){
        Map<String, String> map = new HashMap<>();
        String json = null;
        String sortIds = "";
        for (int i = 0; i < mMyKeChengVo.getData().getMe().getList().size(); i++) {
            if (sortIds.equals("")) {
                sortIds = mMyKeChengVo.getData().getMe().getList().get(i).getId();
            } else {
                sortIds = sortIds + "," + mMyKeChengVo.getData().getMe().getList().get(i).getId();
            }
        }
        try {
            String appKey = User.getAppKey(this);
            String token = User.getToken(this);
            String newsParams = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + appKey + "\",\"sort_id\":\"" + sortIds + "\",\"token\":\"" + token + "\"}";
            json = newsParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypted = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);

        // Uses the same encrypted field layout as initData, but posts to SaveClassData.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().SaveClassData(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend d) {
                if (d.getCode().equals("10000")){
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // refresh event.
                    EventBus.getDefault().postSticky(new RefreshFmFragmentEvent("notifyIndexType","notifyIndexType"));
                    Toast.makeText(KeChengPaiXuActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    classTypeAdapter.notifyDataSetChanged();
                    // The screen closes only on code "10000"; on any other code or on failure it
                    // stays open with the edits kept.
                    finish();
                }else {
                    Toast.makeText(KeChengPaiXuActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException xhhException) {
                // Failures show the exception's own message, centred, instead of the fixed failure
                // text.
                ToastUtil.showCenterShort(KeChengPaiXuActivity.this, xhhException.getEmsg());
            }
        },true);

    }

    /**
     * Sets result 200, the same as the hardware back key in onKeyDown.
     */
    @OnClick(R.id.title_backIcon)
    public void onBack(View v) {
        setResult(200);
        finish();
    }

    /** 初始化界面 */
    private void initView() {
        mRequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        UnchooseGridView = findViewById(R.id.userGridView2);
        mBianJi = findViewById(R.id.bianji);
        mTitleBarText.setTextSize(15);
        mTitleBarText.setTextColor(getResources().getColor(R.color.black));
        mTitleBarText.setText("科目");
        // Drag and swipe are both switched off on the helper; startDrag still hands view holders
        // to it directly.
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);//关闭左右滑动
        touchHelper.attachToRecyclerView(rv_view);
        RecyclerViewUtil.grid(this, 3, rv_view);
        rv_view.setHasFixedSize(true);
        classTypeAdapter = new ClassTypeAdapter(this, this);
        rv_view.setAdapter(classTypeAdapter);
        // While editing, a tap moves the tapped entry from "me" to the end of "ass"; outside
        // editing a tap does nothing.
        classTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the removal below, because after that the position points at a
                // different entry.
                final MyKeChengVo.MyMessBean mClassType = (MyKeChengVo.MyMessBean) adapter.getItem(position);
                if (DIANJIBIANJIZHUANGTAICODE == 2) {
                    // Keeps at least one entry in "me". Example: with me [A,B], tapping A moves it
                    // and leaves [B]; tapping B then shows the toast and moves nothing.
                    if (mMyKeChengVo.getData().getMe().getList().size() <= 1) {
                        Toast.makeText(KeChengPaiXuActivity.this, "至少保留一个科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    MyKeChengVo.AssBean mMyMessBean = new MyKeChengVo.AssBean();
                    mMyMessBean.setId(mClassType.getId());
                    mMyMessBean.setName(mClassType.getName());
                    mMyMessBean.setStatus(mClassType.getStatus());
                    mMyKeChengVo.getData().getAss().getList().add(mMyMessBean);
                    mMyKeChengVo.getData().getMe().getList().remove(position);
                    mUnChoose.notifyDataSetChanged();
                    classTypeAdapter.notifyDataSetChanged();
                }


            }
        });
        // Toggles the edit state: going in sets every status to "true", going out sets every
        // status to "false" and saves.
        mBianJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before a response with code "10000" has created both the data
                // and the grid adapter.
                if (mMyKeChengVo == null || mUnChoose == null) {
                    return;
                }
                if (DIANJIBIANJIZHUANGTAICODE == 1) {
                    for (int i = 0; i < mMyKeChengVo.getData().getMe().getList().size(); i++) {
                        mMyKeChengVo.getData().getMe().getList().get(i).setStatus("true");
                    }
                    for (int i = 0; i < mMyKeChengVo.getData().getAss().getList().size(); i++) {
                        mMyKeChengVo.getData().getAss().getList().get(i).setStatus("true");
                    }
                    mBianJi.setText("完成");
                    DIANJIBIANJIZHUANGTAICODE = 2;
                } else {
                    Log.i("dsadsadsad",String.valueOf(userChannelList.size()));
                    for (int i = 0; i < mMyKeChengVo.getData().getMe().getList().size(); i++) {
                        mMyKeChengVo.getData().getMe().getList().get(i).setStatus("false");
                    }
                    for (int i = 0; i < mMyKeChengVo.getData().getAss().getList().size(); i++) {
                        mMyKeChengVo.getData().getAss().getList().get(i).setStatus("false");
                    }
                    DIANJIBIANJIZHUANGTAICODE = 1;
                    mBianJi.setText("编辑");
                    // Called after the statuses are reset; the request carries only the ids of
                    // "me" in order.
                    sendDataToSave();
                }
                // Runs in both branches so both views redraw with the new statuses.
                mUnChoose.notifyDataSetChanged();
                classTypeAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * 添加菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.channel, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * GridView 的onItemClick事件
     *
     * @param parent
     * @param view
     *            当前选中的Item
     * @param position
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // 如果点击的时候，之前动画还没结束，那么就让点击事件无效
        if (isMove) {
            return;
        }
        parent.getId();
    }

    /**
     * 点击ITEM移动动画
     *
     * @param moveView
     * @param startLocation
     * @param endLocation
     * @param moveChannel
     * @param clickGridView
     *            当前点击的GRIDVIEW
     */
    private void MoveAnim(View moveView, int[] startLocation,
                          int[] endLocation, final HashMap<String,String> moveChannel,
                          final GridView clickGridView) {
        // The snapshot is placed at moveView's window position, animated over 600 ms from
        // startLocation to endLocation, then removed. isMove stays true in between.
        int[] initLocation = new int[2];
        // 获取传递过来的VIEW的坐标
        moveView.getLocationInWindow(initLocation);
        // 得到要移动的VIEW,并放入对应的容器中
        final ViewGroup moveViewGroup = getMoveViewGroup();
        // Adds the view to a new overlay container so it can move above the grids without changing
        // their layout.
        final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
        // 创建移动动画
        TranslateAnimation moveAnimation = new TranslateAnimation(
                startLocation[0], endLocation[0], startLocation[1],
                endLocation[1]);
        moveAnimation.setDuration(600L);// 动画时间
        // 动画配置
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // While this is true, onItemClick returns early, so taps cannot start a second
                // animation.
                isMove = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the moving copy; fill-after is off, so nothing remains at the end
                // position.
                moveViewGroup.removeView(mMoveView);
                // 判断点击的是否为DragGrid
                if (clickGridView instanceof DragGrid) {
                    otherAdapter.setVisible(true);
                    otherAdapter.notifyDataSetChanged();
                    otherAdapter2.setVisible(true);
                    otherAdapter2.notifyDataSetChanged();

                }
                isMove = false;
            }
        });
    }

    /**
     * 获取移动的VIEW，放入对应ViewGroup布局容器
     *
     * @param viewGroup
     * @param view
     * @param initLocation
     * @return
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        // The window coordinates become margins, so the view first appears exactly over the
        // original. Example: a view at (40, 300) gets leftMargin 40 and topMargin 300.
        int x = initLocation[0];
        int y = initLocation[1];
        // The view must not already have a parent, or addView throws; a fresh ImageView from
        // getView meets this.
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动的ITEM对应的ViewGroup布局容器
     */
    private ViewGroup getMoveViewGroup() {
        // Each call adds a new full-size LinearLayout to the window's decor view, so anything
        // placed in it draws above the activity content.
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    /**
     * 获取点击的Item的对应View，
     *
     * @param view
     * @return
     */
    private ImageView getView(View view) {
        // The old cache is destroyed first so the snapshot shows the current state. The bitmap is
        // copied before caching is disabled, because disabling releases the cached bitmap.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }
    @Override
    public void onSwiped(int adapterPosition) {

            // Ignores positions outside the "me" list, then removes the entry and tells the
            // adapter which row went away.
            if (mMyKeChengVo.getData().getMe().getList() != null && adapterPosition >= 0 && adapterPosition < mMyKeChengVo.getData().getMe().getList().size()) {
                mMyKeChengVo.getData().getMe().getList().remove(adapterPosition);
                classTypeAdapter.notifyItemRemoved(adapterPosition);
            }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {


            // An absent or empty list rejects every move.
            if (mMyKeChengVo.getData().getMe().getList() == null || mMyKeChengVo.getData().getMe().getList().size() == 0) {
                return false;
            }
            // Both positions must be in range. Collections.swap exchanges the two entries rather
            // than shifting those in between. Example: [A,B,C] moved 0→2 becomes [C,B,A].
            if (srcPosition >= 0 && srcPosition < mMyKeChengVo.getData().getMe().getList().size() && targetPosition >= 0 && targetPosition < mMyKeChengVo.getData().getMe().getList().size()) {
                Collections.swap(mMyKeChengVo.getData().getMe().getList(), srcPosition, targetPosition);
                classTypeAdapter.notifyItemMoved(srcPosition, targetPosition);
                // After the move notification, the whole list is also redrawn.
                classTypeAdapter.notifyDataSetChanged();
                return true;
            }

        return false;
    }



    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Vibrates for 70 ms as feedback, then passes the holder to touchHelper to begin the drag.
        Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        touchHelper.startDrag(viewHolder);
    }


}
