/*
 * Shows a word-learning poster built from a WordTodayLearnBean.DataBean passed in the launching
 * Intent, then captures the poster layout as a bitmap to share to WeChat or to save to the
 * gallery. onCreate binds the views and fills them through setDataView. Each share or save click
 * redraws the poster layout into the bmp field through createBitmapFromView. Saving branches on
 * API level: from API 29 (Q), saveBitmap hands the work to saveSignImage, which reports its result
 * through the mSignImageSaved field; below that, saveBitmap writes a file path itself.
 */
package com.cn.rendavan.activitys.newword;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.WordBean.WordTodayLearnBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 单词海报分享
 */
public class WordHaibaoActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.iv_bg_img)
    ImageView iv_bg_img;
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvExample)
    TextView tvExample;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvWordNum)
    TextView tvWordNum;
    @BindView(R.id.tvReviewNum)
    TextView tvReviewNum;
    @BindView(R.id.tvStudyTime)
    TextView tvStudyTime;
    @BindView(R.id.tvStudyLongTime)
    TextView tvStudyLongTime;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tv_class_data)
    TextView tvClassData;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * The RelativeLayout whose rendering becomes the shared or saved poster image; every share and
     * save click captures it again.
     */
    @BindView(R.id.rl_view)
    RelativeLayout mFenXianglayout;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.layer_friend)
    LinearLayout layerFriend;
    @BindView(R.id.layer_wx)
    LinearLayout layerWx;
    @BindView(R.id.layer_save)
    LinearLayout layerSave;
    @BindView(R.id.layer_copy)
    LinearLayout layerCopy;
    @BindView(R.id.llShape)
    LinearLayout llShape;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    //海报
    private WordTodayLearnBean.DataBean mHaibaoBean;
    /**
     * Replaced on each share or save click with a fresh copy of the poster; null after a click
     * means the capture produced no bitmap.
     */
    private Bitmap bmp; //分享的图片
    /**
     * Reset to false at the start of saveSignImage and read by saveBitmap straight after the call,
     * so it never reports an earlier save.
     */
    private boolean mSignImageSaved; // result of the last saveSignImage call

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView ID in it
        // and fails on a missing one.
        setContentView(R.layout.activity_word_haibao);
        // 顶部状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        // Expects a serializable DataBean under the key DATA_BEAN_HAIBAO; if the extra is absent,
        // setDataView is skipped and the views keep their layout defaults.
        mHaibaoBean = (WordTodayLearnBean.DataBean) getIntent().getSerializableExtra("DATA_BEAN_HAIBAO");
        if (mHaibaoBean != null) {
            setDataView();
        }
    }
    /**
     * Requires mHaibaoBean to be non-null; the four stat fields are read with length() below, so
     * each of them must be non-null as well.
     */
    private void setDataView() {
        // The background is loaded only for a non-null, non-empty URL; otherwise the layout's own
        // image stays.
        if (mHaibaoBean.bg_images != null && !"".equals(mHaibaoBean.bg_images)) {
            GlideUtil.showRectCrop(mHaibaoBean.bg_images, iv_bg_img);
        }
        GlideUtil.showHead(mHaibaoBean.member_portrait, ivUser, R.drawable.newloginniu);
        tvUserName.setText(mHaibaoBean.member_name);
        tvWord.setText(mHaibaoBean.word_name);
        // Only the first analysis entry is shown; with a null or empty list tvExplain keeps its
        // layout text.
        if(mHaibaoBean.word_analysis!=null && mHaibaoBean.word_analysis.size()>0){
            tvExplain.setText(mHaibaoBean.word_analysis.get(0));
        }
        if(mHaibaoBean.word_example!=null && mHaibaoBean.word_example.size()>0){
            tvExample.setText(mHaibaoBean.word_example.get(0));
        }
        // With two or more examples this replaces the single-line text set just above with the
        // first two joined by a newline; entries past the second are never shown.
        if(mHaibaoBean.word_example!=null && mHaibaoBean.word_example.size()>1){
            tvExample.setText(mHaibaoBean.word_example.get(0)+"\n"+mHaibaoBean.word_example.get(1));
        }
        // Each stat becomes its value plus a unit suffix, and the spans below cover only the value
        // part. For example, today_study_new_count "12" gives "12词"; the span end is "12".length()
        // = 2, so "12" is drawn at 16dp in bold and 词 keeps the TextView's own style.
        SpannableString spannableStudy = new SpannableString(mHaibaoBean.today_study_new_count+"词");
        SpannableString spannableReview = new SpannableString(mHaibaoBean.today_review_count+"词");
        SpannableString spannableTime = new SpannableString(mHaibaoBean.today_study_time+"分钟");
        SpannableString spannableLeSee = new SpannableString(mHaibaoBean.hold_study_day+"天");
        spannableStudy.setSpan(new AbsoluteSizeSpan(16, true), 0, mHaibaoBean.today_study_new_count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
        spannableStudy.setSpan(new StyleSpan(Typeface.BOLD), 0, mHaibaoBean.today_study_new_count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置粗体
        spannableReview.setSpan(new AbsoluteSizeSpan(16, true), 0, mHaibaoBean.today_review_count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
        spannableReview.setSpan(new StyleSpan(Typeface.BOLD), 0, mHaibaoBean.today_review_count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置粗体
        spannableTime.setSpan(new AbsoluteSizeSpan(16, true), 0, mHaibaoBean.today_study_time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
        spannableTime.setSpan(new StyleSpan(Typeface.BOLD), 0, mHaibaoBean.today_study_time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置粗体

        spannableLeSee.setSpan(new AbsoluteSizeSpan(16, true), 0, mHaibaoBean.hold_study_day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
        spannableLeSee.setSpan(new StyleSpan(Typeface.BOLD), 0, mHaibaoBean.hold_study_day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置粗体
        tvWordNum.setText(spannableStudy);
        tvReviewNum.setText(spannableReview);
        tvStudyTime.setText(spannableTime);
        tvStudyLongTime.setText(spannableLeSee);
    }

    private void setBitmapView(){
        mFenXianglayout.setDrawingCacheEnabled(true);
        mFenXianglayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mFenXianglayout.layout(0, 0, mFenXianglayout.getMeasuredWidth(), mFenXianglayout.getMeasuredHeight());
        mFenXianglayout.buildDrawingCache();
        bmp = Bitmap.createBitmap(mFenXianglayout.getDrawingCache());
        mFenXianglayout.setDrawingCacheEnabled(false);
        mFenXianglayout.setGravity(Gravity.CENTER);
    }

    /**
     * Copies the view's drawing cache into a new bitmap and returns it, or returns null when the
     * view yields no cache or a recycled one. The copy is made before destroyDrawingCache, because
     * that call releases the cached bitmap and the caller would otherwise hold a recycled image.
     */
    public static Bitmap createBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bmp = v.getDrawingCache();
        Bitmap mCache = null;
        if (bmp != null && !bmp.isRecycled()) {
            mCache = Bitmap.createBitmap(bmp);
        }
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
        return mCache;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every share or save branch captures mFenXianglayout again, so the image matches the screen
     * at the moment of the click; a null capture shows a toast instead of sharing or saving.
     */
    @OnClick({R.id.title_backIcon, R.id.layer_friend, R.id.layer_wx, R.id.layer_save, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and cancel share one exit path.
            case R.id.title_backIcon:
            case R.id.tvCancel:
                onFinishActivity();
                break;
            case R.id.layer_friend:
                bmp = createBitmapFromView(mFenXianglayout);
                if (bmp != null) {
                    // WEIXIN_CIRCLE here and WEIXIN in the next case are the only difference
                    // between the two share buttons.
                    ShareUtils.shareImage(WordHaibaoActivity.this, bmp, SHARE_MEDIA.WEIXIN_CIRCLE);
                }else{
                    ToastUtil.showCenterShort(WordHaibaoActivity.this, "未发现分享海报！");
                }
                break;
            case R.id.layer_wx:
                bmp = createBitmapFromView(mFenXianglayout);
                if (bmp != null) {
                    ShareUtils.shareImage(WordHaibaoActivity.this, bmp, SHARE_MEDIA.WEIXIN);
                }else{
                    ToastUtil.showCenterShort(WordHaibaoActivity.this, "未发现分享海报！");
                }
                break;
            case R.id.layer_save:
                bmp = createBitmapFromView(mFenXianglayout);
                if (bmp != null) {
                    // Always saved under the fixed name wordposter, so below API 29 a new save
                    // replaces the previous poster file.
                    boolean flag = saveBitmap(bmp,"wordposter");
                    if (flag) {
                        ToastUtil.showCenterShort(WordHaibaoActivity.this, "保存成功！");
                    } else {
                        ToastUtil.showCenterShort(WordHaibaoActivity.this, "保存失败！");
                    }
                }else{
                    ToastUtil.showCenterShort(WordHaibaoActivity.this, "未发现保存海报！");
                }
                break;
        }
    }
    /**
     * Saves bitmap to the gallery as JPEG at quality 90. From API 29 it goes through MediaStore
     * into DCIM/. Below that it writes a file under external storage, registers it with the media
     * store and requests a media scan. It returns false when the write fails.
     */
    public boolean saveBitmap(Bitmap bitmap,String bitName) {
        // The brand only picks the target folder: the exact lowercase string xiaomi, or any casing
        // of Huawei, goes to DCIM/Camera, and anything else goes to DCIM. For bitName wordposter
        // on any other brand the path is <external storage>/DCIM/wordposter, with no extension
        // added.
        String brand = Build.BRAND;
        String savePath ="";
        if (brand.equals("xiaomi")) { // 小米手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else if (brand.equalsIgnoreCase("Huawei")) { // 华为手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else { // 其他手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+bitName;
        }
        /**
         * 判断安卓版本大于等于29版的
         */
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q){
            saveSignImage(bitName,bitmap);
            return mSignImageSaved;
        }else{// 29 以下版本
            Log.v("saveBitmap brand", "" + brand);
            File file = new File(savePath);
            // Deleting first makes each save replace an earlier file of the same name.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // A false result from compress returns false without registering or scanning the
                // file.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();
                    if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    }else{
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                    }
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                LogUtil.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                LogUtil.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            }catch (Exception e) {
                LogUtil.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } finally {
                // On success fos was already closed, and closing a FileOutputStream a second time
                // does nothing; this close also covers paths where an exception left the stream
                // open.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Reached only after a successful write, because every failure branch returns first;
            // the scan request uses the same savePath the file was written to.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath));
            sendBroadcast(intent);
            return true;
        }
    }

    /**
     * Inserts a MediaStore row first, then streams the JPEG into the Uri it returns. A null Uri or
     * a null stream writes nothing, and any exception ends the save. The outcome is kept in
     * mSignImageSaved.
     */
    public void saveSignImage(String fileName, Bitmap bitmap) {
        // Cleared first, so a failed or thrown attempt leaves false rather than the result of an
        // earlier save.
        mSignImageSaved = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH places the image directly under DCIM; DISPLAY_NAME carries the
                // name as given, with no extension appended here.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri != null) {
                OutputStream os = getContentResolver().openOutputStream(insertUri);
                if (null != os) {
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    os.flush();
                    os.close();
                    // The flag takes compress's result only after flush and close succeed; an
                    // exception in either one skips this line and leaves false.
                    mSignImageSaved = written;
                }
            }
        } catch (Exception e) {

        }
    }
    /**
     * 将图片保存到本地
     */
    public void savePicture(Bitmap bit, String bitName) {
        File file = new File("/sdcard/DCIM/Camera/" + bitName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (bit.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                WordHaibaoActivity.this.sendBroadcast(intent);
                ToastUtil.showCenterShort(WordHaibaoActivity.this, "保存成功！");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtil.showCenterShort(WordHaibaoActivity.this, "保存失败！");
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }

    }

}
