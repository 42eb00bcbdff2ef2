/*
 * Opens the FM system-message screen on its own and taps each listed message in turn, checking
 * where it leads. A track message starts the player with key fk16103, the profile message starts
 * the data editor, and the anchor application message starts the application screen, which is
 * polled for rather than checked at once.
 */
package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmSystemMessageActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** FM system messages as My's messages open them; each message type opens its screen. */
public class FmSystemMessageTest extends FmTestBase {

    @Test
    public void messagesOpenTheirScreens() {
        FmSystemMessageActivity messages = Robolectric.buildActivity(FmSystemMessageActivity.class,
                new Intent(Host.app(), FmSystemMessageActivity.class)).setup().get();
        View list = messages.findViewById(R.id.recyclerview);
        Host.waitUntil("the messages", () -> Host.shows(list, "第3期 在机场问路") && Host.shows(list, "完善个人资料"));

        Fm.tapText(list, "第3期 在机场问路");
        assertEquals("fk16103", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));
        Fm.tapText(list, "完善个人资料");
        assertNotNull(Host.startedScreen(DataEditActivity.class));
        Fm.tapText(list, "主播入驻申请");
        // Each poll first advances the clock by 20 ms and only then looks for the started screen,
        // so a start scheduled for later on the looper gets time to run; the two earlier taps are
        // checked straight away.
        Host.waitUntil("the application screen", () -> {
            Host.runFor(Duration.ofMillis(20));
            return Host.startedScreen(FmTeacherJoinActivity.class) != null;
        });
    }
}
