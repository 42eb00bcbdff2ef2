package com.cn.rendavan.activitys.fm;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {

    private String fmalbumid;//专辑id
    private String videokey;
    private FmMainPlayVo mDataVo;
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    LinearLayout ll_fenxinag, ll_xiazai, ll_fankui;
    ImageView iv_dowon;

    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    FmPlayerListAdapter fmPlayerListAdapter;
    RecyclerView recyclerview;
    private PopupWindow mPopWindow;
    ZhuanJiMuLuBean zhuanJiMuLuBean;
    private int listPageAll;
    int subPage = 1;
    int addPage = 1;
    String audioTitle;
    SwipeRefreshLayout refreshLayout;
    String mPaiXuStatus = "";//空或"1"为升序,其他为降序

    private void changeRadio(RadioButton radio) {
        Radio1.setChecked(false);
        Radio2.setChecked(false);
        Radio3.setChecked(false);
        Radio4.setChecked(false);
        Radio5.setChecked(false);
        Radio6.setChecked(false);
        Radio7.setChecked(false);
        radio.setChecked(true);
    }

    String sorttype = "ASC";
    String reset = "1";

    /**
     * 弹出pop
     */
    private void showPopupWindow() {
        // 加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.fm_pop_buttom_layout, null);
        iv_dowon = view.findViewById(R.id.iv_dowon);
        ll_fenxinag = view.findViewById(R.id.ll_fenxinag);
        ll_xiazai = view.findViewById(R.id.ll_xiazai);
        ll_fankui = view.findViewById(R.id.ll_fankui);
        TextView tv_down = view.findViewById(R.id.tv_down);

        ll_fenxinag.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);
        ll_fankui.setOnClickListener(this);
        getWindowManager();
        FileDownloadEntity loadDownloadDataj = DataBaseUtil.loadDownloadDataByKey(videokey);
        if (loadDownloadDataj != null) {
            if (videokey.equals(loadDownloadDataj.getFileName())) {

                iv_dowon.setImageResource(R.mipmap.icon_down_over);
                tv_down.setText("已下载");
            } else {

                iv_dowon.setImageResource(R.mipmap.icon_xiazai);
                tv_down.setText("下载");
            }
        } else {

            iv_dowon.setImageResource(R.mipmap.icon_xiazai);
            tv_down.setText("下载");
        }
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        LinearLayout outside = view.findViewById(R.id.outside);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * 专辑文件列表
     */
    private void albumfilelist2() {
        if (!NetWorkUtil.isNetAvailable(this)) {
            List<FileDownloadEntity> datas = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, fmalbumid);
            List<ZhuanJiMuLuBean.DataBean.ListBean> listBeans = new ArrayList<>();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    ZhuanJiMuLuBean.DataBean.ListBean listBean = new ZhuanJiMuLuBean.DataBean.ListBean();
                    ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean fileinfoBean = new ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean();
                    List<ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean> fileinfoBeans = new ArrayList<>();
                    fileinfoBean.setAudiokey(datas.get(i).getFileName());
                    listBean.setAuditionedsec("0");
                    fileinfoBeans.add(fileinfoBean);
                    listBean.setFileinfo(fileinfoBeans);
                    listBean.setAudiotitle(datas.get(i).getDescription());
                    listBean.setIsbuy("1");
                    listBeans.add(listBean);
                }
                fmPlayerListAdapter.setNewData(listBeans);
                fmPlayerListAdapter.notifyDataSetChanged();
                int pidPosition = 0;
                for (int i = 0; i < listBeans.size(); i++) {

                    if (audioTitle.equals(listBeans.get(i).getAudiotitle())) {

                        pidPosition = i;
                    }
                }
                recyclerview.scrollToPosition(pidPosition);
                ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pidPosition, 0);
            }

        }

        if (mDataVo == null) {
            return;
        }
        Map<String, String> fmlogin = new HashMap<>();
        String builder = null;
        try {
            builder = "{\"signcode\":\"" +
                    RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this) + "\",\"token\":\"" +
                    User.getToken(this) + "\",\"albumid\":\"" +
                    mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"audioid\":\"" +
                    mDataVo.getData().getAudiodata().getAudioid() + "\",\"sorttype\":\"" +
                    sorttype + "\",\"reset\":\"" +
                    "0" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        fmlogin.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                zhuanJiMuLuBean = zhuanJiMuLuBean1;
                if (zhuanJiMuLuBean.getCode().equals("10000")) {

                    listPageAll = zhuanJiMuLuBean.getData().getPagesum();
                    subPage = zhuanJiMuLuBean.getData().getPage();
                    addPage = zhuanJiMuLuBean.getData().getPage();
                    fmPlayerListAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                    fmPlayerListAdapter.notifyDataSetChanged();
                    loadMore();
                    int pidPosition = 0;
                    for (int i = 0; i < zhuanJiMuLuBean.getData().getList().size(); i++) {
                        if (audioTitle.equals(zhuanJiMuLuBean.getData().getList().get(i).getAudiotitle())) {

                            pidPosition = i;
                        }
                    }
                    recyclerview.scrollToPosition(pidPosition);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pidPosition, 0);

                } else {

                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });

    }

    /**
     * 下拉刷新
     */
    private void subDate() {
        if (refreshLayout.isRefreshing()) {


            refreshLayout.setRefreshing(false);
        }
        if (PAIXUSTATUS == 0) {
            subPage--;
            Map<String, String> fmlogin = new HashMap<>();
            String builder = null;
            try {
                builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
            fmlogin.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                    if (zhuanJiMuLuBean1.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, zhuanJiMuLuBean1.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }


                @Override
                public void onFail(OkHttpException reason) {

                }
            });
        } else {

            subPage++;
            Map<String, String> fmlogin = new HashMap<>();
            String builder = null;
            try {
                builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
            fmlogin.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                    if (zhuanJiMuLuBean1.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, zhuanJiMuLuBean1.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }


                @Override
                public void onFail(OkHttpException reason) {

                }
            });
        }

    }

    /**
     * 上拉加载更多
     */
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
                        Map<String, String> fmlogin = new HashMap<>();
                        String builder = null;
                        try {
                            builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                        fmlogin.put("encode_mcaesdata", encrypt);
                        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                                if (zhuanJiMuLuBean1.getCode().equals("10000")) {

                                    listPageAll = zhuanJiMuLuBean1.getData().getPagesum();
                                    fmPlayerListAdapter.addData(zhuanJiMuLuBean1.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {

                                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }


                            @Override
                            public void onFail(OkHttpException reason) {

                            }
                        });

                    }

                } else {
                    if (addPage <= 1) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {

                        addPage--;
                        Map<String, String> fmlogin = new HashMap<>();
                        String builder = null;
                        try {
                            builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                        fmlogin.put("encode_mcaesdata", encrypt);
                        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                                if (zhuanJiMuLuBean1.getCode().equals("10000")) {

                                    listPageAll = zhuanJiMuLuBean1.getData().getPagesum();
                                    fmPlayerListAdapter.addData(zhuanJiMuLuBean1.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {

                                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }


                            @Override
                            public void onFail(OkHttpException reason) {

                            }
                        });

                    }

                }

            }
        }, recyclerview);
    }

    /**
     * 获取本地排序
     */
    private void getSpDate(String albumid) {

        mPaiXuStatus = (String) AppsLocalConfig.readConfig(this, "Albumid" + albumid, "Albumid" + albumid, "", 5);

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

    private int PAIXUSTATUS = 0;
}
