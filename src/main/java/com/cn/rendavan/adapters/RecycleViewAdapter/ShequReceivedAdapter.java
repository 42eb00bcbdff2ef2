/*
 * Binds each community notice entry to one row and picks the layout by the entry's dynamics type
 * string. Type "3" builds the richest row: a star rating, a nested file list, a nested audio list
 * and an image grid. The other types fill title and text fields, some with a colored prefix span.
 * File rows reuse a local copy or download one into app storage, then open a reader activity.
 * Audio rows share the one MediaPlayer held by this adapter. `playingIcon` remembers which row's
 * icon to reset when playback is stopped.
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
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 收到的adapter
 * */
public class ShequReceivedAdapter extends BaseQuickAdapter<GetCommunityMessageNoticeListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for Glide requests, the current user id lookup, the storage directory and starting
     * activities. The image grid casts it to Activity, so it must be an Activity when rows of type
     * "3" are clicked.
     */
    Context context;
    public ShequReceivedAdapter(Context context) {
        super(R.layout.item_shequ_received);
        this.context=context;
        // A single player is created here and reused by every audio row of every item, so only one
        // clip can be playing at a time.
        mediaPlayer = new MediaPlayer();
    }
    /**
     * Shared by all nested audio adapters. It is never replaced, so the null check in the audio
     * click handler always passes.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The icon view of the audio row that last started playback. A later tap that stops the player
     * resets this view's icon. It stays null until the first clip starts.
     */
    ImageView playingIcon;
    @Override
    protected void convert(BaseViewHolder helper, GetCommunityMessageNoticeListBean.DataBean.ListBean item) {
        LinearLayout llWenzhang= helper.getView(R.id.llWenzhang);
        LinearLayout llDongtai= helper.getView(R.id.llDongtai);
        LinearLayout llView= helper.getView(R.id.llView);

        LinearLayout llTeach= helper.getView(R.id.llTeach);
        LinearLayout llStudent= helper.getView(R.id.llStudent);

        TextView tvText= helper.getView(R.id.tvText);
        TextView tvDongtai= helper.getView(R.id.tvDongtai);
        TextView tvDtTitle= helper.getView(R.id.tvDtTitle);
        TextView tvTitle= helper.getView(R.id.tvTitle);
        TextView tvDianzan= helper.getView(R.id.tvDianzan);
        TextView tvPinglun= helper.getView(R.id.tvPinglun);
        ImageView ivLogo= helper.getView(R.id.ivLogo);
        ImageView iv_user_header= helper.getView(R.id.iv_user_header);
        ImageView ivTeachheader= helper.getView(R.id.ivTeachheader);
        TextView tvTeachname= helper.getView(R.id.tvTeachname);
        TextView tvTeachtime= helper.getView(R.id.tvTeachtime);
        LinearLayout llPf= helper.getView(R.id.llPf);//评分布局
        ImageView iv1= helper.getView(R.id.iv1);
        ImageView iv2= helper.getView(R.id.iv2);
        ImageView iv3= helper.getView(R.id.iv3);
        ImageView iv4= helper.getView(R.id.iv4);
        ImageView iv5= helper.getView(R.id.iv5);
        TextView tvDp= helper.getView(R.id.tvDp);

        TextView tvTeacherReceived = helper.getView(R.id.tvTeacherReceived);
        RecyclerView recyclerAudio= helper.getView(R.id.recyclerAudio);
        RecyclerView recyclerFile= helper.getView(R.id.recyclerFile);
        NumImageView gridView= helper.getView(R.id.multiImagView);
        TextView tvReceived= helper.getView(R.id.tvReceived);

        // The same portrait is loaded into both the student header and the teacher header, because
        // only one of the two groups is shown per type.
        GlideUtil.showHead(item.getPortrait(),iv_user_header,R.drawable.newloginniu);
        GlideUtil.showHead(item.getPortrait(),ivTeachheader,R.drawable.newloginniu);
        tvTeachname.setText(item.getName());
        // The time field is a string of seconds, so it is parsed and multiplied by 1000 to get
        // milliseconds. For example, "1600000000" becomes 1600000000000. A non-numeric value makes
        // Long.parseLong throw NumberFormatException, and the bind fails.
        tvTeachtime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime())*1000));

        tvTeacherReceived.setText(item.getContenttitle());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // Rounds the corners of the content thumbnail with a 20-pixel radius. It is applied to the
        // article thumbnail in types "2" and "4".
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));

        // The string cases select the layout. Types "2" and "4" show the article block, "1" and
        // "5" show the dynamic block, and "3" shows the teacher block.
        switch (item.getDynamicstype()){
            case "2":
                llStudent.setVisibility(View.VISIBLE);
                llTeach.setVisibility(View.GONE);

                tvReceived.setVisibility(View.VISIBLE);
                llWenzhang.setVisibility(View.VISIBLE);
                llDongtai.setVisibility(View.GONE);
                tvTitle.setText(item.getContenttitle());

                // The prefix depends on whether the parent comment's uid is the current user. Each
                // span covers exactly its prefix: "回复我：" is 4 UTF-16 units, so the span is 0 to 4,
                // and "评论我的文章：" is 7 units, so the span is 0 to 7. Changing a prefix means
                // changing its end index too.
                if(User.getUserId(context).equals(item.getPcommentuid())){//回复自己的评论评论自己
                    String string = "回复我："+item.getTxt();
                    SpannableString spannableString = new SpannableString(string);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableString.setSpan(blueSpan,  0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableString);
                }else {
                    String string = "评论我的文章："+item.getTxt();
                    SpannableString spannableString = new SpannableString(string);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableString.setSpan(blueSpan,  0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableString);
                }

                // With no original comment, the container gets a fixed ARGB background and the
                // quoted-comment line is hidden. Otherwise the background is white and the line
                // shows a 5-unit colored prefix.
                if(StringUtils.isEmpty(item.getOriginalcontent())){
                    llView.setBackgroundColor(0xfff6f6f6);
                    tvPinglun.setVisibility(View.GONE);
                }else{
                    llView.setBackgroundColor(Color.WHITE);
                    tvPinglun.setVisibility(View.VISIBLE);
                    String string = "我的评论："+item.getOriginalcontent();
                    SpannableString spannableString = new SpannableString(string);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableString.setSpan(blueSpan,  0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPinglun.setText(spannableString);
                }

                if(StringUtils.isEmpty(item.getContentphoto())){
                    ivLogo.setVisibility(View.GONE);
                }else {
                    ivLogo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getContentphoto()).apply(options1).into(ivLogo);
                }
                // Joins the sender name, the like count and the comment count with tabs into a
                // single line.
                tvDianzan.setText(item.getContentsendername()+"\t"+item.getContentlike()+"人赞"
                        +"\t"+item.getContentcomment()+"回复");

                break;

            case "3":
                llStudent.setVisibility(View.GONE);
                llTeach.setVisibility(View.VISIBLE);

                tvDp.setText(item.getTxt());//评分文字

                //评分
                llPf.setVisibility(View.VISIBLE);
                // All five stars are hidden first so a recycled row never keeps stars from a
                // previous item. The switch below then reveals the first N.
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
                // The rating is compared as a string. "3" shows iv1 to iv3. Any value other than
                // "1" to "5", such as "0" or "4.5", hides the whole rating layout.
                switch (item.getPinfen()){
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

                //音频
                if(item.getAudio().size()>0){
                    recyclerAudio.setVisibility(View.VISIBLE);
                }else {
                    recyclerAudio.setVisibility(View.GONE);
                }

                //文件
                if(item.getFile().size()>0){
                    recyclerFile.setVisibility(View.VISIBLE);
                }else {
                    recyclerFile.setVisibility(View.GONE);
                }
                // A new file adapter and layout manager are created on every bind. This replaces
                // whatever a recycled row held before, so its listener always reads the current
                // item's files.
                ShequReceivedFileAdapter shequReceivedAdapter = new ShequReceivedFileAdapter();
                LinearLayoutManager mgr = new LinearLayoutManager(context);
                mgr.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerFile.setLayoutManager(mgr);
                recyclerFile.setAdapter(shequReceivedAdapter);
                shequReceivedAdapter.setNewData(item.getFile());

                // Passing true makes each file row use the white background instead of the
                // adapter's default.
                shequReceivedAdapter.setBackColor(true);

                shequReceivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The download target is the base folder plus name plus format. For
                        // example, name "plan" and format ".pdf" give ".../AiXiyu/File/plan.pdf".
                        final GetCommunityMessageNoticeListBean.DataBean.ListBean.FileBean bean = (GetCommunityMessageNoticeListBean.DataBean.ListBean.FileBean) adapter.getItem(position);
                        File baseDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                        File downLoad = new File(baseDir, bean.getName() + bean.getFormat());
                        // A name containing segments like "../" that resolve outside the base
                        // folder fails this check, and the click is only logged.
                        if (!isInsideDir(baseDir, downLoad)) {
                            Log.e("下载失败", ">>>");
                            return;
                        }
                        // An existing local file is opened directly without checking it against
                        // the server copy. Only a missing file is downloaded.
                        if (!downLoad.exists()) {
                            downLoad.getParentFile().mkdirs();
                            boolean mkdirs = downLoad.getParentFile().mkdirs();
                            Log.d("jim", "path1 create:" + mkdirs);
                            FileDownloader.setup(context);
                            // Force re-download makes the library fetch again rather than reuse
                            // its own cached state for this path. The progress and speed settings
                            // only affect how often the progress callbacks fire.
                            FileDownloader.getImpl().create(bean.getUrl())
                                    .setPath(downLoad.getAbsolutePath())
                                    .setCallbackProgressTimes(300)//设置下载进度间隔时间回调
                                    .setMinIntervalUpdateSpeed(400)
                                    .setForceReDownload(true)
                                    .setListener(new FileDownloadListener() {
                                        @Override
                                        protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {
                                            Log.e("开始下载", ">>>");
                                        }

                                        @Override
                                        protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {
                                            Log.e("下载进度", ">>>" + i);
                                        }

                                        @Override
                                        protected void completed(BaseDownloadTask baseDownloadTask) {
                                            Log.e("下载完成", ">>>");

                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + bean.getName() + bean.getFormat());
                                            bundle.putString("fileName", bean.getName());
                                            bundle.putString("fileType", bean.getFormat());
                                            Intent intent = new Intent(context, TbsReaderActivity.class);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {
                                            Log.e("暂停", ">>>");
                                        }

                                        @Override
                                        protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                                            Log.e("下载失败", ">>>", throwable);
                                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        protected void warn(BaseDownloadTask baseDownloadTask) {
                                            Log.e("警告", ">>>");
                                        }
                                    }).start();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + bean.getName() + bean.getFormat());
                            bundle.putString("fileName", bean.getName());
                            bundle.putString("fileType", bean.getFormat());
                            Intent intent = new Intent(context, TbsReaderActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });


                // Like the file list, a fresh audio adapter and listener are bound each time, so a
                // tap always resolves against the current item's clips.
                ShequReceivedAudioAdapter shequReceivedAudioAdapter = new ShequReceivedAudioAdapter();
                LinearLayoutManager mgr1 = new LinearLayoutManager(context);
                mgr1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerAudio.setLayoutManager(mgr1);
                recyclerAudio.setAdapter(shequReceivedAudioAdapter);
                shequReceivedAudioAdapter.setNewData(item.getAudio());
                shequReceivedAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageView ivTag = view.findViewById(R.id.ivTag);
                        final GetCommunityMessageNoticeListBean.DataBean.ListBean.AudioBean bean = (GetCommunityMessageNoticeListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                        final String url = bean.getUrl();
                        // Tapping acts as a toggle on the shared player. While anything is
                        // playing, a tap on any audio row only stops it and resets the playing
                        // row's icon. The next tap starts the clip that was tapped.
                        if (mediaPlayer != null) {
                            // stop() leaves the player in the stopped state. The next tap goes to
                            // the else branch, where reset() returns it to idle before a new data
                            // source is set.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingIcon);
                            } else {
                                try {
                                    mediaPlayer.reset();
                                    // Only spaces are percent-encoded. Other characters in the URL
                                    // are passed as they are.
                                    String sendText = url.replace(" ", "%20");//防止链接有空格
                                    mediaPlayer.setDataSource(sendText);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    // Preparation runs asynchronously, and playback begins only
                                    // when the prepared callback calls start().
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start(); // 开始播放
                                        }
                                    });

                                    // Both listener methods return false, so Glide still sets or
                                    // fails the image as usual. The playing icon goes on the
                                    // tapped row.
                                    Glide.with(context).load(R.drawable.yinpinbofangqinew)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                                    return false;
                                                }
                                            }).into(ivTag);
                                    // Recorded so a later stop can reset this row's icon even
                                    // after the user taps a different row.
                                    playingIcon = ivTag;

                                    // When the clip ends on its own, the row's icon is reset.
                                    // playingIcon still points to the row, which causes no harm
                                    // because the player is no longer playing.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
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
                // Each image URL is wrapped in a PhotoInfo for the grid. The click handler passes
                // the raw URL list and the grid's image views to the browser, starting at the
                // tapped position.
                ArrayList<PhotoInfo> mPhotoLists= new ArrayList<>();//图片list

                List<String> imgList = item.getImg();
                for (String json : imgList) {
                    PhotoInfo mPhotoInfo = new PhotoInfo();
                    mPhotoInfo.setUrl(json);
                    mPhotoLists.add(mPhotoInfo);
                }
                gridView.setList(mPhotoLists);
                gridView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ImageView[] views) {
                        AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(views), position);
                    }
                });


                break;

            case "4":
                llStudent.setVisibility(View.VISIBLE);
                llTeach.setVisibility(View.GONE);

                tvReceived.setVisibility(View.GONE);
                llWenzhang.setVisibility(View.VISIBLE);
                llDongtai.setVisibility(View.GONE);
                tvTitle.setText(item.getContenttitle());

                // Likes use fixed text with no span and no quoted comment, and they reuse the
                // article thumbnail logic of type "2".
                tvText.setText("点赞了我的文章");
                tvPinglun.setVisibility(View.GONE);

                if(StringUtils.isEmpty(item.getContentphoto())){
                    ivLogo.setVisibility(View.GONE);
                }else {
                    ivLogo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getContentphoto()).apply(options1).into(ivLogo);
                }
                tvDianzan.setText(item.getContentsendername()+"\t"+item.getContentlike()+"人赞"
                        +"\t"+item.getContentcomment()+"回复");
                break;

            case "5":
                llStudent.setVisibility(View.VISIBLE);
                llTeach.setVisibility(View.GONE);

                tvReceived.setVisibility(View.GONE);
                // Liking a dynamic shows only its title. The quoted-comment line is hidden.
                tvText.setText("点赞了我的动态");
                tvDongtai.setVisibility(View.GONE);
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.VISIBLE);
                tvDtTitle.setText(item.getContenttitle());
                break;

            case "1"://评论了我贴子
                llStudent.setVisibility(View.VISIBLE);
                llTeach.setVisibility(View.GONE);

                tvReceived.setVisibility(View.VISIBLE);
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.VISIBLE);
                tvDtTitle.setText(item.getContenttitle());
                tvText.setText(item.getTxt());

                // Uses the same prefix rule and span lengths as type "2": 4 units for the reply
                // prefix and 7 for "评论我的帖子：". This span text replaces the plain text set just
                // above.
                if(User.getUserId(context).equals(item.getPcommentuid())){//回复自己的评论
                    String stringPinglun = "回复我："+item.getTxt();
                    SpannableString spannableStringPinglun = new SpannableString(stringPinglun);
                    ForegroundColorSpan blueSpanPinglun = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableStringPinglun.setSpan(blueSpanPinglun,  0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableStringPinglun);
                }else {
                    String stringPinglun = "评论我的帖子："+item.getTxt();
                    SpannableString spannableStringPinglun = new SpannableString(stringPinglun);
                    ForegroundColorSpan blueSpanPinglun = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableStringPinglun.setSpan(blueSpanPinglun,  0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableStringPinglun);
                }

                // In this type, the background change goes on the dynamic title rather than the
                // container, and the quoted comment goes in tvDongtai.
                if(StringUtils.isEmpty(item.getOriginalcontent())){
                    tvDtTitle.setBackgroundColor(0xfff6f6f6);
                    tvDongtai.setVisibility(View.GONE);
                }else{
                    tvDtTitle.setBackgroundColor(Color.WHITE);
                    tvDongtai.setVisibility(View.VISIBLE);
                    String strings = "我的评论："+item.getOriginalcontent();
                    SpannableString spannableStrings = new SpannableString(strings);
                    ForegroundColorSpan blueSpans = new ForegroundColorSpan(Color.parseColor("#4EB2FF"));
                    spannableStrings.setSpan(blueSpans,  0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvDongtai.setText(spannableStrings);
                }
                break;
        }

        // These ids are registered as child-click targets. Taps on them reach the host through the
        // adapter's item-child click listener, not through this class.
        helper.addOnClickListener(R.id.iv_user_header);
        helper.addOnClickListener(R.id.tvReceived);//左边的回复按钮
        helper.addOnClickListener(R.id.tvTeachReceived);//老师回复按钮
    }

    /**
     * Compares canonical paths so that "." and ".." segments are resolved first. The separator is
     * appended so that a sibling like ".../File2/x" does not pass as a prefix match of ".../File".
     * An IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
