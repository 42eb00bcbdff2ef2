package com.cn.rendavan.start;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FirstActivity;
import com.cn.rendavan.activitys.Ui.LaunchActivity;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.SystemHandle;
import com.cn.rendavan.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.backend.BackendServer;

/**
 * What the tests of every area and the start run share: the backend stand-in on port 80 of the
 * loopback address that the system property rendavan.server names (the pom gives each surefire fork
 * its own, 127.0.0.N), with the app pointed at it, the screens the app starts (followed with the intents it starts them with),
 * waiting while the main looper runs, the texts a screen shows, and screenshots.
 *
 * <p>The stand-in listens on port 80 because the app builds its socket.io address as
 * server + ":10140", which socket.io-client can't parse when the server address has a port: port 80
 * of that address must be free (the tests run as root).
 */
public final class Host {

    /** The address the app takes from the system property rendavan.server. */
    public static final String SERVER = System.getProperty("rendavan.server", "http://127.0.0.1");
    public static final int PORT = 80;

    /** Seed users (standin/backend/seed.json): user 1 has chosen 英语 (subject 1), user 2 no language yet. */
    public static final String USER1_KEY = "seedkey0001";
    public static final String USER1_TOKEN = "seedtoken0001";
    public static final String USER2_KEY = "seedkey0002";
    public static final String USER2_TOKEN = "seedtoken0002";

    private Host() {
    }

    /** Points the app at the stand-in; must run before the app's first request (the address is read once). */
    public static void pointAppAtStandIn() {
        System.setProperty("rendavan.server", SERVER);
    }

    public static BackendServer startStandIn() throws IOException {
        pointAppAtStandIn();
        return BackendServer.start(InetAddress.getByName(URI.create(SERVER).getHost()), PORT);
    }

