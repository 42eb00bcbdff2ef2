package com.cn.rendavan.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cn.rendavan.start.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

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

    /** Taps a view past the app's double-tap guards: ToastUtil.isFastClick (real time) and ButterKnife's (the main looper). */
    static void tap(View view) {
        Host.idleFor(Duration.ofMillis(1100));
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("not clickable: " + view, view.performClick());
        Host.idle();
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
