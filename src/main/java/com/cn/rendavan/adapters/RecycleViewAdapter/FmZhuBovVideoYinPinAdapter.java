/*
 * Binds one list row per item, where each item is audio or video. The item's resourcetype chooses
 * between a square cover with an audio badge and a cropped video thumbnail with a play tag. Name,
 * play time and upload time fill the text fields. For bought items, the first fileinfo entry's
 * audiokey is looked up in the local download table to pick a download icon or a disabled
 * "downloaded" icon; unbought items show a lock icon. A private helper sends an encrypted request
 * for an audio's download details and saves them as a DownloadSQLiteBean row, unless a row with
 * that audiokey already exists.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DownloadSQLiteBean;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreYinPinMessVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class FmZhuBovVideoYinPinAdapter extends BaseQuickAdapter<FmZhuBoMoreYinPinMessVo.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Holds the latest successful response from downloading; it is written and read only inside
     * that method's success callback.
     */
    DownloadingBean downloadingBean;

    /**
     * The context is kept for ToastUtil's tip, the User key and token lookups, and the toast in
     * downloading.
     */
    public FmZhuBovVideoYinPinAdapter(Context context){
        super(R.layout.item_video_yinpin_zhubo);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FmZhuBoMoreYinPinMessVo.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.zhuanjilogoi);
        ImageView downlodaudio = helper.getView(R.id.downlodaudio);
        ImageView ivfm = helper.getView(R.id.ivFm);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        // Only the exact string "1" selects the audio layout; any other value, null included,
        // takes the video branch. Both branches set all four views, so a recycled row never keeps
        // the other layout.
        if ("1".equals(item.getResourcetype())) {//音频
            iv.setVisibility(View.VISIBLE);
            ivfm.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
            GlideUtil.showHead(item.getImage(), iv, R.mipmap.app_logo);
        } else {//视频
            iv.setVisibility(View.GONE);
            ivfm.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo, R.mipmap.app_logo);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTime, item.getPlaytime());
        helper.setText(R.id.datatime, item.getUploadtime());

        // Re-enabling here matters because rows are recycled: a view disabled for a downloaded
        // item would otherwise stay disabled when bound to another item.
        downlodaudio.setEnabled(true);
        if ("1".equals(item.getIsbuy())) {    //0未购买 1已购买
            // Bought items must carry at least one fileinfo entry, since get(0) is called without
            // a size check.
            FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadDataByKey(item.getFileinfo().get(0).getAudiokey());// 判断本地数据库是否已经存在此音频
            // The item counts as downloaded only when a stored entry exists and its file name
            // equals the audiokey; otherwise the download icon is shown and the view stays
            // enabled.
            if (fileDownloadEntity == null || !item.getFileinfo().get(0).getAudiokey().equals(fileDownloadEntity.getFileName())) {
                downlodaudio.setImageResource(R.mipmap.fmxiazaiiconnew);
            } else {
                downlodaudio.setImageResource(R.mipmap.fmyixiazai);
                downlodaudio.setEnabled(false);
            }
        }else {
            // Unbought items show the lock icon and keep the enabled state set above.
            downlodaudio.setVisibility(View.VISIBLE);
            downlodaudio.setImageResource(R.drawable.fmweigoumaisuo);
        }
        // A new listener is set on every bind so a recycled view never keeps another row's
        // handler. A disabled (downloaded) button receives no clicks.
        downlodaudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showTip(context);
            }
        });
    }
    /**
     * 获取音频下载信息并保存到本地数据库
     */
    private void downloading(String audiokey, ImageView imageView) {
        Map<String, String> parameterList = new HashMap<>();
        String model = null;
        try {
            // Builds the request JSON by string concatenation, e.g.
            // {"signcode":"…","key":"…","token":"…","audiokey":"abc"}.
            model = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"" +
                    ",\"token\":\"" + User.getToken(context) + "\"" +
                    ",\"audiokey\":\"" + audiokey + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with a fixed key and IV and sent as the single
        // encode_mcaesdata form field.
        String enc = AesEncryptionUtil.encrypt(model, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        parameterList.put("encode_mcaesdata", enc);
        RetrofitClient.request(context, RetrofitClient.createApi().downloading(parameterList),
                new IResponseListener<DownloadingBean>() {
                    @Override
                    public void onSuccess(DownloadingBean object) {
                        downloadingBean = object;
                        /**本地音频文件路径*/
                        String filePath = "/sdcard/AiXiyu/FM/Download/audio" + System.currentTimeMillis() + ".ts";
                        DownloadSQLiteBean downloadSQLiteBean = new DownloadSQLiteBean();
                        downloadSQLiteBean.setFilePath(filePath);
                        downloadSQLiteBean.setAlbumid(downloadingBean.getData().getAlbumid());
                        downloadSQLiteBean.setName(downloadingBean.getData().getName());
                        downloadSQLiteBean.setImage(downloadingBean.getData().getImage());
                        downloadSQLiteBean.setPlaynum(downloadingBean.getData().getPlaynum());
                        downloadSQLiteBean.setSubscribenum(downloadingBean.getData().getSubscribenum());
                        downloadSQLiteBean.setAudioid(downloadingBean.getData().getAudioid());
                        downloadSQLiteBean.setAudiokey(downloadingBean.getData().getAudiokey());
                        downloadSQLiteBean.setFileurl(downloadingBean.getData().getFileurl());
                        downloadSQLiteBean.setFilesize(downloadingBean.getData().getFilesize());
                        downloadSQLiteBean.setAudiotitle(downloadingBean.getData().getAudiotitle());
                        downloadSQLiteBean.setType(downloadingBean.getData().getType());
                        downloadSQLiteBean.setSort(downloadingBean.getData().getSort());
                        downloadSQLiteBean.setIsrefund(downloadingBean.getData().getIsrefund());
                        List<DownloadSQLiteBean.AlbumcategorylistBean> albumcategorylist1 = new ArrayList<>();
                        for (DownloadingBean.DataBean.AlbumcategorylistBean albumcategorylistBean : downloadingBean.getData().getAlbumcategorylist()) {
                            DownloadSQLiteBean.AlbumcategorylistBean albumcategorylist = new DownloadSQLiteBean.AlbumcategorylistBean();
                            albumcategorylist.setId(albumcategorylistBean.getId());
                            albumcategorylist.setName(albumcategorylistBean.getName());
                            albumcategorylist1.add(albumcategorylist);
                        }
                        // Loads every saved row and returns before save if one already has this
                        // audiokey, so each audiokey is stored at most once.
                        List<DownloadSQLiteBean> downloadSQLiteBeans = DataSupport.findAll(DownloadSQLiteBean.class);
                        for (DownloadSQLiteBean downloadSQLiteBean1 : downloadSQLiteBeans) {
                            if (audiokey.equals(downloadSQLiteBean1.getAudiokey())) {
                                return;
                            }
                        }

                        downloadSQLiteBean.save();
                        // This check runs after save, so a "10000" code with an empty fileurl
                        // still leaves a saved row and only adds the error toast.
                        if (downloadingBean.getCode().equals("10000") && downloadingBean.getData().getFileurl().isEmpty()) {
                            Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Failures are ignored: nothing is saved and nothing is shown.
                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                });
    }
}
