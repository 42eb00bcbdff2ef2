package com.cn.rendavan.fm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownloadDetialActivity;
import com.cn.rendavan.activitys.download.DownlodTypeListActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.FmDeleteLikeDialog;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileAesUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
import com.cn.rendavan.fragments.fm.FmAudioDownloadFragment;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.start.Host;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J8: a track's download asked from the catalogue (served by the stand-in, queued for the
 * downloader); a downloaded track, encrypted as AriaDownloadUtils stores it, played offline
 * through MusicUtil, listed in My cache and deleted.
 */
public class FmDownloadTest extends FmTestBase {

    @Test
    public void downloadAskedAndDownloadedTrackPlaysOffline() throws Exception {
        Fm.mediaHost();
        byte[] tone = downloaded();

        ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Fm.openPlayer("fk16101", "601");
        Fm.runMusicService();
        Host.waitUntil("playing offline", Fm::playing);
        assertArrayEquals(tone, Files.readAllBytes(new File(MusicServer.musicUtil.getUrl()).toPath()));
    }

    /**
     * My cache (DownlodTypeListActivity, as My's 我的缓存 opens it): the FM audio page lists the
     * album, its page (DownloadDetialActivity) the track, which opens the player; deleting it
     * after the confirmation removes it.
     */
    @Test
    public void cachedAlbumListsTheTrackAndDeletesIt() throws Exception {
        downloaded();
        DownlodTypeListActivity cache = Robolectric.buildActivity(DownlodTypeListActivity.class).setup().get();
        ((ViewPager) cache.findViewById(R.id.viewpager)).setCurrentItem(1);
        FmAudioDownloadFragment audio = Fm.nested(cache.getSupportFragmentManager(), FmAudioDownloadFragment.class);
        Host.waitUntil("the album", () -> audio.getView() != null && Host.shows(audio.getView(), "已下载1节"));
        Host.tap(Host.row(audio.getView().findViewById(R.id.recyclerview), "已下载1节"));

        DownloadDetialActivity album = Host.follow(DownloadDetialActivity.class);
        RecyclerView tracks = album.findViewById(R.id.recyclerview);
        Host.tap(Host.row(tracks, "第1期 清晨的咖啡馆"));
        assertEquals("fk16101", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));

        Host.tap(Host.row(tracks, "第1期 清晨的咖啡馆").findViewById(R.id.ll_detial));
        Host.tap(Host.shownDialog(FmDeleteLikeDialog.class).findViewById(R.id.messageDialog_commit));
        assertNull(DataBaseUtil.loadDownloadData(16101));
        Host.waitUntil("the row gone", () -> !Host.shows(tracks, "第1期 清晨的咖啡馆"));
    }

    /**
     * The track's download asked from the album's catalogue (served by the stand-in and queued), then
     * completed as AriaDownloadUtils.downloadComplete leaves it: the file encrypted with its key, the
     * record complete. Gives the served file.
     */
    private static byte[] downloaded() throws Exception {
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        View row = Fm.view(album.findViewById(R.id.viewpagerdata), "第1期 清晨的咖啡馆");
        while (row.findViewById(R.id.ll_download) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.ll_download));
        Host.waitUntil("the download queued", () -> DataBaseUtil.loadDownloadData(16101) != null
                && server.records("fmdownloads").toString().contains("\"state\":\"1\""));
        assertEquals(Host.SERVER + "/static/fm/tone.wav", DataBaseUtil.loadDownloadData(16101).getFileUrl());

        byte[] tone;
        try (InputStream in = new URL(Host.SERVER + "/static/fm/tone.wav").openStream()) {
            tone = in.readAllBytes();
        }
        File served = File.createTempFile("tone", ".wav");
        Files.write(served.toPath(), tone);
        File stored = FileAesUtil.encryptFile(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"),
                served.getPath(), FileUtils.getDownloadAudioFilePath("16101"));
        assertFalse(Arrays.equals(tone, Files.readAllBytes(stored.toPath())));
        FileDownloadEntity done = DataBaseUtil.loadDownloadData(16101);
        done.setLocalPath(stored.getPath());
        done.setDownloadState(1);
        DataBaseUtil.cacheDownloadData(done);
        return tone;
    }
}
