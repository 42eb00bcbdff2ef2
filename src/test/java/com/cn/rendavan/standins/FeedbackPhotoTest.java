package com.cn.rendavan.standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.GridImageAdapter;
import com.cn.rendavan.start.Host;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Feedback with a photo (core J28, MyFanKuiActivity as My's 意见反馈 row opens it): the add tile asks
 * for storage through Acp after the app's own notice; allowed, the gallery hands back the picture the
 * device holds and the screen shows it; denied, the screen says why and picks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackPhotoTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    private MyFanKuiActivity openFeedback() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), MyFanKuiActivity.class);
        intent.putExtra("code", "0");
        return Robolectric.buildActivity(MyFanKuiActivity.class, intent).setup().get();
    }

    /** Taps the add tile and agrees to the app's storage notice; Acp then asks for the permissions. */
    private static void askToAddPhoto(MyFanKuiActivity feedback) {
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        Host.waitUntil("the add tile", () -> grid.getChildCount() == 1);
        Host.tap(grid.getChildAt(0).findViewById(R.id.fiv));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_authority_agree));
    }

    @Test
    public void allowedStoragePicksThePhotoOnTheDevice() throws Exception {
        File picture = Host.putPictureOnDevice("feedback.jpg");
        MyFanKuiActivity feedback = openFeedback();
        askToAddPhoto(feedback);

        Host.answerPermissions(feedback, true);
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        Host.waitUntil("the picked photo", () -> grid.getChildCount() == 2);
        List<LocalMedia> picked = ((GridImageAdapter) grid.getAdapter()).getData();
        assertEquals(1, picked.size());
        assertEquals(picture.getPath(), picked.get(0).getPath());
        // the app uploads the compressed file: a small picture is kept as it is
        assertEquals(picture.getPath(), picked.get(0).getCompressPath());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void deniedStorageSaysWhyAndPicksNothing() throws Exception {
        Host.putPictureOnDevice("feedback.jpg");
        MyFanKuiActivity feedback = openFeedback();
        askToAddPhoto(feedback);

        Host.answerPermissions(feedback, false);
        Host.settle();
        assertEquals("拒绝权限会 导致部分功能无法使用!", ShadowToast.getTextOfLatestToast());
        assertTrue(((GridImageAdapter) ((RecyclerView) feedback.findViewById(R.id.recycler)).getAdapter()).getData().isEmpty());
    }
}
