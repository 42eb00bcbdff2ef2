package com.cn.rendavan.home.adapter;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.TextBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fm.HomeYinpinMoreNewActivity;
import com.cn.rendavan.activitys.fm.HomeZhuanjiMoreNewActivity;
import com.cn.rendavan.activitys.fm.HomeZhuboMoreNewActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeZhuanjiAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.RedImageExAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTimeOk;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomeOneDayHistoryActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.home.reading.adapter.HomeHomeReadingAdapter;
import com.cn.rendavan.home.study.HomeSchoolAllActivity;
import com.cn.rendavan.home.study.HomeSchoolMoreActivity;
import com.cn.rendavan.home.study.adapter.HomeStudyAbroadAdapter;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.widget.AutoPollRecyclerView;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.XMarqueeView;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds every home-page section through one item layout that holds all section kinds. `convert`
 * shows the block matching `item.getType()` and hides the rest. Each branch sets the visibility of
 * the blocks it uses, so a recycled holder does not keep the previous section's layout.
 */
public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {
    int adfirstimgheight;
    int adfirstimgwidth;
    /**
     * Shared scratch bundle. Every click path assigns a fresh `Bundle` before filling it, so no
     * extras carry over between taps.
     */
    Bundle b;
    /**
     * `bannerView`, `convenientBanner`, `ivBg` and `recyclerViewUser` are reassigned on every
     * bind. Each one refers to the view in the most recently bound holder, not to a particular
     * section.
     */
    BannerView bannerView;
    ConvenientBanner convenientBanner;
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean entity;
    MyGridLayoutManager gridLayoutManager;
    HomeBooksAdapter homeBooksAdapter;
    homeCallBack homeCallBack;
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
    public boolean isSocket;
    ImageView ivBg;
    private LinearLayoutManager linearLayoutManager;
    MarqueeViewNewAdapter marqueeViewAdapter;
    LinearLayoutManager ms;
    HomeDayOneWordsAdapter oneWordsAdapter;
    HomeDayOneWordsAlbumAdapter oneWordsAlbumAdapter;
    HomeHomeReadingAdapter readingAdapter;
    RecyAdapter recyAdapter;
    private AutoPollRecyclerView recyclerViewUser;
    HomeStudyAbroadAdapter studyAbroadAdapter;
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listBeen = new ArrayList<>();
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> danciList = new ArrayList<>();
    Context context;
    /**
     * Shared by all daily-sentence rows. The speed buttons reset, load and start it, and leave it
     * alone when it is null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Callback to the hosting screen. In this adapter it is passed 0 (moretype 8, tool type 1), 1
     * (moretype 6 or 9, tool type 3), 2 (moretype 7, tool type 2) and 4 (type 28 "more").
     */
    public interface homeCallBack {
        void getHomeCallBack(int type);

    }

    /**
     * Runs on every bind, in a fixed order. It wires the "more" controls of all four header blocks
     * from `getMoretype()`, wires the postgraduate click targets, and lays out the section chosen
     * by `getType()`. It then places the ad banner from `getAdposition()`. Every header is wired
     * on each bind even though at most one is shown, because the section type decides visibility
     * only afterwards.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean item) {
        View viewOne = helper.getView(R.id.viewOne);
        TextView tvInTo = helper.getView(R.id.tvInTo);
        TextView tvZiXun = helper.getView(R.id.tvZiXun);
        XMarqueeView xMarqueeView = helper.getView(R.id.xMarqueeView);
        tvInTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moretype drives the text-navigation header's "more" link. Moretype 1 opens a
                // list for the section, 2 fetches a replacement batch, 4 uses `moreassigntype`, 5
                // uses the section type, and 6 to 9 go to `homeCallBack`. Moretype 3 or any
                // unlisted value does nothing.
                switch (item.getMoretype()) {
                    case 1:
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                b.putString("type", "0");
                                PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, b);
                                break;
                            case 10:
                            case 16:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, b);
                                break;
                            case 9:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                        break;
                    case 2:
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                        break;
                    case 4:
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        // Moreassigntype 6 opens the VIP page without extras. Values 5 and
                        // anything unlisted do nothing.
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }
                        break;
                    case 5:
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                        break;
                    case 6:
                        homeCallBack.getHomeCallBack(1);
                        break;
                    case 7:
                        homeCallBack.getHomeCallBack(2);
                        break;
                    case 8:
                        homeCallBack.getHomeCallBack(0);
                        break;
                    case 9:
                        homeCallBack.getHomeCallBack(1);
                        break;
                }

            }
        });
        View viewTwo = helper.getView(R.id.viewTwo);
        RecyclerView recyclerviewTimeClass = helper.getView(R.id.recyclerviewTimeClass);
        LinearLayout llTimeUpdate = helper.getView(R.id.llTimeUpdate);
        TextView tvTimeMore = helper.getView(R.id.tvTimeMore);
        // For the time-limited header, moretype 2 shows the refresh row and hides the "more" link;
        // every other listed value does the reverse. An unlisted value touches neither view, so a
        // recycled holder keeps the previous visibility and listener.
        switch (item.getMoretype()) {
            case 1:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getId());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                    }
                });
                break;
            case 2:
                llTimeUpdate.setVisibility(View.VISIBLE);
                tvTimeMore.setVisibility(View.GONE);
                llTimeUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);

                                break;
                        }

                    }
                });
                break;
            case 6:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        View viewThree = helper.getView(R.id.viewThree);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvMore = helper.getView(R.id.tvMore);
        RecyclerView recyclerviewClass = helper.getView(R.id.recyclerviewClass);
        recyclerViewUser = helper.getView(R.id.recyclerView_user);
        LinearLayout llUpdate = (LinearLayout) helper.getView(R.id.llUpdate);
        // For the timed-class header, moretype 2 shows `llUpdate` as a refresh control and hides
        // `tvMore`; every other listed value shows `tvMore`. An unlisted value leaves both views
        // as they were.
        switch (item.getMoretype()) {
            case 1:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getId());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                    }
                });
                break;
            case 2:
                llUpdate.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                llUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }

                    }
                });
                break;
            case 6:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        View viewFour = helper.getView(R.id.viewFour);
        RelativeLayout rlTitle = helper.getView(R.id.rlTitle);
        LinearLayout llMore = helper.getView(R.id.llMore);
        LinearLayout llAdv = helper.getView(R.id.ll_adv);
        ConvenientBanner convenientBannerAdv = helper.getView(R.id.convenient_banner);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivMore = helper.getView(R.id.ivMore);
        TextView tvUpdateMore = helper.getView(R.id.tvUpdateMore);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        RelativeLayout rlLiveClass = helper.getView(R.id.rlLiveClass);
        // Resets state that some section types change: type 23 hides `rlTitle`, and the ad block
        // may show `llAdv`. Without this reset a recycled holder would carry those changes over.
        rlTitle.setVisibility(View.VISIBLE);
        llAdv.setVisibility(View.GONE);
        ivBg = helper.getView(R.id.ivBg);
        bannerView = helper.getView(R.id.vp_view_pager);

        // `getImage()` must not be null. An empty string hides the icon.
        if (item.getImage().isEmpty()) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), ivIcon, R.drawable.newloginniu);
        }
        // Moretype 2 relabels the row "换一批" and makes it refresh the section in place. All other
        // listed values show "更多" with the right arrow. Type 25 overrides this row again further
        // down.
        switch (item.getMoretype()) {
            case 1:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuanjiMoreNewActivity.class, b);
                                break;
                            case 9:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuboMoreNewActivity.class, b);
                                break;
                            case 10:
                            case 16:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeYinpinMoreNewActivity.class, b);
                                break;
                            // Both daily-sentence types open the history page for the whole
                            // archive, with empty year and month. This requires login.
                            case 23:
                            case 24:
                                if (User.isLogin(context)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("Sentence_skip_id", item.getSentence_skip_id());
                                    bundle1.putString("data_year", "");
                                    bundle1.putString("data_month", "");
                                    PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle1);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 28:
                                homeCallBack.getHomeCallBack(4);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                    }
                });
                break;
            case 2:
                tvUpdateMore.setText("换一批");
                ivMore.setImageResource(R.mipmap.icon_red_ing);
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                // Unlike the other headers' fallback, this one passes the
                                // moreparam id as "id" instead of the section id.
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                    }
                });
                break;
            case 6:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        View viewFive = helper.getView(R.id.viewFive);
        convenientBanner = helper.getView(R.id.convenientBanner);
        View viewSix = helper.getView(R.id.viewSix);
        LinearLayout llRecord0 = helper.getView(R.id.ll_record_0);
        LinearLayout llRecord1 = helper.getView(R.id.ll_record_1);
        LinearLayout llSchool = helper.getView(R.id.ll_school);
        LinearLayout llSchools = helper.getView(R.id.ll_schools);
        RecyclerView recyclerViewRecord = helper.getView(R.id.recyclerView_record);
        TextView tvRecordNum = helper.getView(R.id.tv_record_num);
        TextView tvMeRecord = helper.getView(R.id.tv_me_record);
        TextView tvSchoolName = helper.getView(R.id.tv_school_name);
        TextView tvStudentSpeciality = helper.getView(R.id.tv_student_speciality);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvExaminationContent = helper.getView(R.id.tv_examination_content);
        TextView tvExaminationDetail = helper.getView(R.id.tv_examination_detail);
        View viewSeven = helper.getView(R.id.viewSeven);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvText = helper.getView(R.id.tv_text);

        //我要报名
        tvMeRecord.setOnClickListener((View v) -> {
            // Sign-up, both school rows and the detail link all require login, and read
            // `postgraduate_param` at click time. Sign-up and the school rows open `getLink()`,
            // and the detail text opens `getAdvertisement_link()`.
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        llSchool.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        llSchools.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        tvExaminationDetail.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getAdvertisement_link());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });

        // Section type selects the block and its content. Unlisted types hide every content block;
        // the ad block is still handled below.
        switch (item.getType()) {
            case 4: {
                //文字导航
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                tvZiXun.setText(item.getName());
                // Each entry is copied into a `TextBean` for the marquee. `param` is always copied
                // from `bean.getParam()`. `postgraduate_param` and `punchclassparam` are set only
                // when their link or url is non-null. `practice_param` is always set, with "" for
                // a missing `subject_id` or link.
                ArrayList<TextBean> list = new ArrayList<>();
                for (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean : item.getList()) {
                    TextBean textBean = new TextBean();
                    textBean.setName(bean.getName());
                    textBean.setId(bean.getId());
                    textBean.setType(bean.getType());
                    textBean.setDumptype(bean.getDumptype());
                    textBean.setIntroduction(bean.getIntroduction());
                    textBean.setImage(bean.getImage());
                    textBean.setUrl(bean.getUrl());
                    TextBean.ParamBean paramBean = new TextBean.ParamBean();
                    paramBean.setParamid(bean.getParam().getParamid());
                    textBean.setParam(paramBean);
                    textBean.setSentenceparam(bean.getSentenceparam());
                    TextBean.PracticeParamBean practiceParamBean = new TextBean.PracticeParamBean();
                    TextBean.PunchclassparamBean punchclassparamBean = new TextBean.PunchclassparamBean();
                    TextBean.PostGraduateParamBean postGraduateParamBean = new TextBean.PostGraduateParamBean();
                    if (bean.getPostgraduate_param() != null && bean.getPostgraduate_param().getLink() != null) {
                        postGraduateParamBean.setLink(bean.getPostgraduate_param().getLink());
                        textBean.setPostgraduate_param(postGraduateParamBean);
                    }

                    if (bean.getPunchclassparam() != null && bean.getPunchclassparam().getUrl() != null) {
                        punchclassparamBean.setUrl(bean.getPunchclassparam().getUrl());
                        textBean.setPunchclassparam(punchclassparamBean);
                    }
                    if (bean.getPractice_param() != null && bean.getPractice_param().getSubject_id() != null) {
                        practiceParamBean.setSubject_id(bean.getPractice_param().getSubject_id());
                        if (bean.getPractice_param().getLink() != null) {
                            practiceParamBean.setLink(bean.getPractice_param().getLink());
                        } else {
                            practiceParamBean.setLink("");
                        }
                        textBean.setPractice_param(practiceParamBean);
                    } else {
                        practiceParamBean.setSubject_id("");
                        if (bean.getPractice_param() != null && bean.getPractice_param().getLink() != null) {
                            practiceParamBean.setLink(bean.getPractice_param().getLink());
                        } else {
                            practiceParamBean.setLink("");
                        }
                        textBean.setPractice_param(practiceParamBean);
                    }
                    list.add(textBean);
                }

                // The marquee scrolls only when there are at least two entries. An empty list sets
                // no adapter, so the view keeps whatever it had.
                if (list.size() > 0) {
                    marqueeViewAdapter = new MarqueeViewNewAdapter(list, context);
                    if (list.size() > 1) {
                        xMarqueeView.setAdapter(marqueeViewAdapter, true);
                    } else {
                        xMarqueeView.setAdapter(marqueeViewAdapter, false);
                    }
                }
                break;
            }
            case 5:
                //精品课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                gridLayoutManager = new MyGridLayoutManager(context, 2);
                gridLayoutManager.setScrollEnabled(false);//禁止滚动
                recyclerview.setLayoutManager(gridLayoutManager);
                homeJingpinClassAdapter = new HomeJingpinClassAdapter(context);
                recyclerview.setAdapter(homeJingpinClassAdapter);
                homeJingpinClassAdapter.setNewData(item.getList());
                homeJingpinClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getId());
                        bundle.putString("image", item.getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });

                break;
            case 6:
                //直播课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
                rlLiveClass.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Side-page peek width for the live-class banner: 300 on a landscape pad, 130 on a
                // portrait pad, 60 on phones.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        bannerView.setShowLeftAndRightPage(300);
                    } else {
                        bannerView.setShowLeftAndRightPage(130);
                    }
                } else {
                    bannerView.setShowLeftAndRightPage(60);
                }
                if (item.getList().size() > 0) {
                    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> lists = new ArrayList<>();
                    for (int i = 0; i < item.getList().size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean.setImage(item.getList().get(i).getImage());
                        bean.setStatus(item.getList().get(i).getStatus());
                        bean.setName(item.getList().get(i).getName());
                        bean.setKktime(item.getList().get(i).getKktime());
                        bean.setClosetime(item.getList().get(i).getClosetime());
                        bean.setId(item.getList().get(i).getId());
                        lists.add(bean);
                    }
                    // Looping is on only with two or more entries. Either way the first entry is
                    // centred, and its image, blurred, becomes the background.
                    if (lists.size() > 1) {
                        bannerView.setEntries(getImageBannerEntries(lists), true);
                        bannerView.selectCenterPage(0);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.app_logo);
                        RequestOptions myOptionsTo = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                        Glide.with(context).load(lists.get(0).getImage()).apply(myOptionsTo).into(ivBg);
                    } else {
                        bannerView.setEntries(getImageBannerEntries(lists), false);
                        bannerView.selectCenterPage(0);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.app_logo);
                        RequestOptions myOptionsTo = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                        Glide.with(context).load(lists.get(0).getImage()).apply(myOptionsTo).into(ivBg);
                    }

                    listBeen.addAll(lists);
                    bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
                        @Override
                        public void onPageClick(BannerEntry entry, int position) {
                            // Rapid repeat taps are ignored before the live room is checked.
                            if (ToastUtil.isFastClickOne()) {
                                return;
                            }
                            checkliveroom(lists.get(position).getId());
                        }
                    });
                }
                break;
            case 7:
                //打卡课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                homeImageAdapter = new HomeImageAdapter(context);
                recyclerview.setAdapter(homeImageAdapter);
                homeImageAdapter.setNewData(item.getList());
                homeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("did", item.getId());
                        intent.putExtra("image", item.getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });
                break;
            case 8: {
                //专辑
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> contentLists = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list1 = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list2 = new ArrayList<>();
                // Resourcetype "1" is sorted as audio into `list2`, and every other value goes to
                // `list1`. `contentLists` always holds the `list1` entries before the `list2`
                // entries.
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("1".equals(item.getList().get(i).getResourcetype())) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        //音频
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setId(item.getList().get(i).getId());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list2.add(bean2);
                    } else {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setId(item.getList().get(i).getId());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list1.add(bean2);

                    }
                }
                if (list1.size() > 0) {
                    for (int i = 0; i < list1.size(); i++) {
                        // With an odd count of non-audio albums, the first one becomes item type 0
                        // and fills a whole row, and the rest become type 1 in pairs. Example:
                        // five albums give one full row and then two rows of two. With an even
                        // count, all of them are type 1.
                        if (list1.size() % 2 != 0) {
                            if (i == 0) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                bean2.setItemType(0);
                                bean2.setImage(list1.get(i).getImage());
                                bean2.setId(list1.get(i).getId());
                                bean2.setName(list1.get(i).getName());
                                bean2.setPlaynum(list1.get(i).getPlaynum());
                                bean2.setIsbuy(list1.get(i).getIsbuy());
                                bean2.setIsvip(list1.get(i).getIsvip());
                                bean2.setType(list1.get(i).getType());
                                bean2.setIsupdate(list1.get(i).getIsupdate());
                                bean2.setVipimage(list1.get(i).getVipimage());
                                bean2.setResourcetype(list1.get(i).getResourcetype());
                                contentLists.add(bean2);
                            } else {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                bean2.setItemType(1);
                                bean2.setImage(list1.get(i).getImage());
                                bean2.setId(list1.get(i).getId());
                                bean2.setName(list1.get(i).getName());
                                bean2.setPlaynum(list1.get(i).getPlaynum());
                                bean2.setIsbuy(list1.get(i).getIsbuy());
                                bean2.setType(list1.get(i).getType());
                                bean2.setIsupdate(list1.get(i).getIsupdate());
                                bean2.setIsvip(list1.get(i).getIsvip());
                                bean2.setVipimage(list1.get(i).getVipimage());
                                bean2.setResourcetype(list1.get(i).getResourcetype());
                                contentLists.add(bean2);

                            }
                        } else {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            bean2.setItemType(1);
                            bean2.setImage(list1.get(i).getImage());
                            bean2.setId(list1.get(i).getId());
                            bean2.setName(list1.get(i).getName());
                            bean2.setPlaynum(list1.get(i).getPlaynum());
                            bean2.setIsbuy(list1.get(i).getIsbuy());
                            bean2.setType(list1.get(i).getType());
                            bean2.setIsupdate(list1.get(i).getIsupdate());
                            bean2.setIsvip(list1.get(i).getIsvip());
                            bean2.setVipimage(list1.get(i).getVipimage());
                            bean2.setResourcetype(list1.get(i).getResourcetype());
                            contentLists.add(bean2);

                        }

                    }
                }
                if (list2.size() > 0) {
                    for (int i = 0; i < list2.size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(2);
                        bean2.setImage(list2.get(i).getImage());
                        bean2.setName(list2.get(i).getName());
                        bean2.setId(list2.get(i).getId());
                        bean2.setPlaynum(list2.get(i).getPlaynum());
                        bean2.setIsbuy(list2.get(i).getIsbuy());
                        bean2.setType(list2.get(i).getType());
                        bean2.setIsvip(list2.get(i).getIsvip());
                        bean2.setIsupdate(list2.get(i).getIsupdate());
                        bean2.setVipimage(list2.get(i).getVipimage());
                        bean2.setResourcetype(list2.get(i).getResourcetype());
                        contentLists.add(bean2);
                    }
                }
                LogUtil.e("contentLists:", contentLists.size() + "");
                // The span totals vary with the device. Pad landscape uses 10 with 10/5/2, so
                // audio tiles fit five per row. Pad portrait uses 8 with 8/4/2, four per row.
                // Phone uses 6 with 6/3/2, three per row.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                        gridLayoutManager = new MyGridLayoutManager(context, 10);
                        recyclerview.setAdapter(homeFmJobAdapter);
                        recyclerview.setLayoutManager(gridLayoutManager);
                        homeFmJobAdapter.notifyDataSetChanged();
                        // The span sizes only line up if `contentLists` is the same list the
                        // adapter was built with, because positions index into it directly. Phone:
                        // total 6, type 0 takes 6 (full row), type 1 takes 3 (two per row),
                        // anything else takes 2 (three audio tiles per row).
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                int type = contentLists.get(position).getItemType();
                                switch (type) {
                                    case 0:
                                        return 10;
                                    case 1:
                                        return 5;
                                }
                                return 2;
                            }
                        });
                    } else {
                        homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                        gridLayoutManager = new MyGridLayoutManager(context, 8);
                        recyclerview.setAdapter(homeFmJobAdapter);
                        recyclerview.setLayoutManager(gridLayoutManager);
                        homeFmJobAdapter.notifyDataSetChanged();
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                int type = contentLists.get(position).getItemType();
                                switch (type) {
                                    case 0:
                                        return 8;
                                    case 1:
                                        return 4;
                                }
                                return 2;
                            }
                        });
                    }
                } else {
                    homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                    gridLayoutManager = new MyGridLayoutManager(context, 6);
                    recyclerview.setAdapter(homeFmJobAdapter);
                    recyclerview.setLayoutManager(gridLayoutManager);
                    homeFmJobAdapter.notifyDataSetChanged();
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int type = contentLists.get(position).getItemType();
                            switch (type) {
                                case 0:
                                    return 6;
                                case 1:
                                    return 3;
                            }
                            return 2;
                        }
                    });
                }
                homeFmJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });
                break;
            }
            case 9:
                //主播
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                homeTeacherAdapter = new HomeTeacherAdapter(context);
                recyclerview.setAdapter(homeTeacherAdapter);
                homeTeacherAdapter.setNewData(item.getList());
                homeTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("zhuboid", entity.getId());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                    }
                });
                homeTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            switch (view.getId()) {
                                case R.id.guanzhu:
                                    onGuanZhu(entity.getId());
                                    break;
                                case R.id.isFollow:
                                    UnGuanZhu(entity.getId());
                                    break;
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });

                break;
            case 10: {
                //音频
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("2".equals(item.getList().get(i).getResourcetype())) {
                        //视频
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(0);
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setFileinfo(item.getList().get(i).getFileinfo());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setPlaytime(item.getList().get(i).getPlaytime());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list.add(bean2);

                    } else {
                        //音频
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(1);
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setFileinfo(item.getList().get(i).getFileinfo());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setPlaytime(item.getList().get(i).getPlaytime());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list.add(bean2);
                    }
                }


                homeVideoAudioAdapter = new HomeVideoAudioAdapter(context, list);
                recyclerview.setAdapter(homeVideoAudioAdapter);
                homeVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // An entry without file info shows a toast instead of opening a player.
                        // The first file's audio key is passed on.
                        if (item.getFileinfo().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", item.getFileinfo().get(0).getAudiokey());
                            // Before the audio page opens, the music service's player is stopped
                            // if both it and its helper exist. Otherwise the static video view is
                            // destroyed before the video page opens.
                            if ("1".equals(item.getResourcetype())) {
                                //音频
                                if (MusicServer.musicUtil != null) {
                                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }
                                }
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                            } else {
                                //视频
                                if (FmVideoMainActivity.videoView != null) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                            }
                        } else {
                            ToastUtil.showShort(context, "音频无法播放");
                        }
                    }
                });
                break;
            }
            case 11:
                //精选课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeJingXuanNewClassAdapter = new HomeJingXuanNewClassAdapter(context);
                recyclerview.setAdapter(homeJingXuanNewClassAdapter);
                homeJingXuanNewClassAdapter.setNewData(item.getList());
                homeJingXuanNewClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getId());
                        bundle.putString("image", item.getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });

                break;
            case 12:
                //资料宝
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeZiliaoBaoAdapter = new HomeZiliaoBaoAdapter(context);
                recyclerview.setAdapter(homeZiliaoBaoAdapter);
                homeZiliaoBaoAdapter.setNewData(item.getList());
                homeZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("did", item.getId());
                        intent.putExtra("image", item.getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });

                break;
            case 13:
                //单词书
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeDanCiListAdapter = new HomeDanCiListAdapter(context);
                homeDanCiListAdapter.setIsFrist(true);
                recyclerview.setAdapter(homeDanCiListAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeDanCiListAdapter.setNewData(item.getList());
                // Holds a reference to the last bound word-book list, not a copy.
                danciList = item.getList();
                homeDanCiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            checkworkbook(item.getId(), item.getType(), item.getBuy(), item.getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });

                break;
            case 14:
                //题库
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeTiLuListAdapter = new HomeTiLuListAdapter(context);
                recyclerview.setAdapter(homeTiLuListAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeTiLuListAdapter.setNewData(item.getList());
                homeTiLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("kid", item.getId());
                            bundle.putString("title", item.getName());
                            bundle.putString("youxiaoqi", item.getGoldlimittime());
                            bundle.putString("goldneed", item.getGoldnum());
                            bundle.putInt("isdo", 0);
                            bundle.putInt("tag", 1);
                            // The test is marked "0" only when `viplook`, `limi` and `free` are
                            // all 0. Any non-zero flag gives "1".
                            if (item.getViplook() == 0 && item.getLimi() == 0 && item.getFree() == 0) {
                                bundle.putString("isfree", "0");
                            } else {
                                bundle.putString("isfree", "1");
                            }
                            // The chosen question-bank id is stored on the application before the
                            // paper page opens.
                            RendaVanApplication.shuatitimuid = item.getId();
                            // `SpUtil.isFirstPage()` decides between the first-time paper page and
                            // the regular one.
                            if (SpUtil.isFirstPage()) {
                                PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });

                break;
            case 15:
                //推荐横栏播放器
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeTuiJianHengAdapter = new HomeTuiJianHengAdapter(context);
                recyclerview.setAdapter(homeTuiJianHengAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeTuiJianHengAdapter.setNewData(item.getList());
                homeTuiJianHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });

                break;
            case 16:
                //推荐竖栏播放器
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeFmTuiJianLeiBiaoYinPinAdapter = new HomeFmTuiJianLeiBiaoYinPinAdapter(context);
                recyclerview.setAdapter(homeFmTuiJianLeiBiaoYinPinAdapter);
                homeFmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getList());
                homeFmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // This path reads `getFileinfo().get(0)` with no size check, so it needs
                        // at least one file per entry. An empty list throws here.
                        bundle.putString("key", item.getFileinfo().get(0).getAudiokey());
                        bundle.putString("data", "");
                        if ("1".equals(item.getResourcetype())) {
                            //音频
                            if (MusicServer.musicUtil != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                        } else {
                            //视频
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                        }

                    }
                });

                break;
            case 17:
                //工具导航
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeToolsAdapter = new HomeToolsAdapter(context);
                recyclerview.setAdapter(homeToolsAdapter);
                homeToolsAdapter.setNewData(item.getList());
                homeToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // Tool entries dispatch on their own type, not the section's. Almost every
                        // path ends by recording the tap with `setIndexRecommendToollistBrowse`.
                        // The exception is a rapid repeat tap on a live room, which returns early.
                        switch (item.getType()) {
                            case 1://收藏内页
                                homeCallBack.getHomeCallBack(0);
                                break;
                            case 2://课链接
                                homeCallBack.getHomeCallBack(2);
                                break;
                            case 3://播放历史
                                homeCallBack.getHomeCallBack(1);
                                break;
                            case 4://课导航
                                bundle = new Bundle();
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("name", item.getName());
                                switch (item.getAssigntype()) {
                                    case 1:
                                        PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                        break;
                                    case 2:
                                        PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);
                                        break;
                                    case 3:
                                        PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                        break;
                                    case 4:
                                        PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, bundle);
                                        break;
                                    case 6:
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                        break;
                                }
                                break;
                            case 5://内页分类
                                switch (item.getContenttype()) {
                                    case 8:
                                    case 15:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        bundle.putString("type", "0");
                                        PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle);
                                        break;
                                    case 9:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                        setIndexRecommendToollistBrowse(item.getId());
                                        // Returns after recording, so this tap is recorded once
                                        // rather than again at the end of the handler.
                                        return;
                                    case 10:
                                    case 16:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                        break;
                                    default:
                                        bundle.putString("id", item.getParam().getParamid());
                                        bundle.putString("name", item.getName());
                                        bundle.putInt("type", item.getContenttype());
                                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                        setIndexRecommendToollistBrowse(item.getId());
                                        return;

                                }
                                break;
                            case 45:
                                bundle.putInt("tabPostion", 4);
                                PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                                break;
                            case 46:
                                bundle.putInt("tabPostion", 1);
                                PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                                break;
                            case 7://录播单课
                                bundle.putString("title", item.getName());
                                bundle.putString("courseId", item.getParam().getParamid());
                                bundle.putString("image", item.getImage());
                                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                break;
                            case 8://精品课单课
                                Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getParam().getParamid());
                                bundle.putString("title", item.getName());
                                bundle.putString("courseId", item.getParam().getParamid());
                                bundle.putString("image", item.getImage());
                                intent.putExtras(bundle);
                                intent.putExtra("isVlmsOnline", false);
                                context.startActivity(intent);
                                break;
                            case 9://直播间
                                // A rapid repeat tap returns before the live room check and is not
                                // recorded as browsed.
                                if (ToastUtil.isFastClickOne()) {
                                    return;
                                }
                                checkliveroom(item.getParam().getParamid());
                                break;
                            case 10:
                                if (User.isLogin(context)) {
                                    bundle.putString("type", item.getParam().getParamid());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 11://打卡课
                                Intent intent1 = new Intent(context, PackegListActivity.class);
                                intent1.putExtra("name", item.getName());
                                intent1.putExtra("did", item.getParam().getParamid());
                                intent1.putExtra("image", item.getImage());
                                intent1.putExtra("package", "0");
                                context.startActivity(intent1);
                                break;
                            case 12://专辑套装
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                                break;
                            case 13://主播套装
                                bundle.putString("zhuboid", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                                break;
                            case 14:
                                bundle.putString(MoreBlockListActivity.ID_KEY, item.getParam().getParamid());
                                bundle.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                bundle.putString("titleshoworhide", "1");
                                bundle.putString("status", "-1");
                                bundle.putString("code", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                                break;
                            case 15:
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                                break;
                            case 16://题库套装
                                Intent intent2 = new Intent(context, TiKuActivity.class);
                                intent2.putExtra("name", item.getName());
                                intent2.putExtra("id", item.getParam().getParamid());
                                context.startActivity(intent2);
                                break;
                            case 17:
                            case 37:
                                bundle.putString("lantype", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle);
                                break;
                            case 18://单词本单词跳转
                                Intent intent3 = new Intent(context, WordAddBookActivity.class);
                                intent3.putExtra("tanchubiaoshi", "11110");
                                intent3.putExtra("languageId", item.getParam().getParamid());
                                context.startActivity(intent3);
                                break;
                            case 19://资讯跳转
                                Intent intent4 = new Intent(context, WebContentActivity.class);
                                intent4.putExtra("title", "资讯内页");
                                intent4.putExtra("URL", item.getParam().getParamid());
                                context.startActivity(intent4);
                                break;
                            case 20:
                                if (User.isLogin(context)) {
                                    bundle.putString("kid", item.getParam().getParamid());
                                    bundle.putString("title", item.getTkparam().getName());
                                    bundle.putString("youxiaoqi", item.getTkparam().getGoldlimittime());
                                    bundle.putString("goldneed", item.getTkparam().getGoldnum());
                                    bundle.putInt("isdolx", 0);
                                    bundle.putInt("tag", 1);
                                    if (item.getTkparam().getViplook() == 0 && item.getTkparam().getLimi() == 0 && item.getTkparam().getFree() == 0) {
                                        bundle.putString("isfree", "0");
                                    } else {
                                        bundle.putString("isfree", "1");
                                    }
                                    RendaVanApplication.shuatitimuid = item.getParam().getParamid();
                                    if (SpUtil.isFirstPage()) {
                                        PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                    }
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 21://单独跳转单词
                                if (User.isLogin(context)) {
                                    checkworkbook(item.getParam().getParamid(), item.getWordparam().getType(), item.getWordparam().getBuy(), item.getWordparam().getGoldnum());
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 39:// 每日金句
                                if (User.isLogin(context)) {
                                    bundle.putInt("type_view", 1);
                                    bundle.putString("word_id", item.getSentenceparam());
                                    bundle.putString("Sentence_skip_id", "");
                                    PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }

                                break;
                            case 22://套餐跳转
                                if (User.isLogin(context)) {
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 25://文章内页
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                                break;
                            case 26://话题内页
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("tagId", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                                break;
                            case 27://专栏详情
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                                break;
                            case 28://推荐更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                                break;
                            case 29://精选更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                                break;
                            case 30://话题更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                                break;
                            case 31://专栏更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                                break;
                            case 32://找老师
                                PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                break;
                            case 33://内页分类
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                break;
                            case 34://打卡课
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPunchclassparam().getUrl());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 35://练习
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPractice_param().getLink());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 36:
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 44://研究生
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPostgraduate_param().getLink());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 41:
                                PostSystemCourseOrderBuy(item.getParam().getParamid(), item.getName(), item.getImage());
                                break;
                            case 42://跳转小程序
                                IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                                req1.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                req1.path = "";
                                // Type 0 launches the mini program's release build. An empty path
                                // opens its default page.
                                req1.miniprogramType = 0;
                                wxApi.sendReq(req1);
                                break;
                            case 43://邀请好友
                                PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                break;
                        }
                        // Records the tap for every type that reaches the end of the switch,
                        // including unlisted types that open nothing.
                        setIndexRecommendToollistBrowse(item.getId());

                    }
                });

                break;
            case 18:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.VISIBLE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                tvTitle.setText(item.getName());
                homeEndClassAdapter = new HomeQianggouClassAdapter(context, 2);
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewClass.setLayoutManager(ms);
                recyclerviewClass.setAdapter(homeEndClassAdapter);
                homeEndClassAdapter.setNewData(item.getList());
                homeEndClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Contenttype 1 opens the recorded course before any expiry check. For
                        // other types, `getEndtime()` is read as decimal seconds and scaled by
                        // 1000 to compare with the millisecond clock. A non-numeric or null end
                        // time makes `Long.parseLong` throw.
                        if (1 == item.getContenttype()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getName());
                            bundle.putString("courseId", item.getId());
                            bundle.putString("image", item.getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                        } else if (System.currentTimeMillis() > Long.parseLong(item.getEndtime()) * ((long) (1000))) {
                            DialogTimeOk dialogTimeOk = new DialogTimeOk(context);
                            dialogTimeOk.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOk.show();
                        } else {
                            switch (item.getContenttype()) {
                                case 1: {
                                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    context.startActivity(intent);
                                    break;
                                }
                                case 2: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                    break;
                                }
                                case 3:
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item.getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    break;
                                case 5: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", SpUtil.getLanguageId());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    break;
                                }

                            }
                        }

                    }
                });
                // An empty class list hides the row. The user marquee is shown only when
                // `promotionareamessagelist` has entries.
                if (item.getList().size() > 0) {
                    recyclerviewClass.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewClass.setVisibility(View.GONE);
                }
                if (item.getPromotionareamessagelist().size() > 0) {
                    recyclerViewUser.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewUser.setVisibility(View.GONE);
                }
                // Auto-scroll is stopped before the adapter and layout manager are replaced, and
                // restarted only after they are set.
                recyclerViewUser.stop();
                recyAdapter = new RecyAdapter(context, item.getPromotionareamessagelist());
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewUser.setLayoutManager(linearLayoutManager);
                recyclerViewUser.setAdapter(recyAdapter);
                recyclerViewUser.setHasFixedSize(true);
                recyclerViewUser.start();
                break;
            case 19:
                //特惠专区
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                homeEndClassAdapter = new HomeQianggouClassAdapter(context, 2);
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewTimeClass.setLayoutManager(ms);
                recyclerviewTimeClass.setAdapter(homeEndClassAdapter);
                homeEndClassAdapter.setNewData(item.getList());
                homeEndClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        long startTime = Long.parseLong(item.getStarttime());
                        // Any tap on an expired entry only shows `DialogTimeOk`. Example: end time
                        // 1700000000 seconds counts as expired once the clock passes 1700000000000
                        // ms. `getStarttime()` is parsed first, so it must also be a decimal
                        // string.
                        if (System.currentTimeMillis() > Long.parseLong(item.getEndtime()) * ((long) (1000))) {
                            DialogTimeOk dialogTimeOk = new DialogTimeOk(context);
                            dialogTimeOk.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOk.show();
                        } else {
                            switch (item.getContenttype()) {
                                case 1: {
                                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    context.startActivity(intent);
                                    break;
                                }
                                case 2: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                    break;
                                }
                                case 3:
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item.getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    break;
                                case 5: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", SpUtil.getLanguageId());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    break;
                                }
                                case 6:
                                    PostSystemCourseOrderBuy(item.getId(), item.getName(), item.getImage());
                                    break;

                            }
                        }

                    }
                });
                if (item.getList().size() > 0) {
                    recyclerviewTimeClass.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewTimeClass.setVisibility(View.GONE);
                }
                if (item.getPromotionareamessagelist().size() > 0) {
                    recyclerViewUser.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewUser.setVisibility(View.GONE);
                }
                recyclerViewUser.stop();
                recyAdapter = new RecyAdapter(context, item.getPromotionareamessagelist());
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewUser.setLayoutManager(linearLayoutManager);
                recyclerViewUser.setAdapter(recyAdapter);
                recyclerViewUser.setHasFixedSize(true);
                recyclerViewUser.start();
                break;
            case 20:
                //海报
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeHaibaoAdapter = new HomeHaibaoAdapter(context);
                recyclerview.setAdapter(homeHaibaoAdapter);
                homeHaibaoAdapter.setNewData(item.getList());
                homeHaibaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;
            case 21:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homePunchClassAdapter = new HomePunchClassAdapter(context);
                recyclerview.setAdapter(homePunchClassAdapter);
                homePunchClassAdapter.setNewData(item.getList());
                homePunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });

                break;
            case 22:
                //书籍
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeBooksAdapter = new HomeBooksAdapter(context);
                recyclerview.setAdapter(homeBooksAdapter);
                homeBooksAdapter.setNewData(item.getList());
                homeBooksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;
            // Daily sentence: the whole section, title bar included, is hidden when the list is
            // null or empty, or when the first entry has a null or empty id.
            case 23: {
                //每日一句
                if (item.getList() == null || item.getList().size() <= 0) {
                    viewOne.setVisibility(View.GONE);
                    viewSix.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.GONE);
                    viewThree.setVisibility(View.GONE);
                    viewSeven.setVisibility(View.GONE);
                    viewFour.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    rlLiveClass.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    break;
                }
                if (item.getList().get(0).getId() == null || "".equals(item.getList().get(0).getId())) {
                    viewOne.setVisibility(View.GONE);
                    viewSix.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.GONE);
                    viewThree.setVisibility(View.GONE);
                    viewFour.setVisibility(View.GONE);
                    viewSeven.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    rlLiveClass.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    break;
                }
                viewOne.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());

                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                HomeDayOneWordsAdapter oneWordsAdapter = new HomeDayOneWordsAdapter(context);
                recyclerview.setAdapter(oneWordsAdapter);
                oneWordsAdapter.setNewData(item.getList());
                oneWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                oneWordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item1 = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // `item1` is the tapped sentence. `item` is still the enclosing section
                        // and supplies `Sentence_skip_id`.
                        if (view.getId() == R.id.iv_image
                                || view.getId() == R.id.rrlayout
                        ) {
                            // Playback is stopped and "stopPlay" is posted before leaving for the
                            // detail page, whether or not the user is logged in.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                EventBus.getDefault().post("stopPlay");
                            }

                            if (User.isLogin(context)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", item1.getId());
                                bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                                PassagewayHandler.jumpActivity(context, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }

                        } else if (view.getId() == R.id.iv_speed || view.getId() == R.id.tv_speed) {
                            //播放音频
                            if (mediaPlayer != null) {
                                // Both speed buttons act as toggles on the shared player. A tap
                                // while anything is playing stops it and posts "stopPlay" on the
                                // EventBus. A tap while idle starts this entry's clip. When
                                // `mediaPlayer` is null the taps do nothing.
                                if (mediaPlayer.isPlaying()) {
                                    //如果正在播放
                                    mediaPlayer.stop();
                                    EventBus.getDefault().post("stopPlay");
                                } else {
                                    // A `MediaPlayer` accepts `setDataSource` only in the idle
                                    // state, so it is reset first. This also covers a player that
                                    // was stopped or had finished the last clip.
                                    try {
                                        //设置参数
                                        mediaPlayer.reset();
                                        String url = item1.getAudio_url();
                                        // Only spaces are percent-encoded before the URL is used,
                                        // for example "a b.mp3" becomes "a%20b.mp3". Other
                                        // reserved characters pass through unchanged.
                                        String ms = url.replace(" ", "%20");
                                        mediaPlayer.setDataSource(ms);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        // `PlaybackParams` exists only from API 23 (M). On older
                                        // devices both buttons play at the default speed.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(1.0f);
                                            mediaPlayer.setPlaybackParams(params);
                                        }
                                        //准备
                                        mediaPlayer.prepareAsync();
                                        //播放
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });

                                        // The adapter is told normal-speed playback started (1, 1)
                                        // right after `prepareAsync` is issued. It is told
                                        // playback ended (1, 2) in the completion listener.
                                        // Playback itself starts in the prepared callback.
                                        oneWordsAdapter.setIsPlayint(1, 1);
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                oneWordsAdapter.setIsPlayint(1, 2);
                                            }
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        } else if (view.getId() == R.id.iv_slow || view.getId() == R.id.tv_slow) {
                            // slow playback at 0.75x
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    //如果正在播放
                                    mediaPlayer.stop();
                                    EventBus.getDefault().post("stopPlay");
                                } else {
                                    try {
                                        //设置参数
                                        mediaPlayer.reset();
                                        String url = item1.getAudio_url();
                                        String ms = url.replace(" ", "%20");
                                        mediaPlayer.setDataSource(ms);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Same sequence as the normal-speed button, but at
                                            // 0.75x speed.
                                            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(0.75f);
                                            mediaPlayer.setPlaybackParams(params);
                                        }
                                        //准备
                                        mediaPlayer.prepareAsync();
                                        //播放
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        // The slow button reports to the adapter with key 2, so it
                                        // and the normal-speed button track their playing state
                                        // separately.
                                        oneWordsAdapter.setIsPlayint(2, 1);
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                oneWordsAdapter.setIsPlayint(2, 2);
                                            }
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                });

                break;
            }
            case 24:
                //每日一句专辑
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Album grid columns: 5 on a landscape pad, 4 on a portrait pad, 3 on phones.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        gridLayoutManager = new MyGridLayoutManager(context, 5);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    } else {
                        gridLayoutManager = new MyGridLayoutManager(context, 4);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    }
                } else {
                    gridLayoutManager = new MyGridLayoutManager(context, 3);
                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                }
                recyclerview.setLayoutManager(gridLayoutManager);
                oneWordsAlbumAdapter = new HomeDayOneWordsAlbumAdapter(context);
                recyclerview.setAdapter(oneWordsAlbumAdapter);
                oneWordsAlbumAdapter.setNewData(item.getList());
                oneWordsAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item1 = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                            bundle.putString("data_year", item1.getYear());
                            bundle.putString("data_month", item1.getMonth());
                            PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            case 25:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Set after the moretype switch, so for this type the row always reads "查看所有大学"
                // and opens the all-schools page, whatever the moretype.
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("查看所有大学");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PassagewayHandler.jumpActivity(context, HomeSchoolAllActivity.class);
                    }
                });
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                studyAbroadAdapter = new HomeStudyAbroadAdapter(context);
                recyclerview.setAdapter(studyAbroadAdapter);
                studyAbroadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_image:
                            case R.id.tv_name:
                                Bundle bundle = new Bundle();
                                // The school group comes from the section's `studyabroadlist` at
                                // the tapped position, not from the adapter.
                                bundle.putString("school_type_id", "" + item.getStudyabroadlist().get(position).getId());
                                bundle.putString("name", item.getStudyabroadlist().get(position).getName());
                                PassagewayHandler.jumpActivity(context, HomeSchoolMoreActivity.class, bundle);
                                break;
                        }

                    }
                });
                // The adapter gets the full school list only if at least one group has a non-empty
                // list. Otherwise it stays empty.
                if (item.getStudyabroadlist() != null && item.getStudyabroadlist().size() > 0) {
                    for (int i = 0; i < item.getStudyabroadlist().size(); i++) {
                        if (item.getStudyabroadlist().get(i).getList() != null && item.getStudyabroadlist().get(i).getList().size() > 0) {
                            studyAbroadAdapter.setNewData(item.getStudyabroadlist());
                        }
                    }
                }
                break;
            case 26: {
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewSix.setVisibility(View.VISIBLE);
                // Record 0 shows the sign-up block, and any other value shows the enrolled block.
                if (item.getPostgraduate_param().getRecord() == 0) {
                    llRecord0.setVisibility(View.VISIBLE);
                    llRecord1.setVisibility(View.GONE);
                } else {
                    llRecord0.setVisibility(View.GONE);
                    llRecord1.setVisibility(View.VISIBLE);
                }
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewRecord.setLayoutManager(manager);
                RedImageExAdapter adapter = new RedImageExAdapter(context);
                recyclerViewRecord.setAdapter(adapter);
                adapter.setNewData(item.getPostgraduate_param().getTeacher_portrait());


                String teacherCount = item.getPostgraduate_param().getTeacher_count();
                String teacherText = "已有" + teacherCount + "人找到考研直系学长学姐啦";
                SpannableStringBuilder teacherBuilder = new SpannableStringBuilder(teacherText);
                // Clears the text first because the span text is appended, and a recycled view
                // would otherwise keep the previous text.
                tvRecordNum.setText("");
                // The count follows the two-character prefix, so searching from index 1 finds it.
                // Example: count "12" gives "已有12人…" with the colour span over [2, 4).
                if (teacherText.indexOf(teacherCount) != -1) {
                    teacherBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_EF8649)),
                            teacherText.indexOf(teacherCount, 1), (teacherText.indexOf(teacherCount, 1)) + teacherCount.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvRecordNum.append(teacherBuilder);
                // The student number follows a one-character prefix. Example: 35 gives "有35位…"
                // with the span over [1, 3).
                String studentCountRand = item.getPostgraduate_param().getStudent_rand() + "";
                String studentCountText = "有" + studentCountRand + "位考研直系学长学姐已入驻";
                tvNum.setText("");
                SpannableStringBuilder studentBuild = new SpannableStringBuilder(studentCountText);
                if (studentCountText.indexOf(studentCountRand) != -1) {
                    studentBuild.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_EF8649)),
                            studentCountText.indexOf(studentCountRand, 0), (studentCountText.indexOf(studentCountRand, 0)) + studentCountRand.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvNum.append(studentBuild);
                tvSchoolName.setText(item.getPostgraduate_param().getStudent_school());
                tvStudentSpeciality.setText(item.getPostgraduate_param().getStudent_speciality());


                break;
            }
            case 27:
                //首页公告
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.VISIBLE);
                // A limit of "0" leaves the text and logo untouched, so a recycled holder keeps
                // what it last showed.
                if (!"0".equals(item.getLimit())) {
                    tvText.setText(item.getLimit());
                    GlideUtil.showHead(item.getImage(), ivLogo, R.drawable.fmnologin);
                }

                // `getScoketData` runs on every bind of this section while `isSocket` is false.
                // The flag is public and is not set in `convert`.
                if (!isSocket)
                    getScoketData(viewSeven);

                break;
            case 28:
                //每日精读
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                recyclerview.setLayoutManager(ms);
                readingAdapter = new HomeHomeReadingAdapter(context);
                recyclerview.setAdapter(readingAdapter);
                // A null or empty reading list leaves the new adapter empty. Clicks read the link
                // from the adapter's own data.
                if (item.getReading_content_list() != null && item.getReading_content_list().size() > 0) {
                    readingAdapter.setNewData(item.getReading_content_list());
                }

                readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", readingAdapter.getData().get(position).link);
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            default:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);

                break;
        }
        // Adposition 1 puts the ads in the carousel block (`viewFive`) and hides the inline block.
        // Any other value does the reverse. An empty `adlist` hides both.
        if (item.getAdposition() == 1) {
            //轮播

            llAdv.setVisibility(View.GONE);
            if (item.getAdlist().size() > 0) {
                viewFive.setVisibility(View.VISIBLE);
                adfirstimgheight = item.getAdfirstimgheight();
                adfirstimgwidth = item.getAdfirstimgwidth();
                double SCREEN_WIDTH = 0;
                // In landscape the window height is taken as the banner width, and in portrait the
                // window width.
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    SCREEN_WIDTH = WinHandler.getWinHeight(context);
                } else {
                    SCREEN_WIDTH = WinHandler.getWinWidth(context);
                }
                // Banner height keeps the first ad image's aspect ratio against the chosen width,
                // and both sides go through `dpToPx`. Example: width 1080 with a 750 by 300 image
                // gives 1080 * 300 / 750 = 432. The result is truncated to int.
                double SCREEN_HEIGHT = SCREEN_WIDTH * dpToPx(adfirstimgheight) / dpToPx(adfirstimgwidth);
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) SCREEN_WIDTH, (int) SCREEN_HEIGHT);
                convenientBanner.setLayoutParams(layout);
                setListBanner(item.getAdlist());
            } else {
                viewFive.setVisibility(View.GONE);
            }

        } else {
            viewFive.setVisibility(View.GONE);
            if (item.getAdlist().size() > 0) {
                llAdv.setVisibility(View.VISIBLE);
                adfirstimgheight = item.getAdfirstimgheight();
                adfirstimgwidth = item.getAdfirstimgwidth();
                double SCREEN_WIDTH = 0;
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    SCREEN_WIDTH = WinHandler.getWinHeight(context);
                } else {
                    SCREEN_WIDTH = WinHandler.getWinWidth(context);
                }
                double SCREEN_HEIGHT = SCREEN_WIDTH * dpToPx(adfirstimgheight) / dpToPx(adfirstimgwidth);
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) SCREEN_WIDTH, (int) SCREEN_HEIGHT);
                convenientBannerAdv.setLayoutParams(layout);
                setListBannerAdv(convenientBannerAdv, item.getAdlist());
            } else {
                llAdv.setVisibility(View.GONE);
            }

        }
    }
}
