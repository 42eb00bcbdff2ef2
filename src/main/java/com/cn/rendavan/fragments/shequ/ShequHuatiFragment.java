/*
 * Shows a two-pane community screen: a category list on the left and the topics of the selected
 * category on the right. onCreateView resolves the parent id, builds both lists in showUI and
 * registers with EventBus; onDestroyView unregisters. A successful category request fills the left
 * list and loads the topics of its first entry. Tapping a category loads its topics, tapping a
 * topic opens its detail screen, and a "notifyShequType" event reloads everything from page 1.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiHomeLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShequHuatiFragment extends Fragment {

    RecyclerView recyclerViewLanguage;
    RecyclerView recyclerViewhauti;
    ShequHuatiHomeLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;
    /**
     * Page sent with the category request; reset to 1 by the refresh event and overwritten from
     * each successful response.
     */
    private int page = 1;
    private int pageNum = 1;
    /**
     * Parent id sent with the category request, taken from the constructor or from the "id"
     * argument.
     */
    String id;
    View noData;

    public ShequHuatiFragment(){}

    public ShequHuatiFragment(String id) {
       this.id = id;
    }

    /**
     * Puts id in the arguments as well as the field, so it is still available when the fragment is
     * rebuilt through the empty constructor.
     */
    public static ShequHuatiFragment newInstance(String id,boolean aBoolean) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad",aBoolean);
        args.putString("id", id);
        ShequHuatiFragment fragment = new ShequHuatiFragment(id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shequ_huati, container, false);
        // After such a rebuild the field is null and the id is read back from the arguments.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        recyclerViewLanguage  = view.findViewById(R.id.recyclerViewLanguage);
        recyclerViewhauti  = view.findViewById(R.id.recyclerViewhauti);

        showUI();
        // Registered once per created view and paired with the unregister in onDestroyView, so
        // events arrive only while the view exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void showUI(){

      View  footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_mulu_view, null);
        shequHuatiLeftAdapter  = new ShequHuatiHomeLeftAdapter(getActivity());
        shequHuatiRightAdapter  = new ShequHuatiRightAdapter(getActivity());
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewLanguage.setLayoutManager(linearLayoutManager);
        recyclerViewhauti.setLayoutManager(linearLayoutManager2);

        recyclerViewLanguage.setAdapter(shequHuatiLeftAdapter);
        recyclerViewhauti.setAdapter(shequHuatiRightAdapter);
        // The right list gets both a footer and an empty view; the empty view is shown while it
        // has no rows.
        shequHuatiRightAdapter.addFooterView(footView);
        shequHuatiRightAdapter.setEmptyView(noData);

        shequHuatiLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index and redraws every row so the left list can reflect the
                // new selection.
                shequHuatiLeftAdapter.setPostion(position);
                shequHuatiLeftAdapter.notifyDataSetChanged();
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                getCommunityIndexTalkList(listBean.getId());
            }
        });

        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击多条列表的具体一条 在跳入该条详情

                GetCommunityIndexTalkListBean.DataBean.ListBean listBean = (GetCommunityIndexTalkListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("tagId", listBean.getId());
                startActivity(intent);
            }
        });

        // Issued last, after both adapters exist, because the response callbacks write into them.
        getCommunityIndexList(id);
    }



    //通知刷新 1.刷新左边分类2.刷新右侧
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent messageEvent) {

        // Any other message is ignored.
        if ("notifyShequType".equals(messageEvent.getMessage())){
            page = 1;
            getCommunityIndexList(id);
        }
    }

    //右侧话题列表
    public void getCommunityIndexTalkList(String  id) {

        String data = null;
        Map<String, String> map = new HashMap<>();
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\""  + User.getToken(getActivity())  + "\",\"id\":\""  + id + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexTalkList(map), new IResponseListener<GetCommunityIndexTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexTalkListBean getCommunityIndexTalkListBean) {

                if ("10000".equals(getCommunityIndexTalkListBean.getCode())){
                    shequHuatiRightAdapter.setNewData(getCommunityIndexTalkListBean.getData().getList());

                } else {
                    ToastUtil.show(getActivity(),getCommunityIndexTalkListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

                // Failures only show the error message; the right list keeps its previous rows.
                ToastUtil.showCenterShort(getActivity(),e.getEmsg());
            }
        });
    }

    //首页请求 左侧列表数据 模块 ---------------------------------
    public void  getCommunityIndexList(String id){
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\""  + User.getToken(getActivity())  + "\",\"id\":\""  + id + "\",\"page\":\""  + page + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {

                if ("10000".equals(getCommunityIndexListBean.getCode())){
                    // Both values come from the server, overwriting the local ones.
                    page = getCommunityIndexListBean.getData().getPage();
                    pageNum = getCommunityIndexListBean.getData().getPagenum();
                    shequHuatiLeftAdapter.setNewData(getCommunityIndexListBean.getData().getList());

                    // With an empty category list no topic request is made, so the right list
                    // keeps whatever it showed before.
                    if (getCommunityIndexListBean.getData().getList().size() > 0){
                        getCommunityIndexTalkList(shequHuatiLeftAdapter.getItem(0).getId());
                    }

                } else {
                    ToastUtil.show(getActivity(),getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(),e.getEmsg());
            }
        });
    }


}
