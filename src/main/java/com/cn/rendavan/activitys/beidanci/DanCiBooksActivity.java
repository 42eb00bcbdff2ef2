/*
 * Lists the word books of a chosen category and lets the user switch to, exchange, unlock or share
 * a book. Each request builds the same JSON body (signcode, key and token, plus catid or wid where
 * needed), AES-encrypts it and sends it as the single form field encode_mcaesdata through
 * RetrofitClientUrlNew. On create the activity loads the category tree, fills a one-row
 * sub-category grid, then loads either the recommended list or the privilege list according to
 * onclicstatus. Tapping a book routes by its pay status to a confirm, exchange, membership or
 * share flow. SaveBookId finishes the screen once the server accepts the book.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.BeiDanCiBookAdapter;
import com.cn.rendavan.adapters.BeiDanIndexAdapter;
import com.cn.rendavan.adapters.VipBeiDanCiBookAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.DanCiBenFenLei;
import com.cn.rendavan.beidancibean.DanCiBookBean;
import com.cn.rendavan.beidancibean.FenXiangBean;
import com.cn.rendavan.beidancibean.VipDanCiBookBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ChangBookDialog;
import com.cn.rendavan.dialog.DanCiChooseLangDialog;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.TiShiChooseBookDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cn.rendavan.vo.BaseMessExtend;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds the selection state for the screen. mlistBean is the current sub-category list, and its
 * entry flagged with status true drives list reloads. chooseid records the category id most
 * recently requested or chosen.
 */
