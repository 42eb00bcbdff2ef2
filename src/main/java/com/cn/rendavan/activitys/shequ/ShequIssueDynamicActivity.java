/*
 * A compose screen for a community post: text, images, recorded audio clips and documents, plus a
 * topic, an optional tag and a public or anonymous display choice. On start it fills the form from
 * a JSON draft kept by SpUtil, or from the launching intent's extras if there is no draft, and it
 * asks the server for protocol info that sets the hint, the agreement text and the per-type count
 * limits. Publishing runs a chain of checks, then upFileOOS merges the local image, audio and file
 * paths into one list for UploadHelperList. The helper's upSuccessList callback stores the
 * returned URLs and SendCommunityContent posts an AES-encrypted JSON body. Leaving by back or the
 * title icon goes through saveData, which offers to keep or drop the draft. Each path list is kept
 * index-aligned with its adapter or bean list, and the delete and add handlers update both
 * together.
 */
package com.cn.rendavan.activitys.shequ;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FileInfoBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.GetCommunityProtocolInfoBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FileSelectorActivity;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.AudioListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FileListAdapter;
import com.cn.rendavan.adapters.ShqQuHuatiTagAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.DialogAudioMp3;
import com.cn.rendavan.dialog.DialogChooseSave;
import com.cn.rendavan.dialog.DialogIssueProtocol;
import com.cn.rendavan.dialog.DialogNoWork;
import com.cn.rendavan.dialog.DialogSave;
import com.cn.rendavan.dialog.EdittextDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.upfile.UploadHelperList;
import com.cn.rendavan.util.FileSizeUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.xzy.roy.photoselect.adapter.AddPhotoAdapter;
import com.xzy.roy.photoselect.adapter.onRecyclerViewItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Receives callbacks from the custom-tag dialog (onCancel, onConfirm), the protocol dialog
 * (setFinishActivity), the photo grid adapter (onImage* and onCloseImageClick), the recording
 * dialog (setPialyAudioTime) and the upload helper (upSuccessList, updataFailure); each is wired
 * to this instance where that object is built.
 */
