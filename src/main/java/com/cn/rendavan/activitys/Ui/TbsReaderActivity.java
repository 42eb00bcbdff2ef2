/*
 * Shows a document inside a TbsReaderView that fills the tbsView container. onCreate binds the
 * views and then runs initUI. initUI reads the "url", "fileType" and "fileName" extras, shows the
 * name as the title and makes sure a temp directory exists on external storage. It opens the file
 * only when preOpen accepts the extension that getExtensionName derives from fileType. onDestroy
 * stops the reader view, and the back icon finishes the activity.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.views.MarqueTextView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TbsReaderActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    MarqueTextView titleTitleText;
    @BindView(R.id.tbsView)
    RelativeLayout tbsView;
    /**
     * These stay empty strings when the matching extra is absent, because initUI assigns each one
     * only after hasExtra succeeds.
     */
    private String url = "";
    private String fileType = "";
    private String fileName = "";
    /**
     * Created in initUI during onCreate; onDestroy calls onStop on it, so initUI must have run
     * before the activity is destroyed.
     */
    TbsReaderView mTbsReaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_reader);
        // Binding must come before initUI, which writes to titleTitleText and adds the reader into
        // tbsView.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("fileType")) {
            fileType = getIntent().getStringExtra("fileType");
        }
        if (getIntent().hasExtra("fileName")) {
            fileName = getIntent().getStringExtra("fileName");
        }
        titleTitleText.setText(fileName);
        // The reader callback ignores every action it receives.
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        // The reader is added with MATCH_PARENT in both directions, so it fills the tbsView
        // container.
        tbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // This directory is passed to the reader as "tempPath" further down.
        String TbsReaderTemp = Environment.getExternalStorageDirectory().getPath() + "/TbsReaderTemp";
        File bsReaderTemp = new File(TbsReaderTemp);
        if (!bsReaderTemp.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            // mkdir creates only the last path segment. A failure is only logged, and opening the
            // file still goes ahead.
            boolean mkdir = bsReaderTemp.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        Log.d("print", "filePath>>>" + url);
        Log.d("print", "fileType>>>" + getExtensionName(fileType));
        // The extra named "url" is passed as the reader's "filePath", so callers must send a path
        // the reader can open.
        bundle.putString("filePath", url); //文件路径 #String
        bundle.putString("tempPath", TbsReaderTemp); //临时文件路径，
        // When preOpen returns false, openFile is skipped and the container shows the empty
        // reader.
        boolean result = mTbsReaderView.preOpen(getExtensionName(fileType), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot, so "report.pdf" gives "pdf". A value with no dot passes
     * through unchanged, so "pdf" stays "pdf". A trailing dot is not split, so "a." stays "a.".
     * Null and "" are returned as they are.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * Unlike getExtensionName, this returns "" for an empty path or one with no dot. "a." gives ""
     * and "x.doc" gives "doc".
     */
    private String getFileType(String path) {
        String str = "";
        if (TextUtils.isEmpty(path))
            return str;
        int i = path.lastIndexOf('.');
        if (i <= -1)
            return str;
        return path.substring(i + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTbsReaderView.onStop();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // Ends the activity, which leads to onDestroy and the reader's onStop.
        finish();
    }
}
