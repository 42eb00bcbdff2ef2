/*
 * Binds each community punch-card post to an item_shequ_punch_card row: test results, author
 * details, like and comment counts, a collapsible text body, a nested list of audio clips and an
 * image grid. All audio clips in all rows share the one MediaPlayer held by the adapter. That
 * player is created with the adapter, released when the adapter leaves its RecyclerView and
 * rebuilt if the adapter is attached again. Like, comment and body taps go out through the
 * setCallBack interface, so a callback must be registered before any of those clicks, or the click
 * throws NullPointerException.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.toolsfinal.StringUtils;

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
import com.cn.rendavan.fmutils.DensityUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 首页适配器
 */

public class ShequPunchCardAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Receives the like, comment and detail clicks; it is null until setCallBack is called.
     */
    setCallBack setCallBack;
    Context context;
    int checkpointnum;
    /**
     * One player for every row and every clip; it is null between onDetachedFromRecyclerView and
     * the next onAttachedToRecyclerView, which is why the audio click handler in convert checks it
     * first.
     */
    MediaPlayer mediaPlayer;

    public ShequPunchCardAdapter(Context context) {
        super(R.layout.item_shequ_punch_card);
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilds the player released on an earlier detach, so an adapter put back into a list
        // can play audio again.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Release frees the native player; nulling the field afterwards keeps later audio clicks
        // from calling into a released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public void setCallBack(ShequPunchCardAdapter.setCallBack callBack) {
        this.setCallBack = callBack;
    }

    public void setCheckpointnum(int checkpointnum) {
        this.checkpointnum = checkpointnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean item) {
        ImageView ivSexpc = helper.getView(R.id.ivSexpc);
        ImageView ivVippc = helper.getView(R.id.ivVippc);
        ImageView ivTagpc = helper.getView(R.id.ivTagpc);
        LinearLayout llDianzanpc = helper.getView(R.id.llDianzanpc);
        LinearLayout llPinglunpc = helper.getView(R.id.llPinglunpc);
        ImageView ivjinhuapc = helper.getView(R.id.ivjinhuapc);
        ImageView ivDianzanpc = helper.getView(R.id.ivDianzanpc);
        TextView tvDianzanpc = helper.getView(R.id.tvDianzanpc);
        TextView tvpinglunpc = helper.getView(R.id.tvpinglunpc);
        final TextView expandTextView = helper.getView(R.id.expandTextViewpc);
        final TextView tvShow = helper.getView(R.id.tvShowpc);
        TextView tvNamepc = helper.getView(R.id.tvNamepc);
        TextView tvTimepc = helper.getView(R.id.tvTimepc);
        ImageView ivImagepc = helper.getView(R.id.ivImagepc);
        RecyclerView recyclerAudiopc = helper.getView(R.id.recyclerAudiopc);
        NumImageView multiImagViewpc = helper.getView(R.id.multiImagViewpc);
        LinearLayout llShowPunch = helper.getView(R.id.llShowPunch);
        ImageView ivSpeak = helper.getView(R.id.ivSpeak);


        // The getTest() getters are used without a null check, so every item must carry a test
        // object; the results panel shows only when isanswer is exactly 1.
        if (1 == item.getTest().getIsanswer()) {
            llShowPunch.setVisibility(View.VISIBLE);
        } else {
            llShowPunch.setVisibility(View.GONE);
        }

        if (1 == item.getTest().getCorrectstatus()) {
            ivSpeak.setVisibility(View.VISIBLE);
        } else {
            ivSpeak.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvCookNum, "解锁到第" + item.getCheckpointnum() + "关");
        helper.setText(R.id.tvsdfs, item.getTest().getGrade());
        helper.setText(R.id.tvAllFensu, item.getTest().getScore());
        helper.setText(R.id.tvhsTime, item.getTest().getDotimecn());
        helper.setText(R.id.tvRightAll, item.getTest().getBingocount());
        helper.setText(R.id.tvNOSpeak, item.getTest().getNotcorrectcount());
        helper.setText(R.id.tvPuncCard, "打开来源:" + item.getItemtitle());

        if ("1".equals(item.getIstop())) {
            ivjinhuapc.setVisibility(View.VISIBLE);
            ivjinhuapc.setImageResource(R.mipmap.icon_shequ_top);
        } else {
            ivjinhuapc.setVisibility(View.GONE);
        }

        // commentcount and likecount must be decimal integer strings, because null or non-numeric
        // text throws NumberFormatException during binding; a count of "0" shows the label text,
        // while "12" shows 12.
        if (Integer.parseInt(item.getCommentcount()) > 0) {
            tvpinglunpc.setText(item.getCommentcount());
        } else {
            tvpinglunpc.setText("评论");
        }
        if ("1".equals(item.getIslike())) {
            ivDianzanpc.setImageResource(R.mipmap.icon_dianzhan_success);
        } else {
            ivDianzanpc.setImageResource(R.mipmap.icon_dianzhan);
        }
        if (Integer.parseInt(item.getLikecount()) > 0) {
            tvDianzanpc.setText(item.getLikecount());
        } else {
            tvDianzanpc.setText("点赞");
        }

        // The row position is read with getLayoutPosition at tap time, not at bind time, so it
        // stays current after items shift; "7" is passed as the type for both like and comment.
        llDianzanpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCallBack.setOnClickListenerDz(item.getId(), "7", item.getIslike(), helper.getLayoutPosition());
            }
        });

        llPinglunpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCallBack.setOnClickListenerPl(item.getId(), "7", helper.getLayoutPosition(), "");
            }
        });

        tvNamepc.setText(item.getMemname());

        GlideUtil.showHead(item.getMemportrait(), ivImagepc, R.mipmap.ic_launcher);

        // memsex "1" shows the male icon, "2" the female icon, and any other value, including
        // null, hides the icon.
        if ("1".equals(item.getMemsex())) {
            ivSexpc.setVisibility(View.VISIBLE);
            ivSexpc.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getMemsex())) {
            ivSexpc.setVisibility(View.VISIBLE);
            ivSexpc.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSexpc.setVisibility(View.GONE);
        }

        // An empty or null badge URL hides the view instead of loading anything into it.
        if (!StringUtils.isEmpty(item.getVipimage())) {
            ivVippc.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVipimage()).into(ivVippc);
        } else {
            ivVippc.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getRolephoto())) {
            ivTagpc.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getRolephoto()).into(ivTagpc);
        } else {
            ivTagpc.setVisibility(View.GONE);
        }

        // The level tag takes priority over the language name whenever it is non-empty.
        if (StringUtils.isEmpty(item.getLanguageleveltag())) {
            tvTimepc.setText(item.getLanguagename());
        } else {
            tvTimepc.setText(item.getLanguageleveltag());
        }


        String txt = item.getTxt();

        // A holder expanded before (a height limit, no line limit) goes back to six lines.
        if (expandTextView.getMaxLines() < 0) {
            expandTextView.setMaxLines(6);
        }
        // The ellipsis check is posted because the TextView's Layout exists only after measuring
        // and layout; reading getLayout here could return null or a layout built for the previous
        // item's text.
        expandTextView.setText(txt);
        expandTextView.post(new Runnable() {
            @Override
            public void run() {
                //获取TextView的实际行数
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    if (line > 0) {
                        // Only the last line is checked: a nonzero ellipsis count there means text
                        // was cut off at the six-line limit, so the toggle is offered.
                        if (layout.getEllipsisCount(line - 1) > 0) {
                            //包含隐藏文本，同时展开按钮可见
                            tvShow.setVisibility(View.VISIBLE);
                            tvShow.setText("展开");
                        } else {
                            //否则，同时展开按钮不可见
                            tvShow.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        /**
         * 展开按钮的点击事件
         */
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle takes its direction from the current layout rather than from a stored
                // flag: a cut-off last line means the text is collapsed, and anything else means
                // it is expanded.
                Layout layout = expandTextView.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    // Expanding swaps the line limit for a pixel height limit based on the screen
                    // height, which is what makes getMaxLines negative and lets the next bind
                    // restore six lines.
                    if (line > 0) {
                        //获取内容被隐藏的部分（也就是省略号）
                        if (layout.getEllipsisCount(line - 1) > 0) {
                            //隐藏状态下 ，设置展开TextView的最大高度
                            expandTextView.setMaxHeight(DensityUtil.dip2px(context, expandTextView.getResources().getDisplayMetrics().heightPixels));
                            //点击完后按钮变为“收起”
                            tvShow.setText("收起");
                            //按钮是可见的
                            tvShow.setVisibility(View.VISIBLE);
                        } else {
                            //否则，展开状态下 ，点击完按钮显示为 “展开”
                            tvShow.setText("展开");
                            //同时TextView的最大显示行数设置为6
                            expandTextView.setMaxLines(6);
                            // After collapsing, the button stays visible so the text can be
                            // expanded again.
                            tvShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Tapping the body text asks for the detail through the callback, separately from the
        // expand toggle.
        expandTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCallBack.setOnClickListenerDetial(item.getId());
            }
        });

        //语音
        if (item.getAudio().size() > 0) {
            // getAudio() must not be null, since size() is called on it just above.
            recyclerAudiopc.setVisibility(View.VISIBLE);
        } else {
            recyclerAudiopc.setVisibility(View.GONE);
        }

        // A new audio adapter and layout manager are built on every bind, so a reused holder
        // always shows only this item's clips.
        final ShequAudioAdapter shequAudioAdapterpc = new ShequAudioAdapter(context);
        LinearLayoutManager llManager = new LinearLayoutManager(context);
        llManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerAudiopc.setLayoutManager(llManager);
        recyclerAudiopc.setAdapter(shequAudioAdapterpc);
        shequAudioAdapterpc.setNewData(item.getAudio());
        shequAudioAdapterpc.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //刷新RecyclerView
                shequAudioAdapterpc.notifyDataSetChanged();
                // ivTag is looked up inside the tapped clip row, so icon changes affect only that
                // clip.
                ImageView ivTag = view.findViewById(R.id.ivTag);
                final GetCommunityIndexListBean.DataBean.ListBean.AudioBean audioBean = (GetCommunityIndexListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                String musicUrl = audioBean.getUrl();
                Log.e("musicUrl:", musicUrl);
                // A tap on any clip while the shared player is playing only stops playback, even
                // when the sound comes from another clip or row; it does not switch straight to
                // the tapped clip.
                if (mediaPlayer != null) {
                    //判断是否在播放音频
                    if (mediaPlayer.isPlaying()) {
                        //正在播放这时应该停止播放
                        mediaPlayer.stop();
                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                        audioBean.setClick(false);
                    } else {
                        audioBean.setClick(true);
                        try {
                            // reset returns the player to its idle state, so a new data source can
                            // be set after earlier playback or a stop.
                            mediaPlayer.reset();
                            //设置音频地址并设置网络音频播放类型为MediaPlayer.STREAM_MUSIC
                            musicUrl = musicUrl.replace(" ", "%20");
                            // Spaces are percent-encoded first, so a URL such as a b.mp3 becomes
                            // a%20b.mp3; other characters pass through unchanged.
                            mediaPlayer.setDataSource(musicUrl);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            //准备音频
                            mediaPlayer.prepareAsync();
                            //准备完成时，调用其start()方法，开始播放
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            // Both listener methods return false, so Glide still puts the playing
                            // icon into ivTag on success and applies its normal failure handling.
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
                            //设置播放完毕时的监听
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    GlideLoadUtils.getInstance().glideLoad(context, R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                                }
                            });
                        } catch (IOException e) {
                            // If setDataSource fails, audioBean is unmarked so setPlay below
                            // receives false.
                            audioBean.setClick(false);
                            e.printStackTrace();
                        }
                    }
                    // This runs after both branches and hands the clip's final click state and
                    // position to the audio adapter, so it can mark which clip is active.
                    shequAudioAdapterpc.setPlay(audioBean.isClick(), position);
                }
            }
        });

        //九宫格
        ArrayList<PhotoInfo> infos = new ArrayList<>();
        // Each image URL is wrapped in a PhotoInfo for the grid; getImg() must not be null or the
        // loop throws.
        for (String s : item.getImg()) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl(s);
            infos.add(photoInfo);
        }
        multiImagViewpc.setList(infos);

        multiImagViewpc.setOnItemClickListener(new NumImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ImageView[] views) {
                // The viewer gets the raw URL list, the tapped index and the grid's ImageViews;
                // the context must be an Activity or the cast throws ClassCastException.
                AllUtils.startImagePage((Activity) context, item.getImg(),
                        Arrays.asList(views), pos);
            }
        });

        // Registers tvPuncCard as a child view, so its taps reach the adapter's item-child click
        // listener rather than setCallBack.
        helper.addOnClickListener(R.id.tvPuncCard);//打卡

    }

    //点击回调
    public interface setCallBack {
        /**
         * The adapter passes the post id, the type string and the row's layout position; isdianzan
         * carries the item's islike value as it was at bind time.
         */
        void setOnClickListenerDz(String id, String type, String isdianzan, int pos);

        /**
         * The adapter always passes an empty content string here.
         */
        void setOnClickListenerPl(String id, String type, int pos, String content);

        /**
         * Receives only the post id, when the body text is tapped.
         */
        void setOnClickListenerDetial(String id);
    }
}
