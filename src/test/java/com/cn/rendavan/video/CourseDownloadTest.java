package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownLodVideoListActivity;
import com.cn.rendavan.activitys.download.DownloadVideoListActivity;
import com.cn.rendavan.activitys.download.DownlodTypeListActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.dialog.IsWifiDownDialog;
import com.cn.rendavan.dialog.QingXiDuDialog;
import com.cn.rendavan.downlodvideo.PolyvDownloadActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.fragments.fm.CourseDownloadFragment;
import com.cn.rendavan.start.Host;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.PolyvVideoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Downloading a course's videos (DownLodVideoListActivity, as the course catalogue opens it with
 * the course id): the free lesson chosen, the mobile-data question, a definition, the Polyv
 * downloader stand-in writing the file; the course then plays that lesson from the local copy; My
 * cache lists the course and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDownloadTest extends SignedInWithStandIn {

    static final String FREE_VID = "17aa0000000000000000000000000001_1";

    @Test
    public void downloadFreeLessonThenPlayOffline() throws Exception {
        downloadFreeLesson();

        VideoPlayContentNoStartActivity course = RecordedCourseTest.openCourse("17001", "英语四级听力精讲");
        Host.waitUntil("the course", () -> Host.shows(course.getWindow().getDecorView(), "第一章 听力基础"));
        Host.tap(course.findViewById(R.id.bofangshipin));
        RecordedCourseTest.playOnMobileData();
        Host.waitUntil("the lesson playing", () -> RecordedCourseTest.player(course).isPlaying());
        assertTrue(RecordedCourseTest.player(course).isLocalPlay());
    }

    /**
     * My cache (DownlodTypeListActivity, as My's 我的缓存 opens it): the course page lists the
     * downloaded course, which opens its downloads; edit, choose all and delete remove the file.
     */
    @Test
    public void downloadedCourseListedInMyCacheAndDeleted() throws Exception {
        downloadFreeLesson();
        DownlodTypeListActivity cache = Robolectric.buildActivity(DownlodTypeListActivity.class).setup().get();
        CourseDownloadFragment courses = Host.fragment(cache, CourseDownloadFragment.class);
        Host.showsSoon(courses.getView(), "英语四级听力精讲");
        Host.snap(cache, "video-download-cache");
        Host.tap(((ListView) courses.getView().findViewById(R.id.datalistView)).getChildAt(0));
        PolyvDownloadActivity downloads = Host.follow(PolyvDownloadActivity.class);
        Host.showsSoon(downloads.getWindow().getDecorView(), "第1讲 听力题型概览");
        Host.snap(downloads, "video-download-downloads");

        Host.tap(cache.findViewById(R.id.title_toolButton));
        Host.tap(courses.getView().findViewById(R.id.chooseall));
        Host.tap(courses.getView().findViewById(R.id.delete));
        assertFalse(PolyvVideoUtil.validateLocalVideo(FREE_VID, 1).hasLocalVideo());
        Host.waitUntil("the course gone", () -> !Host.shows(courses.getView(), "英语四级听力精讲"));
    }

    /** My cache with three downloaded courses: two chosen and deleted go, from the device and the list; the third stays. */
    @Test
    public void twoOfThreeCoursesChosenAreDeleted() throws Exception {
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(Host.app());
        for (String n : new String[]{"1", "2", "3"}) {
            db.insert(new PolyvDownloadInfo("79aa000000000000000000000000000" + n + "_1", "600", 1000, 1, "第1讲",
                    "", "缓存课程" + n, "7900" + n, "", "1"));
        }
        DownlodTypeListActivity cache = Robolectric.buildActivity(DownlodTypeListActivity.class).setup().get();
        CourseDownloadFragment courses = Host.fragment(cache, CourseDownloadFragment.class);
        ListView list = courses.getView().findViewById(R.id.datalistView);
        Host.showsSoon(list, "缓存课程3");
        Host.tap(cache.findViewById(R.id.title_toolButton));
        Host.tap(Host.row(list, "缓存课程1").findViewById(R.id.quanxuan));
        Host.tap(Host.row(list, "缓存课程2").findViewById(R.id.quanxuan));
        Host.tap(courses.getView().findViewById(R.id.delete));

        StringBuilder left = new StringBuilder();
        for (PolyvDownloadInfo info : db.getAll()) {
            if (info.getpId().startsWith("7900")) {
                left.append(info.getpId()).append(' ');
                db.delete(info);   // the download list outlives the test, and the other tests read it
            }
        }
        assertEquals("79003 ", left.toString());
        Host.waitUntil("the two gone", () -> !Host.shows(list, "缓存课程1") && !Host.shows(list, "缓存课程2"));
        assertTrue(Host.shows(list, "缓存课程3"));
    }

    /** The download list's 正在缓存 tab in edit mode: 开始 and 暂停 act on the ticked downloads only. */
    @Test
    public void startAndPauseActOnTheTickedDownloadOnly() {
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(Host.app());
        for (String n : new String[]{"1", "2"}) {
            db.insert(new PolyvDownloadInfo("79bb000000000000000000000000000" + n + "_1", "600", 1000, 1, "待下载" + n,
                    "", "缓存课程", "7910", "", "1"));
        }
        DownloadVideoListActivity downloads = Robolectric.buildActivity(DownloadVideoListActivity.class).setup().get();
        Host.tap(downloads.findViewById(R.id.zhengzaihuanc));
        Host.tap(downloads.findViewById(R.id.edite));
        ListView list = downloads.findViewById(R.id.lv_download);
        Host.showsSoon(list, "待下载2");
        Host.tap(((ViewGroup) Host.row(list, "待下载1")).getChildAt(0));
        Host.tap(downloads.findViewById(R.id.start));

        PolyvDownloader ticked = PolyvDownloaderManager.getPolyvDownloader("79bb0000000000000000000000000001_1", 1);
        PolyvDownloader other = PolyvDownloaderManager.getPolyvDownloader("79bb0000000000000000000000000002_1", 1);
        boolean tickedStarted = ticked.isDownloading();
        boolean otherStarted = other.isDownloading();
        Host.tap(((ViewGroup) Host.row(list, "待下载1")).getChildAt(0));   // 暂停 with the other one ticked instead
        Host.tap(((ViewGroup) Host.row(list, "待下载2")).getChildAt(0));
        Host.tap(downloads.findViewById(R.id.puth));
        boolean tickedKeptOn = ticked.isDownloading();
        for (PolyvDownloadInfo info : db.getAll()) {
            if ("7910".equals(info.getpId())) {
                PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).deleteVideo();
                db.delete(info);   // the download list outlives the test, and the other tests read it
            }
        }
        assertTrue(tickedStarted);
        assertFalse(otherStarted);
        assertTrue(tickedKeptOn);
    }

    /** The free lesson chosen on DownLodVideoListActivity (as the course catalogue opens it), downloaded by the Polyv stand-in. */
    private static void downloadFreeLesson() throws Exception {
        Intent intent = new Intent(Host.app(), DownLodVideoListActivity.class);
        intent.putExtra("sid", "17001");
        DownLodVideoListActivity list = Robolectric.buildActivity(DownLodVideoListActivity.class, intent).setup().get();
        Host.waitUntil("the lessons", () -> Host.shows(list.getWindow().getDecorView(), "第1讲 听力题型概览"));
        Host.snap(list, "video-download-list");
        ExpandableListView lessons = list.findViewById(R.id.yuzhonglistview);
        tapLesson(lessons, 0, 0);
        for (int i = 0; i < lessons.getChildCount(); i++) {   // the chosen lesson shows its mark (iv_image), no tick box that never ticks
            View box = lessons.getChildAt(i).findViewById(R.id.playOrder_confirm_balanceRadio);
            assertTrue(box == null || !box.isShown());
        }

        Host.tap(list.findViewById(R.id.downlodstart));
        Host.waitUntil("the mobile-data question", () -> Host.shownDialog() instanceof IsWifiDownDialog);
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the definitions", () -> Host.shownDialog() instanceof QingXiDuDialog);
        ListView definitions = Host.shownDialog().findViewById(R.id.qingxidu);
        Host.tap(Host.row(definitions, 0));
        Host.waitUntil("the downloaded file", () -> PolyvVideoUtil.validateLocalVideo(FREE_VID, 1).hasLocalVideo());
    }
}
