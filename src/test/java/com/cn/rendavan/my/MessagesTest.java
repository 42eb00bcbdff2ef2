package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MessToSeeActivity;
import com.cn.rendavan.activitys.my.WordBackListActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J27: my messages from the My tab, one row a kind with its unread count; the word feedback read (and marked read). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MessagesTest extends StandInClass {

    @Test
    public void messageKindsAndWordFeedback() throws Exception {
        Host.returningUser();
        MessToSeeActivity kinds = MyTabTest.openFromMyTab(R.id.myself_pushButton, MessToSeeActivity.class);
        ListView list = kinds.findViewById(R.id.datalistview);
        Host.waitUntil("the message kinds", () -> list.getChildCount() == 3);
        View words = list.getChildAt(1);   // after the community messages (seed-friends)
        assertTrue(Host.shows(words, "单词反馈"));
        assertTrue(Host.shows(words, "李老师回复了您:abandon 的例句已按你的反馈更正"));
        assertTrue(Host.shows(list.getChildAt(2), "系统通知"));
        Host.snap(kinds, "my-messages");

        words.performClick();
        Intent next = Host.startedScreen(WordBackListActivity.class);
        assertEquals(5, next.getIntExtra("type", 0));
        WordBackListActivity feedback = Robolectric.buildActivity(WordBackListActivity.class, next).setup().get();
        Host.waitUntil("the word feedback", () -> Host.shows(feedback.findViewById(android.R.id.content), "abandon 的例句已按你的反馈更正"));
        Host.snap(feedback, "my-word-feedback");
        Host.waitUntil("marked read", () -> server.records("messages").toString().contains("\"id\":\"15001\",\"userid\":\"1\",\"type\":\"5\"")
                && !server.records("messages").toString().matches(".*\"id\":\"15001\"[^}]*\"isread\":\"0\".*"));
    }
}
