/*
 * Shows an anchor's albums and newest audio items in two lists, fills both from one request, and
 * lets the user subscribe, unsubscribe and open players. initUI sets up both adapters and their
 * click listeners, then calls getanchorinfo, whose callback caps the album list at five rows and
 * the audio list at three. Every request wraps signcode, app key and token (plus albumid for the
 * subscription calls) in a JSON string, AES-encrypts it and sends it as the single form field
 * encode_mcaesdata. Subscription responses change the affected album row in place, so the album
 * list is not refetched.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoVideoYinPinAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoZhuanjiVideoAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>我的专辑</p>
 *
 */
public class ShequFmwdzjFragment extends BaseLazyFragment {
    /**
     * Album section header; it shows the server's total album count, which can be larger than the
     * number of rows shown.
     */
    @BindView(R.id.zhuanjinum)
    TextView zhuanjinum;
    @BindView(R.id.morezhuanji2)
    LinearLayout morezhuanji2;
    @BindView(R.id.recyclerviewZj)
    RecyclerView recyclerviewZj;

    /**
     * Audio section header; it shows the server's total count of new audio items, not the number
     * of rows shown.
     */
    @BindView(R.id.shengyincount)
    TextView shengyincount;
    @BindView(R.id.moreshengyin)
    LinearLayout moreshengyin;
    @BindView(R.id.recyclerviewSy)
    RecyclerView recyclerviewSy;

    /**
     * Album rows, at most five; onSaveDingYue and onUnSaveDingYue change these rows in place so
     * the subscribe button redraws.
     */
    FmZhuBoZhuanjiVideoAdapter fmZhuBoInnerListAdapter;
    /**
     * Newest audio rows, at most three; a tap opens the audio or the video player depending on the
     * item's resource type.
     */
    FmZhuBoVideoYinPinAdapter fmZhuBoTuiJianYinPinAdapter;
    int page = 1;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initUI runs after setContentView because it configures the views from this layout.
        setContentView(R.layout.fragment_my_zhuanji);
        initUI();
    }

    private void initUI() {
        recyclerviewZj.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewSy.setLayoutManager(new LinearLayoutManager(getActivity()));
        fmZhuBoInnerListAdapter= new FmZhuBoZhuanjiVideoAdapter(getActivity());
        fmZhuBoTuiJianYinPinAdapter= new FmZhuBoVideoYinPinAdapter(getActivity());
        recyclerviewZj.setAdapter(fmZhuBoInnerListAdapter);
        recyclerviewSy.setAdapter(fmZhuBoTuiJianYinPinAdapter);

        // Only taps on the status child view do anything: an issubscribe value of "1" sends an
        // unsubscribe, and any other value, such as "0", sends a subscribe. equals is called on
        // the field, so it must not be null.
        fmZhuBoInnerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.anchoralbumBean bean = (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                if (view.getId() == R.id.status) {
                    if (bean.getIssubscribe().equals("1")) {
                        onUnSaveDingYue(bean.getAlbumid(),position);
                    } else {
                        onSaveDingYue(bean.getAlbumid(),position);
                    }
                }
            }
        });

        fmZhuBoInnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.anchoralbumBean bean= (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                Bundle bundle2 = new Bundle();
                // The album screen receives the album id under the key "id".
                bundle2.putString("id", bean.getAlbumid());
                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class,bundle2);
            }
        });

        fmZhuBoTuiJianYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The string "finish" is posted to the default EventBus before navigating, so
                // subscribers can react before the player opens.
                EventBus.getDefault().post("finish");
                ZhuBoInfoVo.DataBean.newaudioBean bean=(ZhuBoInfoVo.DataBean.newaudioBean)adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Reads the audiokey of the first fileinfo entry, so the list must have at least
                // one entry; "data" is always passed as an empty string.
                bundle.putString("key", bean.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "");
                // A resource type of "1" opens the audio player; any other value, including null
                // (the literal-first equals does not throw), opens the video player.
                if ("1".equals(bean.getResourcetype())) {
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                } else {
                    // videoView is static, so an earlier video screen's player is paused before a
                    // new one is opened.
                    if(FmVideoMainActivity.videoView!=null)
                    {
                        FmVideoMainActivity.videoView.pause();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });
        // The first load runs only after both adapters exist, because its callback calls
        // setNewData on them.
        getanchorinfo();
    }

    /**
     * Sends an unsubscribe for one album. Only the response code "10000" changes the UI: row ite
     * gets issubscribe "0", only that row is redrawn, and a toast is shown. Other codes do
     * nothing, and a transport failure shows the server's error message.
     */
    private void onUnSaveDingYue(String album,int ite) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(getActivity()) +"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"albumid\":\""+album+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().onUnDingyue(params), new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                        if (baseMessExtend.getCode().equals("10000")) {
                            // The row is found by the position captured at tap time, not by album
                            // id, so it assumes the list has not been replaced in the meantime.
                            fmZhuBoInnerListAdapter.getData().get(ite).setIssubscribe("0");
                            fmZhuBoInnerListAdapter.notifyItemChanged(ite);
                            ToastUtil.show(getActivity(), "取消订阅");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(getActivity(),failuer.getEmsg());
                    }
                }, true);
    }

    /**
     * Mirror of onUnSaveDingYue for subscribing: with code "10000", row ite gets issubscribe "1"
     * and only that row is redrawn.
     */
    private void onSaveDingYue(String album,int ite) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(getActivity()) +"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"albumid\":\""+album+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().onDingyue(params), new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                        if (baseMessExtend.getCode().equals("10000")) {
                            fmZhuBoInnerListAdapter.getData().get(ite).setIssubscribe("1");
                            fmZhuBoInnerListAdapter.notifyItemChanged(ite);
                            ToastUtil.show(getActivity(), "成功订阅");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(getActivity(),failuer.getEmsg());
                    }
                }, true);
    }

    /**
     * Loads the anchor data with the same encrypted envelope minus albumid. On code "10000" it
     * fills both lists and both count labels; other codes leave the screen unchanged.
     */
    private void getanchorinfo() {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(getActivity()) +"\",\"token\":\""+ User.getToken(getActivity()) +"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().getanchorinfo(params), new IResponseListener<ZhuBoInfoVo>() {
                    @Override
                    public void onSuccess(ZhuBoInfoVo bean) {
                        if (bean.getCode().equals("10000")) {
                            // Example: with 8 albums, subList(0,5) shows indices 0 to 4; with 5 or
                            // fewer the whole list is passed. subList is a view backed by the
                            // server's list.
                            if(bean.getData().getAnchoralbum().size()>5)
                            {
                                fmZhuBoInnerListAdapter.setNewData(bean.getData().getAnchoralbum().subList(0,5));
                            }else{
                                fmZhuBoInnerListAdapter.setNewData(bean.getData().getAnchoralbum());
                            }

                            // Same cap for audio: 4 items become the first 3, and 2 items are
                            // shown as they are.
                            if(bean.getData().getNewaudio().size()>3)
                            {
                                fmZhuBoTuiJianYinPinAdapter.setNewData(bean.getData().getNewaudio().subList(0,3));
                            }else{
                                fmZhuBoTuiJianYinPinAdapter.setNewData(bean.getData().getNewaudio());
                            }

                            // The labels use the server totals, so 8 albums shows a count of 8
                            // over 5 visible rows.
                            zhuanjinum.setText("专辑("+bean.getData().getAlbumcount()+")");
                            shengyincount.setText("最近更新("+bean.getData().getNewaudiocount()+")");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(getActivity(),failuer.getEmsg());
                    }
                }, true);
    }
}
