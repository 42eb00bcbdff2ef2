package com.cn.rendavan.activitys.fmVideo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.SendaudiocommentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;//评论总数
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;//评论总数
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;//收藏
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;//收藏数量
    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;

    private FmMainPlayVo mDataVo;
    private PopupWindow mPopWindow;

    public static PolyvVideoView videoView;

    FmCommentAdapter fmCommentAdapter;
    @ViewInject(R.id.webView)
    private WebView webView;
    private int speakPage=1;
    FmConnmdExtend mDataConmmDMess;

    private int listPage;

    public String videokey;

    private void getConmddata() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"page\":\"" + speakPage + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getConmmdList(params), new IResponseListener<FmConnmdExtend>() {
            @Override
            public void onSuccess(FmConnmdExtend connmdExtend) {
                mDataConmmDMess=connmdExtend;
                if (mDataConmmDMess.getCode().equals("10000")) {
                    speakPage = mDataConmmDMess.getData().getPage();
                    listPage = mDataConmmDMess.getData().getLastpage();
                    mPingLunNum.setText("评论("+mDataConmmDMess.getData().getList().size()+")");
                    mSaveNum2.setText(mDataConmmDMess.getData().getList().size()+"");
                    fmCommentAdapter.setNewData(mDataConmmDMess.getData().getList());
                    fmCommentAdapter.notifyDataSetChanged();
                    if (speakPage > 1) {
                        loadMoreComment();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });

    }

    private void loadMoreComment() {
        fmCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (speakPage >= listPage) {
                    fmCommentAdapter.loadMoreEnd();
                    fmCommentAdapter.removeAllFooterView();
                } else {
                    speakPage++;
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(FmVideoMainActivity.this) + "\",\"token\":\""
                                + User.getToken(FmVideoMainActivity.this) + "\",\"audioid\":\""
                                + mDataVo.getData().getAudiodata().getAudioid()
                                + "\",\"page\":\"" + speakPage + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getConmmdList(params), new IResponseListener<FmConnmdExtend>() {
                        @Override
                        public void onSuccess(FmConnmdExtend connmdExtend) {
                            if ("10000".equals(connmdExtend.getCode())) {
                                speakPage = connmdExtend.getData().getPage();
                                listPage = connmdExtend.getData().getLastpage();
                                fmCommentAdapter.addData(connmdExtend.getData().getList());
                                fmCommentAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(FmVideoMainActivity.this, connmdExtend.getMsg());

                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {

                        }
                    });
                }

            }
        }, rvComment);
    }

    final void SendCommdData(final String str, String commentID, final int postion) {
        String mcaesdata;
        try {
            // the comment text is user input, so it is quoted and escaped as a JSON string
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"commentid\":\"" + commentID + "\",\"content\":"
                    + JSONObject.quote(str) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().postsendaudiocomment(params), new IResponseListener<SendaudiocommentBean>() {
            @Override
            public void onSuccess(SendaudiocommentBean bean) {
                if (bean.getCode().equals("10000")) {
                    if (postion == 0) {
                        Toast.makeText(FmVideoMainActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replyList = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean commddata = new FmConnmdExtend.DataBean.ListBean();
                        commddata.setUid(bean.getData().getUid());
                        commddata.setPortrait(bean.getData().getPortrait());
                        commddata.setUsername(bean.getData().getUsername());
                        commddata.setContent(bean.getData().getContent());
                        commddata.setDate(bean.getData().getDate());
                        commddata.setCommentid(bean.getData().getCommentid());
                        commddata.setGoodnum(bean.getData().getGoodnum());
                        commddata.setIsgood(bean.getData().getIsgood());
                        commddata.setReplylist(replyList);
                        commddata.setIp_address_pro(bean.getData().getIp_address_pro());
                        fmCommentAdapter.getData().add(0, commddata);
                        fmCommentAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> mDataRep = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean.ReplylistBean ReplyData = new FmConnmdExtend.DataBean.ListBean.ReplylistBean();
                        ReplyData.setUsername(bean.getData().getUsername());
                        ReplyData.setContent(bean.getData().getContent());
                        mDataRep.add(ReplyData);
                        fmCommentAdapter.getItem(postion).setReplylist(mDataRep);
                        fmCommentAdapter.notifyItemChanged(postion);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);

    }

    private void getUnSaveLike() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().UnSavelikeaudio(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    mSaveNum.setText("喜欢" + (mDataVo.getData().getAudiodata().getLikecount() - 1));
                    mDataVo.getData().getAudiodata().setIslike("0");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount() - 1);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    private void getUnSaveGook(String commid, final int postion) {


        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"commentid\":\"" + commid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().uncommentgood(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    fmCommentAdapter.getItem(postion).setIsgood(0);
                    fmCommentAdapter.getItem(postion).setGoodnum(fmCommentAdapter.getItem(postion).getGoodnum() - 1);
                    fmCommentAdapter.notifyItemChanged(postion);
                    rvComment.smoothScrollToPosition(postion);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    private void getSaveGook(String commid, final int postion) {

        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"commentid\":\"" + commid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().commentgood(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    fmCommentAdapter.getItem(postion).setIsgood(1);
                    fmCommentAdapter.getItem(postion).setGoodnum(fmCommentAdapter.getItem(postion).getGoodnum() + 1);
                    fmCommentAdapter.notifyItemChanged(postion);
                    rvComment.smoothScrollToPosition(postion);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    private void postfmfeedback(String content) {
        String mcaesdata;
        try {
            // the feedback text is user input, so it is quoted and escaped as a JSON string
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"albumid\":\""
                    + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"content\":" + JSONObject.quote(content) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().postfmfeedback(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    Toast.makeText(FmVideoMainActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });

    }

    private void getSaveLike() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().Savelikeaudio(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    mShouCang.setImageResource(R.drawable.fmlikede);
                    mSaveNum.setText("喜欢" + (mDataVo.getData().getAudiodata().getLikecount() + 1));
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mDataVo.getData().getAudiodata().setIslike("1");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount() + 1);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    private void recorduserplayprogess(String playprogess) {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmVideoMainActivity.this)
                    + "\",\"token\":\"" + User.getToken(FmVideoMainActivity.this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"albumid\":\""
                    + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"playprogess\":\"" + playprogess + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().recorduserplayprogess(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });

    }


    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }


    private void updateuseraudioplaynum(String audiokey) {

        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\",\"resourcetype\":\"2\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().updateuseraudioplaynum(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });
    }


    @Subscribe
    public void onEvent(String str) {
        if ("onrefresh".equals(str)) {
            dowlodingdata(videokey, "1");
        } else if ("finish".equals(str)) {
            finishActivity();
            videoView.destroy();
        } else if ("finishVideo".equals(str)) {
            finishActivity();
        }

    }


}
