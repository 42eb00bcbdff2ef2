package com.cn.rendavan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.LiveBannerEntry;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;
import com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {

    Context context;
    HomeRecycleviewNewAdapter.homeCallBack homeCallBack;
    HomeDanCiListAdapter homeDanCiListAdapter;

    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> danciList = new ArrayList<>();//存放展示的单词

    public List<LiveBannerEntry> getImageBannerEntries(List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> liveBannerList) {
        List<LiveBannerEntry> liveBannerEntryList = new ArrayList<>();
        for (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean : liveBannerList) {
            liveBannerEntryList.add(new LiveBannerEntry(bean.getName(), bean.getKktime(), bean.getClosetime(), bean.getImage()));
        }
        return liveBannerEntryList;
    }

    /**
     * 请求直播间详情
     */
    private void checkliveroom(String id) {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"lid\":\"" + id + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
                    @Override
                    public void onSuccess(CheckLiveRoomBean checkLiveRoomBean) {
                        if (10000 == checkLiveRoomBean.getCode()) {
                            int playtype = 0;//判断直播状态
                            //当前时间
                            long currentTimeMillis = System.currentTimeMillis();
                            //结束时间
                            long closeTime = Long.parseLong(checkLiveRoomBean.getData().getClosetime()) * 1000;
                            //开始时间
                            long kkTime = Long.parseLong(checkLiveRoomBean.getData().getKktime()) * 1000;

                            if (currentTimeMillis >= kkTime) {
                                if (currentTimeMillis > closeTime) {
                                    playtype = 1;//视频状态 回看
                                } else {
                                    int i = kkTime < currentTimeMillis ? -1 : kkTime == currentTimeMillis ? 0 : 1;
                                    playtype = 0;//视频状态 直播
                                }
                            } else {
                                playtype = 0;//视频状态 直播
                            }
                            //视频状态 playtype
                            int paytype = checkLiveRoomBean.getData().getPaytype();
                                switch (paytype) {
                                    case 0:
                                        //请求后次接口
                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                        break;
                                    case 1:
                                        //跳转 之前的直播
                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                        break;
                                    case 2:
                                        RendaVanApplication.liulanjiluimage = checkLiveRoomBean.getData().getImages();
                                        Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, checkLiveRoomBean.getData().getId());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", checkLiveRoomBean.getData().getName());
                                        bundle.putString("courseId", checkLiveRoomBean.getData().getBind_video_id());//有值 跳转VLMS
                                        bundle.putString("image", checkLiveRoomBean.getData().getImages());
                                        intent.putExtras(bundle);
                                        intent.putExtra("isVlmsOnline", false);
                                        context.startActivity(intent);
                                        break;
                                    case 3:
                                    /*判断预约直播课程
                                        1.没有输入过邀请码
                                        2.输入了邀请码展示跳转直播
                                        3.输入了邀请码，有效期24小时。输入了超过了24 小时了
                                        */
                                        String yuyuezhiboke=(String)AppsLocalConfig.readConfig(context,"yuyuezhiboke"+checkLiveRoomBean.getData().getId(),"yuyuezhiboke"+checkLiveRoomBean.getData().getId(),"",5);
                                        if (yuyuezhiboke.isEmpty()&&yuyuezhiboke.equals("")){
                                            YaoQingMaDialog dialog=new YaoQingMaDialog(context,R.style.DialogTheme);
                                            dialog.show();
                                            dialog.initdata(checkLiveRoomBean.getData().getId(),checkLiveRoomBean.getData().getKefuname(),"");
                                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            int finalPlaytype = playtype;
                                            dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                                @Override
                                                public void sure() {
                                                   requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPlaytype);
                                                }

                                                @Override
                                                public void quexiao() {

                                                }
                                            });
                                        }else{
                                            String  yaoqingmayouxiaoqi=(String)AppsLocalConfig.readConfig(context,"yaoqingmayouxiaoqi"+checkLiveRoomBean.getData().getId(),"yaoqingmayouxiaoqi"+checkLiveRoomBean.getData().getId(),"",5);
                                            long youxiaoqi=Long.parseLong(yaoqingmayouxiaoqi);
                                            long longTime24=currentTimeMillis-youxiaoqi;
                                            if(longTime24<(24*60*60*1000)){
                                                //请求后次接口
                                                requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                            }else{
                                                YaoQingMaDialog dialog=new YaoQingMaDialog(context,R.style.DialogTheme);
                                                dialog.show();
                                                dialog.initdata(checkLiveRoomBean.getData().getId(),checkLiveRoomBean.getData().getKefuname(),"");
                                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                                int finalPlaytype1 = playtype;
                                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                                    @Override
                                                    public void sure() {
                                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPlaytype1);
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
                            ToastUtil.show(context, checkLiveRoomBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * 请求增加看吧浏览数量
     */
    private void setIndexRecommendToollistBrowse(String id) {
        Map<String, String> map1 = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"id\":\"" + id + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        map1.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().setIndexRecommendToollistBrowse(map1), new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                    }
                }
        );
    }

    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;


        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean data) {
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    public interface homeCallBack {
        public void getHomeCallBack(int postion);
    }

    public static int dpToPx(float arg) {
        return (int) ((arg * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }


    public void showStudy(String id) {
        for (int i = 0; i < danciList.size(); i++) {
            if (danciList.get(i).getId().equals(id)) {
                homeDanCiListAdapter.setIsFrist(false);
                homeDanCiListAdapter.setPostion(i);
                homeDanCiListAdapter.notifyDataSetChanged();
            }
        }
    }

    private IPLVSceneLoginManager loginManager;
    private void requestLiveStatus(String channelId, String vid, String lid, int type) {
        PLVFloatingPlayerManager.getInstance().clear();//清除悬浮窗播放器
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        loginManager = new PLVSceneLoginManager();
        loginManager.loginLiveNew(appId, appSecret, "YOUR_TORLEVO_USER_ID",channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                        PLVLiveChannelConfigFiller.setupAccount("YOUR_TORLEVO_USER_ID", appId, appSecret);
                        PLVLiveChannelType liveChannelType = loginResult.getChannelTypeNew();//返回频道类型
                        String langType = loginResult.getLangType();
                        if (type == 0) {
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive((Activity) context, channelId,
                                        liveChannelType, User.getUserId(context), User.getName(context), User.getPortrait(context), langType, lid);
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        } else {
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback((Activity) context, channelId,
                                        liveChannelType, vid, null,
                                        User.getUserId(context), User.getName(context), User.getPortrait(context),
                                        PLVPlaybackListType.PLAYBACK, langType, lid);
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        }
                    }

                    @Override
                    public void onLoginFailed(String errorType, Throwable e) {
                        ToastUtils.showShort(errorType);
                        PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + e.getMessage());
                    }
                });
    }


    //支付方式
    public interface APPChoosePayWayListener {
        /**
         * 取消
         */
        void quexiao();

        /**
         * 确定
         */
        void sure(String content);
    }
}
