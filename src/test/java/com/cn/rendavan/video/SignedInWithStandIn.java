package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import org.junit.Before;

/** The video area's test classes: the stand-in started once for the class, seed user 1 signed in for each test. */
public abstract class SignedInWithStandIn extends StandInPerClass {

    @Before
    public void signIn() {
        Host.holdClock();
        Host.returningUser();
    }

    /** The view of that id that takes taps (a tab may show a label of the same id). */
    static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger opens the catalogue's unit (unless open) and taps its lesson, as the list shows them. */
    static void tapLesson(android.widget.ExpandableListView list, int group, int child) {
        if (!list.isGroupExpanded(group)) {
            Host.tap(Host.row(list, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group))));
            assertTrue("the unit opened", list.isGroupExpanded(group));
        }
        Host.tap(Host.row(list, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, child))));
    }

    /** A finger's slow drag up (dy > 0) or down across the view (Host.swipe), then a second for what it loads. */
    static void drag(View v, float dy) {
        Host.swipe(v, 0, -dy);
        Host.runFor(java.time.Duration.ofSeconds(1));
    }

    /** Pays an order screen by WeChat as a user would: the stand-in stores one more order, unpaid, which is returned. */
    static JsonObject payByWeChat(Activity order, int weixinLayout, int payButton) {
        Host.tap(order.findViewById(weixinLayout));
        int before = server.records("orders").size();
        Host.tap(order.findViewById(payButton));
        Host.waitUntil("an unpaid order", () -> server.records("orders").size() == before + 1);
        JsonObject stored = server.records("orders").get(before).getAsJsonObject();
        assertEquals("0", stored.get("status").getAsString());
        return stored;
    }
}
