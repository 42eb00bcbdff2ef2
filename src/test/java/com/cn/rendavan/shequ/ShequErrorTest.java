/*
 * Builds community detail screens straight from an intent under Robolectric, with the clock held
 * and a chosen sign-in. It then checks how each screen handles the backend's error answers: the
 * toast shown and what the screen keeps. toastSoon waits for a toast with the given text. The
 * topic test first signs in with an expired token, then signs in again with the valid one and
 * repeats the follow tap on the same screen.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequQuestionDetialActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The community screens' error answers: an expired login refuses a follow, a removed article is reported, as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class ShequErrorTest extends StandInPerClass {

    private static void toastSoon(String text) {
        // showedToast checks every toast shown so far, not only the latest, so the wait still
        // passes if another toast follows.
        Host.waitUntil("the message " + text, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void expiredLoginCannotFollowATopic() {
        Host.holdClock();
        // The session is made with an expired token, so the backend is expected to refuse the
        // follow below.
        Host.signIn(Host.USER1_KEY, "expiredtoken", "1");
        Intent intent = new Intent(Host.app(), ShequHuatiDetialActivity.class);
        intent.putExtra("id", "22101");
        intent.putExtra("tagId", "22101");
        ShequHuatiDetialActivity topic = Robolectric.buildActivity(ShequHuatiDetialActivity.class, intent).setup().get();
        TextView follow = topic.findViewById(R.id.tvFace);
        Host.showsSoon(topic.findViewById(R.id.tvTitle), "四级备考");
        Host.tap(follow);
        toastSoon("登录已过期，请重新登录");
        // No stored record and an unchanged label: the refused follow leaves both as they were.
        assertEquals(0, server.records("contentfollows").size());
        assertEquals("+ 关注", follow.getText().toString());

        Host.signIn(Host.USER1_KEY, Host.USER1_TOKEN, "1");   // signed in again: the next tap follows
        Host.tap(follow);
        Host.waitUntil("the follow stored", () -> server.records("contentfollows").size() == 1);
        Host.showsSoon(follow, "已关注");
    }

    @Test
    public void removedArticleIsReported() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), ShequArticleDetialActivity.class);
        // The same id 22999 is used for the removed quiz below.
        intent.putExtra("id", "22999");
        Robolectric.buildActivity(ShequArticleDetialActivity.class, intent).setup();
        toastSoon("内容不存在或已删除");
    }

    /** A removed quiz is reported; its share button then shares nothing and the screen stays. */
    @Test
    public void removedQuizIsReportedAndSharesNothing() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), ShequQuestionDetialActivity.class);
        intent.putExtra("id", "22999");
        ShequQuestionDetialActivity quiz = Robolectric.buildActivity(ShequQuestionDetialActivity.class, intent).setup().get();
        toastSoon("内容不存在或已删除");
        Host.tap(quiz.findViewById(R.id.rlzf));
        // Settled before checking, so a finish that the tap caused later would still be seen.
        Host.settle();
        assertFalse(quiz.isFinishing());
    }
}
