/*
 * Lists the user's purchased albums with pull-to-refresh and opens an album screen on tap. initUI
 * configures the list, an empty-data view and the refresh header, then starts the first load; each
 * pull-down waits two seconds and calls onGetIsBuyData again. The response callback both fills the
 * adapter and ends the refresh animation, and on session error codes it shows a login dialog
 * instead.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.shequ.ShequIsBuyAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.fmvo.FmOrderBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>已购专辑</p>
 *
 */
public class ShequFmygzjFragment extends BaseLazyFragment  {

  @BindView(R.id.xrefreshview)
  XRefreshView xRefreshView;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  ShequIsBuyAdapter setAdapter;
  int page = 1;
  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    setContentView(R.layout.fragment_swipe_recyclerview);
    initUI();
  }

  private void initUI() {
    setAdapter=new ShequIsBuyAdapter(getActivity());
    LinearLayoutManager manager=new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerview.setLayoutManager(manager);
    recyclerview.setHasFixedSize(true);
    recyclerview.setAdapter(setAdapter);
    // This view appears when the adapter has no data, so a successful response with an empty list
    // shows the no-data layout.
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
    setAdapter.setEmptyView(emptyView);
    setAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FmOrderBean.DataBean.ListBean bean=(FmOrderBean.DataBean.ListBean)adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getAlbumid());
        // The album id is passed under "id", the same key the album screen gets from the other
        // list.
        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class,bundle);
      }
    });
    // The first load starts before the refresh header is configured; this is possible because the
    // request is asynchronous and its callback null-checks xRefreshView.
    onGetIsBuyData();
    CustomGifHeader header = new CustomGifHeader(getActivity());
    // Only pull-down refresh is enabled; pull-up loading and auto load-more are turned off, and
    // the header stays pinned for 1000 ms.
    xRefreshView.setPullRefreshEnable(true);
    xRefreshView.setCustomHeaderView(header);
    xRefreshView.setAutoLoadMore(false);
    xRefreshView.setPinnedTime(1000);
    xRefreshView.setMoveForHorizontal(true);
    xRefreshView.setPullLoadEnable(false);
    xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override
      public void onRefresh(final boolean isPullDown) {
        // After a 2000 ms delay on this thread's looper, page is reset and the list is fetched
        // again; the spinner stops only in the request callback, so a refresh takes about two
        // seconds plus network time.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            page = 1;
            onGetIsBuyData();
          }
        }, 2000);
      }

      @Override
      public void onLoadMore(final boolean isPullDown) {
        // Load-more only stops its indicator after 2000 ms and fetches nothing; with pull-load
        // disabled it is not normally triggered.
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
   * Fetches all purchased albums in one request, with no paging fields, using the same encrypted
   * signcode/token/key envelope sent under encode_mcaesdata.
   */
  private void onGetIsBuyData() {
    Map<String, String> params= new HashMap<>();
    String data=null;
    try
    {
      data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"key\":\""+User.getAppKey(getActivity())+"\"}";
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
    RetrofitClient.request(getContext(), RetrofitClient.createApi().onGetIsBuyData(params), new IResponseListener<FmOrderBean>() {
      @Override
      public void onSuccess(FmOrderBean bean) {
        // Unbinding sets xRefreshView to null, so a response that arrives after the view is
        // destroyed skips this step.
        if (xRefreshView != null) {
          xRefreshView.stopRefresh();
        }
        if(bean.getCode().equals("10000")) {
          // Both branches replace the data; with zero items the empty view is shown, and a
          // non-empty list also gets an explicit full redraw.
          if(bean.getData().getList().size()>0) {
            setAdapter.setNewData(bean.getData().getList());
            setAdapter.notifyDataSetChanged();
          } else {
            setAdapter.setNewData(bean.getData().getList());
          }
        }
        // session no longer valid: ask the user to log in again
        else if(bean.getCode().equals("10016")||bean.getCode().equals("10017")||bean.getCode().equals("10018")||bean.getCode().equals("10019"))
        {
          // The server's message is shown in a dialog that an outside tap cannot dismiss; codes
          // other than "10000" and the four session codes only stop the spinner.
          LogoutTiShiDialog dialog=new LogoutTiShiDialog(getActivity(), R.style.DialogTheme,bean.getMsg());
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
        }
      }

      @Override
      public void onFail(OkHttpException failuer) {
        // A failure only ends the refresh animation; the list keeps its previous contents and no
        // message is shown.
        if (xRefreshView != null) {
          xRefreshView.stopRefresh();
        }
      }
    },true);
  }

}
