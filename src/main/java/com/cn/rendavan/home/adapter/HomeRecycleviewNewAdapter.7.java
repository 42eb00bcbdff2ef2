package com.cn.rendavan.home.adapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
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
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.List;

/**
 * Home recommend-list adapter. setListBanner below fills convenientBanner from a list of
 * AdlistBean and routes a tap on a page by the ad's type.
 */
public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {


    Context context;
    ConvenientBanner  convenientBanner ;
    homeCallBack homeCallBack;
    /**
     * Host hook for the banner taps the adapter does not route itself: tag 1 for ad types 1 and 3,
     * tag 2 for type 2.
     */
    public interface homeCallBack{
        void getHomeCallBack(int tag);
    }


    /**
     * Banner page holder. UpdateUI writes into the imageView built by createView, so it relies on
     * createView having run first for the same holder.
     */
    public class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean data) {
            GlideUtil.showRectCrop(data.getImage(), imageView,R.mipmap.icon_defult_baner);
        }
    }

    /**
     * convenientBanner is dereferenced at once, and context and homeCallBack are read on every
     * tap, so all three must be assigned before this runs or before the first tap. movie is read
     * again on each tap by page index, so the list passed in must not shrink while the banner
     * shows it.
     */
    private void setListBanner(final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> movie){

        // Only lists of two or more pages loop, show indicator dots and auto-advance. Zero or one
        // page takes the else branch, which builds the same banner without looping or dots and
        // then stops turning. Both branches carry an identical click switch, so any banner type
        // added or changed must be edited in both.
        if (movie.size()>1){
            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            // A new holder is returned for each page so each page keeps its own ImageView.
            // startTurning(3000) in the chain advances pages every 3000 ms, i.e. every 3 seconds.
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override

                public Object createHolder() {

                    return new NetworkImageHolderView();

                }
            }, movie)
                    .setPointViewVisible(true)//设置是否显示点

                    .startTurning(3000)

                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})

                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置显示的位置

                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A fresh Bundle per tap keeps extras from one tap out of the next.
                            Bundle bundle=new Bundle();
                            // position is the page's index in movie, and the item is re-read from
                            // the list for each field. Types 6, 23, 24, 38, 40 and anything above
                            // 46 have no case and fall into default, so a tap on them does
                            // nothing. Almost every case reads getParam().getParamid(), so items
                            // of those types need a non-null param object.
                            switch (movie.get(position).getType()){

                                case 1://点读课程，练习座位
                                    // Types 1 and 3 both hand tag 1 to the host, and type 2 hands
                                    // tag 2. Nothing is launched here, and homeCallBack must be
                                    // non-null or these taps throw.
                                    homeCallBack.getHomeCallBack(1);
                                    break;

                                case 3://口语大赛，课程系统
                                    homeCallBack.getHomeCallBack(1);
                                    break;
                                case 2://签到
                                    homeCallBack.getHomeCallBack(2);
                                    break;
                                case 4:
                                        // id and name are put before the assigntype switch so
                                        // every sub-target gets them. Assigntype 6 ignores the
                                        // bundle, and any assigntype without a case (5, for
                                        // example) does nothing.
                                        bundle.putString("id", movie.get(position).getParam().getParamid());    //传递数据（课程id，课程的名称）
                                        bundle.putString("name",movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()){
                                        case 1://课程系统
                                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class,bundle);
                                            break;
                                        case 2://口语大赛
                                            PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class,bundle);
                                            break;
                                        case 3://精品课程列表
                                            PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class,bundle);
                                            break;
                                        case 4://限时抢课学习包
                                            PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class,bundle);
                                            break;
                                        case 6://查看会员列表

                                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                case 5:
                                    //按内容类型跳转
                                    switch(movie.get(position).getContenttype()){

                                       case 15://fm
                                       case 8:
                                           // contenttype 15 and 8 share this target, as do 16 and
                                           // 10 below. All three named targets receive the id
                                           // under "albumid" rather than "id".
                                           bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                           PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle);
                                       break;
                                        case 16://音频
                                        case 10:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle);
                                            break;
                                        case 9://视频
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle);
                                            break;
                                            default://图库

                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name",movie.get(position).getName());
                                            // This default path is reached only when the outer
                                            // type is 5, so "type" is always 5 here. Any
                                            // contenttype without a case, such as 7, lands on
                                            // RecycleViewNewActivity.
                                            bundle.putInt("type",movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                            break;

                                    }
                                    break;
                                case 7://经典课程播放
                                        // Type 7 sends the same three keys as type 8 but goes
                                        // through PassagewayHandler with the bundle alone.
                                        bundle.putString("title", movie.get(position).getName());
                                        bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                        bundle.putString("image", movie.get(position).getImage());

                                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class,bundle);
                                        break;

                            // The param id goes both into the intent factory and, as "courseId",
                            // into the extras bundle, alongside title and image. isVlmsOnline is
                            // added on top of the merged bundle and is always false from the
                            // banner.
                            case 8:
                                Intent intent = JingPinKeChengActivity.newIntent(context,
                                        JingPinKeChengActivity.PlayMode.portrait,movie.get(position).getParam().getParamid());
                                bundle.putString("title", movie.get(position).getName());
                                bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                bundle.putString("image", movie.get(position).getImage());
                                intent.putExtras(bundle);
                                intent.putExtra("isVlmsOnline", false);                                context.startActivity(intent);
                                                break;

                                case 9: //直播间
                                    // A second tap inside the debounce window returns from
                                    // onItemClick at once, so checkliveroom runs only for the
                                    // first of rapid taps.
                                    if(ToastUtil.isFastClickOne()){
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());

                                    break;
                                case 10:
                                    // Logged-out users are sent to PhoneLoginActivity instead of
                                    // the target. The same guard wraps types 20, 21, 22, 34, 35,
                                    // 36, 39 and 44, while every other type opens without a login
                                    // check.
                                    if (User.isLogin(context)) {
                                        // The param id travels under "type", and jumptype and
                                        // showstatus are fixed at "0".
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                    case 11://学习包列表  套餐跳转
                                        // This is started directly rather than through
                                        // PassagewayHandler, so name, did, image and package are
                                        // plain intent extras. package is always "0" from here.
                                        Intent intent1=new Intent(context, PackegListActivity.class);
                                        intent1.putExtra("name", movie.get(position).getName());
                                        intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                        intent1.putExtra("image", movie.get(position).getImage());
                                        intent1.putExtra("package", "0");
                                        context.startActivity(intent1);
                                        //跳转到套餐包的列表
                                        break;
                                case 12:  //fm专辑
                                    // An FM album id goes under "id" here, while the album lists
                                    // reached through type 5 read it from "albumid".
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                                    break;
                                case 13:  //fm主播
                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
                                    break;
                                // The same param id is sent twice, under ID_KEY and under "code".
                                // titleshoworhide is fixed at "1" and status at "-1".
                                case 14:  //活动弹窗
                                    //进入凑单图品列表
                                        bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                            bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                            bundle.putString("titleshoworhide", "1");
                                            bundle.putString("status", "-1");
                                            bundle.putString("code", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class,bundle);

                                      break;
                                 case 15:  //FM播放
                                    // This is outer type 15, which is unrelated to contenttype 15
                                    // inside type 5. FMActivity receives id and name.
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name",movie.get(position).getName());
                                    PassagewayHandler.jumpActivity(context, FMActivity.class,bundle);
                                    break;
                                case 16:  //菜单内容题库
                                    // This is started directly with plain extras name and id
                                    // rather than a bundle through PassagewayHandler.
                                    Intent intentTiku=new Intent(context, TiKuActivity.class);
                                    intentTiku.putExtra("name", movie.get(position).getName());
                                    intentTiku.putExtra("id", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentTiku);
                                    break;
                                case 21://套餐id
                                    if (User.isLogin(context)) {
                                        // The param id plus the word-book fields type, buy and
                                        // goldnum go to checkworkbook, so items of type 21 also
                                        // need a non-null word param object.
                                        checkworkbook(movie.get(position).getParam().getParamid(),movie.get(position).getWordparamBean().getType(),movie.get(position).getWordparamBean().getBuy(),movie.get(position).getWordparamBean().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    //单词本套餐包
                                    break;
                                case 18://薄弱综合训练
                                    Intent intentxunlian=new Intent(context, WordAddBookActivity.class);
                                    // tanchubiaoshi is a fixed literal, and the param id is passed
                                    // on as languageId.
                                    intentxunlian.putExtra("tanchubiaoshi", "11110");
                                    intentxunlian.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentxunlian);
                                    break;
                                case 17://套餐列表跳转
                                    // Types 17 and 37 behave the same: both open NewPackegActivity
                                    // with the param id as lantype.
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 19://资讯内页
                                    Intent intent00=new Intent(context, WebContentActivity.class);
                                    intent00.putExtra("title", "资讯内页");
                                    // For type 19 the param id carries the page URL itself, not an
                                    // id, and the title is a fixed string.
                                    intent00.putExtra("URL", movie.get(position).getParam().getParamid());
                                    context.startActivity(intent00);
                                    break;
                                case 20:
                                    if (User.isLogin(context)) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                        bundle.putInt("isdo",0);
                                        bundle.putInt("tag",1);
                                        // isfree is "0" only when viplook, limi and free are all
                                        // 0. Any non-zero flag, e.g. viplook 1 with the other two
                                        // 0, gives "1". Items of type 20 need a non-null tkparam
                                        // object, since title, validity and gold cost all come
                                        // from it.
                                        if(movie.get(position).getTkparamBean().getViplook()==0&&movie.get(position).getTkparamBean().getLimi()==0&&movie.get(position).getTkparamBean().getFree()==0){
                                            bundle.putString("isfree","0");
                                        }else{
                                            bundle.putString("isfree","1");
                                        }

                                        // The paper id is stored in an application-wide static
                                        // before either paper screen starts. It keeps that value
                                        // after this tap until something reassigns it.
                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        // SpUtil.isFirstPage picks the start screen or the paper
                                        // screen. Both receive the same bundle, with isdo fixed at
                                        // 0 and tag at 1.
                                        if (SpUtil.isFirstPage()) {
                                            //首次做开始界面
                                            PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                        } else {//做题界面
                                            PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 22:
                                    if (User.isLogin(context)) {
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);

                                    }

                                    break;
                                //跳转到首页
                                case 45:
                                    // MainActivity gets the tab index to show: 4 for type 45 and 1
                                    // for type 46.
                                    bundle.putInt("tabPostion", 4);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;

                                //跳转到列表
                                case 46:
                                    bundle.putInt("tabPostion", 1);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;
                                case 25://文章详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class,bundle);
                                    break;
                                case 26://话题详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    // The same param id goes out as both "id" and "tagId".
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class,bundle);
                                    break;
                                case 27://专栏详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class,bundle);
                                    break;
                                case 28://推荐更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class,bundle);
                                    break;
                                case 29://精选更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class,bundle);
                                    break;
                                case 30://话题更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class,bundle);
                                    break;
                                case 31://专栏更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class,bundle);
                                    break;
                                case 32://获取西教服返回
                                    // No extras are passed; the target gets nothing from the ad
                                    // item.
                                    PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                    break;
                                case 33://更多跳转
                                    // Only id is passed here, unlike the default path under type
                                    // 5, which also sends name and type.
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                    break;
                                case 34://打卡
                                    if (User.isLogin(context)) {
                                        // Types 34, 35 and 44 read the URL from their own nested
                                        // objects (punchclassparam, practice_param,
                                        // postgraduate_param) rather than param, so those objects
                                        // must be non-null. Type 36 instead uses the param id as
                                        // the URL, and all four open the same web view under the
                                        // "url" key.
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                //间隔复习
                                case 35:
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36://wap
                                    if (User.isLogin(context)) {
                                        bundle.putString("url",movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                case 37:
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 39:
                                    if (User.isLogin(context))  {
                                        bundle.putInt("type_view", 1);
                                        // word_id comes from the item's sentence parameter, not
                                        // from param.
                                        bundle.putString("word_id",movie.get(position).getSentenceparam());
                                        bundle.putString("Sentence_skip_id", ""); //空字段代表不是加词跳转过来的
                                        // This call passes mContext, the base adapter's context,
                                        // while every other case passes the context field.
                                        PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);


                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 41:
                                    // The course id, name and image are handed to
                                    // PostSystemCourseOrderBuy, with no login check in this
                                    // adapter.
                                    PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),movie.get(position).getName(),movie.get(position).getImage());
                                    break;
                                case 42://拉起小程序
                                    // A new API handle and request are built on every tap; nothing
                                    // from them is kept between taps.
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.path = "";
                                    // 拉起小程序页面的类型：正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
                                    wxapi.sendReq(req);
                                    break;
                                case 43://邀请赚钱
                                    // Opens without a login check and without extras.
                                    PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                    break;
                                case 44://考研
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                                                        default:
                                    break;
                            }
                        }
                    });
        }else{
            // Single-page or empty banner: no looping and dots hidden. The indicator images are
            // still set but not shown, and turning is stopped at the end of this branch.
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override

                public Object createHolder() {

                    return new NetworkImageHolderView();

                }
            }, movie)
                    .setPointViewVisible(false)//设置是否显示点

                    .startTurning(3000)

                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})

                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置显示的位置

                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle=new Bundle();
                            // Same type mapping as the looping branch; keep the two switches
                            // identical when editing either one.
                            switch (movie.get(position).getType()){

                                case 1://点读课程，练习座位
                                    homeCallBack.getHomeCallBack(1);
                                    break;

                                case 3://口语大赛，课程系统
                                    homeCallBack.getHomeCallBack(1);
                                    break;
                                case 2://签到
                                    homeCallBack.getHomeCallBack(2);
                                    break;
                                case 4:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());    //传递数据（课程id，课程的名称）
                                    bundle.putString("name",movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()){
                                        case 1://课程系统
                                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class,bundle);
                                            break;
                                        case 2://口语大赛
                                            PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class,bundle);
                                            break;
                                        case 3://精品课程列表
                                            PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class,bundle);
                                            break;
                                        case 4://限时抢课学习包
                                            PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class,bundle);
                                            break;
                                        case 6://查看会员列表

                                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                case 5:
                                    //按内容类型跳转
                                    switch(movie.get(position).getContenttype()){

                                        case 15://fm
                                        case 8:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle);
                                            break;
                                        case 16://音频
                                        case 10:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle);
                                            break;
                                        case 9://视频
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle);
                                            break;
                                        default://图库

                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name",movie.get(position).getName());
                                            bundle.putInt("type",movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                            break;

                                    }
                                    break;
                                case 7://经典课程播放
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());

                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class,bundle);
                                    break;

                                case 8:
                                    Intent intent = JingPinKeChengActivity.newIntent(context,
                                            JingPinKeChengActivity.PlayMode.portrait,movie.get(position).getParam().getParamid());
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);                                context.startActivity(intent);
                                    break;

                                case 9: //直播间
                                    if(ToastUtil.isFastClickOne()){
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());

                                    break;
                                case 10:
                                    if (User.isLogin(context)) {
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 11://学习包列表  套餐跳转
                                    Intent intent1=new Intent(context, PackegListActivity.class);
                                    intent1.putExtra("name", movie.get(position).getName());
                                    intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                    intent1.putExtra("image", movie.get(position).getImage());
                                    intent1.putExtra("package", "0");
                                    context.startActivity(intent1);
                                    //跳转到套餐包的列表
                                    break;
                                case 12:  //fm专辑
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                                    break;
                                case 13:  //fm主播
                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
                                    break;
                                case 14:  //活动弹窗
                                    //进入凑单图品列表
                                    bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                    bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                    bundle.putString("titleshoworhide", "1");
                                    bundle.putString("status", "-1");
                                    bundle.putString("code", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class,bundle);

                                    break;
                                case 15:  //FM播放
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name",movie.get(position).getName());
                                    PassagewayHandler.jumpActivity(context, FMActivity.class,bundle);
                                    break;
                                case 16:  //菜单内容题库
                                    Intent intentTiku=new Intent(context, TiKuActivity.class);
                                    intentTiku.putExtra("name", movie.get(position).getName());
                                    intentTiku.putExtra("id", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentTiku);
                                    break;
                                case 21://套餐id
                                    if (User.isLogin(context)) {
                                        checkworkbook(movie.get(position).getParam().getParamid(),movie.get(position).getWordparamBean().getType(),movie.get(position).getWordparamBean().getBuy(),movie.get(position).getWordparamBean().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    //单词本套餐包
                                    break;
                                case 18://薄弱综合训练
                                    Intent intentxunlian=new Intent(context, WordAddBookActivity.class);
                                    intentxunlian.putExtra("tanchubiaoshi", "11110");
                                    intentxunlian.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentxunlian);
                                    break;
                                case 17://套餐列表跳转
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 19://资讯内页
                                    Intent intent00=new Intent(context, WebContentActivity.class);
                                    intent00.putExtra("title", "资讯内页");
                                    intent00.putExtra("URL", movie.get(position).getParam().getParamid());
                                    context.startActivity(intent00);
                                    break;
                                case 20:
                                    if (User.isLogin(context)) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                        bundle.putInt("isdo",0);
                                        bundle.putInt("tag",1);
                                        if(movie.get(position).getTkparamBean().getViplook()==0&&movie.get(position).getTkparamBean().getLimi()==0&&movie.get(position).getTkparamBean().getFree()==0){
                                            bundle.putString("isfree","0");
                                        }else{
                                            bundle.putString("isfree","1");
                                        }

                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        if (SpUtil.isFirstPage()) {
                                            //首次做开始界面
                                            PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                        } else {//做题界面
                                            PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 22:
                                    if (User.isLogin(context)) {
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);

                                    }

                                    break;
                                //跳转到首页
                                case 45:
                                    bundle.putInt("tabPostion", 4);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;

                                    //跳转到列表
                                case 46:
                                    bundle.putInt("tabPostion", 1);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;
                                case 25://文章详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class,bundle);
                                    break;
                                case 26://话题详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class,bundle);
                                    break;
                                case 27://专栏详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class,bundle);
                                    break;
                                case 28://推荐更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class,bundle);
                                    break;
                                case 29://精选更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class,bundle);
                                    break;
                                case 30://话题更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class,bundle);
                                    break;
                                case 31://专栏更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class,bundle);
                                    break;
                                case 32://获取西教服返回
                                    PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                    break;
                                case 33://更多跳转
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                    break;
                                case 34://打卡
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                //间隔复习
                                case 35:
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36://wap
                                    if (User.isLogin(context)) {
                                        bundle.putString("url",movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                case 37:
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 39:
                                    if (User.isLogin(context))  {
                                        bundle.putInt("type_view", 1);
                                        bundle.putString("word_id",movie.get(position).getSentenceparam());
                                        bundle.putString("Sentence_skip_id", ""); //空字段代表不是加词跳转过来的
                                        PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);


                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 41:
                                    PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),movie.get(position).getName(),movie.get(position).getImage());
                                    break;
                                case 42://拉起小程序
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.path = "";
                                    // 拉起小程序页面的类型：正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
                                    wxapi.sendReq(req);
                                    break;
                                case 43://邀请赚钱
                                    PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                    break;
                                case 44://考研
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            // This runs after the chain's startTurning(3000), so a banner with one page (or none)
            // ends up static. If it were moved before setPages, the chain would start turning
            // again.
            convenientBanner.stopTurning();
        }
    }

}
