/*
 * Checks two profile pages against the shared server. User 1's own page, reached from the My tab's
 * rlDynamic row, must show the name and the fan and post counts from the seed, and must ask for
 * the user's posts. Another member's page, viewed as user 2, unfollows and then refollows user 1.
 * The memberfollows record count must drop by one and then return to where it was.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My page from the My tab (counts from the store) and another member's page with follow and unfollow stored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalPageTest extends StandInClass {

    @Test
    public void myPageShowsMyCard() throws Exception {
        Host.returningUser();
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlDynamic, HomePagePersonalActivity.class);
        View root = page.findViewById(android.R.id.content);
        Host.waitUntil("my card", () -> Host.shows(root, "林晓") && Host.shows(root, "2粉丝"));
        assertTrue(Host.shows(root, "3动态"));
        // The posts for the 动态 tab are requested separately, so the test waits on the server's
        // call log for getMyCommunityDynamicsList.
        Host.waitUntil("my posts asked for the 动态 tab", () -> server.calls().stream().anyMatch(c -> c.contains("getMyCommunityDynamicsList")));
        Host.snap(page, "my-home-page");
    }

    @Test
    public void followAndUnfollowAreStored() throws Exception {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        Intent intent = new Intent(Host.app(), OtherPagePersonalActivity.class);
        // The page shows user 1 to user 2.
        intent.putExtra("visitorid", "1");
        OtherPagePersonalActivity other = Robolectric.buildActivity(OtherPagePersonalActivity.class, intent).setup().get();
        View root = other.findViewById(android.R.id.content);
        Host.waitUntil("the member's card", () -> Host.shows(root, "林晓"));
        Host.snap(other, "my-other-page");
        assertEquals(View.VISIBLE, other.findViewById(R.id.ivFace).getVisibility());   // user 2 follows user 1 in the seed
        // The count is taken before the taps, so the checks are relative to whatever follows the
        // seed holds.
        int follows = server.records("memberfollows").size();
        Host.tap(other.findViewById(R.id.ivFace));
        // After the unfollow, tvEdit shows where ivFace was; the reverse marks the follow below.
        Host.waitUntil("unfollowed", () -> other.findViewById(R.id.tvEdit).getVisibility() == View.VISIBLE);
        assertEquals(follows - 1, server.records("memberfollows").size());
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(other.findViewById(R.id.tvEdit));
        Host.waitUntil("followed", () -> other.findViewById(R.id.ivFace).getVisibility() == View.VISIBLE);
        assertEquals(follows, server.records("memberfollows").size());
    }
}
