package com.cn.rendavan.activitys.fmVideo;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.vo.fmvo.FmPlayMainInnerChangeDataVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    RecyclerView recyclerview;
    private FmMainPlayVo mDataVo;
    private String mDingYueStatus = "0";
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    FmPlayerListAdapter fmPlayerListAdapter;//列表Adapter
    String reset = "1";//是否初始化数据排序 0=追加 1=重置
    private int listPageAll;//一共多少页
    int addPage = 1;//分页  加载更多
    int subPage = 1;//下拉加载更多
    String sorttype = "ASC";//正序排序，倒序是DESC
    //下拉更新
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    String mPaiXuStatus = "";
    private int PAIXUSTATUS = 0;//0=正序 1=倒叙

    private void subDate() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (PAIXUSTATUS == 0) {
            subPage--;
            Map<String, String> params = new HashMap<>();
            String thisMap = null;
            try {
                thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                        + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," + "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," + "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," + "\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean object) {
                    if (object.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, object.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException exception) {
                }
            });
        } else {
            subPage++;
            Map<String, String> params = new HashMap<>();
            String thisMap = null;
            try {
                thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                        + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," + "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," + "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," + "\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean object) {
                    if (object.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, object.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException exception) {
                }
            });
        }
    }

    private void loadMore() {
        reset = "0";
        fmPlayerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (PAIXUSTATUS == 0) {
                    if (addPage >= listPageAll) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {
                        addPage++;
                        Map<String, String> params = new HashMap<>();
                        String thisMap = null;
                        try {
                            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," + "\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean object) {
                                if (object.getCode().equals("10000")) {
                                    listPageAll = object.getData().getPagesum();
                                    fmPlayerListAdapter.addData(object.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {
                                    Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException exception) {
                            }
                        });
                    }
                } else {
                    if (addPage <= 1) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {
                        addPage--;
                        Map<String, String> params = new HashMap<>();
                        String thisMap = null;
                        try {
                            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," + "\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean object) {
                                if (object.getCode().equals("10000")) {
                                    listPageAll = object.getData().getPagesum();
                                    fmPlayerListAdapter.addData(object.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {
                                    Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException exception) {
                            }
                        });
                    }
                }
            }
        }, recyclerview);
    }

    /**
     * 获取排序本地信息
     */
    private void getSpDate(String albumid) {
        mPaiXuStatus = (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this, "Albumid" + albumid, "Albumid" + albumid, "", 5);
        if (mPaiXuStatus.isEmpty()) {
            sorttype = "ASC";
            PAIXUSTATUS = 0;
        } else {
            if (mPaiXuStatus.equals("1")) {
                sorttype = "ASC";
                PAIXUSTATUS = 0;
            } else {
                sorttype = "DESC";
                PAIXUSTATUS = 1;
            }
        }

    }

    //设置弹出时背景变暗
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }
        context.getWindow().setAttributes(lp);
    }

    private void onUnSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().onUnDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    mGuanZhu.setText("订阅");
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmVideoMainActivity.this, "取消订阅");
                } else {
                    mDingYueStatus = "1";
                    mGuanZhu.setText("已订阅");
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    ToastUtil.show(FmVideoMainActivity.this, "成功订阅");
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException exception) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, exception.getEmsg());
            }
        }, true);
    }

    private void onSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().onDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    mGuanZhu.setText("已订阅");
                    mDingYueStatus = "1";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    ToastUtil.show(FmVideoMainActivity.this, "成功订阅");
                } else {
                    mGuanZhu.setText("订阅");
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmVideoMainActivity.this, "取消订阅");
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException exception) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, exception.getEmsg());
            }
        }, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void onChangeZhuanJi(String albumid) {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().changdata(params), new IResponseListener<FmPlayMainInnerChangeDataVo>() {
            @Override
            public void onSuccess(FmPlayMainInnerChangeDataVo extend) {
                if (extend.getCode().equals("10000")) {
                    mDataVo.getData().getRecommendlist().clear();
                    List<FmMainPlayVo.DataBean.RecommendlistBean> data = new ArrayList<>();
                    for (int i = 0; i < extend.getData().size(); i++) {
                        FmMainPlayVo.DataBean.RecommendlistBean bean = new FmMainPlayVo.DataBean.RecommendlistBean();
                        bean.setAlbumid(extend.getData().get(i).getAlbumid());
                        bean.setPlaynum(extend.getData().get(i).getPlaynum());
                        bean.setSubscribenum(extend.getData().get(i).getSubscribenum());
                        bean.setIssubscribe(extend.getData().get(i).getIssubscribe());
                        bean.setImage(extend.getData().get(i).getImage());
                        bean.setName(extend.getData().get(i).getName());
                        bean.setResourcetype(extend.getData().get(i).getResourcetype());
                        bean.setAnchorheader(extend.getData().get(i).getAnchorheader());
                        bean.setAnchorname(extend.getData().get(i).getAnchorname());
                        List<FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX> alb = new ArrayList<>();
                        for (int i1 = 0; i1 < extend.getData().get(i).getAlbumcategorylist().size(); i1++) {
                            FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX albx = new FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX();
                            albx.setName(extend.getData().get(i).getAlbumcategorylist().get(i1).getName());
                            albx.setId(extend.getData().get(i).getAlbumcategorylist().get(i1).getId());
                            alb.add(albx);
                        }
                        bean.setAlbumcategorylist(alb);
                        data.add(bean);
                    }
                    fmPlayTuiJianAdapter.setNewData(data);

                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });

    }

}
