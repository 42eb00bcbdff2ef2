/*
 * Shows courses tied to the user's VIP membership. It first posts an encrypted request for the
 * membership record, then chooses one of three panels from the returned status, and for a member
 * with languages it loads videos for one language at a time. userclassviplanguage fills the
 * horizontal language strip and creates myClassTequanAdapter. userclassvipvideodata then feeds
 * that adapter, so the membership request must succeed before any video result can be shown. The
 * languageid field is shared by the strip tap, the first-language default and pull-to-refresh, and
 * each of them reloads videos for it. Both requests build a JSON string of sign code, app key,
 * token and, for videos, the language id; they encrypt it with AesEncryptionUtil and send it as
 * the single form field encode_mcaesdata.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.UserclassviplanguageBean;
import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyClassTequanAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.VipLanguageAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.VipBuySuccessActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TequanClassFragment extends BaseLazyFragment {
    /**
     * Horizontal strip of languages; it is hidden when the membership response lists none.
     */
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    /**
     * Video list for the selected language; it has an adapter only after the membership request
     * succeeds.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Panel holding the video list, made visible only when a video request returns at least one
     * item.
     */
    @BindView(R.id.llView)
    LinearLayout mShow;
    /**
     * Empty-state panel, shown for response code 1037 or for an empty video list.
     */
    @BindView(R.id.nodatalayout)
    LinearLayout mNOData;
    /**
     * Tip panel holding tv_tip and tv_add, used for the non-member, expired and
     * member-without-languages states.
     */
    @BindView(R.id.nodate)
    LinearLayout nodate;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Its label also serves as state: the click handler compares it with the text set in the
     * status-3 branch that has no languages.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Created anew on every successful membership response and reused by every later video
     * response through setNewData.
     */
    MyClassTequanAdapter myClassTequanAdapter;
    VipLanguageAdapter vipLanguageAdapter;
    /**
     * Id of the language whose videos are shown; set by the first-language default or by a strip
     * tap, and read again on pull-to-refresh.
     */
    String languageid;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tequan);
        inUI();

    }

    /**
     * Runs once from onCreateViewLazy after setContentView, so the bound views exist; it wires
     * both lists, the refresh view and the button, then starts the membership request.
     */
    private void inUI() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);


        vipLanguageAdapter = new VipLanguageAdapter(getActivity());
        recyclerViewLanguage.setHasFixedSize(true);
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        recyclerViewLanguage.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        recyclerViewLanguage.setAdapter(vipLanguageAdapter);
        // Highlights the first entry before data arrives, matching the first language the response
        // handler picks by default.
        vipLanguageAdapter.setPostion(0);
        vipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vipLanguageAdapter.setPostion(position);
                UserclassviplanguageBean.DataBean.LanguagelistBean bean = (UserclassviplanguageBean.DataBean.LanguagelistBean) adapter.getItem(position);
                userclassvipvideodata(bean.getId());
                vipLanguageAdapter.notifyDataSetChanged();
                languageid=bean.getId();
            }
        });
        userclassviplanguage();

        CustomGifHeader header = new CustomGifHeader(getActivity());

        // Only pull-down refresh is enabled; pull-up loading is switched off below.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay it refetches videos for languageid; both callbacks of
                // userclassvipvideodata stop the refresh, so the header stays until that request
                // finishes.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        userclassvipvideodata(languageid);
                    }

                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Load-more is disabled above, so this only closes the footer after 2000 ms
                // without fetching anything.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }

                }, 2000);

            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Not logged in goes to PhoneLoginActivity; logged in with the label set at the
               // status-3 no-language branch goes to VipBuySuccessActivity; any other label goes
               // to HomeVipActivity.
               if (User.isLogin(getActivity())){
                    if ("去选科目".equals(tv_add.getText().toString().trim())){
                        PassagewayHandler.jumpActivity(getActivity(), VipBuySuccessActivity.class);
                    }else {
                        PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                    }
                }else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

    }

    /**
     * Fetches the membership status, VIP name, expiry time and language list, then chooses the
     * visible panel and fills the language strip.
     */
    private void userclassviplanguage() {
        Map<String, String> params = new HashMap<String, String>();
        String encode_mcaesdata;
        String contentString = null;

        try {
            contentString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata = AesEncryptionUtil.encrypt(contentString, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().userclassviplanguage(params), new IResponseListener<UserclassviplanguageBean>() {
            @Override
            public void onSuccess(UserclassviplanguageBean bean) {
                try {
                    // Code 10000 uses the data, 1037 shows the empty-state panel, and any other
                    // code shows the server message as a toast.
                    if ("10000".equals(bean.getCode())) {
                        // vipexpiretime is treated as seconds and multiplied by 1000L for
                        // parseDate, so "1600000000" becomes 1600000000000 ms. A non-numeric value
                        // makes Long.valueOf throw; the catch below swallows it before any adapter
                        // is set.
                        myClassTequanAdapter = new MyClassTequanAdapter(getActivity(), bean.getData().getVipname(), PolyvTimeUtils.parseDate(Long.valueOf(bean.getData().getVipexpiretime()) * 1000L));
                        recyclerview.setAdapter(myClassTequanAdapter);
                        // Statuses 1 and 2 show the tip panel. Status 3 loads videos for the first
                        // language or, if there are none, prompts the user to choose. Any other
                        // status leaves the panels unchanged.
                        switch (bean.getData().getStatus()) {
                            case 1://您还不是会员
                                mShow.setVisibility(View.GONE);
                                mNOData.setVisibility(View.GONE);
                                nodate.setVisibility(View.VISIBLE);
                                tv_tip.setText(" 您还不是会员\n暂无特权课程可观看");
                                break;
                            case 2://过期
                                mShow.setVisibility(View.GONE);
                                mNOData.setVisibility(View.GONE);
                                nodate.setVisibility(View.VISIBLE);
                                tv_tip.setText("您的"+bean.getData().getVipname()+"会员已于"+(PolyvTimeUtils.parseDate(Long.valueOf(bean.getData().getVipexpiretime()) * 1000L))+"过期"+"\n无法继续查看特权课程");
                                break;
                            case 3://3已选科目
                                if (bean.getData().getLanguagelist()!=null&&bean.getData().getLanguagelist().size()>0){
                                    // Defaults to the first language so that refresh and the strip
                                    // highlight, reset to 0 below, agree.
                                    languageid=bean.getData().getLanguagelist().get(0).getId();
                                    userclassvipvideodata(bean.getData().getLanguagelist().get(0).getId());
                                }else {
                                    mShow.setVisibility(View.GONE);
                                    mNOData.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                    tv_tip.setText("您已开通"+bean.getData().getVipname()+"\n请尽快去选择心仪的科目");
                                    // Changing the label redirects tv_add's click to
                                    // VipBuySuccessActivity.
                                    tv_add.setText("去选科目");
                                }
                                break;
                        }


                        // Runs whatever the status: the strip appears whenever a non-empty
                        // language list is present, with its highlight reset to the first entry.
                        if (bean.getData().getLanguagelist()!=null&&bean.getData().getLanguagelist().size()>0){
                            recyclerViewLanguage.setVisibility(View.VISIBLE);
                            vipLanguageAdapter.setNewData(bean.getData().getLanguagelist());
                            vipLanguageAdapter.notifyDataSetChanged();
                            vipLanguageAdapter.setPostion(0);
                   }else {
                            recyclerViewLanguage.setVisibility(View.GONE);
                        }
                    }else if("1037".equals(bean.getCode())){
                        mShow.setVisibility(View.GONE);
                        mNOData.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(getActivity(), bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "============错误Mainnewsnum");
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }

        });
    }

    /**
     * Fetches the videos for one language id and hands them to myClassTequanAdapter, switching
     * between the list panel and the empty-state panel.
     */
    private void userclassvipvideodata(String languageid) {
        Map<String, String> params = new HashMap<String, String>();
        String encode_mcaesdata;
        String contentString = null;
        try {
            contentString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"languageid\":\"" + languageid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest appsHttpRequest = new AppsHttpRequest(getActivity());
        encode_mcaesdata = AesEncryptionUtil.encrypt(contentString, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().userclassvipvideodata(params), new IResponseListener<UserclassvipvideoDataBean>() {
            @Override
            public void onSuccess(UserclassvipvideoDataBean bean) {
                // Ends any refresh in progress; the null check covers a response that arrives
                // after unbind has cleared the bound fields.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                try {
                    if ("10000".equals(bean.getCode())) {
                        // A non-empty list shows the list panel and an empty one shows the
                        // empty-state panel; any other response code leaves both unchanged and
                        // shows the message as a toast.
                        if (bean.getData().size()>0){
                            mShow.setVisibility(View.VISIBLE);
                            mNOData.setVisibility(View.GONE);
                            myClassTequanAdapter.setNewData(bean.getData());
                        }else {
                            mShow.setVisibility(View.GONE);
                            mNOData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtil.show(getActivity(),bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                // The refresh is stopped here too, so a failed request does not leave the
                // indicator running.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }

        });
    }


}
