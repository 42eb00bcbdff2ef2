/*
 * Robolectric tests for the advisor and customer-service screens, with a signed-in returning user
 * set up before each test. The first test opens the advisor page from the My tab and waits until
 * the backend has received getExclusiveCustomer. It then taps copy and checks both the clipboard
 * and the toast. The second test opens the customer-service link from phone login and checks the
 * URL loaded into the WebView and the page title.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My advisor (from My: the WeChat account to add, the purchase area's customer records) and the customer-service chat page. */
public class AdvisorTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    @Test
    public void copyTheAdvisorsWeChatAccount() {
        View my = Account.myTab();
        Account.tap(my.findViewById(R.id.rlZszj));
        GetTeachActivity advisor = Host.follow(GetTeachActivity.class);
        // Waiting on the recorded call makes sure the advisor data was requested before the copy
        // button is tapped.
        Host.waitUntil("the advisor", () -> server.calls().stream().anyMatch(c -> c.contains("getExclusiveCustomer")));
        Host.settle();
        // no WeChat on this device: the account is copied, and the app says to install WeChat
        Account.tap(advisor.findViewById(R.id.rlCopy));
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("rendavan-kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Account.toast("请先安装微信");
    }

    @Test
    public void customerServiceChat() {
        // The login screen is built directly, not reached by navigation, so the test starts from
        // that screen alone.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent(Host.app(), PhoneLoginActivity.class)).setup().get();
        Account.tap(login.findViewById(R.id.login_customerService));
        WebViewActivity chat = Host.follow(WebViewActivity.class);
        WebView page = chat.findViewById(R.id.webview);
        assertEquals("http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN",
                shadowOf(page).getLastLoadedUrl());
        assertEquals("咨询客服", ((android.widget.TextView) chat.findViewById(R.id.title_titleText)).getText().toString());
    }
}
