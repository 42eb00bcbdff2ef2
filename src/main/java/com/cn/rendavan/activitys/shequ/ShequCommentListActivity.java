/*
 * Shows one community comment at the top of the screen, with its author, time, text, images,
 * attached files and audio clips, and lists its replies below it, loading further pages as the
 * list is scrolled. The comment arrives as a serializable "bean" extra, and its id drives every
 * request this screen makes. Each request body is a JSON string that is AES-encrypted and sent
 * under the single form field "encode_mcaesdata", and a response code of "10000" counts as
 * success. From here the user can reply to the comment or to a reply, delete either one, open
 * authors' profiles, open attached files after downloading them, and play audio clips on one
 * shared MediaPlayer.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.CommunityIndexCommentDetailsListBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequAudioCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequFileCommentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区评论和回复列表界面
 */

public class ShequCommentListActivity extends BaseActivity {

    /**
     * ButterKnife fills these header and list views in onCreate. They hold the top comment's
     * avatar, badges, name, time, text and attachments.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * List of replies to the top comment. It is also the RecyclerView that loadMore attaches its
     * load-more listener to.
     */
    @BindView(R.id.recyclerviewTop)
    RecyclerView recyclerviewTop;
    @BindView(R.id.ivTopImage)
    ImageView ivTopImage;
    @BindView(R.id.ivTopVip)
    ImageView ivTopVip;
    @BindView(R.id.ivTopTag)
    ImageView ivTopTag;
    @BindView(R.id.ivTopSex)
    ImageView ivTopSex;
    @BindView(R.id.tvTopName)
    TextView tvTopName;
    @BindView(R.id.tvTopTime)
    TextView tvTopTime;
    @BindView(R.id.ivTopMore)
    ImageView ivTopMore;
    @BindView(R.id.tvTopContext)
    TextView tvTopContext;
    /**
     * Image grid for the top comment. It is hidden when the comment has no images.
     */
    @BindView(R.id.multiImagViewTop)
    NumImageView multiImagViewTop;
    @BindView(R.id.llTopData)
    LinearLayout llTopData;
    /**
     * File attachments of the top comment. Tapping a row downloads the file if needed and then
     * opens it.
     */
    @BindView(R.id.recyclerFileTop)
    RecyclerView recyclerFileTop;
    /**
     * Audio attachments of the top comment. Tapping a row plays or stops that clip on the shared
     * mediaPlayer.
     */
    @BindView(R.id.recyclerAudioTop)
    RecyclerView recyclerAudioTop;

    /**
     * Reply list adapter. The first fetch replaces its rows, load-more appends to them, and delete
     * and send remove or add single rows.
     */
    ShequCommentListAdapter shequCommentDetialAdapter;

    /**
     * Top comment passed in by the caller. Its id is the target of list, reply and delete
     * requests, and its uid decides whose profile the avatar opens.
     */
    private GetCommunityIndexCommentListBean.DataBean.ListBean bean;

    /**
     * The one player shared by every audio row, so only one clip plays at a time. onDestroy
     * releases it and sets it to null, which the click handler checks for.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the audio row last set to play. It lets a second tap on the same row stop playback
     * and lets the icon be reset when another row is tapped.
     */
    ImageView playingTag;

