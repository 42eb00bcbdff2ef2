/*
 * Binds an anchor's latest audio and video entries to R.layout.item_video_yinpin_zhubo. It chooses
 * the thumbnail view by resource type, shows the name, duration and upload time, and sets the
 * download icon. For purchased items, the first file's audio key is looked up in the local
 * download table, and a match shows the downloaded icon and disables it. Unpurchased items show a
 * lock image. The private downloading method builds a JSON request and encrypts it with
 * AesEncryptionUtil. It sends the request through RetrofitClient and, on success, saves the
 * response as a LitePal DownloadSQLiteBean unless a row with the same audio key already exists.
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
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class FmZhuBoVideoYinPinAdapter extends BaseQuickAdapter<ZhuBoInfoVo.DataBean.newaudioBean, BaseViewHolder> {
    Context context;

    /**
     * Holds the latest successful download response. onSuccess overwrites it on every call.
     */
    DownloadingBean downloadingBean;
    public FmZhuBoVideoYinPinAdapter(Context context) {
        super(R.layout.item_video_yinpin_zhubo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuBoInfoVo.DataBean.newaudioBean item) {

        ImageView zhuanjilogoi = helper.getView(R.id.zhuanjilogoi);
        ImageView downlodaudio = helper.getView(R.id.downlodaudio);
        ImageView ivFm = helper.getView(R.id.ivFm);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        // Only resourcetype "1" shows the square logo and the FM mark. Any other value shows the
        // video thumbnail and the play tag. Both paths fall back to app_logo.
        if ("1".equals(item.getResourcetype())) {
            zhuanjilogoi.setVisibility(View.VISIBLE);
            ivFm.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
            GlideUtil.showHead(item.getImage(), zhuanjilogoi, R.mipmap.app_logo);
        } else {
            zhuanjilogoi.setVisibility(View.GONE);
            ivFm.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo, R.mipmap.app_logo);
        }

        //标题和描述信息
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTime, item.getPlaytime());
        helper.setText(R.id.datatime, item.getUploadtime());
        // The icon is re-enabled on every bind, because a recycled row may still be disabled from
        // an already-downloaded item.
        downlodaudio.setEnabled(true);
        if ("1".equals(item.getIsbuy())) {
            // For purchased items, getFileinfo() must contain at least one entry; only the first
            // file's audio key is checked.
            FileDownloadEntity fileor = DataBaseUtil.loadDownloadDataByKey((item.getFileinfo().get(0)).getAudiokey());

            //以前下载过
            if ((fileor != null) && ((item.getFileinfo().get(0)).getAudiokey()).equals(fileor.getFileName())) {
                downlodaudio.setImageResource(R.mipmap.fmyixiazai);
                downlodaudio.setEnabled(false);
            }else {
                downlodaudio.setImageResource(R.mipmap.fmxiazaiiconnew);
            }
        } else {
            downlodaudio.setVisibility(View.VISIBLE);
            downlodaudio.setImageResource(R.drawable.fmweigoumaisuo);
        }

        // The listener is replaced on every bind, and any click on the icon shows
        // ToastUtil.showTip.
        downlodaudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showTip(context);
            }
        });

    }

    private void downloading(String key,ImageView downlodaudio){
        Map<String, String> parmars = new HashMap<>();
        String param = null;
        try {
            // Builds a JSON object with four fields (signcode, key, token, audiokey) by string
            // concatenation. Each value is inserted between quotes exactly as returned.
            param = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +//签名
                    "\"key\":" + "\"" + User.getAppKey(context) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(context) + "\"" + "," +
                    "\"audiokey\":" + "\"" + key + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted with AesEncryptionUtil, and the result becomes the single form
        // field encode_mcaesdata.
        String aesParam = AesEncryptionUtil.encrypt(param, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        parmars.put("encode_mcaesdata", aesParam);
        // RetrofitClient delivers the parsed DownloadingBean to onSuccess. onFail has an empty
        // body, so nothing is shown or saved on failure.
        RetrofitClient.request(context, RetrofitClient.createApi().downloading(parmars), new IResponseListener<DownloadingBean>() {
            @Override
            public void onSuccess(DownloadingBean bean) {
                downloadingBean=bean;
                // The current time in milliseconds is part of the file name, so downloads started
                // at different milliseconds get different paths.
                String filePath = "/sdcard/AiXiyu/FM/Download/audio" + System.currentTimeMillis() + ".ts";
                //把下载地址保存到本地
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
                //新建一个列表，用于存储object对象
                List<DownloadSQLiteBean.AlbumcategorylistBean> albumcategorylistBeanList = new ArrayList<DownloadSQLiteBean.AlbumcategorylistBean>();
                //for 循环遍历，并将数据添加到【albumcategorylistBeanList】
                for (DownloadingBean.DataBean.AlbumcategorylistBean albumcategorylistBean : downloadingBean.getData().getAlbumcategorylist()) {
                    DownloadSQLiteBean.AlbumcategorylistBean albumcategorylistBean1 = new DownloadSQLiteBean.AlbumcategorylistBean();
                    albumcategorylistBean1.setId(albumcategorylistBean.getId());
                    albumcategorylistBean1.setName(albumcategorylistBean.getName());
                    albumcategorylistBeanList.add(albumcategorylistBean1);
                }
                // Loads every saved row and returns before saving if any row has the same audio
                // key, so this path stores a key at most once. That early return also skips the
                // response-code check below.
                final List<DownloadSQLiteBean> all = DataSupport.findAll(DownloadSQLiteBean.class);
                for (DownloadSQLiteBean downloadSQLiteBean1 : all) {
                    if (key.equals(downloadSQLiteBean1.getAudiokey())) {
                        return;
                    }
                }
                // The record is saved before the response code is read; the code only decides
                // whether the toast below appears.
                downloadSQLiteBean.save();
                // When the code is "10000" and the file URL is empty, a 连接异常 toast is shown.
                if (downloadingBean.getCode().equals("10000")) {
                    if (downloadingBean.getData().getFileurl().isEmpty()) {
                        Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException response) {

            }
        });
    }

}
