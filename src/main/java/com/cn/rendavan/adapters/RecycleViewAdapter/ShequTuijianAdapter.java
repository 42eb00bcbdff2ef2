/*
 * Binds a mixed community feed to a RecyclerView. Each entry reports an item type from 0 to 11;
 * the constructor maps each type to a layout, and convert fills that layout from the entry's
 * fields and wires its taps. Most taps either start a detail screen directly or pass an id, a
 * numeric content-type code and the row position to the host through the setCallBack interface, so
 * the host can like, comment, share or open details. The banner row sends ad taps through
 * setListBanner's type switch; some branches first call checkSystemCourseOrderBuy, checkworkbook
 * or checkliveroom, which send a signed, AES-encrypted request and choose the next screen from the
 * reply, and checkliveroom ends in requestLiveStatus, which logs into the PLV live SDK. Audio rows
 * share one MediaPlayer field, quiz rows post answers through setCommunityQuestionAnswer, and the
 * translate button of type 5 rows runs query, which posts its result back through the shared
 * Handler.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmNewActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.shequ.ImageBigAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogQuestion;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.fmutils.DensityUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.views.MyImageSpan;
import com.cn.rendavan.views.VoteView.VoteListener;
import com.cn.rendavan.views.VoteView.VoteView;
import com.cn.rendavan.views.image.NumImageView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.TranslateData;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Several fields below (view_flipper, convenientBanner, voteView, questionAdapter, footView,
 * iamgUrl, dialogApplying) are overwritten by every bind of the matching row type, so at any
 * moment each one refers to the view or object of the most recently bound row of that type.
 * Registered types 4 and 8 have no branch in convert, so their layouts are shown exactly as
 * inflated, with no data bound.
 */
public class ShequTuijianAdapter extends BaseMultiItemQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean,BaseViewHolder> {
    /**
     * Tag passed to PLVCommonLog when the live-room login in requestLiveStatus fails.
     */
    private static final String TAG = "ShequTuijianAdapter";
    Context context;
    /**
     * Assigned by the type 3 branch of convert just before it calls setListBanner, which reads
     * this field rather than taking the banner as a parameter; setListBanner therefore has to run
     * after this assignment in the same bind.
     */
    ConvenientBanner convenientBanner;
    /**
     * Host listener for like, comment, share and detail taps. The click handlers of types 1, 5, 9,
     * 10 and 11 and banner types 1 to 3 call it directly, so setCallBack must be called before the
     * user can tap any of those rows.
     */
    setCallBack setCallBack;
    /**
     * Inflated anew on every bind of types 1 and 5; its click listener is attached right after
     * inflation, so each footer opens the detail screen of the entry it was built for.
     */
    private View footView;
    /**
     * Image URL handed to the share callback of type 1 rows; convert sets it to the row's first
     * photo, or to a fixed cover URL when the row has no photos.
     */
    String iamgUrl="";
    /**
     * Selects the subtitle under the user name in types 1, 5, 9 and 10: 1, the default, shows the
     * language level tag or, when that is empty, the language name; any other value formats
     * getTime(), read as seconds, as a date. Type 11 ignores it and always shows the language.
     */
    int type=1;
    /**
     * Vote widget of the most recently bound type 9 row; because each bind replaces it, that
     * branch copies it into a local before building its listener.
     */
    VoteView voteView;
    /**
     * Option list adapter; a new one is built and attached on every type 9 bind.
     */
    ShequQuestionAdapter questionAdapter;
    private Disposable getTokenDisposable;
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;
    /**
     * Replaced with a new PLVSceneLoginManager on every call to requestLiveStatus.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * Flipper of the most recently bound type 0 row; the flipper's click listener reads
     * getDisplayedChild() from this field at click time.
     */
    ViewFlipper view_flipper;

    /**
     * Only stores the value; rows already on screen keep their subtitle until they are bound
     * again, so set it before data is shown or refresh afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates the single MediaPlayer that the audio lists of types 5 and 11 share and registers
     * one layout per item type. BaseMultiItemQuickAdapter inflates the layout by the type each
     * entry reports, and convert then switches on that same number. context is later cast to
     * Activity for the image viewer and the live room, so it should be an Activity.
     */
    public ShequTuijianAdapter(Context context, List<GetCommunityIndexListBean.DataBean.ListBean> data) {
        super(data);
        this.context=context;
        mediaPlayer = new MediaPlayer();
        shequAudioAdapter=new ShequAudioAdapter(context);
        shequAudioAdapterpc=new ShequAudioAdapter(context);
        // Type 0 is the topic carousel built around a ViewFlipper whose pages are inflated in
        // convert.
        addItemType(0, R.layout.layout_viewflipper);
        addItemType(1, R.layout.item_sq_wenzhang);
        addItemType(2, R.layout.item_fm_home);
        addItemType(3, R.layout.item_shequ_banner);
        addItemType(4, R.layout.item_shequ_jingxuan);
        addItemType(5, R.layout.item_shequ_tuijian);
        // Types 2, 6 and 7 share item_fm_home; convert tells them apart by giving each a different
        // title, title colour, background and inner adapter.
        addItemType(6, R.layout.item_fm_home);
        addItemType(7, R.layout.item_fm_home);
        addItemType(8, R.layout.item_null);
        addItemType(9, R.layout.item_shequ_question);
        addItemType(10, R.layout.item_shequ_wz_pinglun);
        addItemType(11, R.layout.item_shequ_punch_card);
    }

    /**
     * 监听点击传递信息
     */
    public interface  setCallBack {
        /**
         * Like tap: the entry id, a content-type code fixed per row type ("2" for type 1, "4" for
         * type 5, "6" for type 9, "5" for type 10, "7" for type 11), the entry's isLike flag as it
         * was before the tap, and the adapter position read at click time.
         */
        void  setOnClickListenerDz(String id, String type, String isLike, int layoutPosition);
        /**
         * Comment tap: the entry id, a content-type code, the adapter position and the entry's
         * contentid; type 11 passes an empty string in place of the contentid.
         */
        void  setOnClickListenerPl(String id, String type, int layoutPosition, String pid);
        /**
         * Share tap: the entry id, a content-type code and the position, followed by the title,
         * body text, cover image URL and web page URL to share.
         */
        void  setOnClickListenerZf(String id, String type, int layoutPosition,String title,String content,String imageUrl,String url);
        /**
         * Called when the body text of a type 10 comment row is tapped, with the entry id.
         */
        void  setOnClickListenerDongtaiDetial(String id);
        /**
         * Called by banner ads of types 1, 2 and 3, which pass 0, 2 and 1 respectively.
         */
        void  getHomeCallBack(int position);
        /**
         * Called when the body text of a type 5 post is tapped, with the entry id.
         */
        void setOnClickListenerDetial(String id);

        /**
         * Called when the body text of a type 11 check-in row is tapped, with the entry id.
         */
        void setOnClickListenerPunchCardDetial(String id);
    }

