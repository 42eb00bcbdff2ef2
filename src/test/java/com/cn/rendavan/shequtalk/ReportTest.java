package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MessToReportActivity;
import com.cn.rendavan.activitys.shequ.ShequReportActivity;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J11: reporting another member's article from its more sheet (a reason and words needed), then my reports in 举报中心. */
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
        assertFalse("no reason chosen yet", submit.isClickable());

        tapText(reasons, "人身攻击");
        Host.runFor(java.time.Duration.ofMillis(100));   // the list redrawn with the choice
        ((EditText) report.findViewById(R.id.inputdata)).append("，请处理");
        assertTrue(submit.isClickable());
        Host.snap(report, "talk-report");
        Host.tap(submit);
        Host.waitUntil("the report sent", report::isFinishing);
        assertEquals("举报已发送", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("communityreports", "contentid", "9002").get(0);
        assertEquals("1", stored.get("userid").getAsString());
        assertEquals("2", stored.get("contenttype").getAsString());
        assertEquals("人身攻击", stored.get("reportname").getAsString());

        MessToReportActivity mine = Robolectric.buildActivity(MessToReportActivity.class,
                new Intent(Host.app(), MessToReportActivity.class)).setup().get();
        View list = mine.findViewById(R.id.recyclerview);
        Host.showsSoon(list, "我的举报：人身攻击");
        assertTrue(Host.shows(list, "评论区有人骂人，请处理"));
        assertTrue(Host.shows(list, "周一鸣"));
        Host.snap(mine, "talk-my-reports");
    }
}
