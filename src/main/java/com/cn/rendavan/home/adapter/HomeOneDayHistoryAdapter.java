/*
 * Binds daily entries that show a month-day date, the original text and its translation, each with
 * a play button for the entry's audio. One MediaPlayer, made in the constructor and held in a
 * public field, serves every row. A tap toggles that player. If audio is playing it is stopped and
 * the list rebinds. Otherwise the player is reset, pointed at the entry's url and prepared
 * asynchronously, then it starts once prepared and resets the icon when it completes.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ONedayListBean;
import com.cn.rendavan.R;

import java.io.IOException;

public class HomeOneDayHistoryAdapter extends BaseQuickAdapter<ONedayListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    public MediaPlayer mediaPlayer;

    public HomeOneDayHistoryAdapter(Context context) {
        super(R.layout.item_home_one_day_history);
        this.context = context;
        mediaPlayer=new MediaPlayer();
    }

    @Override
    protected void convert(BaseViewHolder helper, ONedayListBean.DataBean.ListBean item) {
        ImageView iv_one_day_stop = helper.getView(R.id.iv_one_day_stop);
        TextView tvDayTime = helper.getView(R.id.tv_day_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvContentZh = helper.getView(R.id.tv_content_zh);

        // Month and day are joined with a hyphen, so "3" and "15" show as "3-15".
        tvDayTime.setText(item.getShow_month()+"-"+item.getShow_day());
        tvContent.setText(item.getOriginal_text());
        tvContentZh.setText(item.getTranslate());


        // Every bind resets the icon to stopped, so the list rebind after a stop shows all rows as
        // stopped.
        iv_one_day_stop.setImageResource(R.mipmap.icon_one_day_stops);

        // Entries whose mark_record is "1" get the muted AD9393 colour, and all others get 333333.
        // Both branches set the colour so recycled rows are correct.
        if ("1".equals(item.getMark_record())){
            tvContent.setTextColor(context.getResources().getColor(R.color.color_AD9393));
        }else {
            tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
        }


        iv_one_day_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayMp3(item,iv_one_day_stop);
            }
        });

    }

    /**
     * 播放或停止音频
     */
    private void PlayMp3(ONedayListBean.DataBean.ListBean item,ImageView iv_one_day_stop) {
        // Because the player is shared, a tap on any row while audio plays stops that audio. A
        // second tap is then needed to start the tapped row.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // 正在播放则停止
                mediaPlayer.stop();
                iv_one_day_stop.setImageResource(R.mipmap.icon_one_day_stops);
                // The full rebind lets convert reset every row's icon, including the row that was
                // playing when another row was tapped.
                notifyDataSetChanged();
            } else {
                // 播放文件
                try {
                    iv_one_day_stop.setImageResource(R.mipmap.icon_one_day_plays);

                    // reset returns the player to its idle state, which is required before
                    // setDataSource after an earlier stop or completion.
                    mediaPlayer.reset();
                    String dataSource = item.getAudio_url();
                    // 把路径中的空格改为%20
                    dataSource = dataSource.replace(" ", "%20");
                    mediaPlayer.setDataSource(dataSource);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // API 23:
                        // Playback speed can only be set from API 23, so older devices keep the
                        // default speed.
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                    }
                    // prepareAsync returns at once. Playback only begins in the onPrepared
                    // callback below, which calls start.
                    mediaPlayer.prepareAsync();
                    // 监听
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            mp.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        // 播放完成
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On completion the icon captured for the tapped row goes back to
                            // stopped, but the list is not rebound.
                            iv_one_day_stop.setImageResource(R.mipmap.icon_one_day_stops);

                        }
                    });
                } catch (IOException e) {
                    // On IOException the stack trace is printed, nothing plays and the icon returns to stopped.
                    e.printStackTrace();
                    iv_one_day_stop.setImageResource(R.mipmap.icon_one_day_stops);
                }
            }
        }
    }



}
