/*
 * Runs the scrolling notice strip: each TextBean shows its name and introduction, and a tap opens
 * the screen that the item's dumptype, type and nested fields select. Most taps open an activity
 * directly through PassagewayHandler or an explicit Intent. Three kinds of tap first send an
 * encrypted request and decide from the reply: system courses go through PostSystemCourseOrderBuy,
 * word books through checkworkbook, and live rooms through checkliveroom and then
 * requestLiveStatus, which logs in with the Polyv live SDK and launches live or playback. Shared
 * state is the held Context, the last login manager, and the static RendaVanApplication fields
 * that some branches write before navigating.
 */
package com.cn.rendavan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.TextBean;
import com.cn.rendavan.Bean.ToBuySysBean;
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
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.XMarqueeView;
import com.cn.rendavan.widget.XMarqueeViewAdapter;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.google.gson.Gson;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marquee adapter over a list of TextBean; the list itself lives in the XMarqueeViewAdapter
 * superclass as mDatas, which every bind and click below reads by position.
 */
public class MarqueeViewNewAdapter extends XMarqueeViewAdapter<TextBean> {

    /**
     * Used for every navigation, network request, dialog and toast in this class.
     * requestLiveStatus casts it to Activity, so live-room items only work when the adapter is
     * built with an Activity context.
     */
    private Context mContext;

    /**
     * The list is handed to the superclass unchanged and becomes mDatas; the context is kept for
     * the click handlers and callbacks, which run long after construction.
     */
    public MarqueeViewNewAdapter(List<TextBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    /**
     * Inflating item_text with a null root returns the layout's own root view, unattached; the XML
     * root's layout params are not resolved against any parent here, so sizing is left to
     * XMarqueeView.
     */
    @Override
    public View onCreateView(XMarqueeView parent) {
        //重载此方法以提供自定义的View
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, null);
    }

