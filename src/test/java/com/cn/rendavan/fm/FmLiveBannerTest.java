package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.fragments.fm.FmNewFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.AppsLocalConfig;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * From the FM section's banners (checkliveroom): a live course opens its live room; an
 * invite-only course asks for the code (a wrong one refused), then opens; within a day it opens
 * without asking, after that it asks again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmLiveBannerTest extends FmTestBase {

    @Test
    public void liveBannersThroughTheirGate() throws Exception {
        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        FmNewFragment feed = Fm.nested(fm.getChildFragmentManager(), FmNewFragment.class);
        Host.waitUntil("the feed", () -> feed.getView() != null && Host.shows(feed.getView(), "每日英语听力"));

        feed.onPageClick(null, banner("17981"));
        assertEquals("3151318", room());

        feed.onPageClick(null, banner("17982"));
        YaoQingMaDialog ask = Host.shownDialog(YaoQingMaDialog.class);
        Host.snap(fm.getActivity(), "fm-live-invite");
        ((EditText) ask.findViewById(R.id.mess)).setText("WRONG1");
        Host.tap(ask.findViewById(R.id.sure));
        Host.waitUntil("the wrong code refused", () -> "邀请码有误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ask.findViewById(R.id.mess)).setText("KY2025");
        Host.tap(ask.findViewById(R.id.sure));
        assertEquals("3151320", room());

        feed.onPageClick(null, banner("17982"));
        assertEquals("3151320", room());   // the code holds for a day: no question

        String key = "yaoqingmayouxiaoqi13003";
        long dayAndHourAgo = System.currentTimeMillis() - 25L * 60 * 60 * 1000;   // the app reads the wall clock
        AppsLocalConfig.saveConfig(Host.app(), key, key, String.valueOf(dayAndHourAgo), 5, true);
        feed.onPageClick(null, banner("17982"));
        Host.shownDialog(YaoQingMaDialog.class);
    }

    /** The banner's place among the FM section's banners (category 701), a second after the last tap (the banners' own double-tap guard). */
    private static int banner(String id) {
        try {
            Thread.sleep(1100);   // the guard reads the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        int i = 0;
        for (JsonElement b : server.records("fmbanners")) {
            if ("701".equals(b.getAsJsonObject().get("categoryid").getAsString())) {
                if (b.getAsJsonObject().has("id") && id.equals(b.getAsJsonObject().get("id").getAsString())) {
                    return i;
                }
                i++;
            }
        }
        throw new AssertionError("no banner " + id);
    }

    /** The channel of the live room that the app starts next. */
    private static String room() {
        android.content.Intent[] started = new android.content.Intent[1];
        Host.waitUntil("the live room", () -> (started[0] = Host.startedScreen(PLVLCCloudClassRoomActivity.class)) != null);
        return started[0].getStringExtra("channelId");
    }
}
