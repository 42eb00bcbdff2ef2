/*
 * Lists the episodes of an album. The row whose first file's audio key matches the key given at
 * construction gets an animated indicator and blue title text, and unbought rows get a lock icon.
 * A private download routine builds a JSON request, encrypts it into a single form field and sends
 * it. On a reply it stores the episode's metadata as a local database row unless a row with the
 * same audio key already exists. A callback interface can be registered through a setter.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DownloadSQLiteBean;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class FmPlayerListAdapter extends BaseQuickAdapter<ZhuanJiMuLuBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    private AppsHttpRequest mrequest;
    private setCallBackFM setCallBackFM;
    /**
     * Audio key of the currently playing episode. It is compared against every row in convert, and
     * nothing shown changes it after construction.
     */
    private String playkey;
    private String audiotitle;
    /**
     * Holds the most recent successful download reply and is overwritten by each one.
     */
    DownloadingBean downloadingBean;

    public void setCallBackFM(FmPlayerListAdapter.setCallBackFM setCallBackFM) {
        this.setCallBackFM = setCallBackFM;
    }

    public FmPlayerListAdapter(Context context, String playkey, String audiotitle) {
        super(R.layout.item_list_layout);
        this.context = context;
        //audiokey
        this.playkey = playkey;
        this.audiotitle = audiotitle;
        mrequest = new AppsHttpRequest(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanJiMuLuBean.DataBean.ListBean item) {
        ImageView enstatus = helper.getView(R.id.enstatus);
        ImageView playstatus = helper.getView(R.id.playstatus);
        TextView name = helper.getView(R.id.name);
        helper.setText(R.id.name, item.getAudiotitle());

        // Only the first fileinfo entry decides whether a row is playing, so each item must carry
        // at least one file entry.
        if (item.getFileinfo().get(0).getAudiokey().equals(playkey)) {
            //与当前播放的相等
            playstatus.setVisibility(View.VISIBLE);
            // Both listener callbacks return false, so Glide keeps its default handling and itself
            // puts the loaded animated drawable, or its failure result, into the view.
            Glide.with(context).load(R.drawable.fmtopdongxiao).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(playstatus);
            name.setTextColor(context.getResources().getColor(R.color.lanseziti));


        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles line up the same
            // way in playing and non-playing rows.
            playstatus.setVisibility(View.INVISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.black));
        }

        // A null isbuy would throw here, because equals is called on the item's value and not on
        // the literal.
        if (item.getIsbuy().equals("1")) {
            //已购买，隐藏锁标
            enstatus.setVisibility(View.GONE);
        } else {
            enstatus.setVisibility(View.VISIBLE);
            enstatus.setImageResource(R.drawable.fmweigoumaisuo);
        }
        // The listener is attached on every row, but a GONE view takes no touches, so only rows
        // showing the lock react to a tap.
        enstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showTip(context);
            }
        });

    }


    /**
     * Requests download details for one audio key and saves them as a DownloadSQLiteBean row. The
     * caching view passed in is not touched by the shown body.
     */
    private void downloading(String audiokey, ImageView caching) {
        String mcmsgjsonStr = null;
        try {
            // The body is a flat JSON object with four string fields: signcode, key, token and
            // audiokey, each value placed between quotes as returned.
            mcmsgjsonStr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    "," +
                    "\"key\":\"" + User.getAppKey(context) + "\"" +
                    "," +
                    "\"token\":\"" + User.getToken(context) + "\"" +
                    "," +
                    "\"audiokey\":\"" + audiokey + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> Params = new HashMap<>();
        // The JSON text is AES-encrypted with the given key and IV, and the result is sent as the
        // only form parameter, encode_mcaesdata.
        Params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcmsgjsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().downloading(Params),
                new IResponseListener<DownloadingBean>() {
                    @Override
                    public void onSuccess(DownloadingBean data) {
                        downloadingBean = data;
                        //设置数据库，传参
                        String FilePath = "/sdcard/AiXiyu/FM/Download/audio" + System.currentTimeMillis() + ".ts";
                        DownloadSQLiteBean downloadSQLiteBean = new DownloadSQLiteBean();
                        downloadSQLiteBean.setFilePath(FilePath);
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
                        List<DownloadSQLiteBean.AlbumcategorylistBean> AlbumcategorylistARR = new ArrayList<>();
                        for (DownloadingBean.DataBean.AlbumcategorylistBean albumcategorylistBean : downloadingBean.getData().getAlbumcategorylist()) {
                            DownloadSQLiteBean.AlbumcategorylistBean bean = new DownloadSQLiteBean.AlbumcategorylistBean();
                            bean.setId(albumcategorylistBean.getId());
                            bean.setName(albumcategorylistBean.getName());
                            AlbumcategorylistARR.add(bean);
                        }

                        // Reads every saved row and stops before saving if any row has the same
                        // audio key, so repeated requests for one episode keep a single row. The
                        // check runs after the reply arrives, so each call still reaches the
                        // server.
                        List<DownloadSQLiteBean> DatabasesList = DataSupport.findAll(DownloadSQLiteBean.class);
                        for (DownloadSQLiteBean downloadSQLiteBean1 : DatabasesList) {
                            if (audiokey.equals(downloadSQLiteBean1.getAudiokey())) {
                                return;
                            }
                        }
                        // The row is saved only with code "10000" and a non-empty fileurl; with
                        // code "10000" and an empty fileurl the toast is shown instead.
                        if (!downloadingBean.getCode().equals("10000")) {

                        } else {
                            if (downloadingBean.getData().getFileurl().isEmpty()) {
                                Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                            } else {
                                downloadSQLiteBean.save();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                });
    }

    /**
     * Callback with a single int id, which the hosting screen implements and registers through
     * setCallBackFM.
     */
    public interface setCallBackFM {
        void setCallBackFM(int id);
    }
}