public class ShequIssueDynamicActivity extends BaseActivity  implements EdittextDialog.OnDialogClickListener, DialogIssueProtocol.setFinishListener, onRecyclerViewItemClickListener, DialogAudioMp3.setCallBack, UploadHelperList.setCallback  {
    private static final int REQUEST_PREVIEW_CODE = 20;
    @BindView(R.id.cbXy)
    CheckBox cbXy;
    @BindView(R.id.ivWord)
    ImageView ivWord;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.recyclerWord)
    RecyclerView recyclerWord;
    @BindView(R.id.recyclerAudio)
    RecyclerView recyclerAudio;
    @BindView(R.id.recyclerImage)
    RecyclerView recyclerView;
    @BindView(R.id.tvhtTip)
    TextView tvhtTip;
    @BindView(R.id.tvXieyi)
    TextView tvXieyi;
    @BindView(R.id.rvtag)
    RecyclerView rvtag;
    @BindView(R.id.tvMe)
    TextView tvMe;
    @BindView(R.id.rlht)
    RelativeLayout rlht;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llXieyi)
    LinearLayout llXieyi;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.zileng)
    TextView zileng;
    @BindView(R.id.tvHuatiShow)
    TextView tvHuatiShow;
    @BindView(R.id.tvht)
    TextView tvht;
    @BindView(R.id.rllook)
    RelativeLayout rllook;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.ivDiss)
    ImageView ivDiss;
    /**
     * Horizontal list of the tags offered by the chosen topic; its selected position is cleared to
     * -1 when a custom tag is typed in tvMe.
     */
    ShqQuHuatiTagAdapter shqQuHuatiTagAdapter;
    /**
     * Display name of the chosen topic, taken from the "name" extra or from the topic picker
     * result, and shown in tvHuatiShow.
     */
    String tagName = "";
    /**
     * "1" means the topic allows a display choice, so the rllook toggle is shown; any other value
     * keeps rllook invisible.
     */
    String isanonym = "";
    /**
     * Tags offered by the current topic; when it is non-empty, publishing requires a list tag or a
     * custom tag.
     */
    List<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean> tags = new ArrayList<>();

    EdittextDialog edittextDialog;
    private AddPhotoAdapter mAddPhotoAdapter;
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code handed to GalleryFinal; results come back through the callback passed with it,
     * not through onActivityResult.
     */
    private int REQUEST_CODE_GALLERY = 74515;
    /**
     * Id of the chosen topic. It stays empty when neither the intent nor the draft supplies one,
     * and showDate compares it with the draft's topic.
     */
    String contentid = "";
    /**
     * Display mode sent with the post: "0" shows the public label, "1" shows tvLook and the
     * anonymous label; the rllook tap flips it.
     */
    String ispublic = "0";
    /**
     * Id of the tag chosen from shqQuHuatiTagAdapter. It is sent only while tvMe is empty;
     * otherwise the tag is sent as "0" with tvMe's text as its name.
     */
    String tagString = "";

    private FileListAdapter fileListAdapter;
    /**
     * Upload queue rebuilt on each publish attempt, holding images first, then audio, then
     * documents.
     */
    List<String> alllList = new ArrayList<>();
    /**
     * Remote image URLs from the uploader. After a draft restore this list holds the draft's local
     * paths until an upload replaces it.
     */
    List<String> imageUrlList = new ArrayList<>();
    List<String> audioUrlList = new ArrayList<>();
    /**
     * Remote document URLs, read by SendCommunityContent at the same index as fileList.
     */
    List<String> fileUrlList = new ArrayList<>();
    private LoadDialog mDialog;
    /**
     * Local image paths in the same order as mAddPhotoAdapter's data. Entries switch to compressed
     * copies once Luban finishes.
     */
    List<String> imagePathList = new ArrayList<>();
    /**
     * Local audio paths, kept alongside audioList; entries are removed by value when a clip is
     * deleted.
     */
    List<String> audioPathList = new ArrayList<>();
    /**
     * Local document paths matching fileList entry for entry.
     */
    List<String> filePathList = new ArrayList<>();
    /**
     * Recorded clips shown by audioListAdapter; each carries its local path in both url fields
     * until upload.
     */
    List<SendRequestBean.fileBean> audioList = new ArrayList<>();
    ArrayList<FileInfoBean> fileList = new ArrayList<>();
    private AudioListAdapter audioListAdapter;
    /**
     * One player shared by every clip row; it is released and nulled in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Play icon of the row now playing, so its icon can be reset when another row is tapped.
     */
    ImageView playingTag;
    String rulecontent = "";
    String ruleTip = "";
    String ruleString = "";
    /**
     * Word, image, audio and file limits start at these defaults and are replaced by the server's
     * values when getCommunityProtocolInfo succeeds.
     */
    int minWordNum = 0;
    int maxWordNum = 1000;
    int minImagNum = 0;
    int maxImagNum = 9;
    int minAudioNum = 0;
    int maxAudioNum = 9;
    int minFileNum = 0;
    int maxFileNum = 9;
    File fileAudio;
    /**
     * Null until the protocol request returns. The audio and document buttons refetch it and do
     * nothing else while it is missing, because the recording dialog reads its limits from it.
     */
    GetCommunityProtocolInfoBean getCommunityProtocolInfoBean;
    UploadHelperList uploadHelperList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_dynamic);

        // Keeps the keyboard closed on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
        // Registration needs at least one @Subscribe method, which onEvent provides; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound before initUI runs, since every step there touches a bound view.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mediaPlayer = new MediaPlayer();
        // The helper reports back through upSuccessList or updataFailure on this activity.
        uploadHelperList = new UploadHelperList();
        uploadHelperList.setCallback(this);
        // Progress dialog shown when upload starts and dismissed by the send or failure callbacks.
        mDialog = new LoadDialog(ShequIssueDynamicActivity.this, R.style.DialogTheme);

        // Bottom-sheet input for a custom tag name; confirming it calls onConfirm.
        edittextDialog = new EdittextDialog(ShequIssueDynamicActivity.this);
        edittextDialog.setStyle(R.style.ActionSheetDialogStyle);
        edittextDialog.setCanceledOnTouchOutside(true);
        edittextDialog.setOnDialogClickListener(this);

        shqQuHuatiTagAdapter = new ShqQuHuatiTagAdapter(ShequIssueDynamicActivity.this);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ShequIssueDynamicActivity.this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAudio.setLayoutManager(layoutManager3);
        audioListAdapter = new AudioListAdapter(ShequIssueDynamicActivity.this);
        recyclerAudio.setAdapter(audioListAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ShequIssueDynamicActivity.this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerWord.setLayoutManager(layoutManager2);
        fileListAdapter = new FileListAdapter(ShequIssueDynamicActivity.this);
        recyclerWord.setAdapter(fileListAdapter);

        // Three-column grid with scrolling turned off, so the image area grows with its rows
        // instead of scrolling on its own.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(ShequIssueDynamicActivity.this, 3);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(ShequIssueDynamicActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        layoutManager.setScrollEnabled(false);

        recyclerView.setLayoutManager(layoutManager);
        // 图片选择区域设置
        mAddPhotoAdapter = new AddPhotoAdapter(this, 9);
        recyclerView.setAdapter(mAddPhotoAdapter);
        mAddPhotoAdapter.setRecyclerViewItemClickListener(this);

        rvtag.setLayoutManager(layoutManager1);
        rvtag.setAdapter(shqQuHuatiTagAdapter);

        // The agreement checkbox starts from the stored flag, and every change is written back so
        // the choice survives between visits.
        cbXy.setChecked(SpUtil.isPush());
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.setisPush(isChecked);
            }
        });

        // Picking a list tag stores its id, highlights that row and restyles tvMe as unselected.
        // tvMe's text is left as it is, so a custom name typed earlier still takes precedence when
        // saving or sending.
        shqQuHuatiTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean item = (GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean) adapter.getItem(position);
                shqQuHuatiTagAdapter.setPostoion(position);
                shqQuHuatiTagAdapter.notifyDataSetChanged();
                tagString = item.getId();
                tvMe.setBackgroundResource(R.drawable.bg_tag_50);
                tvMe.setTextColor(getResources().getColor(R.color.colors_ff4d4d4d));
            }
        });

        fileListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivClose:
                        // The path is read from fileList before that entry is removed;
                        // filePathList loses the matching path by value, keeping the two lists
                        // aligned.
                        filePathList.remove(fileList.get(position).getFilePath());
                        fileList.remove(position);
                        fileListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Opens the document preview with the entry's local path, name and type.
        fileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", fileList.get(position).getFilePath());
                bundle.putString("fileName", fileList.get(position).getFileName());
                bundle.putString("fileType", fileList.get(position).getType());
                Intent intent = new Intent(ShequIssueDynamicActivity.this, TbsReaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        audioListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivClose:
                        // Drops the clip's path by value first, then the entry by position, so the
                        // lookup still finds the right clip.
                        audioPathList.remove(audioList.get(position).getRelativeurl());
                        audioList.remove(position);
                        audioListAdapter.remove(position);
                        break;
                }
            }
        });


        audioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row either stops playback or switches to that clip. sameItem is
                // computed before stop() because isPlaying turns false afterwards. For example,
                // tapping the playing row stops it and leaves it stopped, while tapping another
                // row stops the first one and starts the new one.
                SendRequestBean.fileBean item = (SendRequestBean.fileBean) adapter.getItem(position);
                ImageView ivTag = view.findViewById(R.id.ivPlay);
                if (mediaPlayer != null) {
                    boolean sameItem = mediaPlayer.isPlaying() && playingTag == ivTag;
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        // Puts the idle icon back on the row that was playing, or on the tapped
                        // row if no row was recorded.
                        Glide.with(ShequIssueDynamicActivity.this).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                    }
                    if (!sameItem) {
                        try {
                            // reset returns the player to its idle state, so a new data source can
                            // be set after an earlier clip stopped or finished.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(item.getRelativeurl());//文件路径，不能为空
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Preparation runs in the background; playback starts only when the
                            // prepared listener fires.
                            mediaPlayer.prepareAsync();
                            playingTag = ivTag;
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                //开始播放
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();//开始播放
                                }
                            });
                            // Both listener methods return false, so Glide still draws the playing
                            // icon itself.
                            Glide.with(ShequIssueDynamicActivity.this).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);
                            // When a clip ends on its own, only that row's icon goes back to idle.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer arg0) {

                                    Glide.with(ShequIssueDynamicActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });

                        } catch (IOException e) {
                            // If setDataSource fails, the stack trace is printed and the row keeps
                            // its idle icon, because the icon swap comes after it in the try
                            // block.
                            e.printStackTrace();
                        }
                    }
                }


            }
        });
        /**
         * 输入文本
         * */
        inputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows typed length over the word limit, for example "12/1000" before the
                // server's limit arrives.
                zileng.setText(String.valueOf(charSequence.length()) + "/" + maxWordNum);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // The hint closed by ivDiss stays hidden once the user has dismissed it, through the
        // stored first-go flag.
        if (SpUtil.isFirstGo()) {
            ivDiss.setVisibility(View.GONE);
        } else {
            ivDiss.setVisibility(View.VISIBLE);
        }
        // The form is filled from the draft or the extras first; the protocol fetch is
        // asynchronous, so the limits stay at their defaults until it returns.
        showDate();
        getCommunityProtocolInfo();

        inputdata.setOnTouchListener(touchListener);
    }

    /**
     * Lets the text box scroll its own text inside a scrolling parent: the parent is blocked from
     * taking the gesture until the finger lifts.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.inputdata) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false leaves the event to the EditText for cursor and scroll handling.
            return false;
        }
    };

    private void showDate() {
        // The intent's topic is read first so it can be compared with the draft's topic further
        // down.
        if (getIntent().hasExtra("contentid")) {
            contentid = getIntent().getStringExtra("contentid");
        }

        // Draft JSON written by saveData; an empty value means there is no draft and the intent
        // extras configure the form instead.
        String hqlivingPlayCodecensor = SpUtil.getsendBean();
        if (!StringUtils.isEmpty(hqlivingPlayCodecensor)) {
            Gson gson = new Gson();
            SendRequestBean dataBean = gson.fromJson(hqlivingPlayCodecensor, SendRequestBean.class);
            tagString = dataBean.getTags();
            if (!StringUtils.isEmpty(dataBean.getTxt())) {
                inputdata.setText(dataBean.getTxt());
            }
            // Restored images are local paths. They fill both imagePathList and imageUrlList and
            // are wrapped as PhotoInfo for the grid.
            if (dataBean.getImg().size() > 0) {
                imagePathList.clear();
                imageUrlList = dataBean.getImg();
                List<PhotoInfo> mPhotoList = new ArrayList<>();
                for (String path : dataBean.getImg()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath(path);
                    mPhotoList.add(photoInfo);
                    imagePathList.add(path);
                }
                mAddPhotoAdapter.addData(mPhotoList);
            }
            ispublic = dataBean.getIspublic();
            isanonym = dataBean.getIsanonym();
            // Same display rules as the rllook tap: ispublic "0" shows the public label, anything
            // else shows tvLook and the anonymous label.
            if ("1".equals(isanonym)) {
                if ("0".equals(ispublic)) {
                    rllook.setVisibility(View.VISIBLE);
                    tvLook.setVisibility(View.GONE);
                    tvShow.setText("公开展示");
                } else {
                    rllook.setVisibility(View.VISIBLE);
                    tvLook.setVisibility(View.VISIBLE);
                    tvShow.setText("匿名展示");
                }
            }else {
                rllook.setVisibility(View.INVISIBLE);
            }
            // With a topic, the picker row turns white and its prompts are hidden; without one, it
            // keeps the highlight colour and prompts.
            if (!StringUtils.isEmpty(dataBean.getContentid())) {
                llHuati.setVisibility(View.VISIBLE);
                tvHuatiShow.setText(dataBean.getContentname());
                rlht.setBackgroundColor(getResources().getColor(R.color.white));
                tvht.setVisibility(View.GONE);
                tvhtTip.setVisibility(View.GONE);
            }else {
                llHuati.setVisibility(View.GONE);
                rlht.setBackgroundColor(getResources().getColor(R.color.yeallow_FFFAEC));
                tvht.setVisibility(View.VISIBLE);
                tvhtTip.setVisibility(View.VISIBLE);
            }

            // Saved tags are copied into the adapter's bean type; tags is replaced even when the
            // list is empty, so a draft without tags drops any earlier tags.
            List<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean> tagsBeans = new ArrayList<>();

            if (dataBean.getTagsList().size()>0){
                llTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataBean.getTagsList().size(); i++) {
                    GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean tagsBean = new GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean();
                    tagsBean.setTag(dataBean.getTagsList().get(i).getTag());
                    tagsBean.setId(dataBean.getTagsList().get(i).getId());
                    tagsBeans.add(tagsBean);
                }
            }else {
                llTag.setVisibility(View.GONE);
            }
            tags = tagsBeans;
            shqQuHuatiTagAdapter.setNewData(tagsBeans);
            if (dataBean.getFile().size() > 0) {
                fileList.clear();
                for (SendRequestBean.fileBean bean : dataBean.getFile()) {
                    FileInfoBean fileInfoBean = new FileInfoBean();
                    fileInfoBean.setType(bean.getFormat());
                    fileInfoBean.setFileName(bean.getName());
                    fileInfoBean.setFilePath(bean.getRelativeurl());
                    // The size was saved as the text of a long by saveData, for example "20480",
                    // so it parses back; non-numeric text would throw NumberFormatException here.
                    fileInfoBean.setFileSize(Long.parseLong(bean.getSize()));
                    filePathList.add(bean.getRelativeurl());
                    fileList.add(fileInfoBean);
                }
                recyclerWord.setVisibility(View.VISIBLE);
                fileListAdapter.setNewData(fileList);
            }else {
                recyclerWord.setVisibility(View.GONE);
            }
            // Clip paths are re-added to audioPathList so they upload again, and the draft's list
            // itself becomes audioList.
            if (dataBean.getAudioList().size() > 0) {
                audioList.clear();
                for (SendRequestBean.fileBean audioBean : dataBean.getAudioList()) {
                    audioPathList.add(audioBean.getRelativeurl());
                }
                audioList = dataBean.getAudioList();
                audioListAdapter.setNewData(audioList);
                recyclerAudio.setVisibility(View.VISIBLE);
            }else {
                recyclerAudio.setVisibility(View.GONE);
            }


            // A conflict arises only when the intent names a topic that differs from the draft's.
            // For example, draft topic "5" with intent topic "7" opens the choice dialog; an
            // intent without a topic leaves contentid empty, and the draft's topic is kept below.
            if (!("").equals(contentid) && !contentid.equals(dataBean.getContentid())) {
                DialogChooseSave dialogChooseSave = new DialogChooseSave(ShequIssueDynamicActivity.this);
                dialogChooseSave.setStyle(R.style.ActionSheetDialogStyle);
                dialogChooseSave.setShoreListener(new DialogChooseSave.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // Starting anew clears the text, images, documents, recordings and tag, and
                        // reapplies the intent extras exactly as the no-draft branch does.
                        inputdata.setText("");
                        contentid = getIntent().getStringExtra("contentid");
                        tagString = "";
                        mAddPhotoAdapter.getData().clear();
                        mAddPhotoAdapter.notifyDataSetChanged();
                        imagePathList.clear();
                        imageUrlList.clear();
                        fileList.clear();
                        filePathList.clear();
                        fileListAdapter.notifyDataSetChanged();
                        recyclerWord.setVisibility(View.GONE);
                        audioList.clear();
                        audioPathList.clear();
                        audioListAdapter.notifyDataSetChanged();
                        recyclerAudio.setVisibility(View.GONE);
                        if (getIntent().hasExtra("isanonym")) {
                            if ("1".equals(getIntent().getStringExtra("isanonym"))) {
                                rllook.setVisibility(View.VISIBLE);
                                tvLook.setVisibility(View.GONE);
                                tvShow.setText("公开展示");
                                // Where the new topic allows the choice, the post defaults to
                                // public display.
                                ispublic="0";
                            } else {
                                rllook.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            rllook.setVisibility(View.INVISIBLE);
                        }

                        if (getIntent().hasExtra("name")) {
                            tagName = getIntent().getStringExtra("name");
                            rlht.setBackgroundColor(getResources().getColor(R.color.white));
                            tvht.setVisibility(View.GONE);
                            tvhtTip.setVisibility(View.GONE);
                            llHuati.setVisibility(View.VISIBLE);
                            tvHuatiShow.setText(tagName);
                        }else {
                            rlht.setBackgroundColor(getResources().getColor(R.color.yeallow_FFFAEC));
                            tvht.setVisibility(View.VISIBLE);
                            tvhtTip.setVisibility(View.VISIBLE);
                            llHuati.setVisibility(View.GONE);
                        }
                        if (getIntent().hasExtra("tags")) {
                            tags = (List<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean>) getIntent().getSerializableExtra("tags");
                            if (tags.size()>0){
                                llTag.setVisibility(View.VISIBLE);
                                shqQuHuatiTagAdapter.setNewData(tags);
                                shqQuHuatiTagAdapter.notifyDataSetChanged();
                            }else {
                                llTag.setVisibility(View.GONE);
                            }
                        }else {
                            llTag.setVisibility(View.GONE);
                        }
                    }
                });
                dialogChooseSave.show();
            } else {
                // No conflict: the draft's topic and tag id are adopted.
                contentid = dataBean.getContentid();
                tagString = dataBean.getTags();
            }
        } else {
            // No draft: display mode, topic and tags come only from the extras, and each missing
            // extra hides its section.
            if (getIntent().hasExtra("isanonym")) {
                isanonym = getIntent().getStringExtra("isanonym");
                if ("1".equals(isanonym)) {
                    rllook.setVisibility(View.VISIBLE);
                    tvLook.setVisibility(View.GONE);
                    tvShow.setText("公开展示");
                    ispublic = "0";
                } else {
                    rllook.setVisibility(View.INVISIBLE);
                }
            }else {
                rllook.setVisibility(View.INVISIBLE);
            }

            if (getIntent().hasExtra("name")) {
                tagName = getIntent().getStringExtra("name");
                rlht.setBackgroundColor(getResources().getColor(R.color.white));
                tvht.setVisibility(View.GONE);
                tvhtTip.setVisibility(View.GONE);
                llHuati.setVisibility(View.VISIBLE);
                tvHuatiShow.setText(tagName);
            }else {
                rlht.setBackgroundColor(getResources().getColor(R.color.yeallow_FFFAEC));
                tvht.setVisibility(View.VISIBLE);
                tvhtTip.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
            }

            if (getIntent().hasExtra("tags")) {
                tags = (List<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean>) getIntent().getSerializableExtra("tags");
                if (tags.size()>0){
                    llTag.setVisibility(View.VISIBLE);
                    shqQuHuatiTagAdapter.setNewData(tags);
                    shqQuHuatiTagAdapter.notifyDataSetChanged();
                }else {
                    llTag.setVisibility(View.GONE);
                }
            }else {
                llTag.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.ivDiss, R.id.rlht, R.id.tvXieyi, R.id.title_backIcon, R.id.tvMe, R.id.ivPicture,  R.id.rllook, R.id.title_toolButton, R.id.ivWord, R.id.ivAudio, R.id.llXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDiss:
                // Records the dismissal so showDate hides this hint on later visits.
                SpUtil.setisFirstGo(true);
                ivDiss.setVisibility(View.GONE);
                break;
            case R.id.rlht://选择话题
                Intent intent = new Intent(ShequIssueDynamicActivity.this, ShequChooseHuatiActivity.class);
                intent.putExtra("title", "选择话题");
                // The topic picker's answer is handled under request code 200 in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.title_backIcon:
                // The title back icon takes the same draft-saving exit as the hardware back key.
                saveData();
                break;
            case R.id.ivAudio://上传音频
                // Without protocol data there is no audio limit to check, so the tap only triggers
                // a refetch.
                if (getCommunityProtocolInfoBean == null || getCommunityProtocolInfoBean.getData() == null) {
                    getCommunityProtocolInfo();
                    return;
                }
                // For example, a limit of 3 with 3 clips already recorded shows the limit toast
                // and opens nothing.
                if (audioList.size() >= getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimithigh()) {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "您最多只能发布" + getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimithigh() + "个语音");
                    return;
                }

                // The explanation dialog appears until the user accepts it once; the stored flag
                // then sends later taps straight to the system request.
                if (!SpUtil.isAuthority("ShequIssueAu")) {
                    AuthorityDialog authorityDialog = new AuthorityDialog(ShequIssueDynamicActivity.this, "录音和存储权限申请", "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音和存储权限。你可以通过系统“设置”来进行权限管理。");
                    authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                    authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            SpUtil.setIsAuthority("ShequIssueAu", true);
                            requestAuPermissions();
                        }
                    });
                    authorityDialog.show();
                } else {
                    requestAuPermissions();
                }
                break;
            case R.id.ivPicture://图片
                // Adding images is allowed only while the grid holds fewer than maxImagNum
                // pictures; otherwise the limit toast shows.
                if (maxImagNum > mAddPhotoAdapter.getData().size()) {
                    if (!SpUtil.isAuthority("ShequIssueRP")) {
                        AuthorityDialog authorityDialog = new AuthorityDialog(ShequIssueDynamicActivity.this, "存储权限申请", "为了正常使用图片上传、图片识别服务，请允许使用存储权限。你可以通过系统“设置”来进行权限管理。");
                        authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                        authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                SpUtil.setIsAuthority("ShequIssueRP", true);
                                requestRpPermission();
                            }
                        });
                        authorityDialog.show();

                    } else {
                        requestRpPermission();
                    }
                } else {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "最多上传九张");
                }

                break;
            case R.id.ivWord://Word
                if (getCommunityProtocolInfoBean == null || getCommunityProtocolInfoBean.getData() == null) {
                    getCommunityProtocolInfo();
                    return;
                }
                // The document cap comes from the server's file limithigh and is checked against
                // the current fileList size.
                if (fileList.size() >= getCommunityProtocolInfoBean.getData().getSubmittypefile().getLimithigh()) {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "您最多只能发布" + getCommunityProtocolInfoBean.getData().getSubmittypefile().getLimithigh() + "个文档");
                    return;
                }
                if (!SpUtil.isAuthority("ShequIssueRc")) {
                    AuthorityDialog authorityDialog = new AuthorityDialog(ShequIssueDynamicActivity.this, "读取权限申请", "为了正常使用文件服务、文件上传，请允许使用读取权限。你可以通过系统“设置”来进行权限管理。");
                    authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                    authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            SpUtil.setIsAuthority("ShequIssueRc", true);
                            requestRcPermissions();
                        }
                    });
                    authorityDialog.show();

                } else {
                    requestRcPermissions();
                }
                break;
            case R.id.rllook:
                // Flips between public "0" and anonymous "1" and updates the labels to match.
                if ("1".equals(ispublic)) {
                    rllook.setVisibility(View.VISIBLE);
                    tvLook.setVisibility(View.GONE);
                    tvShow.setText("公开展示");
                    ispublic = "0";
                } else {
                    rllook.setVisibility(View.VISIBLE);
                    tvLook.setVisibility(View.VISIBLE);
                    tvShow.setText("匿名展示");
                    ispublic = "1";
                }
                break;
            case R.id.tvXieyi://发布协议
                // Shows the agreement; confirming it calls setFinishActivity, which ticks the box
                // and runs the publish checks.
                DialogIssueProtocol dialogIssueProtocol = new DialogIssueProtocol(ShequIssueDynamicActivity.this, getCommunityProtocolInfoBean);
                dialogIssueProtocol.setStyle(R.style.ActionSheetDialogStyle);
                dialogIssueProtocol.setFinishActivity(this);
                dialogIssueProtocol.setCanceledOnTouchOutside(false);
                dialogIssueProtocol.show();
                break;
            case R.id.tvMe:
                edittextDialog.show();
                break;
            case R.id.title_toolButton://发布动态
                // Rapid repeat taps are dropped so one tap starts only one upload.
                if (ToastUtil.isFastClick()) {
                    return;
                }
                // Checks run in this order: agreement ticked, text not empty, length at least
                // minWordNum, images at least minImagNum, topic chosen, then a tag if the topic
                // offers any. For example, with minWordNum 10 and five characters typed, the
                // minimum-words toast shows and nothing uploads.
                if (cbXy.isChecked()) {
                    if (inputdata.getText().toString().isEmpty()) {
                        ToastUtil.show(this, "请输入内容");
                    } else if (inputdata.getText().toString().length() >= minWordNum) {
                        if (mAddPhotoAdapter.getData().size() >= minImagNum) {
                            if (tvHuatiShow.getText().toString().isEmpty()) {
                                ToastUtil.show(this, "请选择发布话题~");
                            } else {
                                // A tag is required only when the topic offers tags, and either a
                                // list tag id or a custom tvMe name satisfies it.
                                if (tags.size() > 0) {
                                    if (!StringUtils.isEmpty(tagString) || !tvMe.getText().toString().isEmpty()) {
                                        upFileOOS();
                                    } else {
                                        ToastUtil.show(this, "请选择发布标签~");
                                    }
                                } else {
                                    upFileOOS();
                                }

                            }

                        } else {
                            ToastUtil.show(this, "请至少发布" + minImagNum + "个图片内容");
                        }
                    } else {
                        ToastUtil.show(this, "请至少发布" + minWordNum + "个字内容");
                    }
                } else {
                    // With the box unticked, the agreement dialog opens instead of the checks; its
                    // confirm path re-enters the checks through setFinishActivity.
                    DialogIssueProtocol dialogIssueProtocol1 = new DialogIssueProtocol(ShequIssueDynamicActivity.this, getCommunityProtocolInfoBean);
                    dialogIssueProtocol1.setStyle(R.style.ActionSheetDialogStyle);
                    dialogIssueProtocol1.setFinishActivity(ShequIssueDynamicActivity.this);
                    dialogIssueProtocol1.setCanceledOnTouchOutside(false);
                    dialogIssueProtocol1.show();

                }

                break;
        }
    }

    private void requestRpPermission() {
        //  权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            // The storage request and the picker both sit inside this SDK check.
            Acp.getInstance(ShequIssueDynamicActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    // The picker may return only the remaining slots, for example 9 minus 4
                    // existing pictures gives 5.
                    FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(maxImagNum - mAddPhotoAdapter.getData().size()).build();
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            for (PhotoInfo localMedia : resultList) {
                                // Luban compresses asynchronously and skips files under 50 KB.
                                // Each original path is listed in imagePathList at once, in the
                                // adapter's order, and is replaced by its result when it finishes.
                                imagePathList.add(localMedia.getPhotoPath());
                                Luban.with(ShequIssueDynamicActivity.this)
                                        .load(localMedia.getPhotoPath())
                                        .ignoreBy(50)
                                        .setTargetDir(getPath())
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // The compressed file replaces its original at that
                                                // original's current index; if the picture was
                                                // removed first, indexOf gives -1 and the result is
                                                // dropped.
                                                int index = imagePathList.indexOf(localMedia.getPhotoPath());
                                                if (index >= 0) {
                                                    imagePathList.set(index, file.getPath());
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtil.e("lin", "压缩过程出现问题");
                                            }
                                        }).launch();
                            }


                            // The grid shows the picked originals, while imagePathList ends up
                            // pointing at compressed copies wherever compression finished.
                            mAddPhotoAdapter.addData(resultList);

                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });

                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "拒绝权限会 导致部分功能无法使用!");
                    // Refusing storage access here closes the whole screen, not just the picker.
                    finish();
                }
            });
        }
    }

    private void requestRcPermissions() {

        if (Build.VERSION.SDK_INT >= 23) {
            Acp.getInstance(ShequIssueDynamicActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ShequIssueDynamicActivity.this, FileSelectorActivity.class);
                    // The document picker's list returns under 0x63 and is handled in
                    // onActivityResult.
                    startActivityForResult(intent, 0x63);

                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "拒绝权限会导致部分功能无法使用!");
                }
            });
        } else {
            Intent intent = new Intent(ShequIssueDynamicActivity.this, FileSelectorActivity.class);
            startActivityForResult(intent, 0x63);
        }
    }

    private void requestAuPermissions() {

        if (Build.VERSION.SDK_INT >= 23) {
            Acp.getInstance(ShequIssueDynamicActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    // Gives the recording dialog the server's time limit and the remaining slot
                    // count, for example 3 minus 1 recorded gives 2; each finished clip comes back
                    // through setPialyAudioTime.
                    DialogAudioMp3 dialogAudioMp3 = new DialogAudioMp3(ShequIssueDynamicActivity.this, getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getTimelimit(), getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimithigh() - audioList.size());//时长和限制几个
                    dialogAudioMp3.setCallBack(ShequIssueDynamicActivity.this);
                    dialogAudioMp3.setStyle(R.style.ActionSheetDialogStyle);
                    dialogAudioMp3.setCanceledOnTouchOutside(false);
                    dialogAudioMp3.showDialog(1);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.show(ShequIssueDynamicActivity.this, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        } else {
            // Below SDK 23 the dialog opens without a runtime request, with the same arguments.
            DialogAudioMp3 dialogAudioMp3 = new DialogAudioMp3(ShequIssueDynamicActivity.this, getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getTimelimit(), getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimithigh() - audioList.size());//时长和限制几个
            dialogAudioMp3.setCallBack(ShequIssueDynamicActivity.this);
            dialogAudioMp3.setStyle(R.style.ActionSheetDialogStyle);
            dialogAudioMp3.setCanceledOnTouchOutside(false);
            dialogAudioMp3.showDialog(1);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling only closes the dialog; the current custom tag in tvMe is left as it is.
        edittextDialog.dismiss();
    }

    @Override
    public void onConfirm(String inputTitle) {
        // The typed name becomes the custom tag, and list selection is cleared to position -1.
        // tagString keeps any earlier id, but a non-empty tvMe makes saving and sending use tag
        // "0" with this name.
        edittextDialog.setTitle(inputTitle);
        tvMe.setText(inputTitle);
        tvMe.setBackgroundResource(R.drawable.bg_cheng_50);
        tvMe.setTextColor(getResources().getColor(R.color.colors_FF7D61));
        shqQuHuatiTagAdapter.setPostoion(-1);
        shqQuHuatiTagAdapter.notifyDataSetChanged();
    }

    /**
     * Receives string events; this activity takes no action on them.
     */
    @Subscribe
    public void onEvent(String event) {
    }

    @Override
    public void setFinishActivity() {
        // Confirming the agreement ticks the box and runs the same checks as the publish button,
        // so the upload starts at once when the form is complete.
        cbXy.setChecked(true);
        if (inputdata.getText().toString().isEmpty()) {
            ToastUtil.show(ShequIssueDynamicActivity.this, "请输入内容");
        } else if (inputdata.getText().toString().length() >= minWordNum) {
            if (mAddPhotoAdapter.getData().size() >= minImagNum) {
                if (tvHuatiShow.getText().toString().isEmpty()) {
                    ToastUtil.show(this, "请选择发布话题~");
                } else {
                    if (tags.size() > 0) {
                        if (!StringUtils.isEmpty(tagString) || !tvMe.getText().toString().isEmpty()) {
                            upFileOOS();
                        } else {
                            ToastUtil.show(this, "请选择发布标签~");
                        }
                    } else {
                        upFileOOS();
                    }
                }
            } else {
                ToastUtil.show(this, "请至少发布" + minImagNum + "个图片内容");
            }
        } else {
            ToastUtil.show(this, "请至少发布" + minWordNum + "个字内容");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to saveData, and the default handling is skipped so the draft dialog
        // decides when the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveData();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 2000 is ignored; any other code is handled by request code, and data is
        // read without a null check.
        if (resultCode != 2000) {
            switch (requestCode) {
                case 200:
                    // The topic picker returns the display-choice flag, name, id and tag list; the
                    // picker row is always switched to the chosen state.
                    isanonym = data.getStringExtra("isanonym");
                    tagName = data.getStringExtra("name");
                    contentid = data.getStringExtra("contentid");
                    // The tag list arrives as a Serializable extra and replaces tags wholesale;
                    // list-tag selection then depends on the new adapter data.
                    tags = (List<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean>) data.getSerializableExtra("tags");
                    if (tags.size()>0){
                        llTag.setVisibility(View.VISIBLE);
                    }else {
                        llTag.setVisibility(View.GONE);
                    }
                    if ("1".equals(isanonym)) {
                        rllook.setVisibility(View.VISIBLE);
                        tvLook.setVisibility(View.GONE);
                        tvShow.setText("公开展示");
                        // A topic that allows the choice resets the post to public display.
                        ispublic = "0";
                    } else {
                        rllook.setVisibility(View.INVISIBLE);
                    }
                    llHuati.setVisibility(View.VISIBLE);
                    rlht.setBackgroundColor(getResources().getColor(R.color.white));
                    tvht.setVisibility(View.GONE);
                    tvhtTip.setVisibility(View.GONE);
                    tvHuatiShow.setText(tagName);
                    shqQuHuatiTagAdapter.setNewData(tags);
                    shqQuHuatiTagAdapter.notifyDataSetChanged();
                    break;
                case 0x63:
                    recyclerWord.setVisibility(View.VISIBLE);
                    // The picker's list replaces fileList instead of being appended to it, and
                    // filePathList is rebuilt from it.
                    fileList = data.getExtras().getParcelableArrayList("com.three.file.selected.result");
                    filePathList.clear();
                    for (FileInfoBean bean : fileList) {
                        filePathList.add(bean.getFilePath());
                    }
                    fileListAdapter.setNewData(fileList);
                    recyclerWord.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onImagePickClick(View v, int position) {
        //打开相册-增加选择
        FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(maxImagNum - mAddPhotoAdapter.getData().size()).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                for (PhotoInfo photoInfo : resultList) {
                    imagePathList.add(photoInfo.getPhotoPath());
                }
                mAddPhotoAdapter.addData(resultList);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onImagePreviewClick(View v, int position) {
        // The preview receives the path list and an array of nulls of the same length as its view
        // list, opening at the tapped position.
        ImageView[] img = new ImageView[imagePathList.size()];
        AllUtils.startImagePage(ShequIssueDynamicActivity.this, imagePathList, Arrays.asList(img), position);
    }

    @Override
    public void onImageLongClick(View v, AddPhotoAdapter.MyViewHolder holder) {

    }

    @Override
    public void onCloseImageClick(View v, int position) {
        // The path and the grid entry are removed at the same index, keeping the two lists
        // aligned.
        imagePathList.remove(position);
        mAddPhotoAdapter.getData().remove(position);
        mAddPhotoAdapter.notifyItemRemoved(position);
    }

    /**
     * 路径
     */
    private String getPath() {
        // The folder sits in the app's external files area under "Tjhd/Luban/image/". mkdirs
        // returns false when it already exists, and the path is returned either way.
        String path = getExternalFilesDir("Tjhd").getAbsolutePath() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Writes the form into the same bean shape that showDate reads back, using local paths rather
     * than uploaded URLs.
     */
    public void saveData() {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);//话题
        sendRequestBean.setContentname(tvHuatiShow.getText().toString());
        // A non-empty custom tag wins: the tag id is sent as "0" and the name goes in tagsname;
        // otherwise the list tag id is used.
        if (!tvMe.getText().toString().isEmpty()) {
            sendRequestBean.setTags("0");//标签
            sendRequestBean.setTagsname(tvMe.getText().toString());//自定义
        } else {
            sendRequestBean.setTags(tagString);
        }

        sendRequestBean.setTxt(inputdata.getText().toString());
        sendRequestBean.setIspublic(ispublic);//是否为匿名
        sendRequestBean.setIsanonym(isanonym);//1 为公开展示或化名展示 0 时不显示公开展示或化名展示 默认情况为隐藏
        sendRequestBean.setImg(imagePathList);
        List<SendRequestBean.fileBean> fileBeanList = new ArrayList<>();
        // Each document keeps its local path in both url fields, and its long size is turned to
        // text so showDate can parse it back.
        for (int j = 0; j < fileList.size(); j++) {//文件
            SendRequestBean.fileBean fileBean = new SendRequestBean.fileBean();
            fileBean.setFiletypeid("2");
            fileBean.setName(fileList.get(j).getFileName());
            fileBean.setFormat(fileList.get(j).getType());
            fileBean.setSize(String.valueOf(fileList.get(j).getFileSize()));
            fileBean.setDuration("0");
            fileBean.setAbsoluteurl(fileList.get(j).getFilePath());
            fileBean.setRelativeurl(fileList.get(j).getFilePath());
            fileBeanList.add(fileBean);
        }
        List<SendRequestBean.fileBean> audioBeanList = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {//数据
            SendRequestBean.fileBean audioBean = new SendRequestBean.fileBean();
            audioBean.setFiletypeid("4");
            audioBean.setName(audioList.get(i).getName());
            // The stored format gets a leading dot, for example "mp3" becomes ".mp3".
            audioBean.setFormat("." + audioList.get(i).getFormat());
            audioBean.setSize(audioList.get(i).getSize());
            audioBean.setDuration(audioList.get(i).getDuration());
            audioBean.setAbsoluteurl(audioList.get(i).getAbsoluteurl());
            audioBean.setRelativeurl(audioList.get(i).getRelativeurl());
            audioBeanList.add(audioBean);
        }
        List<SendRequestBean.TagsBean> tagsBeans = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {//tag
            SendRequestBean.TagsBean tagsBean = new SendRequestBean.TagsBean();
            tagsBean.setId(tags.get(i).getId());
            tagsBean.setTag(tags.get(i).getTag());
            tagsBeans.add(tagsBean);
        }
        sendRequestBean.setTagsList(tagsBeans);

        sendRequestBean.setAudioList(audioBeanList);
        sendRequestBean.setFile(fileBeanList);

        Gson gson = new Gson();
        String data = gson.toJson(sendRequestBean);
        Log.e("savedata>>>", data);
        // The save-or-discard dialog appears only when the form has a topic name, text, images,
        // documents or audio; an empty form just finishes.
        if (!StringUtils.isEmpty(sendRequestBean.getContentname())
                || !StringUtils.isEmpty(sendRequestBean.getTxt())
                || sendRequestBean.getImg().size() != 0
                || sendRequestBean.getFile().size() != 0
                || sendRequestBean.getAudio().size() != 0) {
            DialogSave dialogSave = new DialogSave(ShequIssueDynamicActivity.this);
            dialogSave.setStyle(R.style.ActionSheetDialogStyle);
            dialogSave.setShoreListener(new DialogSave.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    // Keeping stores the JSON built above; discarding stores an empty string so
                    // the next visit starts from the extras. Both then leave through
                    // onFinishActivity.
                    SpUtil.setsendBean(data);
                    onFinishActivity();
                }

                @Override
                public void setonFinishActivity() {
                    SpUtil.setsendBean("");
                    onFinishActivity();
                }
            });
            dialogSave.show();
        } else {
            onFinishActivity();
        }
    }

    /**
     * Runs after every upload has returned, or at once when there was nothing to upload. It clears
     * the local path lists, so a retry uploads only files added after that point.
     */
    private void SendCommunityContent() {
        imagePathList.clear();
        audioPathList.clear();
        filePathList.clear();
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        // Publishing stores the agreement flag as accepted.
        SpUtil.setisPush(true);
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);//话题
        sendRequestBean.setContentname(tvHuatiShow.getText().toString());
        if (!tvMe.getText().toString().isEmpty()) {
            sendRequestBean.setTags("0");//标签
            sendRequestBean.setTagsname(tvMe.getText().toString());//自定义
        } else {
            sendRequestBean.setTags(tagString);
        }

        sendRequestBean.setTxt(inputdata.getText().toString());
        sendRequestBean.setIspublic(ispublic);
        // Images are set only when there are any.
        if (imageUrlList.size() > 0) {
            sendRequestBean.setImg(imageUrlList);
        }
        List<SendRequestBean.fileBean> fileBeanList = new ArrayList<>();
        // fileUrlList is read at the same index as fileList, so the uploader must return one URL
        // per document in pick order; a shorter list throws IndexOutOfBoundsException.
        for (int j = 0; j < fileList.size(); j++) {
            SendRequestBean.fileBean fileBean = new SendRequestBean.fileBean();
            fileBean.setFiletypeid("2");
            fileBean.setName(fileList.get(j).getFileName());
            fileBean.setFormat(fileList.get(j).getType());
            fileBean.setSize(String.valueOf(fileList.get(j).getFileSize()));
            fileBean.setDuration("0");
            fileBean.setAbsoluteurl(fileUrlList.get(j));
            fileBean.setRelativeurl(subPathString(fileUrlList.get(j), "file"));
            fileBeanList.add(fileBean);
        }
        List<SendRequestBean.fileBean> audioBeanList = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            SendRequestBean.fileBean audioBean = new SendRequestBean.fileBean();
            audioBean.setFiletypeid("4");
            // The clip name is the user id, "_", and the text between the first "_" and the first
            // ".mp3" of the uploaded URL, for example "a/rec_123.mp3" gives "<userId>_123".
            audioBean.setName(User.getUserId(ShequIssueDynamicActivity.this) + "_" + subString(audioUrlList.get(i), "_", ".mp3"));
            audioBean.setFormat("." + audioList.get(i).getFormat());
            audioBean.setSize(audioList.get(i).getSize());
            audioBean.setDuration(audioList.get(i).getDuration());
            audioBean.setAbsoluteurl(audioUrlList.get(i));
            audioBean.setRelativeurl(audioList.get(i).getRelativeurl());
            audioBeanList.add(audioBean);
        }
        sendRequestBean.setAudioList(audioBeanList);
        sendRequestBean.setFile(fileBeanList);

        Gson gson = new Gson();
        String data = gson.toJson(sendRequestBean);
        Log.e("Updata>>>", data);
        String json = null;
        try {
            // The envelope is built by string concatenation, with data inserted as a raw JSON
            // object and contenttype fixed to "4"; if signcode throws, json stays null.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":" + "\"4\"" + ",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole envelope is sent as one encrypted form field named encode_mcaesdata.
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.SendCommunityContent(this), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Success clears the stored draft, closes the progress dialog, posts refresh
                // events and the "finish" string, shows a toast and closes the screen.
                SpUtil.setsendBean("");
                mDialog.dismiss();
                EventBus.getDefault().post(new RefreshFmFragmentEvent("notifyShequType", "notifyShequType"));
                EventBus.getDefault().post("finish");
                Toast.makeText(ShequIssueDynamicActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshFmFragmentEvent("onRefresh", "onRefresh"));
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the screen stays open with its content, and MessageHandler shows the
                // error.
                mDialog.dismiss();
                MessageHandler.showFailure(ShequIssueDynamicActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in onCreate; the shared player is then released so it
        // holds no audio resources.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 返回str在参数source中开始与结束之间的字符串
     *
     * @param source 字符串
     */
    public static String subString(String source, String start, String end) {
        int istart = source.indexOf(start);
        int iend = source.indexOf(end);
        if (istart < 0) {
            return "字符串 :" + "---->" + source + "<---- 中不存在 " + start + "," + " 无法截取目标字符串";
        } else if (iend < 0) {
            return "字符串 :" + "---->" + source + "<---- 中不存在 " + end + "," + " 无法截取目标字符串";
        } else {
            return source.substring(istart, iend).substring(start.length());
        }
    }

    /**
     * Returns source from the first match of start to the end; with no match, indexOf gives -1 and
     * substring throws.
     */
    public static String subPathString(String source, String start) {
        int istart = source.indexOf(start);
        return source.substring(istart, source.length());
    }


    /**
     * Sends the same signcode, key and token envelope, encrypted into encode_mcaesdata, and stores
     * the reply for the limit checks and the agreement dialogs.
     */
    private void getCommunityProtocolInfo() {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityProtocolInfo(params), new IResponseListener<GetCommunityProtocolInfoBean>() {
            @Override
            public void onSuccess(GetCommunityProtocolInfoBean getCommunityProtocolInfoBean1) {
                getCommunityProtocolInfoBean = getCommunityProtocolInfoBean1;
                // Only code "10000" applies the reply; any other code shows the server's message
                // and leaves the defaults.
                if ("10000".equals(getCommunityProtocolInfoBean.getCode())) {
                    inputdata.setHint(getCommunityProtocolInfoBean.getData().getMessage());
                    rulecontent = getCommunityProtocolInfoBean.getData().getRule().getRulecontent();
                    ruleTip = getCommunityProtocolInfoBean.getData().getTitle();
                    ruleString = getCommunityProtocolInfoBean.getData().getContent();
                    tvLook.setText(rulecontent);
                    tvXieyi.setText(ruleTip);

                    // The server's low and high limits replace all eight defaults; the publish
                    // checks use the word and image minimums, and the pick flows use the maximums.
                    minAudioNum = getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimitlow();
                    maxAudioNum = getCommunityProtocolInfoBean.getData().getSubmittypeaudio().getLimithigh();
                    minFileNum = getCommunityProtocolInfoBean.getData().getSubmittypefile().getLimitlow();
                    maxFileNum = getCommunityProtocolInfoBean.getData().getSubmittypefile().getLimithigh();
                    minImagNum = getCommunityProtocolInfoBean.getData().getSubmittypeimage().getLimitlow();
                    maxImagNum = getCommunityProtocolInfoBean.getData().getSubmittypeimage().getLimithigh();
                    minWordNum = getCommunityProtocolInfoBean.getData().getSubmittypeword().getLimitlow();
                    maxWordNum = getCommunityProtocolInfoBean.getData().getSubmittypeword().getLimithigh();
                    // The counter is reset to zero over the new maximum, for example "0/500".
                    zileng.setText("0" + "/" + maxWordNum);
                } else {
                    ToastUtil.show(ShequIssueDynamicActivity.this, getCommunityProtocolInfoBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        }, true);
    }

    private void upFileOOS() {
        // The progress dialog stays up until SendCommunityContent's response or updataFailure
        // dismisses it.
        mDialog.show();//显示积极响应界面
        alllList.clear();
        // Images, then audio, then documents: the helper's success callback returns them split
        // back into these three groups.
        alllList.addAll(imagePathList);
        alllList.addAll(audioPathList);
        alllList.addAll(filePathList);
        uploadHelperList.uploadFiles(alllList);//上传图片音频
        // With nothing to upload, the post is sent at once with its text, topic and tag only.
        if (alllList.size() == 0) {
            SendCommunityContent();
        }
    }

    /**
     * Returns the text after the last dot, for example "/a/rec.mp3" gives "mp3". A name with no
     * dot or a trailing dot is returned whole, and null or empty input is returned unchanged.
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
     * 获取当前音频时长
     *
     * @param time
     */
    @Override
    public void setPialyAudioTime(File files, int time) {
        // Called once per finished recording. The clip's local path goes in both url fields and
        // its format comes from the file's extension.
        fileAudio = files;
        SendRequestBean.fileBean audioBean = new SendRequestBean.fileBean();

        audioBean.setFiletypeid("4");
        audioBean.setFormat(getExtensionName(files.toString()));
        audioBean.setDuration(String.valueOf(time));
        // The size comes from FileSizeUtil with unit argument 2 and is stored as text.
        audioBean.setSize(String.valueOf(FileSizeUtil.getFileOrFilesSize(files.toString(), 2)));
        audioBean.setRelativeurl(files.toString());
        audioBean.setAbsoluteurl(files.toString());
        // The clip is added to audioList, audioPathList and the adapter together, keeping all
        // three aligned for upload.
        audioList.add(audioBean);
        audioPathList.add(files.toString());
        recyclerAudio.setVisibility(View.VISIBLE);
        audioListAdapter.addData(audioBean);
        audioListAdapter.notifyDataSetChanged();
    }

    /**
     * 发布
     *
     * @param imagesList
     * @param audioList
     * @param otherlist
     */
    @Override
    public void upSuccessList(List<String> imagesList, List<String> audioList, List<String> otherlist) {
        // The three URL lists are replaced, not appended to, and the post is sent at once with
        // them.
        imageUrlList = imagesList;
        audioUrlList = audioList;
        fileUrlList = otherlist;

        SendCommunityContent();
    }

    @Override
    public void updataFailure() {
        // The progress dialog is closed, and the retry prompt is posted to the main thread, where
        // dialogs must be shown.
        mDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogNoWork dialogtiXing = new DialogNoWork(ShequIssueDynamicActivity.this);
                dialogtiXing.setStyle(R.style.ActionSheetDialogStyle);
                dialogtiXing.setFinishListener(new DialogNoWork.setFinishListener() {
                    @Override
                    public void setFinishActivity() {
                        // Retry closes the prompt and re-runs upFileOOS, which rebuilds the queue
                        // from the current path lists and uploads every file again.
                        dialogtiXing.dismiss();
                        upFileOOS();
                    }
                });
                dialogtiXing.show();
            }
        });
    }
}