    /**
     * Fills the two text views for the item at position and installs a click listener. The
     * listener captures position, not the bean, so each tap reads mDatas.get(position) at click
     * time and acts on whatever item sits at that index then.
     */
    @Override
    public void onBindView(View parent, View view, final int position) {
        // Both views come from item_text; the content view's id is tvContext while the local
        // variable is tvContent.
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvContent = view.findViewById(R.id.tvContext);
        tvName.setText(mDatas.get(position).getName());
        tvContent.setText(mDatas.get(position).getIntroduction());

        //设置点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle per tap, shared by whichever branch runs. Items with dumptype 1
                // or 3 always open WebContentActivity with the item's url and name as title; only
                // the other dumptypes fall into the type switch, so a web item's type value is
                // never looked at.
                Bundle bundle = new Bundle();
                //点了  跳轉WebContentActivity
                if (1 == mDatas.get(position).getDumptype() || 3 == mDatas.get(position).getDumptype()) {
                    bundle.putString("URL", mDatas.get(position).getUrl());
                    bundle.putString("title", mDatas.get(position).getName());
                    PassagewayHandler.jumpActivity(mContext, WebContentActivity.class, bundle);
                } else {
                    // Routes on the item type. Any type not listed, including values such as 6, 22
                    // to 24, 38 and 40, falls to default and the tap does nothing. Most branches
                    // pass param.paramid as the target id under a key the destination screen
                    // expects.
                    switch (mDatas.get(position).getType()) {
                        // Radio item: opens FMActivity with the param id and the item name.
                        case 15://电台
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle.putString("name", mDatas.get(position).getName());
                            PassagewayHandler.jumpActivity(mContext, FMActivity.class, bundle);
                            break;
                        // Types 1, 2 and 3 reopen MainActivity on a chosen tab through the extra
                        // "tabPostion": 0 for type 1, 2 for type 2 and 1 for type 3. They build
                        // the Intent directly instead of going through PassagewayHandler.
                        case 1://首页 找到首页    MainActivity
                            Intent intent = new Intent(mContext, MainActivity.class);
                            bundle.putInt("tabPostion", 0);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                        case 2://课程公告 找到课程  MainActivity
                            Intent intent1 = new Intent(mContext, MainActivity.class);
                            bundle.putInt("tabPostion", 2);
                            intent1.putExtras(bundle);
                            mContext.startActivity(intent1);
                            break;
                        case 3://特训营公告
                            Intent intent2 = new Intent(mContext, MainActivity.class);
                            bundle.putInt("tabPostion", 1);
                            intent2.putExtras(bundle);
                            mContext.startActivity(intent2);
                            break;
                        // id and name are put before the inner switch, so each assigntype target
                        // receives them. Assigntype 6 opens HomeVipActivity without the bundle;
                        // assigntype 5 or any unlisted value opens nothing.
                        case 4://按指定类型跳转
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle.putString("name", mDatas.get(position).getName());
                            switch (mDatas.get(position).getAssigntype()) {
                                case 1:
                                    PassagewayHandler.jumpActivity(mContext, HomeNewActivity.class, bundle);
                                    break;
                                case 2:
                                    PassagewayHandler.jumpActivity(mContext, HomePunchCardActivity.class, bundle);
                                    break;
                                case 3:
                                    PassagewayHandler.jumpActivity(mContext, HomeLuboClassActivity.class, bundle);
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(mContext, HomeQianggouClassActivity.class, bundle);
                                    break;
                                case 6:
                                    PassagewayHandler.jumpActivity(mContext, HomeVipActivity.class);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Content-type routing. Content types 8 and 15 open the album list and 10
                        // and 16 the audio list, both with type "0". Type 9 opens the anchor list
                        // with the param id under the key "albumid". Every other content type goes
                        // to RecycleViewNewActivity.
                        case 5://按内容类型跳转
                            switch (mDatas.get(position).getContenttype()) {
                                case 8:
                                case 15:
                                    bundle.putString("albumid", mDatas.get(position).getParam().getParamid());
                                    bundle.putString("type", "0");
                                    PassagewayHandler.jumpActivity(mContext, FmZhuanjiMoreActivity.class, bundle);
                                    break;
                                case 9:
                                    bundle.putString("albumid", mDatas.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(mContext, FmZhuboMoreActivity.class, bundle);
                                    break;
                                case 10:
                                case 16:
                                    bundle.putString("albumid", mDatas.get(position).getParam().getParamid());
                                    bundle.putString("type", "0");
                                    PassagewayHandler.jumpActivity(mContext, FmYinpinMoreActivity.class, bundle);
                                    break;
                                // The int "type" put here is the item's own type, the value that
                                // selected case 5, so RecycleViewNewActivity receives 5 alongside
                                // the id and name.
                                default:
                                    bundle.putString("id", mDatas.get(position).getParam().getParamid());
                                    bundle.putString("name", mDatas.get(position).getName());
                                    bundle.putInt("type", mDatas.get(position).getType());
                                    PassagewayHandler.jumpActivity(mContext, RecycleViewNewActivity.class, bundle);
                                    break;
                            }
                            break;
                        // Video course: the param id becomes courseId, and the item image is
                        // passed so the target can show a cover before playback starts.
                        case 7://视频课
                            bundle.putString("title", mDatas.get(position).getName());
                            bundle.putString("courseId", mDatas.get(position).getParam().getParamid());
                            bundle.putString("image", mDatas.get(position).getImage());

                            PassagewayHandler.jumpActivity(mContext, VideoPlayContentNoStartActivity.class, bundle);
                            break;
                        // newIntent builds the portrait-mode course Intent from the param id. The
                        // same id is then added again as courseId in the bundle, and isVlmsOnline
                        // is forced to false.
                        case 8://直播课
                            Intent intentLivecourse = JingPinKeChengActivity.newIntent(mContext, JingPinKeChengActivity.PlayMode.portrait, mDatas.get(position).getParam().getParamid());
                            bundle.putString("title", mDatas.get(position).getName());
                            bundle.putString("courseId", mDatas.get(position).getParam().getParamid());
                            bundle.putString("image", mDatas.get(position).getImage());
                            intentLivecourse.putExtras(bundle);
                            intentLivecourse.putExtra("isVlmsOnline", false);
                            mContext.startActivity(intentLivecourse);
                            break;
                        // Live room: when ToastUtil.isFastClickOne() returns true the tap is
                        // dropped before any request is sent. Otherwise checkliveroom decides from
                        // the server reply whether to play, ask for an invite code or open the
                        // course page.
                        case 9://直播间
                            if (ToastUtil.isFastClickOne()) return;
                            checkliveroom(mDatas.get(position).getParam().getParamid());
                            break;
                        // Membership: a logged-in user opens the VIP payment page with the param
                        // id under "type" and fixed "0" flags. A logged-out user goes to the phone
                        // login screen and the item is not remembered.
                        case 10://会员
                            if (User.isLogin(mContext)) {
                                bundle.putString("type", mDatas.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(mContext, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // Word learning centre: extras are put on the Intent one by one instead of
                        // through the shared bundle; "package" is fixed to "0".
                        case 11://单词学习中心
                            Intent intentNewook = new Intent(mContext, PackegListActivity.class);
                            intentNewook.putExtra("name", mDatas.get(position).getName());
                            intentNewook.putExtra("did", mDatas.get(position).getParam().getParamid());
                            intentNewook.putExtra("image", mDatas.get(position).getImage());
                            intentNewook.putExtra("package", "0");
                            mContext.startActivity(intentNewook);
                            break;
                        // Radio album and radio anchor items differ only in target screen and key:
                        // "id" for the album, "zhuboid" for the anchor.
                        case 12://电台专辑
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13://电台主播
                            bundle.putString("zhuboid", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, FMZhuBoActivity.class, bundle);
                            break;
                        // Course block list: the param id is sent twice, as
                        // MoreBlockListActivity.ID_KEY and as "code". It goes with fixed
                        // titleshoworhide "1" and status "-1".
                        case 14://课程
                            bundle.putString(MoreBlockListActivity.ID_KEY, mDatas.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY, mDatas.get(position).getName());
                            bundle.putString("titleshoworhide", "1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, MoreBlockListActivity.class, bundle);
                            break;
                        // Question bank: like case 11, it builds the Intent itself with name and
                        // id extras.
                        case 16://题库
                            Intent intentPractice = new Intent(mContext, TiKuActivity.class);
                            intentPractice.putExtra("name", mDatas.get(position).getName());
                            intentPractice.putExtra("id", mDatas.get(position).getParam().getParamid());
                            mContext.startActivity(intentPractice);
                            break;
                        // Word listening and case 37 share one path. With no language id stored in
                        // SpUtil the tap does nothing; otherwise the id is passed as "lantype" to
                        // NewPackegActivity.
                        case 17://单词听力
                            if (SpUtil.getLanguageId().isEmpty()) return;
                            bundle.putString("lantype", SpUtil.getLanguageId());
                            PassagewayHandler.jumpActivity(mContext, NewPackegActivity.class, bundle);
                            break;
                        // Meaning dictation opens the word-book picker with a fixed marker extra
                        // and the current language id. Unlike case 17 it does not check for an
                        // empty language id first.
                        case 18://词意听写++++++++
                            Intent intent6 = new Intent(mContext, WordAddBookActivity.class);
                            intent6.putExtra("tanchubiaoshi", "11110");//11110是词意听写
                            intent6.putExtra("languageId", SpUtil.getLanguageId());
                            mContext.startActivity(intent6);
                            break;
                        // Timed daily practice needs login. It reads gold limit time and gold
                        // count from tkparam and starts in practice mode with isdolx 0 and tag 1.
                        case 19://每日限时刷题
                            if (User.isLogin(mContext)) {
                                bundle.putString("kid", mDatas.get(position).getParam().getParamid());
                                bundle.putString("title", mDatas.get(position).getName());
                                bundle.putString("youxiaoqi", mDatas.get(position).getTkparam().getGoldlimittime());
                                bundle.putString("goldneed", mDatas.get(position).getTkparam().getGoldnum());
                                bundle.putInt("isdolx", 0);
                                bundle.putInt("tag", 1);
                                // isfree is "0" only when viplook, limi and free are all 0. For
                                // example viplook 0, limi 1, free 0 gives "1".
                                if (mDatas.get(position).getTkparam().getViplook() == 0
                                        && mDatas.get(position).getTkparam().getLimi() == 0
                                        && mDatas.get(position).getTkparam().getFree() == 0) {
                                    bundle.putString("isfree", "0");
                                } else {
                                    bundle.putString("isfree", "1");
                                }
                                // Writes the paper id into a static application field before
                                // navigating, so later screens can read it without the bundle. The
                                // previous value is overwritten on every such tap.
                                RendaVanApplication.shuatitimuid = mDatas.get(position).getParam().getParamid();
                                // SpUtil.isFirstPage() picks between the two paper screens; both
                                // receive the same bundle.
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(mContext, PaperFirstActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PaperActivity.class, bundle);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 20://单词本
                            // Word book: a logged-in user goes through the server check in
                            // checkworkbook. The item's type, which is 20 here, together with
                            // wordparam's buy flag and gold count, decides what happens when the
                            // book is not already unlocked.
                            if (User.isLogin(mContext)) {
                                //跳到单词本书详情
                                checkworkbook(mDatas.get(position).getParam().getParamid(), mDatas.get(position).getType(), mDatas.get(position).getWordparam().getBuy(), mDatas.get(position).getWordparam().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // VIP lounge: logged-in users open HomeVipActivity without a bundle.
                        case 21://贵宾
                            if (User.isLogin(mContext)) {
                                PassagewayHandler.jumpActivity(mContext, HomeVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // Same behaviour as case 17 under another type number.
                        case 37://接单课程听力
                            if (SpUtil.getLanguageId().isEmpty()) return;
                            bundle.putString("lantype", SpUtil.getLanguageId());
                            PassagewayHandler.jumpActivity(mContext, NewPackegActivity.class, bundle);
                            break;
                        // Community cases 25 to 31 all pass the param id as "id" and differ only
                        // in target screen. Topic detail also gets it as "tagId".
                        case 25://社区文章
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26://社区话题
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle.putString("tagId", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27://社区专栏
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28://社区话题推荐
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequTuijianActivity.class, bundle);
                            break;
                        case 29://社区推荐更多
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequJinxuanActivity.class, bundle);
                            break;
                        case 30://社区全部话题
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequHuatiActivity.class, bundle);
                            break;
                        case 31://社区专栏更多
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, ShequZhuanlanActivity.class, bundle);
                            break;
                        // Opens GetTeachActivity with no extras and no login check.
                        case 32:
                            PassagewayHandler.jumpActivity(mContext, GetTeachActivity.class);
                            break;
                        // Product: opens RecycleViewNewActivity with only "id". Unlike
                        // content-type routing in case 5 it puts no name or type.
                        case 33://商品
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, RecycleViewNewActivity.class, bundle);
                            break;
                        // Cases 34, 35, 36 and 44 all open PunchWebViewActivity with a "url" extra
                        // after a login check. The URL comes from punchclassparam.url,
                        // practice_param.link, param.paramid and postgraduate_param.link
                        // respectively.
                        case 34://打卡课程
                            if (User.isLogin(mContext)) {
                                bundle.putString("url", mDatas.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 35://智能刷题
                            if (User.isLogin(mContext)) {
                                bundle.putString("url", mDatas.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // Here the param id itself is used as the page URL.
                        case 36://备考规划
                            if (User.isLogin(mContext)) {
                                bundle.putString("url", mDatas.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // Daily drill: the word id comes from sentenceparam, which is passed
                        // straight as a String. Type_view 1 and an empty skip id select the drill
                        // view.
                        case 39://一日一练
                            if (User.isLogin(mContext)) {
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", mDatas.get(position).getSentenceparam());
                                bundle.putString("Sentence_skip_id", "");
                                PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // System course: the purchase check in PostSystemCourseOrderBuy picks the
                        // video page or the order page. No login check is done before the request.
                        case 41://跳转系统课程
                            PostSystemCourseOrderBuy(mDatas.get(position).getParam().getParamid(), mDatas.get(position).getName(), mDatas.get(position).getImage());
                            break;
                        // Launches a WeChat mini program through the open SDK with a fixed app id
                        // and program id. The API object is created on every tap, and the release
                        // build type is requested.
                        case 42: // 跳转小程序
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                            req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起主页面
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                            break;
                        case 43://邀请好友
                            PassagewayHandler.jumpActivity(mContext, MyInviteActivity.class);
                            break;
                        case 44://跳转西博云上
                            if (User.isLogin(mContext)) {
                                bundle.putString("url", mDatas.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        // Cases 45 and 46 reopen MainActivity on tab 4 or tab 1 through
                        // PassagewayHandler, unlike cases 1 to 3 which build the Intent directly.
                        case 45://跳转点读
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(mContext, MainActivity.class, bundle);
                            break;
                        case 46:
                            bundle.putInt("tabPostion", 1);
                            PassagewayHandler.jumpActivity(mContext, MainActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the system course with this id still needs an order. The request
     * body is the Gson JSON of a BaseRequestBean, encrypted and sent as the single form field
     * "encode_mcaesdata".
     */
    private void PostSystemCourseOrderBuy(String id, String name, String img) {
        // Each value is set inside the try. If signcode() or a User lookup throws, the trace is
        // printed and the bean is still sent with the fields filled so far.
        BaseRequestBean bean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(mContext);
            bean.token = User.getToken(mContext);
            bean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AesEncryptionUtil.encrypt gets the JSON text plus two fixed string arguments.
        // checkworkbook and checkliveroom use the same arguments and field name, so the server
        // side decrypts all three requests the same way.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(bean), "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Sent through RetrofitClient. The word-book and live-room checks use RetrofitClientUrlNew
        // instead.
        RetrofitClient.request(mContext, RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean response) {
                Bundle bundle = new Bundle();
                // A data value of "0" opens the course video page with id, image and name. Any
                // other value, including null, is taken as an order id and opens the order detail
                // page.
                if ("0".equals(response.data)) {
                    bundle.putString("courseId", id);
                    bundle.putString("image", img);
                    bundle.putString("title", name);
                    PassagewayHandler.jumpActivity(mContext, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", response.data);
                    PassagewayHandler.jumpActivity(mContext, SystemClassDetilsActivity.class, bundle);
                }
            }

            // Failures are silently ignored: no toast, no navigation.
            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }


    /**
     * Checks whether the user may open word book wid. The reply decides between opening
     * WordHomeActivity, showing an exchange or membership dialog, or doing nothing. type, buy and
     * goldnum come from the tapped item and are only used when the server says the book is not
     * already open to the user.
     */
    private void checkworkbook(String wid, int type, int buy, String goldnum) {
        Map<String, String> map = new HashMap<>();
        String wordbookdata = null;   //要加密的数据
        try {
            // The JSON is assembled by hand in the field order signcode, key, token, wid; values
            // are inserted without any escaping. If a lookup throws, wordbookdata stays as it was
            // and the trace is printed.
            wordbookdata = "{" + "\"signcode\"" + ":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\"" + ":" + "\"" + User.getAppKey(mContext) + "\","
                    + "\"token\"" + ":" + "\"" + User.getToken(mContext) + "\","
                    + "\"wid\"" + ":" + "\"" + wid + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wordbookdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // The reply code is compared as the string "10000" here, while CheckLiveRoomBean exposes
        // it as an int.
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(final CheckWorkBookBean bean) {
                // Any outer code other than "10000" only shows the server message.
                if ("10000".equals(bean.getCode())) {
                    // An inner data code of "1" means the book is already available and opens the
                    // word home directly. The login check repeats the one made before the request
                    // and sends a logged-out user to login instead.
                    if ("1".equals(bean.getData().getCode())) {
                        if (User.isLogin(mContext)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                        }
                    } else {
                        // For type 2, an unbought book (buy not 1) shows the exchange dialog with
                        // the gold cost; a bought one opens directly.
                        if (type == 2) {
                            if (buy != 1) {
                                // The dialog is shown before setdata fills it. Its confirm
                                // callback only navigates and does not dismiss it, while cancel
                                // dismisses it.
                                final DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(mContext, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, wid);
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(mContext)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            } else {
                                if (User.isLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            }
                        } else if (type == 3) {
                            // For type 3, a bought book opens directly; otherwise
                            // KaiTongHuiYuanDialog is filled with wid and then shown.
                            if (buy == 1) {
                                if (User.isLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            } else {
                                KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(mContext, R.style.DialogTheme);
                                dialog.setdata(wid);
                                dialog.show();
                            }

                        } else if (type != 4) {
                            // Every other type except 4 opens only when buy is 1 and otherwise
                            // does nothing. Type 4 never navigates. Called from case 20, type is
                            // 20, so this is the branch taken from the marquee.
                            if (buy == 1) {
                                if (User.isLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    // Shows the server's message for a non-success code.
                    ToastUtil.show(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // Network or parse failure is reported with a fixed toast and no retry.
                Toast.makeText(mContext, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches live-room data for lid paramid and, on success, works out from its close and start
     * times whether a later launch should be live or playback. Paytype then selects direct
     * playback, the course page or an invite-code gate.
     */
    private void checkliveroom(String paramid) {
        Map<String, String> map = new HashMap<>();
        String liveroom = null;   //要加密的数据
        try {
            // Hand-built JSON like checkworkbook, with the field order signcode, key, lid, token.
            liveroom = "{" + "\"signcode\"" + ":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\"" + ":" + "\"" + User.getAppKey(mContext) + "\","
                    + "\"lid\"" + ":" + "\"" + paramid + "\","
                    + "\"token\"" + ":" + "\"" + User.getToken(mContext) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(liveroom, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(final CheckLiveRoomBean bean) {
                // Only code 10000 proceeds; any other code toasts the server message.
                if (10000 == bean.getCode()) {
                    long nowtime = System.currentTimeMillis();
                    long endtime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    // closetime and kktime arrive as strings of whole seconds and are scaled to
                    // milliseconds to compare with System.currentTimeMillis().
                    long kktime = Long.parseLong(bean.getData().getKktime()) * 1000;
                    // 已开课且已结束为回放(1)，其余为直播(0)
                    final int playType = (nowtime >= kktime && nowtime > endtime) ? 1 : 0;
                    // Worked example: kktime 1000 s and closetime 2000 s give 1000000 and 2000000
                    // ms. At now = 2500000 ms both tests hold, so playType is 1 and playback is
                    // launched. At 1500000 ms the close test fails, so playType is 0 and the room
                    // is launched live. Paytype values outside 0 to 3 do nothing.
                    switch (bean.getData().getPaytype()) {
                        // Paytypes 0 and 1 both defer to requestLiveStatus; live versus playback
                        // comes from playType, not from which of the two paytypes was sent.
                        case 0: // 观看直播间
                        case 1: // 观看回放
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(),playType);
                            break;
                        case 2://有liveid 加密播放
                            // Stores the room image in a static application field before opening
                            // the course page, overwriting any earlier value.
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                            Intent intentLivecourse = JingPinKeChengActivity.newIntent(mContext, JingPinKeChengActivity.PlayMode.portrait, bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());
                            // The course page is built from the room id, but courseId in the
                            // bundle is bind_video_id, so the two ids can differ.
                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intentLivecourse.putExtras(bundle);
                            intentLivecourse.putExtra("isVlmsOnline", false);
                            mContext.startActivity(intentLivecourse);
                            break;
                        case 3://预约
                            // Reads whether this room was reserved before, under a per-room key,
                            // with "" as the default. An empty result means no reservation is
                            // recorded, and the invite-code dialog is shown.
                            String all_course_yuyue = (String) AppsLocalConfig.readConfig(mContext, "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);//获取预约过的
                            if (all_course_yuyue.isEmpty() && all_course_yuyue.equals("")) {
                                final YaoQingMaDialog dialog = new YaoQingMaDialog(mContext, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                // Clearing these flags lets the dialog window take focus and
                                // interact with the soft keyboard, so an invite code can be typed.
                                // The soft-input mode keeps the keyboard hidden at first and
                                // resizes the window when it opens.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // Confirming launches the room with the playType computed above.
                                // Cancel does nothing here; any dismissal is left to the dialog
                                // itself.
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(),playType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // Elapsed time since the stored invite-code timestamp for this
                                // room, in milliseconds.
                                long youxiaoqi = nowtime - Long.parseLong((String) AppsLocalConfig.readConfig(mContext, "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5));
                                // 86400000 ms is 24 hours. Example: a timestamp stored 3600000 ms
                                // ago gives 3600000 < 86400000, so the room launches with no
                                // dialog. After a day the code is asked for again.
                                if (youxiaoqi < 86400000) {
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(),playType);
                                } else {
                                    final YaoQingMaDialog dialog = new YaoQingMaDialog(mContext, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(),playType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                    }
                } else {
                    ToastUtil.show(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // Request failure shows the same fixed toast as checkworkbook.
                Toast.makeText(mContext, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds the manager from the most recent requestLiveStatus call; each call replaces it with a
     * new instance.
     */
    private IPLVSceneLoginManager loginManager;

    /**
     * 登录直播间
     *
     * @param lid
     */
    private void requestLiveStatus(String liveId, String vodId, String lid, int flag) {
        // Clears any floating player first, then logs into the live channel liveId with the app id
        // and secret from the application class. On success it launches the cloud classroom live
        // when flag is 0 and as playback of vodId otherwise; lid is forwarded to both launches.
        PLVFloatingPlayerManager.getInstance().clear();
        final String appId = RendaVanApplication.appId;
        final String appSecret = RendaVanApplication.appSecret;
        loginManager = new PLVSceneLoginManager();
        // The login is asynchronous. Everything after it happens in the listener, so the call
        // returns before any screen opens.
        loginManager.loginLiveNew(appId, appSecret, "YOUR_POLYV_USER_ID", liveId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                //setup 账号信息
                PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID", appId, appSecret);
                // The channel type and room language come from the login result and are passed on
                // to the launch.
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                String lang = result.getLangType(); // 直播间语种

                // flag is the playType from checkliveroom: 0 launches live, any other value
                // launches playback.
                if (0== flag) { // 直播
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        // The cast requires mContext to be an Activity, or a ClassCastException
                        // follows. The user's id, name and portrait are passed as the viewer
                        // identity.
                        PLVLaunchResult plvLaunchResult = PLVLCCloudClassRoomActivity.launchLive((Activity) mContext,
                                liveId, channelType, User.getUserId(mContext), User.getName(mContext), User.getPortrait(mContext), lang, lid);
                        // A launch that reports failure only toasts its error message.
                        if (!plvLaunchResult.isSuccess()) {
                            ToastUtils.showShort(plvLaunchResult.getErrorMessage());
                        }
                    } else {
                        // Channel types not supported by the cloud classroom scene get a fixed
                        // toast and nothing is launched; the playback branch below does the same.
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                } else { // 直播回放
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        // The playback launch passes vodId as the video to play, null for the
                        // argument after it, and PLAYBACK as the list type.
                        PLVLaunchResult plvLaunchResult = PLVLCCloudClassRoomActivity.launchPlayback((Activity) mContext,
                                liveId, channelType, vodId, null, User.getUserId(mContext),
                                User.getName(mContext), User.getPortrait(mContext), PLVPlaybackListType.PLAYBACK, lang, lid);
                        if (!plvLaunchResult.isSuccess()) {
                            ToastUtils.showShort(plvLaunchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }

                }
            }

            @Override
            public void onLoginFailed(String message, Throwable throwable) {
                // Shows the SDK's failure message to the user, then logs the throwable's message
                // under the tag "TAG".
                ToastUtils.showShort(message);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

}