    /**
     * 监听点击传递信息
     */
    public void setCallBack(setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    /**
     * Option text of the right answer, found again just before each explanation dialog is shown;
     * when no option is marked right it keeps whatever value it last held, possibly from another
     * row.
     */
    String sort="";

    /**
     * Rebinds a recycled holder completely: most views get their visibility set in both directions
     * so nothing carries over from the entry the holder showed before. The switch keys on the
     * holder's view type, which the base adapter takes from the entry's item type.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 0: {
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.app_logo);
                // Rounds each topic logo with a 10 px corner radius.
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                view_flipper =helper.getView(R.id.view_flipper);
                // Removes the pages of the previous bind; without this a recycled flipper would
                // keep stacking pages from earlier entries.
                view_flipper.removeAllViews();
                // A non-empty list is needed; with exactly one topic a single still page is shown,
                // and with two or more every topic gets a page and flipping starts. The size call
                // runs before the null test that follows it, so the list must not be null here.
                if (item.getTalkrecommendlist().size()>0) {
                    if (item.getTalkrecommendlist()!=null && item.getTalkrecommendlist().size()>1){
                        // Each page shows the topic name and a counter line built as posts then
                        // views, e.g. 12 posts and 300 views give 12篇内容·300次阅读.
                        for (int i = 0; i < item.getTalkrecommendlist().size(); i++) {
                            View viewtaiping = null;
                            viewtaiping = LayoutInflater.from(context).inflate(R.layout.item_shequ_home_huati, null);
                            TextView tvContext=viewtaiping.findViewById(R.id.tvContext);
                            ImageView ivLogo=viewtaiping.findViewById(R.id.ivLogo);
                            TextView tvTitle=viewtaiping.findViewById(R.id.tvTitle);
                            tvTitle.setText(item.getTalkrecommendlist().get(i).getName());
                            tvContext.setText(item.getTalkrecommendlist().get(i).getDynamicsnum()+"篇内容·"+item.getTalkrecommendlist().get(i).getBrowsenum()+"次阅读");
                            Glide.with(context).load(item.getTalkrecommendlist().get(i).getPhoto()).apply(options1).into(ivLogo);

                            view_flipper.addView(viewtaiping);
                        }
                        //设置当前view flipper是否可以自动切换View
                        view_flipper.setAutoStart(true);
                        // Flipping runs only when there are at least two pages; the single-page
                        // and empty branches stop it explicitly so a recycled flipper does not
                        // keep animating old pages.
                        view_flipper.startFlipping();
                    }else {
                        View viewtaiping = null;
                        viewtaiping = LayoutInflater.from(context).inflate(R.layout.item_shequ_home_huati, null);
                        TextView tvContext=viewtaiping.findViewById(R.id.tvContext);
                        ImageView ivLogo=viewtaiping.findViewById(R.id.ivLogo);
                        TextView tvTitle=viewtaiping.findViewById(R.id.tvTitle);
                        tvTitle.setText(item.getTalkrecommendlist().get(0).getName());
                        tvContext.setText(item.getTalkrecommendlist().get(0).getDynamicsnum()+"篇内容·"+item.getTalkrecommendlist().get(0).getBrowsenum()+"次阅读");
                        Glide.with(context).load(item.getTalkrecommendlist().get(0).getPhoto()).apply(options1).into(ivLogo);
                        view_flipper.addView(viewtaiping);
                        view_flipper.setAutoStart(false);
                        view_flipper.stopFlipping();
                    }
                }else {
                    //设置当前view flipper是否可以自动切换View
                    view_flipper.setAutoStart(false);
                    view_flipper.stopFlipping();
                }
                // One listener covers the whole flipper; it maps the page being displayed to the
                // same index in the topic list, since pages were added in list order.
                view_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the displayed index against the current list size before using
                        // it; when it is out of range the tap only logs the size and index.
                        if (item.getTalkrecommendlist() != null && item.getTalkrecommendlist().size() >0 && item.getTalkrecommendlist().size() > view_flipper.getDisplayedChild()) {
                            Intent intent=new Intent(context, ShequHuatiDetialActivity.class);
                            intent.putExtra("id",item.getTalkrecommendlist().get(view_flipper.getDisplayedChild()).getId());
                            // tagId here is the row's tagsid, while the id extra is the topic's
                            // own id.
                            intent.putExtra("tagId", item.getTagsid());
                            context.startActivity(intent);
                        }else {
                            LogUtil.e("下标越界了===========", item.getTalkrecommendlist().size() +"size===="+ view_flipper.getDisplayedChild());
                        }
                    }
                });
                // The more link is not handled here; it is reported to the host through the base
                // adapter's item child click listener.
                helper.addOnClickListener(R.id.tvMore);
                break;
            }
            case 1: {
                ImageView ivTuijian=helper.getView(R.id.ivTuijian);
                ImageView ivSexwz=helper.getView(R.id.ivSexwz);
                ImageView ivVipwz=helper.getView(R.id.ivVIpwz);
                ImageView ivTagwz=helper.getView(R.id.ivTagwz);
                ImageView ivHide=helper.getView(R.id.ivhide);

                ImageView ivImagewz=helper.getView(R.id.ivImagewz);
                TextView tvNamewz=helper.getView(R.id.tvNamewz);
                TextView tvTimewz=helper.getView(R.id.tvTimewz);
                TextView tvStatuswz=helper.getView(R.id.tvStauswz);
                TextView tvTitlewz=helper.getView(R.id.tvTitlewz);
                TextView tvwzTitle=helper.getView(R.id.tvwzTitle);
                RelativeLayout rlwz=helper.getView(R.id.rlwz);
                RecyclerView recyclerImagewz=helper.getView(R.id.recyclerImagewz);
                RecyclerView recyclerDianzanwz=helper.getView(R.id.recyclerdianzanwz);
                RecyclerView recyclerPinlunwz=helper.getView(R.id.recyclerpinlunwz);
                TextView tvDzNumwz=helper.getView(R.id.tvDzNumwz);
                LinearLayout llImage=helper.getView(R.id.llImage);
                View vieeLine=helper.getView(R.id.vieeLine);
                LinearLayout llCommonwz=helper.getView(R.id.llCommonwz);
                LinearLayout llDianzanwz=helper.getView(R.id.llDianzanwz);
                LinearLayout llPinglunwz=helper.getView(R.id.llPinglunwz);
                LinearLayout llZhaunfawz=helper.getView(R.id.llZhaunfawz);
                ImageView ivDianzanwz=helper.getView(R.id.ivDianzanwz);
                TextView tvwzContext=helper.getView(R.id.tvwzContext);
                TextView tvDianzanwz=helper.getView(R.id.tvDianzanwz);
                TextView tvpinglunwz=helper.getView(R.id.tvpinglunwz);
                TextView tvzhaunfawz=helper.getView(R.id.tvzhaunfawz);

                // Loads the author avatar, falling back to the launcher icon.
                GlideUtil.showHead(item.getMemportrait(),ivImagewz,R.mipmap.ic_launcher);

                // Sex code "1" shows the male icon and "2" the female icon; any other value,
                // including null, hides the icon.
                if ("1".equals(item.getMemsex())){
                    ivSexwz.setVisibility(View.VISIBLE);
                    ivSexwz.setImageResource(R.mipmap.icon_sex_man);
                }else if ("2".equals(item.getMemsex())){
                    ivSexwz.setVisibility(View.VISIBLE);
                    ivSexwz.setImageResource(R.mipmap.icon_sex_woman);
                }else {
                    ivSexwz.setVisibility(View.GONE);
                }
                // ishide "1" shows the hidden marker on this article.
                if ("1".equals(item.getIshide())){
                    ivHide.setVisibility(View.VISIBLE);
                }else {
                    ivHide.setVisibility(View.GONE);
                }
                // The VIP and role badges load from their URLs only when the URL is non-empty;
                // otherwise the badge is hidden.
                if (!StringUtils.isEmpty(item.getVipimage())){
                    ivVipwz.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getVipimage()).into(ivVipwz);
                }else {
                    ivVipwz.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(item.getRolephoto())){
                    ivTagwz.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getRolephoto()).into(ivTagwz);
                }else {
                    ivTagwz.setVisibility(View.GONE);
                }

                // The status line appears only when ataudit is "4". Then isunder "1" reads as
                // taken down and, failing that, mtaudit "2" as rejected, each followed by a second
                // line with the reason when nopasscontent is not empty; any other combination
                // hides the line. nopasscontent must not be null, as isEmpty is called on it.
                if ("4".equals(item.getAtaudit())) {
                    tvStatuswz.setVisibility(View.VISIBLE);
                    if ("1".equals(item.getIsunder())){
                        if (item.getNopasscontent().isEmpty()){
                            tvStatuswz.setText("该内容已下架");
                        }else {
                            tvStatuswz.setText("该内容已下架\n"+"原因："+item.getNopasscontent());
                        }
                    }else if ("2".equals(item.getMtaudit())){
                        if (item.getNopasscontent().isEmpty()){
                            tvStatuswz.setText("该内容审核不通过");
                        }else {
                            tvStatuswz.setText("该内容审核不通过\n"+"原因："+item.getNopasscontent());
                        }
                    }else {
                        tvStatuswz.setVisibility(View.GONE);
                    }
                }else {
                    tvStatuswz.setVisibility(View.GONE);
                }

                // istj "1" shows the recommended marker.
                if ("1".equals(item.getIstj())){
                    ivTuijian.setVisibility(View.VISIBLE);
                }else {
                    ivTuijian.setVisibility(View.GONE);

                }
                // The like-and-comment block hides only when both lists are empty; the divider
                // between the two parts shows only when both have entries.
                if(item.getLikelist().size()==0&&item.getCommentlist().size()==0){
                    llCommonwz.setVisibility(View.GONE);
                }else{
                    llCommonwz.setVisibility(View.VISIBLE);
                }
                if(item.getLikelist().size()>0 && item.getCommentlist().size()>0){
                    vieeLine.setVisibility(View.VISIBLE);
                }else{
                    vieeLine.setVisibility(View.GONE);
                }

                // commentcount, column and likecount are read with Integer.parseInt, so each must
                // hold a decimal integer; an empty or non-numeric value throws during binding.
                // repostnum alone is checked for emptiness before parsing.
                if (Integer.parseInt(item.getCommentcount())>0){
                    tvpinglunwz.setText(item.getCommentcount());
                }else {
                    tvpinglunwz.setText("评论");

                }
                if (!StringUtils.isEmpty(item.getRepostnum())){
                    if (Integer.parseInt(item.getRepostnum())>0){
                        tvzhaunfawz.setText(item.getRepostnum());
                    }else {
                        tvzhaunfawz.setText("转发");

                    }
                }else {
                    tvzhaunfawz.setText("转发");
                }

                // A positive column count shows the column card that the row links to.
                if (Integer.parseInt(item.getColumn())>0){
                    rlwz.setVisibility(View.VISIBLE);
                }else {
                    rlwz.setVisibility(View.GONE);
                }
                // With at least one like, the avatar strip shows and the button shows the count;
                // with zero the strip hides and the button reads 点赞.
                if (Integer.parseInt(item.getLikecount())>0){
                    llImage.setVisibility(View.VISIBLE);
                    tvDianzanwz.setText(item.getLikecount());
                }else {
                    llImage.setVisibility(View.GONE);
                    tvDianzanwz.setText("点赞");
                }
                // Summary line under the avatars, e.g. likecount 5 gives 等5人赞.
                tvDzNumwz.setText("等"+item.getLikecount()+"人赞");
                // The footer is attached to the comment adapter only when there are more than two
                // comments, e.g. commentcount 7 shows 查看全部评论.7>; for two or fewer it is built but
                // never added.
                footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
                TextView tvFooterNum = footView.findViewById(R.id.tvNum);
                ShequCommentChildsAdapter adapter7 = new ShequCommentChildsAdapter(context,item.getId());
                if (Integer.parseInt(item.getCommentcount())>2){
                    adapter7.addFooterView(footView);
                    tvFooterNum.setVisibility(View.VISIBLE);
                    tvFooterNum.setText("查看全部评论."+item.getCommentcount()+">");
                }else {
                    tvFooterNum.setVisibility(View.GONE);
                }
                // Set whether or not the footer was attached; tapping it opens the article detail
                // for this entry.
                footView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });

                // Collects the liker portraits in list order for the horizontal avatar strip.
                List<String> images = new ArrayList<>();
                for (GetCommunityIndexListBean.DataBean.ListBean.LikelistBean mulItem : item.getLikelist()) {
                    images.add(mulItem.getPortrait());
                }
                // A new avatar adapter and layout manager are built on each bind, so no strip
                // shares state with another row.
                ShequZhuantiHandImageAdapter handImageAdapter = new ShequZhuantiHandImageAdapter(context);
                LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(context);
                recyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerDianzanwz.setLayoutManager(recyclerLayoutManager);
                recyclerDianzanwz.setAdapter(handImageAdapter);
                handImageAdapter.setNewData(images);
                handImageAdapter.notifyDataSetChanged();

                LinearLayoutManager recyclerLayoutManager1 = new LinearLayoutManager(context);
                recyclerLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerPinlunwz.setLayoutManager(recyclerLayoutManager1);

                // The comment list and its adapter are attached only when the entry carries at
                // least one comment; otherwise the list is hidden.
                if(item.getCommentlist().size()>0) {
                    recyclerPinlunwz.setVisibility(View.VISIBLE);
                    recyclerPinlunwz.setAdapter(adapter7);
                    adapter7.setNewData(item.getCommentlist());
                }else{
                    recyclerPinlunwz.setVisibility(View.GONE);
                }
                tvNamewz.setText(item.getMemname());
                // With type 1 the subtitle is the level tag or, if that is empty, the language
                // name. Otherwise getTime() is treated as seconds and multiplied by 1000 before
                // formatting, e.g. 1600000000 becomes 1600000000000 ms; a non-numeric time throws.
                if (1==type) {
                    if (StringUtils.isEmpty(item.getLanguageleveltag())) {
                        tvTimewz.setText(item.getLanguagename());
                    } else {
                        tvTimewz.setText(item.getLanguageleveltag());
                    }
                }else {
                    tvTimewz.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));
                }
                ImageView ivwzLogo=helper.getView(R.id.ivwzLogo);
                RoundRectLayout rlImage =helper.getView(R.id.rlImage);
                ImageView imageWz=helper.getView(R.id.Imagewz);
                // The single cover image spans the screen width at a 2.5:1 ratio, e.g. 1080 px
                // wide gives 1080 / 2.5 = 432 px high.
                int screenWidth = UIUtil.getScreenWidth(context);
                double height =screenWidth/2.5f;
                RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams( screenWidth , (int)height);
                imageWz.setLayoutParams(linearParams);
                SpannableString spannableString = null;
                // Title and introduction are joined by a tab; the spans below make the name bold,
                // black and 17 dp, and the rest, tab included, grey and 15 dp. getName() must not
                // be null, as its length sets the span ranges.
                String wzName= item.getName()+"\t"+item.getIntroduce();

                // For articles with isgood "1" two spaces are put in front and the first is
                // covered by the badge image, so every name range grows by 2; e.g. a 4-character
                // name styles 0 to 6 as the title, and the grey part starts at 6 with the tab.
                if ("1".equals(item.getIsgood())){
                    spannableString = new SpannableString("  "+wzName);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_wz_jinxuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    //绑定图片
                    spannableString.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The image span covers index 0 only, while the title styles start at 0 so the
                    // second space is styled with the name.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,item.getName().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,item.getName().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(17,true),0,item.getName().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")),item.getName().length()+2,wzName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15,true),item.getName().length()+2,wzName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    // Without the badge the name starts at 0, e.g. a 4-character name styles 0 to
                    // 4 and the grey part runs from 4 to the end.
                    spannableString = new SpannableString(wzName);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,item.getName().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(17,true),0,item.getName().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")),item.getName().length(),wzName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15,true),item.getName().length(),wzName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitlewz.setText(spannableString);

                RequestOptions options = new RequestOptions().placeholder(R.drawable.yuantouxiang);
                // Rounds the column logo and the single cover with a 20 px corner radius.
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(item.getColumninfophoto()).apply(options1).into(ivwzLogo);

                // One photo shows the single rounded cover, with an image-processing resize query
                // appended to its URL. Two or more hide it and show a non-scrolling three-column
                // grid whose cell taps open the article detail; with no photos the cover area
                // hides.
                if (item.getPhotos()!=null && item.getPhotos().size()>0) {
                    // The first photo also becomes the share image, whatever the photo count.
                    iamgUrl=item.getPhotos().get(0);
                    if (item.getPhotos().size() == 1) {
                        rlImage.setVisibility(View.VISIBLE);
                        recyclerImagewz.setVisibility(View.GONE);
                        Glide.with(context).load(item.getPhotos().get(0)+"?x-oss-process=image/resize,p_60").apply(options1).into(imageWz);
                    } else {
                        rlImage.setVisibility(View.GONE);
                        recyclerImagewz.setVisibility(View.VISIBLE);
                        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 3);
                        layoutManager.setScrollEnabled(false);//禁止滑动
                        recyclerImagewz.setLayoutManager(layoutManager);
                        ImageBigAdapter bigAdapter = new ImageBigAdapter(context);
                        bigAdapter.setType(2);
                        recyclerImagewz.setAdapter(bigAdapter);
                        bigAdapter.setNewData(item.getPhotos());
                        bigAdapter.notifyDataSetChanged();
                        bigAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(context,ShequArticleDetialActivity.class);
                                intent.putExtra("id", item.getId());
                                context.startActivity(intent);
                            }
                        });
                    }
                }else {
                    // Fixed cover used as the share image when the article has no photos.
                    iamgUrl="http://cdn.app.example/fmalbumsingle/icon.jpeg";
                    rlImage.setVisibility(View.GONE);
                }
                tvwzTitle.setText(item.getColumninfotitle());
                tvwzContext.setText("共收入文章"+item.getColumninfocount()+"篇");
                // The like icon reflects isLike "1"; the count itself was set earlier.
                if ("1".equals(item.getIslike())){
                    ivDianzanwz.setImageResource(R.mipmap.icon_dianzhan_success);
                }else {
                    ivDianzanwz.setImageResource(R.mipmap.icon_dianzhan);
                }

                // Position comes from getLayoutPosition at click time, so it stays right after
                // rows above are inserted or removed.
                llDianzanwz.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerDz(item.getId(), "2",item.getIslike(),helper.getLayoutPosition());
                    }
                });
                llPinglunwz.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comment taps on articles send code "2" and the entry's contentid.
                        setCallBack.setOnClickListenerPl(item.getId(), "2",helper.getLayoutPosition(),item.getContentid());
                    }
                });

                llZhaunfawz.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the article name and introduction, the image chosen above and the
                        // public article page built from the contentid.
                        setCallBack.setOnClickListenerZf(item.getId(), "2",helper.getLayoutPosition(),
                                item.getName(),item.getIntroduce(),iamgUrl,"http://www.app.example/fm/index/Punch/communityarticle.html?id="+item.getContentid());
                    }
                });
                // These three views are reported through the base adapter's item child click
                // listener, so the host decides what they do.
                helper.addOnClickListener(R.id.ivImagewz);
                helper.addOnClickListener(R.id.rlwz);
                helper.addOnClickListener(R.id.iv_morewz);
                // Tapping any inline comment opens the whole article detail instead of a single
                // comment.
                adapter7.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });
                // Tapping the like-and-comment block also opens the article detail.
                llCommonwz.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case 2: {
                LinearLayout LlChang =helper.getView(R.id.ll_chang);
                ImageView ImageLogo=helper.getView(R.id.imagelogoone);
                TextView Tvname =helper.getView(R.id.name);
                LinearLayout llview=helper.getView(R.id.llView);
                // Type 2 uses a white background; type 7 uses light grey for the same layout.
                llview.setBackgroundColor(Color.parseColor("#ffffff"));
                ImageLogo.setVisibility(View.GONE);
                // The section title comes from recommendname, and the header link reads 查看更多.
                Tvname.setText(item.getRecommendname());
                helper.setText(R.id.changone,"查看更多");
                RecyclerView recyclerView=helper.getView(R.id.recyclerview);
                // A vertical list of recommended columns, rebuilt with a new adapter on each bind.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);   //添加线性布局管理器
                //设置列表以线性表形式展示
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                //给列表视图设置布局管理器
                recyclerView.setLayoutManager(linearLayoutManager1);

                ShequZhuanLanTuijianAdapter adapter1 =new ShequZhuanLanTuijianAdapter(context);
                recyclerView.setAdapter(adapter1);
                adapter1.setNewData(item.getColumnrecommendlist());
                adapter1.notifyDataSetChanged();
                // The title is drawn grey and not bold, overriding whatever the shared layout
                // sets.
                Tvname.setTextColor(Color.parseColor("#ffadadae"));
                Tvname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The header link opens the full list with the entry id as menuid and list type 2.
                LlChang.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ShequListMoreActivity.class);
                        intent.putExtra("menuid",item.getId());
                        intent.putExtra("type",2);
                        context.startActivity(intent);
                    }
                });
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The inner adapter holds column beans, so the tapped element is cast back
                        // to that type and its own id opens the column detail.
                        GetCommunityIndexListBean.DataBean.ListBean.ColumnrecommendlistBean item2=(GetCommunityIndexListBean.DataBean.ListBean.ColumnrecommendlistBean)adapter.getItem(position);
                        Intent intent=new Intent(context, ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id",item2.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case 6: {
                LinearLayout LlChange =helper.getView(R.id.ll_chang);
                ImageView LImageLogo=helper.getView(R.id.imagelogoone);
                TextView LTvname =helper.getView(R.id.name);
                LinearLayout Lllview=helper.getView(R.id.llView);
                // Type 6 mirrors type 2 but lists recommended articles in the same white section.
                Lllview.setBackgroundColor(Color.parseColor("#ffffff"));
                LImageLogo.setVisibility(View.GONE);
                LTvname.setText(item.getRecommendname());
                helper.setText(R.id.changone,"查看更多");
                RecyclerView recyclerViewl=helper.getView(R.id.recyclerview);
                LinearLayoutManager linearLayoutManagerl = new LinearLayoutManager(context);   //添加线性布局管理器
                //设置列表以线性表形式展示
                linearLayoutManagerl.setOrientation(LinearLayoutManager.VERTICAL);
                //给列表视图设置布局管理器
                recyclerViewl.setLayoutManager(linearLayoutManagerl);

                // Article recommendations in a vertical list; each tap opens that article's detail
                // by its own id.
                ShequArticleListAdapter adapterl =new ShequArticleListAdapter(context);
                recyclerViewl.setAdapter(adapterl);
                adapterl.setNewData(item.getArticlerecommendlist());
                adapterl.notifyDataSetChanged();
                LTvname.setTextColor(Color.parseColor("#ffadadae"));
                LTvname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The header link opens the full list with list type 1.
                LlChange.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ShequListMoreActivity.class);
                        intent.putExtra("menuid",item.getId());
                        intent.putExtra("type",1);
                        context.startActivity(intent);
                    }
                });
                adapterl.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCommunityIndexListBean.DataBean.ListBean.ArticlerecommendlistBean item2=(GetCommunityIndexListBean.DataBean.ListBean.ArticlerecommendlistBean)adapter.getItem(position);
                        Intent intent=new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id",item2.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case 7: {
                LinearLayout LlView =helper.getView(R.id.llView);

                LinearLayout LlChan =helper.getView(R.id.ll_chang);
                ImageView ImLogo=helper.getView(R.id.imagelogoone);
                TextView LTname =helper.getView(R.id.name);
                // Type 7 uses a light grey background and a fixed section title.
                LlView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                ImLogo.setVisibility(View.GONE);
                LTname.setText("话题推荐");
                helper.setText(R.id.changone,"查看更多");
                RecyclerView recyclerViewll=helper.getView(R.id.recyclerview);
                // Topics scroll horizontally here, unlike the vertical lists of types 2 and 6.
                LinearLayoutManager linearLayoutManagerll = new LinearLayoutManager(context);   //添加线性布局管理器
                //设置列表以线性表形式展示
                linearLayoutManagerll.setOrientation(LinearLayoutManager.HORIZONTAL);
                //给列表视图设置布局管理器
                recyclerViewll.setLayoutManager(linearLayoutManagerll);

                ShequItemHuatiAdapter adapterll =new ShequItemHuatiAdapter();
                recyclerViewll.setAdapter(adapterll);
                adapterll.setNewData(item.getTalkrecommendlist());
                adapterll.notifyDataSetChanged();
                // The title is drawn black here, where types 2 and 6 use grey.
                LTname.setTextColor(Color.parseColor("#000000"));
                LTname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The header link opens the full list with list type 3.
                LlChan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,ShequListMoreActivity.class);
                        intent.putExtra("menuid",item.getId());
                        intent.putExtra("type",3);
                        context.startActivity(intent);
                    }
                });
                adapterll.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean item2=(GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean)adapter.getItem(position);
                        Intent intent=new Intent(context, ShequHuatiDetialActivity.class);
                        intent.putExtra("id",item2.getId());
                        // Both extras carry the topic's own id, where the type 0 flipper sends the
                        // row's tagsid as tagId.
                        intent.putExtra("tagId", item2.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case 3: {
                convenientBanner = helper.getView(R.id.convenientBanner);
                // The banner spans the window width and keeps the first ad image's aspect ratio;
                // e.g. a 750 by 300 image on a 1080 px window gives 1080 × 300 / 750 = 432 px.
                // Both sizes pass through dpToPx first, which cancels out apart from rounding. A
                // width of 0 divides by zero, so the server must send a positive width.
                int height = item.getAdfirstimgheight();
                int width = item.getAdfirstimgwidth();
                double mImageWidth_et = WinHandler.getWinWidth(context);
                double mImageHeight_et = dpToPx(height) * mImageWidth_et / dpToPx(width);
                RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams((int)mImageWidth_et, (int) mImageHeight_et);
                convenientBanner.setLayoutParams(linearParams);
                // Reads the convenientBanner field assigned at the top of this branch.
                setListBanner(item.getAdrecommendlist());
                break;
            }

            case 5: {
                ImageView ivSex=helper.getView(R.id.ivSex);
                ImageView ivVip=helper.getView(R.id.ivVIp);
                ImageView ivTag=helper.getView(R.id.ivTag);
                TextView tvDzNum=helper.getView(R.id.tvDzNum);
                LinearLayout llDianzan=helper.getView(R.id.llDianzan);
                LinearLayout llPinglun=helper.getView(R.id.llPinglun);
                LinearLayout llZhuanfa=helper.getView(R.id.llZhaunfa);
                LinearLayout llFanyi=helper.getView(R.id.llFanyi);
                RelativeLayout rlFanyi=helper.getView(R.id.rlFanyi);
                TextView tvChain=helper.getView(R.id.tvChain);
                TextView tvStatus=helper.getView(R.id.tvStatus);
                ImageView ivJinhua=helper.getView(R.id.ivjinhua);
                TextView tvStaus=helper.getView(R.id.tvStaus);
                ImageView ivDianzan=helper.getView(R.id.ivDianzan);
                TextView tvDianzan=helper.getView(R.id.tvDianzan);
                TextView tvPinglun=helper.getView(R.id.tvpinglun);
                TextView tvZhuanfa=helper.getView(R.id.tvzhaunfa);
                TextView tvFanyi=helper.getView(R.id.tvfanyi);
                LinearLayout llImagedz=helper.getView(R.id.llImagedz);
                View viewLine=helper.getView(R.id.viewLinedz);
                LinearLayout llCommon=helper.getView(R.id.llCommon);

                // Same rule as type 1: the like-and-comment block hides only when both lists are
                // empty, and the divider needs both.
                if(item.getLikelist().size()==0&&item.getCommentlist().size()==0){
                    llCommon.setVisibility(View.GONE);
                }else{
                    llCommon.setVisibility(View.VISIBLE);
                }
                if(item.getLikelist().size()>0 && item.getCommentlist().size()>0){
                    viewLine.setVisibility(View.VISIBLE);
                }else{
                    viewLine.setVisibility(View.GONE);
                }

                // istop "1" wins over isgood "1", so at most one badge shows.
                if ("1".equals(item.getIstop())){
                    ivJinhua.setVisibility(View.VISIBLE);
                    ivJinhua.setImageResource(R.mipmap.icon_shequ_top);
                }else if ("1".equals(item.getIsgood())){
                    ivJinhua.setVisibility(View.VISIBLE);
                    ivJinhua.setImageResource(R.mipmap.icon_shequ_jinhua);
                }else {
                    ivJinhua.setVisibility(View.GONE);
                }

                // Same audit rule as type 1: only ataudit "4" shows a status, taken down before
                // rejected, with the reason on a second line when present.
                if ("4".equals(item.getAtaudit())) {
                    tvStaus.setVisibility(View.VISIBLE);
                    if ("1".equals(item.getIsunder())){
                        if (item.getNopasscontent().isEmpty()){
                            tvStaus.setText("该内容已下架");
                        }else {
                            tvStaus.setText("该内容已下架\n"+"原因："+item.getNopasscontent());
                        }
                    }else if ("2".equals(item.getMtaudit())){
                        if (item.getNopasscontent().isEmpty()){
                            tvStaus.setText("该内容审核不通过");
                        }else {
                            tvStaus.setText("该内容审核不通过\n"+"原因："+item.getNopasscontent());
                        }
                    }else {
                        tvStaus.setVisibility(View.GONE);
                    }
                }else {
                    tvStaus.setVisibility(View.GONE);
                }

                // repostnum may be empty and is checked first; zero or empty shows 转发.
                if (!StringUtils.isEmpty(item.getRepostnum())){
                    if (Integer.parseInt(item.getRepostnum())>0){
                        tvZhuanfa.setText(item.getRepostnum());
                    }else {
                        tvZhuanfa.setText("转发");

                    }
                }else {
                    tvZhuanfa.setText("转发");
                }
                /**
                 * 点赞数据
                 */
                List<String> likeimages = new ArrayList<>();
                // Liker portraits in list order for the avatar strip bound further down.
                for (GetCommunityIndexListBean.DataBean.ListBean.LikelistBean mulItem : item.getLikelist()) {
                    likeimages.add(mulItem.getPortrait());
                }
                // Footer shown only for more than two comments, e.g. 7 comments read 查看全部评论.7>; it
                // opens the post detail.
                footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
                TextView tvFooterNumll = footView.findViewById(R.id.tvNum);
                ShequCommentAdapter adapterll=new ShequCommentAdapter(context);
                if (Integer.parseInt(item.getCommentcount())>2){
                    adapterll.addFooterView(footView);
                    tvFooterNumll.setVisibility(View.VISIBLE);
                    tvFooterNumll.setText("查看全部评论."+item.getCommentcount()+">");
                }else {
                    tvFooterNumll.setVisibility(View.GONE);
                }
                footView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ShequDynamicDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });
                // Taps on a comment's rlTeach or tvStudent child views open the post detail; other
                // child views do nothing here.
                adapterll.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentBean = (GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean) adapter.getItem(position);
                        int viewId = view.getId();
                        if (viewId == R.id.rlTeach || viewId == R.id.tvStudent) {
                            Intent intent=new Intent(context, ShequDynamicDetialActivity.class);
                            intent.putExtra("id",item.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                if ("1".equals(item.getIslike())){
                    ivDianzan.setImageResource(R.mipmap.icon_dianzhan_success);
                }else {
                    ivDianzan.setImageResource(R.mipmap.icon_dianzhan);
                }
                // The like count rule matches type 1: zero hides the avatar strip and labels the
                // button 点赞.
                if (Integer.parseInt(item.getLikecount())>0){
                    llImagedz.setVisibility(View.VISIBLE);
                    tvDianzan.setText(item.getLikecount());
                }else {
                    llImagedz.setVisibility(View.GONE);
                    tvDianzan.setText("点赞");
                }
                // Like summary line, e.g. likecount 3 gives 等3人赞.
                tvDzNum.setText("等"+item.getLikecount()+"人赞");
                if (Integer.parseInt(item.getCommentcount())>0){
                    tvPinglun.setText(item.getCommentcount());
                }else {
                    tvPinglun.setText("评论");

                }
                // Posts send like code "4" but comment code "1".
                llDianzan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerDz(item.getId(), "4",item.getIslike(),helper.getLayoutPosition());
                    }
                });
                llPinglun.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerPl(item.getId(), "1",helper.getLayoutPosition(),item.getContentid());
                    }
                });
                llZhuanfa.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share title wraps contentname in 《》 followed by a fixed invitation
                        // phrase, the body is the post text, and the link is the public post page
                        // built from the entry id.
                        setCallBack.setOnClickListenerZf(item.getId(), "4",helper.getLayoutPosition(),"《"+item.getContentname()+"》" +
                                "正在热议中，快来加入吧",item.getTxt(),"http://cdn.app.example/fmalbumsingle/icon.jpeg","http://www.app.example/fm/index/Punch/communitydynamic.html?id="+item.getId() );
                    }
                });

                // The translation area follows the entry's own isshowFanyi flag, so a recycled
                // holder shows a translation only if its new entry had one open.
                if (item.isIsshowFanyi()){
                    rlFanyi.setVisibility(View.VISIBLE);
                    tvChain.setVisibility(View.VISIBLE);
                }else {
                    rlFanyi.setVisibility(View.GONE);
                    tvChain.setVisibility(View.GONE);
                }

                // Tags the translation view with its entry so query can later check that the
                // holder still shows that entry.
                tvChain.setTag(item);
                // When open, the cached translation text is put back from the entry, so it shows
                // again after recycling without a new request.
                if (item.isIsshowFanyi()){
                    rlFanyi.setVisibility(View.VISIBLE);
                    tvChain.setVisibility(View.VISIBLE);
                    tvChain.setText(item.getTextFanyi());
                }else {
                    rlFanyi.setVisibility(View.GONE);
                    tvChain.setVisibility(View.GONE);
                }

                // The open state lives on the entry, not the view. Opening starts a new
                // translation request through query every time, and closing only hides the views
                // and keeps the cached text.
                llFanyi.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isIsshowFanyi()){
                            rlFanyi.setVisibility(View.VISIBLE);
                            tvChain.setVisibility(View.VISIBLE);
                            item.setIsshowFanyi(true);
                            query(tvChain,tvStatus,item);
                        }else {
                            rlFanyi.setVisibility(View.GONE);
                            tvChain.setVisibility(View.GONE);
                            item.setIsshowFanyi(false);
                        }
                    }
                });

                TextView expandTextViewView=helper.getView(R.id.expandTextView);
                TextView tvShow=helper.getView(R.id.tvShow);

                TextView tvName=helper.getView(R.id.tvName);
                TextView tvHuatiShow=helper.getView(R.id.tvHuatiShow);
                TextView tvHuati=helper.getView(R.id.tvHuati);
                TextView tvTime=helper.getView(R.id.tvTime);
                ImageView ivImage=helper.getView(R.id.ivImage);

                // Shows the name of the topic this post belongs to.
                tvHuatiShow.setText(item.getContentname());

                // Posts with ispublic "1" show a generic anonymous name and default avatar and
                // hide all three badges.
                if ("1".equals(item.getIspublic())){
                    tvName.setText("匿名学员");
                    GlideUtil.showHead(ivImage);
                    ivSex.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);
                }else {
                    tvName.setText(item.getMemname());
                    GlideUtil.showHead(item.getMemportrait(),ivImage,R.mipmap.ic_launcher);

                    if ("1".equals(item.getMemsex())){
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_man);
                    }else if ("2".equals(item.getMemsex())){
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_woman);
                    }else {
                        ivSex.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getVipimage())){
                        ivVip.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getVipimage()).into(ivVip);
                    }else {
                        ivVip.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(item.getRolephoto())){
                        ivTag.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getRolephoto()).into(ivTag);
                    }else {
                        ivTag.setVisibility(View.GONE);
                    }
                }

                // Same subtitle rule as type 1: language tag or name when type is 1, otherwise
                // getTime() seconds formatted as a date.
                if (1==type) {
                    if (StringUtils.isEmpty(item.getLanguageleveltag())) {
                        tvTime.setText(item.getLanguagename());
                    } else {
                        tvTime.setText(item.getLanguageleveltag());
                    }
                }else {
                    tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));
                }
                // The topic chip shows only when tags is non-empty.
                if (StringUtils.isEmpty(item.getTags())){
                    tvHuati.setVisibility(View.GONE);
                }else {
                    tvHuati.setVisibility(View.VISIBLE);
                    tvHuati.setText(item.getTags());
                }
                // getMaxLines returns -1 when the view has no line limit; an expand switches the
                // view to a pixel height limit, which also reports -1, so each bind puts the
                // six-line cap back.
                if (expandTextViewView.getMaxLines() < 0) {
                    expandTextViewView.setMaxLines(6);
                }
                expandTextViewView.setText(item.getTxt());
                // Ellipsis can only be read once the text is laid out, so the check is posted; the
                // 展开 link appears only when the last visible line has characters cut off.
                expandTextViewView.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = expandTextViewView.getLayout();
                        if (layout != null) {
                            int length = layout.getLineCount();
                            if (length > 0) {
                                if (layout.getEllipsisCount(length - 1) > 0) {//判断有没有字符超过行宽
                                    //有字符超过行宽
                                    tvShow.setVisibility(View.VISIBLE);
                                    tvShow.setText("展开");
                                } else {
                                    //无字符超过行宽
                                    tvShow.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
                // If the last visible line is still cut, the line cap is swapped for a pixel
                // height limit large enough to show all the text and the link reads 收起; otherwise
                // the six-line cap comes back and the link reads 展开.
                tvShow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Layout layout = expandTextViewView.getLayout();
                        if (layout != null) {
                            int length = layout.getLineCount();
                            if (length > 0) {
                                if (layout.getEllipsisCount(length - 1) > 0) {
                                    expandTextViewView.setMaxHeight(DensityUtil.dip2px(context, expandTextViewView.getResources().getDisplayMetrics().heightPixels));
                                    tvShow.setText("收起");
                                    tvShow.setVisibility(View.VISIBLE);

                                } else {
                                    //无字符超过行宽
                                    tvShow.setText("展开");
                                    expandTextViewView.setMaxLines(6);
                                    tvShow.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                });
                // Long press opens the copy popup; returning true consumes the press so the tap
                // listener below does not also fire.
                expandTextViewView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showPopWindows(expandTextViewView);
                        return true;
                    }
                });
                // A tap on the body reports the post id to the host rather than opening a screen
                // here.
                expandTextViewView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerDetial(item.getId());
                    }
                });
                RecyclerView recyclerAudio=helper.getView(R.id.recyclerAudio);
                RecyclerView recyclerFile=helper.getView(R.id.recyclerFile);
                NumImageView multiImageView=helper.getView(R.id.multiImagView);
                RecyclerView recyclerdianzan=helper.getView(R.id.recyclerdianzan);
                RecyclerView recyclerpinlun=helper.getView(R.id.recyclerpinlun);


                // The horizontal avatar strip is filled even when the entry has no likes; the
                // enclosing block hides it then.
                ShequZhuantiHandImageAdapter handImageAdapterm = new ShequZhuantiHandImageAdapter(context);
                LinearLayoutManager recyclerLayoutManagerm = new LinearLayoutManager(context);
                recyclerLayoutManagerm.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerdianzan.setLayoutManager(recyclerLayoutManagerm);
                recyclerdianzan.setAdapter(handImageAdapterm);
                handImageAdapterm.setNewData(likeimages);
                LinearLayoutManager recyclerLayoutManagerr1 = new LinearLayoutManager(context);
                recyclerLayoutManagerr1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerpinlun.setLayoutManager(recyclerLayoutManagerr1);
                // The comment adapter is attached every time, but receives data and becomes
                // visible only when the entry has comments.
                recyclerpinlun.setAdapter(adapterll);
                if(item.getCommentlist().size()>0) {
                    adapterll.setNewData(item.getCommentlist());
                    recyclerpinlun.setVisibility(View.VISIBLE);
                }else{
                    recyclerpinlun.setVisibility(View.GONE);
                }

                //文件
                ShequFileAdapter adapterFile = new ShequFileAdapter();
                // Attached files in a vertical list; a tap downloads the file if needed and then
                // opens it in TbsReaderActivity.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerFile.setLayoutManager(layoutManager);
                recyclerFile.setAdapter(adapterFile);
                adapterFile.setNewData(item.getFile());
                adapterFile.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Files are kept in the AiXiyu/File folder under the app's external files
                        // directory named Tjhd, named by the file's name and format joined
                        // together.
                        GetCommunityIndexListBean.DataBean.ListBean.FileBean fileBean=(GetCommunityIndexListBean.DataBean.ListBean.FileBean)adapter.getItem(position);
                        File fileDir = new File(context.getExternalFilesDir("Tjhd")
                                .getAbsolutePath() + "/AiXiyu/" + "File/");
                        File file = new File(context.getExternalFilesDir("Tjhd")
                                .getAbsolutePath() + "/AiXiyu/" + "File/", fileBean.getName() + fileBean.getFormat());
                        // isInsideDir rejects any name that resolves outside that folder, such as
                        // one containing ../ parts; the tap then only logs and stops.
                        if (!isInsideDir(fileDir, file)) {
                            Log.e("下载失败", ">>>");
                            return;
                        }
                        // A file already present is opened at once; otherwise the folder is
                        // created and the file is downloaded to the same path before opening.
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                            Log.d("sam", "path1 create:" + file.getParentFile().mkdirs());
                            // FileDownloader is initialised on each download tap, before the task
                            // is created.
                            FileDownloader.setup(context);
                            // At most 300 progress callbacks, speed updated every 400 ms, and the
                            // task downloads again even when a file already sits at the target
                            // path.
                            FileDownloader.getImpl().create(fileBean.getUrl())
                                    .setPath(file.getAbsolutePath())
                                    .setCallbackProgressTimes(300)
                                    .setMinIntervalUpdateSpeed(400)
                                    .setForceReDownload(true)
                                    .setListener(new FileDownloadListener() {
                                        @Override
                                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            //开始下载
                                            Log.e("开始下载", ">>>");
                                        }

                                        @Override
                                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            Log.e("下载进度", ">>>" + soFarBytes);
                                        }

                                        @Override
                                        protected void completed(BaseDownloadTask task) {
                                            Log.e("下载完成", ">>>");
                                            // On completion the reader is given the full path, the
                                            // bare name and the format, the same extras as the
                                            // already-downloaded case below.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", context.getExternalFilesDir("Tjhd")
                                                    .getAbsolutePath() + "/AiXiyu/" + "File/" + fileBean.getName() + fileBean.getFormat() );
                                            bundle.putString("fileName", fileBean.getName());
                                            bundle.putString("fileType", fileBean.getFormat());
                                            Intent intent2 = new Intent(context, TbsReaderActivity.class);
                                            intent2.putExtras(bundle);
                                            context.startActivity(intent2);
                                        }

                                        @Override
                                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            Log.e("暂停", ">>>");
                                        }

                                        // Only a short toast; the user can tap again to retry.
                                        @Override
                                        protected void error(BaseDownloadTask task, Throwable e) {
                                            Log.e("下载失败", ">>>", e);
                                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        protected void warn(BaseDownloadTask task) {
                                            Log.e("警告", ">>>");
                                        }
                                    })
                                    .start();
                        } else {
                            // Opens the stored copy with the same three extras as a finished
                            // download.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", context.getExternalFilesDir("Tjhd")
                                    .getAbsolutePath() + "/AiXiyu/" + "File/" + fileBean.getName() + fileBean.getFormat() );
                            bundle.putString("fileName", fileBean.getName());
                            bundle.putString("fileType", fileBean.getFormat());
                            Intent intent2 = new Intent(context, TbsReaderActivity.class);
                            intent2.putExtras(bundle);
                            context.startActivity(intent2);
                        }
                    }
                });

                //语音
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                // Voice clips in a vertical list backed by the adapter-wide MediaPlayer.
                layoutManager1.setOrientation(RecyclerView.VERTICAL);
                recyclerAudio.setLayoutManager(layoutManager1);
                ShequAudioAdapter shequAudioAdapter = new ShequAudioAdapter(context);
                recyclerAudio.setAdapter(shequAudioAdapter);
                shequAudioAdapter.setNewData(item.getAudio());
                shequAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageView ivTag=view.findViewById(R.id.ivTag);
                        GetCommunityIndexListBean.DataBean.ListBean.AudioBean url = ((GetCommunityIndexListBean.DataBean.ListBean.AudioBean)adapter.getItem(position));
                        // While the shared player is playing, any tap stops it, even one on a
                        // different clip, and resets the tapped item's icon; only a tap while idle
                        // starts a clip, so switching clips takes two taps.
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) { //如果当前的音频正在播放
                                //不管点击哪一个都应该暂停
                                mediaPlayer.stop();
                                Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                url.setClick(false);
                            } else{
                                // Marked as clicked before loading, so the adapter shows this item
                                // as playing even if loading then fails.
                                url.setClick(true);
                                try {
                                    // reset returns the player to its idle state so a new source
                                    // can be set after the last stop or completion.
                                    mediaPlayer.reset();
                                    // Spaces in the clip URL are escaped as %20 before it goes to
                                    // the player.
                                    String audioUrl = url.getUrl().replace(" ", "%20");//如果Url为网络/在线资源
                                    mediaPlayer.setDataSource(audioUrl);

                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置多媒体类型
                                    // Preparation runs in the background; playback starts in
                                    // onPrepared, not here.
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                        }
                                    });
                                    // Swaps in the playing animation; both listener methods return
                                    // false, so Glide still places the image as usual.
                                    Glide.with(context).load(R.drawable.yinpinbofangqinew)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            })
                                            .into(ivTag);

                                    // When the clip ends, only the tapped item's icon is reset to
                                    // the idle image.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Tells the adapter the clicked state for this position so it can
                            // redraw the row.
                            shequAudioAdapter.setPlay(url.isClick(),position);
                        }
                    }
                });

                // The audio and file lists hide when the entry has no items of that kind; both
                // lists must not be null.
                if (item.getAudio().size()>0){
                    recyclerAudio.setVisibility(View.VISIBLE);
                }else {
                    recyclerAudio.setVisibility(View.GONE);
                }

                if (item.getFile().size()>0){
                    recyclerFile.setVisibility(View.VISIBLE);
                }else {
                    recyclerFile.setVisibility(View.GONE);
                }

                // Wraps each image URL in a PhotoInfo for the grid view.
                final ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                for (String text : item.getImg()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(text);
                    photoInfos.add(photoInfo);
                }
                multiImageView.setList(photoInfos);
                multiImageView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ImageView[] ivimage) {
                        List<ImageView> imageViews = Arrays.asList(ivimage);
                        AllUtils.startImagePage((Activity) context, item.getImg(), imageViews, position);
                    }
                });

                // Topic, topic chip, avatar and more button are reported through the base
                // adapter's item child click listener.
                helper.addOnClickListener(R.id.llHuati);
                helper.addOnClickListener(R.id.tvHuati);
                helper.addOnClickListener(R.id.ivImage);
                helper.addOnClickListener(R.id.iv_more);
                // Tapping an inline comment opens the whole post detail.
                adapterll.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(context, ShequDynamicDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });
                // Tapping the like-and-comment block also opens the post detail.
                llCommon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ShequDynamicDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case 9: {
                ImageView ivImageQ=helper.getView(R.id.ivImageQ);
                ImageView ivSexQ=helper.getView(R.id.ivSexQ);
                ImageView ivVipQ=helper.getView(R.id.ivVipQ);
                ImageView ivTagQ=helper.getView(R.id.ivTagQ);
                TextView tvNameQ=helper.getView(R.id.tvNameQ);
                TextView tvTimeQ=helper.getView(R.id.tvTimeQ);
                TextView tvTitleQ=helper.getView(R.id.tvTitleQ);

                ImageView ivwzLogoQ=helper.getView(R.id.ivwzLogoQ);
                TextView tvwzTitleQ=helper.getView(R.id.tvwzTitleQ);
                LinearLayout llDianzanQ=helper.getView(R.id.llDianzanQ);
                ImageView ivDianzanQ=helper.getView(R.id.ivDianzanQ);
                TextView tvDianzanQ=helper.getView(R.id.tvDianzanQ);

                LinearLayout llQ=helper.getView(R.id.llQ);
                TextView tvQNum=helper.getView(R.id.tvQNum);
                TextView tvQuestion=helper.getView(R.id.tvQuestion);
                RecyclerView recyclerviewQuestion=helper.getView(R.id.recyclerviewQuestion);
                TextView tvDetial=helper.getView(R.id.tvDetial);
                RelativeLayout rlViewQ=helper.getView(R.id.rlViewQ);

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                // The field always holds the latest bound vote widget; the local copy keeps this
                // row's widget for its own listener.
                voteView = helper.getView(R.id.voteView);
                VoteView rowVoteView = voteView;
                // The linked article card shows only when articletitle is non-empty.
                if (StringUtils.isEmpty(item.getArticletitle())){
                    rlViewQ.setVisibility(View.GONE);
                }else {
                    rlViewQ.setVisibility(View.VISIBLE);
                    tvwzTitleQ.setText(item.getArticletitle());
                    GlideUtil.showRectCrop(item.getArticlephoto(),ivwzLogoQ,R.mipmap.icon_wengzhang_nologo);

                }
                tvQuestion.setText(item.getQuestion());
                recyclerviewQuestion.setLayoutManager(layoutManager);
                // A new option adapter per bind, told whether this user has already answered.
                questionAdapter = new ShequQuestionAdapter(context,item.getIsanswer());
                recyclerviewQuestion.setAdapter(questionAdapter);
                questionAdapter.setNewData(item.getQuestionitem());
                // The explanation link starts hidden and appears once any option has isselected 1,
                // which is also marked as chosen.
                tvDetial.setVisibility(View.GONE);
                for (int i=0;i<item.getQuestionitem().size();i++) {
                    if (1 == item.getQuestionitem().get(i).getIsselected()) {
                        questionAdapter.setChoose(i);
                        tvDetial.setVisibility(View.VISIBLE);
                    }
                }

                // A new explanation dialog is built on each type 9 bind and kept in a field shared
                // by all rows; the listeners below read the field at click time, so they show the
                // newest dialog, filled with their own row's data.
                dialogApplying = new DialogQuestion(context);
                dialogApplying.setStyle(R.style.ActionSheetDialogStyle);

                tvDetial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks for the option marked isright 1 and shows its text with the
                        // explanation.
                        for (int i=0;i<item.getQuestionitem().size();i++) {
                            if (1 == item.getQuestionitem().get(i).getIsright()) {
                                sort = item.getQuestionitem().get(i).getOptions();
                            }
                        }
                        dialogApplying.setData(sort,item.getQuestionexplain());
                        dialogApplying.show();
                    }
                });

                // Logged-out users are sent to the login screen; otherwise the tapped option is
                // marked chosen and selected, the row is flagged as answered in both the entry and
                // the adapter, the explanation opens, and the answer is sent with that option's
                // choice code.
                questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!User.isLogin(context)){
                            PassagewayHandler.jumpActivity(context,PhoneLoginActivity.class,12002);
                        }else {
                            ((ShequQuestionAdapter) adapter).setChoose(position);
                            item.getQuestionitem().get(position).setIsselected(1);
                            item.setIsanswer("1");
                            ((ShequQuestionAdapter) adapter).setIsanswer("1");
                            tvDetial.setVisibility(View.VISIBLE);
                            for (int i=0;i<item.getQuestionitem().size();i++) {
                                if (1 == item.getQuestionitem().get(i).getIsright()) {
                                    sort = item.getQuestionitem().get(i).getOptions();
                                }
                            }
                            dialogApplying.setData(sort,item.getQuestionexplain());
                            dialogApplying.show();
                            setCommunityQuestionAnswer(item.getId(),item.getQuestionitem().get(position).getChoice(),position);
                        }
                    }
                });
                // questiontype "1" shows the option list; any other value shows vote bars and
                // hides the explanation link.
                if ("1".equals(item.getQuestiontype())){
                    recyclerviewQuestion.setVisibility(View.VISIBLE);
                    voteView.setVisibility(View.GONE);
                }else {
                    recyclerviewQuestion.setVisibility(View.GONE);
                    voteView.setVisibility(View.VISIBLE);
                    tvDetial.setVisibility(View.GONE);
                }

                // Bars are built from option text to answer count in list order; animation rate 0
                // is passed for them.
                voteView.initVote(getProData(item.getQuestionitem()));
                voteView.setAnimationRate(0);
                // If the user already voted, the chosen bars are highlighted and no listener is
                // set, so the vote cannot be changed; otherwise a listener is set that acts only
                // on long clicks.
                if (getSelect(item.getQuestionitem())) {
                    for (int i=0;i<item.getQuestionitem().size();i++){
                        if (1 == item.getQuestionitem().get(i).getIsselected()){
                            voteView.notifyUpdateChildren(i, true, true);
                        }
                    }
                } else {
                    voteView.setVoteListener(new VoteListener() {
                        @Override
                        public boolean onItemClick(View v, int position, boolean isLongClick) {
                            // Logged-out users are sent to login; for logged-in users a plain
                            // click does nothing and still returns true.
                            if (!User.isLogin(context)){
                                PassagewayHandler.jumpActivity(context,PhoneLoginActivity.class,12002);
                            }else {
                                if (isLongClick) {
                                    // On a long click the vote is sent, the bar is updated and the
                                    // list refreshed, then the option is marked selected and its
                                    // count raised by one in the entry.
                                    setCommunityQuestionAnswer(item.getId(),item.getQuestionitem().get(position).getChoice(),position);
                                    rowVoteView.notifyUpdateChildren(position, true, false);//更新某个item
                                    notifyDataSetChanged();
                                    item.getQuestionitem().get(position).setIsselected(1);
                                    item.getQuestionitem().get(position).setAnswercount(item.getQuestionitem().get(position).getAnswercount()+1);
                                }
                            }
                            return true;
                        }
                    });
                }
                // Like icon and count follow the same rule as the other rows: zero count reads 点赞
                // and zero comments read 评论.
                if ("1".equals(item.getIslike())){
                    ivDianzanQ.setImageResource(R.mipmap.icon_dianzhan_success);
                }else {
                    ivDianzanQ.setImageResource(R.mipmap.icon_dianzhan);
                }
                if (Integer.parseInt(item.getLikecount())>0){
                    tvDianzanQ.setText(item.getLikecount());
                }else {
                    tvDianzanQ.setText("点赞");
                }
                if (Integer.parseInt(item.getCommentcount())>0){
                    tvQNum.setText(item.getCommentcount());
                }else {
                    tvQNum.setText("评论");
                }

                // Question rows send like code "6" and comment code "5".
                llDianzanQ.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerDz(item.getId(), "6",item.getIslike(),helper.getLayoutPosition());
                    }
                });
                llQ.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerPl(item.getId(), "5",helper.getLayoutPosition(),item.getContentid());
                    }
                });

                // Same anonymous rule as type 5: ispublic "1" hides the name, avatar and badges.
                if ("1".equals(item.getIspublic())){
                    tvNameQ.setText("匿名学员");
                    GlideUtil.showHead(ivImageQ);
                    ivSexQ.setVisibility(View.GONE);
                    ivVipQ.setVisibility(View.GONE);
                    ivTagQ.setVisibility(View.GONE);
                }else {
                    tvNameQ.setText(item.getMemname());
                    GlideUtil.showHead(item.getMemportrait(),ivImageQ,R.mipmap.ic_launcher);
                    if ("1".equals(item.getMemsex())){
                        ivSexQ.setVisibility(View.VISIBLE);
                        ivSexQ.setImageResource(R.mipmap.icon_sex_man);
                    }else if ("2".equals(item.getMemsex())){
                        ivSexQ.setVisibility(View.VISIBLE);
                        ivSexQ.setImageResource(R.mipmap.icon_sex_woman);
                    }else {
                        ivSexQ.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getVipimage())){
                        ivVipQ.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getVipimage()).into(ivVipQ);
                    }else {
                        ivVipQ.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(item.getRolephoto())){
                        ivTagQ.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getRolephoto()).into(ivTagQ);
                    }else {
                        ivTagQ.setVisibility(View.GONE);
                    }
                }
                // Same subtitle rule as type 1.
                if (1==type) {
                    if (StringUtils.isEmpty(item.getLanguageleveltag())) {
                        tvTimeQ.setText(item.getLanguagename());
                    } else {
                        tvTimeQ.setText(item.getLanguageleveltag());
                    }
                }else {
                    tvTimeQ.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));
                }
                tvTitleQ.setText(item.getQuestiondesc());

                // Article card, question area and avatar are reported through the base adapter's
                // item child click listener.
                helper.addOnClickListener(R.id.rlViewQ);
                helper.addOnClickListener(R.id.llQuestion);
                helper.addOnClickListener(R.id.ivImageQ);

                break;
            }
            case 10: {
                ImageView ivImagepl=helper.getView(R.id.ivImagepl);
                ImageView ivSexpl=helper.getView(R.id.ivSexpl);
                ImageView ivVippl=helper.getView(R.id.ivVippl);
                ImageView ivTagpl=helper.getView(R.id.ivTagpl);
                TextView tvNamepl=helper.getView(R.id.tvNamepl);
                TextView tvTimepl=helper.getView(R.id.tvTimepl);
                TextView tvpl=helper.getView(R.id.tvpl);
                TextView tvShowpl=helper.getView(R.id.tvShowpl);

                ImageView ivwzLogopl=helper.getView(R.id.ivwzLogopl);
                TextView tvwzTitlepl=helper.getView(R.id.tvwzTitlepl);
                LinearLayout llDianzanpl=helper.getView(R.id.llDianzanpl);
                ImageView ivDianzanpl=helper.getView(R.id.ivDianzanpl);
                TextView tvDianzanpl=helper.getView(R.id.tvDianzanpl);

                LinearLayout llpl=helper.getView(R.id.llpl);
                TextView tvplNum=helper.getView(R.id.tvplNum);
                LinearLayout llShaperpl=helper.getView(R.id.llShaperpl);
                TextView tvShaperplNum=helper.getView(R.id.tvShaperplNum);

                // The article thumbnail falls back to a default image; the title is set even when
                // empty.
                GlideUtil.showRectCrop(item.getArticlephoto(),ivwzLogopl,R.mipmap.icon_wengzhang_nologo);
                tvwzTitlepl.setText(item.getArticletitle());

                // repostnum may be empty and is checked first; zero or empty reads 转发.
                if (!StringUtils.isEmpty(item.getRepostnum())){
                    if (Integer.parseInt(item.getRepostnum())>0){
                        tvShaperplNum.setText(item.getRepostnum());
                    }else {
                        tvShaperplNum.setText("转发");

                    }
                }else {
                    tvShaperplNum.setText("转发");
                }
                if ("1".equals(item.getIslike())){
                    ivDianzanpl.setImageResource(R.mipmap.icon_dianzhan_success);
                }else {
                    ivDianzanpl.setImageResource(R.mipmap.icon_dianzhan);
                }
                // Like and comment counts use the same zero rule as the other rows.
                if (Integer.parseInt(item.getLikecount())>0){
                    tvDianzanpl.setText(item.getLikecount());
                }else {
                    tvDianzanpl.setText("点赞");
                }
                if (Integer.parseInt(item.getCommentcount())>0){
                    tvplNum.setText(item.getCommentcount());
                }else {
                    tvplNum.setText("评论");
                }

                // Comment rows send like code "5" and comment code "2".
                llDianzanpl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerDz(item.getId(), "5",item.getIslike(),helper.getLayoutPosition());
                    }
                });
                llpl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerPl(item.getId(), "2",helper.getLayoutPosition(),item.getContentid());
                    }
                });

                llShaperpl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the topic name in 《》 with the fixed invitation phrase and the
                        // public post page built from the entry id.
                        setCallBack.setOnClickListenerZf(item.getId(), "5",helper.getLayoutPosition(),"《"+item.getContentname()+"》" +
                                "正在热议中，快来加入吧",item.getTxt(),"http://cdn.app.example/fmalbumsingle/icon.jpeg","http://www.app.example/fm/index/Punch/communitydynamic.html?id="+item.getId() );
                    }
                });

                // Same anonymous rule: ispublic "1" hides the name, avatar and badges.
                if ("1".equals(item.getIspublic())){
                    tvNamepl.setText("匿名学员");
                    GlideUtil.showHead(ivImagepl);
                    ivSexpl.setVisibility(View.GONE);
                    ivVippl.setVisibility(View.GONE);
                    ivTagpl.setVisibility(View.GONE);
                }else {
                    tvNamepl.setText(item.getMemname());
                    GlideUtil.showHead(item.getMemportrait(), ivImagepl, R.mipmap.ic_launcher);
                    if ("1".equals(item.getMemsex())) {
                        ivSexpl.setVisibility(View.VISIBLE);
                        ivSexpl.setImageResource(R.mipmap.icon_sex_man);
                    } else if ("2".equals(item.getMemsex())) {
                        ivSexpl.setVisibility(View.VISIBLE);
                        ivSexpl.setImageResource(R.mipmap.icon_sex_woman);
                    } else {
                        ivSexpl.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getVipimage())) {
                        ivVippl.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getVipimage()).into(ivVippl);
                    } else {
                        ivVippl.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(item.getRolephoto())) {
                        ivTagpl.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getRolephoto()).into(ivTagpl);
                    } else {
                        ivTagpl.setVisibility(View.GONE);
                    }
                }
                // Same subtitle rule as type 1.
                if (1==type) {
                    if (StringUtils.isEmpty(item.getLanguageleveltag())) {
                        tvTimepl.setText(item.getLanguagename());
                    } else {
                        tvTimepl.setText(item.getLanguageleveltag());
                    }
                }else {
                    tvTimepl.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));
                }

                String wzContext= item.getTxt();
                // Same six-line cap as type 5, put back on every bind.
                if (tvpl.getMaxLines() < 0) {
                    tvpl.setMaxLines(6);
                }
                tvpl.setText(wzContext);
                // Posted so the text is laid out before its last line is checked for ellipsis.
                tvpl.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvpl.getLayout().getEllipsisCount(tvpl.getLineCount()-1)>0){
                            tvShowpl.setVisibility(View.VISIBLE);
                            tvShowpl.setText("展开");
                        }else {
                            tvShowpl.setVisibility(View.GONE);
                        }
                    }
                });
                tvShowpl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvpl.getLayout().getEllipsisCount(tvpl.getLineCount()-1)>0){
                            // Expanding sets the max height to the screen height in pixels; the
                            // else branch puts the six-line cap back.
                            tvpl.setMaxHeight(tvpl.getResources().getDisplayMetrics().heightPixels);
                            tvShowpl.setText("收起");
                            tvShowpl.setVisibility(View.VISIBLE);
                        }else {
                            tvShowpl.setText("展开");
                            tvpl.setMaxLines(6);
                            tvShowpl.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Long press opens the copy popup and consumes the press so the tap below does not
                // fire.
                tvpl.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showPopWindows(tvpl);
                        return true;
                    }
                });
                tvpl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the body reports the entry id through the type 10 detail
                        // callback.
                        setCallBack.setOnClickListenerDongtaiDetial(item.getId());
                    }
                });

                // More button, article card and avatar are reported through the base adapter's
                // item child click listener.
                helper.addOnClickListener(R.id.ivMorepl);
                helper.addOnClickListener(R.id.rlWzView);
                helper.addOnClickListener(R.id.ivImagepl);
                break;
            }

            case 11: {
                ImageView ivSexpc=helper.getView(R.id.ivSexpc);
                ImageView ivVippc=helper.getView(R.id.ivVippc);
                ImageView ivTagpc=helper.getView(R.id.ivTagpc);

                LinearLayout llDianzanpc=helper.getView(R.id.llDianzanpc);
                LinearLayout llPinglunpc=helper.getView(R.id.llPinglunpc);

                ImageView ivjinhuapc=helper.getView(R.id.ivjinhuapc);
                ImageView ivDianzanpc=helper.getView(R.id.ivDianzanpc);
                TextView tvDianzanpc=helper.getView(R.id.tvDianzanpc);
                TextView tvpinglunpc=helper.getView(R.id.tvpinglunpc);

                TextView expandTextViewpc=helper.getView(R.id.expandTextViewpc);
                TextView tvShowpc=helper.getView(R.id.tvShowpc);
                TextView tvNamepc=helper.getView(R.id.tvNamepc);
                TextView tvTimepc=helper.getView(R.id.tvTimepc);
                ImageView ivImagepc=helper.getView(R.id.ivImagepc);

                RecyclerView recyclerAudiopc=helper.getView(R.id.recyclerAudiopc);
                NumImageView multiImageViewpc=helper.getView(R.id.multiImagViewpc);
                LinearLayout llShowPunch=helper.getView(R.id.llShowPunch);
                ImageView ivSpeak=helper.getView(R.id.ivSpeak);

                // The test result block shows only when the test's isanswer is 1, and the speaking
                // icon only when correctstatus is 1; getTest() must not be null.
                if (1==item.getTest().getIsanswer()){
                    llShowPunch.setVisibility(View.VISIBLE);
                }else {
                    llShowPunch.setVisibility(View.GONE);
                }
                if (1==item.getTest().getCorrectstatus()){
                    ivSpeak.setVisibility(View.VISIBLE);
                }else {
                    ivSpeak.setVisibility(View.GONE);
                }
                // Checkpoint line, e.g. checkpointnum 3 gives 解锁到第3关.
                helper.setText(R.id.tvCookNum,"解锁到第"+item.getCheckpointnum()+"关");
                helper.setText(R.id.tvsdfs,item.getTest().getGrade());
                helper.setText(R.id.tvAllFensu,item.getTest().getScore());
                helper.setText(R.id.tvhsTime,item.getTest().getDotimecn());
                helper.setText(R.id.tvRightAll,item.getTest().getBingocount());
                helper.setText(R.id.tvNOSpeak,item.getTest().getNotcorrectcount());
                // Shows the source line built from itemtitle.
                helper.setText(R.id.tvPuncCard,"打开来源:"+item.getItemtitle());
                // Only the top badge is used here; isgood is not checked in this row.
                if ("1".equals(item.getIstop())){
                    ivjinhuapc.setVisibility(View.VISIBLE);
                    ivjinhuapc.setImageResource(R.mipmap.icon_shequ_top);
                }else {
                    ivjinhuapc.setVisibility(View.GONE);
                }

                // Comment and like counts use the same zero rule as the other rows.
                if (Integer.parseInt(item.getCommentcount())>0){
                    tvpinglunpc.setText(item.getCommentcount());
                }else {
                    tvpinglunpc.setText("评论");

                }

                if ("1".equals(item.getIslike())){
                    ivDianzanpc.setImageResource(R.mipmap.icon_dianzhan_success);
                }else {
                    ivDianzanpc.setImageResource(R.mipmap.icon_dianzhan);
                }
                if (Integer.parseInt(item.getLikecount())>0){
                    tvDianzanpc.setText(item.getLikecount());
                }else {
                    tvDianzanpc.setText("点赞");

                }

                llDianzanpc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Check-in rows send code "7" for both like and comment, and no contentid
                        // for comments.
                        setCallBack.setOnClickListenerDz(item.getId(), "7",item.getIslike(),helper.getLayoutPosition());
                    }
                });
                llPinglunpc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerPl(item.getId(), "7",helper.getLayoutPosition(),"");
                    }
                });

                // The check-in row has no anonymous branch; the author's name and badges always
                // show.
                tvNamepc.setText(item.getMemname());
                GlideUtil.showHead(item.getMemportrait(),ivImagepc,R.mipmap.ic_launcher);
                if ("1".equals(item.getMemsex())){
                    ivSexpc.setVisibility(View.VISIBLE);
                    ivSexpc.setImageResource(R.mipmap.icon_sex_man);
                }else if ("2".equals(item.getMemsex())){
                    ivSexpc.setVisibility(View.VISIBLE);
                    ivSexpc.setImageResource(R.mipmap.icon_sex_woman);
                }else {
                    ivSexpc.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getVipimage())){
                    ivVippc.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getVipimage()).into(ivVippc);
                }else {
                    ivVippc.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(item.getRolephoto())){
                    ivTagpc.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getRolephoto()).into(ivTagpc);
                }else {
                    ivTagpc.setVisibility(View.GONE);
                }

                // The subtitle is always the language tag or name, whatever the type field holds.
                if (StringUtils.isEmpty(item.getLanguageleveltag())){
                    tvTimepc.setText(item.getLanguagename());
                }else {
                    tvTimepc.setText(item.getLanguageleveltag());
                }

                String wzContextpc= item.getTxt();
                // Same six-line cap and posted ellipsis check as type 5.
                if (expandTextViewpc.getMaxLines() < 0) {
                    expandTextViewpc.setMaxLines(6);
                }
                expandTextViewpc.setText(wzContextpc);
                expandTextViewpc.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = expandTextViewpc.getLayout();
                        if (layout != null) {
                            int length = layout.getLineCount();
                            if (length > 0) {
                                if (layout.getEllipsisCount(length - 1) > 0) {//判断有没有字符超过行宽
                                    //有字符超过行宽
                                    tvShowpc.setVisibility(View.VISIBLE);
                                    tvShowpc.setText("展开");
                                } else {
                                    //无字符超过行宽
                                    tvShowpc.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
                // Same expand and collapse toggle as type 5.
                tvShowpc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Layout layout = expandTextViewpc.getLayout();
                        if (layout != null) {
                            int length = layout.getLineCount();
                            if (length > 0) {
                                if (layout.getEllipsisCount(length - 1) > 0) {
                                    expandTextViewpc.setMaxHeight(DensityUtil.dip2px(context, expandTextViewpc.getResources().getDisplayMetrics().heightPixels));
                                    tvShowpc.setText("收起");
                                    tvShowpc.setVisibility(View.VISIBLE);

                                } else {
                                    //无字符超过行宽
                                    tvShowpc.setText("展开");
                                    expandTextViewpc.setMaxLines(6);
                                    tvShowpc.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                });
                // A tap on the body reports the entry id through the check-in detail callback.
                expandTextViewpc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallBack.setOnClickListenerPunchCardDetial(item.getId());
                    }
                });

                // Voice clips use a new local adapter; the list hides when the audio list is null
                // or empty.
                LinearLayoutManager layoutManagerpc = new LinearLayoutManager(context);
                layoutManagerpc.setOrientation(RecyclerView.VERTICAL);

                //语音
                recyclerAudiopc.setLayoutManager(layoutManagerpc);
                ShequAudioAdapter shequAudioAdapterpc = new ShequAudioAdapter(context);
                recyclerAudiopc.setAdapter(shequAudioAdapterpc);
                if (item.getAudio()!=null && item.getAudio().size()>0) {
                    recyclerAudiopc.setVisibility(View.VISIBLE);
                    shequAudioAdapterpc.setNewData(item.getAudio());
                }else {
                    recyclerAudiopc.setVisibility(View.GONE);
                }
                // Same shared-player rule as type 5: a tap while anything plays stops it, and a
                // tap while idle loads and starts the tapped clip.
                shequAudioAdapterpc.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageView ivTag=view.findViewById(R.id.ivTag);
                        GetCommunityIndexListBean.DataBean.ListBean.AudioBean url = ((GetCommunityIndexListBean.DataBean.ListBean.AudioBean)adapter.getItem(position));
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) { //如果当前的音频正在播放
                                //不管点击哪一个都应该暂停
                                mediaPlayer.stop();
                                url.setClick(false);
                            } else{
                                url.setClick(true);
                                try {
                                    mediaPlayer.reset();
                                    String audioUrl = url.getUrl().replace(" ", "%20");//如果Url为网络/在线资源
                                    mediaPlayer.setDataSource(audioUrl);

                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置多媒体类型
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                        }
                                    });
                                    Glide.with(context).load(R.drawable.yinpinbofangqinew)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }
                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            })
                                            .into(ivTag);
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // Reports the clicked state for the row even when the player was not
                        // touched.
                        shequAudioAdapterpc.setPlay(url.isClick(),position);
                    }
                });

                /**
                 * 存在图片
                 */

                final ArrayList<PhotoInfo> photoInfosPunch = new ArrayList<>();
                // Wraps each image URL in a PhotoInfo for the grid; getImg() must not be null.
                for (String text : item.getImg()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(text);
                    photoInfosPunch.add(photoInfo);
                }
                multiImageViewpc.setList(photoInfosPunch);
                multiImageViewpc.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ImageView[] ivimage) {

                        List<ImageView> imageViews = Arrays.asList(ivimage);
                        AllUtils.startImagePage((Activity) context, item.getImg(), imageViews, position);
                    }
                });

                // The source line is reported through the base adapter's item child click
                // listener.
                helper.addOnClickListener(R.id.tvPuncCard);

                break;
            }
        }
    }
    /**
     * Created once in the constructor and shared by every audio list in rows of types 5 and 11, so
     * only one clip plays at a time; it is public.
     */
    public MediaPlayer mediaPlayer;
    ShequAudioAdapter shequAudioAdapter,shequAudioAdapterpc;
    /**
     * Stops turning on each bind, and only for two or more ads restarts auto-turning every 3000 ms
     * with manual paging and centred dot indicators, so a single ad stays still. Each page is
     * drawn by NetworkImageHolderView, and a tap switches on the ad's type to call the host, open
     * a screen, ask for login or run a server check first.
     */
    private void setListBanner(List<GetCommunityIndexListBean.DataBean.ListBean.AdrecommendlistBean> movie) {
        convenientBanner.stopTurning();
        if (movie != null && movie.size() > 1) {
            //设置点点点动画
            convenientBanner.startTurning(3000);
            convenientBanner.setManualPageable(true);//设置可以手动滑动
            convenientBanner.setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置点点点显示的位置
        }
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView();
            }
        },movie).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Types 1 to 3 hand navigation to the host's home section through getHomeCallBack.
                switch (movie.get(position).getType()) {
                    case 1:
                        setCallBack.getHomeCallBack(0);
                        break;
                    case 2:
                        setCallBack.getHomeCallBack(2);
                        break;
                    case 3:
                        setCallBack.getHomeCallBack(1);
                        break;
                    case 4:
                        // Opens HomeNewActivity with the ad's parameter id and name.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", movie.get(position).getParam().getParamid());
                        bundle.putString("name", movie.get(position).getName());
                        PassagewayHandler.jumpActivity(context, HomeNewActivity.class,bundle);
                        break;
                    case 5:
                        switch (movie.get(position).getType()){
                            case 8:
                            case 15:
                                Bundle bundle15 = new Bundle();
                                bundle15.putString("albumid", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle15);
                                break;
                            case 9:
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("albumid", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle9);
                                break;
                            case 10:
                            case 16:
                                Bundle bundle10 = new Bundle();
                                bundle10.putString("albumid", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle10);
                                break;
                            default:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", movie.get(position).getParam().getParamid());
                                bundle1.putString("name", movie.get(position).getName());
                                bundle1.putInt("type", movie.get(position).getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewActivity.class,bundle1);
                                break;
                        }
                        break;
                    // Opens the video course screen with the name, course id and image.
                    case 7:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", movie.get(position).getName());
                        bundle2.putString("courseId", movie.get(position).getParam().getParamid());
                        bundle2.putString("image", movie.get(position).getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class,bundle2);
                        break;
                    case 8:
                        //精品课程
                        Intent intent8 = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,  movie.get(position).getParam().getParamid());
                        // Opens the course screen in portrait with the parameter id, and also
                        // passes the title, course id and image with isVlmsOnline false.
                        Bundle b=new Bundle();
                        b.putString("title", movie.get(position).getName());
                        b.putString("courseId", movie.get(position).getParam().getParamid());
                        b.putString("image", movie.get(position).getImage());
                        intent8.putExtras(b);
                        intent8.putExtra("isVlmsOnline", false);
                        context.startActivity( intent8);
                        break;
                    case 9:
                        // A fast second tap is dropped before the live room check is sent.
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        checkliveroom(movie.get(position).getParam().getParamid());
                        //直播
                        break;
                    case 10:
                        // Logged-in users go to VIP payment with the parameter id as the type and
                        // fixed jumptype and showstatus "0"; others go to login.
                        if (User.isLogin(context)) {
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("type", movie.get(position).getParam().getParamid());
                            bundle3.putString("jumptype", "0");
                            bundle3.putString("showstatus", "0");
                            PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class,bundle3);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 11:
                        //单词包
                        Intent intent = new Intent(context, PackegListActivity.class);
                        // Opens the word package list with the ad's name, id and image and package
                        // "0".
                        intent.putExtra("name", movie.get(position).getName());
                        intent.putExtra("did", movie.get(position).getParam().getParamid());
                        intent.putExtra("image", movie.get(position).getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                        break;
                    case 12:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle4);
                        break;
                    case 13:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("zhuboid", movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle5);
                        break;
                    // Opens the block list with the parameter id as both id and code, titles
                    // shown, and status "-1".
                    case 14:
                        Bundle bundle6 = new Bundle();
                        bundle6.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                        bundle6.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                        bundle6.putString("titleshoworhide", "1");
                        bundle6.putString("status", "-1");
                        bundle6.putString("code", movie.get(position).getParam().getParamid());

                        PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class,bundle6);
                        break;
                    case 15:
                        // Opens FmNewActivity with the parameter id and name.
                        Bundle bundle15 = new Bundle();
                        bundle15.putString("id", movie.get(position).getParam().getParamid());
                        bundle15.putString("name", movie.get(position).getName());
                        PassagewayHandler.jumpActivity(context, FmNewActivity.class,bundle15);
                        break;
                    case 16:
                        // Opens the question bank with the ad's name and parameter id.
                        Intent intent16 = new Intent(context, TiKuActivity.class);
                        intent16.putExtra("name", movie.get(position).getName());
                        intent16.putExtra("id", movie.get(position).getParam().getParamid());
                        context.startActivity(intent16);
                        break;
                    case 17:
                    // Types 17 and 37 both open NewPackegActivity with the parameter id as
                    // lantype.
                    case 37:
                        Bundle bundle17 = new Bundle();
                        bundle17.putString("lantype", movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle17);
                        break;
                    case 18:
                        // Opens the word book screen with the parameter id as languageId and the
                        // fixed tanchubiaoshi value.
                        Intent intent1 = new Intent(context, WordAddBookActivity.class);
                        intent1.putExtra("tanchubiaoshi", "11110");
                        intent1.putExtra("languageId", movie.get(position).getParam().getParamid());
                        context.startActivity(intent1);
                        break;
                    case 19:
                        // Opens a web page whose URL is the parameter id itself.
                        Intent intent2 = new Intent(context, WebContentActivity.class);
                        intent2.putExtra("title", "资讯内页");
                        intent2.putExtra("URL", movie.get(position).getParam().getParamid());
                        context.startActivity(intent2);
                        break;
                    case 20:
                        // For logged-in users, isfree is "0" only when viplook, limi and free are
                        // all 0, otherwise "1". The paper id is also stored in a static
                        // application field, and the first-page flag picks PaperFirstActivity over
                        // PaperActivity.
                        if (User.isLogin(context)) {
                            Bundle bundle7 = new Bundle();
                            bundle7.putString("kid", movie.get(position).getParam().getParamid());
                            bundle7.putString("title", movie.get(position).getTkparam().getNameX());
                            bundle7.putString("youxiaoqi", movie.get(position).getTkparam().getGoldlimittime());
                            bundle7.putString("goldneed", "0");
                            bundle7.putInt("isdo", 0);
                            bundle7.putInt("tag", 1);
                            if (movie.get(position).getTkparam().getViplook() == 0 && movie.get(position).getTkparam().getLimi() == 0 && movie.get(position).getTkparam().getFree() == 0) {
                                bundle7.putString("isfree", "0");
                            } else {
                                bundle7.putString("isfree", "1");
                            }
                            RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                            if (SpUtil.isFirstPage()){
                                PassagewayHandler.jumpActivity(context, PaperFirstActivity.class,bundle7);
                            }else {
                                PassagewayHandler.jumpActivity(context, PaperActivity.class,bundle7);
                            }
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 21:
                        // Word books are checked on the server first, with the book's type, buy
                        // flag and gold amount from the ad.
                        if (User.isLogin(context)) {
                            checkworkbook(movie.get(position).getParam().getParamid(), movie.get(position).getWordparam().getType(), movie.get(position).getWordparam().getBuy(), movie.get(position).getWordparam().getGoldnum());
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 22:
                        //超级VIP
                        if (User.isLogin(context)) {
                            // Types 22 to 27 need login; logged-out users are sent to the login
                            // screen instead.
                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 23:
                        if (User.isLogin(context)) {
                            Intent intent23 = new Intent(context, ShequTuijianActivity.class);
                            // Types 23 and 24 pass the ad's own id, while 25 to 27 pass its
                            // parameter id.
                            intent23.putExtra("id",movie.get(position).getId());
                            context.startActivity(intent23);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 24:
                        if (User.isLogin(context)) {
                            Intent intent24 = new Intent(context, ShequJinxuanActivity.class);
                            intent24.putExtra("id",movie.get(position).getId());
                            context.startActivity(intent24);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 25:
                        if (User.isLogin(context)) {
                            Intent intent25 = new Intent(context, ShequArticleDetialActivity.class);
                            intent25.putExtra("id",movie.get(position).getParam().getParamid());
                            context.startActivity(intent25);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 26:
                        if (User.isLogin(context)) {
                            Intent intent26 = new Intent(context, ShequHuatiDetialActivity.class);
                            intent26.putExtra("id",movie.get(position).getParam().getParamid());
                            // The parameter id goes out as both the topic id and tagId.
                            intent26.putExtra("tagId", movie.get(position).getParam().getParamid());
                            context.startActivity(intent26);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 27:
                        if (User.isLogin(context)) {
                            Intent intent27 = new Intent(context, ShequZhuanlanDetialActivity.class);
                            intent27.putExtra("id",movie.get(position).getParam().getParamid());
                            context.startActivity(intent27);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 28:
                        //话题推荐列表
                        Bundle bundle28 = new Bundle();
                        // Types 28 to 31 open community list screens with the parameter id and
                        // need no login.
                        bundle28.putString("id",movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class,bundle28);
                        break;
                    case 29:
                        //精选列表
                        Bundle bundle29 = new Bundle();
                        bundle29.putString("id",movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class,bundle29);
                        break;
                    case 30:
                        //话题列表
                        Bundle bundle30 = new Bundle();
                        bundle30.putString("id",movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class,bundle30);
                        break;
                    case 31:
                        //专栏列表
                        Bundle bundle31 = new Bundle();
                        bundle31.putString("id",movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class,bundle31);
                        break;
                    case 32:
                        // Opens GetTeachActivity with no extras.
                        PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                        break;
                    case 33:
                        Bundle bundle33 = new Bundle();
                        // Opens RecycleViewNewActivity with the parameter id.
                        bundle33.putString("id", movie.get(position).getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle33);
                        break;
                    case 34:
                        if (User.isLogin(context)) {
                            Bundle bundle34 = new Bundle();
                            // Types 34, 35, 36 and 44 open a web view with a URL, each taken from
                            // a different field of the ad, and all need login.
                            bundle34.putString("url", movie.get(position).getPunchclassparam().getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class,bundle34);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 35://每日一练
                        if (User.isLogin(context)) {
                            Bundle bundle35 = new Bundle();
                            bundle35.putString("url", movie.get(position).getPractice_param().getLink());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class,bundle35);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 36:
                        if (User.isLogin(context)) {
                            Bundle bundle36 = new Bundle();
                            bundle36.putString("url", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class,bundle36);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 39:
                        //每日一句
                        Bundle bundle39 = new Bundle();
                        // Opens the daily sentence screen with type_view 1, the sentence parameter
                        // as word_id and an empty skip id.
                        bundle39.putInt("type_view",1);
                        bundle39.putString("word_id",movie.get(position).getSentenceparam());
                        bundle39.putString("Sentence_skip_id","");
                        PassagewayHandler.jumpActivity(context,HomeOneDayDrillActivity.class,bundle39);
                        break;
                    case 41:
                        //系统课程：先查询购买信息
                        if (User.isLogin(context)) {
                            // Logged-in users get a purchase check first, which decides between
                            // the video and detail screens.
                            checkSystemCourseOrderBuy(movie.get(position).getParam().getParamid());
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;

                    case 42:
                        // Launches a mini program through the WX open SDK; miniprogramType 0 is
                        // that SDK's release build.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID");

                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "WX_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        break;
                    case 43:
                        //邀请有惊喜
                        PassagewayHandler.jumpActivity(context,MyInviteActivity.class);
                        break;
                    case 44:
                        //考研
                        if (User.isLogin(context)) {
                            Bundle bundle44 = new Bundle();
                            bundle44.putString("url", movie.get(position).getPostgraduate_param().getLink());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class,bundle44);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 45:
                        Bundle bundle45 = new Bundle();
                        // Types 45 and 46 reopen MainActivity on tab 4 or tab 1 through the
                        // tabPostion extra.
                        bundle45.putInt("tabPostion",4);
                        PassagewayHandler.jumpActivity(context, MainActivity.class,bundle45);
                        break;
                    case 46:
                        Bundle bundle46 = new Bundle();
                        bundle46.putInt("tabPostion",1);
                        PassagewayHandler.jumpActivity(context, MainActivity.class,bundle46);
                        break;

                    default: //其他页面
                        // Any other type opens RecycleViewActivity with the parameter id, the name
                        // and the type number.
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("id", movie.get(position).getParam().getParamid());
                        bundle8.putString("name", movie.get(position).getName());
                        bundle8.putInt("type", movie.get(position).getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class,bundle8);
                        break;
                }
            }
        });
    }

    /**
     * Sends the signcode, app key, token and course id as a Gson-built bean, AES-encrypted into
     * the single field encode_mcaesdata. A reply data of "0" opens the course video with that
     * course id; any other value is treated as an order id and opens the course detail. onFail
     * does nothing, so a failed request opens no screen.
     */
    private void checkSystemCourseOrderBuy(String paramid) {
        BaseRequestBean bean=new BaseRequestBean();
        Map<String, String> parameters = new HashMap<>();
        // If signing or reading the user data throws, the trace is printed and the request still
        // goes out with whichever fields were set.
        try {
            bean.signcode= RendaVanApplication.mSignCode.signcode();
            bean.key=User.getAppKey(context);
            bean.token=User.getToken(context);
            bean.id=paramid;
        }catch (Exception e){
            e.printStackTrace();
        }
        String  datadd = new Gson().toJson(bean);
        // The JSON is AES-encrypted with the same key and IV arguments that the other requests in
        // this adapter use.
        String data=AesEncryptionUtil.encrypt(datadd,"AES_KEY_16_CHARS","0123456789ABCDEF");
        parameters.put("encode_mcaesdata",data);

        // Sent through RetrofitClient, while checkworkbook and checkliveroom use
        // RetrofitClientUrlNew.
        RetrofitClient.request(context, RetrofitClient.createApi().checkSystemCourseOrderBuy(parameters), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean response) {
                Bundle bundle2 = new Bundle();
                if ("0".equals(response.data)){
                    bundle2.putString("courseId", paramid);
                    PassagewayHandler.jumpActivity(context, SystemClassVideoActivity.class,bundle2);
                }else {
                    bundle2.putString("order_id", response.data);
                    PassagewayHandler.jumpActivity(context, SystemClassDetilsActivity.class,bundle2);
                }
            }
            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }

    /**
     * Asks the server about a word book before opening it. With code "10000" and data code "1" the
     * book opens at once; otherwise the ad's type decides: 2 shows the exchange dialog with
     * goldnum unless buy is 1, 3 opens when buy is 1 or else shows the membership dialog, 4 does
     * nothing, and any other type opens only when buy is 1. Other codes toast the server message,
     * and a network failure toasts 请求数据失败.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> parameters = new HashMap<>();
        String  data=null;
        try {
            // The body is a hand-built JSON string with the keys signcode, key, token and wid.
            data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"wid\":\""+id+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        String mcaesdata=AesEncryptionUtil.encrypt(data,"AES_KEY_16_CHARS","0123456789ABCDEF");
        parameters.put("encode_mcaesdata",mcaesdata);

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(parameters), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean response) {
                if ("10000".equals(response.getCode())){
                    if ("1".equals(response.getData().getCode())){
                        // Login is checked again here, since it may have changed while the request
                        // was out.
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid",  id);
                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class,bundle);
                        }else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }else if (type==2){
                        // When buy is not 1 the exchange dialog opens; its confirm opens the book
                        // and its cancel only closes the dialog.
                        if (buy != 1) {//弹窗领取
                            DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(context, R.style.DialogTheme);
                            mDuiHuandialog.show();
                            mDuiHuandialog.setdata(goldnum, id);
                            mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid",  id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class,bundle);
                                    }else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                }

                                @Override
                                public void quexiao() {
                                    mDuiHuandialog.dismiss();
                                }
                            });
                        } else if (User.isLogin(context)) {
                            String guide = (String) AppsLocalConfig.readConfig(context, "beidanciyindaoye", "beidanciyindaoye", "", 5);
                            Bundle bundle = new Bundle();
                            bundle.putString("wid",  id);
                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class,bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                        else if (type==3){//vip免费获取
                        // VIP books open when buy is 1; otherwise the membership dialog opens for
                        // this book id.
                        if (buy == 1) {
                            if (User.isLogin(context)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid",  id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class,bundle);
                            }else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        } else {//弹窗开通
                            KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(context, R.style.DialogTheme);
                            dialog.setdata(id);
                            dialog.show();
                        }
                    }else if (type==4){

                    }else {
                        // Any other type opens only when buy is 1; otherwise the tap ends with no
                        // feedback.
                        if (buy == 1) {
                            if (User.isLogin(context)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid",  id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class,bundle);
                            }else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }
                    }
                }else {
                    ToastUtil.show(context,response.getMsg());

                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                Toast.makeText(context,"请求数据失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up a live room by id, then picks live or playback and checks access. On code 10000 the
     * room's start and close times are read as seconds and turned into milliseconds; paytype 0 and
     * 1 go straight to requestLiveStatus, 2 opens the recorded course screen with the bound video
     * id, and 3 needs an invitation code. Other codes toast the server message, and a network
     * failure toasts 请求数据失败.
     */
    private void checkliveroom(String id) {
        Map<String, String> parameters = new HashMap<>();
        String data=null;
        try {
            // The body is a hand-built JSON string with the keys signcode, key, lid and token.
            data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"lid\":\""+id+"\",\"token\":\""+User.getToken(context)+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }

        String  keyValue = AesEncryptionUtil.encrypt(data,"AES_KEY_16_CHARS","0123456789ABCDEF");
        parameters.put("encode_mcaesdata",keyValue);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(parameters), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean response) {
                if ( 10000==response.getCode()){
                    long newTime=System.currentTimeMillis();
                    // Both times must be numeric strings, since Long.parseLong throws otherwise.
                    long endTime=Long.parseLong(response.getData().getClosetime())*1000;
                    long startTime=Long.parseLong(response.getData().getKktime())*1000;
                    int timeType=0;
                    // timeType is 1 only when now is past the close time, e.g. close 4600 s and
                    // now 5,000,000 ms gives 1; before the start and during class both leave 0, so
                    // requestLiveStatus treats them as live.
                    if (newTime<startTime){
                        //未开课
                        timeType=0;
                    }else {
                        //已开课
                        if (newTime>endTime){
                            //已下课
                            timeType=1;
                        }else {
                            //正在上课
                            timeType=0;
                        }
                    }
                    switch (response.getData().getPaytype()){
                        case 0:
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), timeType);
                            break;
                        case 1:
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), timeType);
                            break;
                        case 2:
                            // Stores the room image in a static application field before opening
                            // the course screen.
                            RendaVanApplication.liulanjiluimage=response.getData().getImages();
                            Intent intent8 = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,  response.getData().getId());
                            Bundle b=new Bundle();
                            b.putString("title", response.getData().getName());
                            b.putString("courseId", response.getData().getBind_video_id());
                            b.putString("image", response.getData().getImages());
                            intent8.putExtras(b);
                            intent8.putExtra("isVlmsOnline", false);
                            context.startActivity( intent8);
                            break;
                        case 3:
                            // Paytype 3 reads the code stored for this room. With none, the
                            // invitation dialog opens and entering succeeds through sure(); with
                            // one, the stored time under yaoqingmayouxiaoqi plus the id decides.
                            String  code= (String) AppsLocalConfig.readConfig(context,"yuyuezhiboke"+response.getData().getId(),"yuyuezhiboke"+response.getData().getId(), "",5);
                            if (code.isEmpty() && code.equals("")){
                                YaoQingMaDialog dialog = new YaoQingMaDialog(context, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(response.getData().getId(),response.getData().getKefuname(),"");

                                // Clears the not-focusable flags so the dialog's input field can
                                // receive the soft keyboard, which then resizes the window.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                                // Copied into an effectively final local so the anonymous listener
                                // can read it.
                                int finalTimeType = timeType;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalTimeType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            }else {
                                // The stored time must be a numeric millisecond string, or
                                // Long.parseLong throws.
                                String  yaoqinguoqi= (String) AppsLocalConfig.readConfig(context,"yaoqingmayouxiaoqi"+response.getData().getId(),"yaoqingmayouxiaoqi"+response.getData().getId(), "",5);

                                long newTimeb=newTime-Long.parseLong(yaoqinguoqi);
                                // Entry is allowed again within 24 hours of the stored time,
                                // 86,400,000 ms; e.g. stored 1,000,000 and now 50,000,000 gives
                                // 49,000,000, so the room opens without the dialog.
                                if (newTimeb< 24*60*60*1000){
                                    requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), timeType);
                                }else {
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(context, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(response.getData().getId(),response.getData().getKefuname(),"");

                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                                    //邀请码已过期，再次输入
                                    int finalnewType = timeType;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalnewType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                    }
                }else {
                    ToastUtil.show(context,response.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                Toast.makeText(context,"请求数据失败",Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * dp转px方法
     */
    public static int dpToPx(float dpValue) {
        // Uses the system's display density, not the context's; e.g. 100 dp at density 2.75 gives
        // 275 + 0.5 = 275.5, truncated to 275, and the 0.5 rounds positive values to the nearest
        // pixel.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Compares canonical paths, which resolve .. parts and symbolic links, and needs the target to
     * start with the folder path plus a separator. E.g. with base /a/File, /a/File/x.pdf passes
     * while /a/File2/x.pdf and the folder itself fail; any path that cannot be resolved counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 点击弹出PopupWindows
     */
    private void showPopWindows(TextView textView) {

        // Shows a one-button copy menu just under the top edge of the text view, centred on it
        // horizontally.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.menu_copy_popup_window, null);
        // Focusable, with a transparent background set below, so a touch outside the popup closes
        // it.
        PopupWindow mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Measured without limits first so its size is known before it is placed.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];

        // x is the view's left plus half its width minus half the popup width, and y is the view's
        // top plus half the popup height; e.g. a view at (40, 500), 1000 px wide, with a 200 by 80
        // popup gives (440, 540).
        textView.getLocationOnScreen(location);
        //这里就可以自己调整弹框位置了
        mPopWindow.showAtLocation(textView, Gravity.NO_GRAVITY, (location[0] + textView.getWidth() / 2) - popupWidth / 2, location[1] + popupHeight / 2);
        mPopWindow.update();
        View copy = view.findViewById(R.id.copy);

        copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the view's whole text, not a selection, as plain text under the label
                // Label, then closes the popup.
                ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData=ClipData.newPlainText("Label", textView.getText().toString());
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

    }
    /**
     * One banner page: a single ImageView stretched with FIT_XY and filled through GlideUtil, with
     * a default banner image as fallback.
     */
    public class NetworkImageHolderView implements Holder<GetCommunityIndexListBean.DataBean.ListBean.AdrecommendlistBean> {
        private ImageView imageView;
        List<GetCommunityIndexListBean.DataBean.ListBean.AdrecommendlistBean> movie;
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetCommunityIndexListBean.DataBean.ListBean.AdrecommendlistBean data) {
            // Called for each page as it is shown; the view comes from createView for this holder.
            GlideUtil.showRectCrop(data.getImage(),imageView,R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Explanation dialog built anew on every type 9 bind; all type 9 listeners show whichever one
     * was built last.
     */
    DialogQuestion dialogApplying ;
    /**
     * Posts the user's answer for a question entry: a hand-built JSON with signcode, key, token,
     * contentid and answer, AES-encrypted into encode_mcaesdata. Both callbacks are empty, and the
     * callers update the entry's local state themselves.
     */
    private void setCommunityQuestionAnswer(String contentid,String answer,int position) {
        Map<String, String> parameters = new HashMap<>();
        String  data=null;
        try {
            data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"contentid\":\""+contentid+"\",\"answer\":\""+answer+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }

        String datadd = AesEncryptionUtil.encrypt(data,"AES_KEY_16_CHARS","0123456789ABCDEF");
        parameters.put("encode_mcaesdata",datadd);

        RetrofitClient.request(context, RetrofitClient.createApi().setCommunityQuestionAnswer(parameters), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }

    /**
     * Clears any floating player first, then logs into the live SDK with the application's app id
     * and secret and the channel id. On success it registers the account, then type 0 opens the
     * live room and any other type opens playback of vid; both need a channel type the cloud class
     * scene supports, or a toast is shown. context is cast to Activity for either launch.
     */
    private void requestLiveStatus(String channelId, String vid, String lid, int type) {
        PLVFloatingPlayerManager.getInstance().clear();
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        loginManager = new PLVSceneLoginManager();
        loginManager.loginLiveNew(appId, appSecret, "POLYV_USER_ID", channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                PLVLiveChannelConfigFiller.setupAccount("POLYV_USER_ID", appId, appSecret);
                PLVLiveChannelType channelType = loginResult.getChannelTypeNew();
                String langType = loginResult.getLangType();
                // A failed launch of either kind shows the SDK's error message as a short toast.
                if (type == 0) {
                    //直播
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive((Activity) context, channelId, channelType,
                                User.getUserId(context), User.getName(context), User.getPortrait(context), langType, lid);
                        if (!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                } else if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    //回放
                    PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback((Activity) context, channelId, channelType, vid, null,
                            User.getUserId(context), User.getName(context), User.getPortrait(context), PLVPlaybackListType.PLAYBACK, langType, lid);
                    if (!launchResult.isSuccess()) {
                        ToastUtils.showShort(launchResult.getErrorMessage());
                    }
                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String msg, Throwable throwable) {
                // A failed login shows the SDK's message and logs the exception's message under
                // this adapter's tag.
                ToastUtils.showShort(msg);
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    /**
     * Keeps option order through LinkedHashMap; options with the same text collapse into one entry
     * that keeps its first position but holds the later count, e.g. [A:3, B:5, A:1] gives {A=1,
     * B=5}.
     */
    private LinkedHashMap<String, Integer> getProData(List<GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean> items) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for(GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean itemBean:items){
            map.put(itemBean.getOptions(),itemBean.getAnswercount());
        }
        return map;
    }
    /**
     * True when any option has isselected 1; an empty list gives false.
     */
    private boolean getSelect(List<GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean> items) {
        boolean s =false;
        for(GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean itemBean:items){
            if (1==itemBean.getIsselected()){
                s =true;
            }
        }
        return s;
    }

    /**
     * 翻译器
     */
    Translator translator;


    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter; query
     * uses it to apply translation results on that thread.
     */
    Handler handler = new Handler();
    /**
     * Chooses the direction by counting Chinese characters: if half the length, with integer
     * division, exceeds that count, the text goes from the post's language into Chinese, otherwise
     * from Chinese into the post's language. E.g. 20 characters with 3 Chinese gives 10 > 3, so
     * Chinese is the target; with 12 Chinese, 10 > 12 fails, so Chinese is the source. The status
     * line reads 翻译中 while the request runs.
     */
    private void query(TextView tvChain, TextView tvStatus, GetCommunityIndexListBean.DataBean.ListBean item) {
        String str = item.getTxt();
        tvStatus.setText("翻译中");
        int a =str.length();
        String languageStr ="";
        String chinese="";
        if (a/2>isLanguage(str)){
            languageStr=getLanguageTo(item.getLanguage());
            chinese="中文";
        }else {
            languageStr="中文";
            chinese=getLanguageTo(item.getLanguage());
        }
        // Both language names must match what LanguageUtils expects; getLanguageTo returns 自动 for
        // unlisted codes.
        Language lang = LanguageUtils.getLangByName(languageStr);
        Language lang1 = LanguageUtils.getLangByName(chinese);

        // A new translator per request, with a 3000 ms timeout and "youdao" as the source, stored
        // in the translator field.
        translator = Translator.getInstance(new TranslateParameters.Builder().source("youdao").from(lang).to(lang1).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build());
        translator.lookup(str, "requestId", new TranslateListener() {

            @Override
            public void onResult(final Translate result, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status label is set back once any result arrives.
                        tvStatus.setText("原文翻译");

                            TranslateData data = new TranslateData(System.currentTimeMillis(), result);

                        String str = "";
                        // The full translation is preferred; when it is empty the dictionary
                        // meanings are used.
                        if (TextUtils.isEmpty(data.translates())){
                            str=data.means();
                        }else {
                            str=data.translates();
                        }
                        // The text is cached on the entry so a later rebind can show it, but the
                        // view is changed only if its tag still points to this entry, so a holder
                        // recycled for another post is left as it is.
                        item.setTextFanyi(str);
                        if (tvChain.getTag() == item) {
                            tvChain.setText(str);
                        }

                    }
                });

            }

            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> error, String languageDirection) {

            }

            @Override
            public void onError(TranslateErrorCode error, String query) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Lookup errors are shown as a toast with the SDK's error code, posted
                        // through the handler.
                        ToastUtil.show(context,"查询错误:"+error.getCode());
                    }
                });
            }
        });
    }

    /**
     * 统计字符串中的中文字符个数
     */
    public int isLanguage(String str) {
        // Splits on runs of characters outside U+4E00 to U+9FA5 and sums the lengths of the
        // pieces, which counts the characters inside that range; e.g. "ab中文c字" splits into "",
        // "中文" and "字", giving 3.
        int s = 0;
        String[] ss=str.split("[^\\u4e00-\\u9fa5]+");
        for (int i=0;i<ss.length;i++){
            s=s+ss[i].length();
        }
        return s;
    }

    /**
     * Maps the post's numeric language code to the name that LanguageUtils.getLangByName looks up;
     * any unlisted code gives 自动. A null code throws, since a switch on a String calls its
     * hashCode.
     */
    public String getLanguageTo(String form){
        String lang="自动";
        switch (form){
            case  "45":
                //西班牙语
                lang= "西班牙文";
                break;
            case  "79":
                //韩语
                lang= "韩文";
                break;
            case  "83":
                //法语
                lang= "法文";
                break;
            case  "171":
                //日语
                lang= "日文";
                break;
            case  "172":
                //英语
                lang= "英文";
                break;
            case  "173":
                //德语
                lang= "德文";
                break;
            case  "174":
                //俄语
                lang= "俄文";
                break;
            case  "175":
                //意大利语
                lang= "意大利文";
                break;
            case  "176":
                //葡萄牙语
                lang= "葡萄牙文";
                break;

        }
        return lang;
    }
}
