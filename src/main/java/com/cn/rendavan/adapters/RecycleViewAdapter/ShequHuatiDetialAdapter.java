/*
 * Binds one community post per row of a RecyclerView. Each row gets an author header, a moderation
 * banner, like, comment and repost counters, a collapsible body with copy and translate actions,
 * and nested lists for liker avatars, comments, attached files and audio clips, plus an image
 * grid. Like, comment, repost and body taps go to the host through the setCallBack interface; the
 * comment box, the comments footer and opened files start activities directly. A single
 * MediaPlayer and the playingIcon field are shared by every row, so at most one clip plays across
 * the whole list. Translation toggles are stored on the item and results arrive asynchronously
 * through the handler.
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
import com.cn.rendavan.fmutils.DensityUtil;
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

/**
 * 社群句子的适配器
 */

public class ShequHuatiDetialAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Created once in the constructor and shared by the audio lists of all rows; it is reset
     * before each new source, so starting a clip in one row replaces whatever another row had
     * loaded.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the clip that was started last, kept so that a tap which stops playback can switch
     * that icon back to its idle image, even when the icon is in another row.
     */
    ImageView playingIcon;
    /**
     * Host listener for like, comment, repost and body taps; the click handlers call it directly,
     * so it must be set through setCallBack before the rows can be tapped.
     */
    setCallBack setCallBack;
    /**
     * Used for inflating, Glide, the clipboard and starting activities; the image grid click casts
     * it to Activity, so an Activity context is expected.
     */
    Context context;


    /**
     * Holds only the most recently inflated comment footer, because convert inflates a new one on
     * every bind.
     */
    View footView;

    /**
     * Every row uses the item_shequ_tuijian layout; the shared player starts idle until a clip is
     * tapped.
     */
    public ShequHuatiDetialAdapter(Context context) {
        super(R.layout.item_shequ_tuijian);
        this.context = context;
        mediaPlayer = new MediaPlayer();

    }


    /**
     * Created on the thread that builds the adapter; translation callbacks are posted through it
     * before they touch any view.
     */
    Handler handler = new Handler();
    /**
     * Replaced by a fresh instance on every translation request.
     */
    Translator translator;

    public void setCallBack(ShequHuatiDetialAdapter.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    /**
     * Runs on every bind of a possibly recycled holder, so each view's visibility and text are set
     * on both branches; otherwise state from the previously bound post would leak into this row.
     * Count fields such as likecount and commentcount are parsed with Integer.parseInt and must
     * hold numeric strings.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean item) {
        ImageView tag = helper.getView(R.id.ivSex);
        ImageView iVip = helper.getView(R.id.ivVIp);
        ImageView iTag = helper.getView(R.id.ivTag);
        LinearLayout llHuati = helper.getView(R.id.llHuati);
        RelativeLayout rlFanyiBox = helper.getView(R.id.rlFanyi);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvChain = helper.getView(R.id.tvChain);
        TextView tvDzNum = helper.getView(R.id.tvDzNum);
        LinearLayout llDianzan = helper.getView(R.id.llDianzan);
        LinearLayout llPinglun = helper.getView(R.id.llPinglun);
        LinearLayout llZhaunfa = helper.getView(R.id.llZhaunfa);
        LinearLayout llFanyi = helper.getView(R.id.llFanyi);
        ImageView ivjinhua = helper.getView(R.id.ivjinhua);
        TextView tvStatuss = helper.getView(R.id.tvStaus);
        ImageView ivDianzan = helper.getView(R.id.ivDianzan);
        TextView tvDianzan = helper.getView(R.id.tvDianzan);
        TextView tvpinglun = helper.getView(R.id.tvpinglun);
        TextView tvzhaunfa = helper.getView(R.id.tvzhaunfa);
        TextView tvfanyi = helper.getView(R.id.tvfanyi);
        LinearLayout llImagedz = helper.getView(R.id.llImagedz);
        View viewLinedz = helper.getView(R.id.viewLinedz);

        LinearLayout llCommon = helper.getView(R.id.llCommon);

        // The like and comment box is hidden only when both lists are empty; one like with no
        // comments still shows it.
        if (item.getLikelist().size() == 0
                && item.getCommentlist().size() == 0) {
            llCommon.setVisibility(View.GONE);
        } else {
            llCommon.setVisibility(View.VISIBLE);
        }


        llHuati.setVisibility(View.GONE);

        // The divider between likers and comments is needed only when both sections are present.
        if (item.getLikelist().size() > 0 && item.getCommentlist().size() > 0) {
            viewLinedz.setVisibility(View.VISIBLE);
        } else {
            viewLinedz.setVisibility(View.GONE);
        }


        // Pinned takes priority over featured: a post with istop "1" and isgood "1" shows the
        // pinned icon.
        if ("1".equals(item.getIstop())) {
            ivjinhua.setVisibility(View.VISIBLE);
            ivjinhua.setImageResource(R.mipmap.icon_shequ_top);
        } else if ("1".equals(item.getIsgood())) {
            ivjinhua.setVisibility(View.VISIBLE);
            ivjinhua.setImageResource(R.mipmap.icon_shequ_jinhua);
        } else {
            ivjinhua.setVisibility(View.GONE);
        }

        // The banner applies only when ataudit is "4". Within that, isunder "1" (taken down) wins
        // over mtaudit "2" (rejected), and the reason goes on a second line only when
        // nopasscontent is non-empty. With any other combination the banner stays hidden.
        if ("4".equals(item.getAtaudit())) {
            tvStatuss.setVisibility(View.VISIBLE);
            if ("1".equals(item.getIsunder())) {
                if (item.getNopasscontent().isEmpty()) {
                    tvStatuss.setText("该内容已下架");
                } else {
                    tvStatuss.setText("该内容已下架\n原因：" + item.getNopasscontent());
                }

            } else if ("2".equals(item.getMtaudit())) {
                if (item.getNopasscontent().isEmpty()) {
                    tvStatuss.setText("该内容审核不通过");
                } else {
                    tvStatuss.setText("该内容审核不通过\n原因：" + item.getNopasscontent());
                }
            } else {
                tvStatuss.setVisibility(View.GONE);
            }
        } else {
            tvStatuss.setVisibility(View.GONE);
        }

        // The count replaces the label only when it is a positive number: "3" shows 3, while "0"
        // or an empty value shows the repost label.
        if (!StringUtils.isEmpty(item.getRepostnum())) {
            if (Integer.parseInt(item.getRepostnum()) > 0) {
                tvzhaunfa.setText(item.getRepostnum());
            } else {
                tvzhaunfa.setText("转发");
            }
        } else {
            tvzhaunfa.setText("转发");
        }


        // Liker portraits are collected in list order and fed to the horizontal avatar list
        // further down.
        List<String> ljlsit = new ArrayList<>();
        for (GetCommunityDynamicsListBean.DataBean.ListBean.LikelistBean bean : item.getLikelist()) {
            ljlsit.add(bean.getPortrait());
        }

        TextView textView;
        // A new footer is inflated on each bind; it is attached to the comment adapter only when
        // commentcount exceeds 2. For example "5" attaches a footer reading 查看全部评论.5>, while "2"
        // leaves it detached and hidden.
        footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
        textView = footView.findViewById(R.id.tvNum);

        // A fresh comment adapter is built per bind and given the post id, so recycled rows never
        // share comment data.
        final ShequHuatiCommentAdapter shequHuatiCommentAdapter = new ShequHuatiCommentAdapter(context, item.getId());


        if (Integer.parseInt(item.getCommentcount()) > 2) {
            shequHuatiCommentAdapter.addFooterView(footView);
            textView.setVisibility(View.VISIBLE);
            textView.setText("查看全部评论." + item.getCommentcount() + ">");

        } else {
            textView.setVisibility(View.GONE);
        }


        // Tapping anywhere in the like and comment box opens the post detail screen for this id.
        llCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });


        // The "see all comments" footer leads to the same detail screen as the box.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });


        // The filled like icon is shown only when islike is exactly "1".
        if ("1".equals(item.getIslike())) {
            ivDianzan.setImageResource(R.mipmap.icon_dianzhan_success);
        } else {
            ivDianzan.setImageResource(R.mipmap.icon_dianzhan);
        }
        // A positive like count shows the avatar strip and puts the number on the button; zero
        // hides the strip and shows the plain label.
        if (Integer.parseInt(item.getLikecount()) > 0) {
            llImagedz.setVisibility(View.VISIBLE);
            tvDianzan.setText(item.getLikecount());
        } else {
            llImagedz.setVisibility(View.GONE);
            tvDianzan.setText("点赞");
        }


        // Set even when the strip is hidden, e.g. likecount "3" gives 等3人赞.
        tvDzNum.setText("等" + item.getLikecount() + "人赞");
        //评论
        if (Integer.parseInt(item.getCommentcount()) > 0) {
            tvpinglun.setText(item.getCommentcount());
        } else {
            tvpinglun.setText("评论");
        }
        // Passes the post id, the fixed type "4", the current like state and the live layout
        // position, so the host can toggle the like and refresh this row.
        llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallBack.setOnClickListenerDz(item.getId(), "4", item.getIslike(), helper.getLayoutPosition());

            }
        });
        llPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment action uses type "1" with the post id and current position.
                setCallBack.setOnClickListenerPl(item.getId(), "1", helper.getLayoutPosition());

            }
        });

        llZhaunfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share payload is built here: a title wrapping the content name, the body
                // text as description, a fixed icon, and a share link with the post id appended as
                // its query value.
                setCallBack.setOnClickListenerZf(item.getId(),
                        "4",
                        helper.getLayoutPosition(),
                        "《" + item.getContentname() + "》正在热议中，快来加入吧",
                        item.getTxt(),
                        "http://static.example/fmalbumsingle/icon.jpeg",
                        "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + item.getId());
            }
        });

        // The item is stored as the tag so that an asynchronous translation can check whether this
        // view still shows the same post before writing into it.
        tvChain.setTag(item);
        // Translation visibility is restored from the item's flag, because the holder may have
        // shown another post's translation before.
        if (item.isIsshowFanyi()) {
            rlFanyiBox.setVisibility(View.VISIBLE);
            tvChain.setVisibility(View.VISIBLE);
            tvChain.setText(item.getTextFanyi());
        } else {
            rlFanyiBox.setVisibility(View.GONE);
            tvChain.setVisibility(View.GONE);
        }
        llFanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening sets the flag and always sends a new translation request; closing only
                // clears the flag and hides the box, keeping the last result on the item.
                if (!item.isIsshowFanyi()) {
                    rlFanyiBox.setVisibility(View.VISIBLE);
                    tvChain.setVisibility(View.VISIBLE);
                    item.setIsshowFanyi(true);
                    query(tvChain, tvStatus, item);
                } else {
                    item.setIsshowFanyi(false);
                    rlFanyiBox.setVisibility(View.GONE);
                    tvChain.setVisibility(View.GONE);
                }
            }
        });

        //展开相关
        final TextView expandTextView = helper.getView(R.id.expandTextView);
        final TextView tvShow = helper.getView(R.id.tvShow);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvHuatiShow = helper.getView(R.id.tvHuatiShow);
        TextView tvHuati = helper.getView(R.id.tvHuati);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivImage = helper.getView(R.id.ivImage);
        //标题
        tvHuatiShow.setText(item.getContentname());

        // Anonymous posts show a fixed name and default head, and hide the sex, VIP and role
        // views.
        if ("1".equals(item.getIspublic())) {
            tvName.setText("匿名学员");
            GlideUtil.showHead(ivImage);
            tag.setVisibility(View.GONE);
            iVip.setVisibility(View.GONE);
            iTag.setVisibility(View.GONE);
        } else {
            tvName.setText(item.getMemname());
            GlideUtil.showHead(item.getMemportrait(), ivImage, R.mipmap.ic_launcher);
            if ("1".equals(item.getMemsex())) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.mipmap.icon_sex_man);
            } else if ("2".equals(item.getMemsex())) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.mipmap.icon_sex_woman);
            } else {
                tag.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getVipimage())) {
                iVip.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getVipimage()).into(iVip);
            } else {
                iVip.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getRolephoto())) {
                iTag.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getRolephoto()).into(iTag);
            } else {
                iTag.setVisibility(View.GONE);
            }
        }

        if (StringUtils.isEmpty(item.getLanguageleveltag())) {
            tvTime.setText(item.getLanguagename());
        } else {
            tvTime.setText(item.getLanguageleveltag());
        }
        //话题
        if (StringUtils.isEmpty(item.getTags())) {
            tvHuati.setVisibility(View.GONE);
        } else {
            tvHuati.setVisibility(View.VISIBLE);
            tvHuati.setText(item.getTags());
        }


        // A holder expanded before (a height limit, no line limit) goes back to six lines.
        if (expandTextView.getMaxLines() < 0) {
            expandTextView.setMaxLines(6);
        }
        expandTextView.setText(item.getTxt());
        // The Layout exists only after the text has been measured, so the check is deferred with
        // post. The toggle is shown only when the last laid-out line has ellipsized characters. If
        // no layout is available yet, tvShow keeps whatever state it had.
        expandTextView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            tvShow.setVisibility(View.VISIBLE);
                            tvShow.setText("展开");
                        } else {
                            tvShow.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // When the last line is ellipsized, the line limit is replaced by a height limit derived
        // from the screen height, letting the whole text show. Otherwise the text goes back to six
        // lines. A later bind of this holder detects the height limit through getMaxLines and
        // resets it.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            expandTextView.setMaxHeight(DensityUtil.dip2px(context, expandTextView.getResources().getDisplayMetrics().heightPixels));
                            tvShow.setText("收起");
                            tvShow.setVisibility(View.VISIBLE);
                        } else {
                            tvShow.setText("展开");
                            expandTextView.setMaxLines(6);
                            tvShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        //复制的
        expandTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(expandTextView);
                return true;
            }
        });
        // A plain tap on the body hands the post id to the host to open its detail.
        expandTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallBack.setOnClickListenerDetial(item.getId());
            }
        });
        final RecyclerView rv = helper.getView(R.id.recyclerAudio);
        final RecyclerView rlFile = helper.getView(R.id.recyclerFile);
        NumImageView multiImagView = helper.getView(R.id.multiImagView);


        final RecyclerView rlDzs = helper.getView(R.id.recyclerdianzan);
        final RecyclerView rlPms = helper.getView(R.id.recyclerpinlun);


        // Liker avatars scroll horizontally, in the order built into ljlsit above.
        ShequZhuantiHandImageAdapter shequQuestionGoodAdapter = new ShequZhuantiHandImageAdapter(context);

        LinearLayoutManager linearLayoutManagerdz = new LinearLayoutManager(context);
        linearLayoutManagerdz.setOrientation(LinearLayoutManager.HORIZONTAL);

        rlDzs.setLayoutManager(linearLayoutManagerdz);
        rlDzs.setAdapter(shequQuestionGoodAdapter);
        shequQuestionGoodAdapter.setNewData(ljlsit);




        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlPms.setLayoutManager(linearLayoutManager);
        rlPms.setAdapter(shequHuatiCommentAdapter);

        // Comments are shown only when the item carries at least one; the adapter is left empty
        // otherwise.
        if (item.getCommentlist().size() > 0) {
            shequHuatiCommentAdapter.setNewData(item.getCommentlist());
            rlPms.setVisibility(View.VISIBLE);
        } else {
            rlPms.setVisibility(View.GONE);
        }

        //文件下载相关的
        ShequHuatiFileAdapter shequHuatiFileAdapter = new ShequHuatiFileAdapter();
        LinearLayoutManager linearLayoutManagerr = new LinearLayoutManager(context);
        linearLayoutManagerr.setOrientation(LinearLayoutManager.VERTICAL);

        rlFile.setLayoutManager(linearLayoutManagerr);
        rlFile.setAdapter(shequHuatiFileAdapter);
        shequHuatiFileAdapter.setNewData(item.getFile());
        shequHuatiFileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GetCommunityDynamicsListBean.DataBean.ListBean.FileBean bean = (GetCommunityDynamicsListBean.DataBean.ListBean.FileBean) baseQuickAdapter.getItem(i);
                File fileDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                File filePath = new File(fileDir, bean.getName() + bean.getFormat());
                // Name and format come from the item data; the canonical-path check rejects any
                // name that resolves outside fileDir, e.g. one containing ../, and nothing is
                // downloaded or opened.
                if (!isInsideFolder(fileDir, filePath)) {
                    Log.e("下载失败", ">>>");
                    return;
                }
                // A file already on disk is opened directly. Only a missing file triggers a
                // download, so a changed remote file with the same name is not fetched again.
                if (!filePath.exists()) {
                    filePath.getParentFile().mkdirs();
                    Log.d("demo", "path1 create:" + filePath.getParentFile().mkdirs());
                    FileDownloader.setup(context);
                    // setForceReDownload(true) makes the downloader fetch again even when it has a
                    // record of an earlier task for this url and path. Progress is reported at
                    // most 300 times, with speed updated at intervals of at least 400.
                    FileDownloader.getImpl().create(bean.getUrl())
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

                                // Builds the same extras as the direct-open branch below: the full
                                // local path, the bare name, and the format as file type.
                                @Override
                                protected void completed(BaseDownloadTask task) {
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
                            }).start();
                } else {
                    //直接打开文件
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


        // Each row gets its own audio adapter, but playback goes through the shared player.
        ShequHuatiAudioAdapter shequHuatiAudioAdapter = new ShequHuatiAudioAdapter();

        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(context);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(linearLayoutManagers);
        rv.setAdapter(shequHuatiAudioAdapter);
        shequHuatiAudioAdapter.setNewData(item.getAudio());
        shequHuatiAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView ivyingping = view.findViewById(R.id.ivTag);
                GetCommunityDynamicsListBean.DataBean.ListBean.AudioBean audioBean = (GetCommunityDynamicsListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        if (playingIcon != null) {
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingIcon);
                        }
                    } else {
                        try {
                            // reset returns the player to the idle state, which setDataSource
                            // requires after an earlier stop or completion.
                            mediaPlayer.reset();
                            // Spaces in the URL are encoded, e.g. "a b.mp3" becomes "a%20b.mp3";
                            // no other characters are escaped.
                            String urls = audioBean.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(urls);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Preparation runs asynchronously and playback begins in onPrepared,
                            // so the tap returns without waiting for the stream.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            // Both callbacks return false, letting Glide put the playing animation
                            // into the icon as usual.
                            Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(ivyingping);
                            // Remembered so that a later stopping tap can restore this icon.
                            playingIcon = ivyingping;
                            // The completion listener is replaced on each start and resets only
                            // the icon of the clip just started.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivyingping);

                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


        // The audio list collapses when the post has no clips.
        if (item.getAudio().size() > 0) {
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);

        }

        // Likewise the file list collapses when there are no attachments.
        if (item.getFile().size() > 0) {
            rlFile.setVisibility(View.VISIBLE);
        } else {
            rlFile.setVisibility(View.GONE);

        }
        // Each image URL is wrapped in a PhotoInfo for the grid, keeping the original order so
        // grid positions match the URL list.
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        for (String s : item.getImg()) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(s);
            photoInfos.add(photoInfo);
        }
        multiImagView.setList(photoInfos);
        multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImageView[] imageViews) {
                // The position and the grid's image views are passed on so the viewer opens at the
                // tapped image.
                AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(imageViews), position);
            }
        });

        // These child views are registered with BaseQuickAdapter's item-child click mechanism, so
        // the host's child click listener handles them rather than this class.
        helper.addOnClickListener(R.id.llHuati);
        helper.addOnClickListener(R.id.tvHuati);
        helper.addOnClickListener(R.id.ivImage);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.llCommon);
    }





    /**
     * Appending the separator keeps sibling folders from passing the prefix test: with folder
     * /x/File, a file at /x/File2/a.pdf does not match /x/File/. Canonical paths resolve ..
     * segments first, and any IOException counts as outside.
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
     * Focusable, wrap-content popup. The transparent background lets a touch outside dismiss it.
     * Measuring with UNSPECIFIED gives its natural size before it is shown.
     */
    private void showPopWindows(final TextView textView) {
        // 一个自定义的布局，作为显示的内容
        View popupView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        // 创建PopupWindow对象
        final PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentW = popupView.getMeasuredWidth();
        int contentH = popupView.getMeasuredHeight();
        int loc[] = new int[2];
        textView.getLocationOnScreen(loc);
        //设置popWindow显示位置
        mPopWindow.showAtLocation(textView, Gravity.NO_GRAVITY,
                loc[0] + textView.getWidth() / 2 - contentW / 2, loc[1] + contentH / 2);
        //更新状态
        mPopWindow.update();

        // Copies the whole current text of the view, not a selection, and closes the popup.
        popupView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", textView.getText().toString());
                cm.setPrimaryClip(clipData);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Picks the direction by comparing the count of Chinese characters with half the text length
     * (integer division). For "Hello 你好", length 8 gives 4, and 2 Chinese characters is fewer, so
     * the text is translated from the post's language into Chinese. A mostly Chinese text goes the
     * other way. The text must be non-null.
     */
    private void query(TextView textView, TextView tvStatus, GetCommunityDynamicsListBean.DataBean.ListBean item) {
        tvStatus.setText("翻译中");
        String laengData = "";
        String to = "";

        String text = item.getTxt();

        int length = text.length() / 2;
        if (length > isLanguage(text)) {//目标语言
            laengData = getLanguageTo(item.getLanguage());//语种转中文解析
            to = "中文";
        } else {//中文解析
            laengData = "中文";
            to = getLanguageTo(item.getLanguage());
        }
        // Names are turned into SDK languages by LanguageUtils; an unrecognised language code has
        // already become 自动 in getLanguageTo.
        Language languageFrom = LanguageUtils.getLangByName(laengData);//拿到语种解析语言
        Language languageTo = LanguageUtils.getLangByName(to);//拿到中文解析语言。
        // 设置翻译的参数
        TranslateParameters tps = new
                TranslateParameters.Builder()
                .source("youdao")
                .from(languageFrom)
                .to(languageTo)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        //         选择要使用哪一种翻译实例，是在线翻译
        translator = Translator.getInstance(tps);
        // 查询
        translator.lookup(text, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
//               Will be called when query succeed
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TranslateData data = new TranslateData(System.currentTimeMillis(), result);
                        // The full translation is preferred; when it is empty, the dictionary
                        // meanings are used instead.
                        String content = TextUtils.isEmpty(data.translates()) ? data.means() : data.translates();
                        item.setTextFanyi(content);
                        tvStatus.setText("原文翻译");
                        // The view is written only if it is still tagged with this item. If the
                        // holder was rebound meanwhile, the result stays on the item and appears
                        // when the post is bound again with its flag set.
                        if (textView.getTag() == item) {
                            textView.setText(content);
                        }
                    }
                });
            }

            @Override
            public void onError(final TranslateErrorCode error, String
                    requestId) {
//             Will be called when error occurs
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "查询错误:" + error.getCode());
                    }
                });
            }

            // The batch-result callback is not used by this single lookup and does nothing.
            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> error, String requestId) {
//                Will be called when query succeed
            }
        });
    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5 by splitting on runs of anything else. For
     * example "ab你好c世" splits into "", "你好", "世", giving 0 + 2 + 1 = 3.
     */
    public int isLanguage(String str) {
        //按非中文字符拆分，统计中文字符数
        String[] array = str.split("[^\u4e00-\u9fa5]+");
        int length = 0;
        for (int i = 0; i < array.length; i++) {
            length = length + array[i].length();
        }
        return length;
    }

    /**
     * Maps a language code string to the language name the SDK looks up; any code not listed gives
     * 自动. Switching on a null code throws, so the item's language must be set.
     */
    public String getLanguageTo(String code) {
        String laengData = "自动";
        switch (code) {
            case "171":
                laengData = "日文";
                break;
            case "45":
                laengData = "西班牙文";
                break;
            case "79":
                laengData = "韩文";
                break;
            case "176":
                laengData = "葡萄牙文";
                break;
            case "172":
                laengData = "英文";
                break;
            case "174":
                laengData = "俄文";
                break;
            case "83":
                laengData = "法文";
                break;
            case "175":
                laengData = "意大利文";
                break;
            case "173":
                laengData = "德文";
                break;
        }
        return laengData;
    }

    /**
     * Implemented by the host screen; the position arguments are layout positions taken when the
     * tap happened.
     */
    public interface setCallBack {
        void setOnClickListenerZf(String id, String types, int position, String title, String content, String icon,
                                  String url);

        void setOnClickListenerPl(String sentenceId, String type, int position);

        void setOnClickListenerDz(String id, String state, String isLike, int position);

        void setOnClickListenerDetial(String id);
    }
}
