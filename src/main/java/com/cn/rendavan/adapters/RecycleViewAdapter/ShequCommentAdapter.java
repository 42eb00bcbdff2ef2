/*
 * Renders each comment under a community post either as a teacher review, with star rating, text,
 * audio clips, attachments and images, or as a one-line student reply with a colored name. Teacher
 * rows build their nested lists on each bind: an attachment click opens a local copy in
 * TbsReaderActivity or downloads it first, and an audio click drives the single MediaPlayer the
 * adapter owns, with playingTag tracking the icon of the clip last started. A long press on
 * tvStudent opens a popup that copies the comment text, and clicks on rlTeach and tvStudent are
 * forwarded as item child clicks.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.views.image.NumImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every row shares the one MediaPlayer and the playingTag held here, because the nested audio
 * adapters built in convert all call back into these fields; with a single player, at most one
 * clip plays at a time across the whole list.
 */
public class ShequCommentAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {
    Context context;
    MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose clip the shared player last started.
     */
    private ImageView playingTag;

    public ShequCommentAdapter(Context context) {
        super(R.layout.item_shequ_comment);
        this.context = context;
        // The player is created once per adapter and reused for every clip through reset, not one
        // per row.
        mediaPlayer=new MediaPlayer();
    }

    /**
     * Each bind sets the visibility of every part of the row for its kind, because rows are
     * recycled and a teacher row can be reused for a student comment or the other way round.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean item) {
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        RecyclerView recyclerAudio = helper.getView(R.id.recyclerAudio);
        RecyclerView recyclerFile = helper.getView(R.id.recyclerFile);
        NumImageView multiImagView = helper.getView(R.id.multiImagView);
        RelativeLayout rlTeach = helper.getView(R.id.rlTeach);
        ImageView ivMore = helper.getView(R.id.iv_more);
        ImageView ivTeachTag = helper.getView(R.id.ivTeachTag);
        LinearLayout lldP = helper.getView(R.id.lldP);
        LinearLayout llPf = helper.getView(R.id.llPf);
        TextView tvStudent = helper.getView(R.id.tvStudent);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        ImageView iv4 = helper.getView(R.id.iv4);
        ImageView iv5 = helper.getView(R.id.iv5);
        // The more icon is hidden for both kinds of comment.
        ivMore.setVisibility(View.GONE);
        // Only an iscomment of "1" takes the teacher layout; any other value, null included, falls
        // to the student branch below.
        if ("1".equals(item.getIscomment())) {//老师
            rlTeach.setVisibility(View.VISIBLE);
            tvStudent.setVisibility(View.GONE);
            ivTeachTag.setVisibility(View.VISIBLE);
            tvTeacherName.setVisibility(View.VISIBLE);
            tvTeacherName.setText(item.getName());
            llPf.setVisibility(View.VISIBLE);
            lldP.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDp, item.getTxt());
            //处理星
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            // The score string sets how many stars show: "3" makes iv1 to iv3 visible, and any
            // value outside "1" to "5" hides the whole rating row llPf as well as every star.
            switch (item.getPinfen()) {
                case "1":
                    iv1.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                    break;
                default:
                    llPf.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    break;
            }
            // Each nested list is shown only when it has at least one entry.
            if (item.getAudio().size() > 0) {
                recyclerAudio.setVisibility(View.VISIBLE);
            } else {
                recyclerAudio.setVisibility(View.GONE);
            }
            if (item.getFile().size() > 0) {
                recyclerFile.setVisibility(View.VISIBLE);
            } else {
                recyclerFile.setVisibility(View.GONE);
            }
            // A fresh file adapter and layout manager are attached on every bind, so the click
            // listener below always captures the item of the current bind.
            ShequCommentFileAdapter adapter = new ShequCommentFileAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerFile.setLayoutManager(layoutManager);
            recyclerFile.setAdapter(adapter);
            adapter.setNewData(item.getFile());
            adapter.setBackColor(true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.FileBean dataBean = (GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.FileBean) baseQuickAdapter.getItem(i);
                    // The local copy lives under the app's external "Tjhd" files directory in
                    // AiXiyu/File, named by the file's name followed by its format, so the same
                    // name and format always map to the same file.
                    File path1 = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/", dataBean.getName() + dataBean.getFormat());
                    File fileDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                    // Canonical paths are compared, so a name or format that resolves outside
                    // fileDir, for example one starting with ../, makes the click do nothing.
                    if (!isInsideFolder(fileDir, path1)) {
                        return;
                    }
                    // An existing copy opens straight in TbsReaderActivity and returns; only a
                    // missing file creates the folder and goes on to download.
                    if (!path1.exists()) {
                        path1.getParentFile().mkdirs();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + dataBean.getName() + dataBean.getFormat());
                        bundle.putString("fileName", dataBean.getName());
                        bundle.putString("fileType", dataBean.getFormat());
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return;
                    }
                    // This second mkdirs returns false once the folder exists from the call above,
                    // so the log shows false in the usual case.
                    Log.d("jim", "path1 create:" + path1.getParentFile().mkdirs());

                    // setup is called with the context on each click, before getImpl is used.
                    FileDownloader.setup(context);
                    // The download writes to path1 with a forced re-download, so it is fetched
                    // again rather than taken from an earlier task; the two numbers only tune how
                    // often progress and speed are reported.
                    FileDownloader.getImpl().create(dataBean.getUrl()).setPath(path1.getAbsolutePath())
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400).setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("开始下载", ">>>");
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("下载进度", ">>>" + soFarBytes);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    Log.e("下载完成", ">>>");
                                    // The reader opens only after a completed download; pause
                                    // and warn only log, and an error also shows a toast.
                                    Bundle bundle = new Bundle();
                                    // The bundle repeats the path built for path1, so the reader
                                    // opens the file just written.
                                    bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + dataBean.getName() + dataBean.getFormat());
                                    bundle.putString("fileName", dataBean.getName());
                                    bundle.putString("fileType", dataBean.getFormat());
                                    Intent intent = new Intent(context, TbsReaderActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("暂停", ">>>");
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    Log.e("下载失败", ">>>");
                                    // On failure only this toast is shown and the reader is not
                                    // opened.
                                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    Log.e("警告", ">>>");
                                }
                            }).start();
                }
            });
            ///音频
            ShequCommentAudioAdapter audioAdapter = new ShequCommentAudioAdapter();
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerAudio.setLayoutManager(layoutManager2);
            recyclerAudio.setAdapter(audioAdapter);
            audioAdapter.setNewData(item.getAudio());
            audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // ivTag is looked up in the clicked row; the icon of the row that started
                    // the current clip is kept in playingTag.
                    ImageView ivTag = view.findViewById(R.id.ivTag);
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.AudioBean dataBean = (GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.AudioBean) baseQuickAdapter.getItem(i);
                    // Clicks toggle the shared player: while any clip plays, a click on any row
                    // stops it and resets the icon in playingTag, falling back to the clicked
                    // row's icon when none is stored, and does not start the new clip; a second
                    // click then starts it.
                    if (mediaPlayer != null) {//开始停止
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                        } else {
                            try {
                                // reset returns the player to its idle state, which setDataSource
                                // requires after a stop, a completion or an earlier clip.
                                mediaPlayer.reset();
                                // Only spaces are escaped, e.g. a url ending in "my clip.mp3"
                                // becomes "my%20clip.mp3"; other characters pass unchanged.
                                String url = dataBean.getUrl().replace(" ", "%20");
                                mediaPlayer.setDataSource(url);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //音量类型，此处为音乐
                                // prepareAsync returns at once, so playback starts in onPrepared
                                // rather than here.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    /**
                                     * 当mediaplay被准备好的时候，将执行该方法
                                     */
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                // The playing icon goes into the clicked row's ivTag; both
                                // listener methods return false, so Glide shows the result or
                                // failure as it would without a listener.
                                Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(ivTag);
                                // Kept so a later stop click resets this row's icon even when the
                                // click lands on another row.
                                playingTag = ivTag;
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // When a clip ends on its own only this row's icon is
                                        // reset; playingTag still points at it.
                                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                    }
                                });
                            } catch (IOException e) {
                                // An IOException from setDataSource skips the icon change and the
                                // playingTag update, so the row stays as it was apart from this
                                // toast.
                                e.printStackTrace();
                                Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // Each image url is wrapped in a PhotoInfo in the same order as getImg, so a tapped
            // position indexes the same url in the list passed to the browser below.
            ArrayList<PhotoInfo> imgUrls = new ArrayList<>();
            for (String imgUrl : item.getImg()
            ) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(imgUrl);
                imgUrls.add(photoInfo);
            }
            multiImagView.setList(imgUrls);
            multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ImageView[] views) {
                    // The cast requires the adapter's context to be an Activity; the browser opens
                    // at the tapped position and is given the thumbnail views.
                    AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(views), position);
                }
            });
        } else {
            // Student comments hide every teacher part and show a single colored line in
            // tvStudent.
            rlTeach.setVisibility(View.GONE);
            tvStudent.setVisibility(View.VISIBLE);
            ivTeachTag.setVisibility(View.GONE);
            llPf.setVisibility(View.GONE);
            lldP.setVisibility(View.GONE);
            tvTeacherName.setVisibility(View.GONE);
            // For a name "ab" and text "hi" the line is "ab：hi", 5 characters long: index 0 to 2
            // gets #4E719C, and 2 to 5, the full-width colon and the text, gets #818181.
            String s = item.getName() + "：" + item.getTxt();
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4E719C"));
            spannableString.setSpan(colorSpan, 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#818181"));
            spannableString.setSpan(colorSpan1, item.getName().length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStudent.setText(spannableString);
            tvStudent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The long press is set for both kinds of row, though tvStudent is hidden for teacher
        // comments, and it copies getTxt rather than the colored line, so the name is left out.
        tvStudent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(tvStudent, item.getTxt());
                // Returns true, so the long press is consumed and the tvStudent click is not
                // delivered on release.
                return true;
            }
        });
        // These register rlTeach and tvStudent so their clicks reach the OnItemChildClickListener
        // the caller sets on this adapter.
        helper.addOnClickListener(R.id.rlTeach);
        helper.addOnClickListener(R.id.tvStudent);

    }

    /**
     * Appending the separator stops a sibling such as File2 from passing as inside File; if either
     * path cannot be resolved the answer is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows a copy menu over view and puts text on the clipboard when its button is tapped; the
     * popup is built anew on each long press.
     */
    private void showPopWindows(TextView view, String text) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(context);
        View popView = inflater.inflate(R.layout.menu_copy_popup_window, null);

        //window的宽度和高度
        PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popupwindow点击外面是否消失
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //获取popView的宽高
        popView.measure(0, 0);
        //测量popwindow的大小
        int popWindowWidth = popView.getMeasuredWidth();
        // measure with 0 for both specs, which is UNSPECIFIED, gives the popup's wrap size before
        // it is shown, needed for the placement below.
        int popWindowHeight = popView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is centered horizontally on view and placed half its own height below view's
        // top, e.g. a view at x 100 and 200 wide with a popup 80 wide gives x = 100 + 100 - 40 =
        // 160.
        mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - (popWindowWidth / 2), location[1] + popWindowHeight / 2);
        mPopWindow.update();
        popView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies text as plain ClipData, confirms with a toast, then closes the popup.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("Label", text);
                //添加ClipData对象到剪切板中
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }

            }
        });
    }
}
