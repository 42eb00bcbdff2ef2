/*
 * Exercises the refund flow of bought albums under Robolectric. A student finds the album in the
 * bought list, opens the refund notice, applies with a reason and a photo, reminds, reads the
 * steps and withdraws. A teacher refuses, the student asks the platform, withdraws and applies
 * again, and the teacher agrees. Orders 14006 and 14007 are marked paid once for the class, one
 * per flow test. Progress is read back through refund(), which finds an order's latest request in
 * the server's refunds records and checks its numeric status.
 */
package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import java.io.File;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmIsBuyActivity;
import com.cn.rendavan.activitys.refound.StudentRefoundApplyActivity;
import com.cn.rendavan.activitys.refound.StudentRefoundDetialActivity;
import com.cn.rendavan.activitys.refound.StudentRefoundLookMessActivity;
import com.cn.rendavan.activitys.refound.StudentRefundStatusActivity;
import com.cn.rendavan.activitys.refound.TeacherRefoundApplyActivity;
import com.cn.rendavan.activitys.refound.TeacherRefoundDetialActivity;
import com.cn.rendavan.activitys.refound.TeacherRefundStatusActivity;
import com.cn.rendavan.dialog.DialogApplying;
import com.cn.rendavan.dialog.DialogCehui;
import com.cn.rendavan.dialog.DialogChuli;
import com.cn.rendavan.dialog.DialogIsbug;
import com.cn.rendavan.dialog.DialogtiXing;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A student asks for a refund of a bought album (order 14006 of user 14001, paid by the test), from
 * the refund notice that the bought list's dialog opens, and follows it: remind, the steps so far, withdraw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefundTest extends StandInPerClass {

    /**
     * Runs once before any test of the class, so both albums are paid throughout; the two flows
     * use separate orders, so their requests do not mix.
     */
    @BeforeClass
    public static void ordersPaid() {
        server.markOrderPaidForTest("14006");
        server.markOrderPaidForTest("14007");
    }

    /**
     * Holds the clock, marks the user as returning and signs in as user 14001 with that user's
     * seeded key and token.
     */
    private static void student() {
        Host.holdClock();
        Host.returningUser();
        Host.signIn("seedkey14001", "seedtoken14001", "14001");
    }

    /**
     * The activity's content root, which the text checks search for their strings.
     */
    private static View content(android.app.Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The order's latest refund request. */
    private static JsonObject refund(String orderId) {
        // Stays null when the order has no request, which the apply test asserts before the first
        // valid submit.
        JsonObject latest = null;
        for (com.google.gson.JsonElement r : server.records("refunds")) {
            // Keeps overwriting on each match, so after a withdrawal and a fresh request the
            // newest record is returned.
            if (orderId.equals(r.getAsJsonObject().get("orderid").getAsString())) {
                latest = r.getAsJsonObject();
            }
        }
        return latest;
    }

    /** The refund notice of the order, as 申请退款 opens it. */
    private static StudentRefoundLookMessActivity notice(String orderId, String msg) {
        // Builds the notice with only orderid, as 申请退款 passes it, and waits for the given message.
        StudentRefoundLookMessActivity look = Robolectric.buildActivity(StudentRefoundLookMessActivity.class,
                new Intent(Host.app(), StudentRefoundLookMessActivity.class).putExtra("orderid", orderId)).setup().get();
        Host.waitUntil("the notice: " + msg, () -> Host.shows(content(look), msg));
        return look;
    }

    /** The student's refund request for the order, made on the apply screen. */
    private static void studentApplies(String orderId, String reason) {
        // Signs in as the student and submits the reason without a photo. The wait needs status 2,
        // the value a fresh request has in both flows.
        student();
        StudentRefoundApplyActivity apply = Robolectric.buildActivity(StudentRefoundApplyActivity.class,
                new Intent(Host.app(), StudentRefoundApplyActivity.class).putExtra("orderid", orderId)).setup().get();
        Host.waitUntil("the apply page", () -> Host.shows(content(apply), "应退款金额"));
        ((EditText) apply.findViewById(R.id.et_context)).setText(reason);
        Host.tap(apply.findViewById(R.id.tv_subit));
        Host.waitUntil("the request", () -> refund(orderId) != null && refund(orderId).get("status").getAsInt() == 2);
    }

    /** The first proof photo: the photo slot's menu, 相册, a picture of the device picked in the gallery, then cropped. */
    private static void proofFromTheGallery(StudentRefoundApplyActivity apply) throws Exception {
        // Grants both storage permissions before the slot is tapped and 相册 is picked from the
        // dialog's list.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(apply.findViewById(R.id.iv_one));
        Host.tapText(Host.shownDialog().findViewById(R.id.lv_select), "相册");
        // The gallery request is read from the activities started for result and must use
        // ACTION_GET_CONTENT.
        Intent gallery = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = Host.putPictureOnDevice("refund-proof.jpg");
        // The gallery result hands back a file Uri for the picture put on the device.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(apply).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs under Robolectric, so the crop's output is produced by copying the
        // picked picture to its EXTRA_OUTPUT path before the crop result is delivered.
        java.nio.file.Files.copy(picked.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** The album's row in the bought albums (FmIsBuyActivity, which a bought album's bar opens). */
    private static View boughtRow(String album) {
        // Builds a fresh FmIsBuyActivity each call, so the row reflects the current refund state.
        ListView list = Robolectric.buildActivity(FmIsBuyActivity.class).setup().get().findViewById(R.id.datalist);
        // A one-element array holds the match, because the lambda can only capture effectively
        // final locals; the last matching visible child wins.
        View[] row = new View[1];
        Host.waitUntil("the bought " + album, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.shows(list.getChildAt(i), album)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The bought albums once the session has expired: the prompt to sign in again, with the server's word. */
    @Test
    public void boughtAlbumsAfterTheSessionExpired() {
        Host.holdClock();
        Host.returningUser();
        // Signs in with the expired token for user 14001, so the bought list's load meets an
        // expired session and LogoutTiShiDialog shows the server's message.
        Host.signIn("seedkey14001", "expiredtoken14001", "14001");
        Robolectric.buildActivity(FmIsBuyActivity.class).setup();
        LogoutTiShiDialog prompt = Host.shownDialog(LogoutTiShiDialog.class);
        assertTrue(Host.shows(prompt.getWindow().getDecorView(), "登录已过期，请重新登录"));
    }

    @Test
    public void studentAsksForARefundAndWithdrawsIt() throws Exception {
        student();
        View bought = boughtRow("每日英语听力");
        // No refund is under way yet, so the row's tv_tuiing is GONE; once a request exists, this
        // view is tapped to open the detail.
        assertEquals(View.GONE, bought.findViewById(R.id.tv_tuiing).getVisibility());
        Host.tap(bought.findViewById(R.id.iv_more));
        Host.tap(Host.shownDialog(DialogIsbug.class).findViewById(R.id.rl_sqtk));
        StudentRefoundLookMessActivity look = Host.follow(StudentRefoundLookMessActivity.class);
        Host.waitUntil("the order", () -> Host.shows(content(look), "每日英语听力"));
        Host.snap(look, "purchase-refund-notice");
        Host.tap(look.findViewById(R.id.tv_copy));   // 复制 under the order number
        // 复制 puts the order number on the clipboard; the expected number ends with the order's id,
        // 14006.
        assertEquals("RD176791680014006", ((android.content.ClipboardManager) Host.app()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // bought today, nothing heard: the order qualifies (购买后7天内且收听不超过3节), so 申请 shows, not 返回
        assertTrue(Host.shows(content(look), "符合退款条件，可申请退款"));
        assertEquals(View.GONE, look.findViewById(R.id.tv_fanhui).getVisibility());
        Host.tap(look.findViewById(R.id.tv_apply));

        StudentRefoundApplyActivity apply = Host.follow(StudentRefoundApplyActivity.class);
        // The apply screen shows the sum to refund, ¥59.00 for this album.
        Host.waitUntil("the refund sum", () -> Host.shows(content(apply), "应退款金额：¥59.00"));
        Host.tap(apply.findViewById(R.id.tv_subit));
        // Submitting with neither reason nor photo only raises this toast, so no refund record
        // exists yet.
        assertEquals("请填写退款原因或截图说明", ShadowToast.getTextOfLatestToast());
        assertEquals(null, refund("14006"));
        proofFromTheGallery(apply);
        // The upload adds exactly one proof record; its url must later appear in the refundevents
        // records, tying the photo to the request.
        Host.waitUntil("the proof uploaded", () -> server.records("refundproofs").size() == 1);
        Host.waitUntil("the next photo slot", () -> apply.findViewById(R.id.iv_two).getVisibility() == View.VISIBLE);
        ((EditText) apply.findViewById(R.id.et_context)).setText("内容与介绍不符");
        Host.snap(apply, "purchase-refund-apply");
        Host.tap(apply.findViewById(R.id.tv_subit));
        Host.waitUntil("the applied dialog", () -> Host.shownDialog() instanceof DialogApplying);
        assertTrue(Host.shows(Host.shownDialog().getWindow().getDecorView(), "退款申请已提交"));
        assertEquals("内容与介绍不符", refund("14006").get("reason").getAsString());
        assertTrue(server.records("refundevents").toString().contains(
                server.records("refundproofs").get(0).getAsJsonObject().get("url").getAsString()));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        // Confirming the applied dialog finishes both the apply screen and the notice beneath it.
        assertTrue(apply.isFinishing() && look.isFinishing());
        // a refund under way: the notice answers so and offers only 返回
        StudentRefoundLookMessActivity underWay = notice("14006", "退款申请处理中");
        assertEquals(View.GONE, underWay.findViewById(R.id.tv_apply).getVisibility());
        assertTrue(underWay.findViewById(R.id.tv_fanhui).isShown());

        View asked = boughtRow("每日英语听力");
        Host.tap(asked.findViewById(R.id.iv_more));
        // With a request pending, the row's more dialog reads 申请退款中; it is cancelled before the
        // refund view on the row is tapped.
        assertTrue(Host.shows(Host.shownDialog(DialogIsbug.class).findViewById(R.id.tv_red), "申请退款中"));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_canle));
        Host.tap(asked.findViewById(R.id.tv_tuiing));
        StudentRefoundDetialActivity detail = Host.follow(StudentRefoundDetialActivity.class);
        Host.waitUntil("the refund's state", () -> Host.shows(content(detail), "等待老师处理"));
        Host.snap(detail, "purchase-refund-detail");
        Host.tap(detail.findViewById(R.id.tv_tixing_system));
        Host.waitUntil("the reminder", () -> Host.shownDialog() instanceof DialogtiXing);
        assertTrue(Host.shows(Host.shownDialog().getWindow().getDecorView(), "已提醒平台尽快处理"));

        StudentRefundStatusActivity steps = Robolectric.buildActivity(StudentRefundStatusActivity.class,
                new Intent(Host.app(), StudentRefundStatusActivity.class).putExtra("orderid", "14006")).setup().get();
        // The steps list holds both the submission and the reminder just sent.
        Host.waitUntil("the steps", () -> Host.shows(content(steps), "提交退款申请") && Host.shows(content(steps), "提醒处理"));
        Host.snap(steps, "purchase-refund-steps");

        // The detail is opened again by orderid alone, the way the other entry points pass it.
        Intent byOrder = new Intent(Host.app(), StudentRefoundDetialActivity.class).putExtra("orderid", "14006");
        StudentRefoundDetialActivity again = Robolectric.buildActivity(StudentRefoundDetialActivity.class, byOrder).setup().get();
        Host.waitUntil("the refund's state", () -> Host.shows(content(again), "等待老师处理"));
        // Withdrawal takes two taps, the screen's button and then the dialog's button with the
        // same id; it sets status 5.
        Host.tap(again.findViewById(R.id.tv_cehui));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_cehui));
        Host.waitUntil("the withdrawal", () -> refund("14006").get("status").getAsInt() == 5);
        // After withdrawal the notice again finds the order qualifying and shows 申请.
        assertTrue(notice("14006", "符合退款条件，可申请退款").findViewById(R.id.tv_apply).isShown());
    }

    /**
     * The album's teacher (user 1) sees the student's request as the earnings page's refund list opens it,
     * refuses it (a reason is needed); the student asks the platform, and the teacher's buttons stay off; the student
     * withdraws and asks again, and the teacher agrees: the order is no longer paid.
     */
    @Test
    public void teacherRefusesThenAgrees() throws Exception {
        // The student's request for 14007 comes first; the teacher screens below are built after
        // returningUser only, with no fresh sign-in.
        studentApplies("14007", "音质不清楚");
        Host.holdClock();
        Host.returningUser();
        Intent fromList = new Intent(Host.app(), TeacherRefoundDetialActivity.class).putExtra("orderid", "14007");
        TeacherRefoundDetialActivity detail = Robolectric.buildActivity(TeacherRefoundDetialActivity.class, fromList).setup().get();
        Host.waitUntil("the request", () -> Host.shows(content(detail), "音质不清楚"));
        // Joins the texts of ll_time and needs the pattern 剩余N时N分N秒, for example 剩余1时2分3秒.
        Host.waitUntil("the time left", () -> String.join("", Host.texts(detail.findViewById(R.id.ll_time))).matches("剩余\\d+时\\d+分\\d+秒"));
        Host.snap(detail, "purchase-teacher-refund");
        Host.tap(detail.findViewById(R.id.tv_jujuetuikuan));
        TeacherRefoundApplyActivity refuse = Host.follow(TeacherRefoundApplyActivity.class);
        Host.waitUntil("the refusal page", () -> Host.shows(content(refuse), "睡前英文故事"));
        Host.tap(refuse.findViewById(R.id.tv_subit));
        // A refusal without a reason or picture only raises this toast.
        assertEquals("请填写拒绝退款原因或截图说明", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_context)).setText("已收听超过3节");
        Host.runFor(java.time.Duration.ofMillis(100));   // ButterKnife's double-tap guard lifts on the next frame
        Host.tap(refuse.findViewById(R.id.tv_subit));
        // A refusal sets status 3, and DialogChuli then says the request waits for the platform.
        Host.waitUntil("the refusal", () -> refund("14007").get("status").getAsInt() == 3);
        Host.showsSoon(Host.shownDialog(DialogChuli.class).getWindow().getDecorView(), "等待平台处理");

        student();
        StudentRefoundDetialActivity mine = Robolectric.buildActivity(StudentRefoundDetialActivity.class,
                new Intent(Host.app(), StudentRefoundDetialActivity.class).putExtra("orderid", "14007")).setup().get();
        Host.waitUntil("the refused state", () -> Host.shows(content(mine), "老师已拒绝"));
        Host.tap(mine.findViewById(R.id.tv_qingqiu_system));
        // The student's 请求平台 tap sets status 4.
        Host.waitUntil("the platform asked", () -> refund("14007").get("status").getAsInt() == 4);

        Host.returningUser();
        TeacherRefoundDetialActivity asked = Robolectric.buildActivity(TeacherRefoundDetialActivity.class, fromList).setup().get();
        Host.waitUntil("the platform's turn", () -> Host.shows(content(asked), "不同意退款，用户请求平台介入"));
        // Once the platform is asked, both the agree and refuse buttons are disabled on the
        // teacher's detail.
        assertTrue(!asked.findViewById(R.id.tv_tongyituikuan).isEnabled() && !asked.findViewById(R.id.tv_jujuetuikuan).isEnabled());

        student();
        StudentRefoundDetialActivity withdraw = Robolectric.buildActivity(StudentRefoundDetialActivity.class,
                new Intent(Host.app(), StudentRefoundDetialActivity.class).putExtra("orderid", "14007")).setup().get();
        Host.waitUntil("the platform's state", () -> Host.shows(content(withdraw), "平台处理中"));
        Host.tap(withdraw.findViewById(R.id.tv_cehui));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_cehui));
        // The student withdraws from the platform state, which sets status 5, then applies again;
        // refund() now returns the new request.
        Host.waitUntil("the withdrawal", () -> refund("14007").get("status").getAsInt() == 5);
        studentApplies("14007", "音质不清楚");
        Host.returningUser();
        TeacherRefoundDetialActivity again = Robolectric.buildActivity(TeacherRefoundDetialActivity.class, fromList).setup().get();
        Host.waitUntil("the request", () -> Host.shows(content(again), "音质不清楚"));
        Host.tap(again.findViewById(R.id.tv_tongyituikuan));
        assertTrue(Host.shows(Host.shownDialog().findViewById(R.id.tv_shore), "同意退款"));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        // Agreement also ends at status 5, the value a withdrawal sets, so the order's status "0"
        // checked next is what tells them apart.
        Host.waitUntil("the agreement", () -> refund("14007").get("status").getAsInt() == 5);
        JsonObject order = server.records("orders").asList().stream().map(o -> o.getAsJsonObject())
                .filter(o -> "14007".equals(o.get("id").getAsString())).findFirst().get();
        assertEquals("0", order.get("status").getAsString());

        TeacherRefundStatusActivity steps = Robolectric.buildActivity(TeacherRefundStatusActivity.class,
                new Intent(Host.app(), TeacherRefundStatusActivity.class).putExtra("orderid", "14007")).setup().get();
        // The teacher's step list must hold both the refusal and the agreement rows of this order.
        Host.row(steps.findViewById(R.id.recyclerview), "老师拒绝退款");
        Host.row(steps.findViewById(R.id.recyclerview), "老师同意退款");
    }

    /** Only the user's own paid order can be refunded. */
    @Test
    public void unpaidOrderHasNoRefund() {
        student();
        Intent notice = new Intent(Host.app(), StudentRefoundLookMessActivity.class).putExtra("orderid", "14002");
        // Order 14002 is not among the paid orders this class sets up, so the notice answers with
        // the 订单不存在 toast.
        Robolectric.buildActivity(StudentRefoundLookMessActivity.class, notice).setup();
        Host.waitUntil("the refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