public class DanCiBooksActivity extends BaseActivity {
    @ViewInject(R.id.booklogo)
    private ImageView mBookLogo;
    @ViewInject(R.id.datalistview)
    private ListView mDataListView;
    /**
     * Adapter for the recommended list. It is recreated on every successful list load rather than
     * updated in place.
     */
    private BeiDanCiBookAdapter mAdapter;
    /**
     * Adapter for the sub-category grid. It is null until the category tree has loaded.
     */
    private BeiDanIndexAdapter mIndexAdapter;
    @ViewInject(R.id.dachoosegrid)
    private GridView mDatagrid;
    @ViewInject(R.id.ceshi)
    private TextView mTitleLayou;
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;
    /**
     * Category tree from the first load. The exchange callback, onActivityResult and uploddata
     * read its lastcatid to choose which category to reload.
     */
    private DanCiBenFenLei mFenLeiDataBean;
    /**
     * Last recommended-list response. The per-row callbacks index into its word book list with the
     * position the adapter reports.
     */
    private DanCiBookBean mListBean;
    /**
     * Category chooser dialog. Its showindex callback reloads the recommended list for the picked
     * category and renames the toolbar button.
     */
    DanCiChooseLangDialog mDialogchoose;
    @ViewInject(R.id.titlelog)
    private ImageView mLogo;
    @ViewInject(R.id.titletext)
    private TextView mName;
    @ViewInject(R.id.news)
    private TextView mNews;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.shardimagelayout)
    private LinearLayout shardimagelayout;
    /**
     * Value of the tanchubiaoshi intent extra. SaveBookId compares it with 11110 to decide whether
     * to return result 30001 before finishing.
     */
    String status;
    @ViewInject(R.id.nodatatose)
    private LinearLayout mNoDataToSe;
    @ViewInject(R.id.tuijian)
    private TextView mTuiJian;
    @ViewInject(R.id.tequan)
    private TextView mTeQuan;
    @ViewInject(R.id.tequanlistview)
    private ListView mTeQuanbListView;
    /**
     * Last privilege-list response. Its callbacks read the buy flag by row position.
     */
    private VipDanCiBookBean mTeQuanListBean;
    private VipBeiDanCiBookAdapter mAdapter2;
    /**
     * Back-arrow mode. -1 finishes directly. 0 is set when the user has no saved category, and
     * back then asks for confirmation. 1 is set after a book is saved in that mode, and back then
     * finishes without asking.
     */
    private int backstatus = -1;
    /**
     * Passed to the chooser so it can mark the current category. It changes whenever
     * dowlodingdancidata runs.
     */
    private String chooseid;
    @ViewInject(R.id.title_toolButton)
    private TextView title_toolButton;

    /**
     * Injects the annotated views, prepares the request helper and dialogs, shows the user's
     * portrait and starts the category load. The listeners registered here act only on data that
     * arrives later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dancibook_layout);
        ViewUtils.inject(this);
        // Posts go through RetrofitClientUrlNew.request. This helper is created here but is not
        // read again in this class.
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Read once at creation. SaveBookId calls equals on it, so a launch without this extra
        // leaves it null.
        status = getIntent().getStringExtra("tanchubiaoshi");
        mDialogchoose = new DanCiChooseLangDialog(this, R.style.DialogTheme);
        GlideUtil.showHead(User.getPortrait(this), mLogo, R.drawable.touxiang);
        // The load is asynchronous. On success it replaces the grid listener set below with its
        // own equivalent one.
        dowlodingfenleidata();
        mDialogchoose.setAPPChoosePayWayListener(new DanCiChooseLangDialog.APPChoosePayWayListener() {
            @Override
            public void quexiao() {

            }

            @Override
            public void sure(String name, String money) {

            }

            // A category picked in the chooser loads the recommended list only, whatever tab is
            // active, and records catId as chooseid through dowlodingdancidata.
            @Override
            public void showindex(DanCiBenFenLei result, String catId, String name, int position) {
                dowlodingdancidata(catId);
                title_toolButton.setText(name);
            }
        });
        // Reopens the chooser after fetching a fresh category tree, so the dialog is given the
        // latest data and the current chooseid.
        title_toolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update(chooseid);
            }
        });
        // Marks only the tapped sub-category as selected and loads the list for the active tab:
        // onclicstatus 0 loads recommended books, 1 loads privilege books. For example, tapping
        // position 2 of four entries sets status true on index 2 and false on 0, 1 and 3, and
        // sends one request, for index 2's id.
        mDatagrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                for (int index = 0; index < mlistBean.size(); index++) {
                    if (index == i) {
                        mlistBean.get(index).setStatus(true);
                        if (onclicstatus == 0) {
                            dowlodingdancidata(mlistBean.get(index).getId());
                        } else {
                            gettexuandata(mlistBean.get(index).getId());
                        }

                    } else {
                        mlistBean.get(index).setStatus(false);

                    }
                    // Runs on every pass of the loop; the last pass leaves the adapter with every
                    // flag updated.
                    mIndexAdapter.setupdate(mlistBean);
                }


            }
        });
        // Recommended tab: swaps the tab colours and which list is visible, then reloads for the
        // flagged sub-category. If mlistBean is empty, no request is sent.
        mTuiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicstatus = 0;

                mTuiJian.setTextColor(getResources().getColor(R.color.white));
                mTeQuan.setTextColor(getResources().getColor(R.color.lanseziti));
                mTuiJian.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                mTeQuan.setBackgroundColor(getResources().getColor(R.color.white));
                mTeQuanbListView.setVisibility(View.GONE);
                mDataListView.setVisibility(View.VISIBLE);
                for (int index = 0; index < mlistBean.size(); index++) {
                    if (mlistBean.get(index).isStatus()) {
                        dowlodingdancidata(mlistBean.get(index).getId());
                    }
                }
            }
        });
        // Privilege tab: the mirror of the recommended tab, loading through gettexuandata instead.
        // With nothing flagged, the lists keep their current content.
        mTeQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicstatus = 1;

                mTuiJian.setTextColor(getResources().getColor(R.color.lanseziti));
                mTeQuan.setTextColor(getResources().getColor(R.color.white));
                mTuiJian.setBackgroundColor(getResources().getColor(R.color.white));
                mTeQuan.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                mTeQuanbListView.setVisibility(View.VISIBLE);
                mDataListView.setVisibility(View.GONE);
                for (int index = 0; index < mlistBean.size(); index++) {
                    if (mlistBean.get(index).isStatus()) {
                        gettexuandata(mlistBean.get(index).getId());

                    }
                }

            }
        });

    }

    /**
     * Fetches the category tree again and shows the chooser only on code 10000, passing chooseid
     * as the current id. Other codes and failures leave the screen unchanged.
     */
    private void update(String chooseid) {

        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            // Same body shape as the other requests in this class: signcode, key and token as JSON
            // string fields, with no category id.
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"" + "" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map sent holds only this encrypted field.
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().GetBookFenLei(map), new IResponseListener<DanCiBenFenLei>() {
            @Override
            public void onSuccess(DanCiBenFenLei resultEntity) {
                if (resultEntity.getCode().equals("10000")) {
                    // The dialog receives the fresh tree, not mFenLeiDataBean, so the stored tree
                    // stays as it was first loaded.
                    mDialogchoose.setdata(resultEntity, chooseid);
                    mDialogchoose.show();

                }
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });

    }

    /**
     * First category load. If lastcatid is 0, the user has no saved category: the chooser is
     * shown, a fixed title and category 1 are loaded, backstatus becomes 0, and the grid is built
     * from the first top-level category's children with child 0 selected. Otherwise the top-level
     * category whose id equals lastcatid supplies the titles and the grid, and its list is loaded
     * for the active tab.
     */
    private void dowlodingfenleidata() {

        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"" + "" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().GetBookFenLei(map), new IResponseListener<DanCiBenFenLei>() {
            @Override
            public void onSuccess(DanCiBenFenLei resultEntity) {
                // Stored before the code check, so a failure code still replaces the tree that
                // later callbacks read.
                mFenLeiDataBean = resultEntity;
                if (mFenLeiDataBean.getCode().equals("10000")) {
                    if (mFenLeiDataBean.getData().getLastcatid().equals("0")) {
                        // Here the chooser gets -1 as the current id; update passes chooseid
                        // instead.
                        mDialogchoose.setdata(mFenLeiDataBean, "-1");
                        mDialogchoose.show();
                        title_toolButton.setText("西班牙语");
                        // Set to 0, but the next call immediately overwrites chooseid with 1.
                        chooseid = "0";
                        dowlodingdancidata("1");
                        // Makes the back arrow ask for confirmation until a book is saved.
                        backstatus = 0;
                        // The grid shows the children of the first top-level category, which needs
                        // at least one category in the list.
                        mIndexAdapter = new BeiDanIndexAdapter(DanCiBooksActivity.this, mFenLeiDataBean.getData().getList().get(0).getChildren());
                        // Sizes the grid to the child count before the adapter is attached.
                        sething(mIndexAdapter.getCount());
                        mDatagrid.setAdapter(mIndexAdapter);
                        mDatagrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                                for (int index = 0; index < mlistBean.size(); index++) {
                                    if (index == i) {
                                        mlistBean.get(index).setStatus(true);
                                        if (onclicstatus == 0) {
                                            dowlodingdancidata(mlistBean.get(index).getId());
                                        } else {
                                            gettexuandata(mlistBean.get(index).getId());
                                        }

                                    } else {
                                        mlistBean.get(index).setStatus(false);

                                    }
                                    mIndexAdapter.setupdate(mlistBean);
                                }
                            }
                        });
                        // Flags child 0 as selected and every other child as unselected. mlistBean
                        // is assigned the same children list object that was given to the adapter,
                        // so later flag changes reach the list the adapter was built from.
                        for (int i = 0; i < mFenLeiDataBean.getData().getList().get(0).getChildren().size(); i++) {
                            if (i == 0) {
                                mFenLeiDataBean.getData().getList().get(0).getChildren().get(0).setStatus(true);
                                mlistBean = mFenLeiDataBean.getData().getList().get(0).getChildren();
                            } else {
                                mFenLeiDataBean.getData().getList().get(0).getChildren().get(i).setStatus(false);
                                mlistBean = mFenLeiDataBean.getData().getList().get(0).getChildren();
                            }
                        }
                        // Redraws the grid after the flags have changed.
                        mIndexAdapter.notifyDataSetChanged();
                    } else {
                        String name = "";
                        String textname = "";
                        // Scans every top-level category. If several match lastcatid the last
                        // match wins; if none matches, both labels stay empty strings.
                        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
                            if (mFenLeiDataBean.getData().getLastcatid().equals(mFenLeiDataBean.getData().getList().get(i).getId())) {
                                name = mFenLeiDataBean.getData().getList().get(i).getName();
                                // The sub-title is the matched category's first child, so that
                                // category must have at least one child.
                                textname = mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).getName();
                            }
                        }
                        title_toolButton.setText(name);

                        mTitleLayou.setText(textname);

                        // The list loads below use the top-level id itself, not a child id.
                        chooseid = mFenLeiDataBean.getData().getLastcatid();

                        if (onclicstatus == 1) {
                            gettexuandata(chooseid);
                        } else {
                            dowlodingdancidata(chooseid);
                        }

                        // ids ends as the index of the category whose id equals chooseid, with its
                        // first child flagged as selected. If ids stays -1, no adapter or listener
                        // is set on the grid in this branch.
                        int ids = -1;
                        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
                            if (mFenLeiDataBean.getData().getList().get(i).getId().equals(chooseid)) {
                                mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).setStatus(true);
                                ids = i;
                            }
                        }
                        if (ids != -1) {
                            mlistBean = mFenLeiDataBean.getData().getList().get(ids).getChildren();
                            // Built from the same children list that mlistBean now holds.
                            mIndexAdapter = new BeiDanIndexAdapter(DanCiBooksActivity.this, mFenLeiDataBean.getData().getList().get(ids).getChildren());
                            sething(mIndexAdapter.getCount());
                            mDatagrid.setAdapter(mIndexAdapter);

                            // Same selection logic as the listener in onCreate, installed again
                            // for the new adapter.
                            mDatagrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    for (int index = 0; index < mlistBean.size(); index++) {
                                        if (index == position) {

                                            mlistBean.get(index).setStatus(true);

                                            if (onclicstatus == 0) {
                                                dowlodingdancidata(mlistBean.get(index).getId());
                                            } else {
                                                gettexuandata(mlistBean.get(index).getId());
                                            }


                                        } else {
                                            mlistBean.get(index).setStatus(false);

                                        }
                                        mIndexAdapter.setupdate(mlistBean);
                                    }
                                }
                            });

                        }


                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });


    }

    /**
     * Returns the first child's id of the category matching lastcatid, or an empty string when
     * none matches. If several match, the last match wins.
     */
    private String getchoose(DanCiBenFenLei result) {
        String id = "";
        for (int i = 0; i < result.getData().getList().size(); i++) {
            if (result.getData().getList().get(i).getId().equals(result.getData().getLastcatid())) {
                id = result.getData().getList().get(i).getChildren().get(0).getId();
            }
        }
        return id;
    }


    /**
     * Lays the grid out as one horizontal row: the grid is size × 94 dp wide and each column is 80
     * dp. For example, 5 children at density 2.0 give a grid width of 5 × 94 × 2 = 940 px and
     * columns of 160 px.
     */
    private void sething(int size) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (size * 94 * density), LinearLayout.LayoutParams.MATCH_PARENT);
        mDatagrid.setLayoutParams(lp);

        //设置列宽
        float width = 80;
        int darWidth = (int) (width * density);
        mDatagrid.setColumnWidth(darWidth);

        // The spacing is 10 raw pixels, not dp, so its share of each 94 dp slot varies with
        // density.
        mDatagrid.setHorizontalSpacing(10);
        mDatagrid.setStretchMode(GridView.NO_STRETCH);
        // One column per child keeps every sub-category on a single row.
        mDatagrid.setNumColumns(size);

    }

    /**
     * Loads the recommended books for catid and records catid as chooseid before sending. On code
     * 10000, a non-empty list gets a new adapter and row callback, and an empty list shows the
     * no-data layout. Codes 10016 to 10019 open a logout prompt that cannot be dismissed by
     * tapping outside it.
     */
    private void dowlodingdancidata(String catid) {
        this.chooseid = catid;

        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"catid\":\"" + catid + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().GetBookList(map), new IResponseListener<DanCiBookBean>() {
            @Override
            public void onSuccess(DanCiBookBean resultEntity) {
                mListBean = resultEntity;
                if (mListBean.getCode().equals("10000")) {
                    // Only this branch makes the recommended list visible. The privilege list's
                    // visibility is not touched here.
                    if (mListBean.getData().getWordbooklist().size() > 0) {
                        mDataListView.setVisibility(View.VISIBLE);
                        mNoDataToSe.setVisibility(View.GONE);
                        // A new adapter per response, so the row callbacks below close over the
                        // current mListBean.
                        mAdapter = new BeiDanCiBookAdapter(DanCiBooksActivity.this, mListBean.getData().getWordbooklist());
                        mDataListView.setAdapter(mAdapter);
                        mAdapter.setAPPChoosePayWayListener(new BeiDanCiBookAdapter.APPChoosePayWayListener() {
                            @Override
                            public void finish() {
                                DanCiBooksActivity.this.finish();
                            }

                            @Override
                            public void sure(String id, String bookId, String paystatus, String money, int position) {
                                // Status 1 asks for confirmation only, then saves the book.
                                if (paystatus.equals("1")) {
                                    ChangBookDialog mChangDialog = new ChangBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                    mChangDialog.show();
                                    mChangDialog.setAPPChoosePayWayListener(new ChangBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            mChangDialog.dismiss();
                                            SaveBookId(bookId);
                                        }

                                        @Override
                                        public void quexiao() {
                                            mChangDialog.dismiss();
                                        }
                                    });
                                } else if (paystatus.equals("2")) {
                                    // Status 2: a book already bought (buy == 1) is saved at once.
                                    // Otherwise the exchange dialog gets the price and book id,
                                    // and on confirmation the flagged sub-category's list is
                                    // reloaded.
                                    if (mListBean.getData().getWordbooklist().get(position).getBuy() == 1) {
                                        SaveBookId(bookId);

                                    } else {
                                        DuiHuanBookDialog dialog = new DuiHuanBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                        dialog.show();
                                        dialog.setdata(money, bookId);
                                        dialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                            @Override
                                            public void quexiao() {
                                            }

                                            @Override
                                            public void sure() {
                                                // Reads lastcatid from the stored tree; the reload
                                                // below then overwrites chooseid with the flagged
                                                // child's id.
                                                chooseid = mFenLeiDataBean.getData().getLastcatid();
                                                for (int index = 0; index < mlistBean.size(); index++) {
                                                    if (mlistBean.get(index).isStatus()) {
                                                        dowlodingdancidata(mlistBean.get(index).getId());
                                                    }
                                                }

                                            }
                                        });
                                    }
                                } else if (paystatus.equals("3")) {

                                    // Status 3: a bought book gets the confirm dialog; any other
                                    // opens the membership dialog for the row's id.
                                    if (mListBean.getData().getWordbooklist().get(position).getBuy() == 1) {
                                        ChangBookDialog mChangDialog = new ChangBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                        mChangDialog.show();
                                        mChangDialog.setAPPChoosePayWayListener(new ChangBookDialog.APPChoosePayWayListener() {
                                            @Override
                                            public void sure() {
                                                mChangDialog.dismiss();
                                                SaveBookId(bookId);
                                            }

                                            @Override
                                            public void quexiao() {
                                                mChangDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                        // The membership dialog is given the row's id, not bookId.
                                        dialog.setdata(mListBean.getData().getWordbooklist().get(position).getId());
                                        dialog.show();
                                    }


                                } else if (paystatus.equals("4")) {
                                } else {
                                    // Any status other than 1, 2, 3 and 4 lands here (4 does
                                    // nothing). A bought book gets the confirm dialog; any other
                                    // starts the share flow.
                                    if (mListBean.getData().getWordbooklist().get(position).getBuy() == 1) {
                                        ChangBookDialog mChangDialog = new ChangBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                        mChangDialog.show();
                                        mChangDialog.setAPPChoosePayWayListener(new ChangBookDialog.APPChoosePayWayListener() {
                                            @Override
                                            public void sure() {
                                                mChangDialog.dismiss();
                                                SaveBookId(bookId);
                                            }

                                            @Override
                                            public void quexiao() {
                                                mChangDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // Starts loading the row's cover into mBookLogo. The
                                        // 3-second delay below runs before sharedpager is called.
                                        Glide.with(DanCiBooksActivity.this).load(mListBean.getData().getWordbooklist().get(position).getCover()).into(mBookLogo);
                                        // Created on the main thread, so handleMessage, and with
                                        // it sharedpager, runs on the UI thread even though the
                                        // message comes from a worker thread.
                                        Handler mHandler = new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                // Only what == 1 starts the share, and that is the
                                                // only value sent.
                                                if (msg.what == 1) {
                                                    sharedpager(bookId);
                                                }
                                            }
                                        };

                                        // The worker waits 3000 ms, then posts what = 1. If it is
                                        // interrupted, nothing is posted and the share does not
                                        // start.
                                        new Thread() {
                                            public void run() {
                                                try {
                                                    sleep(3000);
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    mHandler.sendMessage(message);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }.start();


                                    }
                                }
                            }

                            @Override
                            public void quexiao() {

                            }
                        });
                    } else {
                        // An empty list hides the recommended list and shows the no-data layout.
                        mDataListView.setVisibility(View.GONE);
                        mNoDataToSe.setVisibility(View.VISIBLE);
                    }

                } else if (mListBean.getCode().equals("10016")
                        || mListBean.getCode().equals("10017")
                        || mListBean.getCode().equals("10018")
                        || mListBean.getCode().equals("10019")) {
                    // Shows the server's message in the prompt.
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(DanCiBooksActivity.this, R.style.DialogTheme, mListBean.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        }, true);

    }


    /**
     * Fetches share data for book wid and fills the user name, book name and a word cloud. It then
     * draws shardimagelayout into a bitmap and passes the bitmap to savePicture. Any code other
     * than 10000 returns before the snapshot.
     */
    private void sharedpager(String bookId) {

        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"wid\":\"" + bookId + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().getSharedData(map), new IResponseListener<FenXiangBean>() {
            @Override
            public void onSuccess(FenXiangBean resultEntity) {
                // All drawing and saving happens only on code 10000; the check at the end repeats
                // this for the snapshot.
                if (resultEntity.getCode().equals("10000")) {
                    mName.setText(resultEntity.getData().getUsername());
                    name.setText(resultEntity.getData().getBookname());
                    String text = "";
                    for (int i = 0; i < resultEntity.getData().getRandwordname().size(); i++) {
                        // toString and trim are applied to each word before joining.
                        String word = resultEntity.getData().getRandwordname().get(i).toString().trim();
                        // Each word gets a leading comma, so non-empty text starts with a comma.
                        text = text + "," + word;
                    }
                    // Pads short text toward 300 characters by repeating it. For text of length
                    // 40, repeat = 300 / 40 = 7, and times holds seven comma-prefixed copies, 7 ×
                    // 41 = 287 characters. Empty text stays empty; text of 300 or more characters
                    // is used as it is.
                    if (!text.isEmpty() && text.length() < 300) {
                        int repeat = 300 / (text.length());
                        String times = "";
                        for (int i = 0; i < repeat; i++) {
                            times = times + "," + text;
                        }
                        // trim removes only whitespace, so the leading commas stay.
                        text = times.trim();
                    }
                    // Spaces inside words are removed too, so a multi-word entry becomes a single
                    // run of characters.
                    String shu = text.replace(" ", "");


                    // Depends on the stored tree's code. If it is not 10000, mNews keeps its
                    // previous text but the snapshot below still happens.
                    if (mFenLeiDataBean.getCode().equals("10000")) {
                        SpannableString spannableString = new SpannableString(shu);
                        Random r = new Random();
                        // Candidate sizes are converted with px2dip and then applied as dip sizes,
                        // with one picked at random for each span.
                        int[] size = new int[]{48, 49, 53, 51, 77, 65, 62, 67, 63, 88};
                        int lastchoose = 0;
                        // A comma gets a span at its own index and moves lastchoose to it. Every
                        // other character gets a span from lastchoose to itself with a new random
                        // size, so the characters of a word are covered by several spans of
                        // different sizes.
                        for (int i = 0; i < shu.length(); i++) {
                            String start = shu.substring(i, i + 1);
                            if (start.equals(",")) {
                                spannableString.setSpan(new AbsoluteSizeSpan(px2dip(DanCiBooksActivity.this, size[r.nextInt(10)]), true), i, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                lastchoose = i;
                            } else {
                                spannableString.setSpan(new AbsoluteSizeSpan(px2dip(DanCiBooksActivity.this, size[r.nextInt(10)]), true), lastchoose, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                        mNews.setText(spannableString);
                    }
                } else if (resultEntity.getCode().equals("10016")
                        || resultEntity.getCode().equals("10017")
                        || resultEntity.getCode().equals("10018")
                        || resultEntity.getCode().equals("10019")) {
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(DanCiBooksActivity.this, R.style.DialogTheme, resultEntity.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                // Returns for every code other than 10000, including after the logout prompt.
                if (!resultEntity.getCode().equals("10000")) {
                    return;
                }
                // Uses the layout's measured size, so shardimagelayout must already have been
                // measured. A zero width or height makes createBitmap throw.
                Bitmap cacheBmp = Bitmap.createBitmap(shardimagelayout.getMeasuredWidth(), shardimagelayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                shardimagelayout.draw(new Canvas(cacheBmp));
                savePicture(cacheBmp, "beidancifenxiang", bookId);

                shardimagelayout.destroyDrawingCache();
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });

    }


    /**
     * Converts pixels to dp with rounding. For example, 88 px at density 2.0 gives 88 / 2 + 0.5 =
     * 44.5, truncated to 44.
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Writes the bitmap to a fixed file name, replacing any earlier file, and asks the media
     * scanner to index it. It then shares the bitmap. Only when the share call returns true is the
     * share reported through uploddata.
     */
    public void savePicture(Bitmap bm, String picName, String bookid) {
        File f = new File("/sdcard/DCIM/Camera/" + picName +
                ".jpg");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value 90. The scan broadcast is sent
            // only when compression succeeds.
            if (bm.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan intent carries a file URI pointing at the saved image.
                Uri uri = Uri.fromFile(f);
                intent.setData(uri);
                sendBroadcast(intent);

            }
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sharing uses the in-memory bitmap, so it runs whether or not the file was written.
        if (ShareUtils.shareImage(this, bm, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            uploddata(bookid);
        }
    }

    /**
     * Request 70000 with result 6000 reloads both lists for lastcatid. Any other request or result
     * code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 70000) {
            if (resultCode == 6000) {
                chooseid = mFenLeiDataBean.getData().getLastcatid();
                dowlodingdancidata(mFenLeiDataBean.getData().getLastcatid());
                gettexuandata(mFenLeiDataBean.getData().getLastcatid());
            }
        }
    }

    /**
     * Reports a completed share for book wid. Code 10000 reloads both lists for lastcatid. 10016,
     * 10017 and 10018 open the phone login screen. Any other code, including 10019, shows a
     * failure toast.
     */
    private void uploddata(String wid) {

        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"wid\":\"" + wid + "\","
                    + "\"token\":\"" + User.getToken(this) + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().UplodShare(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend resultEntity) {
                // Both lists are reloaded so the shared book's new state shows in whichever tab is
                // active.
                if (resultEntity.getCode().equals("10000")) {
                    dowlodingdancidata(mFenLeiDataBean.getData().getLastcatid());
                    gettexuandata(mFenLeiDataBean.getData().getLastcatid());
                } else if (resultEntity.getCode().equals("10017")) {
                    PassagewayHandler.jumpActivity(DanCiBooksActivity.this, PhoneLoginActivity.class);
                } else if (resultEntity.getCode().equals("10016")) {
                    PassagewayHandler.jumpActivity(DanCiBooksActivity.this, PhoneLoginActivity.class);
                } else if (resultEntity.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(DanCiBooksActivity.this, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(DanCiBooksActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });

    }

    /**
     * Loads the privilege books for catid into the second list. Unlike dowlodingdancidata, it
     * leaves chooseid unchanged and shows no logout prompt. A non-empty result shows the privilege
     * list whatever the tab. An empty result changes visibility only while the privilege tab is
     * active.
     */
    private void gettexuandata(String catid) {
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"catid\":\"" + catid + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().MyTeQuanBook(map), new IResponseListener<VipDanCiBookBean>() {
            @Override
            public void onSuccess(VipDanCiBookBean resultEntity) {
                mTeQuanListBean = resultEntity;
                if (mTeQuanListBean.getCode().equals("10000")) {
                    // Hides the recommended list and the no-data layout before showing the
                    // privilege list.
                    if (mTeQuanListBean.getData().getVipwordlist().size() > 0) {
                        mDataListView.setVisibility(View.GONE);
                        mNoDataToSe.setVisibility(View.GONE);
                        mTeQuanbListView.setVisibility(View.VISIBLE);
                        mAdapter2 = new VipBeiDanCiBookAdapter(DanCiBooksActivity.this, mTeQuanListBean.getData().getVipwordlist());
                        mTeQuanbListView.setAdapter(mAdapter2);
                        mAdapter2.setAPPChoosePayWayListener(new VipBeiDanCiBookAdapter.APPChoosePayWayListener() {
                            @Override
                            public void sure(String id, String bookId, String paystatus, String money, int position) {
                                // Status 1 asks for confirmation, then saves the book.
                                if (paystatus.equals("1")) {
                                    ChangBookDialog mChangDialog = new ChangBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                    mChangDialog.show();
                                    mChangDialog.setAPPChoosePayWayListener(new ChangBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            mChangDialog.dismiss();
                                            SaveBookId(bookId);
                                        }

                                        @Override
                                        public void quexiao() {
                                            mChangDialog.dismiss();
                                        }
                                    });
                                } else if (paystatus.equals("2")) {
                                    // Status 2 opens the exchange dialog with price and book id.
                                    // On confirmation, the same catid is reloaded.
                                    DuiHuanBookDialog dialog = new DuiHuanBookDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.setdata(money, bookId);
                                    dialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void quexiao() {
                                        }

                                        @Override
                                        public void sure() {
                                            gettexuandata(catid);
                                        }
                                    });
                                } else if (paystatus.equals("3")) {

                                    // Status 3 saves a bought book at once; otherwise the
                                    // membership dialog opens with no book data set.
                                    if (mTeQuanListBean.getData().getVipwordlist().get(position).getBuy() == 1) {
                                        SaveBookId(bookId);
                                    } else {
                                        KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(DanCiBooksActivity.this, R.style.DialogTheme);
                                        dialog.show();

                                    }

                                } else if (paystatus.equals("4")) {
                                } else {
                                }
                            }

                            @Override
                            public void quexiao() {

                            }
                        });
                    } else if (onclicstatus != 0) {
                        mNoDataToSe.setVisibility(View.VISIBLE);
                        mTeQuanbListView.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });

    }

    /**
     * While the application-wide flag equals 1, every resume reloads the recommended list for the
     * flagged sub-category. The flag is not cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // mlistBean starts empty, so before the category tree loads this loop sends nothing.
        if (RendaVanApplication.BeiDanCIGOuMAIJINBI.equals("1")) {
            for (int index = 0; index < mlistBean.size(); index++) {
                if (mlistBean.get(index).isStatus()) {
                    dowlodingdancidata(mlistBean.get(index).getId());
                }
            }
        }
    }

    /**
     * Saves bookId as the user's current book. On code 10000 it sets the application flag
     * beifdancigenghuandianciben to 1, moves backstatus from 0 to 1 and finishes, first setting
     * result 30001 when the launch extra was 11110. Any other code toasts the server message.
     */
    private void SaveBookId(String bookId) {
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{" + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"wid\":\"" + bookId + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptResultStr = AesEncryptionUtil.encrypt(jsonStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptResultStr);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.
                createApi().SaveBookId(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend resultEntity) {
                if (resultEntity.getCode().equals("10000")) {

                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    if (backstatus == 0) {
                        backstatus = 1;
                    }

                    // A null status makes this equals call throw.
                    if (status.equals("11110")) {
                        setResult(30001, null);
                        finish();
                    } else {
                        RendaVanApplication.beifdancigenghuandianciben = "1";
                        finish();
                    }


                } else {
                    Toast.makeText(DanCiBooksActivity.this, resultEntity.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuureEntity) {

            }
        });
    }

    private int count = 0;
    /**
     * Active tab: 0 for recommended, 1 for privilege. Grid taps and the category load read it to
     * pick which request to send.
     */
    private int onclicstatus = 0;
    /**
     * Sub-categories shown in the grid; the entry with status true is the current selection. It
     * starts empty, so taps and reloads do nothing until the tree has loaded.
     */
    List<DanCiBenFenLei.ChilBean> mlistBean = new ArrayList<>();

    /**
     * Back arrow. With backstatus 0, a prompt appears: its sure only closes the prompt, and its
     * quexiao closes it and leaves the screen. Any other backstatus finishes at once.
     */
    @OnClick(R.id.white_arrow)
    private void onBanck(View view) {
        if (backstatus == 1) {
            finish();
        } else if (backstatus == 0) {
            TiShiChooseBookDialog mTishiChooseDialog = new TiShiChooseBookDialog(this, R.style.DialogTheme);
            mTishiChooseDialog.show();
            mTishiChooseDialog.setAPPChoosePayWayListener(new TiShiChooseBookDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mTishiChooseDialog.dismiss();
                }

                @Override
                public void quexiao() {
                    mTishiChooseDialog.dismiss();
                    finish();
                }
            });

        } else {
            finish();
        }

    }

}
