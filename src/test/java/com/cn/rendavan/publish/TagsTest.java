/*
 * Drives ShequBiaoqianActivity two ways and checks what reaches the test server. The first test
 * empties user 2's level and interests, signs in and builds MainActivity, which starts the tags
 * screen with type "1"; there a back key is ignored and storing without a level shows a toast. The
 * second starts from the returning user's personal page, opens the screen with type "0", and feeds
 * it a language picked on ShequBiaoqianLanguageActivity before choosing a sex. Both end in store,
 * which taps a level and an interest, waits for the screen to finish and reads the user's record
 * from the server's "users" records.
 */
package com.cn.rendavan.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianLanguageActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A member with no level and no interest tags is sent to the tags screen after signing in; it can't be left by back; the choice is stored. From my page the same screen (type 0) also sets the language and sex. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagsTest extends StandInPerClass {

    @Test
    public void signedInMemberWithoutTagsMustChooseThem() throws Exception {
        // Both fields are emptied for user 2 before signing in, so any level or interest found
        // afterwards was written by this screen.
        server.fundUserForTest("2", "languagelevel", "");
        server.fundUserForTest("2", "interesttag", "");
        Host.holdClock();
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        SpUtil.setProtocol(true);
        SpUtil.setSubjectId("1");
        // The extra key is spelled "tabPostion" as it stands; setup() runs the activity through
        // resume, and Host.next then returns the ShequBiaoqianActivity it started.
        Robolectric.buildActivity(MainActivity.class, new Intent(Host.app(), MainActivity.class).putExtra("tabPostion", 0)).setup();
        ShequBiaoqianActivity tags = Host.next(ShequBiaoqianActivity.class);
        assertEquals("1", tags.getIntent().getStringExtra("type"));
        // Waits until the level flow layout shows "高中", so the tag lists have loaded before any
        // key or tap is sent.
        Host.showsSoon(tags.findViewById(R.id.tagFlowLayoutLv), "高中");

        // Only a key-down is sent; the screen must not be finishing after it.
        tags.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tags.isFinishing());
        Host.tap(tags.findViewById(R.id.tvIssue));
        assertEquals("请选择等级", ShadowToast.getTextOfLatestToast());

        // The record is read for user id "2", the account signed in above; interesttag is checked
        // through its JSON text with contains, which holds whether the field is a string or an
        // array.
        JsonObject user = store(tags, "大学", "阅读", "publish-tags", "2");
        assertEquals("大学", user.get("languagelevel").getAsString());
        assertTrue(user.get("interesttag").toString().contains("阅读"));
    }

    @Test
    public void myPageOpensTheTagsWhereTheLanguageLevelAndSexChange() throws Exception {
        Host.holdClock();
        Host.returningUser();
        HomePagePersonalActivity mine = Publish.myPage();
        // My page already shows the level "大学" before the tags open; store replaces it with "N2"
        // below.
        Host.showsSoon(mine.findViewById(R.id.tvBiaoqian), "大学");
        Host.tap(mine.findViewById(R.id.llBiaoqian));
        ShequBiaoqianActivity tags = Host.next(ShequBiaoqianActivity.class);
        assertEquals("0", tags.getIntent().getStringExtra("type"));
        Host.showsSoon(tags.findViewById(R.id.tagFlowLayoutSex), "男");
        assertEquals(View.VISIBLE, tags.findViewById(R.id.title_backIcon).getVisibility());

        Host.tap(tags.findViewById(R.id.llLanguage));
        // One-slot array that startedForResult fills with the request the tags screen sent, so
        // returnResult can answer that same request.
        Intent[] started = new Intent[1];
        ShequBiaoqianLanguageActivity languages = Publish.startedForResult(ShequBiaoqianLanguageActivity.class, started);
        Host.snap(languages, "publish-tags-language");
        Host.tap(Host.row(languages.findViewById(R.id.recyclerView), "日语"));
        // The subjectid "2" asserted below is expected to follow from choosing "日语" on the
        // language screen and returning it here.
        Publish.returnResult(languages, tags, started[0]);
        Host.tap(textIn(tags.findViewById(R.id.tagFlowLayoutSex), "男"));
        // The returning user's record has id "1", unlike the signed-in user 2 in the first test.
        JsonObject user = store(tags, "N2", "动漫", "publish-tags-mine", "1");
        assertEquals("2", user.get("subjectid").getAsString());
        assertEquals("N2", user.get("languagelevel").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertTrue(user.get("interesttag").toString().contains("动漫"));
    }

    /** Chooses the level and an interest, stores them (完成) and gives the user's record as stored. */
    private static JsonObject store(ShequBiaoqianActivity tags, String level, String interest, String snap, String userId) throws Exception {
        Host.tap(textIn(tags.findViewById(R.id.tagFlowLayoutLv), level));
        Host.tap(textIn(tags.findViewById(R.id.tagFlowLayout), interest));
        Host.snap(tags, snap);
        Host.tap(tags.findViewById(R.id.tvIssue));
        // The record is read only once the screen is finishing, after the store request has been
        // sent.
        Host.waitUntil("the tags stored", tags::isFinishing);
        return Publish.record(server.records("users"), userId);
    }

    /**
     * Searches only the direct children of root, which must be a ViewGroup or the cast throws, and
     * returns the first child in child order that shows the text.
     */
    private static View textIn(View root, String text) {
        View[] found = new View[1];
        // waitUntil reruns the lambda until the tags have loaded; the one-slot array carries the
        // match out, because a lambda cannot assign a local variable.
        Host.waitUntil(text, () -> {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (Host.shows(g.getChildAt(i), text)) {
                    found[0] = g.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
