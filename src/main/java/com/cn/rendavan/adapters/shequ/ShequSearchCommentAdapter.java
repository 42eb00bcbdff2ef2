/*
 * Binds each comment of a community search result into a list row, in one of two shapes chosen by
 * the item's iscomment flag. A "1" row shows the name, a rating of up to five stars, the text,
 * nested file and audio lists and an image grid. Any other row shows a single two-colour
 * "name:text" line. Tapping a file downloads it once into the app's external files folder and then
 * opens it in TbsReaderActivity. Tapping an audio clip toggles playback on one MediaPlayer shared
 * by all rows, and playingTag remembers which row icon to reset when playback stops.
 */
package com.cn.rendavan.adapters.shequ;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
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
import java.util.List;

public class ShequSearchCommentAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean, BaseViewHolder> {
    /**
     * Used for layout managers, Glide, the clipboard and starting activities; it is also cast to
     * Activity for the image browser, so the adapter must be built with an Activity.
     */
    Context context;
    /**
     * One player created in the constructor and shared by every row's audio list, so at most one
     * clip plays at a time across the whole adapter.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the clip most recently started, kept so a later tap on any row can restore that
     * icon; null until the first clip starts.
     */
    ImageView playingTag;

    public ShequSearchCommentAdapter(Context context) {
        super(R.layout.item_shequ_comment);
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean item) {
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
        // The more icon is always hidden in this adapter, whatever the row type.
        ivMore.setVisibility(View.GONE);
        // Only the exact string "1" selects the rich layout; null or any other value falls through
        // to the plain "name:text" line.
        if ("1".equals(item.getIscomment())) {
            tvStudent.setVisibility(View.GONE);
            rlTeach.setVisibility(View.VISIBLE);
            ivTeachTag.setVisibility(View.VISIBLE);
            tvTeacherName.setVisibility(View.VISIBLE);
            tvTeacherName.setText(item.getName());
            llPf.setVisibility(View.VISIBLE);
            lldP.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDp, item.getTxt());
            // All stars are cleared before the switch because rows are recycled; a row that last
            // showed five stars and now binds "2" would otherwise keep stars three to five.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            // The value "3" makes iv1 to iv3 visible; any value outside "1" to "5" hides the whole
            // rating row.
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
            // Each nested list is hidden when empty; getAudio() and getFile() are dereferenced, so
            // they must not be null.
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
            // A fresh adapter and layout manager are created on every bind, so nested lists never
            // carry state over from a recycled row.
            ShequSearchCommentFileAdapter adapterF = new ShequSearchCommentFileAdapter();
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerFile.setLayoutManager(linearLayoutManager1);
            recyclerFile.setAdapter(adapterF);
            adapterF.setNewData(item.getFile());
            adapterF.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.FileBean fileBean = (GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.FileBean) adapter.getItem(position);
                    // Target path is <external files dir "Tjhd">/AiXiyu/File/<name><format>; for
                    // example, name "notes" with format ".pdf" gives .../AiXiyu/File/notes.pdf,
                    // since the format carries its leading dot.
                    File path1 = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/" + "AiXiyu" + "/" + "File" + "/", fileBean.getName() + fileBean.getFormat());
                    // A name whose path resolves outside the download folder, for example one with
                    // "../" segments, makes the tap do nothing.
                    if (!isInsideFolder(new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/" + "AiXiyu" + "/" + "File" + "/"), path1)) {
                        return;
                    }
                    // The local file doubles as a cache keyed by name plus format: a file already
                    // present is opened directly, so each one is downloaded at most once.
                    if (!path1.exists()) {
                        path1.getParentFile().mkdirs();
                        Log.d("devtag", "path1 create:" + path1.getParentFile().mkdirs());
                        FileDownloader.setup(context);
                        // Force re-download makes the downloader fetch from the URL rather than
                        // reuse its own records, which matches this branch only running when no
                        // local file exists.
                        FileDownloader.getImpl().create(fileBean.getUrl())
                                .setPath(path1.getAbsolutePath())
                                .setCallbackProgressTimes(300)
                                .setMinIntervalUpdateSpeed(400)
                                .setForceReDownload(true)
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
                                        //跳转显示文件页面
                                        Bundle data = new Bundle();
                                        // This path must match path1, because the reader opens the
                                        // file the download just wrote.
                                        data.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/" + "AiXiyu" + "/" + "File" + "/" + fileBean.getName() + fileBean.getFormat());
                                        data.putString("fileName", fileBean.getName());
                                        data.putString("fileType", fileBean.getFormat());
                                        Intent intent = new Intent(context, TbsReaderActivity.class);
                                        intent.putExtras(data);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        Log.e("暂停", ">>>");
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        // A failed download only logs and shows a toast; no reader
                                        // page is opened.
                                        Log.e("下载失败", ">>>", e);
                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                        Log.e("警告", ">>>");
                                    }
                                }).start();
                    } else {
                        //跳转显示文件页面
                        Bundle data = new Bundle();
                        data.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/" + "AiXiyu" + "/" + "File" + "/" + fileBean.getName() + fileBean.getFormat());
                        data.putString("fileName", fileBean.getName());
                        data.putString("fileType", fileBean.getFormat());
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtras(data);
                        context.startActivity(intent);
                    }
                }
            });

            ShequSearchCommentAudioAdapter adapterA = new ShequSearchCommentAudioAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerAudio.setLayoutManager(linearLayoutManager);
            recyclerAudio.setAdapter(adapterA);
            adapterA.setNewData(item.getAudio());
            adapterA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The icon comes from the tapped row's view, so it changes only that row's
                    // icon.
                    ImageView ivTag = view.findViewById(R.id.ivTag);
                    GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.AudioBean audioBean = (GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.AudioBean) adapter.getItem(position);
                    if (null != mediaPlayer) {
                        // While anything is playing, a tap on any clip only stops playback and
                        // restores the icon of the clip that was playing; a second tap is needed
                        // to start the tapped clip.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                        } else {
                            try {
                                // reset() returns the player to idle, which setDataSource requires
                                // after an earlier stop or completion.
                                mediaPlayer.reset();
                                playingTag = ivTag;
                                // Only spaces are encoded, for example "a b.mp3" becomes
                                // "a%20b.mp3"; other characters are passed through as they are.
                                String url = audioBean.getUrl().replace(" ", "%20");
                                mediaPlayer.setDataSource(url);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // prepareAsync returns at once; playback begins only in
                                // onPrepared, once the stream is ready.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    public void onPrepared(MediaPlayer player) {
                                        player.start();
                                    }
                                });
                                // Both listener callbacks return false, so Glide still shows the
                                // result or error itself.
                                Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(ivTag);
                                // Replaced on every start, so when a clip finishes only the icon
                                // of the row last started is restored.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        try {
                                            mediaPlayer.stop();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            // Each image URL is wrapped in a PhotoInfo holding only its URL; getImg() must not be
            // null.
            List<PhotoInfo> list = new ArrayList<>();
            for (String str : item.getImg()) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(str);
                list.add(photoInfo);
            }
            multiImagView.setList(list);
            multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ImageView[] imageViews) {
                    // The browser receives all URLs, every thumbnail view and the tapped index, so
                    // it can open at that image.
                    AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(imageViews), position);
                }
            });
        } else {
            rlTeach.setVisibility(View.GONE);
            tvStudent.setVisibility(View.VISIBLE);
            ivTeachTag.setVisibility(View.GONE);
            llPf.setVisibility(View.GONE);
            lldP.setVisibility(View.GONE);
            tvTeacherName.setVisibility(View.GONE);
            // Example: name "Ab" and text "ok" give "Ab:ok"; the first span covers [0,2), the
            // name, and the second covers [2,5), the colon and the text.
            String tString = item.getName() + ":" + item.getTxt();
            SpannableString spanableInfo = new SpannableString(tString);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#4E719C"));
            spanableInfo.setSpan(span1, 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#818181"));
            spanableInfo.setSpan(span, item.getName().length(), tString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStudent.setText(spanableInfo);
            tvStudent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Returning true consumes the long press, so the view's click does not also fire on
        // release.
        tvStudent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The popup copies only the comment text, not the "name:" prefix shown in the
                // view.
                showPopWindows(tvStudent, item.getTxt());
                return true;
            }
        });
        // Clicks on these ids are reported to the owner's item-child click listener; this adapter
        // handles none of them itself.
        helper.addOnClickListener(R.id.rlTeach);
        helper.addOnClickListener(R.id.tvStudent);
        helper.addOnClickListener(R.id.llword);
        helper.addOnClickListener(R.id.llPlay);
    }

    /**
     * Canonical paths resolve ".." segments and links before comparing. The appended separator
     * stops a sibling such as ".../File2/x" from matching ".../File". A path that cannot be
     * resolved counts as outside.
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
     * Shows a copy menu above the long-pressed text; the menu is focusable, so it takes input
     * until it is dismissed.
     */
    private void showPopWindows(TextView tvStudent, String text) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background must be set for the focusable popup to close when the user touches outside
        // it; a transparent one keeps the layout's own look.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Measuring with zero specs (UNSPECIFIED) yields the menu's natural size before it is
        // shown, which the centring below needs.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        tvStudent.getLocationOnScreen(location);
        // x centres the menu over the text: with the view at x=100, width 200 and menu width 80, x
        // = 100 + 100 − 40 = 160; y is the view's top plus half the menu height.
        mPopWindow.showAtLocation(tvStudent, Gravity.NO_GRAVITY,
                (location[0] + tvStudent.getWidth() / 2) - popupWidth / 2,
                location[1] + popupHeight / 2);
        mPopWindow.update();
        //添加按键事件监听
        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", text);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                // Dismissing after the copy closes the menu; a tap outside it also dismisses it
                // without copying.
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

}
