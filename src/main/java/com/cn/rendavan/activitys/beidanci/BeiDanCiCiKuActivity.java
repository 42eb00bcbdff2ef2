/*
 * Shows the signed-in user's word-book library in a pull-to-refresh list and lets the user open,
 * renew, switch to or delete a book. Every server call here builds a small JSON string from the
 * sign code, app key and token, encrypts it with AesEncryptionUtil, and sends it as the single
 * form field encode_mcaesdata through RetrofitClientUrlNew, whose listener reports success or
 * failure. downlod fills the adapter and keeps the response in mDataBean, and download stores user
 * info in mUser for the gold check in the renewal dialog. getbook, SaveBookId and deleteciku each
 * act on one book by its id. Server code "10000" is treated as success, and codes 10016 to 10019
 * show a LogoutTiShiDialog carrying the server message.
 */
package com.cn.rendavan.activitys.beidanci;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.MyCiKuBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.BeiDanCiDeletBookDialog;
import com.cn.rendavan.dialog.ChangBookDialog;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.JinBiBuZuNewDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.USerInfcVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the list response and the user info between network callbacks; both fields stay null until
 * their requests succeed.
 */
public class BeiDanCiCiKuActivity extends BaseActivity {


    /**
     * Filled in by xUtils from the layout when ViewUtils.inject runs, so it is null before that
     * call.
     */
    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;

    @ViewInject(R.id.moredanciben)
    private LinearLayout mMoreBook;

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Receives the word-book list from downlod; both click listeners read the item at the tapped
     * position and cast it to MyCiKuBean.DataListBean.
     */
    MyWordAdapter myWordAdapter;
    /**
     * Set only by download, which the type 2 branch calls just before it shows the renewal dialog;
     * the confirm handler reads the gold from it.
     */
    USerInfcVo mUser;
    /**
     * Last successful library response. deleteciku removes entries from its word-book list by
     * adapter position, so it must be the same list that was handed to the adapter.
     */
    private MyCiKuBean mDataBean;

