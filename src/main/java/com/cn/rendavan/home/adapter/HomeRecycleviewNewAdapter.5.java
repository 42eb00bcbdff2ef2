package com.cn.rendavan.home.adapter;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import java.util.HashMap;
import java.util.Map;

public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {
    Context context;
    HomeTeacherAdapter homeTeacherAdapter;
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean entity;
    private void onGuanZhu(String roomid){
        Map<String,String> formdata=new HashMap<>();
        String signdata=null;
        try {
            signdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"anchorid\":\""+roomid+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        formdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signdata, "YOUR_AES_KEY","0123456789ABCDEF"));
        RetrofitClient.request(context,RetrofitClient.createApi().SaveGuanZhuZhoBo(formdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                Toast.makeText(context,baseMessExtend.getMsg(),Toast.LENGTH_SHORT).show();
                entity.setIsfollow(1);
                homeTeacherAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    private void UnGuanZhu(String roomid){
        Map<String,String> formdata=new HashMap<>();
        String signdata=null;
        try {
            signdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"anchorid\":\""+roomid+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        formdata.put("encode_mcaesdata",AesEncryptionUtil.encrypt(signdata, "YOUR_AES_KEY","0123456789ABCDEF"));
        RetrofitClient.request(context,RetrofitClient.createApi().ReMoveGuanZhuZhoBo(formdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                Toast.makeText(context,baseMessExtend.getMsg(),Toast.LENGTH_SHORT).show();
                entity.setIsfollow(0);
                homeTeacherAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    private void checkworkbook(String id, int workbooktype_, int needpay_, String needgolds_){


        Map<String,String> map=new HashMap<>();
        String s=null;
        try {
            s="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\""+User.getToken(context)+"\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s,"YOUR_AES_KEY","0123456789ABCDEF"));

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(map),new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean checkWorkBookBean) {
                if(!"10000".equals(checkWorkBookBean.getCode())){
                    ToastUtil.show(context,checkWorkBookBean.getMsg());
                    return ;
                }
                //code 1=直接有权限
                if("1".equals(checkWorkBookBean.getData().getCode())){
                    if (User.isLogin(context)){
                        //已登录
                        Bundle bundle = new Bundle(); // 要传递的数据
                        bundle.putString("wid", id);
                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                    }else{
                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                    }
                }else {
                    if(workbooktype_ == 2){//兑换
                        if(needpay_==1){//以购买
                            if (User.isLogin(context)){
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }else{//未购买
                            DuiHuanBookDialog mDuiHuandialog=new DuiHuanBookDialog(context,R.style.DialogTheme);
                            mDuiHuandialog.show();
                            mDuiHuandialog.setdata(needgolds_,id);
                            mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    if (User.isLogin(context)){
                                        Bundle bundle = new Bundle(); // 要传递的数据
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                }

                                @Override
                                public void quexiao() {
                                    mDuiHuandialog.dismiss();
                                }
                            });
                        }

                    }else if(workbooktype_ == 3){ //开会员
                        if(needpay_==1){//以购买
                            if (User.isLogin(context)){
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }else{//未购买  开会员
                            KaiTongHuiYuanDialog KaiTongHuiYuanDialog=new KaiTongHuiYuanDialog(context,R.style.DialogTheme);
                            KaiTongHuiYuanDialog.setdata(id);
                            KaiTongHuiYuanDialog.show();
                        }

                    }else if(workbooktype_ != 4){ //类型4不跳转
                        if(needpay_==1){ //以购买
                            boolean islogin=User.isLogin(context);
                            if (islogin){
                                //已登录
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }
                    }
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }



    public interface APPChoosePayWayListener{
        void sure(String str);
        void quexiao();
    }
}
