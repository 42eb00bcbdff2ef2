/*
 * Checks the push side for the signed-in user. Calling the receiver's onRegister with an id must
 * lead the users row for 12001 to store that jpushid. A notification click opens OpenClickActivity
 * with a JMessageExtra JSON string. With n_extras of type 2 it starts MainActivity on tab 2 and
 * records a pushclicks row; without n_extras it only has to finish.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.text.OpenClickActivity;
import com.cn.rendavan.broadcast.PushMessageReceiver;
import com.cn.rendavan.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** JPush registers the device (its id reaches the stand-in for the signed-in user); a tapped notification opens its screen. */
public class PushTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    @Test
    public void registrationIdReachesTheServer() {
        // onRegister is called directly with a registration id, with no push service involved.
        new PushMessageReceiver().onRegister(Host.app(), "1a0018970a1b2c3d4e5");
        // The upload arrives later, so the wait polls until a users row carries the id.
        Host.waitUntil("the push id stored", () -> Account.last(server, "users", "jpushid", "1a0018970a1b2c3d4e5") != null);
        assertEquals("12001", Account.last(server, "users", "jpushid", "1a0018970a1b2c3d4e5").get("id").getAsString());
    }

    @Test
    public void tappedNotificationOpensItsTab() {
        Intent click = new Intent(Host.app(), OpenClickActivity.class);
        // The n_extras type 2 sets the tab checked below, and its id 12301 becomes the pushid of
        // the pushclicks row.
        click.putExtra("JMessageExtra", "{\"msg_id\":\"58546\",\"rom_type\":0,\"n_title\":\"题库更新\",\"n_content\":\"2024年12月四级真题已上线\","
                + "\"n_extras\":{\"type\":2,\"id\":\"12301\",\"assigntype\":0,\"contenttype\":0,\"param\":{\"paramid\":\"\"}}}");
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        Intent tab = Host.startedScreen(MainActivity.class);
        // With -1 as the default, a missing tabPostion extra fails rather than matching.
        assertEquals(2, tab.getIntExtra("tabPostion", -1));
        Host.waitUntil("the click counted", () -> Account.last(server, "pushclicks", "pushid", "12301") != null);
        assertEquals("12001", Account.last(server, "pushclicks", "pushid", "12301").get("userid").getAsString());
        // The click screen finishes once it has handed off to the main screen.
        assertTrue(open.isFinishing());
    }

    @Test
    public void tappedNotificationWithoutExtrasCloses() {
        Intent click = new Intent(Host.app(), OpenClickActivity.class);
        click.putExtra("JMessageExtra", "{\"msg_id\":\"58547\",\"rom_type\":0,\"n_title\":\"题库更新\",\"n_content\":\"2024年12月六级真题已上线\"}");
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        // Without n_extras no started screen is checked; the click screen only has to finish.
        assertTrue(open.isFinishing());
    }
}
