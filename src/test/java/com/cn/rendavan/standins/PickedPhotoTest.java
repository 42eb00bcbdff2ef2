/*
 * Drives the feedback and community-post screens through picking photos from device storage. Each
 * test writes a picture into the shared Pictures folder, opens the screen as signed-in seed user 1
 * with the app's clock held, and taps the add control. It then agrees to the app's storage notice
 * and either answers the permission request or has the permissions granted beforehand. Last, it
 * checks what the screen's photo adapter holds. Each test builds its own activity and waits on the
 * main looper through Host.
 */
package com.cn.rendavan.standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueDynamicActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.GridImageAdapter;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.luck.picture.lib.entity.LocalMedia;
import com.xzy.roy.photoselect.adapter.AddPhotoAdapter;

import android.Manifest;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Photos the user picks from the device, through the app's permission request (Acp) and the gallery
 * stand-ins: feedback (MyFanKuiActivity as My's 意见反馈 row opens it, PictureSelector) and a
 * community post (ShequIssueDynamicActivity as the post dialog's 动态 opens it, GalleryFinal).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickedPhotoTest extends StandInPerClass {

    /**
     * Builds a fresh feedback screen with the intent extra "code" set to "0". The clock is held
     * before setup, so frames don't move it by themselves.
     */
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
        // Before anything is picked, the grid's only child is the add tile; waiting lets layout
        // passes run on the looper.
        Host.waitUntil("the add tile", () -> grid.getChildCount() == 1);
        Host.tap(grid.getChildAt(0).findViewById(R.id.fiv));
        // The notice is the dialog shown last; Host.shownDialog gives null once it no longer
        // shows.
        Host.tap(Host.shownDialog().findViewById(R.id.tv_authority_agree));
    }

    @Test
    public void allowedStoragePicksThePhotoOnTheDevice() throws Exception {
        File picture = Host.putPictureOnDevice("feedback.jpg");
        MyFanKuiActivity feedback = openFeedback();
        askToAddPhoto(feedback);

        // Grants every requested permission to the app, then delivers the allow answers to the
        // screen's onRequestPermissionsResult.
        Host.answerPermissions(feedback, true);
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // Two children means the picked photo plus the add tile.
        Host.waitUntil("the picked photo", () -> grid.getChildCount() == 2);
        List<LocalMedia> picked = ((GridImageAdapter) grid.getAdapter()).getData();
        assertEquals(1, picked.size());
        assertEquals(picture.getPath(), picked.get(0).getPath());
        // the app uploads the compressed file: a small picture is kept as it is
        assertEquals(picture.getPath(), picked.get(0).getCompressPath());
        // The first child shows its delete icon, so the photo tile comes before the add tile.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void deniedStorageSaysWhyAndPicksNothing() throws Exception {
        Host.putPictureOnDevice("feedback.jpg");
        MyFanKuiActivity feedback = openFeedback();
        askToAddPhoto(feedback);

        Host.answerPermissions(feedback, false);
        // Runs the looper for half a second of real time without moving the clock, so the posted
        // toast appears.
        Host.settle();
        assertEquals("拒绝权限会 导致部分功能无法使用!", ShadowToast.getTextOfLatestToast());
        assertTrue(((GridImageAdapter) ((RecyclerView) feedback.findViewById(R.id.recycler)).getAdapter()).getData().isEmpty());
    }

    /** Storage already allowed: the post screen's picture button goes straight to the gallery, whose pictures the post shows. */
    @Test
    public void postWithStorageAllowedShowsThePicturesOnTheDevice() throws Exception {
        File older = Host.putPictureOnDevice("older.jpg");
        // Moves the first picture's modified time back 60 s, so the second is strictly newer.
        older.setLastModified(older.lastModified() - 60_000);
        File newer = Host.putPictureOnDevice("newer.png");
        // Granted before the screen opens, so the picture button doesn't ask the system for them;
        // the app's own notice is still agreed to below.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), ShequIssueDynamicActivity.class);
        intent.putExtra("type", "0");
        ShequIssueDynamicActivity post = Robolectric.buildActivity(ShequIssueDynamicActivity.class, intent).setup().get();

        Host.tap(post.findViewById(R.id.ivPicture));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_authority_agree));
        AddPhotoAdapter photos = (AddPhotoAdapter) ((RecyclerView) post.findViewById(R.id.recyclerImage)).getAdapter();
        // The gallery hands back both device pictures newest first: the newer one at index 0 and
        // the older one at index 1.
        Host.waitUntil("the picked pictures", () -> photos.getData().size() == 2);
        assertEquals(newer.getPath(), photos.getData().get(0).getPhotoPath());
        assertEquals(older.getPath(), photos.getData().get(1).getPhotoPath());
    }
}
