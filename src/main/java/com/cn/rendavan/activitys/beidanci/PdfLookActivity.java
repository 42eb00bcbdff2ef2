/*
 * Shows a PDF fetched from the intent's url in a page-swiping viewer, with a page counter and a
 * horizontal strip of page numbers that move together. onCreate reads the intent and creates the
 * PDFViewPager, which reports download progress, success and failure back through the
 * DownloadFile.Listener methods here. Only onSuccess builds the page adapter and the strip
 * adapter, so the page listener registered earlier relies on both existing by the time a page
 * change arrives. The last page position is kept in local config under "PDFINdex" plus the name
 * and offered back on a later open. Rotation hides or shows the included title area.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.NewIndexAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.JumIndexDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.StatusBarUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.PDFViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * pdf在线浏览
 */
public class PdfLookActivity extends BaseActivity implements DownloadFile.Listener {
    @ViewInject(R.id.include_view)
    private View include_view;
    /**
     * Built in setDownloadButtonListener before the download finishes; it is only attached to the
     * screen by updateLayout once the file has arrived.
     */
    private PDFViewPager remotePDFViewPager;
    /**
     * Null until onSuccess runs; onDestroy closes it only if it was created.
     */
    private PDFPagerAdapter pdfPagerAdapter;
    String Url = "";
    String name;
    @ViewInject(R.id.titlelayout)
    private RelativeLayout mTitleLayout;
    @ViewInject(R.id.playout)
    private LinearLayout playout;
    @ViewInject(R.id.newpdflayout)
    private RelativeLayout showpdf;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.indexnum)
    private TextView mIndex;
    @ViewInject(R.id.hselect)
    private Gallery mPlayoput;
    private NewIndexAdapter mIndexAdapter;
    @ViewInject(R.id.plauout)
    private LinearLayout mLinplauout;
    LoadDialog mDialog;
    /**
     * Holds the page numbers "0" to N-1 as strings for the strip adapter, filled in onSuccess.
     */
    List<String> mDataList;
    /**
     * Saved pager position read in initActivity; an empty string means there is no saved place.
     */
    private String localindex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);// 跟随传感器旋转
        ViewUtils.inject(this);
        initActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the included title area and goes full screen, portrait shows it again
        // and restores a translucent status bar in light mode; both branches do nothing if
        // include_view was not injected.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果是横屏了，在这里设置横屏的UI
            LogUtil.e("如果是横屏了，在这里设置横屏的UI");
            if (include_view != null) {
                include_view.setVisibility(View.GONE);
                hideNav();
            }
        } else {//否则，在这里设置竖屏的UI
            LogUtil.e("否则，在这里设置竖屏的UI");
            if (include_view != null) {
                include_view.setVisibility(View.VISIBLE);
                StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
                com.jaeger.library.StatusBarUtil.setLightMode(this);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    public void hideNav() {
        // On API 21 and up both bars are hidden in sticky immersive mode, so a swipe shows them
        // only briefly; on API 16 to 20 only the status bar is hidden, and below 16 nothing
        // changes.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    private void initActivity() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        Url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        titleText.setText(getIntent().getStringExtra("name"));
        titleText.setSelected(true);
        mDataList = new ArrayList<>();
        // Must run after Url is read, because the pager starts loading from it.
        setDownloadButtonListener();
        // Read before the download completes so onSuccess can decide whether to offer a resume.
        localindex = (String) AppsLocalConfig.readConfig(this, "PDFINdex" + name, "PDFINdex" + name, "", 5);
    }

    @OnClick({R.id.back})
    public void onBack(View v) {
        onFinishActivity();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {

        // The download can finish after the user has left, so the views are only touched while the
        // activity is still alive.
        if (!isFinishing()) {
            if (!isDestroyed()) {
                mDialog.dismiss();
                // The adapter opens the file by the name taken from the url, not by
                // destinationPath.
                this.pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
                remotePDFViewPager.setAdapter(pdfPagerAdapter);
                // With no saved place the counter starts at page 1, e.g. "1/12" for a twelve-page
                // file.
                if (localindex.isEmpty() || localindex.equals("")) {
                    mIndex.setText("1/" + pdfPagerAdapter.getCount());
                } else {
                    // Integer.parseInt throws if the stored text is not a number; a stored value
                    // below 1 shows no prompt and leaves the counter unchanged.
                    if (Integer.parseInt(localindex) < 1 || localindex.isEmpty()) {
                    } else {
                        int index = Integer.parseInt(localindex);
                        String timucode = localindex;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null == PdfLookActivity.this || PdfLookActivity.this.isFinishing() || PdfLookActivity.this.isDestroyed()) {
                                    //do nothing
                                } else {
                                    // The dialog cannot be cancelled, so the reader has to choose
                                    // between resuming and starting over.
                                    JumIndexDialog mDialog = new JumIndexDialog(PdfLookActivity.this, R.style.DialogTheme, "进入上次阅读位置", "从头阅读", "进入");
                                    mDialog.setCancelable(false);
                                    mDialog.setAPPChoosePayWayListener(new JumIndexDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            //结果：进入上次阅读位置
                                            mIndex.setText(timucode + "/" + String.valueOf(pdfPagerAdapter.getCount()));
                                            // The stored value is a zero-based pager position, so
                                            // the same number selects the strip item, the adapter
                                            // highlight and the pager page; a saved "4" shows the
                                            // fifth page.
                                            mPlayoput.setSelection(Integer.parseInt(timucode));
                                            mIndexAdapter.setSelectItem(Integer.parseInt(timucode));
                                            remotePDFViewPager.setCurrentItem(Integer.parseInt(timucode));
                                            mDialog.dismiss();
                                            AppsLocalConfig.saveConfig(PdfLookActivity.this, name,
                                                    name, String.valueOf(index), 5, true);
                                        }

                                        @Override
                                        public void quexiao() {
                                            //结果：从头阅读
                                            mIndex.setText("1/" + String.valueOf(pdfPagerAdapter.getCount()));
                                            // Starting over returns all three views to position 0
                                            // and clears the saved place by storing an empty
                                            // string.
                                            mPlayoput.setSelection(0);
                                            mIndexAdapter.setSelectItem(0);
                                            remotePDFViewPager.setCurrentItem(0);
                                            mDialog.dismiss();
                                            AppsLocalConfig.saveConfig(PdfLookActivity.this, "PDFINdex" + name,
                                                    "PDFINdex" + name, "", 5, true);
                                        }
                                    });
                                    mDialog.show();
                                }
                            }
                        });

                    }
                }
                LogUtil.e("shuchuzhijxingjieguo", ">>>>>>>" + url + ">>>>>>>>>" + destinationPath);
                // Runs after the prompt is queued but before the strip adapter exists; the
                // prompt's buttons only touch mIndexAdapter once pressed.
                updateLayout();
                // One entry per page, e.g. "0" to "11" for twelve pages.
                for (int i = 0; i < pdfPagerAdapter.getCount(); i++) {
                    mDataList.add(String.valueOf(i));
                }
                mIndexAdapter = new NewIndexAdapter(PdfLookActivity.this, mDataList);
                mPlayoput.setAdapter(mIndexAdapter);
                // Tapping a number moves the strip highlight and jumps the pager to that page.
                mPlayoput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtil.e("onItemSelected", ">>>>>>>>>" + position);
                        mPlayoput.setSelection(position);
                        mIndexAdapter.setSelectItem(position);
                        remotePDFViewPager.setCurrentItem(position);
                    }
                });
            }


        }

    }

    protected void setDownloadButtonListener() {
        // Creating the pager starts loading Url and passes this activity as the listener for the
        // download callbacks.
        remotePDFViewPager = new PDFViewPager(this, Url, this);
        remotePDFViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based while the counter is one-based: position 4 of 12 pages
                // shows "5/12".
                mIndex.setText((position + 1) + "/" + String.valueOf(pdfPagerAdapter.getCount()));
                mPlayoput.setSelection(position);
                mIndexAdapter.setSelectItem(position);
                // Position 0 is not written here, so returning to the first page leaves any
                // earlier saved position in place.
                if (position > 0) {
                    AppsLocalConfig.saveConfig(PdfLookActivity.this, "PDFINdex" + name,
                            "PDFINdex" + name, String.valueOf(position), 5, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void updateLayout() {
        // Clears whatever the container held before adding the pager, so the pager becomes its
        // only child.
        showpdf.removeAllViewsInLayout();
        showpdf.addView(remotePDFViewPager, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.showCenterShort(this, "加载失败");
        mDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // The loading dialog stays up while bytes are still arriving and closes once progress
        // reaches total: 300 of 1000 shows it, 1000 of 1000 dismisses it.
        if (progress < total) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing releases the opened PDF; the adapter is absent if the download never succeeded.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }
}
