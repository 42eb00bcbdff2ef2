/*
 * Reports another member's article through the more sheet and ShequReportActivity, then checks the
 * stored report record. It then opens the member's messages from the My tab and finds the report
 * in 举报中心. Submit must stay unclickable while only words are typed, so the words go in first, that
 * is checked, and then a reason is picked.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MessToReportActivity;
import com.cn.rendavan.activitys.my.MessToSeeActivity;
import com.cn.rendavan.activitys.shequ.ShequReportActivity;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reporting another member's article from its more sheet (a reason and words needed), then my reports in 举报中心 (My → 消息). */
public class ReportTest extends TalkTest {

    @Test
    public void reportAnArticleThenSeeItInMyReports() throws Exception {
        RecyclerView feed = list(feed());
        Host.tap(Host.row(feed, "口语练习打卡第30天").findViewById(R.id.iv_morewz));
        Host.tap(Host.shownDialog(SheuquMoreDialog.class).findViewById(R.id.llReport));
        ShequReportActivity report = Host.next(ShequReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.recyclerview);
        Host.showsSoon(reasons, "人身攻击");
        View submit = report.findViewById(R.id.title_toolButton);
        ((EditText) report.findViewById(R.id.inputdata)).setText("评论区有人骂人");
        // Words alone do not make submit clickable; a reason must also be chosen.
        assertFalse("no reason chosen yet", submit.isClickable());

        Host.tapText(reasons, "人身攻击");
        Host.runFor(java.time.Duration.ofMillis(100));   // the list redrawn with the choice
        ((EditText) report.findViewById(R.id.inputdata)).append("，请处理");
        assertTrue(submit.isClickable());
        Host.snap(report, "talk-report");
        Host.tap(submit);
        // The test takes the report screen finishing as the sign that the report was sent, and
        // reads the toast after that.
        Host.waitUntil("the report sent", report::isFinishing);
        assertEquals("举报已发送", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("communityreports", "contentid", "9002").get(0);
        assertEquals("1", stored.get("userid").getAsString());
        // The stored report must carry user 1 as userid, contenttype 2 and the name of the chosen
        // reason.
        assertEquals("2", stored.get("contenttype").getAsString());
        assertEquals("人身攻击", stored.get("reportname").getAsString());

        // openFromMyTab opens the message kinds from the My tab's push button.
        MessToSeeActivity kinds = MyTabTest.openFromMyTab(R.id.myself_pushButton, MessToSeeActivity.class);
        ListView rows = kinds.findViewById(R.id.datalistview);
        Host.waitUntil("the message kinds", () -> rows.getAdapter() != null);
        // Selecting the last position scrolls the ListView so that the last kind's row is laid out
        // before its text is looked for.
        rows.setSelection(rows.getCount() - 1);   // 举报中心, the last kind
        Host.showsSoon(rows, "已收到你的举报，我们会尽快核实处理");   // its row: the reply to my latest report
        Host.snap(kinds, "talk-report-kind");
        Host.tapText(rows, "举报中心");
        MessToReportActivity mine = Host.next(MessToReportActivity.class);
        View list = mine.findViewById(R.id.recyclerview);
        Host.showsSoon(list, "我的举报：人身攻击");
        assertTrue(Host.shows(list, "评论区有人骂人，请处理"));
        assertTrue(Host.shows(list, "周一鸣"));
        Host.snap(mine, "talk-my-reports");
    }
}