    /**
     * The app's clock moves only when a test moves it (idleFor): screen frames then no longer move
     * it on their own, which the splash screen's endless fade would do by seconds at a time.
     */
    public static void holdClock() {
        ShadowChoreographer.setPaused(true);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The login the app keeps after a sign-in (box.User), as a signed-in seed user. */
    public static void signIn(String key, String token, String userId) {
        User.saveKey(app(), key);
        User.saveToken(app(), token);
        User.saveUserId(app(), userId);
    }

    /** Seed user 1 signed in, as after an earlier start: consent given, 英语 (subject 1) chosen, guide seen. */
    public static void returningUser() {
        signIn(USER1_KEY, USER1_TOKEN, "1");
        SpUtil.setProtocol(true);
        SpUtil.setSubjectId("1");
        SystemHandle.setFirst(app());
    }

    /** A seed user of an area's seed file (key "seedkey" + id), signed in as after an earlier start; the device plays any sound it is given. */
    public static void returningUser(String userId) {
        signIn("seedkey" + userId, "seedtoken" + userId, userId);
        SpUtil.setProtocol(true);
        SpUtil.setSubjectId("1");
        SystemHandle.setFirst(app());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** A first run from the launcher, past the first-run guide (skipped): the launch screen it opens. */
    public static LaunchActivity throughGuide() {
        launch(MainLodingActivity.class);
        tap(follow(FirstActivity.class).findViewById(R.id.tiaoguo));
        return follow(LaunchActivity.class);
    }

    /** The intent the home screen's launcher icon sends. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app(), "com.cn.rendavan.activitys.Ui.MainLodingActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Starts the launcher activity as the launcher does. */
    public static <T extends Activity> T launch(Class<T> launcher) {
        return Robolectric.buildActivity(launcher, launcherIntent()).setup().get();
    }

    /**
     * The next screen the app started (startActivity), of the expected class, started with the
     * app's own intent and extras. Fails when the app started no such screen.
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent next = startedScreen(expected);
        if (next == null) {
            fail("the app started no " + expected.getSimpleName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The intent of the next started screen of that class (null for none); earlier other screens are passed over. */
    public static Intent startedScreen(Class<? extends Activity> cls) {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Lets the main looper run what is due now (posted answers, re-enabled clicks). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on in one step and runs what is then due. */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the app run for that long on its clock, in 100 ms steps (timers, countdowns, frames, delayed posts). */
    public static void runFor(Duration duration) {
        long left = duration.toMillis();
        while (left > 0) {
            long step = Math.min(100, left);
            idleFor(Duration.ofMillis(step));
            left -= step;
        }
    }

    /**
     * Waits (real time, up to 40 s) until the condition holds, running the main looper meanwhile
     * and moving the app's clock on by 10 ms a round, so that answers arriving from the network
     * threads are shown and layout passes run.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while (true) {
            idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for half a second of real time without moving the app's clock (answers under way arrive). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps a view as a finger does: waits first past the app's own 1 s double-tap guard (ToastUtil.isFastClick),
     * brings the view onto the screen as a person scrolls its scrolling parents, then puts a down and an up at the
     * centre of its place on the screen into the window that shows it (the activity's, a dialog's or a popup's).
     * Fails when that touch doesn't click that view: off the screen, cut, too small, under another view, or in a
     * window of no size; a view that shows less than 8dp across either way is too small for a finger.
     */
    public static void tap(View view) {
        beforeTouch(view);
        touch(view, view);
    }

    /** Waits as a person would before a tap: past the app's own 1 s double-tap guard, and for the screen to come to rest. */
    private static void beforeTouch(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        forgetLaterClicks();
        frame(view);
    }

    /**
     * Taps the shown text (a row's title, a control's word, a tab's title) as a finger does (Host.tap), which clicks the
     * view that takes the text's clicks: the text's own or its nearest parent's click listener or clickable view (a tab
     * strip's tab), or the list row that holds it.
     */
    public static void tapText(View root, String text) {
        beforeTouch(root);
        View shown = shownText(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), shown != null);
        View clicked = shown;
        while (!clicked.hasOnClickListeners() && !clicked.isClickable() && !(clicked.getParent() instanceof android.widget.AdapterView)
                && clicked.getParent() instanceof View) {
            clicked = (View) clicked.getParent();
        }
        touch(clicked, shown);
    }

    /** The shown text view whose text contains the text (null for none). */
    public static TextView shownText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap at the centre of part (the view itself, or a piece of it that shows), which must click the view. */
    private static void touch(View view, View part) {
        assertTrue("not shown: " + part, part.isAttachedToWindow() && part.isShown());
        android.graphics.Rect seen = new android.graphics.Rect();
        // as a person scrolls again when the page moved under the finger (a list laid out anew as answers arrive)
        for (int tries = 0; tries < 3 && (!part.getGlobalVisibleRect(seen) || seen.width() < part.getWidth() || seen.height() < part.getHeight()); tries++) {
            part.requestRectangleOnScreen(new android.graphics.Rect(0, 0, part.getWidth(), part.getHeight()), true);
            frame(part);
        }
        float finger = 8 * part.getResources().getDisplayMetrics().density;
        boolean shown = part.getGlobalVisibleRect(seen);
        assertTrue("off the screen: " + part, shown);
        assertTrue("too small for a finger (" + seen.width() + "x" + seen.height() + " px shown): " + part,
                seen.width() >= finger && seen.height() >= finger);
        View window = part.getRootView();
        int[] at = new int[2];
        part.getLocationInWindow(at);
        float x = at[0] + part.getWidth() / 2f;
        float y = at[1] + part.getHeight() / 2f;
        assertTrue("in a window of no size: " + part, window.getWidth() > 0 && window.getHeight() > 0);
        assertTrue("off the screen at " + x + "," + y + " (window " + window.getWidth() + "x" + window.getHeight() + "): " + part,
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        boolean[] clicked = new boolean[1];
        View.AccessibilityDelegate own = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                if (eventType == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    clicked[0] = true;
                }
                if (own != null) {
                    own.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
            }
        });
        // an ExpandableListView hands its rows' clicks to its group and child listeners, with no click event of the row
        android.widget.ExpandableListView rows = view.getParent() instanceof android.widget.ExpandableListView
                ? (android.widget.ExpandableListView) view.getParent() : null;
        Object[] listeners = rows == null ? null : new Object[] {field(rows, "mOnGroupClickListener"), field(rows, "mOnChildClickListener")};
        if (rows != null) {
            android.widget.ExpandableListView.OnGroupClickListener group = (android.widget.ExpandableListView.OnGroupClickListener) listeners[0];
            android.widget.ExpandableListView.OnChildClickListener child = (android.widget.ExpandableListView.OnChildClickListener) listeners[1];
            rows.setOnGroupClickListener((list, v, g, id) -> (clicked[0] = v == view) && group != null && group.onGroupClick(list, v, g, id));
            rows.setOnChildClickListener((list, v, g, c, id) -> (clicked[0] = v == view) && child != null && child.onChildClick(list, v, g, c, id));
        }
        try {
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
                event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
                window.dispatchTouchEvent(event);
                event.recycle();
            }
            // the click may wait for a frame (the clock paused), or for the row to show pressed (a ListView's item click)
            for (long waited = 0; !clicked[0] && waited <= android.view.ViewConfiguration.getPressedStateDuration() + 40; waited += 10) {
                idleFor(Duration.ofMillis(10));
            }
        } finally {
            view.setAccessibilityDelegate(own);
            if (rows != null) {
                rows.setOnGroupClickListener((android.widget.ExpandableListView.OnGroupClickListener) listeners[0]);
                rows.setOnChildClickListener((android.widget.ExpandableListView.OnChildClickListener) listeners[1]);
            }
        }
        assertTrue("the touch at " + x + "," + y + " didn't click " + view + " (under " + hit(window, x, y) + ")", clicked[0]);
        idle();
    }