    /**
     * Page of replies last loaded, starting at 1. After each successful response it is overwritten
     * with the page number the server returns.
     */
    int page = 1;
    /**
     * Total number of reply pages reported by the server. Load-more stops once page reaches it.
     */
    int pageNum;
    /**
     * Sent as "level" with every list request. The default "1" is overwritten by the intent extra
     * in initUI.
     */
    String level = "1";
    int type = 0;
    /**
     * Taken from the intent and copied into every reply that is sent.
     */
    String dynamicstype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Binding must come before initUI, because initUI reads and configures the bound views
        // straight away.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Reads the intent, fills the header from the top comment, wires the file, audio and image
     * click handlers, then creates the reply adapter, starts the first page request and attaches
     * the reply row handlers.
     */
    private void initUI(){

        mediaPlayer = new MediaPlayer();

        // Extras are read before anything else, because everything below depends on bean, level
        // and dynamicstype.
        level = getIntent().getStringExtra("level");
        type = getIntent().getIntExtra("type", 0);
        dynamicstype = getIntent().getStringExtra("dynamicstype");
        // The intent must carry this extra, and its audio, file and img lists must be non-null,
        // because their sizes and elements are read directly below.
        bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");

        // An attachment list is shown only when it has at least one entry, so a comment without
        // audio takes up no space for it.
        if (bean.getAudio().size() > 0){
            recyclerAudioTop.setVisibility(View.VISIBLE);
        } else {
            recyclerAudioTop.setVisibility(View.GONE);
        }

        if (bean.getFile().size() > 0){
            recyclerFileTop.setVisibility(View.VISIBLE);
        } else {
            recyclerFileTop.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(bean.getVipimage())) {
            Glide.with(this).load(bean.getVipimage()).into(ivTopVip);
        }

        if (!StringUtils.isEmpty(bean.getRolephoto())) {
            Glide.with(this).load(bean.getRolephoto()).into(ivTopTag);
        }

        // Sex code "1" shows the male icon and "2" the female icon. Any other value, including
        // null, hides the icon.
        if ("1".equals(bean.getSex())){
            //男
            ivTopSex.setVisibility(View.VISIBLE);
            ivTopSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(bean.getSex())){
            //女
            ivTopSex.setVisibility(View.VISIBLE);
            ivTopSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivTopSex.setVisibility(View.GONE);
        }

        ShequFileCommentAdapter fileAdapter = new ShequFileCommentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerFileTop.setLayoutManager(linearLayoutManager);
        recyclerFileTop.setAdapter(fileAdapter);
        // The file list shows the comment's file entries as they are. Each tap resolves one entry
        // to a local path.
        fileAdapter.setNewData(bean.getFile());

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped file entry. Its name, format and url decide where the file is stored
                // and where it is downloaded from.
                GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean fb = (GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean) adapter.getItem(position);

                //文件的存放路径
                File fileDir = new File(getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                // The name and format are joined with no separator. For example, name "report" and
                // format ".pdf" give "report.pdf" inside the app's Tjhd/AiXiyu/File folder.
                File filePath = new File(fileDir, fb.getName() + fb.getFormat());

                // If the joined name resolves outside the download folder, for example a name
                // starting with "../", the tap does nothing at all.
                if (!isInsideFolder(fileDir, filePath)) {
                    return;
                }

                // A file already on disk is opened directly without downloading it again. Only a
                // missing file goes through FileDownloader.
                boolean haveDownload = filePath.exists();

                /*文件不存在时先下载再打开*/
                if (!haveDownload){

                    // The folder is created first so the downloader has a directory to write into
                    // on first use.
                    filePath.getParentFile().mkdirs();

                    // FileDownloader must be set up with a context before getImpl() is used.
                    FileDownloader.setup(ShequCommentListActivity.this);

                    // Downloads to the exact path that was checked above. setForceReDownload(true)
                    // makes it fetch again instead of reusing an earlier task record for that
                    // path. It reports progress up to 300 times, and speed updates come at least
                    // 400 ms apart.
                    FileDownloader.getImpl().create(fb.getUrl())
                            .setPath(filePath.getAbsolutePath())
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {

                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("开始下载",">>>");
                                }
                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("下载进度",">>>" + soFarBytes);
                                }
                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // The viewer opens only after the download completes. It gets
                                    // the same path that was built before the download, plus the
                                    // name and format.
                                    Log.e("下载完成",">>>");

                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" +fb.getName()+fb.getFormat());
                                    bundle.putString("fileName",fb.getName());
                                    bundle.putString("fileType",fb.getFormat());

                                    Intent intent = new Intent(ShequCommentListActivity.this,TbsReaderActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("暂停",">>>");
                                }
                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // A failed download is logged and shown as a short toast.
                                    // Nothing is opened, and the next tap starts the download
                                    // again.
                                    Log.e("下载失败",">>>", e);
                                    Toast.makeText(ShequCommentListActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    Log.e("警告",">>>");
                                }
                            }).start();

