// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the preview screens for media the app passes
// itself, as full-screen dialogs: pictures in a pager (loaded through the app's ImageEngine), a video in
// a VideoView, an audio file played with MediaPlayer. A tap (or back) closes them.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Shows the previews as full-screen Dialogs over the calling Activity, whereas PictureSelector 2.x
 * starts separate preview Activities for pictures, video and audio; pictures here sit in a plain
 * ImageView with no pinch zoom, unlike the library's zoomable PhotoView.
 */
final class ExternalPreview {

    private ExternalPreview() {
    }

    private static Dialog fullScreenDialog(Activity activity, View content) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    static void showImages(final Activity activity, final ImageEngine engine, final List<String> paths, int position) {
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        final Dialog dialog = fullScreenDialog(activity, pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = paths.get(index);
                if (engine != null) {
                    engine.loadImage(activity, path, imageView);
                } else if (path != null) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        if (position >= 0 && position < paths.size()) {
            pager.setCurrentItem(position, false);
        }
        dialog.show();
    }

    static void playVideo(Activity activity, String path) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final VideoView videoView = new VideoView(activity);
        root.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final Dialog dialog = fullScreenDialog(activity, root);
        videoView.setMediaController(new MediaController(activity));
        videoView.setVideoPath(path);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                videoView.stopPlayback();
            }
        });
        dialog.show();
        videoView.start();
    }

    static void playAudio(Activity activity, String path) {
        TextView label = new TextView(activity);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.BLACK);
        label.setText(path == null ? "" : new File(path).getName());
        final Dialog dialog = fullScreenDialog(activity, label);
        final MediaPlayer player = new MediaPlayer();
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                player.release();
            }
        });
        dialog.show();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            label.setText(e.getMessage());
        }
    }
}