    /**
     * A finger's slow drag across the view (dx > 0 to the right, dy > 0 down) from the middle of its shown part, in its
     * window: a down, moves over a second, an up; then what holds the view comes to rest (a pager turns its page).
     */
    public static void swipe(View view, float dx, float dy) {
        frame(view);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("not shown: " + view, view.isShown() && view.getLocalVisibleRect(shown)
                && shown.height() >= 8 * view.getResources().getDisplayMetrics().density);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + shown.exactCenterX() - view.getScrollX();   // the shown part is in the view's scrolled content
        float y = at[1] + shown.exactCenterY() - view.getScrollY();
        long start = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(start, start + i * 100L, action,
                    x + dx * Math.min(i, 10) / 10f, y + dy * Math.min(i, 10) / 10f, 0);
            e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        comeToRest(view);
    }

    /** Turns the pager to its next page (forward) or its previous one as a finger's swipe across it does. */
    public static void swipePage(View pager, boolean forward) {
        frame(pager);   // its width, the swipe's length, is known once it is laid out
        swipe(pager, (forward ? -0.7f : 0.7f) * pager.getWidth(), 0);
    }

    /**
     * Lets the slides under way in the view and what holds it (a pager turning its page, a list's fling) come to rest:
     * frames run until three in a row move nothing (a slide's first frame may not move yet).
     */
    public static void comeToRest(View view) {
        idle();
        for (int still = 0, frames = 0; still < 3 && frames < 300; frames++) {
            boolean moved = slideStep(view) | flinging(view);
            idleFor(Duration.ofMillis(16));
            still = moved ? 0 : still + 1;
        }
    }

