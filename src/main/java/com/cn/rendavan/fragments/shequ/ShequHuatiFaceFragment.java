/*
 * Shows the paged list of topics the user follows (request showtype "3"), with pull-to-refresh and
 * adapter-driven paging. initUI sets up the list, asks for the first page and wires item clicks to
 * the detail screen and a refresh that resets to page 1. getMyCommunityFollowList encrypts a JSON
 * request and, on success, replaces the list and records the server's page and page count. When
 * more than one page exists, loadMore registers an adapter listener that fetches and appends later
 * pages. The fields page and pageNum are shared by all three paths.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

//我的关注
public class ShequHuatiFaceFragment extends BaseLazyFragment {
    /**
     * Assigned by ShequHuatiFaceFragment_ViewBinding and set back to null by its unbind, which is
     * why the response callbacks null-check xRefreshView.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Last page loaded. Refresh resets it to 1, each successful response overwrites it with the
     * server's page, and load-more raises it before a request and lowers it again if that request
     * fails.
     */
    int page = 1;
    /**
     * Total page count from the last successful response; load-more stops once page reaches it.
     */
    int pageNum;

    ShequHuatiRightAdapter shequHuatiRightAdapter;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initUI dereferences recyclerview and xRefreshView, so the layout has to be set first.
        setContentView(R.layout.fragment_swipe_recyclerview);

        initUI();

    }

    private void initUI(){

        shequHuatiRightAdapter  = new ShequHuatiRightAdapter(getActivity());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager2);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequHuatiRightAdapter);
        // Inflated without a parent; the adapter shows it in place of rows while the list is
        // empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequHuatiRightAdapter.setEmptyView(emptyView);
        getMyCommunityFollowList();

        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击多条列表的具体一条 在跳入该条详情

                GetCommunityIndexTalkListBean.DataBean.ListBean listBean = (GetCommunityIndexTalkListBean.DataBean.ListBean) adapter.getItem(position);
                // Both extras carry the same item id.
                Intent intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("tagId", listBean.getId());
                startActivity(intent);
            }
        });

        //刷新部分
        CustomGifHeader customGifHeader=new CustomGifHeader(getActivity());

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // Loading from the bottom of XRefreshView is turned off; further pages come through the
        // adapter listener set in loadMore instead.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2 s, then restarts from page 1; the refresh header is stopped only in the
                // response callbacks of getMyCommunityFollowList.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityFollowList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Bottom loading is disabled above, so this callback only ends the loading state
                // after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

   /**
    * Fetches the page held in the page field and replaces the whole list with it, so a refresh
    * drops any pages appended by load-more.
    */
   private void getMyCommunityFollowList(){

       String data = null;
       Map<String, String> map = new HashMap<>();
       try {

           // Plain string concatenation with no escaping; page is sent as a quoted string, so page
           // 1 gives "page":"1".
           data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                   User.getAppKey(getActivity()) + "\",\"token\":\""  + User.getToken(getActivity())  + "\",\"showtype\":\""  + "3" + "\",\"page\":\""
                   + page + "\"}";

       } catch (Exception e) {
           e.printStackTrace();
       }
       // The encrypted JSON is the only form field sent.
       map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

       RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(map), new IResponseListener<BaseSupBean>() {
           @Override
           public void onSuccess(BaseSupBean o) {
               if (xRefreshView != null) {
                   xRefreshView.stopRefresh();
               }
               // The response is typed as BaseSupBean; serialising and re-parsing with Gson maps
               // the same JSON fields onto GetCommunityIndexTalkListBean.
               String sosoString = new Gson().toJson(o);
               GetCommunityIndexTalkListBean getCommunityIndexTalkListBean =   new Gson().fromJson(sosoString, GetCommunityIndexTalkListBean.class);

               // Only a code equal to "10000" updates the list; any other code shows the server's
               // message.
               if ("10000".equals(getCommunityIndexTalkListBean.getCode())){
                   shequHuatiRightAdapter.setNewData(getCommunityIndexTalkListBean.getData().getList());
                   pageNum = getCommunityIndexTalkListBean.getData().getPagenum();
                  page =  getCommunityIndexTalkListBean.getData().getPage();
                   // For example, pagenum 3 registers the load-more listener, while pagenum 1
                   // leaves a single page with no paging. Each successful fetch registers it
                   // again.
                   if (pageNum  > 1){
                       loadMore();
                   }
                } else {
                   ToastUtil.show(getActivity(),getCommunityIndexTalkListBean.getMsg());
               }
           }

           @Override
           public void onFail(OkHttpException e) {
               if (xRefreshView != null) {
                   xRefreshView.stopRefresh();
               }
           }
       },true);
   }
    /**
     * Registers a listener that the adapter calls when recyclerview scrolls to its end. It either
     * ends paging or requests the next page and appends it.
     */
    private void loadMore(){
        shequHuatiRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page 3 and pageNum 3 the adapter is told no more data exists
                // and no request is made.
                if (page  >= pageNum){
                    shequHuatiRightAdapter.loadMoreEnd();
                    shequHuatiRightAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request so the payload asks for the next page.
                    page++;
                    String data = null;
                    Map<String, String> map = new HashMap<>();
                    try {

                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\""  + User.getToken(getActivity())  + "\",\"showtype\":\""  + "3" + "\",\"page\":\""
                                + page+ "\"}";


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean o) {
                            String sosoString = new Gson().toJson(o);
                            GetCommunityIndexTalkListBean getCommunityIndexTalkListBean = new Gson().fromJson(sosoString, GetCommunityIndexTalkListBean.class);
                            if (getCommunityIndexTalkListBean.getCode().equals("10000")){
                                pageNum = getCommunityIndexTalkListBean.getData().getPagenum();
                                // The server's page number replaces the local counter, keeping it
                                // in step with what was actually returned.
                                page = getCommunityIndexTalkListBean.getData().getPage();
                                // Appends rather than replaces, so earlier pages stay in the list.
                                shequHuatiRightAdapter.addData( getCommunityIndexTalkListBean.getData().getList());
                                shequHuatiRightAdapter.loadMoreComplete();
                                shequHuatiRightAdapter.removeAllFooterView();
                            }else{
                                Toast.makeText(getActivity(), getCommunityIndexTalkListBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Undoes the increment at the start of the request so the next attempt
                            // asks for the same page again.
                            page--;
                            shequHuatiRightAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }
}
