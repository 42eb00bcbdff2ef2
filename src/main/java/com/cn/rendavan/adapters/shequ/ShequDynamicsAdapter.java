/*
 * Binds each community post into one list row: author header or anonymous header, like, comment
 * and repost counts, collapsible text, an image grid, audio and file lists, a horizontal strip of
 * liker avatars and a preview list of comments. Like, comment, repost and detail taps go out
 * through the setCallBack interface, which must be set before those views are tapped. One
 * MediaPlayer held by the adapter serves the audio list of every row and the audio of every
 * comment. Files open in TbsReaderActivity after being downloaded once into app-specific external
 * storage. Translations are written back onto the item, so a recycled row shows them again when it
 * is rebound.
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
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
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
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuantiHandImageAdapter;
import com.cn.rendavan.fmutils.DensityUtil;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.cn.rendavan.vo.TranslateData;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShequDynamicsAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean, BaseViewHolder> {
    /**
     * Single player built in the constructor and shared by all rows. A tap while it is playing
     * only stops it. A tap while it is idle resets it and loads the tapped clip.
     */
    MediaPlayer mediaPlayer;
    /**
     * Play icon of the post audio row that last started a clip, so a stop tapped on another row
     * restores the icon where playback began. Comment audio never sets it.
     */
    ImageView playingTag;
    setCallBack setCallBack;
    Context context;
    /**
     * Created with the looper of the thread that builds the adapter. The translation callbacks in
     * query post their view updates through it.
     */
    Handler handler = new Handler();
    /**
     * Overwritten with a new instance on every query call.
     */
    Translator translator;

    public ShequDynamicsAdapter(   Context context) {
        super(R.layout.item_shequ_tuijian);
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    public void setCallBack(ShequDynamicsAdapter.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean item) {
        TextView tvDzNum = helper.getView(R.id.tvDzNum);
        ImageView ivjinhua = helper.getView(R.id.ivjinhua);
        LinearLayout llDianzan = helper.getView(R.id.llDianzan);
        LinearLayout llPinglun = helper.getView(R.id.llPinglun);
        LinearLayout llZhaunfa = helper.getView(R.id.llZhaunfa);
        final RelativeLayout rlFanyi = helper.getView(R.id.rlFanyi);
        final TextView tvStatus = helper.getView(R.id.tvStatus);
        final TextView tvChain = helper.getView(R.id.tvChain);
        LinearLayout llHuati = helper.getView(R.id.llHuati);
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivVIp = helper.getView(R.id.ivVIp);
        ImageView ivTag = helper.getView(R.id.ivTag);
        LinearLayout llFanyi = helper.getView(R.id.llFanyi);
        ImageView ivDianzhan = helper.getView(R.id.ivDianzan);

        TextView tvDianzan = helper.getView(R.id.tvDianzan);
        TextView tvpinglun = helper.getView(R.id.tvpinglun);
        TextView tvzhaunfa = helper.getView(R.id.tvzhaunfa);
        TextView tvfanyi = helper.getView(R.id.tvfanyi);
        LinearLayout llImagedz = helper.getView(R.id.llImagedz);
        View viewLinedz = helper.getView(R.id.viewLinedz);
        LinearLayout llCommon = helper.getView(R.id.llCommon);
        // The likes-and-comments block hides only when both lists are empty, while the divider
        // below shows only when both are non-empty. For example, 3 likes and 0 comments leave the
        // block visible and the divider gone.
        if (item.getLikelist().size()==0&&item.getCommentlist().size()==0){
            llCommon.setVisibility(View.GONE);
        }else {
            llCommon.setVisibility(View.VISIBLE);
        }
        if (item.getLikelist().size()>0&&item.getCommentlist().size()>0){
            viewLinedz.setVisibility(View.VISIBLE);
        }else {
            viewLinedz.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIsgood())) {
            ivjinhua.setVisibility(View.VISIBLE);
        } else {
            ivjinhua.setVisibility(View.GONE);
        }
        // The like count must be a numeric string, because parseInt throws NumberFormatException
        // on an empty or non-numeric value. Zero shows the text label instead of a number.
        if (Integer.parseInt(item.getLikecount())>0) {
            tvDianzan.setText(item.getLikecount());
        }else {
            tvDianzan.setText("点赞");
        }
        // This line always shows the raw count, even when it is zero.
        tvDzNum.setText("等"+item.getLikecount()+"人赞");
        // The comment and repost counts, unlike the like count, check for an empty string before
        // parsing and fall back to the label.
        if (!StringUtils.isEmpty(item.getCommentcount())) {
            if (Integer.parseInt(item.getCommentcount())>0) {
                tvpinglun.setText(item.getCommentcount());
            }else {
                tvpinglun.setText("评论");
            }
        }else {
            tvpinglun.setText("评论");
        }
        if (!StringUtils.isEmpty(item.getRepostnum())) {
            if (Integer.parseInt(item.getRepostnum())>0) {
                tvzhaunfa.setText(item.getRepostnum());
            }else {
                tvzhaunfa.setText("转发");
            }
        }else {
            tvzhaunfa.setText("转发");
        }
        if (item.getLikelist().size() > 0) {
            llImagedz.setVisibility(View.VISIBLE);
        } else {
            llImagedz.setVisibility(View.GONE);
        }
        // Only the portrait URLs are kept, as the data set of the avatar strip.
        List<String> likeList = new ArrayList<>();
        for (GetCommunitySearchListBean.DataBean.DynamicsBean.LikelistBean s : item.getLikelist()) {
            likeList.add(s.getPortrait());
        }

        // The footer is inflated with no parent. It is attached to the comment list further down,
        // and only when that list is non-empty.
        View zuo_footer = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
        TextView tvNum = zuo_footer.findViewById(R.id.tvNum);
        ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter = new ShequZhuantiHandImageAdapter(context);
        ShequSearchCommentAdapter commentAdapter = new ShequSearchCommentAdapter(context);
        // The "view all" text appears only above two comments. A count of "5" shows it with the
        // number inside, while "2", an empty string or "0" hides it.
        if (!StringUtils.isEmpty(item.getCommentcount()) && Integer.parseInt(item.getCommentcount()) > 2) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("查看全部评论." + item.getCommentcount() + ">");
        } else {
            tvNum.setVisibility(View.GONE);
        }
        // Tapping any comment opens the post detail screen with this post's id, the same as
        // tapping the footer.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
        zuo_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The llPlay case plays the first audio of the tapped comment, and the llword case
                // opens that comment's first file in WebContentActivity. Both read index 0, so the
                // child view has to belong to a comment that has such an entry.
                final GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean commentlistBean = (GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llPlay:
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            } else {
                                try {
                                    mediaPlayer.reset();
                                    // Spaces are encoded so the player can parse the URL. For
                                    // example, "a b.mp3" becomes "a%20b.mp3".
                                    String url = commentlistBean.getAudio().get(0).getUrl().replace(" ", "%20");
                                    mediaPlayer.setDataSource(url);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    // prepareAsync returns at once, and playback begins only in
                                    // onPrepared.
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();

                                        }
                                    });
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {

                                        }
                                    });

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(context, "音频无法播放");
                                }
                            }
                        }
                        break;
                    case R.id.llword:
                        Intent intent2 = new Intent(context, WebContentActivity.class);
                        intent2.putExtra("title", commentlistBean.getFile().get(0).getName());
                        intent2.putExtra("URL", commentlistBean.getFile().get(0).getUrl());
                        context.startActivity(intent2);
                        break;
                }
            }
        });


        // The like icon follows islike on every bind, so a recycled row never keeps the previous
        // item's state.
        if ("1".equals(item.getIslike())) {
            ivDianzhan.setImageResource(R.mipmap.icon_dianzhan_success);
        } else {
            ivDianzhan.setImageResource(R.mipmap.icon_dianzhan);
        }
        //点赞
        llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time rather than bind time, so it reflects
                // the row's current place in the list. The callback receives the current islike
                // value and decides what the tap does.
                setCallBack.setOnClickListenerDz(item.getId(), "4", item.getIslike(), helper.getLayoutPosition());
            }
        });
        //评论
        llPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallBack.setOnClickListenerPl(item.getId(), "1", helper.getLayoutPosition());
            }
        });

        //转发
        llZhaunfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share payload is the topic name wrapped in title marks plus a fixed
                // invitation text, the post text, a fixed icon URL and a page URL that ends with
                // this post's id.
                setCallBack.setOnClickListenerZf(item.getId(), "4", helper.getLayoutPosition(), "《" + item.getContentname() + "》正在热议中，快来加入吧", item.getTxt(), "http://static.app.example/fmalbumsingle/icon.jpeg", "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + item.getId());


            }
        });

        //翻译
        if (item.isIsshowFanyi()) {
            rlFanyi.setVisibility(View.VISIBLE);
            tvChain.setVisibility(View.VISIBLE);
            tvChain.setText(item.getTextFanyi());
        } else {
            rlFanyi.setVisibility(View.GONE);
            tvChain.setVisibility(View.GONE);
        }
        llFanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the translation area marks the item and runs a new query every time.
                // Closing it only hides the views and keeps the cached text on the item.
                if (!item.isIsshowFanyi()) {
                    tvChain.setVisibility(View.VISIBLE);
                    rlFanyi.setVisibility(View.VISIBLE);
                    item.setIsshowFanyi(true);
                    //翻译
                    query(tvChain,tvStatus,item);

                } else {
                    tvChain.setVisibility(View.GONE);
                    rlFanyi.setVisibility(View.GONE);
                    item.setIsshowFanyi(false);
                }
            }
        });

        final TextView expandTextView = helper.getView(R.id.expandTextView);
        final TextView tvShow = helper.getView(R.id.tvShow);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvHuatiShow = helper.getView(R.id.tvHuatiShow);
        TextView tvHuati = helper.getView(R.id.tvHuati);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivImage = helper.getView(R.id.ivImage);
        if (!StringUtils.isEmpty(item.getContentname())) {
            llHuati.setVisibility(View.VISIBLE);
            tvHuatiShow.setText(item.getContentname());
        } else {
            llHuati.setVisibility(View.GONE);
        }

        // The anonymous branch shows a fixed name and the default head, and hides the sex, VIP
        // and tag icons.
        if ("1".equals(item.getIspublic())) {
            tvName.setText("匿名学员");
            GlideUtil.showHead(ivImage);
            ivSex.setVisibility(View.GONE);
            ivVIp.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
        } else {
            tvName.setText(item.getMemname());
            GlideUtil.showHead(item.getMemportrait(), ivImage, R.mipmap.ic_launcher);
            if ("1".equals(item.getMemsex())) {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(R.mipmap.icon_sex_man);
            } else if ("2".equals(item.getMemsex())) {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(R.mipmap.icon_sex_woman);
            } else {
                ivSex.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getVipimage())) {
                ivVIp.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getVipimage()).into(ivVIp);
            } else {
                ivVIp.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getRolephoto())) {
                ivTag.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getRolephoto()).into(ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }
        if (item.getIp_address_pro()!=null){
            // The time field holds seconds and is multiplied into milliseconds for the formatter;
            // for example, "90" becomes 90000 ms. When the IP region is non-null, it is appended
            // after two spaces.
            tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000)+"  "+item.getIp_address_pro());
        }else {
            tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));
        }

        if (StringUtils.isEmpty(item.getTags())) {
            tvHuati.setVisibility(View.GONE);
        } else {
            tvHuati.setVisibility(View.VISIBLE);
            tvHuati.setText(item.getTags());
        }

        expandTextView.setText(item.getTxt());
        // The check is posted so it runs after the text has been laid out; before that, getLayout
        // can return null. A non-zero ellipsis count on the last line means the text was cut, so
        // the expand label appears.
        expandTextView.post(new Runnable() {
            @Override
            public void run() {
                //最后一行被省略时显示“展开”
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    if (lineCount > 0) {
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            tvShow.setVisibility(View.VISIBLE); //省略的显示字符为“展开”
                            tvShow.setText("展开");
                        } else {
                            tvShow.setVisibility(View.GONE);//否则不显示
                        }
                    }
                }
            }
        });
        //展开全文
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ellipsis test decides which way the text toggles. TextView keeps either
                // a line limit or a pixel height limit, so setMaxHeight replaces the line limit to
                // show everything, and setMaxLines(6) puts the six-line limit back.
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    if (lineCount > 0) {
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            //展开
                            expandTextView.setMaxHeight(DensityUtil.dip2px(context, expandTextView.getResources().getDisplayMetrics().heightPixels));
                            tvShow.setText("收起");
                            tvShow.setVisibility(View.VISIBLE);
                        } else {
                            //收起
                            tvShow.setText("展开");
                            expandTextView.setMaxLines(6);
                            tvShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        //复制  长按
        expandTextView.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press opens the copy popup for the full post text.
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(expandTextView);
                // Returning true consumes the long press, so the click listener set below does
                // not fire when the finger lifts.
                return true;
            }
        });
        //跳详情
        expandTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on the text opens the detail view through the callback.
                setCallBack.setOnClickListenerDetial(item.getId());
            }
        });

        RecyclerView recyclerViewaudio = helper.getView(R.id.recyclerAudio);
        RecyclerView recyclerViewFile = helper.getView(R.id.recyclerFile);
        NumImageView multiImagView = helper.getView(R.id.multiImagView);
        RecyclerView recyclerdianzan = helper.getView(R.id.recyclerdianzan);
        RecyclerView recyclerpinlun = helper.getView(R.id.recyclerpinlun);

        /*点赞列表*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerdianzan.setLayoutManager(layoutManager);
        recyclerdianzan.setAdapter(shequZhuantiHandImageAdapter);
        shequZhuantiHandImageAdapter.setNewData(likeList);


        //评论
        LinearLayoutManager layoutManagerPinglun = new LinearLayoutManager(context);
        layoutManagerPinglun.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpinlun.setLayoutManager(layoutManagerPinglun);
        recyclerpinlun.setAdapter(commentAdapter);
        // The footer is added only when comments exist. Since the comment adapter is new on each
        // bind, the footer is never added twice.
        if (item.getCommentlist().size() > 0) {
            commentAdapter.addFooterView(zuo_footer);
            commentAdapter.setNewData(item.getCommentlist());
            commentAdapter.notifyDataSetChanged();
            recyclerpinlun.setVisibility(View.VISIBLE);
        } else {
            recyclerpinlun.setVisibility(View.GONE);
        }


        /*文件*/
        final ShequSearchFileAdapter fileadapter = new ShequSearchFileAdapter();
        LinearLayoutManager layoutManagerFile = new LinearLayoutManager(context);
        layoutManagerFile.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewFile.setLayoutManager(layoutManagerFile);
        recyclerViewFile.setAdapter(fileadapter);
        fileadapter.setNewData(item.getFile());
        fileadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean file = (GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean) adapter.getItem(position);
                // Downloads go to an AiXiyu/File folder under the app-specific external "Tjhd"
                // directory. The file name is the name and the format joined with nothing between
                // them.
                File dir1 = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                File path1 = new File(dir1, file.getName() + file.getFormat());
                // The resolved path must stay inside that folder; if it does not, the tap does
                // nothing at all.
                if (!isInsideDir(dir1, path1)) {
                    return;
                }
                // A file already on disk is opened at once. Otherwise it is downloaded first and
                // opened from the completed callback.
                if (!path1.exists()) {
                    path1.getParentFile().mkdirs();
                    Log.d("FileDownload", "path1 create:" + path1.getParentFile().mkdirs());

                    // Setup runs on every tap, before getImpl is used.
                    FileDownloader.setup(context);
                    // The download allows up to 300 progress callbacks and spaces speed updates at
                    // least 400 ms apart. It is forced to download again rather than reuse an
                    // earlier record for the same task.
                    FileDownloader.getImpl().create(file.getUrl())
                            .setPath(path1.getAbsolutePath())//存储路径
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
                                    // The path is rebuilt from the same pieces as path1, so the
                                    // reader opens the file that was just written.
                                    bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + file.getName() + file.getFormat());
                                    bundle.putString("fileName", file.getName());
                                    bundle.putString("fileType", file.getFormat());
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
                                    // A failed download only shows a toast, and no file is opened.
                                    ToastUtil.show(context, "下载失败");
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    Log.e("警告", ">>>");
                                }
                            }).start();
                } else {
                    // The reader receives the same three extras that the completed callback
                    // passes.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + file.getName() + file.getFormat());
                    bundle.putString("fileName", file.getName());
                    bundle.putString("fileType", file.getFormat());
                    Intent intent = new Intent(context, TbsReaderActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
                    /*音频*/
        final ShequSearchAudioAdapter audioadapter = new ShequSearchAudioAdapter(context);
        LinearLayoutManager layoutManagerAudio = new LinearLayoutManager(context);
        layoutManagerAudio.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewaudio.setLayoutManager(layoutManagerAudio);
        recyclerViewaudio.setAdapter(audioadapter);

        audioadapter.setNewData(item.getAudio());
        audioadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunitySearchListBean.DataBean.DynamicsBean.AudioBean audioBean = (GetCommunitySearchListBean.DataBean.DynamicsBean.AudioBean) adapter.getItem(position);
                // This ivTag is the play icon inside the tapped audio row, not the row header's
                // tag image. Stopping shows the static icon on the row that started the clip,
                // completing shows it on this row, and starting shows the playing one.
                ImageView ivTag = view.findViewById(R.id.ivTag);
                if (mediaPlayer != null) {
                    // Stopping restores the idle icon on the row that started playback. If no row
                    // has been recorded, it falls back to this row's icon.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivTag);
                    } else {
                        try {
                            mediaPlayer.reset();
                            String url = audioBean.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            // The icon is recorded before playback begins, so a stop that comes
                            // before onPrepared still finds it.
                            playingTag = ivTag;
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();

                                }
                            });
                            Glide.with(context).load(R.drawable.yinpinbofangqinew).
                                    listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // When the clip ends, the idle icon returns on the row that
                                    // started it.
                                    Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "音频无法播放");
                        }
                    }
                }
            }
        });

        // The audio and file lists hide when their data are empty, so a row without media takes no
        // space for them.
        if (item.getAudio().size() > 0) {
            recyclerViewaudio.setVisibility(View.VISIBLE);
        } else {
            recyclerViewaudio.setVisibility(View.GONE);
        }

        if (item.getFile().size() > 0) {
            recyclerViewFile.setVisibility(View.VISIBLE);
        } else {
            recyclerViewFile.setVisibility(View.GONE);
        }


        // Each image URL is wrapped in a PhotoInfo, which is the list type NumImageView takes.
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        for (String s : item.getImg()) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(s);
            photoInfos.add(photoInfo);
        }
        multiImagView.setList(photoInfos);
        multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index, ImageView[] imageViews) {
                // The context is cast to Activity, so the adapter has to be built with an Activity
                // context for the image viewer to open.
                AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(imageViews), index);

            }
        });

        // These views report through the owner's item child click listener, not through
        // setCallBack.
        helper.addOnClickListener(R.id.ivImage);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.llHuati);
        helper.addOnClickListener(R.id.tvHuati);

    }

    /**
     * Shows a focusable popup with one copy action, centred horizontally over the text and placed
     * half its own height below the text's top edge. The transparent background lets a touch
     * outside the popup dismiss it. measure(0, 0) measures with unspecified bounds, giving the
     * natural size before the popup is shown. For example, with the text at x=100, a width of 600
     * and a popup width of 200, the popup's x is 100 + 300 - 100 = 300.
     */
    private void showPopWindows(final TextView textView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 使得点击其他区域的时候可以关闭popupwindow

        // 获取View在屏幕上的位置
        contentView.measure(0, 0);
        int realWidth = contentView.getMeasuredWidth();
        int realHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        mPopWindow.showAtLocation(textView, Gravity.NO_GRAVITY, location[0]
                + textView.getWidth() / 2 - realWidth / 2, location[1]
                + realHeight / 2);
        mPopWindow.update();
        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The whole text of the view is copied as plain text, and then the popup closes.
                ClipData cd = ClipData.newPlainText("Label", textView.getText().toString());
                cm.setPrimaryClip(cd);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves ".." segments and links. The directory then
     * gets a trailing separator, so a sibling such as ".../FileX" does not match ".../File". An
     * IOException counts as outside.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The owner of the list handles like, comment, repost and detail requests. The type strings
     * are passed through exactly as this adapter sets them: "4" for like and repost, "1" for
     * comment.
     */
    public interface setCallBack {
        void setOnClickListenerDz(String id, String type, String islike, int postion);

        void setOnClickListenerPl(String id, String type, int postion);

        void setOnClickListenerZf(String id, String type, int postion, String titme, String text, String image, String url);

        void setOnClickListenerDetial(String id);
    }
    /**
     * Picks a direction, asks the translation SDK for one text, and writes the result to both the
     * item and tvChain. The direction depends on how much of the text is Chinese. If fewer Chinese
     * characters than half the length are found, the text is translated from the item's language
     * into Chinese. Otherwise it is translated from Chinese into that language.
     */
    private void query(final TextView tvChain, final TextView tvStatus, final GetCommunitySearchListBean.DataBean.DynamicsBean item) {
        tvStatus.setText("翻译中");
        String word = item.getTxt();
        // Example: "Hello 世界" has length 8, so half is 4, and it has 2 Chinese characters. Since 4
        // > 2, it is translated into Chinese. "你好hi" has length 4, so half is 2, and it has 2
        // Chinese characters. Since 2 is not greater than 2, it is translated from Chinese.
        int count = word.length()/2;//总字数的一半
        int isLanguage = isLanguage(word);//判断中文字数


        String languagefrom = "";
        String languageTo = "";
        //中文不足一半时译成中文，否则由中文译成所给语种
        if (count>isLanguage){
            languagefrom = getLanguageTo(item.getLanguage());
            languageTo = "中文";
        }else {
            languagefrom="中文";
            languageTo = getLanguageTo(item.getLanguage());
        }
        // The SDK looks up its language objects by these Chinese names. An unmapped code yields
        // the auto name from getLanguageTo.
        Language languageFrom = LanguageUtils.getLangByName(languagefrom);//源语言
        Language languageTos = LanguageUtils.getLangByName(languageTo);//目标语言
        // 设置请求参数
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                // 设置 sound 传递 mp3
                .sound(Constants.SOUND_OUTPUT_MP3)
                // 设置voice
                .voice(Constants.VOICE_BOY_UK)
                // 设置超时
                .timeout(3000)
                .from(languageFrom)
                .to(languageTos)
                .build();

        translator = Translator.getInstance(tps);
        // A fixed request id is passed for every lookup, so replies cannot be told apart by id.
        translator.lookup(item.getTxt(), "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // The view updates and the cache write are posted through the handler so that they
                // run on its thread. The status label switches back from the in-progress text.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("原文翻译");
                        TranslateData td = new TranslateData(System.currentTimeMillis(), result);
                        String string = "";
                        // The translation text is preferred, and the dictionary meanings are used
                        // when it is empty.
                        if (TextUtils.isEmpty(td.translates())) {
                            string = td.means();
                        } else {
                            string = td.translates();
                        }
                        // The text is cached on the item so the translation area can show it again
                        // after the row is rebound.
                        item.setTextFanyi(string);
                        tvChain.setText(string);
                    }
                });

            }

            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error, a toast shows the SDK error code, and the status label keeps
                        // its in-progress text.
                        ToastUtil.show(context, "查询错误:" + error.getCode());
                    }
                });
            }

            @Override
            public void onResult(List<Translate> translates, List<String> sources, List<TranslateErrorCode> errorCodes, String requestId) {

            }
        });

    }

  /**
   * Splits the text on runs of characters outside U+4E00 to U+9FA5 and adds up the lengths of the
   * remaining pieces, which leaves the count of those characters. For example, "ab中文cd字" splits
   * into "", "中文" and "字", which gives 3. An empty string yields one empty piece, so the result is
   * 0.
   */
  public   int isLanguage(String str){
        // 按非汉字拆分，统计汉字个数
        String 	res[] = str.split("[^\\u4e00-\\u9fa5]+");
        int count = 0;
        for (int i =0;i<res.length;i++){
            count+=res[i].length();
        }
        return count;
    }
    /**
     * Maps the item's numeric language code to the Chinese language name the SDK lookup takes. Any
     * code not listed keeps the auto name. A null code throws NullPointerException, because a
     * switch on a String rejects null.
     */
    public String getLanguageTo(String languge) {
        String ss = "自动";
        switch (languge) {
            case "79":
                ss = "韩文";
                break;
            case "45":
                ss = "西班牙文";
                break;
            case "171":
                ss = "日文";
                break;
            case "172":
                ss = "英文";
                break;
            case "173":
                ss = "德文";
                break;
            case "174":
                ss = "俄文";
                break;
            case "175":
                ss = "意大利文";
                break;
            case "176":
                ss = "葡萄牙文";
                break;
            case "83":
                ss = "法文";
                break;
        }
        return ss;
    }

}
