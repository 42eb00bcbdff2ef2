package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** What the account tests share: typing, the last toast, and the codes the stand-in made. */
final class Account {

    /** Seed user 12001 of seed-account.json: phone and password sign-in. */
    static final String PHONE = "13900001201";
    static final String PASSWORD = "abc12345";

    private Account() {
    }

    /** Seed user 12001 back in the app (consent given, 英语 chosen), the app's clock held. */
    static void returningUser() {
        Host.holdClock();
        Host.returningUser();
        Host.signIn("seedkey12001", "seedtoken12001", "12001");
    }

    /** The main screen as the boot ad starts it, switched to My; My's view once it shows user 12001. */
    static View myTab() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        return myTab(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    static View myTab(MainActivity main) {
        tap(main.findViewById(R.id.rlMy));
        View my = Host.fragment(main, MyFragment.class).getView();
        Host.waitUntil("the signed-in user on My", () -> Host.shows(my, "陈思远"));
        return my;
    }

    /** Taps a view as a finger does (Host.tap), after the app's clock moved past ButterKnife's double-tap guard. */
    static void tap(View view) {
        Host.idleFor(Duration.ofMillis(1100));
        Host.tap(view);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the toast with that text. */
    static void toast(String text) {
        try {
            Host.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** Waits for the sign-in to land: the stored user with that field value, whose id and token the app keeps. */
    static JsonObject signedIn(BackendServer server, String field, String value) {
        Host.waitUntil("signed in", () -> User.isLogin(Host.app()));
        JsonObject user = last(server, "users", field, value);
        assertEquals(user.get("id").getAsString(), User.getUserId(Host.app()));
        assertEquals(user.get("token").getAsString(), User.getToken(Host.app()));
        return user;
    }

    /** The last record of a collection whose field has that value (null for none). */
    static JsonObject last(BackendServer server, String collection, String field, String value) {
        JsonArray all = server.records(collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            JsonElement v = r.get(field);
            if (value == null || (v != null && value.equals(v.getAsString()))) {
                return r;
            }
        }
        return null;
    }

    /** The image captcha the stand-in makes next, once a screen asks for it (shown to the user as a picture). */
    static String nextCaptcha(BackendServer server, Runnable open) {
        int before = server.records("captchas").size();
        open.run();
        Host.waitUntil("an image captcha", () -> server.records("captchas").size() > before);
        return last(server, "captchas", null, null).get("code").getAsString();
    }

    /** The SMS code the stand-in sent to that phone. */
    static String smsCode(BackendServer server, String phone) {
        Host.waitUntil("an SMS code for " + phone, () -> last(server, "smscodes", "phone", phone) != null);
        return last(server, "smscodes", "phone", phone).get("code").getAsString();
    }
}
