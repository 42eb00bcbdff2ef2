package com.cn.rendavan.fm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileAesUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.start.Host;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * J8: a track's download asked from the catalogue (served by the stand-in, queued for the
 * downloader), and a downloaded track, encrypted as AriaDownloadUtils stores it, played offline
 * through MusicUtil.
 */
public class FmDownloadTest extends FmTestBase {

    @Test
    public void downloadAskedAndDownloadedTrackPlaysOffline() throws Exception {
        Fm.mediaHost();
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        View row = Fm.view(album.findViewById(R.id.viewpagerdata), "第1期 清晨的咖啡馆");
        while (row.findViewById(R.id.ll_download) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.ll_download));
        Host.waitUntil("the download queued", () -> DataBaseUtil.loadDownloadData(16101) != null
                && server.records("fmdownloads").toString().contains("\"state\":\"1\""));
        assertEquals(Host.SERVER + "/static/fm/tone.wav", DataBaseUtil.loadDownloadData(16101).getFileUrl());

        // what AriaDownloadUtils.downloadComplete leaves: the file encrypted with its key, the record complete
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

        ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Fm.openPlayer("fk16101", "601");
        Fm.runMusicService();
        Host.waitUntil("playing offline", Fm::playing);
        assertArrayEquals(tone, Files.readAllBytes(new File(MusicServer.musicUtil.getUrl()).toPath()));
    }
}
