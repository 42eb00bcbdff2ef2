package com.cn.rendavan.activitys.fmVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FMWordActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiPlayOrderActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener,
        TorlevoPlayerMediaControllerVideo.setFinishActivity {
    //各种界面
    @ViewInject(R.id.tvBuy)
    private TextView tvBuy;
    @ViewInject(R.id.dow)
    private ImageView dow;
    @ViewInject(R.id.fmmore)
    private ImageView fmmore;
    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;
    @ViewInject(R.id.ivNoPaly)
    private ImageView ivNoPaly;
    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    @ViewInject(R.id.ivView)
    private ImageView ivView;
    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;
    @ViewInject(R.id.llDetial)
    private LinearLayout llDetial;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;
    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    @ViewInject(R.id.ll_pinlun)
    private LinearLayout ll_pinlun;
    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.lodingmore)
    private TextView mLodMore;
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.zhuboxisangqiang)
    private LinearLayout mzhuboxisangqiang;
    @ViewInject(R.id.play)
    private ImageView play;
    RecyclerView recyclerview;
    @ViewInject(R.id.rlView)
    private RelativeLayout rlView;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    @ViewInject(R.id.topimage)
    private ImageView topimage;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.tvClean)
    private TextView tvClean;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.tv_yi)
    private TextView tv_yi;
    @ViewInject(R.id.up)
    private ImageView up;
    @ViewInject(R.id.webView)
    private WebView webView;

    public static PolyvVideoView videoView;

    //各种数据
    List<ZhuanJiMuLuBean.DataBean.ListBean> playlistBeen;

    FmWordAdapter fmWordAdapter;
    FmPlayerListAdapter fmPlayerListAdapter;

    private FmMainPlayVo mDataVo;

    LinearLayout.LayoutParams rvlinearParams;
    LinearLayout.LayoutParams linearParams;

    String audioTitle;

    private int speakPage = 1;
    private String mDingYueStatus = "0";
    String sorttype = "ASC";
    boolean isShow = true;


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoView != null) {
                double proportion = (double) videoView.getCurrentPosition() / videoView.getDuration();
                long playProgress = Math.round(proportion * 100);
                recorduserplayprogess(String.valueOf(playProgress));
                EventBus.getDefault().post("notify");
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void setOnClick() {
        llDetial.setOnClickListener(this);
        tvBeg.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        ll_Size.setOnClickListener(this);
        llSize.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llPlayType.setOnClickListener(this);
        llSpstatus.setOnClickListener(this);
        shardbtn.setOnClickListener(this);
        ivMuluList.setOnClickListener(this);
        ivShowTime.setOnClickListener(this);
        ivNoPaly.setOnClickListener(this);
        fmmore.setOnClickListener(this);
        ivType.setOnClickListener(this);
        up.setOnClickListener(this);
        play.setOnClickListener(this);
        dow.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        ivView.setOnClickListener(this);
        llList.setOnClickListener(this);
        topimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(2000);
                finishActivity();
                if (videoView != null) {
                    double proportion = (double) videoView.getCurrentPosition() / videoView.getDuration();
                    long playProgress = Math.round(proportion * 100);
                    recorduserplayprogess(String.valueOf(playProgress));
                }
            }
        });
        ll_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                    fmWordAdapter.setShow(false);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                } else {
                    isShow = true;
                    fmWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                }
            }
        });
        ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if("0".equals(mDataVo.getData().getAudiodata().getIsbuy())){
                            ToastUtil.showLong(FmVideoMainActivity.this, " 该音频需要付费哦~");
                        }else {
                            Intent it = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                            it.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            it.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            it.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            it.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(it, 200);
                        }
                    } else {
                        Intent it = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                        it.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                        it.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                        it.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                        it.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        ll_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrView.fullScroll(View.FOCUS_DOWN);
            }
        });
        lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    Intent it = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                    startActivityForResult(it, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FmVideoMainActivity.this, FmZhuanJiActivity.class);
                intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                startActivity(intent);
            }
        });
        mGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDingYueStatus.equals("0")) {
                        onSaveDingYue();
                    } else {
                        onUnSaveDingYue();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });
        mzhuboxisangqiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid", mDataVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FMZhuBoActivity.class, bundle);
                finishActivity();
            }
        });
        mLodMoreMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);

                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                    } else {
                        Intent it = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                        it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                        it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        mLodMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakPage = speakPage + 1;
                getConmddata();
            }
        });
        shoucahng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIslike().equals("0")) {
                        getSaveLike();
                    } else {
                        getUnSaveLike();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeZhuanJi(mDataVo.getData().getAlbumdata().getAlbumid());
            }
        });
    }

    private void getVideoList() {
        Map<String, String> map = new HashMap<>();
        String sendData = null;
        try {
            sendData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid()
                    + "\",\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid()
                    + "\",\"sorttype\":\"" + sorttype
                    + "\",\"reset\":\"" + "0"
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sendData, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean response) {
                if (response.getCode().equals("10000")) {
                    playlistBeen = response.getData().getList();

                } else {
                    ToastUtil.show(FmVideoMainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * 音频播放节目列表
     */
    private int listPageAll;
    int subPage = 1;
    int addPage = 1;

    private void albumfilelist2() {
        Map<String, String> map = new HashMap<>();
        String sendData = null;
        try {
            sendData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid()
                    + "\",\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid()
                    + "\",\"sorttype\":\"" + sorttype
                    + "\",\"reset\":\"" + "0"
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sendData, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean response) {
                if (response.getCode().equals("10000")) {
                    playlistBeen = response.getData().getList();

                    /*音频播放列表**/
                    listPageAll = response.getData().getPagesum();
                    subPage = response.getData().getPage();
                    addPage = response.getData().getPage();
                    fmPlayerListAdapter.setNewData(response.getData().getList());
                    fmPlayerListAdapter.notifyDataSetChanged();
                    loadMore();
                    int pos = 0;
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        if (audioTitle.equals(response.getData().getList().get(i).getAudiotitle())) {
                            pos = i;
                        }
                    }
                    recyclerview.smoothScrollToPosition(pos);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
}
