/*
 * Shows an anchor's audio profile for a visitor. On lazy view creation it reads the visitor id,
 * then one encrypted anchor-info request fills two lists: albums capped at five and recent audio
 * capped at three, with totals in the headers and an empty image when both lists are empty.
 * Tapping an album opens its detail screen, and its status button subscribes or unsubscribes
 * through encrypted requests that update the cached response in place. Tapping an audio item opens
 * the audio or video player by resource type. The subscribe callbacks and the more links all read
 * the cached mZhuBoVo, so they need a successful load first.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinAllActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiAllActivity;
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
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class ShequOtherFmFragment extends BaseLazyFragment {

    @BindView(R.id.shengyincount)
    TextView shengyincount;
    @BindView(R.id.recyclerviewSy)
    RecyclerView recyclerviewSy;
    @BindView(R.id.moreshengyin)
    LinearLayout moreshengyin;
    @BindView(R.id.morezhuanji2)
    LinearLayout morezhuanji2;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.recyclerviewZj)
    RecyclerView recyclerviewZj;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.zhuanjinum)
    TextView zhuanjinum;
    /**
     * Last anchor-info response, null until initdata gets one. The album entries shown in the list
     * are the same objects that the subscribe callbacks mutate through it.
     */
    ZhuBoInfoVo mZhuBoVo;
    FmZhuBoZhuanjiVideoAdapter fmZhuBoInnerListAdapter;
    FmZhuBoVideoYinPinAdapter fmZhuBoTuiJianYinPinAdapter;
    /**
     * Visitor whose anchor info is requested. It is set by the constructor or restored from the
     * arguments bundle.
     */
    String visitorid;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // When the fragment is recreated through the no-argument constructor this field is empty,
        // so the id is recovered from the arguments saved by the other constructor.
        if (visitorid == null && getArguments() != null) {
            visitorid = getArguments().getString("visitorid");
        }
        setContentView(R.layout.fragment_shequfm);
        // initUI uses the bound views, so it must run after setContentView.
        initUI();
    }

    /**
     * Also stores the id in the arguments so it survives recreation, when only the empty
     * constructor is used.
     */
    public ShequOtherFmFragment(String visitorid){
        this.visitorid = visitorid;
        Bundle args = new Bundle();
        args.putString("visitorid", visitorid);
        setArguments(args);
    }
    public ShequOtherFmFragment() {
    }

    /**
     * Replaces the bundle set by the constructor with one that repeats the visitor id and adds the
     * lazy-load flag under intent_boolean_lazyLoad, so both values reach the fragment's arguments.
     */
    public static ShequOtherFmFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("visitorid", id);
        ShequOtherFmFragment fragment = new ShequOtherFmFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {
        recyclerviewZj.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewSy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request starts before the adapters below are created. Its success callback
        // dereferences them, so it relies on the response arriving after these lines assign them.
        initdata();
        fmZhuBoInnerListAdapter = new FmZhuBoZhuanjiVideoAdapter(getActivity());
        fmZhuBoTuiJianYinPinAdapter = new FmZhuBoVideoYinPinAdapter(getActivity());
        recyclerviewZj.setAdapter(fmZhuBoInnerListAdapter);
        recyclerviewSy.setAdapter(fmZhuBoTuiJianYinPinAdapter);
        fmZhuBoInnerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's list, which holds at most the first five albums,
                // so it also matches the same entry in mZhuBoVo's full album list. For position 2,
                // index 2 of both lists is one object.
                ZhuBoInfoVo.DataBean.anchoralbumBean mAt = (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.status:
                        // An issubscribe value of "1" means subscribed, so the status button
                        // toggles: subscribed albums send the unsubscribe request, and any other
                        // value sends subscribe.
                        if (mAt.getIssubscribe().equals("1")) {
                            onUnSaveDingYue(mAt.getAlbumid(),position);
                        } else {
                            onSaveDingYue(mAt.getAlbumid(),position);
                        }
                        break;
                }
            }
        });
        fmZhuBoInnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuBoInfoVo.DataBean.anchoralbumBean mAt = (ZhuBoInfoVo.DataBean.anchoralbumBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", mAt.getAlbumid());
                PassagewayHandler.jumpActivity(
                        getActivity(),
                        FmZhuanJiActivity.class,
                        b
                );
            }
        });
        fmZhuBoTuiJianYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A "finish" event is posted to the default bus before navigating, for any
                // subscriber listening for that string.
                EventBus.getDefault().post("finish");
                ZhuBoInfoVo.DataBean.newaudioBean mAt = (ZhuBoInfoVo.DataBean.newaudioBean) adapter.getItem(position);
                Bundle b = new Bundle();
                // Only the first fileinfo entry's audio key is passed to the player.
                b.putString(
                        "key",
                        mAt.getFileinfo().get(0).getAudiokey()
                );
                b.putString("data", "");
                // Resource type "1" opens the audio player. Any other type goes to the video
                // player, after pausing its static videoView if one exists.
                if ("1".equals(mAt.getResourcetype())) {
                    PassagewayHandler.jumpActivity(
                            getActivity(),
                            FmMainActivity.class,
                            b
                    );
                } else {
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.pause();
                    }
                    PassagewayHandler.jumpActivity(
                            getActivity(),
                            FmVideoMainActivity.class,
                            b
                    );
                }
            }
        });
    }

    /**
     * Builds a JSON body of signcode, app key, token and album id. It then encrypts that body with
     * AesEncryptionUtil into the single encode_mcaesdata form field and sends it to the subscribe
     * endpoint.
     */
    private void onSaveDingYue(String albumid,int position) {
        Map<String, String> datas = new HashMap<>();
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.put("key", String.valueOf(User.getAppKey(getActivity())));
            json.put("token", String.valueOf(User.getToken(getActivity())));
            json.put("albumid", String.valueOf(albumid));
            jsonData = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest client = new AppsHttpRequest(getActivity());
        datas.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        io.reactivex.Observable<BaseMessExtend> retCall = RetrofitClient.createApi().onDingyue(datas);
        RetrofitClient.request(getContext(), retCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // Only code 10000 counts as success. In that case the album at the clicked
                // position in the cached response is marked "1" and the list is redrawn. Other
                // codes change nothing and show no message.
                if (response.getCode().equals("10000")) {
                    mZhuBoVo.getData().getAnchoralbum().get(position).setIssubscribe("1");
                    fmZhuBoInnerListAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), "成功订阅");
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // Network or server failures show the error message carried by the exception.
                ToastUtil.showCenterShort(getActivity(), reasonObj.getEmsg());
            }
        }, true);
    }

    /**
     * Same request shape as onSaveDingYue, but sent to the unsubscribe endpoint, and success sets
     * the flag back to "0".
     */
    private void onUnSaveDingYue(String albumid,int position) {
        Map<String, String> datas = new HashMap<>();
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.put("key", String.valueOf(User.getAppKey(getActivity())));
            json.put("token", String.valueOf(User.getToken(getActivity())));
            json.put("albumid", String.valueOf(albumid));
            jsonData = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        datas.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        io.reactivex.Observable<BaseMessExtend> retCall = RetrofitClient.createApi().onUnDingyue(datas);
        RetrofitClient.request(getContext(), retCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    mZhuBoVo.getData().getAnchoralbum().get(position).setIssubscribe("0");
                    fmZhuBoInnerListAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), "取消订阅");
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                ToastUtil.showCenterShort(getActivity(), reasonObj.getEmsg());
            }
        }, true);
    }

    /**
     * Requests the anchor profile for visitorid with the same signed, encrypted body used for
     * subscriptions.
     */
    private void initdata() {

        Map<String, String> datas = new HashMap<>();
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.put("key", String.valueOf(User.getAppKey(getActivity())));
            json.put("token", String.valueOf(User.getToken(getActivity())));
            // String.valueOf turns a null visitorid into the text "null" instead of failing.
            json.put("visitorid", String.valueOf(visitorid));
            jsonData = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        datas.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        io.reactivex.Observable<ZhuBoInfoVo> retCall = RetrofitClient.createApi().getanchorinfo(datas);
        RetrofitClient.request(getContext(), retCall, new IResponseListener<ZhuBoInfoVo>() {
            @Override
            public void onSuccess(ZhuBoInfoVo response) {
                // Stored before the code check, so even a response with a non-success code
                // replaces the cached data that other handlers read.
                mZhuBoVo = response;
                if (mZhuBoVo.getCode().equals("10000")) {
                    if (mZhuBoVo.getData().getAnchoralbum().size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        morezhuanji2.setVisibility(View.VISIBLE);
                        recyclerviewZj.setVisibility(View.VISIBLE);
                        // Only the first five albums are shown. With 8 albums, subList(0, 5) shows
                        // indexes 0 through 4, while the header still shows the server's total
                        // count.
                        if (mZhuBoVo.getData().getAnchoralbum().size() > 5) {
                            fmZhuBoInnerListAdapter.setNewData(mZhuBoVo.getData().getAnchoralbum().subList(0, 5));
                        } else {
                            fmZhuBoInnerListAdapter.setNewData(mZhuBoVo.getData().getAnchoralbum());
                        }
                    } else {
                        morezhuanji2.setVisibility(View.GONE);
                        recyclerviewZj.setVisibility(View.GONE);
                    }
                    if (mZhuBoVo.getData().getNewaudio().size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        moreshengyin.setVisibility(View.VISIBLE);
                        recyclerviewSy.setVisibility(View.VISIBLE);
                        // Recent audio is capped at three entries the same way: with 4 items,
                        // subList(0, 3) shows indexes 0 through 2.
                        if (mZhuBoVo.getData().getNewaudio().size() > 3) {
                            fmZhuBoTuiJianYinPinAdapter.setNewData(mZhuBoVo.getData().getNewaudio().subList(0, 3));
                        } else {
                            fmZhuBoTuiJianYinPinAdapter.setNewData(mZhuBoVo.getData().getNewaudio());
                        }
                    } else {
                        moreshengyin.setVisibility(View.GONE);
                        recyclerviewSy.setVisibility(View.GONE);
                    }
                    // When both lists are empty, this hides the scroll view and shows the empty
                    // image. The check runs last so it overrides the visibility set above.
                    if (mZhuBoVo.getData().getAnchoralbum().size() == 0 && mZhuBoVo.getData().getNewaudio().size() == 0) {//显示空
                        ivEmpty.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    }
                    fmZhuBoInnerListAdapter.notifyDataSetChanged();
                    fmZhuBoTuiJianYinPinAdapter.notifyDataSetChanged();
                    // Header counts come from albumcount and newaudiocount in the response, not
                    // from the truncated list sizes.
                    zhuanjinum.setText("专辑(" + mZhuBoVo.getData().getAlbumcount() + ")");
                    shengyincount.setText("最近更新(" + mZhuBoVo.getData().getNewaudiocount() + ")");

                }

            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                ToastUtil.showCenterShort(getActivity(), reasonObj.getEmsg());
            }
        });

    }


    /**
     * Both links pass the anchor id from the cached response to the full audio list or the full
     * album list. They rely on a successful load having set mZhuBoVo.
     */
    @OnClick({R.id.moreshengyin, R.id.morezhuanji2})
    public void onViewClicked(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.moreshengyin:
                b = new Bundle();
                b.putString("id", mZhuBoVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(
                        getActivity(),
                        FmYinpinAllActivity.class,
                        b
                );
                break;
            case R.id.morezhuanji2:
                b = new Bundle();
                b.putString("id", mZhuBoVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(
                        getActivity(),
                        FmZhuanJiAllActivity.class,
                        b
                );
                break;
        }
    }
}
