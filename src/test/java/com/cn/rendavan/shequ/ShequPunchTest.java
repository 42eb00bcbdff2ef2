/*
 * Opens the hub's check-in tab under Robolectric, then one check-in's page, and follows its two
 * links to PunchWebViewActivity, checking the title and url extras of the first link. After
 * User.logout, the same 去打卡 tap must open PhoneLoginActivity instead. This shows the sign-in check
 * runs when the link is tapped, not when the page was opened.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.shequ.ShequPunchCardDetialActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequPunchFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The check-in tab, a check-in's page, its 去打卡 and class links to the check-in web page (signed in only). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequPunchTest extends StandInPerClass {

    @Test
    public void checkInPageLinksToTheCheckInWebPage() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequPunchFragment punch = Hub.tab(hub, "打卡", ShequPunchFragment.class);
        RecyclerView list = punch.getView().findViewById(R.id.recyclerview);
        // Looks for another check-in's row first; its result is not kept.
        Host.row(list, "单词打卡第3关通过");
        Host.tap(Host.row(list, "完成了今天的口语闯关"));

        ShequPunchCardDetialActivity record = Host.next(ShequPunchCardDetialActivity.class);
        Host.showsSoon(record.getWindow().getDecorView(), "30天口语打卡班");
        Host.showsSoon(record.getWindow().getDecorView(), "92");
        Host.snap(record, "shequ-punch");

        Host.tap(record.findViewById(R.id.llShowPunch));
        Intent go = Host.startedScreen(PunchWebViewActivity.class);
        assertEquals("30天口语打卡班", go.getStringExtra("title"));
        assertEquals(Host.SERVER + "/static/page.html", go.getStringExtra("url"));
        // Signed in, this tap opens the web page. The same tap after logout below must open the
        // login screen.
        Host.tap(record.findViewById(R.id.tvPuncCard));
        Host.next(PunchWebViewActivity.class);

        User.logout(Host.app());
        Host.tap(record.findViewById(R.id.tvPuncCard));
        Host.next(PhoneLoginActivity.class);
    }
}
