/*
 * Shows a study-results screen for the word-memorizing feature. On creation it parses the word
 * list passed in the "datastr" extra, loads the user's avatar into both header images, and
 * requests the study summary from the server. When the summary arrives, the same figures go into
 * two parallel sets of views, and the word list becomes a comma-joined string with random font
 * sizes. The share button is wired only after a successful response; it snapshots the share layout
 * to a JPEG and opens a share dialog. Leaving returns the wrong-word name and count to the caller,
 * with a result code that depends on how the user left.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.beidancibean.ResultBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ShapeDanCiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BeiDanCiJiangZHuangActivity extends BaseActivity {

    @ViewInject(R.id.titlelogo)
    private ImageView mLOgo;
    @ViewInject(R.id.gongxiname)
    private TextView mgongxiname;
    //学习次数
    @ViewInject(R.id.cishu)
    private TextView cishu;
    //学习词组
    @ViewInject(R.id.count)
    private TextView count;
    //百分比
    @ViewInject(R.id.baifenbi)
    private TextView baifenbi;
    @ViewInject(R.id.fenxiang)
    private TextView mFenXiang;
    @ViewInject(R.id.myerro)
    private TextView mmyerro;


    @ViewInject(R.id.titlelogo2)
    private ImageView mLOgo2;
    @ViewInject(R.id.gongxiname2)
    private TextView mName;
    //学习次数
    @ViewInject(R.id.cishu2)
    private TextView cishu2;
    //学习词组
    @ViewInject(R.id.count2)
    private TextView count2;
    //百分比
    @ViewInject(R.id.baifenbi2)
    private TextView baifenbi2;

    @ViewInject(R.id.myword)
    private TextView mMyWord;
    @ViewInject(R.id.myword2)
    private TextView myword2;
    @ViewInject(R.id.fenxiangid)
    private LinearLayout mFenXianglayout;


    /**
     * "0" makes the share button capture the layout; any other value sends the user to
     * BeiDanCiActivity instead.
     */
    private String onclicktype = "0";
    /**
     * Server summary. It stays null until the request succeeds, so the error-list click and the
     * back key check it before reading.
     */
    private ResultBean mDataBean;
    /**
     * Word list parsed once from the launching intent and read later, in the success callback, to
     * build the word-cloud text.
     */
    private DanCiBean mDataBean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiuangzhuang_layout);
        ViewUtils.inject(this);


        mFenXianglayout.setDrawingCacheEnabled(true);
        mFenXianglayout.buildDrawingCache(); //启用DrawingCache并创建位图
        mDataBean2 = new Gson().fromJson(getIntent().getStringExtra("datastr"), DanCiBean.class);
        GlideUtil.showHead(User.getPortrait(BeiDanCiJiangZHuangActivity.this), mLOgo, R.drawable.touxiang);
        GlideUtil.showHead(User.getPortrait(BeiDanCiJiangZHuangActivity.this), mLOgo2, R.drawable.touxiang);
        dowlodingdata("1");
        // Both branches return the same name and wrong-word count under result code 20000. Only
        // the "status" extra differs, and it copies whether lastgetwordstatus is "1".
        mmyerro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean == null) {
                    return;
                }
                if (mDataBean.getData().getLastgetwordstatus().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("name", mDataBean.getData().getName());
                    intent.putExtra("count", mDataBean.getData().getErrwordnum());
                    intent.putExtra("status", "1");
                    setResult(20000, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", mDataBean.getData().getName());
                    intent.putExtra("count", mDataBean.getData().getErrwordnum());
                    intent.putExtra("status", "0");
                    setResult(20000, intent);
                    finish();
                }

            }
        });

    }

    private void dowlodingdata(String mpage) {
        Map<String, String> params = new HashMap<>();
        String strMcaesdata = null;

        try {
            // The request body is a JSON object of sign code, app key and token, built by
            // concatenation, then AES-encrypted and sent as the single form field
            // encode_mcaesdata.
            String mStringMcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(BeiDanCiJiangZHuangActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(BeiDanCiJiangZHuangActivity.this) + "\"}";
            strMcaesdata = mStringMcaesdata;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode_mcaesdata = AesEncryptionUtil.encrypt(strMcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetDanCiResult(params), new IResponseListener<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                // Storing the bean here is what lets the error-list click and the back key attach
                // name and count.
                mDataBean = data;

                cishu.setText(mDataBean.getData().getStudynum() + "次");
                count.setText(mDataBean.getData().getStudywordnum() + "个");
                baifenbi.setText(mDataBean.getData().getPercent());
                mgongxiname.setText(mDataBean.getData().getUsername());

                cishu2.setText(mDataBean.getData().getStudynum() + "次");
                count.setText(mDataBean.getData().getStudywordnum() + "个");
                baifenbi2.setText(mDataBean.getData().getPercent());
                mName.setText(mDataBean.getData().getUsername());
                count2.setText(mDataBean.getData().getStudywordnum() + "个");

                ///词组
                String mMyWordStr = "";
                // Each word is prefixed by a comma, so the joined string starts with one. For
                // example, words "go" and "run" give ",go,run", which is 7 characters.
                for (int i = 0; i < mDataBean2.getData().getWordsublist().size(); i++) {
                    mMyWordStr = mMyWordStr + "," + mDataBean2.getData().getWordsublist().get(i).getName().toString().trim();
                }
                // 词组过短时重复拼接，使其铺满词云区域
                if (mMyWordStr.length() > 0 && mMyWordStr.length() < 300) {
                    // Integer division picks the number of copies. For ",go,run", m = 300/7 = 42,
                    // and each copy is preceded by another comma, giving 42 × 8 = 336 characters.
                    // trim removes only whitespace, so the leading commas stay. A string of 300 or
                    // more characters is used unchanged.
                    int m = 300 / mMyWordStr.length();
                    String repeated = "";
                    for (int i = 0; i < m; i++) {
                        repeated = repeated + "," + mMyWordStr;
                    }
                    mMyWordStr = repeated.trim();
                }


                // Spaces are removed after joining, so an entry made of several words runs
                // together in the cloud.
                final String tvString = mMyWordStr.replace(" ", "");//删除空格
                // Sizes are applied only when the response code is "10000". Otherwise both word
                // views keep whatever text they already had.
                if (mDataBean.getCode().equals("10000")) {
                    String oneSentence = tvString;
                    SpannableString span = new SpannableString(oneSentence);//设置setText中的内容
                    int size1 = 0;
                    Random rand = new Random();
                    //随机的10种字体大小
                    int[] strs = new int[]{48, 49, 53, 51, 77, 65, 62, 67, 63, 88};
                    int sizes = 0;
                    int lenght = tvString.length();
                    // A comma gets its own one-character span and becomes the new start. Every
                    // other character adds a span from the last comma through itself. A word of n
                    // letters therefore carries n overlapping spans with independent random sizes.
                    // Because sizes starts at 0, text before the first comma spans from index 0.
                    for (int i = 0; i < lenght; i++) {
                        size1 = i + 1;
                        if (tvString.substring(i, size1).equals(",")) {
                            span.setSpan(new AbsoluteSizeSpan(px2dip(BeiDanCiJiangZHuangActivity.this, strs[rand.nextInt(10)]), true), i, size1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体大小，参数分别为字体大小、起始位置和结束位置
                            sizes = i;
                        } else {
                            span.setSpan(new AbsoluteSizeSpan(px2dip(BeiDanCiJiangZHuangActivity.this, strs[rand.nextInt(10)]), true), sizes, size1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体大小，参数分别为字体大小、起始位置和结束位置
                        }

                    }
                    mMyWord.setText(span);
                    myword2.setText(span);
                }
                //分享
                mFenXiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onclicktype.equals("0")) {
                            mFenXianglayout.setDrawingCacheEnabled(true);

                            // The bitmap uses the layout's measured size, so the layout must
                            // already have been measured. ARGB_8888 costs 4 bytes per pixel.
                            Bitmap bitmap = Bitmap.createBitmap(mFenXianglayout.getMeasuredWidth(), mFenXianglayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            mFenXianglayout.draw(new Canvas(bitmap));
                            savePicture(bitmap, "test" + ".jpg");

                            // Releases the cache that was enabled just before the capture.
                            mFenXianglayout.destroyDrawingCache(); //显示完后关闭视图缓存
                        } else {
                            Intent intent = new Intent(BeiDanCiJiangZHuangActivity.this, BeiDanCiActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });


            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);

    }

    /**
     * px 转 dip
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        // For example, at density 3.0 a value of 48 px gives 48/3 + 0.5 = 16.5, cast to 16. The
        // +0.5 rounds to the nearest whole number before truncation.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     */
    public void savePicture(Bitmap bitmap, String strFileName) {

        // A null bitmap only shows a toast; no file is written and no dialog opens.
        if (bitmap == null) {
            Toast.makeText(BeiDanCiJiangZHuangActivity.this, "savePicture null !", Toast.LENGTH_SHORT).show();
            return;
        }


        // The folder and the file name are fixed, so each share overwrites the previous image.
        String strPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test";//文件路径
        File fileDir = new File(strPath);//创建一个文件夹的抽象对象
        if (!fileDir.exists()) {
            fileDir.mkdirs();//当前文件不存在就创建
        }
        File captureFile = new File(fileDir, strFileName);//根据文件夹和文件名创建文件对象
        try {
            if (!captureFile.exists())//如果该文件不存在就创建
            {
                captureFile.createNewFile();
            }

            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(captureFile));
            // Written as JPEG at quality 90. The stream is flushed and closed inside the try, and
            // an IOException is only printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);//保存压缩
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The dialog gets the in-memory bitmap and opens even if writing the file failed.
        ShapeDanCiDialog mShapeDialog = new ShapeDanCiDialog(BeiDanCiJiangZHuangActivity.this, bitmap);
        mShapeDialog.setStyle(R.style.ActionSheetDialogStyle); // 设置样式
        mShapeDialog.setCanceledOnTouchOutside(true);// 可以点空白的地方取消对话框
        mShapeDialog.showDialog(1);


    }


    @OnClick(R.id.backimg)
    public void onBack(View view) {
        // The back image starts a new BeiDanCiActivity rather than returning a result to the
        // caller.
        Intent backintent = new Intent(BeiDanCiJiangZHuangActivity.this, BeiDanCiActivity.class);
        startActivity(backintent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, sets the application-wide flag to "1". It returns name and count under
        // 40000 if the summary has loaded, or an empty intent otherwise. It still passes the event
        // on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            RendaVanApplication.beifdancigenghuandianciben = "1";
            Intent intent = new Intent();
            if (mDataBean != null) {
                intent.putExtra("name", mDataBean.getData().getName());
                intent.putExtra("count", mDataBean.getData().getErrwordnum());
            }

            setResult(40000, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
