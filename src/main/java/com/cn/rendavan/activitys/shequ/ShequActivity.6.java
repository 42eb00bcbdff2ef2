package com.cn.rendavan.activitys.shequ;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {

    int page = 1;

    private int pageNum = 1;
    int showtype = 1;
    String id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ShequTuijianAdapter shequAdapter;
    ShequTuijianAdapter shequJingXuanAdapter;
    ShequZhuanLanAdapter shequZhuanLanAdapter;
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;



    private void ZhuanLanloadMore() {
        shequZhuanLanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(page>=pageNum){
                    shequZhuanLanAdapter.loadMoreEnd();
                    shequZhuanLanAdapter.removeAllFooterView();
                }else {
                    page++;
                    Map<String, String> stringMap = new HashMap<>();
                    String json = null;
                    try {
                        if ("2".equals(id)) {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"showtype\":\""  + showtype + "\"}";
                        } else {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this,RetrofitClient.createApi().getCommunityIndexList(stringMap), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean response) {
                            if ("10000".equals(response.getCode())) {
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagenum();
                                shequZhuanLanAdapter.addData(response.getData().getList());
                                shequZhuanLanAdapter.loadMoreComplete();

                            } else {
                                ToastUtil.show(ShequActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException murmur) {
                            ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

                        }
                    });

                }

            }
        }, recyclerview);

    }
    private void setColor(TextView tv, View view) {
        viewzx.setVisibility(View.INVISIBLE);
        tvzx.setTextColor(getResources().getColor(R.color.colors_858585));
        tvrm.setTextColor(getResources().getColor(R.color.colors_858585));
        viewrm.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.black));
        view.setVisibility(View.VISIBLE);
    }



    @Override
    public void getHomeCallBack(int position) {

        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("tabPostion",0);//页
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String like, int postion) {
        setCommunityContentLike(contentid,contenttype,like,postion);
    }

    @Override
    public void setOnClickListenerPl(String id, String dynamicstype, int postion,String contentid) {
        HuiFuDialog huiFuDialog = new HuiFuDialog(this);
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String str) {
                if(str.equals("")){
                    MessageHandler.showToast(ShequActivity.this, "写点什么！");
                }else{
                    SendCommunityContent(id,str,dynamicstype,postion,1,contentid);
                }

            }
        });
    }

    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int postion, String title, String text, String linkUrl, String imageUrl) {
        ShequShapeDialog   shequShapeDialog = new ShequShapeDialog(this, title, text, imageUrl, linkUrl);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.setCanceledOnTouchOutside(true);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                     setCommunityContentRepost(contentid,contenttype);
                    }
                });

    }

    @Override
    public void setOnClickListenerPunchCardDetial(String ID) {
        Intent intent = new Intent(this, ShequPunchCardDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDetial(String ID) {
        Intent intent = new Intent(this, ShequDynamicDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String ID) {
        Intent intent = new Intent(this, ShequDynamicPlDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }



    /**
     *  点赞
     */
    public  void setCommunityContentLike (String contentid, String  contenttype, String like,int postion){
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
        String likeStr = "0";
        if ("1".equals(like)){
            likeStr = "0";
        }else{
            likeStr = "1";
        }
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contentid\":\""+contentid+"\",\"like\":\""+likeStr+"\",\"contenttype\":\""+contenttype+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityContentLike(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {


                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean  = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(ShequActivity.this));
                    likelistBean.setPortrait(User.getPortrait(ShequActivity.this));


                    if ("1".equals(like)) {


                        shequAdapter.getItem(postion).setIslike("0");
                        shequAdapter.getItem(postion).setLikecount((Integer.parseInt(shequAdapter.getItem(postion).getLikecount())-1)+"");
                        if (!"5".equals(contenttype) | !"6".equals(contenttype) & !"7".equals(contenttype)){
                            Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = shequAdapter.getItem(postion).getLikelist().iterator();
                            while(it.hasNext()){
                                String x = it.next().getUid();
                                if (x.equals(User.getUserId(ShequActivity.this))) {
                                    it.remove();
                                }
                            }
                        }



                    }else{


                        shequAdapter.getItem(postion).setIslike("1");
                        shequAdapter.getItem(postion).setLikecount((Integer.parseInt(shequAdapter.getItem(postion).getLikecount())+1)+"");
                        if (!"5".equals(contenttype) | !"6".equals(contenttype)) {
                            shequAdapter.getItem(postion).getLikelist().add(0,likelistBean);
                        }



                    }
                    shequAdapter.notifyItemChanged(postion);


                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }


    /**
     *  转发
     */
    public  void setCommunityContentRepost (String contentid, String  contenttype){
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contentid\":\""+contentid+"\",\"contenttype\":\""+contenttype+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityContentRepost(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }



    /**
     * 发表评论
     */
    private void SendCommunityContent(String contentid, String txtt, String dynamicstype, int postion, int type, String PID) {
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        bean.setDynamicstype(dynamicstype);
        if ("9".equals(shequAdapter.getItem(postion).getListtype())){
            bean.setPid(PID);
        }else{
            bean.setPid("0");
        }
        bean.setTxt(txtt);
        Gson gson = new Gson();
        String single = gson.toJson(bean);


        Map<String, String> stringMap = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contenttype\":\"5\",\"data\":"+single+",\"token\":\""+User.getToken(ShequActivity.this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().SendCommunityContent(stringMap), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {

                if (("10000").equals(response.getCode())) {
                   Toast.makeText(ShequActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(response.getData().getId());
                    commentlistBean.setFid(response.getData().getFid());
                    commentlistBean.setUid(response.getData().getUid());
                    commentlistBean.setPid(response.getData().getPid());
                    commentlistBean.setName(response.getData().getName());
                    commentlistBean.setTxt(response.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    commentlistBean.setSex(response.getData().getSex());
                    commentlistBean.setVipimage(response.getData().getVipimage());
                    commentlistBean.setRolephoto(response.getData().getRolephoto());

                    if (type==1) {
                        shequAdapter.getItem(postion).setCommentcount(""+(Integer.parseInt(shequAdapter.getItem(postion).getCommentcount())+1));
                        if (!"8".equals(shequAdapter.getItem(postion).getListtype()) & !"9".equals(shequAdapter.getItem(postion).getListtype())){
                            shequAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                        }

                        shequAdapter.notifyItemChanged(postion);
                    }else{
                        shequJingXuanAdapter.getItem(postion).setCommentcount(""+(Integer.parseInt(shequJingXuanAdapter.getItem(postion).getCommentcount())+1));
                        if (!"8".equals(shequJingXuanAdapter.getItem(postion).getListtype()) & !"9".equals(shequJingXuanAdapter.getItem(postion).getListtype())){
                            shequJingXuanAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                        }

                        shequJingXuanAdapter.notifyItemChanged(postion);
                    }

                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });

    }



    /**
     * 隐藏和恢复
     */
    public  void setCommunityArticleHide(String id, String hide,int position){
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
       String hideStr = "0";
       if ("0".equals(hide)){
           hideStr = "1";
       }else{
           hideStr = "0";
       }
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"id\":\""+id+"\",\"hide\":\""+hideStr+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityArticleHide(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    if ("0".equals(shequAdapter.getItem(position).getIshide())){
                        shequAdapter.getItem(position).setIshide("1");
                    }else{
                        shequAdapter.getItem(position).setIshide("0");
                    }

                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }


    /**
     * 删除
     */
    public  void delCommunityContent(String id, String contenttype,int position) {
        Map<String, String> stringMap = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(ShequActivity.this)+"\",\"id\":\"" + id + "\",\"contenttype\":\""+contenttype+ "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(ShequActivity.this);
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().delCommunityContent(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }



    @OnClick({R.id.llzx, R.id.title_backIcon, R.id.llrm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llzx:
                showtype = 1;
                page = 1;
                onGetTuijianData(id);
                setColor(tvzx, viewzx);
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.llrm:
                showtype = 2;
                page = 1;
                onGetTuijianData(id);
                setColor(tvrm, viewrm);
                break;
        }
    }
}