    /** Whether a list in the view or what holds it still flings (its rows move on frame callbacks, not computeScroll). */
    private static boolean flinging(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof android.widget.AbsListView && Integer.valueOf(4).equals(field(v, "mTouchMode"))   // TOUCH_MODE_FLING
                    || v instanceof RecyclerView && ((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs what is due and a frame, so that layout is current (the app's clock moves a frame's time), and lets the
     * slides under way in what holds the view (a pager turning to a tapped tab, a fling) come to rest as the screen's
     * frames would move them: each frame's drawing calls computeScroll, and nothing draws the window here.
     */
    private static void frame(View view) {
        idle();
        if (ShadowChoreographer.isPaused()) {
            idleFor(Duration.ofMillis(20));
        }
        for (int frames = 0; frames < 200 && slideStep(view); frames++) {
            idleFor(Duration.ofMillis(16));
        }
    }

    /** One frame's computeScroll of the view and what holds it: whether any of their scrolls moved. */
    private static boolean slideStep(View view) {
        boolean moved = false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int x = v.getScrollX();
            int y = v.getScrollY();
            v.computeScroll();
            moved |= x != v.getScrollX() || y != v.getScrollY() || scrolling(v);
        }
        return moved;
    }

    /** Whether the view's own scroller still runs (a smooth scroll of no distance moves nothing until its time is up). */
    private static boolean scrolling(View v) {
        for (Class<?> c = v.getClass(); c != null && c != View.class; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("mScroller");
                f.setAccessible(true);
                Object scroller = f.get(v);
                return scroller instanceof android.widget.OverScroller ? !((android.widget.OverScroller) scroller).isFinished()
                        : scroller instanceof android.widget.Scroller && !((android.widget.Scroller) scroller).isFinished();
            } catch (NoSuchFieldException e) {
                // declared higher up, or none
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    private static Object field(Object of, String name) {
        for (Class<?> c = of.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(of);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + of);
    }

    /** The deepest shown view at that point of the window, for a failing tap's message. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                if (c.isShown() && x >= at[0] && y >= at[1] && x < at[0] + c.getWidth() && y < at[1] + c.getHeight()) {
                    return hit(c, x, y);
                }
            }
        }
        return v;
    }

    /**
     * The app's double-tap guards (ToastUtil, CommonUtils, ButterKnife's) keep the time of the last tap in static fields,
     * on the app's clock, which stands still while a test waits (or starts afresh in the next test): a deliberate tap
     * would look like a double tap of an earlier one (this test's or an earlier test's), so those times are cleared.
     */
    private static void forgetLaterClicks() {
        try {
            // ButterKnife's own guard re-opens on a posted task that an earlier test's looper may have dropped
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (Class<?> guard : new Class<?>[]{com.cn.rendavan.util.ToastUtil.class, com.cn.rendavan.util.CommonUtils.class}) {
            for (java.lang.reflect.Field f : guard.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == long.class && f.getName().startsWith("last")) {
                    try {
                        f.setAccessible(true);
                        f.setLong(null, 0);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** The dialog shown last, if it still shows. */
    public static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Every text shown under the view (visible views only). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A finger on the screen at that point (a MotionEvent action), as the window hands it down. */
    public static void touch(Activity screen, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** Where the view lies on the screen. */
    public static android.graphics.Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether the whole view shows on the screen as it is (not below it, not cut off). */
    public static boolean wholeOnScreen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() && seen.width() == v.getWidth();
    }

    /** Whether any text shown under the view contains the given text. */
    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The screen's fragment of that class (the tab pages of the main screen), once the screen has added it. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        Object[] found = new Object[1];
        waitUntil(cls.getSimpleName() + " on " + activity.getClass().getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    /**
     * Saves what the screen shows (its window, with the dialogs that show over it) to
     * target/screenshots/name.png.
     */
    public static File snap(Activity activity, String name) throws IOException {
        idleFor(Duration.ofMillis(40));   // a frame or two: layout and drawing state
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        assertTrue("screen not laid out: " + name, w > 0 && h > 0);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        StringBuilder over = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && unwrap(d) == activity) {
                drawDialog(canvas, d, w, h);
                over.append(' ').append(d.getClass().getSimpleName());
            }
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot " + name + " " + w + "x" + h + (over.length() > 0 ? " (dialogs:" + over + ")" : "")
                + " -> " + out.getAbsolutePath());
        return out;
    }

    private static Activity unwrap(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static void drawDialog(Canvas canvas, Dialog d, int w, int h) {
        View dv = d.getWindow().getDecorView();
        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
        }
        int dw = dv.getWidth();
        int dh = dv.getHeight();
        int x = (w - dw) / 2;
        int y = (h - dh) / 2;
        int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            y = 0;
        } else if (vertical == Gravity.BOTTOM) {
            y = h - dh;
        }
        canvas.save();
        canvas.translate(x, y);
        dv.draw(canvas);
        canvas.restore();
    }

    /** The newest dialog of that class that shows now (the app may have made other dialogs since), or null. */
    public static <D extends Dialog> D showing(Class<D> cls) {
        D found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                found = cls.cast(d);
            }
        }
        return found;
    }

    /** Waits until a dialog of that class shows, and gives it. */
    public static <D extends Dialog> D shownDialog(Class<D> cls) {
        waitUntil(cls.getSimpleName() + " showing", () -> showing(cls) != null);
        return showing(cls);
    }

    /**
     * Answers the screen's last permission request as the user would in the system dialog: allow
     * (the permissions are the app's from then on) or deny.
     */
    public static void answerPermissions(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue("no permission asked", asked != null);
        int[] answers = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(answers, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app()).grantPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        idle();
    }

    /** A picture in the device's shared Pictures folder, where the gallery and camera stand-ins find it. */
    public static File putPictureOnDevice(String name) throws IOException {
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        return picture;
    }

    /**
     * Waits for the list's row that shows the text (a RecyclerView's or an AbsListView's), dragging the list down to it
     * (a RecyclerView round again from the top, a ListView back up), and gives it back.
     */
    public static View row(View list, String text) {
        View[] found = new View[1];
        int[] way = {1};
        ViewGroup rows = (ViewGroup) list;
        Host.waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Host.shows(rows.getChildAt(i), text)) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            if (list instanceof RecyclerView) {
                if (list.canScrollVertically(1)) {
                    list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                } else {
                    ((RecyclerView) list).scrollToPosition(0);
                }
                return false;
            }
            if (!list.canScrollVertically(way[0])) {
                way[0] = -way[0];
            }
            ((android.widget.AbsListView) list).scrollListBy(way[0] * Math.max(1, list.getHeight() / 2));
            return false;
        });
        return found[0];
    }

    /** Waits for the list's row at that (flat) position, dragging the list to it, and gives it back. */
    public static View row(android.widget.AbsListView list, int position) {
        Host.waitUntil("row " + position, () -> {
            if (list.getChildCount() > 0 && position < list.getFirstVisiblePosition()) {
                list.scrollListBy(-Math.max(1, list.getHeight() / 2));
            } else if (list.getChildCount() > 0 && position > list.getLastVisiblePosition()) {
                list.scrollListBy(Math.max(1, list.getHeight() / 2));
            }
            Host.idle();
            return list.getChildCount() > 0 && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition();
        });
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Waits until the app starts a screen of that class (answers under way may start it), and opens it with the app's intent. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        Host.waitUntil("the app starting " + cls.getSimpleName(), () -> (found[0] = Host.startedScreen(cls)) != null);
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** Waits until the view shows the text. */
    public static void showsSoon(View root, String text) {
        Host.waitUntil("showing " + text, () -> Host.shows(root, text));
    }

    /** The page the web view loaded, fetched as the web view fetches it (its user agent): its text; fails unless served (200). */
    public static String servedPage(android.webkit.WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue("no page loaded", url != null);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestProperty("User-Agent", web.getSettings().getUserAgentString());
        try {
            assertTrue(url + " answered " + c.getResponseCode(), c.getResponseCode() == 200);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** The device has WeChat, with its launcher (order screens ask for its package before they send a payment; advisor pages open it). */
    public static void weChatInstalled() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0a")};
        shadowOf(app().getPackageManager()).installPackage(info);
        android.content.ComponentName launcher = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter main = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        main.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    /** WeChat answers the app's payment request, as it does, through the served SDK's channel to WXPayEntryActivity. */
    public static com.cn.rendavan.wxapi.WXPayEntryActivity weChatAnswersPayment(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = com.cn.rendavan.wxapi.WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + com.cn.rendavan.RendaVanApplication.WX_APP_ID;
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app(), args);
        com.cn.rendavan.wxapi.WXPayEntryActivity entry = follow(com.cn.rendavan.wxapi.WXPayEntryActivity.class);
        idle();
        return entry;
    }

    /** WeChat on the device, signed with WeChat's own certificate (read from the served SDK's class), so that the SDK asked with its signature check on (as ShareUtils asks) takes it as installed. */
    public static void weChatSignedInstalled() throws IOException {
        byte[] sdk;
        try (java.io.InputStream in = com.tencent.mm.opensdk.openapi.WXAPIFactory.class
                .getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            sdk = in.readAllBytes();
        }
        java.util.regex.Matcher cert = java.util.regex.Pattern.compile("3082[0-9a-f]{600,}")
                .matcher(new String(sdk, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (!cert.find()) {
            fail("no certificate in the WeChat SDK");
        }
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(cert.group())};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /** The device's microphone hears a steady 220 Hz tone (16-bit samples at 16 kHz), as someone speaking would give sound. */
    public static void microphoneHearsTone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                for (int i = offsetInBytes; i + 1 < offsetInBytes + sizeInBytes; i += 2) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * (t++) / 16000.0));
                    audioData[i] = (byte) v;
                    audioData[i + 1] = (byte) (v >> 8);
                }
                return sizeInBytes;
            }
        });
    }
}