    private AppsHttpRequest mrequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidanciciku_layout);
        // Must run after setContentView so the annotated fields can find their views, and before
        // any of those fields is used below.
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);

        mTitleText.setText("我的词库");

        // Starts the first library load; a pull-down refresh repeats the same call.
        downlod();

        // Opens DanCiBooksActivity for the saved language and finishes this screen, so pressing
        // back from that screen does not return here.
        mMoreBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(BeiDanCiCiKuActivity.this, DanCiBooksActivity.class);
                intent.putExtra("tanchubiaoshi", "11110");
                intent.putExtra("languageId", SpUtil.getLanguageId());
                startActivity(intent);
                finish();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        // The list's own size does not depend on how many books the adapter holds, which lets
        // RecyclerView skip a relayout when the data changes.
        recyclerview.setHasFixedSize(true);

        myWordAdapter = new MyWordAdapter(this);
        recyclerview.setAdapter(myWordAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.gray_bg_f7)));

        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        // 设置刷新view
        xRefreshView.setCustomHeaderView(header);
        // Only pull-down refresh is active: automatic load-more and pull-up loading are both
        // turned off, and the pinned time is set to 1000 ms.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms before reloading; the header keeps showing until downlod's
                // callback calls stopRefresh, which it does on both success and failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downlod();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so if this fires it only stops the indicator
                // after 2000 ms and loads nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // Routes a tapped book. A bought book (buy == 1) opens DanCiBiaoActivity directly;
        // otherwise getType decides: 1, 4 and 5 open the same word list, 2 offers a gold renewal,
        // 3 offers a membership renewal, and any other type does nothing.
        myWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCiKuBean.DataListBean listBean = (MyCiKuBean.DataListBean) adapter.getItem(position);

                // A null item skips both branches, because the else side checks for null again
                // before it switches.
                if (listBean != null && 1 == listBean.getBuy()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wid", listBean.getId());
                    bundle.putString("jumptype", "0");
                    PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, DanCiBiaoActivity.class, bundle);

                } else {

                    if (listBean != null) {
                        switch (listBean.getType()) {
                            case 1:

                                Bundle bundle1 = new Bundle();
                                bundle1.putString("wid", listBean.getId());
                                bundle1.putString("jumptype", "0");
                                PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, DanCiBiaoActivity.class, bundle1);
                                break;

                            case 2:
                                // Fetches fresh user info into mUser so the confirm handler below
                                // can compare the user's gold with this book's price.
                                download();
                                new CommomDialog(BeiDanCiCiKuActivity.this, R.style.dialog, "您的单词本已过期",
                                        "需消耗" + listBean.getGoldnum() + "金币是否续费", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // A user who is not signed in goes to
                                            // PhoneLoginActivity instead; in both cases the dialog
                                            // is dismissed afterwards.
                                            if (User.isLogin(BeiDanCiCiKuActivity.this)) {

                                                // Both values are strings parsed as ints. For
                                                // example, gold "120" against goldnum "100" gives
                                                // 120 >= 100, so getbook runs, while gold "80" opens
                                                // JinBiBuZuNewDialog instead.
                                                if (Integer.parseInt(mUser.getData().getGold()) >= Integer.parseInt(listBean.getGoldnum())) {
                                                    try {
                                                        getbook(listBean.getId());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {

                                                    // The dialog is shown first and then given the
                                                    // current gold to display; its confirm button closes
                                                    // it and opens TaskCenterActivity, and cancel does
                                                    // nothing.
                                                    JinBiBuZuNewDialog mDialogBuZu = new JinBiBuZuNewDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme);
                                                    mDialogBuZu.show();
                                                    mDialogBuZu.initdata(mUser.getData().getGold());
                                                    mDialogBuZu.setAPPChoosePayWayListener(new JinBiBuZuNewDialog.APPChoosePayWayListener() {
                                                        @Override
                                                        public void sure() {
                                                            mDialogBuZu.dismiss();
                                                            PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, TaskCenterActivity.class);
                                                        }

                                                        @Override
                                                        public void quexiao() {

                                                        }
                                                    });
                                                }
                                            } else {
                                                PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, PhoneLoginActivity.class);
                                            }
                                            dialog.dismiss();

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                                break;
                            case 3://会员过期
                                new CommomDialog(BeiDanCiCiKuActivity.this, R.style.dialog, "您的会员已过期",
                                        "是否续费?", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            if (User.isLogin(BeiDanCiCiKuActivity.this)) {

                                                // Membership renewal opens
                                                // BeiDanCiGouMaiJinBiActivity with this book's id as
                                                // wid; the other extras are fixed values for that
                                                // screen to read.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", SpUtil.getLanguageId());
                                                bundle.putString("jumptype", "0");
                                                bundle.putString("showstatus", "0");
                                                bundle.putString("goumaitype", "0");
                                                bundle.putString("wid", listBean.getId());
                                                bundle.putString("needgoold", "-1");
                                                PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, BeiDanCiGouMaiJinBiActivity.class, bundle);
                                            } else {
                                                PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, PhoneLoginActivity.class);
                                            }
                                            dialog.dismiss();

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                                break;
                            case 4:
                            case 5:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("wid", listBean.getId());
                                bundle2.putString("jumptype", "0");
                                PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, DanCiBiaoActivity.class, bundle2);
                                break;
                        }
                    }
                }
            }
        });
        // Handles the two buttons inside a row: R.id.status switches the study book and
        // R.id.llDelete removes a book. position is the row index, which is later used to drop the
        // row from the list.
        myWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCiKuBean.DataListBean listBean = (MyCiKuBean.DataListBean) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.status:
                        if (User.isLogin(BeiDanCiCiKuActivity.this)) {

                            // studytype 1 is the book in the current study plan. Tapping its
                            // status button, or tapping on a null item, just closes this screen.
                            if (listBean != null && listBean.getStudytype() != 1) {
                                ChangBookDialog mDialogChange = new ChangBookDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme);
                                mDialogChange.show();
                                mDialogChange.setAPPChoosePayWayListener(new ChangBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        // SaveBookId makes this book the study book; the screen
                                        // closes only once the server answers "10000".
                                        SaveBookId(listBean.getId());

                                        mDialogChange.dismiss();
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDialogChange.dismiss();
                                    }
                                });
                            } else {
                                finish();
                            }

                        } else {
                            PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, PhoneLoginActivity.class);
                        }

                        break;

                    case R.id.llDelete:
                        if (listBean != null) {

                            // The book in the current study plan cannot be deleted; a toast says
                            // so and no request is sent.
                            if (1 == listBean.getStudytype()) {

                                Toast.makeText(BeiDanCiCiKuActivity.this, "当前学习计划 不可删除", Toast.LENGTH_SHORT).show();

                            } else {

                                BeiDanCiDeletBookDialog mDeleteDialog = new BeiDanCiDeletBookDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme);
                                mDeleteDialog.show();
                                mDeleteDialog.setAPPChoosePayWayListener(new BeiDanCiDeletBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {

                                        // position is captured when the row is tapped; deleteciku
                                        // removes that index from mDataBean's list only after the
                                        // server confirms.
                                        deleteciku(listBean.getId(), position);

                                        mDeleteDialog.dismiss();
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDeleteDialog.dismiss();
                                    }
                                });
                            }
                        }
                        break;

                }
            }
        });

    }


    /**
     * xUtils binds this to the R.id.llback view when ViewUtils.inject runs; tapping it closes the
     * screen.
     */
    @OnClick({R.id.llback})
    private void onBanck(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Loads the user's word books. On "10000", a non-empty list replaces the adapter data and an
     * empty one sets the empty_no_data view. Codes 10016 to 10019 show a LogoutTiShiDialog that
     * touching outside cannot close, and any other code is ignored.
     */
    private void downlod() {
        Map<String, String> map = new HashMap<String, String>();
        String mystr = null;
        try {
            // JSON built by hand, giving {"signcode":"…","key":"…","token":"…"} with each value
            // placed between quotes exactly as it is returned.
            mystr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the encrypted string is sent, under the single field encode_mcaesdata; the other
        // four request methods repeat this step with their own payloads.
        String encrypt = AesEncryptionUtil.encrypt(mystr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        // The listener's type parameter sets the parsed response class: MyCiKuBean here, and
        // USerInfcVo, BaseSupBean or BaseMessExtend in the other calls.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().MyWordCiKu(map), new IResponseListener<MyCiKuBean>() {
            @Override
            public void onSuccess(MyCiKuBean ciKuBean) {
                // Called before the code check, so the header stops even when the server reports
                // an error code.
                xRefreshView.stopRefresh();
                mDataBean = ciKuBean;
                if (mDataBean.getCode().equals("10000")) {
                    if (mDataBean.getData().getWordbooklist().size() > 0) {
                        myWordAdapter.setNewData(mDataBean.getData().getWordbooklist());
                    } else {
                        View emptyView = LayoutInflater.from(BeiDanCiCiKuActivity.this).inflate(R.layout.empty_no_data, null);
                        myWordAdapter.setEmptyView(emptyView);
                    }
                } else if (mDataBean.getCode().equals("10016") || mDataBean.getCode().equals("10017") || mDataBean.getCode().equals("10018") || mDataBean.getCode().equals("10019")) {
                    LogoutTiShiDialog mDialogtishi = new LogoutTiShiDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme, mDataBean.getMsg());
                    mDialogtishi.setCanceledOnTouchOutside(false);
                    mDialogtishi.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(BeiDanCiCiKuActivity.this, e.getEmsg());
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Uses the same request envelope as downlod but calls getUserinfo. On success it only stores
     * the result in mUser; on failure it shows the error message centred.
     */
    private void download() {
        Map<String, String> map = new HashMap<String, String>();

        String mystr = null;
        try {
            mystr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(mystr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getUserinfo(map), new IResponseListener<USerInfcVo>() {


            @Override
            public void onSuccess(USerInfcVo modle) {
                mUser = modle;
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(BeiDanCiCiKuActivity.this, e.getEmsg());
            }
        });
    }


    /**
     * Claims or renews one book: the payload adds the book id as wid and a fixed "type" of "1". On
     * "10000" the word list for that book opens, other codes are ignored, and a network failure
     * shows the error message.
     */
    private void getbook(final String wid) {

        Map<String, String> map = new HashMap<String, String>();
        String mystr = null;
        try {
            mystr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"," +
                    "\"wid\":" + "\"" + wid + "\"," +
                    "\"type\":" + "\"" + "1" + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mystr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        // Among this file's requests, only this one passes the extra true argument to
        // RetrofitClientUrlNew.request.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetBook(map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean Bean) {
                if (Bean.getCode().equals("10000")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("wid", wid);
                    bundle.putString("jumptype", "0");
                    PassagewayHandler.jumpActivity(BeiDanCiCiKuActivity.this, DanCiBiaoActivity.class, bundle);

                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(BeiDanCiCiKuActivity.this, e.getEmsg());
            }
        }, true);

    }


    /**
     * Sizes a ListView to show every row at once. Each row view is built from the adapter and
     * measured, the heights are summed, and divider gaps are added between rows. For three rows of
     * 100 px with a 2 px divider, the height is 300 + 2 × 2 = 304. It returns early when the list
     * has no adapter.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // measure(0, 0) passes MeasureSpec UNSPECIFIED for both width and height, so each row
        // reports its natural height.
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }


    /**
     * Makes the given book the study book. On "10000" it sets the app-wide flag
     * beifdancigenghuandianciben to "1" and finishes this screen; codes 10016 to 10019 show the
     * LogoutTiShiDialog, and network failures show the error text.
     */
    private void SaveBookId(String wid) {
        Map<String, String> map = new HashMap<String, String>();
        String mystr = null;
        try {
            mystr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"," +
                    "\"wid\":" + "\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mystr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().SaveBookId(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMess) {
                if (baseMess.getCode().equals("10000")) {

                    // Application-wide static field, set here and in deleteciku after a successful
                    // change to the library, where other screens can read it.
                    RendaVanApplication.beifdancigenghuandianciben = "1";

                    finish();

                } else if (baseMess.getCode().equals("10016") || baseMess.getCode().equals("10017") || baseMess.getCode().equals("10018") || baseMess.getCode().equals("10019")) {

                    LogoutTiShiDialog mDialogtishi = new LogoutTiShiDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme, baseMess.getMsg());
                    mDialogtishi.setCanceledOnTouchOutside(false);
                    mDialogtishi.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(BeiDanCiCiKuActivity.this, e.getEmsg());
            }
        });

    }


    /**
     * Deletes one book on the server by id. On "10000" it drops the row at position from the
     * shared list and sets the same app-wide flag as SaveBookId.
     */
    private void deleteciku(String id, int position) {

        Map<String, String> map = new HashMap<String, String>();
        String mystr = null;
        try {
            mystr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"," +
                    "\"wid\":" + "\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mystr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().DeleteCiKu(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend baseMess) {
                if (baseMess.getCode().equals("10000")) {
                    mDataBean.getData().getWordbooklist().remove(position);
                    // the adapter shares this list, so refresh it after removal
                    myWordAdapter.notifyDataSetChanged();
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                } else if (baseMess.getCode().equals("10016") || baseMess.getCode().equals("10017") || baseMess.getCode().equals("10018") || baseMess.getCode().equals("10019")) {

                    LogoutTiShiDialog mDialogtishi = new LogoutTiShiDialog(BeiDanCiCiKuActivity.this, R.style.DialogTheme, baseMess.getMsg());
                    mDialogtishi.setCanceledOnTouchOutside(false);
                    mDialogtishi.show();
                }
            }

            // A network failure leaves the list unchanged and only shows the error message.
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(BeiDanCiCiKuActivity.this, e.getEmsg());
            }
        });
    }
}
