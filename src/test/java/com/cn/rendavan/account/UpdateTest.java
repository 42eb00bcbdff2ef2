/*
 * Runs the main screen with no network, so it falls back to the update answer saved through
 * SpUtil, and checks the update screen that follows. Before each test, offline signs in a
 * returning user and clears the active network. updateScreen then saves an answer offering version
 * 2, starts MainActivity on its first tab and follows the CustomActivity it launches. The two
 * tests differ only in the isforce flag: "0" keeps the decline controls, "1" hides them.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.CustomActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Offline, the main screen checks the update answer it kept from its last check; a newer
 * version opens the update screen (online, the stand-in never offers one: MainTabsTest).
 */
public class UpdateTest extends StandInTest {

    @Before
    public void offline() {
        Account.returningUser();
        ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the main screen has no connection, so its check has only the
        // saved answer to go on.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /** The main screen started with a kept answer offering version 2 (the app is version 1). */
    private static CustomActivity updateScreen(String isforce) {
        // The answer must be saved before MainActivity is built, because setup() runs the screen's
        // start-up straight away; isforce is pasted raw into the JSON, so callers pass only "0" or
        // "1".
        SpUtil.setUpdataStr("{\"code\":\"10000\",\"msg\":\"success\",\"data\":{\"versionnum\":\"2\",\"isforce\":\"" + isforce
                + "\",\"forceinfo\":\"新增AI口语陪练，修复已知问题\",\"forceurl\":\"\",\"forceurl_64\":\"\"}}");
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        // setup() drives create, start and resume; Host.follow then builds the CustomActivity that
        // the main screen asked to start.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        return Host.follow(CustomActivity.class);
    }

    @Test
    public void optionalUpdateCanBeDeclined() {
        CustomActivity update = updateScreen("0");
        assertTrue(Host.shows(update.findViewById(R.id.messshow), "新增AI口语陪练"));
        Account.tap(update.findViewById(R.id.gengxin));
        // Accepting shows the progress layout; the saved answer's forceurl is empty, and the toast
        // that follows reports that the download failed.
        assertEquals(View.VISIBLE, update.findViewById(R.id.jindutiaolayout).getVisibility());
        Account.toast("安装文件下载失败");

        // A fresh main screen and update screen, because the first update screen is left
        // mid-download.
        update = updateScreen("0");
        Account.tap(update.findViewById(R.id.jujue));
        assertTrue(update.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeDeclined() {
        CustomActivity update = updateScreen("1");
        assertEquals(View.GONE, update.findViewById(R.id.jujue).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.iv_dismess).getVisibility());
    }
}
