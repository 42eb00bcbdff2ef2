/*
 * Turns a scrolling list of TextBean items into tappable two-line rows and routes each tap to a
 * screen chosen by the item's dumptype and type codes. Most codes start an activity directly,
 * passing the item's paramid, name or image in a Bundle, and several first send guests to the
 * phone login screen. Word-book and live-room items first make an AES-encrypted server request.
 * The live-room reply then picks a course page, an invitation-code dialog, or a login to the live
 * SDK that opens a live room or playback. All routing uses the Context given to the constructor,
 * and the live path needs it to be an Activity.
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

import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.TextBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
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
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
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
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for XMarqueeView whose rows are TextBean items, read by index through the inherited
 * mDatas list.
 */
public class MarqueeViewAdapter extends XMarqueeViewAdapter<TextBean> {
    /**
     * Used for every inflation-free action here: starting activities, building dialogs, reading
     * preferences and issuing requests. requestLiveStatus casts it to Activity, so a non-Activity
     * context only works for the other paths.
     */
    private Context mContext;

    /**
     * The list goes to the superclass, and the context is kept for the click handling and network
     * callbacks.
     */
    public MarqueeViewAdapter(List<TextBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // The row is inflated with a null root, so it gets no layout params from a parent here and
        // attaching it is left to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        // Each bound row shows the item's name and introduction, and a new click listener replaces
        // any earlier one on a reused view.
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvContext = view.findViewById(R.id.tvContext);
        tvName.setText(mDatas.get(position).getName());
        tvContext.setText(mDatas.get(position).getIntroduction());
        // The listener captures only the position and looks the item up in mDatas when the tap
        // happens, so it acts on whatever item sits at that index then.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dumptype of 1 or 3 wins over type: such an item always opens the in-app web
                // page with its URL and name as title, whatever its type code.
                if (1 == mDatas.get(position).getDumptype() || 3 == mDatas.get(position).getDumptype()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", mDatas.get(position).getUrl());
                    bundle.putString("title", mDatas.get(position).getName());
                    PassagewayHandler.jumpActivity(mContext, WebContentActivity.class, bundle);
                } else {
                    // Cases that return early or do nothing leave the tap with no effect. Any type
                    // without its own case, such as 6, takes the default branch.
                    switch (mDatas.get(position).getType()) {
                        case 1:
                            // Types 1 to 3 all open MainActivity on a tab, but not in order: type
                            // 1 gives tab 0, type 2 gives tab 2 and type 3 gives tab 1. The key is
                            // spelled "tabPostion" and must match what MainActivity reads.
                            Intent intent1 = new Intent(mContext, MainActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("tabPostion", 0);
                            intent1.putExtras(bundle1);
                            mContext.startActivity(intent1);

                            break;
                        case 2:
                            Intent intent2 = new Intent(mContext, MainActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("tabPostion", 2);
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);
                            break;
                        case 3:

                            Intent intent3 = new Intent(mContext, MainActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("tabPostion", 1);
                            intent3.putExtras(bundle3);
                            mContext.startActivity(intent3);

                            break;
                        case 4:
                            // Type 4 passes the paramid as "id" and the item name as "name".
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle4.putString("name", mDatas.get(position).getName());
                            PassagewayHandler.jumpActivity(mContext, HomeNewActivity.class, bundle4);
                            break;
                        case 5:
                            // Type 5 sends the same id, name and type extras as the default
                            // branch, so both open RecycleViewActivity the same way, with type 5
                            // in the "type" extra.
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle5.putString("name", mDatas.get(position).getName());
                            bundle5.putInt("type", mDatas.get(position).getType());
                            PassagewayHandler.jumpActivity(mContext, RecycleViewActivity.class, bundle5);
                            break;
                        case 7:
                            //点播
                            Bundle bundle7 = new Bundle();
                            // Type 7 is on-demand video, and the paramid travels as "courseId"
                            // together with the title and cover image.
                            bundle7.putString("title", mDatas.get(position).getName());
                            bundle7.putString("courseId", mDatas.get(position).getParam().getParamid());
                            bundle7.putString("image", mDatas.get(position).getImage());
                            PassagewayHandler.jumpActivity(mContext, VideoPlayContentNoStartActivity.class, bundle7);
                            break;
                        case 8:
                            //直播
                            Intent intent8 = JingPinKeChengActivity.newIntent(mContext, JingPinKeChengActivity.PlayMode.portrait,
                                    mDatas.get(position).getParam().getParamid());
                            Bundle bundle8 = new Bundle();
                            bundle8.putString("title", mDatas.get(position).getName());
                            bundle8.putString("courseId", mDatas.get(position).getParam().getParamid());
                            bundle8.putString("image", mDatas.get(position).getImage());
                            // putExtras merges the title, courseId and image into the intent built
                            // by newIntent, which already holds the paramid in portrait mode.
                            // isVlmsOnline is set to false on every launch from here.
                            intent8.putExtras(bundle8);
                            intent8.putExtra("isVlmsOnline", false);
                            mContext.startActivity(intent8);
                            break;
                        case 9:
                            //直播间
                            if (ToastUtil.isFastClickOne()) {
                                // For type 9, a tap that ToastUtil.isFastClickOne() flags is
                                // dropped before any request, so a quick double tap starts only
                                // one live-room check.
                                return;
                            }
                            //接口判断这个直播回放还是直播
                            checkliveroom(mDatas.get(position).getParam().getParamid());
                            break;
                        case 10:
                            //开通会员
                            if (User.isLogin(mContext)) {
                                // For type 10, the paramid goes as "type", and "jumptype" and
                                // "showstatus" are both the string "0". Guests are sent to
                                // PhoneLoginActivity instead.
                                Bundle bundle10 = new Bundle();
                                bundle10.putString("type", mDatas.get(position).getParam().getParamid());
                                bundle10.putString("jumptype", "0");
                                bundle10.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(mContext, VIPPayMeneyActivity.class, bundle10);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 11:
                            // Type 11 sends extras on the intent directly rather than in a Bundle.
                            // "package" is the string "0", built as 0 + "".
                            Intent intent11 = new Intent(mContext, PackegListActivity.class);
                            intent11.putExtra("name", mDatas.get(position).getName());
                            intent11.putExtra("did", mDatas.get(position).getParam().getParamid());
                            intent11.putExtra("image", mDatas.get(position).getImage());
                            intent11.putExtra("package", 0 + "");
                            mContext.startActivity(intent11);
                            break;
                        case 12:
                            //fm专辑
                            Bundle bundle12 = new Bundle();
                            // The FM album screen gets only the paramid under "id".
                            bundle12.putString("id", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, FmZhuanJiActivity.class, bundle12);
                            break;
                        case 13:
                            //fm主播
                            Bundle bundle13 = new Bundle();
                            // The FM host screen reads its id under "zhuboid", not "id".
                            bundle13.putString("zhuboid", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, FMZhuBoActivity.class, bundle13);

                            break;

                        case 14:
                            //更多课程
                            Bundle bundle14 = new Bundle();
                            // The same paramid is sent twice, under ID_KEY and "code".
                            // "titleshoworhide" is "1" and "status" is "-1".
                            bundle14.putString(MoreBlockListActivity.ID_KEY, mDatas.get(position).getParam().getParamid());
                            bundle14.putString(MoreBlockListActivity.TITLE_KEY, mDatas.get(position).getName());
                            bundle14.putString("titleshoworhide", "1");
                            bundle14.putString("status", "-1");
                            bundle14.putString("code", mDatas.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(mContext, MoreBlockListActivity.class, bundle14);
                            break;
                        case 15:
                            //更多电台
                            Bundle bundle15 = new Bundle();
                            // Type 15 opens the FM list with the paramid as "id" and the item name
                            // as "name".
                            bundle15.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle15.putString("name", mDatas.get(position).getName());
                            PassagewayHandler.jumpActivity(mContext, FMActivity.class, bundle15);
                            break;
                        case 16:
                            //跳转题库
                            Intent intent16 = new Intent(mContext, TiKuActivity.class);
                            // The question-bank screen gets name and id as plain intent extras.
                            intent16.putExtra("name", mDatas.get(position).getName());
                            intent16.putExtra("id", mDatas.get(position).getParam().getParamid());
                            mContext.startActivity(intent16);
                            break;
                        case 17:
                            // With no language id stored, type 17 returns and the tap does
                            // nothing. Otherwise the id is passed as "lantype". Type 37 below does
                            // exactly the same.
                            if (SpUtil.getLanguageId().isEmpty()) {
                                return;
                            }
                            Bundle bundle17 = new Bundle();
                            bundle17.putString("lantype", SpUtil.getLanguageId());
                            PassagewayHandler.jumpActivity(mContext, NewPackegActivity.class, bundle17);
                            break;
                        case 18:
                            //跳转单词本
                            Intent intent18 = new Intent(mContext, WordAddBookActivity.class);
                            // Type 18 sends the stored language id as "languageId" without the
                            // empty check that types 17 and 37 make.
                            intent18.putExtra("tanchubiaoshi", "11110");
                            intent18.putExtra("languageId", SpUtil.getLanguageId());
                            mContext.startActivity(intent18);
                            break;
                        case 19:
                            //练习题
                            if (User.isLogin(mContext)) {
                                // Practice papers need a logged-in user. The paramid is sent as
                                // "kid", with validity and gold cost taken from the item's
                                // tkparam.
                                Bundle bundle19 = new Bundle();
                                bundle19.putString("kid", mDatas.get(position).getParam().getParamid());
                                bundle19.putString("title", mDatas.get(position).getName());
                                bundle19.putString("youxiaoqi", mDatas.get(position).getTkparam().getGoldlimittime());//有效期
                                bundle19.putString("goldneed", mDatas.get(position).getTkparam().getGoldnum());
                                bundle19.putInt("isdolx", 0);
                                bundle19.putInt("tag", 1);
                                // "isfree" is "0" only when viplook, limi and free are all 0. For
                                // example, viplook 0, limi 0, free 1 gives "1", and so does any
                                // other non-zero flag.
                                if (mDatas.get(position).getTkparam().getViplook() == 0 && mDatas.get(position).getTkparam().getLimi() == 0
                                        && mDatas.get(position).getTkparam().getFree() == 0) {
                                    bundle19.putString("isfree", "0");
                                } else {
                                    bundle19.putString("isfree", "1");
                                }
                                // The paper id is also stored in the static
                                // RendaVanApplication.shuatitimuid before the jump, so it is set
                                // by the time either paper screen starts.
                                RendaVanApplication.shuatitimuid = mDatas.get(position).getParam().getParamid();
                                // SpUtil.isFirstPage() chooses between the two paper screens, and
                                // both get the same bundle.
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(mContext, PaperFirstActivity.class, bundle19);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PaperActivity.class, bundle19);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 20:
                            // Only logged-in users trigger the word-book check. It sends the
                            // paramid, this item's type code, and wordparam's buy flag and gold
                            // cost.
                            if (User.isLogin(mContext)) {
                                //接口判断是否兑换过单词书
                                checkworkbook(mDatas.get(position).getParam().getParamid(), mDatas.get(position).getType(), mDatas.get(position).getWordparam().getBuy(),mDatas.get(position).getWordparam().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 21:
                            //VIP专区
                            if (User.isLogin(mContext)) {
                                PassagewayHandler.jumpActivity(mContext, HomeVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                            }
                            break;
                        case 37:
                            // Identical to type 17: no stored language id means no navigation.
                            if (SpUtil.getLanguageId().isEmpty()) {
                                return;
                            }
                            Bundle bundle37 = new Bundle();
                            bundle37.putString("lantype", SpUtil.getLanguageId());
                            PassagewayHandler.jumpActivity(mContext, NewPackegActivity.class, bundle37);
                            break;
                        default:
                            // Fallback for unlisted type codes. It opens RecycleViewActivity with
                            // id, name and the actual type so that screen can tell them apart.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mDatas.get(position).getParam().getParamid());
                            bundle.putString("name", mDatas.get(position).getName());
                            bundle.putInt("type", mDatas.get(position).getType());
                            PassagewayHandler.jumpActivity(mContext, RecycleViewActivity.class, bundle);
                            break;


                    }
                }
            }
        });

    }


    /**
     * @param id
     * @param type     0免费单词书  1 单次付费单词书  2永久付费单词书 3会员权益单词书  4打卡单词书  5平台单词本
     * @param buy      0未购买 1已购买
     * @param goldnum
     */
    private void checkworkbook(String id, int type, int buy,String goldnum) {
        // Asks the server about word book id, then branches on its reply. A data code of "1" opens
        // the book directly, and otherwise the type and buy arguments decide between opening it, a
        // gold-exchange dialog, the membership dialog, or nothing.
        HashMap<String, String> map = new HashMap<>();
        String mJson = null;
        try {
            // The request body is a JSON string built by concatenation from the sign code, app
            // key, login token and book id under "wid". Any exception while building it is only
            // printed.
            mJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(mContext) +
                    "\"" + "," + "\"token\":\"" + User.getToken(mContext) + "\"" + ",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "AES_KEY_PLACEHOLDER";
        String iv = "0123456789ABCDEF";
        // The JSON is AES-encrypted with the fixed key and IV, and the ciphertext is the only form
        // field sent, under "encode_mcaesdata". checkliveroom uses the same scheme.
        String Jiami = AesEncryptionUtil.encrypt(mJson, key, iv);
        map.put("encode_mcaesdata", Jiami);
        // Both callbacks run through RetrofitClientUrlNew.request, and every navigation below
        // happens inside them, after the reply arrives.
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean response) {
                // The word-book reply's code is compared as the string "10000", while the
                // live-room reply's code is compared as the int 10000.
                if ("10000".equals(response.getCode())) {
                    // Login is checked again inside each callback because the state may differ
                    // from when the tap started the request.
                    if ("1".equals(response.getData().getCode())) {
                        if (User.isLogin(mContext)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                        }
                    } else {
                        //再进行下一步判断去购买还是去开通会员
                        if(type==2){//兑换单词书
                            // With type 2, buy 1 opens the book. Any other buy value shows the
                            // exchange dialog with the gold cost.
                            if(buy==1){
                                //进入单词本
                                if (User.isLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            }else {
                                //兑换单词本
                                DuiHuanBookDialog mDuiHuandialog =
                                        new DuiHuanBookDialog(mContext, R.style.DialogTheme);
                                // The exchange dialog is shown before setdata fills in the gold
                                // cost and book id.
                                mDuiHuandialog.show();
                                //初始化数据
                                mDuiHuandialog.setdata(goldnum,id);
                                mDuiHuandialog.setAPPChoosePayWayListener(new  DuiHuanBookDialog.APPChoosePayWayListener() {

                                    @Override
                                    public void sure() {
                                        // After a confirmed exchange, the user goes straight to
                                        // the book's home screen, or to login if now logged out.
                                        // The dialog is not dismissed here.
                                        if (User.isLogin(mContext)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", id);
                                            PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                        }


                                    }

                                    @Override
                                    public void quexiao() {
                                        // Cancel only dismisses the exchange dialog.
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            }

                        }else if(type==3){
                            //会员权益单词书
                            if(buy==1){
                                if (User.isLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            }else {
                                //弹出开通会员权益中心弹框
                                KaiTongHuiYuanDialog dialog=new KaiTongHuiYuanDialog(mContext,R.style.DialogTheme);
                                // Unlike the exchange dialog, the membership dialog gets its book
                                // id before it is shown.
                                dialog.setdata(id);
                                dialog.show();
                            }
                        }else if(type==4){
                            //打卡单词书


                        }else {
                            //平台单词界面
                            if(buy==1){
                                //进入单词本
                                if (User.isLogin(mContext)) {
                                    // For type 2 and 3 and all others apart from 4, a buy value of
                                    // 1 opens the book. In this last branch, any other buy value
                                    // does nothing.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(mContext, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                                }
                            }

                        }
                    }
                } else {
                    // Any top-level code other than "10000" shows the server's message and nothing
                    // else.
                    ToastUtil.show(mContext, response.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request shows a fixed short toast and leaves the screen as it is.
                Toast.makeText(mContext, "请求数据失败", Toast.LENGTH_SHORT).show();
            }


        });
    }


    /**
     * 检查直播间，并按付费类型进入直播、回放或课程页
     * @param liveid
     */
    private void checkliveroom(String liveid) {
        // Fetches the live room by id. The reply's paytype picks the action: 0 and 1 enter the
        // room, 2 opens a course page, and 3 goes through an invitation code. Live versus playback
        // is decided by comparing the current time with the room's start and close times.
        HashMap<String, String> map = new HashMap<>();
        String mJson = null;
        try {
            // Same encrypted-JSON scheme as checkworkbook, with the room id under "lid".
            mJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(mContext) +
                    "\"" + "," + "\"lid\":\"" + liveid + "\"" + ",\"token\":\"" + User.getToken(mContext) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "AES_KEY_PLACEHOLDER";
        String iv = "0123456789ABCDEF";
        String Jiami = AesEncryptionUtil.encrypt(mJson, key, iv);
        map.put("encode_mcaesdata", Jiami);
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean response) {
                // playType stays 0 (live) unless the time check below switches it to 1 (playback).
                int playType = 0; // 0 直播 1 回放
                if (10000 == response.getCode()) {
                    int paytype = response.getData().getPaytype();
                    long nowtime = System.currentTimeMillis();//获取当前时间
                    // Start and close times arrive as strings of seconds and are scaled to
                    // milliseconds to match currentTimeMillis. A non-numeric string makes
                    // parseLong throw.
                    long Closetimeoftime = Long.parseLong(response.getData().getClosetime()) * 1000;
                    long Kktimeoftime = Long.parseLong(response.getData().getKktime()) * 1000;

                    // Playback is chosen only after both start and close have passed. For example,
                    // with kktime "1000" and closetime "2000" (1,000,000 and 2,000,000 ms), now =
                    // 2,500,000 gives playType 1, while now = 1,500,000 or now = 500,000 leaves it
                    // at 0.
                    if (nowtime >= Kktimeoftime) {
                        if (nowtime > Closetimeoftime) {//直播已结束，回放
                            playType = 1;
                        }

                    }


                    // Paytypes 0 and 1 do the same thing, with playType from the clock rather than
                    // paytype choosing live or playback. A paytype outside 0 to 3 does nothing.
                    switch (paytype) {
                        case 0:
                            //直播
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), playType);
                            break;
                        case 1:
                            //回放
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), playType);

                            break;
                        case 2:
                            // The cover image is also kept in the static
                            // RendaVanApplication.liulanjiluimage before the course page opens.
                            RendaVanApplication.liulanjiluimage = response.getData().getImages();
                            Intent intent8 = JingPinKeChengActivity.newIntent(mContext, JingPinKeChengActivity.PlayMode.portrait, response.getData().getId());
                            Bundle bundle8 = new Bundle();
                            bundle8.putString("title", response.getData().getName());
                            // newIntent receives the room id, while the "courseId" extra carries
                            // the room's bound video id.
                            bundle8.putString("courseId", response.getData().getBind_video_id());
                            bundle8.putString("image", response.getData().getImages());
                            intent8.putExtras(bundle8);
                            intent8.putExtra("isVlmsOnline", false);
                            mContext.startActivity(intent8);
                            break;
                        case 3:
                            //邀请码
                            String yuyue= (String) AppsLocalConfig.readConfig(mContext, "yuyuezhiboke"+response.getData().getId(), "yuyuezhiboke"+response.getData().getId(), "", 5);
                            // An empty stored "yuyuezhiboke" value for this room means no code has
                            // been accepted, so the invitation dialog is shown. Otherwise the
                            // stored validity timestamp decides.
                            if (yuyue.isEmpty()&&yuyue.equals("")){
                                YaoQingMaDialog mYaoQingdialog =
                                        new YaoQingMaDialog(mContext, R.style.DialogTheme);
                                mYaoQingdialog.show();
                                //初始化数据
                                mYaoQingdialog.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                // Clearing these flags lets the dialog take focus and the soft
                                // keyboard for code entry. The keyboard starts hidden, and the
                                // window resizes when it appears.
                                mYaoQingdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                mYaoQingdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // playType is reassigned above, so the anonymous listener cannot
                                // capture it. The value is copied into an effectively final local
                                // first.
                                int finalPlayType = playType;
                                mYaoQingdialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void quexiao() {

                                    }

                                    // A confirmed code enters the room with the live/playback
                                    // choice made before the dialog opened. Cancel does nothing.
                                    @Override
                                    public void sure() {
                                        //进入直播
                                        requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPlayType);
                                    }
                                });
                            }else {
                                //判断有没有超过设置时间
                                long youxiaoqi=nowtime - Long.parseLong((String) AppsLocalConfig.readConfig(mContext, "yaoqingmayouxiaoqi"+response.getData().getId(), "yaoqingmayouxiaoqi"+response.getData().getId(), "", 5));
                                //有效期没有失效，直接进入
                                if(youxiaoqi<24*60*60*1000L){
                                    //进入直播
                                    requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), playType);
                                }else {
                                    // Reached when the time since the stored "yaoqingmayouxiaoqi"
                                    // timestamp is 24*60*60*1000 = 86,400,000 ms or more. For
                                    // example, stored 1,000,000 and now 50,000,000 gives
                                    // 49,000,000, which enters directly, while now 90,000,000
                                    // gives 89,000,000 and lands here to ask again.
                                    YaoQingMaDialog mYaoQingdialog =new YaoQingMaDialog(mContext, R.style.DialogTheme);
                                    mYaoQingdialog.show();
                                    //初始化数据
                                    mYaoQingdialog.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                    mYaoQingdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    mYaoQingdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPlayType = playType;
                                    mYaoQingdialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void quexiao() {
                                        }
                                        @Override
                                        public void sure() {
                                            //进入直播
                                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPlayType);
                                        }
                                    });


                                }


                            }
                            break;
                    }
                } else {
                    // A live-room code other than 10000 only shows the server message.
                    ToastUtil.show(mContext, response.getMsg());
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(mContext, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Holds the login manager from the latest requestLiveStatus call, and each call replaces it
     * with a new one.
     */
    private IPLVSceneLoginManager loginManager;

    /**
     * Logs in to the live SDK for the channel, then opens the cloud-class room as live (playType
     * 0) or as playback of videoId (playType 1), passing the current user's id, name and avatar
     * plus the room id.
     */
    private void requestLiveStatus(String channelId, String videoId, String lid, int playType) {
        // Any floating player left from earlier is cleared before a new room is opened.
        PLVFloatingPlayerManager.getInstance().clear();
        final String uid = "POLYV_USER_ID_PLACEHOLDER";
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        loginManager = new PLVSceneLoginManager();
        // The login uses the application's appId and appSecret with a fixed user id. Everything
        // after it happens in the callback.
        loginManager.loginLiveNew(appId, appSecret, uid, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                // The account is registered with the channel config only after login succeeds,
                // before any launch call.
                PLVLiveChannelConfigFiller.setupAccount(uid, appId, appSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                String langType = result.getLangType();
                // Only 0 and 1 are handled, so any other playType logs in but opens nothing.
                switch (playType) {
                    case 0:
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // Casting mContext to Activity throws ClassCastException if the
                            // adapter was built with another kind of Context. An unsupported
                            // channel type or a failed launch only shows a toast.
                            PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive((Activity) mContext, channelId, channelType, User.getUserId(mContext), User.getName(mContext), User.getPortrait(mContext), langType, lid);
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showShort(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                        }
                        break;
                    case 1:
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // Playback passes videoId as the video to play, null for the next
                            // argument, and the PLAYBACK list type.
                            PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback((Activity) mContext, channelId, channelType, videoId, null, User.getUserId(mContext), User.getName(mContext), User.getPortrait(mContext), PLVPlaybackListType.PLAYBACK, langType, lid);
                            if (!launchResult.isSuccess()) {
                                ToastUtils.showShort(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                        }
                        break;

                }

            }

            @Override
            public void onLoginFailed(String message, Throwable throwable) {
                // The SDK's message is shown to the user, and the throwable's message is logged
                // under "TAG".
                ToastUtils.showShort(message);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }
}
