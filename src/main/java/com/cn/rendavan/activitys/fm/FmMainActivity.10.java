package com.cn.rendavan.activitys.fm;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.SendaudiocommentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmMainActivity extends BaseActivity  implements View.OnClickListener{
    @ViewInject(R.id.pinglnum2)
    private  TextView mSaveNum;
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;
    private FmMainPlayVo mDataVo;
    FmConnmdExtend mDataConmmDMess;
    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;
    FmCommentAdapter fmCommentAdapter;
    @ViewInject(R.id.pinglun)
    private EditText mPingLinEdite;

    private int listPage = 1;
    private int speakPage = 1;
    private LoadDialog mDialog;
    private void getConmddata() {
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                    + "\"page\":"+"\""+speakPage+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().getConmmdList(map), new IResponseListener<FmConnmdExtend>() {
            @Override
            public void onSuccess(FmConnmdExtend fmConnmdExtend) {
                mDataConmmDMess = fmConnmdExtend;
                if(mDataConmmDMess.getCode().equals("10000")){
                    speakPage = mDataConmmDMess.getData().getPage();
                    listPage = mDataConmmDMess.getData().getLastpage();
                    mPingLunNum.setText("评论" + "(" + mDataConmmDMess.getData().getList().size() + ")");
                    mSaveNum2.setText(String.valueOf(mDataConmmDMess.getData().getList().size()));
                    fmCommentAdapter.setNewData(mDataConmmDMess.getData().getList());
                    fmCommentAdapter.notifyDataSetChanged();
                    if(speakPage > 1){
                       loadMoreComment();
                    }
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }

        });

    }

    private void loadMoreComment(){
        fmCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(speakPage >= listPage){
                    //此页已无数据
                    fmCommentAdapter.loadMoreEnd();
                    fmCommentAdapter.removeAllFooterView();
                }else {
                    speakPage++;
                    Map<String, String> map = new HashMap<>();
                    String encodeStr = null;
                    String key = "YOUR_AES_KEY";
                    String vector = "0123456789ABCDEF";
                    try {
                        encodeStr =  "{"
                                + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                                + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                                + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                                + "\"audioid\":" +"\""+ mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                                + "\"page\":"+"\""+ speakPage+"\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
                    map.put("encode_mcaesdata", encode_mcaesdata);
                    AppsHttpRequest appsHttpRequest = new AppsHttpRequest(FmMainActivity.this);
                    RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().getConmmdList(map), new IResponseListener<FmConnmdExtend>() {
                        @Override
                        public void onSuccess(FmConnmdExtend fmConnmdExtend) {
                            if ("10000".equals(fmConnmdExtend.getCode())) {
                                speakPage = fmConnmdExtend.getData().getPage();
                                listPage = fmConnmdExtend.getData().getLastpage();
                                fmCommentAdapter.addData(fmConnmdExtend.getData().getList());
                                fmCommentAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(FmMainActivity.this, fmConnmdExtend.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {

                        }
                    });
                }
            }
        },rvComment);
    }



    private void SendCommdData(final String pinglncontent, String commentid, final int postion){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            // escape the user text so it stays a valid JSON string
            String safeContent = pinglncontent == null ? null
                    : pinglncontent.replace("\\", "\\\\").replace("\"", "\\\"");
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"audioid\":" + "\""+ mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""+","
                    + "\"content\":" + "\"" + safeContent+ "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().postsendaudiocomment(map), new IResponseListener<SendaudiocommentBean>() {
            @Override
            public void onSuccess(SendaudiocommentBean sendaudiocommentBean) {
                if(sendaudiocommentBean.getCode().equals("10000")){
                    mPingLinEdite.setText("");
                    //评论
                    if (-1 == postion){
                        Toast.makeText(FmMainActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replylistBeans = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean listBean = new FmConnmdExtend.DataBean.ListBean();
                        listBean.setUid(sendaudiocommentBean.getData().getUid());
                        listBean.setPortrait(sendaudiocommentBean.getData().getPortrait());
                        listBean.setUsername(sendaudiocommentBean.getData().getUsername());
                        listBean.setContent(sendaudiocommentBean.getData().getContent());
                        listBean.setDate(sendaudiocommentBean.getData().getDate());
                        listBean.setCommentid(sendaudiocommentBean.getData().getCommentid());
                        listBean.setGoodnum(sendaudiocommentBean.getData().getGoodnum());
                        listBean.setIsgood(sendaudiocommentBean.getData().getIsgood());
                        listBean.setReplylist(replylistBeans);
                        listBean.setIp_address_pro(sendaudiocommentBean.getData().getIp_address_pro()+"");
                        fmCommentAdapter.getData().add(0, listBean);
                        fmCommentAdapter.notifyDataSetChanged();
                    }else{  //回复评论
                        Toast.makeText(FmMainActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replylistBeans = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean.ReplylistBean listBean = new FmConnmdExtend.DataBean.ListBean.ReplylistBean();
                        listBean.setUsername(sendaudiocommentBean.getData().getUsername());
                        listBean.setContent(sendaudiocommentBean.getData().getContent());
                        listBean.setIp_address_pro(sendaudiocommentBean.getData().getIp_address_pro());
                        replylistBeans.add(listBean);
                        fmCommentAdapter.getItem(postion).setReplylist(replylistBeans);
                        fmCommentAdapter.notifyItemChanged(postion);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);


    }
    //取消收藏
    private  void  getUnSaveLike(String audioid){
        LogUtil.e("dlksajdlksajdlksajdlka",">>>>>"+audioid);
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+ audioid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().UnSavelikeaudio(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if(baseMessExtend.getCode().equals("10000")){
                    mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    mSaveNum.setText("喜欢"+(mDataVo.getData().getAudiodata().getLikecount()-1));
                    mDataVo.getData().getAudiodata().setIslike("0");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount()-1);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);



    }
    //取消对评论点赞
    private void  getUnSaveGook(String commentid, final int postition){
        mDialog.show();
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().uncommentgood(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if(baseMessExtend.getCode().equals("10000")){
                    fmCommentAdapter.getItem(postition).setIsgood(0);
                    fmCommentAdapter.getItem(postition).setGoodnum(fmCommentAdapter.getItem(postition).getGoodnum() - 1);
                    fmCommentAdapter.notifyItemChanged(postition);
                    rvComment.smoothScrollToPosition(postition);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);



    }
    //对评论点赞
    private  void getSaveGook(String commentid, final int postition){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+  RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().commentgood(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if(baseMessExtend.getCode().equals("10000")){
                    fmCommentAdapter.getItem(postition).setIsgood(1);
                    fmCommentAdapter.getItem(postition).setGoodnum(fmCommentAdapter.getItem(postition).getGoodnum() + 1);
                    fmCommentAdapter.notifyItemChanged(postition);
                    rvComment.smoothScrollToPosition(postition);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);

    }

    private PopupWindow mPopWindow;
    //fm反馈
    private void postfmfeedback(String content){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            // escape the user text so it stays a valid JSON string
            String safeContent = content == null ? null
                    : content.replace("\\", "\\\\").replace("\"", "\\\"");
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"audioid\":" + "\""+mDataVo.getData().getAudiodata().getAudioid()+"\""+","
                    + "\"albumid\":" + "\""+mDataVo.getData().getAlbumdata().getAlbumid()+"\""+","
                    + "\"content\":" + "\""+ safeContent+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().postfmfeedback(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend feedbackBean) {

                if(feedbackBean.getCode().equals("10000")){
                    Toast.makeText(FmMainActivity.this, "提交成功" , Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }else{
                    Toast.makeText(FmMainActivity.this, feedbackBean.getMsg() , Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }

        });

    }
    //收藏
    private  void  getSaveLike(String audioid){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+ audioid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().Savelikeaudio(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if(baseMessExtend.getCode().equals("10000")){
                    mShouCang.setImageResource(R.drawable.fmlikede);
                    mSaveNum.setText("喜欢"+(mDataVo.getData().getAudiodata().getLikecount()+1));
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mDataVo.getData().getAudiodata().setIslike("1");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount()+1);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);
    }
}
