package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeZhuanjiAdapter;
import com.cn.rendavan.home.reading.adapter.HomeHomeReadingAdapter;
import com.cn.rendavan.home.study.adapter.HomeStudyAbroadAdapter;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.widget.AutoPollRecyclerView;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.kelin.banner.view.BannerView;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;

import io.reactivex.disposables.Disposable;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Every row uses the single item_home_new_recycleview layout, one row per ContentlistBean.
 */
public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {


    private static final int WHAT_GET_CONFIG_HOME = 0;
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listBeen = new ArrayList<>();
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> danciList = new ArrayList<>();
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean entity;
    Bundle b;
    ImageView ivBg;
    BannerView bannerView;
    MyGridLayoutManager gridLayoutManager;
    int adfirstimgheight;
    int adfirstimgwidth;
    String like;
    Context context;
    ConvenientBanner convenientBanner;

    private LinearLayoutManager linearLayoutManager;
    LinearLayoutManager ms;

    HomeBooksAdapter homeBooksAdapter;
    HomeDanCiListAdapter homeDanCiListAdapter;
    HomeQianggouClassAdapter homeEndClassAdapter;
    HomeZhuanjiAdapter homeFmJobAdapter;
    HomeFmTuiJianLeiBiaoYinPinAdapter homeFmTuiJianLeiBiaoYinPinAdapter;
    HomeHaibaoAdapter homeHaibaoAdapter;
    HomeImageAdapter homeImageAdapter;
    HomeJingXuanNewClassAdapter homeJingXuanNewClassAdapter;
    HomeJingpinClassAdapter homeJingpinClassAdapter;
    HomePunchClassAdapter homePunchClassAdapter;
    HomeTeacherAdapter homeTeacherAdapter;
    HomeTiLuListAdapter homeTiLuListAdapter;
    HomeToolsAdapter homeToolsAdapter;
    HomeTuiJianHengAdapter homeTuiJianHengAdapter;
    HomeVideoAudioAdapter homeVideoAudioAdapter;
    HomeZiliaoBaoAdapter homeZiliaoBaoAdapter;
    MarqueeViewNewAdapter marqueeViewAdapter;
    HomeDayOneWordsAdapter oneWordsAdapter;
    HomeDayOneWordsAlbumAdapter oneWordsAlbumAdapter;
    HomeHomeReadingAdapter readingAdapter;
    RecyAdapter recyAdapter;
    HomeStudyAbroadAdapter studyAbroadAdapter;
    private AutoPollRecyclerView recyclerViewUser;

    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    private IPLVSceneLoginManager loginManager;

    public boolean isSocket;
    public Emitter.Listener onLogin;
    public APPChoosePayWayListener myaplinner;

    String studyId;
    public Handler mHandler;
    public Socket mSocket;

    {
        {
            // Socket server runs on port 10140 of the API host
            try {
                // Runs as an instance initializer, so the socket is built before the constructor
                // body on every new adapter. It uses the application context, not the one passed
                // in, to read the host.
                mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":10140");
            } catch (URISyntaxException e) {
                // A malformed host URL makes adapter construction itself fail with an unchecked
                // exception rather than leaving mSocket null.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Stays null until a message is assigned, so readers must check for null.
     */
    private JSONObject mess = null;

    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean> contentlistBeans = new ArrayList<>();

    public MediaPlayer mediaPlayer;


    public HomeRecycleviewNewAdapter(Context context) {
        super(R.layout.item_home_new_recycleview);
        this.context = context;
        // Each adapter owns its own player, created up front; its owner must call release() when
        // done with it.
        mediaPlayer = new MediaPlayer();
    }



    homeCallBack homeCallBack;

    public interface homeCallBack {
        void getHomeCallBack(int position);
    }

    /**
     * Caller-supplied listener for a pay-way choice; sure receives the chosen way as a string.
     */
    public interface APPChoosePayWayListener {
        void quexiao();

        void sure(String payWay);
    }



    /**
     * Replaces any earlier callback; only one listener is held at a time.
     */
    public void setHomeCallBack(HomeRecycleviewNewAdapter.homeCallBack homeCallBack) {
        this.homeCallBack = homeCallBack;
    }
}
