package com.cn.rendavan.fm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownloadBatchActivity;
import com.cn.rendavan.activitys.download.DownloadBatchDeleteActivity;
import com.cn.rendavan.activitys.download.DownloadDetialActivity;
import com.cn.rendavan.activitys.download.DownloadOverActivity;
import com.cn.rendavan.activitys.download.DownloadingActivity;
import com.cn.rendavan.activitys.download.DownlodTypeListActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.DialogDetialFm;
import com.cn.rendavan.dialog.FmDeleteLikeDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * A track's download asked from the catalogue (served by the stand-in, fetched by Aria, stored
 * encrypted by AriaDownloadUtils), played offline through MusicUtil, listed in My cache and deleted.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cachedAlbumListsTheTrackAndDeletesIt() throws Exception {
        downloaded();
        DownloadDetialActivity album = cachedAlbum();
        RecyclerView tracks = album.findViewById(R.id.recyclerview);
        Host.row(tracks, "第1期 清晨的咖啡馆");
        Host.snap(album, "fm-downloaded-album");
        Host.tap(Host.row(tracks, "第1期 清晨的咖啡馆"));
        assertEquals("fk16101", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));

        Host.tap(Host.row(tracks, "第1期 清晨的咖啡馆").findViewById(R.id.ll_detial));
        Host.tap(Host.shownDialog(FmDeleteLikeDialog.class).findViewById(R.id.messageDialog_commit));
        assertNull(DataBaseUtil.loadDownloadData(16101));
        Host.waitUntil("the row gone", () -> !Host.shows(tracks, "第1期 清晨的咖啡馆"));
        assertTrue(Host.shows(album.findViewById(R.id.tv_isovernum), "已下载0集"));
    }

    /** The album's batch delete (its page's 批量删除, DownloadBatchDeleteActivity): deleting with none checked is refused; the checked track, confirmed, is deleted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void batchDeleteRemovesTheCheckedTrack() throws Exception {
        downloaded();
        Host.tapText(cachedAlbum().getWindow().getDecorView(), "批量删除");
        DownloadBatchDeleteActivity batch = Host.follow(DownloadBatchDeleteActivity.class);
        assertEquals(0, batch.findViewById(R.id.choose_over).getHeight());   // no job, nothing to show: no band
        Host.tap(batch.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的音频", ShadowToast.getTextOfLatestToast());
        Host.tap(Host.row(batch.findViewById(R.id.recyclerview), "第1期 清晨的咖啡馆"));
        Host.snap(batch, "fm-batch-delete");
        Host.tap(batch.findViewById(R.id.tv_delete));
        View delete = Host.shownDialog(DialogDetialFm.class).findViewById(R.id.tv_shore);
        assertTrue(Host.shows(delete, "删除"));
        Host.tap(delete);
        assertNull(DataBaseUtil.loadDownloadData(16101));
    }

    /**
     * The catalogue's 批量下载 (MuLuFragment → DownloadBatchActivity) lists the album's tracks (选节 1~3): downloading with
     * none ticked is refused; the two ticked tracks are asked from the stand-in, fetched by Aria and listed in My cache.
     * Batch-deleting one of them leaves the other listed there and on the album's page, come back to.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void batchDownloadTheTickedTracks() throws Exception {
        DownloadBatchActivity batch = batch("601", "第3期 在机场问路");
        Host.snap(batch, "fm-batch-download");
        assertTrue(Host.shows(batch.findViewById(R.id.xuanjienum), "选节(1~3)"));
        Host.tap(batch.findViewById(R.id.dowloddatanow));
        assertEquals("请选择需要下载的音频", ShadowToast.getTextOfLatestToast());

        RecyclerView tracks = batch.findViewById(R.id.recyclerview);
        Host.tap(Host.row(tracks, "第1期 清晨的咖啡馆"));
        Host.tap(Host.row(tracks, "第3期 在机场问路"));
        Host.tap(batch.findViewById(R.id.dowloddatanow));
        Host.waitUntil("both downloaded", () -> finished(16101) && finished(16103));
        assertNull(DataBaseUtil.loadDownloadData(16102));
        ActivityController<DownloadDetialActivity> album = cachedAlbumPage("已下载2节");
        Host.row(album.get().findViewById(R.id.recyclerview), "第3期 在机场问路");

        Host.tapText(album.get().getWindow().getDecorView(), "批量删除");
        album.pause().stop();
        DownloadBatchDeleteActivity delete = Host.follow(DownloadBatchDeleteActivity.class);
        Host.tap(Host.row(delete.findViewById(R.id.recyclerview), "第3期 在机场问路"));
        Host.tap(delete.findViewById(R.id.tv_delete));
        Host.tap(Host.shownDialog(DialogDetialFm.class).findViewById(R.id.tv_shore));
        assertNull(DataBaseUtil.loadDownloadData(16103));
        View left = delete.findViewById(R.id.recyclerview);
        Host.waitUntil("the deleted row gone", () -> !Host.shows(left, "第3期 在机场问路"));
        assertTrue(Host.shows(left, "第1期 清晨的咖啡馆"));
        album.restart().resume();
        assertTrue(Host.shows(album.get().findViewById(R.id.tv_isovernum), "已下载1集"));
        Host.waitUntil("the deleted row gone there", () -> !Host.shows(album.get().findViewById(R.id.recyclerview), "第3期 在机场问路"));
    }

    /** An unbought paid album: its paid tracks show no tick box, 全选 ticks its free track alone, which alone is downloaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chooseAllLeavesTheUnboughtTracks() throws Exception {
        DownloadBatchActivity batch = batch("16201", "第3讲 选择题");
        assertEquals(View.INVISIBLE, Host.row(batch.findViewById(R.id.recyclerview), "第3讲 选择题").findViewById(R.id.choosestatus).getVisibility());
        Host.tap(batch.findViewById(R.id.chooseall));
        View free = Host.row(batch.findViewById(R.id.recyclerview), "第1讲 题型总览");
        Host.tap(free);   // unticked, then ticked by hand: all that can be ticked is, and 全选 shows it
        Host.tap(free);
        assertEquals(R.drawable.fmyixuanzhong, shadowOf(((ImageView) batch.findViewById(R.id.chooseallimage)).getDrawable()).getCreatedFromResId());
        Host.tap(batch.findViewById(R.id.dowloddatanow));
        Host.waitUntil("the free track downloaded", () -> finished(16211));
        assertNull(DataBaseUtil.loadDownloadData(16212));
        assertNull(DataBaseUtil.loadDownloadData(16213));
    }

    /** The album's 目录 tab, its bar's 批量下载 (downloadHost first): DownloadBatchActivity, once it lists the track. */
    private static DownloadBatchActivity batch(String album, String track) {
        downloadHost();
        FmZhuanJiActivity page = FmAlbumTest.open(album);
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("目录".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                Host.tap(tabs.getTabAt(i).view);   // an unbought album with a brief opens on 简介
            }
        }
        Host.runFor(java.time.Duration.ofSeconds(1));
        try {
            Host.snap(page, "fm-album-catalogue-" + album);   // the page drawn: its slide to 目录 done
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Host.tap(page.findViewById(R.id.downloddata));
        DownloadBatchActivity batch = Host.follow(DownloadBatchActivity.class);
        Host.row(batch.findViewById(R.id.recyclerview), track);
        return batch;
    }

    private static boolean finished(long track) {
        return DataBaseUtil.loadDownloadData(track) != null && DataBaseUtil.loadDownloadData(track).getDownloadState() == 1;
    }

    /** My cache (DownlodTypeListActivity, as My's 我的缓存 opens it), its FM audio page: the album's page (DownloadDetialActivity). */
    private static DownloadDetialActivity cachedAlbum() {
        return cachedAlbum("已下载1节");
    }

    private static DownloadDetialActivity cachedAlbum(String count) {
        return cachedAlbumPage(count).get();
    }

    /** The album's page as cachedAlbum opens it, with its controller: the page can be left and come back to. */
    private static ActivityController<DownloadDetialActivity> cachedAlbumPage(String count) {
        DownlodTypeListActivity cache = Robolectric.buildActivity(DownlodTypeListActivity.class).setup().get();
        Fm.tab(cache.findViewById(R.id.xTablayout), "FM音频", cache.findViewById(R.id.viewpager));
        FmAudioDownloadFragment audio = Fm.nested(cache.getSupportFragmentManager(), FmAudioDownloadFragment.class);
        Host.waitUntil("the album", () -> audio.getView() != null && Host.shows(audio.getView(), count));
        Host.tap(Host.row(audio.getView().findViewById(R.id.recyclerview), count));
        return Robolectric.buildActivity(DownloadDetialActivity.class, Host.startedScreen(DownloadDetialActivity.class)).setup();
    }

    /**
     * The download screens once the track is stored: the downloading screen (DownloadingActivity) no longer lists
     * it, its title button opens the finished screen (DownloadOverActivity) with the album. (Under Robolectric the
     * tone is fetched before the main looper hands Aria's start to the app, so its running state is not seen.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishedTrackLeavesTheDownloadingScreenForTheFinishedOne() throws Exception {
        downloaded();
        DownloadingActivity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) downloading.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(rows.getData().isEmpty());
        Host.snap(downloading, "fm-downloading");
        Host.tap(downloading.findViewById(R.id.chooseitenm));   // 清空, with nothing left to clear
        assertEquals("没有下载对象", ShadowToast.getTextOfLatestToast());

        Host.tap(downloading.findViewById(R.id.title_toolButton));
        DownloadOverActivity over = Host.follow(DownloadOverActivity.class);
        Host.waitUntil("the album finished", () -> Host.shows(over.findViewById(R.id.recyclerview), "已下载1节"));
    }

    /**
     * The track's download asked from the album's catalogue (served by the stand-in and queued), fetched by Aria
     * and finished by AriaDownloadUtils.downloadComplete: the file encrypted with its key, the record complete.
     * The host has storage room and the permissions that Aria checks. Gives the served file.
     */
    private static byte[] downloaded() throws Exception {
        downloadHost();
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        View row = Fm.view(album.findViewById(R.id.viewpagerdata), "第1期 清晨的咖啡馆");
        while (row.findViewById(R.id.ll_download) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.ll_download));
        String stored = FileUtils.getDownloadAudioFilePath("16101");
        Host.waitUntil("the download recorded and encrypted", () -> DataBaseUtil.loadDownloadData(16101) != null
                && stored.equals(DataBaseUtil.loadDownloadData(16101).getLocalPath())
                && server.records("fmdownloads").toString().contains("\"state\":\"1\""));
        assertEquals(1, DataBaseUtil.loadDownloadData(16101).getDownloadState());
        assertEquals(Host.SERVER + "/static/fm/tone.wav?16101", DataBaseUtil.loadDownloadData(16101).getFileUrl());

        byte[] tone;
        try (InputStream in = new URL(Host.SERVER + "/static/fm/tone.wav").openStream()) {
            tone = in.readAllBytes();
        }
        assertFalse(Arrays.equals(tone, Files.readAllBytes(new File(stored).toPath())));
        return tone;
    }

    /** The host gives storage room and the permissions that Aria checks; no download is stored yet. */
    private static void downloadHost() {
        ShadowStatFs.registerStats("/", 1024, 1024, 1024);
        DataBaseUtil.deleteAllFileDownload(); // the app's database session is static: a test before may have left the track
        shadowOf(Host.app()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
