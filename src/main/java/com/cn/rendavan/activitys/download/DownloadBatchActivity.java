/*
 * Shows one page of an album's tracks for batch download and lets the user tick single tracks,
 * tick all of them, or pick another page from a popup grid. Album and track ids come from the
 * launching intent, and the current page is fetched again through an encrypted Retrofit request
 * every time the screen resumes. Selection is kept in each list bean's status flag. The
 * item-click, select-all and page-pick handlers scan that flag to enable the download button and
 * to set the select-all icon. Pressing download either asks the server for a file URL per track
 * (resourcetype 1) or builds download entities directly from the list. Each entity is started and
 * cached through DataBaseUtil, and EventBus posts keep a badge showing the running download count.
 */
package com.cn.rendavan.activitys.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmDownlodAdapter;
import com.cn.rendavan.adapters.ZhuanJiXuanjieAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.EventEntity;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.ImageLoader;
import com.cn.rendavan.fmplayer.FileSizeUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadBatchActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.titlelayout)
    RelativeLayout titlelayout;
    @BindView(R.id.indexnew)
    ImageView indexnew;
    @BindView(R.id.datalayout)
    LinearLayout datalayout;
    @BindView(R.id.chooseallimage)
    ImageView chooseallimage;
    @BindView(R.id.lintow)
    View lintow;
    @BindView(R.id.chooseall)
    LinearLayout chooseall;
    @BindView(R.id.xuanjienum)
    TextView xuanjienum;
    @BindView(R.id.linearLayout23)
    LinearLayout linearLayout23;
    @BindView(R.id.linone)
    View linone;
    @BindView(R.id.chooseitenm)
    LinearLayout chooseitenm;
    @BindView(R.id.chooselayout)
    LinearLayout chooselayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.datasize)
    TextView datasize;
    @BindView(R.id.dowloddatanow)
    TextView dowloddatanow;
    /**
     * Read once from the intent and sent with every page request; a missing extra is null and is
     * concatenated into the JSON as the text null.
     */
    String albumid, audioid;
    ZhuanJiXuanjieAdapter zhuanJiXuanjieAdapter;
    ZhuanJiMuLuBean zhuanJiMuLuBean;
    DownloadingBean downloadingBean;
    @BindView(R.id.sumnum)
    TextView sumnum;
    private PopupWindow mPopWindow;

    /**
     * Sections from the last successful list response; each holds a page number, start and end
     * indexes and a status flag, and feeds the popup grid.
     */
    List<ZhuanJiMuLuBean.DataBean.SectionBean> pagelist = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Replaced as a whole by each successful list response and handed to the adapter as the same
     * list object, so adapter positions and indexes here refer to the same beans.
     */
    private List<ZhuanJiMuLuBean.DataBean.ListBean> mDownLodDataList = new ArrayList<>();
    /**
     * Raised by select-all and changed by page picks; it is read only by a log line in
     * downloading.
     */
    private int mChooseCount = 0;
    /**
     * Page number sent as "page" in the list request; starts at 1 and is changed only by picking a
     * section in the popup.
     */
    int page = 1;
    FmDownlodAdapter fmDownlodAdapter;
    private String name;
    private String imageUrl;
    /**
     * Holds "0" or "1" and mirrors the select-all icon; the chooseall click toggles on its current
     * value.
     */
    private String ChooseAllStatus = "0";
    /**
     * Defaults to 0 when the extra is absent; only the value 1 sends the download through the
     * server-resolved path in downloading.
     */
    private int resourcetype;
    private int downindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_download_batch);
        ButterKnife.bind(this);
        // Registration is needed for both onEvent subscribers to receive posts; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity mf) {
        if (mf != null && "DOWNLOAD_COMPLETE".equals(mf.getKey())) {
            final int allCount = AriaDownloadUtils.getUtils().getDownloadingCount();
            if (allCount <= 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(allCount + "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String key) {
        if (key != null && "DOWNLOAD_PRE".equals(key)) {
            final int allCount = AriaDownloadUtils.getUtils().getDownloadingCount();
            if (allCount <= 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(allCount + "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge when the screen comes back, for example from DownloadingActivity,
        // without waiting for an event.
        final int allCount = AriaDownloadUtils.getUtils().getDownloadingCount();
        if (allCount <= 0) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(allCount + "");
        }
        // Reloads the current page on every resume, so the list and its tick flags are replaced by
        // the beans of the new response.
        albumfilelist2();

    }

    private void initUI() {
        albumid = getIntent().getStringExtra("albumid");
        audioid = getIntent().getStringExtra("audioid");
        name = getIntent().getStringExtra("name");
        imageUrl = getIntent().getStringExtra("imageUrl");
        resourcetype = getIntent().getIntExtra("resourcetype", 0);

        titleTitleText.setText("批量下载");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        fmDownlodAdapter = new FmDownlodAdapter(this);
        recyclerview.setAdapter(fmDownlodAdapter);

        // Shown by the adapter while the list is empty, which includes the time before the first
        // response arrives.
        fmDownlodAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        // Storage figures are computed once here and are not updated after downloads start.
        datasize.setText("已占用" + FileSizeUtil.formatFileSize(FileSizeUtil.getuserMemorySize(), true) + "/可用空间" + FileSizeUtil.formatFileSize(FileSizeUtil.getAvailableInternalMemorySize(), true));
        fmDownlodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuanJiMuLuBean.DataBean.ListBean bean = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getItem(position);
                // Null when no download row is cached for this id; Long.parseLong throws if the
                // audioid is not numeric.
                FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(position).getAudioid()));
                // Only purchased items (isbuy "1") whose first file entry has a non-empty audiokey
                // react to a tap; fileinfo must hold at least one entry. Other items are ignored
                // without a message.
                if (bean.getIsbuy().equals("1") && !bean.getFileinfo().get(0).getAudiokey().isEmpty()) {
                    // A cached row with the same file id counts as already downloaded or queued,
                    // so the tap only shows a toast and the tick is left unchanged.
                    if (entity != null && entity.getFileId() == Long.parseLong(mDownLodDataList.get(position).getAudioid())) {
                        ToastUtil.showCenterShort(DownloadBatchActivity.this, "已下载，不能重复下载");
                    } else {
                        // Flips the status flag of the tapped index only; every other item keeps
                        // its flag.
                        for (int i = 0; i < mDownLodDataList.size(); i++) {
                            if (position == i) {
                                if (mDownLodDataList.get(i).isStatus()) {
                                    mDownLodDataList.get(i).setStatus(false);
                                } else {
                                    mDownLodDataList.get(i).setStatus(true);
                                }
                            }

                        }
                        fmDownlodAdapter.notifyItemChanged(position);
                        // Stays -1 unless some item is ticked. This branch is only reached when
                        // the tapped item has no matching cached row, so the check falls to the
                        // else part and the button is enabled whenever any item in the list is
                        // ticked.
                        int data = -1;
                        for (int i = 0; i < mDownLodDataList.size(); i++) {
                            if (entity != null && entity.getFileId() == Long.parseLong(mDownLodDataList.get(position).getAudioid())) {
                                if (entity.getDownloadState() != 1 && mDownLodDataList.get(i).isStatus()) {
                                    data = 0;
                                }
                            } else {
                                if (mDownLodDataList.get(i).isStatus()) {
                                    data = 0;
                                }
                            }

                        }
                        if (data == 0) {
                            dowloddatanow.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                            dowloddatanow.setEnabled(true);
                        } else {
                            dowloddatanow.setBackgroundColor(getResources().getColor(R.color.gray_aa));
                            dowloddatanow.setEnabled(false);
                        }
                        // Scans eligible items only: not cached under the same id, purchased, and
                        // with a key. Any unticked one sets 1, and that value sticks. With three
                        // eligible items and two ticked the result is 1, so the select-all icon is
                        // cleared. With all three ticked it is 0, so the icon is set and the flag
                        // becomes "1". With no eligible items it stays -1, which also clears the
                        // icon.
                        int data2 = -1;
                        for (int i = 0; i < mDownLodDataList.size(); i++) {
                            FileDownloadEntity itemEntity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(i).getAudioid()));
                            if ((itemEntity == null || itemEntity.getFileId() != Long.parseLong(mDownLodDataList.get(i).getAudioid())) && mDownLodDataList.get(i).getIsbuy().equals("1") && !mDownLodDataList.get(i).getFileinfo().get(0).getAudiokey().isEmpty()) {
                                if (!mDownLodDataList.get(i).isStatus()) {
                                    data2 = 1;
                                } else if (data2 != 1) {
                                    data2 = 0;
                                }
                            }
                        }
                        if (data2 == 0) {
                            chooseallimage.setImageResource(R.drawable.fmyixuanzhong);
                            ChooseAllStatus = "1";
                        } else {
                            chooseallimage.setImageResource(R.drawable.fmweixuanzhong);
                            ChooseAllStatus = "0";
                        }
                    }
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }


    public interface mDowlodlinnser {
        void Downlodnex();
    }


    /**
     * Builds the JSON body by concatenation, encrypts it, and posts it as encode_mcaesdata. On
     * code "10000" with a non-empty fileurl, it builds an entity from the server reply, starts it,
     * caches it, and then calls savedatatodb. Failures are dropped without a message.
     */
    public void downloading(String audiokey) {
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>" + audiokey);
        String sourceStr = "";
        Map<String, String> map = new HashMap<>();
        try {
            // If the sign code or user lookups throw, the body becomes null and that null is still
            // passed to encrypt below.
            sourceStr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"audiokey\":" + "\"" + audiokey + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
            sourceStr = null;
        }
        // The same key and IV arguments are used by all three request builders in this class.
        final String encrypted = AesEncryptionUtil.encrypt(sourceStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().downloading(map), new IResponseListener<DownloadingBean>() {
            @Override
            public void onSuccess(DownloadingBean data) {
                // Stored in a field, so with several requests in flight each reply overwrites the
                // one before.
                downloadingBean = data;
                if (downloadingBean.getCode().equals("10000")) {
                    FileUtils.getDownloadAudioFilePath("" + downloadingBean.getData().getAudioid());
                    LogUtil.e(downloadingBean.getData().getAudioid() + "===============audioId");
                    if (!downloadingBean.getData().getFileurl().isEmpty()) {
                        LogUtil.e("dsadskajldsajlkdjskajdlksa", ">>>>>>" + mDownLodDataList.size() + ">>>>>>" + mChooseCount);
                        // The album id, cover and name come from the intent, while the id, key,
                        // title and size come from the reply. The size goes through Long.valueOf,
                        // which throws on non-numeric text, and the URL is resolved by
                        // ImageLoader.getResourceUrl.
                        FileDownloadEntity downloadEntity = new FileDownloadEntity(Long.parseLong(downloadingBean.getData().getAudioid()), albumid, imageUrl, ImageLoader.getResourceUrl(downloadingBean.getData().getFileurl()), 2, downloadingBean.getData().getAudiokey(), name, Long.valueOf(downloadingBean.getData().getFilesize()), downloadingBean.getData().getAudiotitle());
                        AriaDownloadUtils.getUtils().startDownload(downloadEntity);
                        // Set after startDownload, so the cached row holds state 3. The item-click
                        // check treats any cached row with the same id as already downloaded.
                        downloadEntity.downloadState = 3;
                        DataBaseUtil.cacheDownloadData(downloadEntity);
                        // Passes the server's audiokey, which savedatatodb forwards to
                        // downloadfinish.
                        savedatatodb(downloadingBean.getData().getAudiokey());
                    } else {
                        Toast.makeText(DownloadBatchActivity.this, "连接异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }

    /**
     * Requests the page held in page, sorted ascending with reset "0". The reply fills the count
     * label, the section label, the list and the section data.
     */
    private void albumfilelist2() {
        String sourceStr = "";
        Map<String, String> map = new HashMap<>();
        try {
            sourceStr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"albumid\":" + "\"" + albumid + "\"" + "," + "\"audioid\":" + "\"" + audioid + "\"" + "," + "\"sorttype\":" + "\"" + "ASC" + "\"" + "," + "\"reset\":" + "\"" + "0" + "\"" + "," + "\"page\":" + "\"" + page + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
            sourceStr = null;
        }
        final String encrypted = AesEncryptionUtil.encrypt(sourceStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean data) {
                zhuanJiMuLuBean = data;
                if (zhuanJiMuLuBean.getCode().equals("10000")) {
                    // Counts the beans in the returned list, so the label reflects the page that
                    // was returned.
                    sumnum.setText("共" + zhuanJiMuLuBean.getData().getList().size() + "节");
                    // Caps the range label at 20: a 35-item reply shows "选节(1~20)" and a 12-item
                    // reply shows "选节(1~12)".
                    if (zhuanJiMuLuBean.getData().getList().size() > 20) {
                        xuanjienum.setText("选节(1~20)");
                    } else {
                        xuanjienum.setText("选节(1~" + zhuanJiMuLuBean.getData().getList().size() + ")");
                    }
                    // The adapter gets the same list object, which keeps the position lookups in
                    // the item-click handler aligned.
                    mDownLodDataList = zhuanJiMuLuBean.getData().getList();
                    pagelist = zhuanJiMuLuBean.getData().getSection();
                    fmDownlodAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                    fmDownlodAdapter.notifyDataSetChanged();
                } else {
                    // For any code other than "10000", the server's message is shown and the old
                    // list stays in place.
                    Toast.makeText(DownloadBatchActivity.this, zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(DownloadBatchActivity.this, "连接异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a focusable popup holding a grid of page sections anchored under chooselayout; the
     * window is dimmed until the popup is dismissed.
     */
    private void showPopupWindow() {
        //设置背景颜色变暗
        setBackgroundAlpha(this, 0.5f);
        //载入弹窗视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.fmpop_chooseitem_layout, null);
        getWindowManager().getDefaultDisplay().getHeight();
        mPopWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setContentView(popupWindow_view);
        LinearLayout outsidell = popupWindow_view.findViewById(R.id.outsidedata);
        GridView gridView = popupWindow_view.findViewById(R.id.dataindexgrid);
        // A new adapter is built on each show, so it wraps whatever pagelist the last list
        // response put in place.
        zhuanJiXuanjieAdapter = new ZhuanJiXuanjieAdapter(DownloadBatchActivity.this, pagelist);
        gridView.setAdapter(zhuanJiXuanjieAdapter);
        zhuanJiXuanjieAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                // Takes the page number and label from the picked section; a section with start 21
                // and end 40 shows "选节(21~40)".
                page = pagelist.get(position).getPage();
                xuanjienum.setText("选节(" + pagelist.get(position).getStart() + "~" + pagelist.get(position).getEnd() + ")");
                mPopWindow.dismiss();
                // Leaves exactly one section marked. The counter rises by one for the pick and
                // falls by one for each other section, so with 5 sections it changes by -3.
                for (int i = 0; i < pagelist.size(); i++) {
                    if (i == position) {
                        pagelist.get(i).setStatus(true);
                        mChooseCount += 1;
                    } else {
                        pagelist.get(i).setStatus(false);
                        mChooseCount -= 1;
                    }
                }
                zhuanJiXuanjieAdapter.notifyDataSetChanged();
                // The request is asynchronous, so the scans below run on the list held before the
                // new page arrives.
                albumfilelist2();
                // Any ticked item with no matching cached row enables the download button.
                int data = -1;
                for (int i = 0; i < mDownLodDataList.size(); i++) {
                    FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(i).getAudioid()));
                    if (entity == null || entity.getFileId() != Long.parseLong(mDownLodDataList.get(i).getAudioid())) {
                        if (mDownLodDataList.get(i).isStatus()) {
                            data = 0;
                        }
                    }
                }
                if (data == 0) {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                    dowloddatanow.setEnabled(true);
                } else {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.gray_aa));
                    dowloddatanow.setEnabled(false);
                }
                mPopWindow.dismiss();
                int data2 = -1;
                for (int j = 0; j < mDownLodDataList.size(); j++) {
                    FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(j).getAudioid()));
                    if (entity == null || entity.getFileId() != Long.parseLong(mDownLodDataList.get(j).getAudioid())) {
                        if (mDownLodDataList.get(j).isStatus()) {
                            data2 = 0;
                        }
                    }
                }
                if (data2 == 0) {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                    dowloddatanow.setEnabled(true);
                } else {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.gray_aa));
                    dowloddatanow.setEnabled(false);
                }
                // The last uncached item decides the result: ticked gives 0 and sets the
                // select-all icon, unticked gives 1. For uncached items [ticked, unticked] the
                // result is 1.
                int data3 = -1;
                for (int i = 0; i < mDownLodDataList.size(); i++) {
                    FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(i).getAudioid()));
                    if (entity == null || entity.getFileId() != Long.parseLong(mDownLodDataList.get(i).getAudioid())) {
                        if (!mDownLodDataList.get(i).isStatus()) {
                            data3 = 1;
                        } else {
                            data3 = 0;
                        }
                    }
                }
                if (data3 == 0) {
                    chooseallimage.setImageResource(R.drawable.fmyixuanzhong);
                    ChooseAllStatus = "1";
                } else {
                    chooseallimage.setImageResource(R.drawable.fmweixuanzhong);
                    ChooseAllStatus = "0";
                }
            }
        });

        // A tap on the popup's outer area closes it.
        outsidell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setOutsideTouchable(true);
        // Anchors the popup below chooselayout, shifted 80 pixels right, with no vertical offset
        // or gravity.
        mPopWindow.showAsDropDown(chooselayout, 80, 0, 0);
        // Runs on every dismissal path (grid pick, outer area, outside touch), so the window's
        // full opacity is always restored.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失时背景颜色恢复
                setBackgroundAlpha(DownloadBatchActivity.this, 1f);
            }

        });
    }

    /**
     * Changes apply only through setAttributes at the end. The value is compared exactly, so only
     * 1f clears FLAG_DIM_BEHIND, and any other value, such as 0.5f, adds it.
     */
    public static void setBackgroundAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back on key-down: it posts UPDATAMULU and finishes, skipping super so default
        // back handling does not run. It returns false, so the event is not reported as consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post("UPDATAMULU");
            this.finish();
            return false;
        }
        return super.dispatchKeyEvent(event);

    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.chooseall, R.id.chooseitenm, R.id.dowloddatanow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // Posts the same notice as the back key, so listeners hear UPDATAMULU whichever
                // way the user leaves.
                EventBus.getDefault().post("UPDATAMULU");
                this.finish();
                break;
            case R.id.title_toolButton:
                startActivity(new Intent(this, DownloadingActivity.class));
                break;
            case R.id.chooseall:
                // Becomes 0 if any item is ticked after the toggle; that decides whether the
                // download button is enabled.
                int tt = -1;
                // When off, ticks every purchased item with a key that has no cached row under the
                // same id and raises the counter for each. When on, clears every tick.
                if (ChooseAllStatus.equals("0")) {
                    chooseallimage.setImageResource(R.drawable.fmyixuanzhong);
                    ChooseAllStatus = "1";
                    for (int i = 0; i < mDownLodDataList.size(); i++) {
                        FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(mDownLodDataList.get(i).getAudioid()));
                        if (entity == null) {
                            if (mDownLodDataList.get(i).getIsbuy().equals("1") && !mDownLodDataList.get(i).getFileinfo().get(0).getAudiokey().isEmpty()) {
                                mDownLodDataList.get(i).setStatus(true);
                                mChooseCount += 1;
                            }
                        } else {
                            if (entity.getFileId() != Long.parseLong(mDownLodDataList.get(i).getAudioid())) {
                                if (mDownLodDataList.get(i).getIsbuy().equals("1") && !mDownLodDataList.get(i).getFileinfo().get(0).getAudiokey().isEmpty()) {
                                    mDownLodDataList.get(i).setStatus(true);
                                    mChooseCount += 1;

                                }

                            }
                        }
                    }
                    // Passes the same list back to the adapter and then redraws all rows.
                    fmDownlodAdapter.setNewData(mDownLodDataList);
                    fmDownlodAdapter.notifyDataSetChanged();
                } else {
                    ChooseAllStatus = "0";
                    chooseallimage.setImageResource(R.drawable.fmweixuanzhong);
                    for (int i = 0; i < mDownLodDataList.size(); i++) {
                        if (mDownLodDataList.get(i).isStatus()) {
                            mDownLodDataList.get(i).setStatus(false);
                        }
                    }
                    fmDownlodAdapter.setNewData(mDownLodDataList);
                    fmDownlodAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < mDownLodDataList.size(); i++) {
                    if (mDownLodDataList.get(i).isStatus()) {
                        tt = 0;
                    }
                }
                if (tt == 0) {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                    dowloddatanow.setEnabled(true);
                } else {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.gray_aa));
                    dowloddatanow.setEnabled(false);
                }
                break;
            case R.id.chooseitenm:
                showPopupWindow();
                break;
            // Refreshes each ticked row and proceeds only if at least one is ticked; otherwise a
            // toast asks for a selection.
            case R.id.dowloddatanow:
                int tag = -1;
                for (int i = 0; i < mDownLodDataList.size(); i++) {
                    if (mDownLodDataList.get(i).isStatus()) {
                        fmDownlodAdapter.notifyItemChanged(i);
                        tag = 0;
                    } else {
                        LogUtil.e("dslakjdksjadlksjalkdsjakds4", ">>>>>>>1");
                    }
                }
                if (tag == 0) {
                    dowloddatanow.setBackgroundColor(getResources().getColor(R.color.lanseziti));
                    dowloddatanow.setEnabled(true);
                    for (int i = 0; i < mDownLodDataList.size(); i++) {
                        if (mDownLodDataList.get(i).getIsbuy().equals("1") && mDownLodDataList.get(i).isStatus()) {
                            // With resourcetype 1, the tick is cleared and a URL request is sent
                            // per item; the replies may arrive in any order. Otherwise the entity
                            // is built from the list's own first file entry, with 1 in the
                            // constructor slot where the server path passes 2.
                            if (resourcetype == 1) {
                                mDownLodDataList.get(i).setStatus(false);
                                downloading(mDownLodDataList.get(i).getFileinfo().get(0).getAudiokey());
                            } else {
                                FileDownloadEntity downloadEntity = new FileDownloadEntity(Long.parseLong(mDownLodDataList.get(i).getAudioid()), albumid, imageUrl, ImageLoader.getResourceUrl(mDownLodDataList.get(i).getFileinfo().get(0).getUrl()), 1, mDownLodDataList.get(i).getFileinfo().get(0).getAudiokey(), name, Long.valueOf(mDownLodDataList.get(i).getFileinfo().get(0).getFilesize()), mDownLodDataList.get(i).getAudiotitle());
                                AriaDownloadUtils.getUtils().startDownload(downloadEntity);
                                downloadEntity.downloadState = 3;
                                DataBaseUtil.cacheDownloadData(downloadEntity);
                                // Redraws the whole list after each started item so rows can show
                                // their new cached state.
                                fmDownlodAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                } else {
                    Toast.makeText(DownloadBatchActivity.this, "请选择需要下载的音频", Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch, so the button is always disabled after a press until a
                // new tick enables it again.
                dowloddatanow.setBackgroundColor(getResources().getColor(R.color.gray_aa));
                dowloddatanow.setEnabled(false);
                break;
        }
    }


    /**
     * Reports a track's audiokey with the same encrypted envelope as the other requests; both the
     * reply and any failure are ignored.
     */
    private void downloadfinish(String audiokey) {
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>" + audiokey);
        String sourceStr = "";
        Map<String, String> map = new HashMap<>();
        try {
            sourceStr = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"audiokey\":" + "\"" + audiokey + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
            sourceStr = null;
        }
        final String encrypted = AesEncryptionUtil.encrypt(sourceStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().downloadfinish(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }


    /**
     * The cache write happens in the caller before this runs; this method redraws the list and
     * then calls downloadfinish with the key.
     */
    private void savedatatodb(String loccurl) {
        fmDownlodAdapter.notifyDataSetChanged();
        downloadfinish(loccurl);
    }
}
