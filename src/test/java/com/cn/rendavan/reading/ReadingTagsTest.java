/*
 * Checks the reading tag screen's choice of language, level tags and interest tags, and the
 * minimum counts it enforces. openTags waits until the interest flow layout holds four tags before
 * any test taps. The saving test picks the second language, two level tags and three interest
 * tags, then checks the stored user record and the rebuilt reading tab. The refusal test checks
 * that each short choice only raises a toast, that the screen stays open, and that no save call is
 * made. StandInPerTest is the base here, unlike the other reading test classes.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.cn.rendavan.R;
import com.cn.rendavan.home.reading.ReadingTagsActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** R2: the reading language and interest tags, as the tab's language row opens them (language_id of the member). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingTagsTest extends StandInPerTest {

    private static ReadingTagsActivity openTags() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), ReadingTagsActivity.class).putExtra("language_id", "1");
        ReadingTagsActivity tags = Robolectric.buildActivity(ReadingTagsActivity.class, intent).setup().get();
        // Four children in tagFlowLayout is the point at which the tags are present. Tapping
        // earlier would miss children.
        Host.waitUntil("the languages and their tags", () -> ((ViewGroup) tags.findViewById(R.id.tagFlowLayout)).getChildCount() == 4);
        Host.settle();
        return tags;
    }

    /**
     * Taps the first count children of that flow, so count is also how many tags end up chosen
     * when none were chosen before.
     */
    private static void tapTags(ReadingTagsActivity tags, int flowId, int count) {
        ViewGroup flow = tags.findViewById(flowId);
        for (int i = 0; i < count; i++) {
            Host.tap(flow.getChildAt(i));
        }
    }

    @Test
    public void japaneseWithItsTagsIsStoredAndTheTabFollows() throws Exception {
        ReadingTagsActivity tags = openTags();
        Host.snap(tags, "reading-tags");
        // Child 1 of the language flow is the second language, which the server then stores as
        // reading_language_id "2".
        Host.tap(((ViewGroup) tags.findViewById(R.id.tagFlowLayoutlug)).getChildAt(1));
        Host.settle();
        tapTags(tags, R.id.tagFlowLayoutLv, 2);
        // Two level tags and three interest tags meet the minimums that tooFewTagsAreRefused
        // checks.
        tapTags(tags, R.id.tagFlowLayout, 3);
        Host.tap(tags.findViewById(R.id.tvIssue));
        // The screen finishing is the sign that the save has gone through.
        Host.waitUntil("the tags saved", tags::isFinishing);
        JsonObject user = server.records("users").get(0).getAsJsonObject();
        assertEquals("2", user.get("reading_language_id").getAsString());
        // Tag ids are stored comma-joined in tap order. The level tags go to reading_tags1 and the
        // interest tags to reading_tags2.
        assertEquals("21011,21012", user.get("reading_tags1").getAsString());
        assertEquals("21013,21014,21015", user.get("reading_tags2").getAsString());

        // The tab is rebuilt with a Japanese article as today's and must show the Japanese reading
        // heading, so the tab follows the newly stored language.
        assertTrue(Host.shows(DailyReadingTest.readingTab("日本の四季"), "日语外刊阅读"));
    }

    @Test
    public void tooFewTagsAreRefused() {
        ReadingTagsActivity tags = openTags();
        // One level tag is below the minimum of two, so the first tap on tvIssue is refused.
        tapTags(tags, R.id.tagFlowLayoutLv, 1);
        Host.tap(tags.findViewById(R.id.tvIssue));
        assertEquals("选择等级标签不少于2个", ShadowToast.getTextOfLatestToast());
        // Tapping child 1 adds the second level tag, and only two interest tags then fall short of
        // the interest minimum of three.
        Host.tap(((ViewGroup) tags.findViewById(R.id.tagFlowLayoutLv)).getChildAt(1));
        tapTags(tags, R.id.tagFlowLayout, 2);
        Host.tap(tags.findViewById(R.id.tvIssue));
        assertEquals("选择生活标签不少于3个", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.isFinishing());
        // No recorded server call names the save endpoint, so neither refusal reached the server.
        assertFalse(server.calls().stream().anyMatch(c -> c.contains("saveReadingContentMemberLanguageTags")));
    }
}
