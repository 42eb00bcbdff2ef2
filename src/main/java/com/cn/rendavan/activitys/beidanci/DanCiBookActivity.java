/*
 * Shows word-book categories as a one-row grid and, for the selected category, either a
 * recommended book list or a privileged book list, switching between them with two tab buttons.
 * onCreate asks for the category tree, and its reply fills the grid, the titles and mlistBean
 * before it asks for a book list. Every request builds a JSON string from the sign code, app key,
 * token and an optional id, AES-encrypts it and sends it as the single field encode_mcaesdata. The
 * status flags in mlistBean mark the selected category, and onclicstatus decides which book
 * request follows. Picking a book goes through SaveBookId, or first through an exchange dialog, a
 * membership dialog or a generated share image.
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

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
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
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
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

public class DanCiBookActivity extends BaseActivity {
    /**
     * Rebuilt each time a category reply arrives, over the children of one top-level list entry,
     * so grid clicks see the same list objects that mlistBean points at.
     */
    private BeiDanIndexAdapter mIndexAdapter;
    @ViewInject(R.id.dachoosegrid)
    private GridView mDatagrid;
    @ViewInject(R.id.title_toolButton)
    private TextView title_toolButton;
    private AppsHttpRequest mrequest;
    private DanCiBenFenLei mFenLeiDataBean;
    /**
     * Taken from the launching intent and compared with the ids of the top-level category entries
     * to pick the title and grid contents; it is also sent as catid when lastcatid is "0".
     */
    String languageId;
    @ViewInject(R.id.datalistview)
    private ListView mDataListView;
    private BeiDanCiBookAdapter mAdapter;
    /**
     * Starts empty and is replaced by a list of category children once the reply arrives, so tab
     * clicks and onResume do nothing until then. Exactly one child should have status true, and it
     * is the one every refresh reloads.
     */
    List<DanCiBenFenLei.ChilBean> mlistBean = new ArrayList<>();
    @ViewInject(R.id.ceshi)
    private TextView mTitleLayou;
    @ViewInject(R.id.booklogo)
    private ImageView mBookLogo;
    @ViewInject(R.id.nodatatose)
    private LinearLayout mNoDataToSe;
    @ViewInject(R.id.tuijian)
    private TextView mTuiJian;
    @ViewInject(R.id.tequan)
    private TextView mTeQuan;
    @ViewInject(R.id.tequanlistview)
    private ListView mTeQuanbListView;
    /**
     * 0 selects the recommended tab and dowlodingdancidata, 1 selects the privileged tab and
     * gettexuandata. Grid clicks, the category reply and the empty-list case of gettexuandata all
     * read it.
     */
    private int onclicstatus = 0;
    private VipBeiDanCiBookAdapter mAdapter2;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.shardimagelayout)
    private LinearLayout shardimagelayout;
    @ViewInject(R.id.titlelog)
    private ImageView mLogo;
    @ViewInject(R.id.titletext)
    private TextView mName;
    @ViewInject(R.id.news)
    private TextView mNews;
    String status;
    /**
     * Read from the "from" extra with default 0; the value 1 makes the back button open
     * MainActivity instead of just closing.
     */
    int mForm = 0;
    /**
     * Latest recommended-list reply; the adapter callback indexes its wordbooklist by the position
     * it passes, so the list must not be replaced between showing it and handling a click.
     */
    private DanCiBookBean mListBean;
    /**
     * Latest privileged-list reply, indexed the same way by the privileged adapter's callback.
     */
    private VipDanCiBookBean mTeQuanListBean;
    private LoadDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dancibook_layout);
        // Injection must follow setContentView, because the annotated ids are looked up in the
        // layout that was just set.
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        status = getIntent().getStringExtra("tanchubiaoshi");
        languageId = getIntent().getStringExtra("languageId");
        mForm = getIntent().getIntExtra("from", 0);
        // Loads the stored portrait into the title logo, with R.drawable.touxiang as the fallback
        // image.
        GlideUtil.showHead(User.getPortrait(this), mLogo, R.drawable.touxiang);
        // The grid and both lists stay empty until this reply arrives; failures are ignored, so
        // the screen can stay blank.
        dowlodingfenleidata();
        // Marks only the tapped child as selected and loads books for that child's id with the
        // request of the current tab. Example: with three children, tapping position 1 leaves
        // statuses false, true, false and sends one request for child 1.
        mDatagrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (int i = 0; i < mlistBean.size(); i++) {
                    if (i == position) {
                        mlistBean.get(i).setStatus(true);
                        if (onclicstatus == 0) {
                            dowlodingdancidata(mlistBean.get(i).getId());
                        } else {
                            gettexuandata(mlistBean.get(i).getId());
                        }
                    } else {
                        mlistBean.get(i).setStatus(false);
                    }
                    // Passes the updated list to the index adapter so the highlight follows the
                    // selection.
                    mIndexAdapter.setupdate(mlistBean);
                }
            }
        });
        // Recommended tab: swaps the white and blue colours of both buttons, shows the recommended
        // list, hides the privileged one and reloads books for the selected child.
        mTuiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclicstatus = 0;
                mTuiJian.setTextColor(getResources().getColor(R.color.white));
                mTeQuan.setTextColor(getResources().getColor(R.color.lanseziti));
                mTuiJian.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                mTeQuan.setBackgroundColor(getResources().getColor(R.color.white));
                mTeQuanbListView.setVisibility(View.GONE);
                mDataListView.setVisibility(View.VISIBLE);
                for (int i = 0; i < mlistBean.size(); i++) {
                    if (mlistBean.get(i).isStatus()) {
                        dowlodingdancidata(mlistBean.get(i).getId());
                    }
                }
            }
        });
        // Privileged tab, the mirror of the recommended one: it sets onclicstatus to 1 and reloads
        // through gettexuandata for the selected child.
        mTeQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclicstatus = 1;
                mTuiJian.setTextColor(getResources().getColor(R.color.lanseziti));
                mTeQuan.setTextColor(getResources().getColor(R.color.white));
                mTuiJian.setBackgroundColor(getResources().getColor(R.color.white));
                mTeQuan.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                mTeQuanbListView.setVisibility(View.VISIBLE);
                mDataListView.setVisibility(View.GONE);
                for (int i = 0; i < mlistBean.size(); i++) {
                    if (mlistBean.get(i).isStatus()) {
                        gettexuandata(mlistBean.get(i).getId());
                    }
                }
            }
        });
    }

    private void dowlodingfenleidata() {
        // The category request carries no catid, only the sign code, app key and token.
        Map<String, String> map = new HashMap<>();
        String code = null;
        // The try only guards the calls that build the JSON; if one throws, code stays null and is
        // still passed to encrypt.
        try {
            code = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All four requests in this class encrypt with the same key and IV arguments, and the
        // ciphertext is the only form field sent.
        code = AesEncryptionUtil.encrypt(code, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", code);
        RetrofitClientUrlNew
                .request(DanCiBookActivity.this,RetrofitClientUrlNew.createApi().GetBookFenLei(map),
                        new IResponseListener<DanCiBenFenLei>() {
                            @Override
                            public void onSuccess(DanCiBenFenLei responseObj) {
                                mFenLeiDataBean = responseObj;
                                // Only a reply whose code equals "10000" changes the screen; any
                                // other code is ignored here.
                                if (mFenLeiDataBean.getCode().equals("10000")) {
                                    // When lastcatid is "0", the grid always uses the children of
                                    // top-level entry 0, and books are fetched with languageId
                                    // itself as catid. Otherwise the entry matching languageId
                                    // fills the grid and lastcatid picks the books.
                                    if (mFenLeiDataBean.getData().getLastcatid().equals("0")) {
                                        mIndexAdapter = new BeiDanIndexAdapter(DanCiBookActivity.this, mFenLeiDataBean.getData().getList().get(0).getChildren());
                                        // Sizes the grid to the child count before the adapter is
                                        // attached, so it lays out as a single row.
                                        sething(mIndexAdapter.getCount());
                                        mDatagrid.setAdapter(mIndexAdapter);
                                        dowlodingdancidata(languageId);
                                        // Selects child 0 and clears every other child; mlistBean
                                        // ends up as the same list the adapter holds. With no
                                        // children the loop is skipped and mlistBean keeps its old
                                        // value.
                                        for (int i = 0; i < mFenLeiDataBean.getData().getList().get(0).getChildren().size(); i++) {
                                            if (i == 0) {
                                                mFenLeiDataBean.getData().getList().get(0).getChildren().get(0).setStatus(true);
                                                mlistBean = mFenLeiDataBean.getData().getList().get(0).getChildren();
                                            } else {
                                                mFenLeiDataBean.getData().getList().get(0).getChildren().get(i).setStatus(false);
                                                mlistBean = mFenLeiDataBean.getData().getList().get(0).getChildren();
                                            }
                                        }
                                        mIndexAdapter.notifyDataSetChanged();
                                        // Sets the top title to the name of the entry whose id
                                        // equals languageId and the book title to its first
                                        // child's name; if no entry matches, both keep their
                                        // layout text.
                                        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
                                            if (languageId.equals(mFenLeiDataBean.getData().getList().get(i).getId())) {
                                                title_toolButton.setText(mFenLeiDataBean.getData().getList().get(i).getName());
                                                mTitleLayou.setText(mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).getName());
                                            }
                                        }
                                    } else {
                                        // Stay empty when no entry matches languageId, so both
                                        // titles are then set to blank text.
                                        String titlename = "";
                                        String titlefenleiname = "";
                                        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
                                            if (languageId.equals(mFenLeiDataBean.getData().getList().get(i).getId())) {
                                                titlename = mFenLeiDataBean.getData().getList().get(i).getName();
                                                titlefenleiname = mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).getName();
                                            }
                                        }
                                        title_toolButton.setText(titlename);// 最上面的课程切换
                                        mTitleLayou.setText(titlefenleiname);// 书籍图标旁边的书的名字
                                        // The last used category is loaded with the request of the
                                        // current tab; onclicstatus is still 0 unless a tab was
                                        // tapped before this reply arrived.
                                        String zuihoucatid = mFenLeiDataBean.getData().getLastcatid();
                                        if (onclicstatus == 1) {
                                            gettexuandata(zuihoucatid);
                                        } else {
                                            dowlodingdancidata(zuihoucatid);// 单词的数据
                                        }
                                        // Keeps the index of the last entry whose id equals
                                        // languageId. Only its child 0 is set to true; the other
                                        // children keep the status values they had in the reply.
                                        int listindex = -1;
                                        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
                                            if (mFenLeiDataBean.getData().getList().get(i).getId().equals(languageId)) {
                                                mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).setStatus(true);
                                                listindex = i;
                                            }
                                        }
                                        // If no entry matches, the grid, the adapter and mlistBean
                                        // are left as they were before.
                                        if (listindex != -1) {
                                            mlistBean = mFenLeiDataBean.getData().getList().get(listindex).getChildren();
                                            mIndexAdapter = new BeiDanIndexAdapter(DanCiBookActivity.this, mFenLeiDataBean.getData().getList().get(listindex).getChildren());
                                            sething(mIndexAdapter.getCount());
                                            mDatagrid.setAdapter(mIndexAdapter);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(OkHttpException failuer) {

                            }
                        });
    }

    private String getchoose(DanCiBenFenLei mFenLeiDataBean) {
        // Returns the first child id of the last entry matching languageId, or an empty string
        // when nothing matches.
        String mid = "";
        for (int i = 0; i < mFenLeiDataBean.getData().getList().size(); i++) {
            if (languageId.equals(mFenLeiDataBean.getData().getList().get(i).getId())) {
                mid = mFenLeiDataBean.getData().getList().get(i).getChildren().get(0).getId();
            }
        }
        return mid;
    }

    private void sething(int size) {
        // Reads the display density so that dp sizes can be turned into pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // The grid width is size × 94 dp so that all columns fit in one row. Example: density 2.0
        // and five children give 940 px; each column is 80 dp (160 px) with a 10 px gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 94 * density), LinearLayout.LayoutParams.MATCH_PARENT);
        mDatagrid.setLayoutParams(params);
        mDatagrid.setColumnWidth((int) (80 * density));
        mDatagrid.setHorizontalSpacing(10);
        mDatagrid.setStretchMode(GridView.NO_STRETCH);
        mDatagrid.setNumColumns(size);
    }

    /**
     * 下载单词的数据
     */
    private void dowlodingdancidata(String languageid) {
        // Builds the same JSON as the category request plus catid, here the id of a category
        // child, languageId or lastcatid.
        String code = null;
        Map<String, String> map = new HashMap<String, String>();
        try {
            code = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"catid\":" + "\"" + languageid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        code = AesEncryptionUtil.encrypt(code, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", code);
        // This call passes a fourth argument, true, which the other requests in this class do not
        // pass.
        RetrofitClientUrlNew
                .request(DanCiBookActivity.this,RetrofitClientUrlNew.createApi().GetBookList(map), new IResponseListener<DanCiBookBean>() {

                    @Override
                    public void onSuccess(DanCiBookBean responseObj) {
                        mListBean = responseObj;
                        if (mListBean.getCode().equals("10000")) {
                            // A non-empty list shows the list and hides the placeholder with a new
                            // adapter; an empty list hides the list and shows the placeholder.
                            if (mListBean.getData().getWordbooklist().size() > 0) {
                                mDataListView.setVisibility(View.VISIBLE);
                                mNoDataToSe.setVisibility(View.GONE);
                                mAdapter = new BeiDanCiBookAdapter(DanCiBookActivity.this, mListBean
                                        .getData().getWordbooklist());
                                mDataListView
                                        .setAdapter(mAdapter);
                                // The status string picks how a book opens. "1" opens it directly.
                                // "2", "3" and any value other than "4" open it directly when that
                                // book's buy equals 1. Otherwise "2" shows the exchange dialog,
                                // "3" the membership dialog, and other values build a share image.
                                // "4" does nothing.
                                mAdapter.setAPPChoosePayWayListener(new BeiDanCiBookAdapter.APPChoosePayWayListener() {

                                    @Override
                                    public void sure(String name, String codeid, String status,
                                                     String ids, int postion) {
                                        if (status.equals("1")) {
                                            SaveBookId(codeid);
                                        } else if (status.equals("2")) {
                                            if (mListBean.getData().getWordbooklist()
                                                    .get(postion).getBuy() == 1) {
                                                SaveBookId(codeid);
                                            } else {
                                                // After the exchange is confirmed, the list for the
                                                // selected category is reloaded so the book's new
                                                // buy state shows.
                                                DuiHuanBookDialog dialog = new DuiHuanBookDialog(
                                                        DanCiBookActivity.this,
                                                        R.style.DialogTheme);
                                                dialog.show();
                                                // setdata is called after show, with the ids and
                                                // code id from the adapter.
                                                dialog.setdata(ids, codeid);
                                                dialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {

                                                    @Override
                                                    public void sure() {
                                                        for (int i = 0; i < mlistBean.size(); i++) {
                                                            if (mlistBean.get(i).isStatus()) {
                                                                dowlodingdancidata(mlistBean.get(i).getId());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void quexiao() {
                                                    }
                                                });
                                            }
                                        } else if (status.equals("3")) {
                                            if (mListBean.getData().getWordbooklist()
                                                    .get(postion).getBuy() == 1) {
                                                SaveBookId(codeid);
                                            } else {
                                                KaiTongHuiYuanDialog mKaiTongHuiYuanDialog = new KaiTongHuiYuanDialog(
                                                        DanCiBookActivity.this,
                                                        R.style.DialogTheme);
                                                // The membership dialog receives the id of the book
                                                // at the tapped position.
                                                mKaiTongHuiYuanDialog.setdata(mListBean.getData()
                                                        .getWordbooklist().get(postion).getId());
                                                mKaiTongHuiYuanDialog.show();
                                            }
                                        } else if (!status.equals("4")) {
                                            if (mListBean.getData().getWordbooklist()
                                                    .get(postion).getBuy() == 1) {
                                                SaveBookId(codeid);
                                            } else {
                                                // The cover is loaded into mBookLogo first, because
                                                // the share layout is drawn into a bitmap later.
                                                Glide.with(DanCiBookActivity.this)
                                                        .load(mListBean.getData().getWordbooklist()
                                                                .get(postion).getCover())
                                                        .into(mBookLogo);
                                                // A Handler built with no arguments uses the looper
                                                // of the thread that runs this callback, and
                                                // sharedpager is then called on that thread when
                                                // message 1 arrives.
                                                Handler mHandler = new Handler() {
                                                    @Override
                                                    public void handleMessage(Message msg) {
                                                        if (msg.what == 1) {
                                                            sharedpager(codeid);
                                                        }
                                                    }
                                                };
                                                // Sleeping 3 seconds on a separate thread delays
                                                // sharedpager without blocking the caller, which
                                                // gives the cover load above that much time first.
                                                new Thread() {
                                                    @Override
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
                                    public void finish() {
                                        DanCiBookActivity.this.finish();
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                mDataListView.setVisibility(View.GONE);
                                mNoDataToSe.setVisibility(View.VISIBLE);
                            }
                        } else if (mListBean.getCode().equals("10016")
                                || mListBean.getCode().equals("10017")
                                || mListBean.getCode().equals("10018")
                                || mListBean.getCode().equals("10019")) {
                            LogoutTiShiDialog tishi = new LogoutTiShiDialog(
                                    DanCiBookActivity.this, R.style.DialogTheme, mListBean.getMsg());
                            tishi.setCanceledOnTouchOutside(false);
                            tishi.show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                }, true);
    }

    /**
     * 生成背景图片
     */
    private void sharedpager(String _id) {
        // Asks for the share data of one book, sent as wid, then fills and captures
        // shardimagelayout.
        String code = null;
        Map<String, String> map = new HashMap<String, String>();
        try {
            code = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"wid\":" + "\"" + _id + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        code = AesEncryptionUtil.encrypt(code, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", code);
        RetrofitClientUrlNew
                .request(DanCiBookActivity.this,RetrofitClientUrlNew.createApi().getSharedData(map), new IResponseListener<FenXiangBean>() {
                    @Override
                    public void onSuccess(FenXiangBean responseObj) {
                        if (responseObj.getCode().equals("10000")) {
                            // The title text gets the user name and the name field gets the book
                            // name from the reply.
                            mName.setText(responseObj.getData().getUsername());
                            name.setText(responseObj.getData().getBookname());
                            String danci = "";
                            // Joins the words with each one preceded by a comma, e.g.
                            // ["cat","dog"] gives ",cat,dog".
                            for (int i = 0; i < responseObj.getData().getRandwordname().size(); i++) {
                                danci = danci + "," + responseObj.getData().getRandwordname().get(i).toString().trim();
                            }
                            // 如果数据不够,复拷贝新数据
                            if (danci.length() > 0 && danci.length() < 300) {
                                int size = 300 / danci.length();
                                String mXinDanCi = "";
                                for (int i = 0; i < size; i++) {
                                    mXinDanCi = mXinDanCi + "," + danci;
                                }
                                danci = mXinDanCi.trim();
                            }
                            // Removes every space, so words made of several parts are written
                            // without gaps.
                            String beininishang = danci.replace(" ", "");
                            // Styling runs only if the category reply stored earlier has code
                            // 10000.
                            if (mFenLeiDataBean.getCode().equals("10000")) {
                                SpannableString msp = new SpannableString(beininishang);
                                Random random = new Random();
                                int max = 10;//这里定义最大值为10；
                                // Each span size is one of these ten pixel values chosen at
                                // random, then turned into dip. Example: at density 2.0, 48
                                // becomes 24.
                                int[] array = new int[]{48, 49, 53, 51, 77, 65, 62, 67, 63, 88};
                                int d = 0;
                                // A comma records its index in d. Each other character adds a span
                                // from the last comma up to that character, so d is 0 before the
                                // first comma.
                                for (int i = 0; i < beininishang.length(); i++) {
                                    String mStr = beininishang.substring(i, i + 1);
                                    if (mStr.equals(",")) {
                                        int length = px2dip(DanCiBookActivity.this, array[random.nextInt(max)]);
                                        AbsoluteSizeSpan mSize = new AbsoluteSizeSpan(length, true);
                                        msp.setSpan(mSize, i, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        d = i;
                                    } else {
                                        int length = px2dip(DanCiBookActivity.this, array[random.nextInt(max)]);
                                        AbsoluteSizeSpan mSize = new AbsoluteSizeSpan(length, true);
                                        msp.setSpan(mSize, d, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    }
                                }
                                mNews.setText(msp);
                            }
                        } else if (responseObj.getCode().equals("10016")
                                || responseObj.getCode().equals("10017")
                                || responseObj.getCode().equals("10018")
                                || responseObj.getCode().equals("10019")) {
                            LogoutTiShiDialog tishi = new LogoutTiShiDialog(
                                    DanCiBookActivity.this, R.style.DialogTheme, responseObj.getMsg());
                            tishi.setCanceledOnTouchOutside(false);
                            tishi.show();
                        }
                        // Nothing is drawn or saved unless the code is 10000.
                        if (!responseObj.getCode().equals("10000")) {
                            return;
                        }
                        // The bitmap uses the layout's measured size, so the layout must already
                        // be measured; Bitmap.createBitmap throws IllegalArgumentException for a
                        // width or height of 0.
                        Bitmap bitmap = Bitmap.createBitmap(shardimagelayout.getMeasuredWidth(), shardimagelayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        shardimagelayout.draw(canvas);
                        // Writes the captured image to the shared picture file, passing the book
                        // id along.
                        savePicture(bitmap, "beidancifenxiang", _id);
                        shardimagelayout.destroyDrawingCache();
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                });
    }

    public static int px2dip(Context context, float pxValue) {
        // Divides by the screen density and adds 0.5 before the int cast to round half up.
        // Example: 77 at density 3.0 gives 25.67 + 0.5, which is 26.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public void savePicture(Bitmap bm, String name, final String id) {
        // 文件路径
        File file = new File("/sdcard/DCIM/Camera/" + name + ".jpg");
        if (file.exists()) {
            // The old file is deleted first so the new stream starts from an empty file.
            file.delete();
        }
        try {
            final FileOutputStream out = new FileOutputStream(file);
            // The gallery scan broadcast is sent only when compress reports success. The quality
            // value is ignored by PNG, which is lossless.
            if (bm.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);// 这里是保存后通知相册更新
            }
            // The stream is closed whether or not compress succeeded, but not when write or flush
            // throws.
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 70000 with result 6000, both lists are reloaded for the stored lastcatid,
        // which needs the category reply to have arrived.
        if (requestCode == 70000 && (resultCode == 6000)) {
            dowlodingdancidata(mFenLeiDataBean.getData().getLastcatid());
            gettexuandata(mFenLeiDataBean.getData().getLastcatid());
        }
    }

    private void gettexuandata(String _id) {
        // Builds the same catid JSON as dowlodingdancidata but calls MyTeQuanBook and fills the
        // privileged list.
        String code = null;
        Map<String, String> map = new HashMap<String, String>();
        try {
            code = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"catid\":" + "\"" + _id + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        code = AesEncryptionUtil.encrypt(code, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", code);
        RetrofitClientUrlNew
                .request(DanCiBookActivity.this,RetrofitClientUrlNew.createApi().MyTeQuanBook(map), new IResponseListener<VipDanCiBookBean>() {

                    @Override
                    public void onSuccess(VipDanCiBookBean responseObj) {
                        mTeQuanListBean = responseObj;
                        if (mTeQuanListBean.getCode().equals("10000")) {
                            // A non-empty list is shown and the recommended list and placeholder
                            // are hidden, whatever onclicstatus is at that moment.
                            if (mTeQuanListBean.getData().getVipwordlist().size() > 0) {
                                mDataListView.setVisibility(View.GONE);
                                mNoDataToSe.setVisibility(View.GONE);
                                mTeQuanbListView.setVisibility(View.VISIBLE);
                                mAdapter2 = new VipBeiDanCiBookAdapter(DanCiBookActivity.this, mTeQuanListBean.getData().getVipwordlist());
                                mTeQuanbListView.setAdapter(mAdapter2);
                                mAdapter2.setAPPChoosePayWayListener(new VipBeiDanCiBookAdapter.APPChoosePayWayListener() {
                                    // Here "1" opens the book directly and "2" always shows the
                                    // exchange dialog, with no buy check. "3" opens the book when
                                    // buy equals 1 and otherwise shows the membership dialog
                                    // without book data; other statuses do nothing.
                                    @Override
                                    public void sure(String name, String codeid, String status, String ids, int postion) {
                                        if (status.equals("1")) {
                                            SaveBookId(codeid);// 免费可以直接学习
                                        } else if (status.equals("2")) {
                                            // 兑换学习
                                            DuiHuanBookDialog dialog = new DuiHuanBookDialog(DanCiBookActivity.this, R.style.DialogTheme);
                                            dialog.show();
                                            dialog.setdata(ids, codeid);
                                            dialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                                @Override
                                                public void sure() {
                                                    // After the exchange is confirmed, the privileged
                                                    // list for the same category id is reloaded.
                                                    gettexuandata(_id);
                                                }

                                                @Override
                                                public void quexiao() {
                                                }
                                            });
                                        } else if (status.equals("3")) {
                                            //开通会员学习
                                            if (mTeQuanListBean.getData().getVipwordlist().get(postion).getBuy() == 1) {
                                                SaveBookId(codeid);
                                            } else {
                                                KaiTongHuiYuanDialog mKaiTongHuiYuanDialog = new KaiTongHuiYuanDialog(DanCiBookActivity.this, R.style.DialogTheme);
                                                mKaiTongHuiYuanDialog.show();
                                            }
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
                    public void onFail(OkHttpException failuer) {

                    }
                });
    }

    private void SaveBookId(String mId) {
        // Users who are not logged in go to phone login, and the book id is dropped.
        if (User.isLogin(this)) {
            // Reads the locally stored value beidanciyindaoye with an empty default; the result is
            // cast to String.
            String beidanciyindaoye = (String) AppsLocalConfig.readConfig(this, "beidanciyindaoye",
                    "beidanciyindaoye", "", 5);
            // An empty value opens BeiDanCiFirstActivity with no book id; otherwise
            // BeiDanCiActivity gets the id as "wid".
            if (beidanciyindaoye.isEmpty()) {
                PassagewayHandler.jumpActivity(this, BeiDanCiFirstActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("wid", mId);
                PassagewayHandler.jumpActivity(this, BeiDanCiActivity.class, bundle);
            }
        } else {
            PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
        }
    }

    @OnClick(R.id.title_back)
    private void onBanck(View v) {
        // When opened with from = 1, back starts MainActivity on tab 0 before closing; otherwise
        // BaseActivity's isFinish handles it.
        if (mForm == 1) {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("tabPostion", 0);
            startActivity(i);
            onFinishActivity();
        } else {
            isFinish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the application flag equals "1", the recommended list is reloaded for the selected
        // category on every resume, even on the privileged tab. The flag is not reset here, and on
        // the first resume mlistBean is still empty.
        if (RendaVanApplication.BeiDanCIGOuMAIJINBI.equals("1")) {//判断要不要刷新
            for (int i = 0; i < mlistBean.size(); i++) {
                if (mlistBean.get(i).isStatus()) {
                    dowlodingdancidata(mlistBean.get(i).getId());
                }
            }
        }
    }
}
