package com.cn.rendavan.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperCollectActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PdfLookActivity;
import com.cn.rendavan.activitys.beidanci.PdfWebViewActivity;
import com.cn.rendavan.dialog.ChooseYueDuQiDialog;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.beidanci.ClassificationQusetionGridV2Activity;
import com.cn.rendavan.activitys.beidanci.PaperSpecialActivity;
import com.cn.rendavan.activitys.beidanci.PaperHistoryActivity;
import com.cn.rendavan.activitys.beidanci.PaperForErrorBankActivity;
import com.cn.rendavan.activitys.beidanci.PaperForQuestionErrorInTypeActivity;
import com.cn.rendavan.activitys.Ui.TextReportActivity;
import com.cn.rendavan.activitys.shuati.CommentDetailsListActivity;
import com.cn.rendavan.activitys.shuati.ShuaTiFragment;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.activitys.shuati.ShuaTiTextFragment;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.dialog.DialogShuaTi;
import com.cn.rendavan.dialog.DialogTikuOVerdue;
import com.cn.rendavan.dialog.DialogTikuPay;
import com.cn.rendavan.dialog.DialogTikuDatika;
import com.cn.rendavan.dialog.DialogTikuTest;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.fragments.TikuFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerTest;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Q1, doing a paper: the question-bank tab's categories → PaperGridActivity (the category's papers)
 * → the first-use guide PaperFirstActivity → PaperActivity in practice mode, an answer stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaperPracticeTest extends StandInPerTest {

    @Test
    public void categoryPaperGuideAndPracticeAnswerStored() throws Exception {
        Host.holdClock();
        Host.returningUser();
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the categories", () -> tiku.getView() != null && Host.shows(tiku.getView(), "历年真题"));
        Host.waitUntil("the word panel", () -> Host.shows(tiku.getView().findViewById(R.id.tv_start_word), "开始背单词"));
        Host.snap(tiku.getActivity(), "tiku-tab");
        assertEquals(java.util.List.of("今日计划", "待新学", "10", "待复习", "0", "开始背单词"),   // user 1's daily plan, nothing reviewed
                Host.texts((View) tiku.getView().findViewById(R.id.tv_start_word).getParent()));
        ExpandableListView groups = tiku.getView().findViewById(R.id.yuzhonglistview);
        openGroup(groups, 0);
        Host.waitUntil("the category's papers", () -> rowShowing(groups, "2023年12月真题") != null);
        Host.snap(tiku.requireActivity(), "tiku-categories");
        View count = groups.findViewById(R.id.papernum);
        assertTrue("N套题 reads on its category's line, not above it", Host.onScreen(count).top >= Host.onScreen(((View) count.getParent()).findViewById(R.id.title)).top);
        assertEquals("the category counts its years' papers", "4套题", ((TextView) count).getText().toString());
        View year = rowShowing(groups, "2023年12月真题");
        assertTrue("N套题 reads on its year's line, not above it", Host.onScreen(year.findViewById(R.id.papernum)).top >= Host.onScreen(year.findViewById(R.id.title)).top);
        PaperGridActivity june = papersOfYear(rowShowing(groups, "2023年6月真题"));
        Host.showsSoon(june.getWindow().getDecorView(), "2023年6月大学英语四级真题（第一套）");
        Host.tap(june.findViewById(R.id.title_backIcon));
        Host.tap(papersOfYear(rowShowing(groups, "2022年12月真题")).findViewById(R.id.title_backIcon));
        PaperGridActivity grid = papersOfYear(year);
        Host.waitUntil("the papers", () -> Host.shows(grid.getWindow().getDecorView(), "四级真题（第一套）"));
        assertEquals("2023年12月真题", ((TextView) grid.findViewById(R.id.title_titleText)).getText().toString());
        Host.snap(grid, "tiku-paper-grid");
        Host.tap(rowShowing(grid.findViewById(R.id.gv_paper), "四级真题（第一套）"));

        PaperFirstActivity guide = Host.follow(PaperFirstActivity.class);
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.first_dataView);
        while (pages.getCurrentItem() < pages.getAdapter().getCount() - 1) {   // swiped through to the guide's last page
            Host.swipePage(pages, true);
        }
        Host.waitUntil("the paper after the guide", () -> {
            Host.idle();
            return guide.isFinishing();
        });
        PaperActivity paper = Host.follow(PaperActivity.class);
        Host.waitUntil("the first question", () -> Host.shows(paper.getWindow().getDecorView(), "She ___ to the library"));
        Host.snap(paper, "tiku-paper-practice");
        Host.tap(rowShowing(paper.getWindow().getDecorView(), "goes"));
        Host.waitUntil("the answer stored", () -> mine().size() == 1);
        JsonObject answer = mine().get(0);
        assertEquals("20201", answer.get("qid").getAsString());
        assertEquals("goes", answer.get("answer").getAsString());
        assertTrue(Host.shows(paper.getWindow().getDecorView(), "第三人称单数"));
        assertTrue(Host.shows(paper.getWindow().getDecorView(), "你的答案是"));   // the explanation tells the answer given
        assertTrue(Host.shows(paper.getWindow().getDecorView(), "本题被作答3次，正确率66.67%，易错项为go"));   // the other members' answers
        TextView given = paper.findViewById(R.id.tvAnswerTip);
        Host.idleFor(Duration.ofMillis(40));   // a frame: the explanation laid out
        given.requestRectangleOnScreen(new android.graphics.Rect(0, 0, given.getWidth(), given.getHeight()), true);
        Host.snap(paper, "tiku-paper-explained");
        assertEquals("the explanation takes the page's width", 1, given.getLineCount());
        android.view.ViewGroup row = (android.view.ViewGroup) given.getParent();
        assertEquals("the letter chosen follows 你的答案是", row.indexOfChild(given) + 1, row.indexOfChild(paper.findViewById(R.id.tvAnswer)));
        assertTrue("the right answer with its word in that row", Host.shows(row, "正确答案")
                && "B".equals(((TextView) row.findViewById(R.id.paperExplain_questionAnswerText)).getText().toString()));

        // 纠错 from the title row: an empty report refused, a filled one stored for the question shown
        Host.tap(paper.findViewById(R.id.llError));
        FanKuiDialog report = Host.shownDialog(FanKuiDialog.class);
        Host.snap(paper, "tiku-paper-error-report");
        assertTrue("the dialog takes the phone's width", report.getWindow().getDecorView().getWidth() >= dp(280));
        assertEquals(1, ((TextView) report.findViewById(R.id.inputDialog_ET)).getLineCount());
        assertTrue("a worded commit", Host.shows(report.getWindow().getDecorView(), "提交"));
        Host.tap(report.findViewById(R.id.inputDialog_commit));
        assertEquals("写点什么！？", ShadowToast.getTextOfLatestToast());
        Host.tap(paper.findViewById(R.id.llError));   // the empty report closed the dialog: opened again
        report = Host.shownDialog(FanKuiDialog.class);
        ((TextView) report.findViewById(R.id.inputDialog_ET)).setText("选项 goes 应为 went");
        Host.tap(report.findViewById(R.id.inputDialog_commit));
        Host.waitUntil("the report answered", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.records("qerrorreports").get(0).getAsJsonObject();
        assertEquals("20201", stored.get("tid").getAsString());
        assertEquals("选项 goes 应为 went", stored.get("content").getAsString());
    }

    /**
     * Q1, a reading question (the paper's third page, PaperToReadingLayout): the passage on top and the
     * questions in the panel below it (sbRelativeLayout), whose top bar drags the divider; dragged up, the
     * question's options lie on the page and a touch on one answers it.
     */
    @Test
    public void readingPanelDragsAndItsOptionsAreTapped() {
        PaperActivity paper = openPaper("20001").get();
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        androidx.viewpager.widget.ViewPager pages = practice.getView().findViewById(R.id.ViewPager);
        Host.waitUntil("the paper's pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 2);
        Host.waitUntil("the first question", () -> Host.shows(pages, "She ___ to the library"));
        Host.swipePage(pages, true);
        Host.swipePage(pages, true);
        Host.waitUntil("the reading page", () -> shownOn(pages, R.id.sbRelativeLayout) != null);
        Host.runFor(Duration.ofMillis(600));   // the page sizes the passage half a second after placing the divider
        View passage = shownOn(pages, R.id.paperCloze_titleView);
        View panel = shownOn(pages, R.id.sbRelativeLayout);
        Rect page = Host.onScreen(pages);
        Rect bar = Host.onScreen(panel);
        assertTrue(Host.shows(passage, "Many students find it hard to sleep"));
        assertTrue("the panel's bar below the passage, on the page: " + bar + " in " + page,
                bar.top > Host.onScreen(passage).top && bar.top + dp(30) <= page.bottom);
        Host.touch(paper, MotionEvent.ACTION_DOWN, page.centerX(), bar.top + dp(15));
        Host.touch(paper, MotionEvent.ACTION_MOVE, page.centerX(), page.top + dp(40));
        Host.touch(paper, MotionEvent.ACTION_UP, page.centerX(), page.top + dp(35));
        Host.idleFor(Duration.ofMillis(40));   // a frame: the divider laid out
        assertEquals("the passage ends at the divider", Host.onScreen(panel).top, Host.onScreen(passage).bottom);
        Rect option = Host.onScreen(rowShowing(panel, "A short walk and a regular bedtime"));
        assertTrue("the option on the page: " + option + " in " + page, page.contains(option));
        Host.touch(paper, MotionEvent.ACTION_DOWN, option.centerX(), option.centerY());
        Host.touch(paper, MotionEvent.ACTION_UP, option.centerX(), option.centerY());
        Host.waitUntil("the answer stored", () -> mine().size() == 1);
        assertEquals("20203", mine().get(0).get("qid").getAsString());
        assertTrue(Host.shows(panel, "原文最后一句说明散步和规律作息有助于记忆。"));
    }

    /**
     * Q1, a spoken question (20007's first page): 录音 tapped and its permission explanation turned down
     * (取消), nothing recorded; the paper still turns to its next question.
     */
    @Test
    public void spokenRecordingTurnedDownLeavesThePaperTurning() {
        PaperActivity paper = openPaper("20007").get();
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        androidx.viewpager.widget.ViewPager pages = practice.getView().findViewById(R.id.ViewPager);
        Host.waitUntil("the spoken question", () -> pages.getAdapter() != null && shownOn(pages, R.id.ivAudio) != null);
        Host.tap(shownOn(pages, R.id.ivAudio));
        Host.tap(Host.shownDialog(com.cn.rendavan.dialog.AuthorityDialog.class).findViewById(R.id.tv_authority_cancel));
        Host.swipePage(pages, true);
        assertEquals("the next question", 1, pages.getCurrentItem());
    }

    /**
     * Q1, an explanation read aloud (an mp3, 20007's second question): its sound can't be had at the first tap
     * of play (told so), and a later tap, once it can, plays it to its end.
     */
    @Test
    public void audioExplanationNotLoadedPlaysOnALaterTap() {
        PaperActivity paper = openPaper("20007").get();
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        androidx.viewpager.widget.ViewPager pages = practice.getView().findViewById(R.id.ViewPager);
        Host.waitUntil("the paper's first page laid out", () -> pages.getAdapter() != null && shownPage(pages) != null);
        Host.swipePage(pages, true);   // a swipe across the pager's width: one not yet laid out has none
        Host.waitUntil("the second question", () -> shownPage(pages) != null && rowShowing(shownPage(pages), "were having") != null);
        View question = shownPage(pages);
        Host.tap(rowShowing(question, "were having"));
        Host.waitUntil("the audio explanation", () -> question.findViewById(R.id.playsund).isShown());
        Host.tap(question.findViewById(R.id.playsund));   // the device can't load the sound yet
        assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        Host.tap(question.findViewById(R.id.playsund));
        Host.runFor(Duration.ofSeconds(1));   // the sound lasts 300 ms
        assertEquals("played to its end", 100, ((android.widget.ProgressBar) question.findViewById(R.id.bofangjindu)).getProgress());
    }

    /**
     * Q1, a multiple choice (20008): on time and in time chosen and 确定; the paper opened again marks those two,
     * and time (the end of both) reads as an option not chosen.
     */
    @Test
    public void multipleChoiceOpenedAgainMarksOnlyTheOptionsChosen() {
        org.robolectric.android.controller.ActivityController<PaperActivity> first = openPaper("20008");
        View page = first.get().getWindow().getDecorView();
        Host.waitUntil("the question", () -> rowShowing(page, "in time") != null);
        Host.tap(rowShowing(page, "on time"));
        Host.tap(rowShowing(page, "in time"));
        Host.tap(rowShowing(page, "确定"));
        Host.waitUntil("the answer stored", () -> mine().size() == 1);
        first.pause().stop().destroy();

        View again = openPaper("20008").get().getWindow().getDecorView();
        Host.waitUntil("the answer shown", () -> Host.shows(again, "你的答案是"));
        ViewGroup options = (ViewGroup) Host.shownText(again, "on time").getParent().getParent();
        TextView time = (TextView) ((ViewGroup) options.getChildAt(1)).getChildAt(1);
        TextView timely = (TextView) ((ViewGroup) options.getChildAt(3)).getChildAt(1);
        assertEquals("time", time.getText().toString());
        assertEquals("time, not chosen, reads as timely", timely.getCurrentTextColor(), time.getCurrentTextColor());
    }

    /** The papers screen that a year's row opens when tapped, loaded; the row's N套题 counts the papers it lists. */
    private static PaperGridActivity papersOfYear(View row) {
        String count = ((TextView) row.findViewById(R.id.papernum)).getText().toString();
        Host.tap(row);
        PaperGridActivity grid = Host.follow(PaperGridActivity.class);
        android.widget.GridView papers = grid.findViewById(R.id.gv_paper);
        Host.waitUntil("the year's papers", () -> papers.getAdapter() != null);
        assertEquals("the year's count", papers.getAdapter().getCount() + "套题", count);
        return grid;
    }

    /** Taps the group's row open, as a person opens it. */
    private static void openGroup(ExpandableListView list, int group) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        Host.waitUntil("the group's row", () -> list.getChildAt(flat - list.getFirstVisiblePosition()) != null);
        Host.tap(list.getChildAt(flat - list.getFirstVisiblePosition()));
        Host.waitUntil("the group open", () -> list.isGroupExpanded(group));
    }

    /** The first category's row of the special practice's list, opened from the tab's 专项练习. */
    private static View firstCategory(TikuFragment tiku) {
        Host.tapText(tiku.getView(), "专项练习");
        ClassificationQusetionGridV2Activity categories = Host.follow(ClassificationQusetionGridV2Activity.class);
        ExpandableListView list = categories.findViewById(R.id.elv_classification);
        openGroup(list, 0);
        Host.idle();
        int child = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        Host.waitUntil("the categories", () -> list.getChildAt(child) != null);
        return list.getChildAt(child);
    }

    /** The view of that id on the pager's page in view (the page nearest its scroll), if it holds one. */
    private static View shownOn(androidx.viewpager.widget.ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Math.abs(page.getLeft() - pager.getScrollX()) < page.getWidth() / 2 && page.findViewById(id) != null) {
                return page.findViewById(id);
            }
        }
        return null;
    }

    private static int dp(int dp) {
        return (int) (dp * Host.app().getResources().getDisplayMetrics().density);
    }

    /** Q1's gold gate: a paper that isn't free (20002) practises five questions freely, the sixth asks for gold (DialogTikuPay). */
    @Test
    public void paperNotFreeAsksForGoldAfterFiveQuestions() {
        PaperActivity paper = openPaper("20002").get();
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        androidx.viewpager.widget.ViewPager pages = practice.getView().findViewById(R.id.ViewPager);
        Host.waitUntil("the paper's questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 7);
        Host.waitUntil("the first question", () -> Host.shows(pages, "I have lived here"));
        for (int page = 0; page < 4; page++) {
            Host.swipePage(pages, true);
        }
        Host.settle();
        assertEquals(4, pages.getCurrentItem());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogTikuPay));
        Host.swipePage(pages, true);
        Host.shownDialog(DialogTikuPay.class);
    }

    /**
     * Test mode: the paper switched to the test, only the last of two questions answered right, handed in
     * with one left open (asked first); the stand-in keeps the result and TextReportActivity shows the score from it.
     */
    @Test
    public void testModeHandedInShowsTheScore() throws Exception {
        PaperActivity paper = openPaper("20003").get();
        Host.waitUntil("the paper", () -> Host.shows(paper.getWindow().getDecorView(), "快速的"));
        Host.tap(paper.findViewById(R.id.tvOnline));
        Host.tap(Host.shownDialog(DialogShuaTi.class).findViewById(R.id.tvYes));
        ShuaTiTextFragment test = Host.fragment(paper, ShuaTiTextFragment.class);
        Host.comeToRest(paper.findViewById(R.id.viewPager));
        pressBack(paper);   // back on the test asks before leaving it
        assertFalse("the paper stays while it asks", paper.isFinishing());
        Host.tap(Host.shownDialog(com.cn.rendavan.dialog.DialogShuaTiYes.class).findViewById(R.id.tvNo));
        Host.waitUntil("the test's first question", () -> rowShowing(test.getView(), "rapid") != null);
        Host.swipePage(test.getView().findViewById(R.id.ViewPager), true);
        Host.waitUntil("the test's last question", () -> rowShowing(test.getView(), "library") != null);
        Host.tap(rowShowing(test.getView(), "library"));
        Host.tap(test.getView().findViewById(R.id.llDialog));
        DialogTikuTest card = Host.shownDialog(DialogTikuTest.class);
        ViewGroup sections = card.findViewById(R.id.recyclerView);
        Host.waitUntil("the card's cells", () -> sections.getChildCount() > 0
                && ((ViewGroup) sections.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 2);
        Bitmap answered = drawn(((ViewGroup) sections.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.rlDati));
        android.graphics.drawable.Drawable legend = ((TextView) card.findViewById(R.id.tvLan)).getCompoundDrawables()[0];
        Bitmap swatch = Bitmap.createBitmap(legend.getBounds().width(), legend.getBounds().height(), Bitmap.Config.ARGB_8888);
        legend.draw(new Canvas(swatch));
        assertEquals("an answered cell looks as the legend's 已作答", swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2),
                answered.getPixel(answered.getWidth() / 2, answered.getHeight() / 6));
        Host.snap(paper, "tiku-test-card");
        Host.tap(card.findViewById(R.id.rlLayout));   // 收起
        Host.snap(paper, "tiku-test-mode");
        Host.tap(test.getView().findViewById(R.id.tvReport));
        DialogShuaTi unanswered = Host.shownDialog(DialogShuaTi.class);
        assertTrue("the first question left open is told", Host.shows(unanswered.getWindow().getDecorView(), "还有题目未作答"));
        assertTrue("nothing handed in before the answer", server.records("qbtests").size() == 0 && Host.startedScreen(TextReportActivity.class) == null);
        Host.tap(unanswered.findViewById(R.id.tvYes));

        Intent[] shown = new Intent[1];
        Host.waitUntil("the report", () -> (shown[0] = Host.startedScreen(TextReportActivity.class)) != null);
        TextReportActivity report = Robolectric.buildActivity(TextReportActivity.class, shown[0]).setup().get();
        Host.waitUntil("the score", () -> Host.shows(report.getWindow().getDecorView(), "50.00%"));
        Host.snap(report, "tiku-test-report");
        assertTrue("the figures' captions", Host.texts(report.getWindow().getDecorView()).containsAll(java.util.List.of("平均正确率", "击败考生", "最高正确率", "用时（秒）")));
        JsonObject result = server.records("qbtests").get(0).getAsJsonObject();
        assertEquals("20003", result.get("qbid").getAsString());
        assertEquals("50.00", result.get("acc").getAsString());
        Host.tapText(report.getWindow().getDecorView(), "再次测试");
        Host.shownDialog(com.cn.rendavan.dialog.DialogShuaTiYes.class).dismiss();
        Host.tapText(report.getWindow().getDecorView(), "查看解析");
        assertEquals("1", Host.startedScreen(PaperActivity.class).getStringExtra("isdo"));
    }

    /**
     * Q5, paper history: a paper left after an answer is kept with the question reached
     * (qbdorecord), listed on PaperHistoryActivity from the tab, and reopened from there.
     */
    @Test
    public void paperLeftShowsInHistoryAndReopens() {
        org.robolectric.android.controller.ActivityController<PaperActivity> opened = openPaper("20004");
        Host.waitUntil("the paper", () -> Host.shows(opened.get().getWindow().getDecorView(), "What is the man going to do?"));
        opened.pause().stop().destroy();
        Host.waitUntil("the place kept", () -> server.records("qbrecords").size() > 0);

        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab", () -> tiku.getView() != null && Host.shows(tiku.getView(), "历年真题"));
        Host.tap(tiku.getView().findViewById(R.id.tv_tk_history));
        PaperHistoryActivity history = Host.follow(PaperHistoryActivity.class);
        Host.waitUntil("the paper in the history", () -> rowShowing(history.findViewById(R.id.recyclerView), "四级听力专项训练") != null);
        Host.tap(rowShowing(history.findViewById(R.id.recyclerView), "四级听力专项训练"));
        assertEquals("20004", Host.startedScreen(PaperActivity.class).getStringExtra("kid"));
    }

    /** Q4, collected questions: a question collected while practising shows under My collections' papers, and opens there alone. */
    @Test
    public void questionCollectedShowsInCollections() throws Exception {
        PaperActivity paper = openPaper("20003").get();
        Host.waitUntil("the paper", () -> Host.shows(paper.getWindow().getDecorView(), "快速的"));
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        Host.tap(practice.getView().findViewById(R.id.llCollect));
        Host.waitUntil("the question collected", () -> server.records("qcollects").size() == 1);
        assertEquals("20221", server.records("qcollects").get(0).getAsJsonObject().get("qid").getAsString());

        MyCollectActivity collections = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Host.tap(collections.findViewById(R.id.cl_tiku_collect));
        HomeVipActivity papers = Host.follow(HomeVipActivity.class);
        Host.waitUntil("the paper among the collections", () -> Host.shows(papers.getWindow().getDecorView(), "本卷已收藏1题"));
        Host.tap(rowShowing(papers.getWindow().getDecorView(), "本卷已收藏1题"));
        PaperCollectActivity collected = Host.follow(PaperCollectActivity.class);
        Host.waitUntil("the collected question", () -> Host.shows(collected.getWindow().getDecorView(), "快速的"));
        assertFalse(Host.shows(collected.getWindow().getDecorView(), "图书馆"));
        Host.snap(collected, "tiku-collected-questions");
    }

    /**
     * Q3, wrong questions: a question answered wrong in practice shows in the tab's error book under its
     * type, and opens for practice there; answered right again in the paper, it leaves the book.
     */
    @Test
    public void wrongAnswerShowsInErrorBookUntilAnsweredRight() throws Exception {
        org.robolectric.android.controller.ActivityController<PaperActivity> first = openPaper("20003");
        Host.waitUntil("the paper", () -> rowShowing(first.get().getWindow().getDecorView(), "rabbit") != null);
        Host.tap(rowShowing(first.get().getWindow().getDecorView(), "rabbit"));
        Host.waitUntil("the wrong answer stored", () -> server.records("qbanswers").toString().contains("rabbit"));
        Host.waitUntil("the explanation", () -> Host.shows(first.get().getWindow().getDecorView(), "rapid 意为快速的。"));
        assertFalse("a question nobody answered before tells no rate", Host.shows(first.get().getWindow().getDecorView(), "本题被作答"));
        Host.tap(Host.fragment(first.get(), ShuaTiFragment.class).getView().findViewById(R.id.llDialog));
        DialogTikuDatika card = Host.shownDialog(DialogTikuDatika.class);
        androidx.recyclerview.widget.RecyclerView sections = card.findViewById(R.id.recyclerView);
        Host.waitUntil("the answer card's cells", () -> sections.getChildCount() > 0
                && ((ViewGroup) sections.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 2);
        ViewGroup cells = sections.getChildAt(0).findViewById(R.id.recyclerView);
        Bitmap wrong = drawn(cells.getChildAt(0).findViewById(R.id.rlDati));
        Bitmap open = drawn(cells.getChildAt(1).findViewById(R.id.rlDati));
        assertNotEquals("a wrong answer's cell looks like an open one", open.getPixel(open.getWidth() / 2, open.getHeight() / 6),
                wrong.getPixel(wrong.getWidth() / 2, wrong.getHeight() / 6));
        assertTrue("the wrong cell's white number", java.util.stream.IntStream.range(0, wrong.getWidth() * wrong.getHeight())
                .anyMatch(i -> wrong.getPixel(i % wrong.getWidth(), i / wrong.getWidth()) == Color.WHITE));
        assertTrue("the legend of the cells", Host.texts(card.getWindow().getDecorView()).containsAll(java.util.List.of("答对", "答错", "未作答")));
        assertTrue("答对 with the other entries, above the 收起 band", card.findViewById(R.id.tvLan).getBottom() <= card.findViewById(R.id.rlLayout).getTop());
        Host.snap(first.get(), "tiku-answer-card");
        Host.tap(card.findViewById(R.id.rlLayout));   // 收起
        first.pause().stop().destroy();

        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "我的错题") != null);
        Host.snap(tiku.requireActivity(), "tiku-tab");
        Host.tapText(tiku.getView(), "我的错题");
        PaperForErrorBankActivity book = Host.follow(PaperForErrorBankActivity.class);
        Host.waitUntil("the type with its wrong question", () -> Host.shows(book.getWindow().getDecorView(), "错题 1 道"));
        android.widget.ListView types = book.findViewById(R.id.lv_error_type);
        Host.tap(types.getChildAt(0));
        PaperForQuestionErrorInTypeActivity redo = Host.follow(PaperForQuestionErrorInTypeActivity.class);
        Host.waitUntil("the wrong question", () -> Host.shows(redo.getWindow().getDecorView(), "快速的"));
        Host.snap(redo, "tiku-error-redo");

        PaperActivity again = openPaper("20003").get();
        Host.waitUntil("the paper again", () -> Host.shownDialog(DialogShuaTi.class) != null);
        Host.tap(Host.shownDialog(DialogShuaTi.class).findViewById(R.id.tvYes));
        Host.waitUntil("the question again", () -> rowShowing(again.getWindow().getDecorView(), "rapid") != null);
        Host.tap(rowShowing(again.getWindow().getDecorView(), "rapid"));
        Host.waitUntil("the right answer stored", () -> server.records("qbanswers").toString().contains("rapid"));
        PaperForErrorBankActivity bookAgain = Robolectric.buildActivity(PaperForErrorBankActivity.class).setup().get();
        Host.waitUntil("the book empty", () -> bookAgain.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * Q3, a paper's explanation opened from its report (type 1) and switched to practice: 练习 tapped again asks
     * to start over (您上一次刷到这题呦~需要重头开始吗); after yes the first question takes an answer again.
     */
    @Test
    public void reportPaperStartedOverTakesAnswerAgain() {
        org.robolectric.android.controller.ActivityController<PaperActivity> first = openPaper("20003");
        Host.waitUntil("the paper", () -> rowShowing(first.get().getWindow().getDecorView(), "rabbit") != null);
        Host.tap(rowShowing(first.get().getWindow().getDecorView(), "rabbit"));
        Host.waitUntil("the wrong answer stored", () -> server.records("qbanswers").toString().contains("rabbit"));
        first.pause().stop().destroy();

        Intent detail = new Intent(Host.app(), PaperActivity.class).putExtra("viewPostion", 1).putExtra("isdo", "1")
                .putExtra("kid", "20003").putExtra("goldneed", "10000").putExtra("type", 1);
        PaperActivity paper = Robolectric.buildActivity(PaperActivity.class, detail).setup().get();
        ShuaTiFragment practice = Host.fragment(paper, ShuaTiFragment.class);
        Host.tap(paper.findViewById(R.id.tvAll));
        Host.waitUntil("the practice questions", () -> practice.getView() != null && Host.shows(practice.getView(), "rapid"));
        Host.tap(paper.findViewById(R.id.tvAll));
        DialogShuaTi restart = Host.shownDialog(DialogShuaTi.class);
        Host.settle();
        Host.tap(restart.findViewById(R.id.tvYes));
        Host.waitUntil("the question open again", () -> rowShowing(practice.getView(), "rapid") != null);
        Host.tap(rowShowing(practice.getView(), "rapid"));
        Host.waitUntil("the new answer stored", () -> server.records("qbanswers").toString().contains("rapid"));
    }

    /**
     * Q6, a question's note thread: after answering, the question's notes show under its explanation;
     * a note's replies open CommentDetailsListActivity, where an empty reply is refused and a reply is
     * stored and shown; my own note in the paper is stored under the question.
     */
    @Test
    public void noteThreadShowsRepliesAndTakesOne() throws Exception {
        PaperActivity paper = openPaper("20001").get();
        Host.waitUntil("the paper", () -> rowShowing(paper.getWindow().getDecorView(), "goes") != null);
        Host.tap(rowShowing(paper.getWindow().getDecorView(), "goes"));
        Host.waitUntil("the question's notes", () -> Host.shows(paper.getWindow().getDecorView(), "第三人称单数别忘了"));
        Host.snap(paper, "tiku-paper-notes");
        assertTrue("the note's reply count reads with its word", Host.shows(paper.getWindow().getDecorView(), "评论 1"));
        Host.tap(paper.findViewById(R.id.llComment));
        HuiFuDialog mine = Host.shownDialog(HuiFuDialog.class);
        ((TextView) mine.findViewById(R.id.inputDialog_ET)).setText("三单加 s 要记牢");
        Host.tap(mine.findViewById(R.id.tv_ok));
        Host.waitUntil("my note listed", () -> Host.shownText(paper.getWindow().getDecorView(), "三单加 s 要记牢") != null);
        TextView time = ((View) Host.shownText(paper.getWindow().getDecorView(), "三单加 s 要记牢").getParent()).findViewById(R.id.tvTime);
        assertFalse("my note's time line: " + time.getText(), time.getText().toString().contains("null"));
        Host.tap(rowShowing(paper.getWindow().getDecorView(), "同感"));
        CommentDetailsListActivity thread = Host.follow(CommentDetailsListActivity.class);
        Host.snap(paper, "tiku-paper-note-rows");
        Host.waitUntil("the thread", () -> Host.shows(thread.getWindow().getDecorView(), "every Sunday"));

        Host.tap(thread.findViewById(R.id.tv_comment_tiku));
        HuiFuDialog reply = Host.shownDialog(HuiFuDialog.class);
        Host.tap(reply.findViewById(R.id.tv_ok));
        assertEquals("写点什么！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.tap(thread.findViewById(R.id.tv_comment_tiku));   // the dialog closed: opened again
        reply = Host.shownDialog(HuiFuDialog.class);
        ((TextView) reply.findViewById(R.id.inputDialog_ET)).setText("记住了，谢谢");
        Host.tap(reply.findViewById(R.id.tv_ok));
        Host.waitUntil("the reply shown", () -> Host.shows(thread.getWindow().getDecorView(), "记住了，谢谢"));
        Host.snap(thread, "tiku-note-thread");
        com.google.gson.JsonArray notes = server.records("qbnotes");
        assertEquals("20301", notes.get(notes.size() - 1).getAsJsonObject().get("fid").getAsString());
    }

    /** A note its author has deleted since the list showed it: its replies page takes 收藏 and a reply without a crash, and posts no reply. */
    @Test
    public void deletedNotesThreadTakesTapsAndPostsNothing() throws Exception {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), CommentDetailsListActivity.class).putExtra("c_id", "20399");
        CommentDetailsListActivity thread = Robolectric.buildActivity(CommentDetailsListActivity.class, intent).setup().get();
        Host.waitUntil("the note asked for", () -> server.calls().stream().anyMatch(c -> c.contains("backQbNotesDetails")));
        Host.settle();
        Host.tap(thread.findViewById(R.id.tvCollect));
        Host.tap(thread.findViewById(R.id.tv_comment_tiku));
        HuiFuDialog reply = Host.shownDialog(HuiFuDialog.class);
        ((TextView) reply.findViewById(R.id.inputDialog_ET)).setText("记住了，谢谢");
        Host.tap(reply.findViewById(R.id.tv_ok));
        Host.settle();
        assertFalse("a reply posted to no note", server.calls().stream().anyMatch(c -> c.contains("saveBankCommentNew")));
    }

    /**
     * Q2, practice by category: the tab's special-practice entry lists the categories; a category opens
     * PaperSpecialActivity with the questions of its papers, answered with the explanation shown.
     */
    @Test
    public void specialPracticeByCategory() throws Exception {
        Host.holdClock();
        Host.returningUser();
        SpUtil.setFirstPage(false);
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "专项练习") != null);
        Host.tap(firstCategory(tiku));
        PaperSpecialActivity special = Host.follow(PaperSpecialActivity.class);
        Host.waitUntil("the category's questions", () -> rowShowing(special.getWindow().getDecorView(), "goes") != null);
        Host.tap(rowShowing(special.getWindow().getDecorView(), "goes"));
        Host.waitUntil("the explanation", () -> Host.shows(special.getWindow().getDecorView(), "第三人称单数"));
        assertTrue(Host.shows(special.getWindow().getDecorView(), "你的答案是"));   // the answer given, not 你未作答
        Host.snap(special, "tiku-special");
    }

    /** Q2 on a first use: the guide, skipped from its last page, opens the special practice once, with the category's name. */
    @Test
    public void specialPracticeGuideSkippedOpensItOnceWithTheCategory() throws Exception {
        Host.holdClock();
        Host.returningUser();
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "专项练习") != null);
        View category = firstCategory(tiku);
        String name = Host.texts(category).get(0);
        Host.tap(category);
        PaperFirstActivity guide = Host.follow(PaperFirstActivity.class);
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.first_dataView);
        while (pages.getCurrentItem() < pages.getAdapter().getCount() - 1) {
            Host.swipePage(pages, true);
        }
        Host.tap(guide.findViewById(R.id.tiaoguo));
        assertEquals(name, Host.startedScreen(PaperSpecialActivity.class).getStringExtra(PaperSpecialActivity.PAPER_TITLE_KEY));
        Thread.sleep(3000);   // past the last page's 3 s timer (a thread's sleep)
        Host.idle();
        assertEquals("the practice opened a second time", null, Host.startedScreen(PaperSpecialActivity.class));
    }

    /** Q2 on a first use: the guide closed by a tap on its last page opens no practice when that page's timer runs out. */
    @Test
    public void specialPracticeGuideClosedOnItsLastPageOpensNothing() throws Exception {
        Host.holdClock();
        Host.returningUser();
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "专项练习") != null);
        Host.tap(firstCategory(tiku));
        PaperFirstActivity guide = Host.follow(PaperFirstActivity.class);
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.first_dataView);
        while (pages.getCurrentItem() < pages.getAdapter().getCount() - 1) {
            Host.swipePage(pages, true);
        }
        Host.comeToRest(pages);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                Host.tap(pages.getChildAt(i));   // the last page's picture
                break;
            }
        }
        assertTrue("the guide closes", guide.isFinishing());
        Thread.sleep(3000);   // past the last page's 3 s timer (a thread's sleep)
        Host.idle();
        assertEquals("the practice opened after the guide was closed", null, Host.startedScreen(PaperSpecialActivity.class));
    }

    /**
     * Q8, a course category: the tab's banner (a category ad) opens MoreBlockListActivity with the
     * language's courses by category; a course opens VideoPlayContentNoStartActivity.
     */
    @Test
    public void bannerOpensCourseCategoryAndCourse() throws Exception {
        Host.holdClock();
        Host.returningUser();
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the banner", () -> tiku.getView() != null && shownPage(tiku.getView().findViewById(R.id.convenientBanner)) != null);
        Host.tap(shownPage(tiku.getView().findViewById(R.id.convenientBanner)));
        MoreBlockListActivity courses = Host.follow(MoreBlockListActivity.class);
        Host.waitUntil("the categories' courses", () -> Host.shows(courses.getWindow().getDecorView(), "英语四级听力精讲"));
        assertTrue(Host.shows(courses.getWindow().getDecorView(), "四级听力"));
        Host.snap(courses, "tiku-course-category");
        Host.tapText(courses.findViewById(R.id.indexBlockList_dataList), "英语四级听力精讲");
        assertEquals("17001", Host.startedScreen(VideoPlayContentNoStartActivity.class).getStringExtra("courseId"));
    }

    /** The banner page in view (its pager's child at the pager's scroll position). */
    private static View shownPage(View root) {
        if (root instanceof androidx.viewpager.widget.ViewPager) {
            ViewGroup pager = (ViewGroup) root;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).getWidth() > 0) {
                    return pager.getChildAt(i);
                }
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownPage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The tab's VIP state: a question-bank membership whose end date has passed shows the overdue
     * dialog once, and its button opens the membership screen.
     */
    @Test
    public void lapsedMembershipShowsOverdueDialog() {
        Host.holdClock();
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        SpUtil.setProtocol(true);
        assertTrue(server.markOrderPaidForTest("14001"));
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 2);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        DialogTikuOVerdue overdue = Host.shownDialog(DialogTikuOVerdue.class);
        Host.tap(overdue.findViewById(R.id.tv_start_reading));
        assertTrue(SpUtil.isTiKuOVerdue());
        org.junit.Assert.assertNotNull(Host.startedScreen(VIPPayMeneyActivity.class));
    }

    /** The tab's language choice: the user's language comes chosen; another chosen is stored for the user and named on the tab. */
    @Test
    public void languageChosenIsStoredAndShown() {
        Host.holdClock();
        Host.returningUser();
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab", () -> tiku.getView() != null && Host.shows(tiku.getView(), "英语四级"));
        Host.tap(tiku.getView().findViewById(R.id.chooselange));
        com.cn.rendavan.dialog.ChooseLangDialog choose = Host.shownDialog(com.cn.rendavan.dialog.ChooseLangDialog.class);
        android.widget.GridView langs = choose.findViewById(R.id.gv_choose_lang);
        Host.waitUntil("the languages", () -> langs.getAdapter().getCount() == 3 && langs.getChildCount() == 3);
        assertEquals(0, langs.getCheckedItemPosition());   // the user's language comes chosen
        Host.tap(langs.getChildAt(2));
        Host.tap(choose.findViewById(R.id.queding));
        Host.waitUntil("the language stored", () -> "3".equals(server.records("users").get(0).getAsJsonObject().get("tikulangid").getAsString()));
        assertEquals("日语能力考N2", ((TextView) tiku.getView().findViewById(R.id.choosename)).getText().toString());
    }

    /**
     * Q7, study-material packages: the tab's package entry lists the language's packages; a free package
     * opens its papers, and a package that must be asked for takes the request (stored as pending).
     */
    @Test
    public void materialPackageOpensPaperAndTakesRequest() throws Exception {
        Host.holdClock();
        Host.returningUser();
        SpUtil.setFirstPage(false);
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "资料包") != null);
        Host.tapText(tiku.getView(), "资料包");
        NewPackegActivity packages = Host.follow(NewPackegActivity.class);
        Host.waitUntil("the packages", () -> Host.shows(packages.getWindow().getDecorView(), "四级真题资料包"));
        Host.snap(packages, "tiku-packages");
        openRow(packages, "四级真题资料包");
        PackegListActivity free = Host.follow(PackegListActivity.class);
        Host.waitUntil("the package's papers", () -> Host.shows(free.getWindow().getDecorView(), "2份资料"));
        Host.snap(free, "tiku-package");
        android.widget.GridView items = free.findViewById(R.id.gridview);
        Host.waitUntil("the package's items", () -> items.getChildCount() > 0);
        Host.tap(items.getChildAt(0));
        assertEquals("20001", Host.startedScreen(PaperActivity.class).getStringExtra("kid"));
        // a file of the package: read in the app's PDF pager (downloaded from the stand-in) or in the web reader
        Host.tap(items.getChildAt(1));
        Host.tap(Host.shownDialog(ChooseYueDuQiDialog.class).findViewById(R.id.tv_yueduqi_pdf));
        PdfLookActivity pdf = Host.next(PdfLookActivity.class);
        android.view.ViewGroup layout = pdf.findViewById(R.id.newpdflayout);
        Host.waitUntil("the PDF's pages", () -> layout.getChildAt(0) instanceof androidx.viewpager.widget.ViewPager
                && ((androidx.viewpager.widget.ViewPager) layout.getChildAt(0)).getAdapter() != null
                && ((androidx.viewpager.widget.ViewPager) layout.getChildAt(0)).getAdapter().getCount() == 1);
        Host.tap(items.getChildAt(1));
        Host.tap(Host.shownDialog(ChooseYueDuQiDialog.class).findViewById(R.id.tv_yueduqi_web));
        assertTrue(Host.startedScreen(PdfWebViewActivity.class).getStringExtra("url").endsWith("/static/tiku-words.pdf"));

        openRow(packages, "考研英语内部讲义");
        PackegListActivity asked = Host.follow(PackegListActivity.class);
        Host.waitUntil("the package", () -> Host.shows(asked.getWindow().getDecorView(), "1份资料"));
        Host.tap(asked.findViewById(R.id.suoquziliaobao));
        Host.waitUntil("the request stored", () -> server.records("packageclaims").size() == 1);
        assertEquals("0", server.records("packageclaims").get(0).getAsJsonObject().get("status").getAsString());
        // the popup is shown when the app gets the answer, after the stand-in has stored the request
        Host.waitUntil("the service contact", () -> org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow().isShowing());
        android.widget.PopupWindow contact = org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow();
        pressBack(asked);   // back closes the contact, not the package
        assertFalse("the contact closed, the package kept", contact.isShowing() || asked.isFinishing());
    }

    /** Q7: the packages screen turned (made anew by the system) asks for its language's packages, never for the language null. */
    @Test
    public void materialPackagesRecreatedAskForTheirLanguage() throws Exception {
        Host.returningUser();
        SpUtil.setFirstPage(false);
        TikuFragment tiku = tikuTab();
        Host.waitUntil("the tab's entries", () -> tiku.getView() != null && rowShowing(tiku.getView(), "资料包") != null);
        Host.tapText(tiku.getView(), "资料包");
        org.robolectric.android.controller.ActivityController<NewPackegActivity> packages = Robolectric.buildActivity(NewPackegActivity.class,
                Host.startedScreen(NewPackegActivity.class)).setup();
        packages.recreate();
        Host.showsSoon(packages.get().getWindow().getDecorView(), "四级真题资料包");
        Host.idle();
        assertFalse("a package request for the language null", server.calls().stream().anyMatch(c -> c.contains("FitPackage.html") && c.contains("\"lan\":\"null\"")));
    }

    /** The phone's back key pressed and let go on the screen. */
    private static void pressBack(android.app.Activity screen) {
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        Host.idle();
    }

    /** Taps the row showing the text in the list on the screen (the pager's page in view), swiping the list up to it as a person does. */
    private static void openRow(android.app.Activity screen, String text) {
        android.widget.ListView list = listOnScreen(screen.getWindow().getDecorView());
        for (int swipes = 0; Host.shownText(list, text) == null && swipes < 10; swipes++) {
            Host.swipe(list, 0, -list.getHeight() / 2f);
            Host.runFor(Duration.ofSeconds(1));   // the list's fling runs on the frames' callbacks: let it end
        }
        Host.tapText(list, text);
    }

    private static android.widget.ListView listOnScreen(View root) {
        if (root instanceof android.widget.ListView && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            return (android.widget.ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.ListView found = listOnScreen(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stored practice answers of the signed-in seed user 1 (the seed holds other members' too). */
    private java.util.List<JsonObject> mine() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        server.records("qbanswers").forEach(a -> {
            if ("1".equals(a.getAsJsonObject().get("userid").getAsString())) {
                out.add(a.getAsJsonObject());
            }
        });
        return out;
    }

    /** The main screen opened on its question-bank tab, as the tab bar opens it. */
    private static TikuFragment tikuTab() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return Host.fragment(main, TikuFragment.class);
    }

    /** A returning user, past the first-use guide, opening a free paper as the paper lists open it. */
    private static org.robolectric.android.controller.ActivityController<PaperActivity> openPaper(String kid) {
        Host.holdClock();
        Host.returningUser();
        SpUtil.setFirstPage(false);
        Bundle bundle = new Bundle();
        bundle.putString("kid", kid);
        bundle.putString("isfree", "1");
        bundle.putInt("isdo", 0);
        bundle.putInt("tag", 1);
        return Robolectric.buildActivity(PaperActivity.class, new Intent(Host.app(), PaperActivity.class).putExtras(bundle)).setup();
    }

    /** What the view draws. */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The clickable row under root that shows the text. */
    static View rowShowing(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = rowShowing(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.hasOnClickListeners() && Host.shows(root, text)) {
            return root;
        }
        return null;
    }
}
