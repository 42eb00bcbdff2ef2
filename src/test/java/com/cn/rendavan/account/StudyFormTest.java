/*
 * Checks the custom-course study form for the signed-in user. The form shows its headings, is
 * refused while empty, and once filled is stored on the server as an appointments row and in local
 * config. openForm and fillIn are package-level so LogOutTest can reach the submit. openForm waits
 * for the goal grid to fill; fillIn types a name and phone, then picks one cell in each of three
 * grids, level before purpose and then a goal.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.GetMessActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.AppsLocalConfig;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The study-information form of a custom course, filled in, refused while incomplete, stored. */
public class StudyFormTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    /** The form as the custom-course screens open it (liveid and name of the course). */
    static GetMessActivity openForm() {
        Intent intent = new Intent(Host.app(), GetMessActivity.class);
        // liveid 71 and the course name feed both the server row and the local config value
        // checked at the end.
        intent.putExtra("liveid", "71");
        intent.putExtra("name", "定制一对一口语课");
        GetMessActivity form = Robolectric.buildActivity(GetMessActivity.class, intent).setup().get();
        GridView goals = form.findViewById(R.id.mubiao);
        Host.waitUntil("the form's choices", () -> goals.getChildCount() > 0);
        return form;
    }

    private static void choose(GetMessActivity form, int grid, int position) {
        GridView g = form.findViewById(grid);
        // Idling 1100 ms before each tap spaces the picks more than a second apart.
        Host.idleFor(java.time.Duration.ofMillis(1100));
        // A grid's children start at its first visible position, so subtracting it turns an
        // adapter position into a child index.
        Host.tap(g.getChildAt(position - g.getFirstVisiblePosition()));
        Host.idle();
    }

    /** Name and phone, then the current level before the purpose, then a goal. */
    static void fillIn(GetMessActivity form) {
        Account.type(form, R.id.name, "陈同学");
        Account.type(form, R.id.phone, "13900001201");
        // Level 1, purpose 2 and goal 0 are the picks stored as 入门, 职场提升 and 日常交流, checked below.
        choose(form, R.id.dangqiansuiping, 1);
        choose(form, R.id.mudigridview, 2);
        choose(form, R.id.mubiao, 0);
    }

    @Test
    public void fillInAndSubmit() {
        GetMessActivity form = openForm();
        View screen = form.getWindow().getDecorView();
        assertTrue(Host.shows(screen, "定制课程学习信息采集"));
        assertTrue(Host.shows(screen, "您当前的水平") && Host.shows(screen, "您想要达到的学习目标") && Host.shows(screen, "学习目的"));
        // the goals' second choice shows whole on a phone's screen
        GridView goals = form.findViewById(R.id.mubiao);
        Rect seen = new Rect();
        // The second goal cell's visible rectangle must be as tall as the cell, so no part of it
        // is clipped.
        Host.waitUntil("通过考试 in full", () -> goals.getChildCount() > 1 && Host.shows(goals.getChildAt(1), "通过考试")
                && goals.getChildAt(1).getGlobalVisibleRect(seen) && seen.height() == goals.getChildAt(1).getHeight());
        Account.tap(form.findViewById(R.id.sure));
        // Submitting the empty form is refused on the name first.
        Account.toast("称呼不能为空");

        fillIn(form);
        Account.tap(form.findViewById(R.id.sure));
        Account.toast("提交成功");
        Host.waitUntil("the form closes", form::isFinishing);
        // The latest appointments row for liveid 71 holds the user and the three picked values.
        JsonObject stored = Account.last(server, "appointments", "liveid", "71");
        assertNotNull(stored);
        assertEquals("12001", stored.get("userid").getAsString());
        assertEquals("入门", stored.get("curstatus").getAsString());
        assertEquals("职场提升", stored.get("purpose").getAsString());
        assertEquals("日常交流", stored.get("desiredgoal").getAsString());
        // the course screens read this before opening the form again
        assertEquals("71定制一对一口语课", AppsLocalConfig.readConfig(Host.app(), "DingZHiKeXinXiBaio", "DingZHiKeXinXiBaio", "", 5));
    }
}
