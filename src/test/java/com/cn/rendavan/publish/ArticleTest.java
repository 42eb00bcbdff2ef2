package com.cn.rendavan.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.shequ.DriveIntoActivity;
import com.cn.rendavan.activitys.shequ.ShequChooseWenzhangActivity;
import com.cn.rendavan.activitys.shequ.ShequDraftsActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.dialog.DialogDrafts;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J13 an article behind the author gate (getTeacherStatus), J15 the column author's 入驻 screen routed by the
 * stored status, J14 the article drafts (ShequDraftsActivity, DialogDrafts), all from the hub's publishing menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ArticleTest extends StandInPerClass {

    private static void menu(int entry, String teacherStatus) {
        server.fundUserForTest("1", "teacher_status", teacherStatus);
        Host.returningUser();
        Host.tap(Publish.openMenu(Publish.openHub(new MainActivity[1])).findViewById(entry));
    }

    @Test
    public void authorWritesAnArticleIntoHisColumn() throws Exception {
        int postsBefore = server.records("posts").size();
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        Host.tap(editor.findViewById(R.id.title_toolButton));
        assertEquals("标题不能低于2个字~", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.etTilte)).setText("我的四级听力提分法");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("每天精听一篇短文，连续三十天。");
        Host.tap(editor.findViewById(R.id.title_toolButton));
        ShequChooseWenzhangActivity choose = Host.next(ShequChooseWenzhangActivity.class);
        RecyclerView groups = choose.findViewById(R.id.recyclerViewhauti);
        Host.showsSoon(groups, "学习方法");
        Host.tap(textView(groups, "学习方法"));
        Host.tap(textView(groups, "林晓的备考笔记"));
        ((CheckBox) choose.findViewById(R.id.cbXy)).setChecked(true);
        Host.snap(choose, "publish-article-choose");
        Host.tap(choose.findViewById(R.id.tvIssue));
        Host.waitUntil("the article published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(postsBefore + 1, server.records("posts").size());
        JsonObject article = last("posts");
        assertEquals("2", article.get("listtype").getAsString());
        assertEquals("23041", article.get("columninfoid").getAsString());
        assertEquals("我的四级听力提分法", article.get("name").getAsString());
    }

    @Test
    public void columnApplicationRoutesByTheStoredStatus() throws Exception {
        menu(R.id.llEssay, "3");
        DriveIntoActivity driveInto = Host.next(DriveIntoActivity.class);
        Host.snap(driveInto, "publish-drive-into");
        // the application is pending review (as the teacher application stores it): 入驻 shows the review screen
        server.fundUserForTest("1", "teacher_status", "8");
        Host.tap(driveInto.findViewById(R.id.tvDriveInto));
        assertNotNull(Host.next(FmChekingActivity.class));
    }

    @Test
    public void draftsReopenAndDelete() throws Exception {
        menu(R.id.tvDrafts, "1");
        ShequDraftsActivity drafts = Host.next(ShequDraftsActivity.class);
        RecyclerView list = drafts.findViewById(R.id.recyclerview);
        Host.snap(drafts, "publish-drafts");
        Host.tap(Host.row(list, "背单词的三个误区").findViewById(R.id.ivDelete));
        Host.tap(Host.shownDialog(DialogDrafts.class).findViewById(R.id.tv_shore));
        Host.waitUntil("the draft deleted", () -> !Host.shows(list, "背单词的三个误区"));
        for (JsonElement d : server.records("articledrafts")) {
            assertFalse("23051".equals(d.getAsJsonObject().get("id").getAsString()));
        }
        Host.tap(Host.row(list, "听力满分的练习计划"));
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        assertEquals("听力满分的练习计划", ((EditText) editor.findViewById(R.id.etTilte)).getText().toString());
    }

    private static View textView(View root, String text) {
        View[] found = new View[1];
        Host.waitUntil(text, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static JsonObject last(String coll) {
        return server.records(coll).get(server.records(coll).size() - 1).getAsJsonObject();
    }
}
