/*
 * Shows one anchor's profile page. On creation it reads the anchor id from the intent, requests
 * the anchor's info and fills the header, the album, audio and other-anchor lists, capping each
 * list to a few items. Taps on list rows and header controls either open other screens or send
 * follow, unfollow, subscribe, unsubscribe and "replace other anchors" requests. Each request
 * builds the same JSON of signcode, app key, token and one id, encrypts it into the single
 * "encode_mcaesdata" field and sends it through RetrofitClient. The playing icon and the pop bar
 * read the static players MusicServer.musicUtil and FmVideoMainActivity.videoView and the stored
 * resource type, and are refreshed on resume and on a "showIcon" EventBus message.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoInnerTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoVideoYinPinAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoZhuanjiVideoAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PopBarFragment.setCallBack so the pop bar it hosts can ask this activity to remove
 * it, through setFinishFragament.
 */
public class FMZhuBoActivity extends BaseActivity implements PopBarFragment.setCallBack{

    /**
     * Taken from the "zhuboid" extra and sent as "anchorid" by initdata, onGuanZhu, UnGuanZhu and
     * GetNewZhuBoData; if the extra is missing it is null, and string concatenation writes it into
     * the JSON as the text null.
     */
    private String anchorid;
    @BindView(R.id.guanzhustatus)
    ImageView mGuanZhuStatus;
    @BindView(R.id.bjimage)
    ImageView mBjImageView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.recyclerviewZj)
    RecyclerView recyclerviewZj;
    @BindView(R.id.shoutingandguanzhu)
    TextView mShouTingAndGuanZhu;
    @BindView(R.id.zhuanjilogoi)
    ImageView mLogo;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.qianming)
    TextView mQianMIng;
    @BindView(R.id.zhuanjinum)
    TextView mZhuanJinum;
    @BindView(R.id.shengyincount)
    TextView shengyincount;
    @BindView(R.id.moreshengyin)
    LinearLayout moreshengyin;
    @BindView(R.id.recyclerviewSy)
    RecyclerView recyclerviewSy;
    @BindView(R.id.morezhuanji2)
    LinearLayout morezhuanji2;
    @BindView(R.id.huanyipi)
    TextView huanyipi;
    @BindView(R.id.recyclerviewTj)
    RecyclerView recyclerviewTj;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.collapsing_store)
    CollapsingToolbarLayout collapsingStore;
    @BindView(R.id.layouttop)
    RelativeLayout layouttop;
    @BindView(R.id.gaosigjlayout)
    RelativeLayout gaosigjlayout;
    @BindView(R.id.playyinstatus)
    ImageView playyinstatus;
    @BindView(R.id.gengxinzhongstatus)
    TextView gengxinzhongstatus;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    /**
     * Holds the last getanchorinfo response, set on every successful callback even when the code
     * is not "10000"; it stays null until the first response arrives, which is why the click
     * handlers check it before use.
     */
    private ZhuBoInfoVo mZhuBoVo;

    /**
     * Other-anchor row adapter, filled by initdata and replaced by GetNewZhuBoData, at most 3
     * items each time.
     */
    FmZhuBoInnerTuiJianAdapter fmZhuBoInnerTuiJianAdapter;
    /**
     * Recent audio list adapter, filled by initdata with at most 3 items.
     */
    FmZhuBoVideoYinPinAdapter fmZhuBoTuiJianYinPinAdapter;
    /**
     * Album list adapter; its rows share objects with mZhuBoVo's anchoralbum list, which the
     * subscribe callbacks rely on.
     */
    FmZhuBoZhuanjiVideoAdapter fmZhuBoInnerListAdapter;

    /**
     * Created once in onCreate; showPop places it into R.id.fragmentpop and setFinishFragament
     * removes it again.
     */
    PopBarFragment popBarFragment;

    /**
     * Read once in initUI, default 0; any value other than 0 is handled like 1.
     */
    int type=0;//0显示关注 1显示编辑
    /**
     * Any value other than 1, including the default 0, makes the back icon simply close this
     * screen.
     */
    int from;//来源界面 1时返回主界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhubo);
        // Makes the status bar translucent so the background image can extend under it.
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
        anchorid = getIntent().getStringExtra("zhuboid");
        popBarFragment = PopBarFragment.instance();
        // Registers this activity so the fragment can call setFinishFragament when it closes.
        popBarFragment.setCallBack(this);
        // Binding must come before initdata and initUI, because both use the bound views.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        // initdata only starts the request; its success handler fills the adapters that initUI
        // creates on the next line.
        initdata();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(String tag) {
        if ("showIcon".equals(tag)) {
           showIcon();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the icon on each return to this screen, because playback may have started or
        // stopped elsewhere.
        super.onResume();

        //首先检测是是不是正在播放音频或者视频
        showIcon();

        // A stored resource type of "0" means no pop bar is offered; any other value lets showPop
        // check whether the matching player is playing.
        if (!"0".equals(SpUtil.getResourcetype())) {
            showPop();
        }
    }
    //正在播放显示小图标
    public void showIcon(){
        if (MusicServer.musicUtil != null){
            if(MusicServer.musicUtil.getmMediaPlayer()!= null){
                if(MusicServer.musicUtil.getmMediaPlayer().isPlaying()){
                    //正在播放
                    Glide.with(this).load(R.drawable.fmdingbubofangbaise).listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide still places the loaded drawable
                        // into playyinstatus itself.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(playyinstatus);
                }else {
                    //停止播放
                    Glide.with(this).load(R.mipmap.icon_no_paly_white).into(playyinstatus);
                }
            }
        }else if (FmVideoMainActivity.videoView != null){
            // Reached only when no music utility exists; a playing video shows the same playing
            // drawable as audio.
            if(FmVideoMainActivity.videoView.isPlaying() ){
                //正在播放
                Glide.with(this).load(R.drawable.fmdingbubofangbaise).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                }).into(playyinstatus);
            }else {
                //停止播放
                Glide.with(this).load(R.mipmap.icon_no_paly_white).into(playyinstatus);
            }
        }

    }

    private void initUI() {
        // Both extras default to 0, so a caller that omits them gets the follow icon and a plain
        // back action.
        type = getIntent().getIntExtra("type",0);
        from = getIntent().getIntExtra("from",0);
        // Type 0 shows the follow icon and hides the edit button; any other type does the reverse.
        if(type==0){
            mGuanZhuStatus.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        }else {
            mGuanZhuStatus.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
        //专辑
        recyclerviewZj.setLayoutManager(new LinearLayoutManager(this));
        //声音
        recyclerviewSy.setLayoutManager(new LinearLayoutManager(this));
        //推荐的
        GridLayoutManager manager = new GridLayoutManager(this,1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTj.setLayoutManager(manager);

        fmZhuBoInnerListAdapter = new FmZhuBoZhuanjiVideoAdapter(this);
        fmZhuBoTuiJianYinPinAdapter = new FmZhuBoVideoYinPinAdapter(this);
        fmZhuBoInnerTuiJianAdapter = new FmZhuBoInnerTuiJianAdapter(this);
        recyclerviewZj.setAdapter(fmZhuBoInnerListAdapter);
        recyclerviewSy.setAdapter(fmZhuBoTuiJianYinPinAdapter);
        recyclerviewTj.setAdapter(fmZhuBoInnerTuiJianAdapter);

        // Only a tap on the row's R.id.status child toggles the subscription: "1" sends
        // unsubscribe, any other value sends subscribe, and the position is passed so the callback
        // can update that same row.
        fmZhuBoInnerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.anchoralbumBean bean = (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                if(view.getId()== R.id.status){
                    if(bean.getIssubscribe().equals("1")){
                        onUnSaveDingYue(bean.getAlbumid(),position);
                    }else {
                        onSaveDingYue(bean.getAlbumid(),position);
                    }
                }
            }
        });
        // A tap elsewhere on an album row opens the album screen, passing the album id under "id".
        fmZhuBoInnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.anchoralbumBean bean = (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.getAlbumid());
                PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmZhuanJiActivity.class,bundle);

            }
        });
        // Posts "finish" before leaving, so subscribers that handle it can close; the first
        // fileinfo entry's audio key is passed, with an empty "data" value.
        fmZhuBoTuiJianYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //发送finish事件
                EventBus.getDefault().post("finish");

                ZhuBoInfoVo.DataBean.newaudioBean bean = (ZhuBoInfoVo.DataBean.newaudioBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("key",bean.getFileinfo().get(0).getAudiokey());
                bundle.putString("data","");
                // Resource type "1" opens the audio screen; any other value pauses the current
                // video view, if one exists, before opening the video screen.
                if ("1".equals(bean.getResourcetype())) {
                    PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmMainActivity.class,bundle);
                }else {
                    if (FmVideoMainActivity.videoView != null){
                        FmVideoMainActivity.videoView.pause();
                    }
                    PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmVideoMainActivity.class,bundle);
                }
            }
        });
        // Opens a new instance of this same activity for the tapped anchor; type and from are not
        // passed, so the new page shows the follow icon and its back icon just closes it.
        fmZhuBoInnerTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.otheranchorBean bean = (ZhuBoInfoVo.DataBean.otheranchorBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid",bean.getAnchorid());
                PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FMZhuBoActivity.class,bundle);
            }
        });
    }

    //取消关注
    private void UnGuanZhu() {
        Map<String,String> param = new HashMap<>();
        String signAes = null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"anchorid\":\""+anchorid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        // Only code "10000" counts as success; any other code is ignored without a message, while
        // a transport failure shows the error text.
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().ReMoveGuanZhuZhoBo(param), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend model) {
                //取关成功
                if (model.getCode().equals("10000")){
                    mGuanZhuStatus.setImageResource(R.drawable.fmweidingyue);
                    Toast.makeText(FMZhuBoActivity.this,"取消关注",Toast.LENGTH_SHORT).show();
                    // Reloads the whole page so the follow count and the isfollow flag that the
                    // follow button reads are refreshed from the server.
                    initdata();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FMZhuBoActivity.this,e.getEmsg());
            }
        });
    }
    //关注
    private void onGuanZhu() {
        Map<String,String> param = new HashMap<>();
        String signAes = null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"anchorid\":\""+anchorid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().SaveGuanZhuZhoBo(param), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend model) {
                //关注成功
                if (model.getCode().equals("10000")){
                    Toast.makeText(FMZhuBoActivity.this,"成功关注",Toast.LENGTH_SHORT).show();
                    mGuanZhuStatus.setImageResource(R.drawable.fmyishoucang);
                    // The reload replaces mZhuBoVo, so the next tap on the icon sees isfollow "1"
                    // and unfollows.
                    initdata();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FMZhuBoActivity.this,e.getEmsg());
            }
        });
    }
    //取消订阅
    private void onUnSaveDingYue(String albumid,int position) {
        Map<String,String> param = new HashMap<>();
        String signAes = null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"albumid\":\""+albumid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().onUnDingyue(param), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend model) {
                //取消订阅成功
                if (model.getCode().equals("10000")){
                    // The adapter holds either this list or subList(0,5) of it, and a subList is a
                    // view backed by the same list, so index position here is the same object the
                    // adapter shows at that row; for example, a tap on row 2 updates get(2), and
                    // notifyDataSetChanged redraws it.
                    ZhuBoInfoVo.DataBean.anchoralbumBean bean1 = mZhuBoVo.getData().getAnchoralbum().get(position);
                    bean1.setIssubscribe("0");
                    fmZhuBoInnerListAdapter.notifyDataSetChanged();
                    ToastUtil.show(FMZhuBoActivity.this,"取消订阅");
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FMZhuBoActivity.this,e.getEmsg());
            }
        },true);
    }

    //换一批其他主播
    private void GetNewZhuBoData() {
        Map<String,String> param = new HashMap<>();
        String signAes = null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"anchorid\":\""+anchorid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().anchorreplace(param), new IResponseListener<ZhuBoInfoVo>() {
            @Override
            public void onSuccess(ZhuBoInfoVo model) {
               if (model.getCode().equals("10000")){
                   // Caps the row at three; with 7 returned anchors only indexes 0 to 2 are shown,
                   // and with 2 both are shown.
                   if(model.getData().getOtheranchor().size()>3){

                       fmZhuBoInnerTuiJianAdapter.setNewData(model.getData().getOtheranchor().subList(0,3));
                   }else {
                       fmZhuBoInnerTuiJianAdapter.setNewData(model.getData().getOtheranchor());
                   }
                   fmZhuBoInnerTuiJianAdapter.notifyDataSetChanged();
               }
            }
            // Failures are dropped with no message, so the old row stays visible.
            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }
    /**
     * Loads the anchor info and fills the whole page; it runs on creation and again after each
     * follow or unfollow.
     */
    private void initdata(){
        Map<String,String> param = new HashMap<>();
        String signAes =null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"anchorid\":\""+anchorid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().getanchorinfo(param), new IResponseListener<ZhuBoInfoVo>() {
            @Override
            public void onSuccess(ZhuBoInfoVo model) {
                mZhuBoVo = model;
                if (mZhuBoVo.getCode().equals("10000")){
                    // The background load is skipped while the activity is finishing; the avatar
                    // load further down has no such check.
                    if(!FMZhuBoActivity.this.isFinishing()){
                        //背景
                        GlideUtil.showRectCrop(mZhuBoVo.getData().getAnchordata().getAnchorheader(),mBjImageView);
                    }
                    //作者
                    mName.setText(mZhuBoVo.getData().getAnchordata().getAnchorname());
                    //收听和关注数
                    mShouTingAndGuanZhu.setText(mZhuBoVo.getData().getAnchordata().getPlaynum()+"收听 | "+mZhuBoVo.getData().getAnchordata().getFollownum()+"关注");
                    //签名
                    mQianMIng.setText(mZhuBoVo.getData().getAnchordata().getAnchordesc());
                    //专辑
                    if(mZhuBoVo.getData().getAnchoralbum().size()>5){
                        fmZhuBoInnerListAdapter.setNewData(mZhuBoVo.getData().getAnchoralbum().subList(0,5));
                    }else {
                        fmZhuBoInnerListAdapter.setNewData(mZhuBoVo.getData().getAnchoralbum());
                    }
                    //声音
                    if (mZhuBoVo.getData().getNewaudio().size()>3){
                        fmZhuBoTuiJianYinPinAdapter.setNewData(mZhuBoVo.getData().getNewaudio().subList(0,3));
                    }else {
                        fmZhuBoTuiJianYinPinAdapter.setNewData(mZhuBoVo.getData().getNewaudio());
                    }
                    //专辑数
                    mZhuanJinum.setText("专辑("+mZhuBoVo.getData().getAlbumcount()+")");
                    //声音数量
                    shengyincount.setText("最近更新("+mZhuBoVo.getData().getNewaudiocount()+")");
                    //其他主播
                    if(mZhuBoVo.getData().getOtheranchor().size()>3){

                        fmZhuBoInnerTuiJianAdapter.setNewData(mZhuBoVo.getData().getOtheranchor().subList(0,3));
                    }else {
                        fmZhuBoInnerTuiJianAdapter.setNewData(mZhuBoVo.getData().getOtheranchor());
                    }


                    // The update status label is shown only when isVanchor is exactly "1".
                    if (mZhuBoVo.getData().getAnchordata().getIsVanchor().equals("1")){
                        gengxinzhongstatus.setVisibility(View.VISIBLE);
                    }else {
                        gengxinzhongstatus.setVisibility(View.GONE);
                    }

                   // The icon set here must match what the follow button handler reads from the
                   // same isfollow field.
                   if(mZhuBoVo.getData().getAnchordata().getIsfollow().equals("1")){
                       //已关注
                       mGuanZhuStatus.setImageResource(R.drawable.fmyishoucang);
                   }else {
                       //未关注
                       mGuanZhuStatus.setImageResource(R.drawable.fmweidingyue);
                   }

                    RequestOptions options = new RequestOptions()
                            .centerCrop().placeholder(R.mipmap.app_logo);
                    // Rounds the avatar's corners with a radius of 20 pixels through a bitmap
                    // transform.
                    RequestOptions ro= RequestOptions
                            .bitmapTransform(new RoundedCorners(20));
                    //头像
                    Glide.with(FMZhuBoActivity.this).load(mZhuBoVo.getData().getAnchordata().getAnchorheader()).apply(ro)
                            .into(mLogo);

                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FMZhuBoActivity.this,e.getEmsg());
            }
        });
    }

    //订阅
    private void onSaveDingYue(String albumid,int position) {
        Map<String,String> param = new HashMap<>();
        String signAes = null;
        try {
            signAes = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"albumid\":\""+albumid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signAes, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FMZhuBoActivity.this,RetrofitClient.createApi().onDingyue(param), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend model) {
                //订阅成功
                if (model.getCode().equals("10000")){
                    ZhuBoInfoVo.DataBean.anchoralbumBean bean1 = mZhuBoVo.getData().getAnchoralbum().get(position);
                    bean1.setIssubscribe("1");
                    fmZhuBoInnerListAdapter.notifyDataSetChanged();
                    ToastUtil.show(FMZhuBoActivity.this,"成功订阅");
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FMZhuBoActivity.this,e.getEmsg());
            }
        },true);
    }

    /**
     * Handles the header and section controls bound by ButterKnife.
     */
    @OnClick({R.id.title_backIcon, R.id.guanzhustatus, R.id.moreshengyin, R.id.morezhuanji2, R.id.huanyipi,R.id.playyinstatus, R.id.tvEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playyinstatus: //正在播放列表
                // An empty stored key means nothing has been played yet, so only a toast is shown.
                if (SpUtil.getKey().isEmpty()){
                    Toast.makeText(this,"暂无音频播放，请添加",Toast.LENGTH_SHORT).show();
                }else {
                    Bundle bundle = new Bundle();
                    // "data" is "-1" here, while the audio row tap sends an empty string, so the
                    // target screen gets a different value from each entry point.
                    bundle.putString("data","-1");
                    bundle.putString("key",SpUtil.getKey());
                    // Resource type "1" opens the audio screen; any other value destroys the
                    // existing video view, where the row tap only pauses it, before opening the
                    // video screen.
                    if ("1".equals(SpUtil.getResourcetype())) {
                        PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmMainActivity.class,bundle);
                    }else {
                        if (FmVideoMainActivity.videoView != null){
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmVideoMainActivity.class,bundle);
                    }
                }
                break;
            case R.id.title_backIcon:
                // With from equal to 1 the main screen is started on tab 0 before this one
                // finishes; any other value calls isFinish.
                if(from==1){
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                }else {
                    isFinish();
                }
                break;
            case R.id.guanzhustatus:
                // Ignored until the first info response arrives; the choice uses isfollow from the
                // last loaded response, which follow and unfollow refresh through initdata.
                if (mZhuBoVo!=null){
                    if (mZhuBoVo.getData().getAnchordata().getIsfollow().equals("1")){
                        UnGuanZhu();
                    }else {
                        onGuanZhu();
                    }
                }
                break;
            case R.id.moreshengyin:
                if (mZhuBoVo!=null){
                    Bundle bundle = new Bundle();
                    // Passes the anchor id from the response rather than the anchorid field, so it
                    // matches the data being shown.
                    bundle.putString("id",mZhuBoVo.getData().getAnchordata().getAnchorid());
                    PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmYinpinAllActivity.class,bundle);
                }
                break;
            case R.id.morezhuanji2:
                if (mZhuBoVo!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",mZhuBoVo.getData().getAnchordata().getAnchorid());
                    PassagewayHandler.jumpActivity(FMZhuBoActivity.this, FmZhuanJiAllActivity.class,bundle);
                }
                break;
            case R.id.huanyipi:
                // Only the other-anchor row is replaced; the rest of the page keeps its data.
                GetNewZhuBoData();
                break;
            case R.id.tvEdit:
                 // Logged-in users go to the profile editor; otherwise the login screen opens,
                 // with 12002 passed to jumpActivity.
                 if(User.isLogin(this)){
                     PassagewayHandler.jumpActivity(this,DataEditActivity.class);
                 }else {
                     PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                 }
                break;
        }
    }
    /**
     * Attaches the pop bar only when the player that matches the stored resource type is playing;
     * when it is not, nothing is removed, so a bar added earlier stays in place.
     */
    private void showPop() {
        if ("1".equals(SpUtil.getResourcetype())) {
            if (MusicServer.musicUtil != null) {
                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        //正在播放
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                    }
                }
            }
        }else {
            // Any resource type other than "1" is treated as video and checked against the shared
            // video view.
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    //正在播放
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void setFinishFragament() {
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();

    }
}
