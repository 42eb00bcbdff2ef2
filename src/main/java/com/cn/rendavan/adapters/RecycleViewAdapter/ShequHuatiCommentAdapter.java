/*
 * Binds each comment of a community post into a row, picking one of two layouts from the item's
 * iscomment flag. When it is "1", the row shows a name, one to five star images for the rating, a
 * text, and three nested lists: file attachments through ShequHuatiCommentFileAdapter, audio clips
 * through ShequHuatiCommentAudioAdapter, and images in a NumImageView. Any other flag gives one
 * colored "name：text" line. Tapping a file downloads it once into app-specific external storage
 * and opens it in TbsReaderActivity. All audio rows share one MediaPlayer, and playingTag records
 * which row's icon currently shows the playing image.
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
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.views.image.NumImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class ShequHuatiCommentAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean, BaseViewHolder> {
    Context context;
    /**
     * Every tap on a plain comment line sends this value as the "id" extra to the detail screen,
     * so all rows of one adapter open the same record.
     */
    String id;
    /**
     * One player for the whole adapter, created in the constructor. Starting a clip in any row
     * first stops a clip that is playing in any other row.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose clip was last started. It is null until the first audio tap, and it is
     * only handed to Glide once the player reports that it is playing.
     */
    ImageView playingTag;

    public ShequHuatiCommentAdapter(Context context, String id) {
        super(R.layout.item_shequ_comment);
        this.context = context;
        this.id = id;
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean item) {
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        RecyclerView recyclerAudio = helper.getView(R.id.recyclerAudio);
        RecyclerView recyclerFile = helper.getView(R.id.recyclerFile);
        NumImageView numImageView = helper.getView(R.id.multiImagView);
        RelativeLayout rlTeach = helper.getView(R.id.rlTeach);
        ImageView iv_more = helper.getView(R.id.iv_more);
        ImageView ivTeachTag = helper.getView(R.id.ivTeachTag);
        LinearLayout lldP = helper.getView(R.id.lldP);
        LinearLayout llPf = helper.getView(R.id.llPf);
        TextView tvStudent = helper.getView(R.id.tvStudent);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        ImageView iv4 = helper.getView(R.id.iv4);
        ImageView iv5 = helper.getView(R.id.iv5);
        if ("1".equals(item.getIscomment())) {
            rlTeach.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            tvStudent.setVisibility(View.GONE);
            ivTeachTag.setVisibility(View.VISIBLE);
            tvTeacherName.setVisibility(View.VISIBLE);
            tvTeacherName.setText(item.getName());
            llPf.setVisibility(View.VISIBLE);
            lldP.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDp, item.getTxt());
            // All five stars are hidden before the switch. Without this, a recycled row that last
            // showed five stars would keep the extra ones when bound to a lower rating.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            // Shows the first N stars for rating "N". For example, "3" makes iv1 to iv3 visible,
            // and iv4 and iv5 stay GONE from the reset above.
            switch (item.getPinfen()) {
                case "5":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);

                    break;
                case "4":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);

                    break;
                case "1":
                    iv1.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Any rating other than "1" to "5", such as "0", hides the whole rating row as
                    // well as the stars.
                    llPf.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    break;
            }


            // An empty list only hides its RecyclerView. The nested adapters below are still
            // created and given the lists, which may be empty.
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


            // A new file adapter is built on each bind, so the nested list always holds this row's
            // files. setBackColor(true) runs before setNewData, so the first bind of each file row
            // already uses the white background.
            ShequHuatiCommentFileAdapter shequHuatiCommentFileAdapter = new ShequHuatiCommentFileAdapter();
            LinearLayoutManager fileLinear = new LinearLayoutManager(context);
            fileLinear.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerFile.setLayoutManager(fileLinear);
            recyclerFile.setAdapter(shequHuatiCommentFileAdapter);
            shequHuatiCommentFileAdapter.setBackColor(true);
            shequHuatiCommentFileAdapter.setNewData(item.getFile());
            shequHuatiCommentFileAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.FileBean itemfile = (GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.FileBean) adapter.getItem(position);
                    // The local copy lives at "<external files dir
                    // Tjhd>/AiXiyu/File/<name><format>". For example, name "Plan" with format
                    // ".pdf" gives ".../AiXiyu/File/Plan.pdf". The format carries its own leading
                    // dot, as the file adapters' comparisons show.
                    File filePath = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/", itemfile.getName() + itemfile.getFormat());
                    // The file's existence is the only cache check. A copy left by an earlier
                    // download opens straight away, with no network request.
                    if (!filePath.exists()) {
                        filePath.getParentFile().mkdirs();
                        // The logged value comes from a second mkdirs call. It is false whenever
                        // the previous line has already created the folders.
                        Log.d("jim", "path1 create:" + filePath.getParentFile().mkdirs());

                        // setup must run with a context before getImpl. setForceReDownload(true)
                        // makes the downloader fetch the file again even if it holds a record of a
                        // finished task for this path.
                        FileDownloader.setup(context);
                        FileDownloader.getImpl().create(itemfile.getUrl())
                                .setPath(filePath.getAbsolutePath())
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
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + itemfile.getName() + itemfile.getFormat());
                                        bundle.putString("fileName", itemfile.getName());
                                        bundle.putString("fileType", itemfile.getFormat());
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
                                        Log.e("下载失败", ">>>", e);
                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                        Log.e("警告", ">>>");
                                    }
                                })
                                .start();
                    } else {
                        // Keep these extras (url as a local absolute path, fileName, fileType) the
                        // same as in the completed callback, so the reader gets the same input
                        // whether or not a download was needed.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + itemfile.getName() + itemfile.getFormat());
                        bundle.putString("fileName", itemfile.getName());
                        bundle.putString("fileType", itemfile.getFormat());
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            ShequHuatiCommentAudioAdapter shequHuatiCommentAudioAdapter = new ShequHuatiCommentAudioAdapter();
            LinearLayoutManager audioLinear = new LinearLayoutManager(context);
            audioLinear.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerAudio.setLayoutManager(audioLinear);
            recyclerAudio.setAdapter(shequHuatiCommentAudioAdapter);
            shequHuatiCommentAudioAdapter.setNewData(item.getAudio());
            shequHuatiCommentAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The icon is looked up inside the tapped row's view, so it belongs to that
                    // clip's row in the nested list.
                    ImageView ivTag = view.findViewById(R.id.ivTag);
                    GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.AudioBean itemByPosition = (GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.AudioBean) adapter.getItem(position);
                    if (mediaPlayer != null) {
                        // isPlaying is captured before stop, because it reads false after stop.
                        // Three cases follow. If nothing is playing, the tapped clip starts. If
                        // the tapped row's own clip is playing, it only stops, which works as a
                        // toggle. If another row's clip is playing, that clip stops, its icon is
                        // reset, and the tapped clip starts.
                        boolean wasPlaying = mediaPlayer.isPlaying();
                        if (wasPlaying) {
                            mediaPlayer.stop();
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag);
                        }
                        if (!wasPlaying || playingTag != ivTag) {
                            playingTag = ivTag;
                            try {
                                // reset returns the player to its idle state, which setDataSource
                                // needs after a stop or an earlier clip.
                                mediaPlayer.reset();
                                // Only spaces are escaped. For example, ".../a b.mp3" becomes
                                // ".../a%20b.mp3", and other characters pass through unchanged.
                                String mp3Url = itemByPosition.getUrl().replace(" ", "%20");
                                mediaPlayer.setDataSource(mp3Url);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // prepareAsync returns at once. Playback starts later, in the
                                // prepared listener, rather than on this thread.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                // Both callbacks return false, so Glide keeps its default handling
                                // and places the playing image into the tapped icon.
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
                                // The completion listener is replaced for each new clip, so only
                                // the latest clip's icon is set back to the idle image when
                                // playback ends.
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


            // Each image URL is wrapped in a PhotoInfo for NumImageView. A tap passes the raw URL
            // list and the row's ImageView array to the viewer, starting at the tapped position.
            ArrayList<PhotoInfo> infos = new ArrayList<>();
            for (String str : item.getImg()) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(str);
                infos.add(photoInfo);
            }
            numImageView.setList(infos);
            numImageView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ImageView[] images) {
                    // The cast requires the adapter to have been constructed with an Activity as
                    // its context.
                    AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(images), position);

                }
            });


        } else {
            rlTeach.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            tvStudent.setVisibility(View.VISIBLE);
            ivTeachTag.setVisibility(View.GONE);
            llPf.setVisibility(View.GONE);
            lldP.setVisibility(View.GONE);
            tvTeacherName.setVisibility(View.GONE);


            // The name is colored separately from the colon and text. For example, name "ab" and
            // text "cd" give "ab：cd" of length 5: characters 0 to 2 get #4E719C, and characters 2
            // to 5 get #818181.
            String string = item.getName();
            String plString = string + "：" + item.getTxt();
            SpannableString msp = new SpannableString(plString);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//字体样式
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), item.getName().length(), plString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//字体样式
            tvStudent.setText(msp);
            tvStudent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The listener is attached on every bind, in both branches. tvStudent is GONE in the
        // rated-comment branch, so only plain lines can actually be tapped.
        tvStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });


    }
}