                    return;
                }

                // This is the same viewer launch as on download completion, used when the file was
                // already saved earlier.
                Bundle bundle = new Bundle();
                bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" +fb.getName()+fb.getFormat());
                bundle.putString("fileName",fb.getName());
                bundle.putString("fileType",fb.getFormat());

                Intent intent = new Intent(ShequCommentListActivity.this,TbsReaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        ShequAudioCommentAdapter audioAdapter = new ShequAudioCommentAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerAudioTop.setLayoutManager(linearLayoutManager1);
        recyclerAudioTop.setAdapter(audioAdapter);
        audioAdapter.setNewData(bean.getAudio());

        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The play-state icon of the tapped row. Its drawable shows whether that clip is
                // playing.
                ImageView ivTag = view.findViewById(R.id.ivTag);
                GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean ab = (GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);

                if (mediaPlayer != null){
                    // This is computed before stopping. Tapping the row that is playing right now
                    // therefore only stops it, while tapping any other row stops the old clip and
                    // starts the new one.
                    boolean sameItem = mediaPlayer.isPlaying() && playingTag == ivTag;
                    if (mediaPlayer.isPlaying()){
                        // Stopping also puts the idle icon back on the row that was playing. If no
                        // row is recorded yet, the tapped row gets it.
                        mediaPlayer.stop();
                        Glide.with(ShequCommentListActivity.this).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                    }
                    // Starts a clip for any tap that is not a stop of the current row. A second
                    // tap on a row whose clip has already finished plays it again.
                    if (!sameItem) {
                        try {
                            // reset() returns the player to its idle state, which setDataSource
                            // requires after an earlier stop or completion.
                            mediaPlayer.reset();
                            // Spaces in the URL are encoded, so "a b.mp3" becomes "a%20b.mp3"
                            // before the player opens it.
                            String url = ab.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Preparation runs in the background, and playback starts in
                            // onPrepared instead of right after this call. A failing setDataSource
                            // lands in the IOException catch and leaves the row icon unchanged.
                            mediaPlayer.prepareAsync();
                            // Records the row now playing, so a later tap can tell whether it is
                            // the same row.
                            playingTag = ivTag;
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });

                            // Both listener methods return false, so Glide still shows the playing
                            // drawable in the row as usual.
                            Glide.with(ShequCommentListActivity.this).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);

                            // When a clip ends by itself, its row goes back to the idle icon.
                            // playingTag still points at that row, but isPlaying() is then false.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(ShequCommentListActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


        // Wraps each image URL of the comment in a PhotoInfo for the image grid.
        List<PhotoInfo> imageInfo = new ArrayList<>();
        for (String image : bean.getImg()){
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(image);
            imageInfo.add(photoInfo);
        }

        //上部分
        if (imageInfo.size() > 0){
            multiImagViewTop.setVisibility(View.VISIBLE);
        } else {
            multiImagViewTop.setVisibility(View.GONE);
        }

        // The list is set even when empty. The grid is only hidden, not skipped.
        multiImagViewTop.setList(imageInfo);

        multiImagViewTop.setOnItemClickListener(new NumImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, ImageView[] mImageViews) {
                // Opens the image browser on the raw URL list, starting at the tapped index, with
                // the grid's ImageViews passed along.
                AllUtils.startImagePage(ShequCommentListActivity.this, bean.getImg(), Arrays.asList(mImageViews), index);
            }
        });

        // Loads the author's avatar, with no_login_icon as the fallback drawable.
        GlideUtil.showHead(bean.getPortrait(), ivTopImage, R.drawable.no_login_icon);
        tvTopName.setText(bean.getName());

        if (bean.getIp_address_pro() != null){
            // The time field holds seconds and is multiplied by 1000 before parsing, so "60"
            // becomes 60000 ms. When present, the IP location is appended after two spaces.
            tvTopTime.setText(PolyvTimeUtils.parseDate1(Long.valueOf(bean.getTime()) * 1000) + "  " + bean.getIp_address_pro());

        } else {
            tvTopTime.setText(PolyvTimeUtils.parseDate1(Long.valueOf(bean.getTime()) * 1000));
        }

        tvTopContext.setText(bean.getTxt());

        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerviewTop.setLayoutManager(topLayoutManager);

        // The adapter is given the top comment's id. The first page is requested right after the
        // adapter is attached, so its rows have somewhere to go.
        shequCommentDetialAdapter = new ShequCommentListAdapter(this, bean.getId());
        recyclerviewTop.setAdapter(shequCommentDetialAdapter);

        //请求数据
        getCommunityIndexCommentDetailsList();

        // Handles taps on the avatar, more-options button and reply button inside each reply row.
        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // This local bean hides the bean field, so inside this handler every bean call
                // refers to the tapped reply, not the top comment.
                final CommunityIndexCommentDetailsListBean.DataBean.ListBean bean = (CommunityIndexCommentDetailsListBean.DataBean.ListBean) adapter.getItem(position);

                switch (view.getId()){
                    case R.id.ivUserHeader://进入用户详情
                        if (User.isLogin(ShequCommentListActivity.this)){
                            // A logged-in user who taps their own avatar goes to their own page
                            // with index 1. Any other user's avatar opens the visitor page with
                            // that uid.
                            if (User.getUserId(ShequCommentListActivity.this).equals(bean.getUid())){
                                //进入自己的界面
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(ShequCommentListActivity.this, HomePagePersonalActivity.class,bundle);
                            } else {
                                //进入别人的界面
                                Intent intent = new Intent(ShequCommentListActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", bean.getUid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(ShequCommentListActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.ivDialog://更多操作（删除评论）
                        // The more-options sheet for a reply is opened with type "5" and the
                        // reply's id, name and uid.
                        SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequCommentListActivity.this, bean.getId(), bean.getName(), "", "",
                                "", "5", bean.getUid(), "");
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);

                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonDetial() {
                                final CommomDialog commomDialog = new CommomDialog(ShequCommentListActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Deletion sends content type "3" and the row
                                            // position. A position of 0 or more tells
                                            // delCommunityContent to remove just that row on
                                            // success.
                                            delCommunityContent(bean.getId(), "3",position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                } ).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");

                                commomDialog.show();

                            }

                            @Override
                            public void setonChang() {

                            }
                        });
                        sheuquMoreDialog.showDialog(1);
                        break;
                    case R.id.tvHuifu://回复评论
                        final HuiFuDialog huiFuDialog = new HuiFuDialog(ShequCommentListActivity.this);
                        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                        huiFuDialog.setCanceledOnTouchOutside(false);
                        // Clearing these flags lets the dialog's input take focus and bring up the
                        // soft keyboard. The resize mode keeps the input visible above the
                        // keyboard.
                        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        huiFuDialog.showDialog(1);
                        huiFuDialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String txt) {

                                // Empty text is refused with a toast and nothing is sent. Text
                                // made only of spaces is not caught here.
                                if (txt.equals("")){
                                    MessageHandler.showToast(ShequCommentListActivity.this, "写点什么！");
                                    return;
                                }

                                // A reply to a reply sends that reply's id as the content id and
                                // passes its pid through.
                                SendCommunityContent(bean.getId(), txt, position, bean.getPid());
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released and set to null once the screen is gone. Any audio tap after this
        // skips playback.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns true only when the canonical path of file lies under folder. Canonical paths resolve
     * ".." and symbolic links before the prefix is compared.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator keeps a sibling such as ".../FileX/a" from matching the
            // folder ".../File".
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            // If a path cannot be resolved, the file is treated as outside the folder.
            return false;
        }
    }

    //删除评论回复
    public void delCommunityContent(String contentid, String contenttype, final int position) {

        // Builds the delete request. The JSON is assembled by hand from the sign code, app key,
        // content id, content type and token, then encrypted into the one form field.
        Map<String, String> reqdata = new HashMap<>();
        String fgetUrl = null;

        try {
            fgetUrl = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequCommentListActivity.this) + "\"," +
                    "\"id\":\"" + contentid + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(ShequCommentListActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String key = "YOUR_AES_KEY";
        String iv="0123456789ABCDEF";
        // The JSON is AES-encrypted with the fixed key and IV, and the result is the only value
        // sent.
        String encrypt = AesEncryptionUtil.encrypt(fgetUrl, key, iv);

        reqdata.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(ShequCommentListActivity.this, RetrofitClient.createApi().delCommunityContent(reqdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Only code "10000" counts as deleted. Any other code shows the server's message
                // and leaves the screen unchanged.
                if ("10000".equals(data.getCode())) {
                    // Position -1 means the top comment itself was deleted, so the screen closes.
                    // Any other position removes that reply row and redraws the whole list.
                    if (-1 == position){
                        //是评论
                        onFinishActivity();
                    } else {
                        //是回复
                        shequCommentDetialAdapter.remove(position);
                        shequCommentDetialAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(ShequCommentListActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequCommentListActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Handles the header's back button, the bottom reply bar, the top comment's more button and
     * its avatar.
     */
    @OnClick({R.id.title_backIcon, R.id.rlBottom, R.id.ivTopMore, R.id.ivTopImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rlBottom://提交评论回复
                final HuiFuDialog dialog = new HuiFuDialog(this);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialog.showDialog(1);
                dialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String txt) {

                        if (txt.equals("")){
                            MessageHandler.showToast(ShequCommentListActivity.this, "写点什么！");
                            return;
                        }

                        // A reply to the top comment sends its id, with pid "0" and position 0.
                        SendCommunityContent(bean.getId(), txt, 0, "0");
                    }
                });
                break;
            case R.id.ivTopMore:
                SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequCommentListActivity.this, bean.getId(), bean.getName(), "", "",
                        "", "5", bean.getUid(), "");
                sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);

                sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                    @Override
                    public void setonShow() {

                    }

                    @Override
                    public void setonDetial() {
                        final CommomDialog commomDialog = new CommomDialog(ShequCommentListActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Passing -1 makes a successful delete close the screen,
                                    // because the comment it shows is gone.
                                    delCommunityContent(bean.getId(), "3",-1);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        } ).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");

                        commomDialog.show();

                    }

                    @Override
                    public void setonChang() {

                    }
                });
                sheuquMoreDialog.showDialog(1);
                break;
            case R.id.ivTopImage://进入用户详情
                if (User.isLogin(ShequCommentListActivity.this)){
                    // The same own-page or visitor-page routing as for reply avatars, using the
                    // top comment's author.
                    if (User.getUserId(ShequCommentListActivity.this).equals(bean.getUid())){
                        //进入自己的界面
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequCommentListActivity.this, HomePagePersonalActivity.class,bundle);
                    } else {
                        //进入别人的界面
                        Intent intent = new Intent(ShequCommentListActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", bean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequCommentListActivity.this, PhoneLoginActivity.class);
                }
                break;
        }
    }

    //评论回复列表
    public void getCommunityIndexCommentDetailsList() {

        // Requests one page of replies for the top comment, using its id, the level and the
        // current page value.
        Map<String, String> reqdata = new HashMap<>();
        String fgetUrl = null;

        try {
            fgetUrl = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequCommentListActivity.this) + "\"," +
                    "\"id\":\"" + bean.getId() + "\"," +
                    "\"level\":\"" + level + "\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(ShequCommentListActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String key = "YOUR_AES_KEY";
        String iv="0123456789ABCDEF";
        String encrypt = AesEncryptionUtil.encrypt(fgetUrl, key, iv);

        reqdata.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(ShequCommentListActivity.this, RetrofitClient.createApi().getCommunityIndexCommentDetailsList(reqdata), new IResponseListener<CommunityIndexCommentDetailsListBean>() {
            @Override
            public void onSuccess(CommunityIndexCommentDetailsListBean data) {
                if ("10000".equals(data.getCode())) {

                    // Replaces every row with this page. This runs on the first load, so earlier
                    // rows are not kept.
                    shequCommentDetialAdapter.setNewData(data.getData().getList());
                    Log.e("Size:", "" + data.getData().getList().size());

                    // The server's page and page count replace the local values, and load-more
                    // continues from them.
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagesum();

                    // The title counts only the rows in this response. For example, 10 rows give
                    // "10条回复", even when more pages exist.
                    titleTitleText.setText(data.getData().getList().size() + "条回复");

                    // The load-more listener is attached only when there is more than one page.
                    // With a single page the list never asks for more.
                    if (pageNum > 1) {
                        loadMore();
                    }

                } else {
                    Toast.makeText(ShequCommentListActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequCommentListActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Attaches a listener that runs when recyclerviewTop is scrolled to its end. Each call either
     * ends loading or fetches the next page and appends it.
     */
    private void loadMore() {

        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // Once the last page has been loaded, load-more is ended and footers are removed.
                // For example, with page 3 and pageNum 3 it stops.
                if (page >= pageNum) {
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                } else {
                    // The page is advanced before the request, so with page 1 and pageNum 3 this
                    // asks for page 2. The failure branches below step it back.
                    page++;
                    Map<String, String> reqdata = new HashMap<>();
                    String fgetUrl = null;

                    try {
                        fgetUrl = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequCommentListActivity.this) + "\"," +
                                "\"id\":\"" + bean.getId() + "\"," +
                                "\"level\":\"" + level + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequCommentListActivity.this) + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String key = "YOUR_AES_KEY";
                    String iv="0123456789ABCDEF";
                    String encrypt = AesEncryptionUtil.encrypt(fgetUrl, key, iv);

                    reqdata.put("encode_mcaesdata", encrypt);

                    RetrofitClient.request(ShequCommentListActivity.this, RetrofitClient.createApi().getCommunityIndexCommentDetailsList(reqdata), new IResponseListener<CommunityIndexCommentDetailsListBean>() {
                        @Override
                        public void onSuccess(CommunityIndexCommentDetailsListBean data) {
                            if ("10000".equals(data.getCode())) {

                                // The values from the server win over the local increment, keeping
                                // page in step with what was actually returned.
                                page = data.getData().getPage();
                                pageNum = data.getData().getPagesum();

                                // New rows are appended after the existing ones, and the load-more
                                // footer goes back to idle.
                                shequCommentDetialAdapter.addData(data.getData().getList());

                                shequCommentDetialAdapter.loadMoreComplete();

                            } else {
                                // Stepping page back means a retry asks for the same page again
                                // instead of skipping it.
                                page--;
                                shequCommentDetialAdapter.loadMoreFail();
                                ToastUtil.show(ShequCommentListActivity.this, data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequCommentDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequCommentListActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerviewTop);
    }

    //发表回复
    private void SendCommunityContent(String contentid, String txt, final int position, String pid) {

        // Holds the reply itself: the target content id, the dynamics type from the intent, the
        // parent id and the text. Gson then serializes it into the data object.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        bean.setDynamicstype(dynamicstype);
        bean.setPid(pid);
        bean.setTxt(txt);

        Gson gson = new Gson();
        String json = gson.toJson(bean);

        Map<String, String> reqdata = new HashMap<>();
        String fgetUrl = null;

        try {
            // The serialized bean goes in unquoted as a JSON object under "data", and the content
            // type is fixed at "5".
            fgetUrl = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequCommentListActivity.this) + "\"," +
                    "\"contenttype\":\"5\"," +
                    "\"data\":" + json + "," +
                    "\"token\":\"" + User.getToken(ShequCommentListActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String key = "YOUR_AES_KEY";
        String iv="0123456789ABCDEF";
        String encrypt = AesEncryptionUtil.encrypt(fgetUrl, key, iv);

        reqdata.put("encode_mcaesdata", encrypt);

        // Posts the encrypted reply. On success a row is built locally from the response and
        // added, without fetching the list again.
        RetrofitClient.request(ShequCommentListActivity.this, RetrofitClient.createApi().SendCommunityContent(reqdata), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean data) {
                if ("10000".equals(data.getCode())) {

                    // Builds a reply row from the returned fields, with iscomment set to "0", so
                    // the new reply shows at once.
                    CommunityIndexCommentDetailsListBean.DataBean.ListBean listBean = new CommunityIndexCommentDetailsListBean.DataBean.ListBean();
                    listBean.setId(data.getData().getId());
                    listBean.setFid(data.getData().getFid());
                    listBean.setUid(data.getData().getUid());
                    listBean.setPortrait(data.getData().getPortrait());
                    listBean.setPid(data.getData().getPid());
                    listBean.setName(data.getData().getName());
                    listBean.setTxt(data.getData().getTxt());
                    listBean.setIscomment("0");
                    listBean.setSex(data.getData().getSex());

                    // The parent info of the row takes its name from the response's pinfo and its
                    // uid from the pinfo id.
                    CommunityIndexCommentDetailsListBean.DataBean.ListBean.PinfoBean pf = new CommunityIndexCommentDetailsListBean.DataBean.ListBean.PinfoBean();
                    pf.setName(data.getData().getPinfo().getName());
                    pf.setUid(data.getData().getPinfo().getId());
                    listBean.setPinfo(pf);

                    listBean.setVipimage(data.getData().getVipimage());
                    listBean.setRolephoto(data.getData().getRolephoto());
                    // The time is set from the device clock in seconds, for example 1234567 ms
                    // gives "1234", to match the seconds format the list rows use.
                    listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));

                    // The row is added to the end of the adapter's data list, and the whole list
                    // is redrawn.
                    shequCommentDetialAdapter.getData().add(listBean);
                    shequCommentDetialAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.show(ShequCommentListActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequCommentListActivity.this, e.getEmsg());
            }
        });
    }

}
