package com.cn.rendavan.home.adapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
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
 * Quick adapter over ContentlistBean rows. setListBannerAdv turns each row's ad list into a paged
 * ConvenientBanner whose taps are routed by ad type.
 */
public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {
    /**
     * Context used for every launch from the banner listeners, except type 39, which uses
     * mContext.
     */
    Context context;
    /**
     * Receives 1 or 2 when a banner ad of type 1, 2 or 3 is tapped.
     */
    HomeRecycleviewNewAdapter.homeCallBack homeCallBack;

    /**
     * The host supplies this to handle the ad types it manages itself. getHomeCallBack gets 1 for
     * ad types 1 and 3 and 2 for ad type 2.
     */
    public interface homeCallBack {
        void getHomeCallBack(int type);
    }

    /**
     * Binds one row's ad list to its banner. Both branches install the same page holder and
     * indicator images and differ only in looping, dot visibility and auto-turning. Every ad type
     * that reads getParam() needs that object present on the ad.
     */
    private void setListBannerAdv(final ConvenientBanner banner, final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> movie) {
        // Looping, dots and auto-turning are only turned on when the row holds two or more ads.
        // With exactly 1 ad, or an empty list, the else branch below runs instead, and its
        // setPages still receives that list.
        if (movie.size() > 1) {
            banner.setCanLoop(true);
            banner.setManualPageable(true);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new HomeRecycleviewNewAdapter.NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(true).startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // position indexes the same movie list passed to setPages. A type with no case
                    // here (6, 23, 24, 38, 40 and anything above 46) ignores the tap, and the
                    // fresh Bundle is simply dropped.
                    switch (movie.get(position).getType()) {
                        case 1:
                            // Types 1 and 3 both report 1 to the host and type 2 reports 2.
                            // homeCallBack has to be set before a banner holding these types can
                            // be tapped.
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 4:
                            // id and name are filled before the assigntype switch. Assigntype 6
                            // opens the VIP screen without the bundle, and assigntype 5 or any
                            // other value does nothing.
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            switch (movie.get(position).getAssigntype()) {
                                case 1:
                                    PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                    break;
                                case 2:
                                    PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);// 打卡
                                    break;
                                case 3:
                                    PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context,HomeQianggouClassActivity.class, bundle);
                                    break;
                                case 6:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);// vip
                                    break;
                            }
                            break;
                        case 5: //跳转到内容
                            switch (movie.get(position).getContenttype()) {
                                case 9: //  主播团
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                    break;
                                case 8://  专辑列表
                                // Contenttypes 8 and 15 share one target, and 10 and 16 share
                                // another. Contenttype 9 goes to its own screen, but all of them
                                // pass the paramid under "albumid".
                                case 15:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);
                                    break;
                                case 10:
                                case 16:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                default:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    // Inside case 5, getType() is always 5, so "type" here is the
                                    // int 5 for every contenttype that falls through to the
                                    // default.
                                    bundle.putInt("type", movie.get(position).getType()); //模版类型
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                    break;
                            }
                            break;
                        case 7:  //跳转到 课程内容
                            // Types 7 and 8 put the same three keys. Only type 8 opens the player
                            // directly through newIntent.
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context,VideoPlayContentNoStartActivity.class, bundle);
                            break;
                        case 8: //直接去播放课程
                            // putExtras copies the bundle's keys into the intent returned by
                            // newIntent, replacing any extra of the same name. isVlmsOnline is put
                            // last, so it is always false for this type.
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,
                                    movie.get(position).getParam().getParamid());
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        case 9: //直播间
                            // Only the live-room type has this repeat-tap guard. A tap the guard
                            // rejects leaves onItemClick at once, so checkliveroom is not reached
                            // twice from quick taps.
                            if(ToastUtil.isFastClickOne()){
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());

                            break;
                        case 10: //VIP充值
                            // When not logged in, the login screen opens with no bundle. The
                            // tapped ad's parameters are not passed along on that path.
                            if (User.isLogin(context)) {
                                // Under the key "type" this case passes the paramid String. The
                                // case 5 default passes an int under the same key. Each receiving
                                // screen must read the kind of value its own sender puts.
                                bundle.putString("type",movie.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11: //口语
                            Intent kouyuIIntent = new Intent(context, PackegListActivity.class);
                            kouyuIIntent.putExtra("name",movie.get(position).getName());
                            kouyuIIntent.putExtra("did", movie.get(position).getParam().getParamid());
                            kouyuIIntent.putExtra("image", movie.get(position).getImage());
                            // "package" is sent as the String "0", not an int.
                            kouyuIIntent.putExtra("package", "0");
                            context.startActivity(kouyuIIntent);
                            break;
                        case 12: // FM专集
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13://主播团
                            bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                            // Type 13 passes the paramid under "zhuboid", while type 15 below uses
                            // "id" and "name".
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14: // 跳转到分类更多页面 主题更多
                            // The paramid goes in twice, under ID_KEY and under "code". status is
                            // the string "-1", not a number.
                            bundle.putString(MoreBlockListActivity.ID_KEY,movie.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY,movie.get(position).getName());
                            bundle.putString("titleshoworhide","1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15://FM 主播
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16:
                            Intent tikuintent = new Intent(context, TiKuActivity.class);
                            tikuintent.putExtra("name",movie.get(position).getName());
                            tikuintent.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(tikuintent);
                            break;
                        case 17: // 推荐阅读
                        case 37: // 推荐阅读
                            // Types 17 and 37 share this target and send the paramid under
                            // "lantype".
                            bundle.putString("lantype",movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                            break;
                        case 18: // 生词本
                            Intent newwordintent = new Intent(context, WordAddBookActivity.class);
                            // tanchubiaoshi is sent as the fixed string "11110".
                            newwordintent.putExtra("tanchubiaoshi","11110");
                            newwordintent.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(newwordintent);
                            break;
                        case 19: // 资讯
                            Intent zixunIntent = new Intent(context, WebContentActivity.class);
                            zixunIntent.putExtra("title","资讯内页");
                            // For type 19 the paramid itself is handed over as the page URL. Type
                            // 36 below does the same under "url".
                            zixunIntent.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(zixunIntent);
                            break;
                        case 20: // 真实考试
                            if (User.isLogin(context)) {
                                bundle.putString("kid", movie.get(position).getParam().getParamid());
                                // Type 20 reads getTkparamBean() four times. The row must carry
                                // that sub-object whenever its type is 20.
                                bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);
                                // isfree is "0" only when viplook, limi and free are all 0. Any
                                // nonzero flag gives "1": viplook 0, limi 0, free 1 yields "1".
                                if(movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0
                                    && movie.get(position).getTkparamBean().getFree() == 0
                                ){
                                    bundle.putString("isfree", "0");
                                }else {
                                    bundle.putString("isfree", "1");
                                }
                                // The static field is assigned before the jump, so it already
                                // holds this paramid when either paper screen starts. A later tap
                                // on another type-20 ad overwrites it.
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                // Both paper screens get the same bundle. SpUtil.isFirstPage()
                                // alone decides which one opens.
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);// 进入考篇第一页需要的教学
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21: // 学习生词本
                            if (User.isLogin(context)) {
                                // Type 21 needs getWordparamBean() present. Its type, buy and
                                // goldnum go straight into checkworkbook together with the
                                // paramid.
                                checkworkbook(movie.get(position).getParam().getParamid(),
                                        movie.get(position).getWordparamBean().getType(),
                                        movie.get(position).getWordparamBean().getBuy(),
                                        movie.get(position).getWordparamBean().getGoldnum()
                                );
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 25:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            // The same paramid is passed under both "id" and "tagId".
                            bundle.putString("tagId", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;
                        case 30:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;
                        case 31:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 32:
                            // Types 32 and 43 open their screens with no extras.
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 33:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            // Unlike the case 5 default, type 33 sends only "id", with no name or
                            // type.
                            PassagewayHandler.jumpActivity(context,RecycleViewNewActivity.class, bundle);
                            break;
                        case 34:// 打卡弹窗
                            if (User.isLogin(context)) {
                                // Types 34, 35 and 44 each take their url from a different
                                // sub-object: punchclassparam.url, practice_param.link and
                                // postgraduate_param.link. Each needs its own sub-object present
                                // for that type.
                                bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35:// 原文spa
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 原文spa详情
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 39: //今日一句
                            if (User.isLogin(context)) {
                                bundle.putInt("type_view", 1);
                                // word_id comes from getSentenceparam() rather than from
                                // getParam(). Sentence_skip_id is sent as an empty string, and
                                // this launch goes through mContext.
                                bundle.putString("word_id", movie.get(position).getSentenceparam());
                                bundle.putString("Sentence_skip_id", "");
                                PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 41:
                            // The paramid, name and image of the ad are passed on for the course
                            // purchase.
                            PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),
                                    movie.get(position).getName(), movie.get(position).getImage());
                            //购买课程
                            break;
                        case 42:
                            // A new IWXAPI is built on every tap of this type. The request asks
                            // for the release build of the mini program named in userName.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req wxMiniProgramReq = new WXLaunchMiniProgram.Req();
                            wxMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                            wxMiniProgramReq.path = "";          // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            wxMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(wxMiniProgramReq);
                            break;
                        case 43:
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 44: // 研究生
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 45: //会员购买
                            // The key is spelled "tabPostion" and must match the receiving screen
                            // exactly. Type 45 sends 4 and type 46 sends 1.
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                        case 46:
                            bundle.putInt("tabPostion", 1);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                    }
                }
            });
        } else {
            // With a single page there is nothing to wrap around to, so looping is off. Manual
            // paging stays enabled in both branches.
            banner.setCanLoop(false);
            banner.setManualPageable(true);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new HomeRecycleviewNewAdapter.NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(false).startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // This dispatch matches the one in the looping branch case for case. An ad
                    // type added or changed in one listener has to be mirrored here, or the same
                    // ad behaves differently depending on how many ads the row holds.
                    switch (movie.get(position).getType()) {
                        case 1:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 4:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            switch (movie.get(position).getAssigntype()) {
                                case 1:
                                    PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                    break;
                                case 2:
                                    PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);// 打卡
                                    break;
                                case 3:
                                    PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context,HomeQianggouClassActivity.class, bundle);
                                    break;
                                case 6:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);// vip
                                    break;
                            }
                            break;
                        case 5: //跳转到内容
                            switch (movie.get(position).getContenttype()) {
                                case 9: //  主播团
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                    break;
                                case 8://  专辑列表
                                case 15:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);
                                    break;
                                case 10:
                                case 16:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                default:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    bundle.putInt("type", movie.get(position).getType()); //模版类型
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                    break;

                            }
                            break;
                        case 7:  //跳转到 课程内容

                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);

                            break;
                        case 8: //直接去播放课程
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,
                                    movie.get(position).getParam().getParamid());
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);

                            break;
                        case 9: //直播间
                            // Same repeat-tap guard as in the looping listener. Returning here
                            // skips the break and ends the click.
                            if(ToastUtil.isFastClickOne()){
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());
                            break;
                        case 10: //VIP充值
                            if (User.isLogin(context)) {
                                bundle.putString("type",movie.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11: //口语
                            Intent kouyuIIntent = new Intent(context, PackegListActivity.class);
                            kouyuIIntent.putExtra("name",movie.get(position).getName());
                            kouyuIIntent.putExtra("did", movie.get(position).getParam().getParamid());
                            kouyuIIntent.putExtra("image", movie.get(position).getImage());
                            kouyuIIntent.putExtra("package", "0");
                            context.startActivity(kouyuIIntent);
                            break;
                        case 12: // FM专集
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13://主播团
                            bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14: // 跳转到分类更多页面 主题更多
                            bundle.putString(MoreBlockListActivity.ID_KEY,movie.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY,movie.get(position).getName());
                            bundle.putString("titleshoworhide","1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15://FM 主播
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16:
                            Intent tikuintent = new Intent(context, TiKuActivity.class);
                            tikuintent.putExtra("name",movie.get(position).getName());
                            tikuintent.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(tikuintent);
                            break;
                        case 17: // 推荐阅读
                        case 37: // 推荐阅读
                            bundle.putString("lantype",movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                            break;
                        case 18: // 生词本
                            Intent newwordintent = new Intent(context, WordAddBookActivity.class);
                            newwordintent.putExtra("tanchubiaoshi","11110");
                            newwordintent.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(newwordintent);
                            break;
                        case 19: // 资讯
                            Intent zixunIntent = new Intent(context, WebContentActivity.class);
                            zixunIntent.putExtra("title","资讯内页");
                            zixunIntent.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(zixunIntent);
                            break;
                        case 20: // 真实考试
                            if (User.isLogin(context)) {
                                bundle.putString("kid", movie.get(position).getParam().getParamid());
                                bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());

                                bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);

                                if(movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0
                                        && movie.get(position).getTkparamBean().getFree() == 0
                                ){
                                    bundle.putString("isfree", "0");
                                }else {
                                    bundle.putString("isfree", "1");
                                }
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);// 进入考篇第一页需要的教学
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21: // 学习生词本
                            if (User.isLogin(context)) {
                                checkworkbook(movie.get(position).getParam().getParamid(),
                                        movie.get(position).getWordparamBean().getType(),
                                        movie.get(position).getWordparamBean().getBuy(),
                                        movie.get(position).getWordparamBean().getGoldnum()
                                );
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 25:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("tagId", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;
                        case 30:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;
                        case 31:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 32:
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 33:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context,RecycleViewNewActivity.class, bundle);
                            break;
                        case 34:// 打卡弹窗
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35:// 原文spa
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 原文spa详情
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 39: //今日一句
                            if (User.isLogin(context)) {
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", movie.get(position).getSentenceparam());
                                bundle.putString("Sentence_skip_id", "");
                                PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 41:
                            PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),
                                    movie.get(position).getName(), movie.get(position).getImage());
                            //购买课程
                            break;
                        case 42:
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req wxMiniProgramReq = new WXLaunchMiniProgram.Req();
                            wxMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                            wxMiniProgramReq.path = "";          // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            wxMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(wxMiniProgramReq);
                            break;
                        case 43:
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 44: // 研究生
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 45: //会员购买
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                        case 46:
                            bundle.putInt("tabPostion", 1);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                    }
                }
            });
            // stopTurning runs after the startTurning call in the chain above, so a banner with
            // one ad (or none) stays still. Without this line the auto-turn timer set up by the
            // shared chain would keep running on a single page.
            banner.stopTurning();
        }
    }

    /**
     * One holder per banner page, made by createHolder. createView must run before UpdateUI,
     * because UpdateUI draws into the ImageView that createView stores.
     */
    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the page's exact size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;

        }

        @Override
        public void UpdateUI(Context context, final int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean data) {
            // The mipmap is passed as the default image for this page. The holder keeps no other
            // state, so a recycled page only shows the ad last bound to it.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);

        }

    }

}
