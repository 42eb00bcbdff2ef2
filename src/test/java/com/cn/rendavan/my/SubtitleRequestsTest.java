package com.cn.rendavan.my;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyFmSubtitleActivity;
import com.cn.rendavan.fragments.my.FmSubtitleFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J39: my subtitle requests from the My tab; a pending one recalled (stored). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleRequestsTest extends StandInClass {

    @Test
    public void recallAPendingRequest() throws Exception {
        Host.returningUser();
        MyFmSubtitleActivity requests = MyTabTest.openFromMyTab(R.id.ll_Subtitle, MyFmSubtitleActivity.class);
        View page = Host.fragment(requests, FmSubtitleFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        Host.waitUntil("my requests", () -> list.getChildCount() == 2 && Host.shows(list, "BBC六分钟英语：城市骑行"));
        Host.snap(requests, "my-subtitle-requests");
        View pending = list.getChildAt(0);
        assertTrue(Host.shows(pending, "撤回"));
        Host.tap(pending.findViewById(R.id.tvTui));
        assertTrue(Host.shows(Host.shownDialog().findViewById(R.id.tv_shore), "撤回"));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        Host.waitUntil("the request recalled", () -> server.records("asksubtitles").get(0).getAsJsonObject().get("auditstatus").getAsInt() == 4);
    }
}
