/*
 * Binds one comment row in a community feed and picks between two layouts by the iscomment flag. A
 * value of "1" shows a full panel: a name, a five-icon rating, review text, and nested lists of
 * files, audio clips and images. Any other value shows one coloured name-and-text line. In the
 * full panel, a file tap downloads into an app-specific folder, checked by isInsideDir, before a
 * reader activity opens it. An audio tap toggles one MediaPlayer that the adapter owns and shares
 * across all rows, and playingTag records which row's icon belongs to the clip started last.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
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

public class ShequCommentDynamicsAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {

    /**
     * Used for Glide, Toast, file paths and startActivity, and cast to Activity when an image is
     * tapped, so it must be an Activity for image taps to work.
     */
    Context context;
    /**
     * Created once in the constructor and never replaced, so every row's audio list drives this
     * same player and only one clip plays at a time across the whole list.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose clip was started last; the stop branch restores its idle image even
     * when the stopping tap comes from another row. Null until the first clip starts.
     */
    private ImageView playingTag;

    public ShequCommentDynamicsAdapter(Context context) {
        super(R.layout.item_shequ_comment);
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void convert(BaseViewHolder holder, GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean bean) {
        TextView tvTeacherName = holder.getView(R.id.tvTeacherName);
        RecyclerView recyclerAudio = holder.getView(R.id.recyclerAudio);
        RecyclerView recyclerFile = holder.getView(R.id.recyclerFile);
        NumImageView multiImagView = holder.getView(R.id.multiImagView);
        RelativeLayout rlTeach = holder.getView(R.id.rlTeach);
        ImageView iv_more = holder.getView(R.id.iv_more);
        ImageView ivTeachTag = holder.getView(R.id.ivTeachTag);

        LinearLayout lldP = holder.getView(R.id.lldP);
        LinearLayout llPf = holder.getView(R.id.llPf);
        TextView tvStudent = holder.getView(R.id.tvStudent);

        ImageView iv1 = holder.getView(R.id.iv1);
        ImageView iv2 = holder.getView(R.id.iv2);
        ImageView iv3 = holder.getView(R.id.iv3);
        ImageView iv4 = holder.getView(R.id.iv4);
        ImageView iv5 = holder.getView(R.id.iv5);
        // Rows whose iscomment is "1" get the full panel; every other value, null included, falls
        // to the compact line in the else branch.
        if ("1".equals(bean.getIscomment())) {//老师

            iv_more.setVisibility(View.VISIBLE);
            rlTeach.setVisibility(View.VISIBLE);

            tvStudent.setVisibility(View.GONE);
            ivTeachTag.setVisibility(View.VISIBLE);
            tvTeacherName.setVisibility(View.VISIBLE);
            tvTeacherName.setText(bean.getName());
            llPf.setVisibility(View.VISIBLE);
            lldP.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvDp, bean.getTxt());
            // All five icons are hidden first because holders are recycled: a row bound earlier
            // with "5" and now with "2" would otherwise keep iv3 to iv5 visible.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            // The score string sets how many icons show, e.g. "3" shows iv1 to iv3; any value
            // outside "1" to "5" hides the whole llPf rating row, which was made visible just
            // above.
            switch (bean.getPinfen()) {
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
            }

            // A new adapter and layout manager are attached on every bind, so the file list shows
            // this row's files and not those of a recycled row.
            ShequCommentFileDynamicsAdapter shequCommentFileDynamicsAdapter = new ShequCommentFileDynamicsAdapter();
            LinearLayoutManager manager3 = new LinearLayoutManager(context);
            manager3.setOrientation(RecyclerView.VERTICAL);
            recyclerFile.setLayoutManager(manager3);
            recyclerFile.setAdapter(shequCommentFileDynamicsAdapter);
            shequCommentFileDynamicsAdapter.setNewData(bean.getFile());
            shequCommentFileDynamicsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.FileBean fileBean = (GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.FileBean) adapter.getItem(position);
                    // Files are kept under the app-specific external folder by name, so a file
                    // already there is opened directly and is not fetched again.
                    File fileDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                    File path1 = new File(fileDir, fileBean.getName());
                    // A name that resolves outside fileDir, such as one containing "../", ends the
                    // click with nothing downloaded or opened.
                    if (!isInsideDir(fileDir, path1)) {
                        return;
                    }
                    // A missing file is downloaded first and opened only from the completed
                    // callback; a failed download shows a toast and never starts the reader.
                    if (!path1.exists()) {
                        path1.getParentFile().mkdirs();
                        android.util.Log.d("jim", "path1 create:" + path1.getParentFile().mkdirs());
                        FileDownloader.setup(context);
                        // setPath targets the checked path1, and setForceReDownload(true) makes
                        // the library fetch the file again even if it already has a record for
                        // this URL and path.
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
                                        Bundle bundle1 = new Bundle();
                                        // The reader gets the same location as path1 as a string,
                                        // along with the display name and the format from the
                                        // bean.
                                        bundle1.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + fileBean.getName());
                                        bundle1.putString("fileName", fileBean.getName());
                                        bundle1.putString("fileType", fileBean.getFormat());
                                        Intent intent2 = new Intent(context, TbsReaderActivity.class);
                                        intent2.putExtras(bundle1);
                                        context.startActivity(intent2);
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        Log.e("暂停", ">>>");
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        Log.e("下载失败", ">>>");
                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                        Log.e("警告", ">>>");
                                    }
                                }).start();
                    } else {
                        // A file that is already present opens at once, with the same three extras
                        // as the completed callback.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + fileBean.getName());
                        bundle.putString("fileName", fileBean.getName());
                        bundle.putString("fileType", fileBean.getFormat());
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            // The audio list is rebuilt on each bind like the file list; its click handler below
            // drives the shared mediaPlayer.
            ShequCommentAudioDynamicAdapter audioDynamicAdapter = new ShequCommentAudioDynamicAdapter();
            LinearLayoutManager manager2 = new LinearLayoutManager(context);
            manager2.setOrientation(RecyclerView.VERTICAL);
            recyclerAudio.setLayoutManager(manager2);
            recyclerAudio.setAdapter(audioDynamicAdapter);
            audioDynamicAdapter.setNewData(bean.getAudio());
            audioDynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // ivTag is looked up inside the tapped audio row, so each clip has its own
                    // play icon.
                    ImageView ivTag = view.findViewById(R.id.ivTag);
                    GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean audioBean = (GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                    if (mediaPlayer != null) {
                        // A tap while anything is playing only stops it, even if the tap is on
                        // another clip, and the next tap starts the tapped clip. E.g. tapping A
                        // plays A, tapping B stops A, and tapping B again plays B.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            // The idle icon goes to playingTag, the row that was playing, and
                            // falls back to this row's icon only if no clip has started yet.
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                        } else {
                            try {
                                // reset() returns the player to the idle state, which
                                // setDataSource needs after an earlier stop or completion.
                                mediaPlayer.reset();
                                // Only spaces are escaped, e.g. "a b.mp3" becomes "a%20b.mp3"; all
                                // other characters pass unchanged.
                                String urlEncode = audioBean.getUrl().replace(" ", "%20");
                                mediaPlayer.setDataSource(urlEncode);
                                //设置指定流媒体播放
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                //准备流媒体播放资源，异步加载时，需要监听OnPreparedListener（）方法
                                mediaPlayer.prepareAsync();
                                // Recorded here so the next stopping tap restores this row's icon.
                                playingTag = ivTag;

                                // Playback starts only after asynchronous preparation finishes;
                                // each start registers a new listener that replaces the previous
                                // one.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        mediaPlayer.start();
                                    }
                                });
                                // Both callbacks return false, so Glide handles success and
                                // failure as it would with no listener.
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
                                // On completion only this row's icon is reset, and playingTag
                                // keeps pointing at it until another clip starts.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                    }
                                });
                            } catch (IOException e) {
                                // If the source cannot be set, the exception is thrown before the
                                // icon changes, so the row keeps its idle icon and the user sees a
                                // toast.
                                e.printStackTrace();
                                Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            });
            // Each image URL is wrapped in a PhotoInfo for the grid; an empty getImg() gives an
            // empty grid.
            ArrayList<PhotoInfo> imageList = new ArrayList<>();
            for (String url : bean.getImg()) {
                PhotoInfo photoInfo = new PhotoInfo();

                photoInfo.setUrl(url);
                imageList.add(photoInfo);
            }

            multiImagView.setList(imageList);
            multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ImageView[] imageViews) {
                    // The viewer gets the raw URL list, the grid's image views and the tapped
                    // index; the cast throws ClassCastException if the adapter was built with a
                    // non-Activity context.
                    AllUtils.startImagePage((Activity) context, bean.getImg(), Arrays.asList(imageViews),
                            position);
                }
            });


        } else {

            // Every view that the full-panel branch shows is hidden here, because a recycled
            // holder may have been bound as a full panel before.
            rlTeach.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            tvStudent.setVisibility(View.VISIBLE);

            ivTeachTag.setVisibility(View.GONE);
            llPf.setVisibility(View.GONE);
            lldP.setVisibility(View.GONE);
            tvTeacherName.setVisibility(View.GONE);
            // Name and text are joined by a full-width colon.
            String str = bean.getName() + "：" + bean.getTxt();
            SpannableString sp = new SpannableString(str);//转换之后加载到控件中显示
            // The first span colours only the name, and the second colours the colon and text,
            // e.g. name "ab" and text "hi" give "ab：hi" with spans [0,2) and [2,5).
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, bean.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), bean.getName().length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStudent.setText(sp);
            //实现点击效果必须添加的代码
            tvStudent.setMovementMethod(LinkMovementMethod.getInstance());
        }


    }

    /**
     * Both paths are made canonical, which resolves "." and ".." and symlinks, and the directory
     * gets a trailing separator before the prefix test, so a sibling such as .../File2/x does not
     * count as inside .../File. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
