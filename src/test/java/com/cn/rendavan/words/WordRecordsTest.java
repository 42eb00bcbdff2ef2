package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordLearningActivity;
import com.cn.rendavan.activitys.newword.WordLookBackActivity;
import com.cn.rendavan.activitys.newword.WordStudyDataActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.haibin.calendarview.Calendar;

import org.junit.Test;

/** W8: the study calendar with a day's report, and the study charts, from the words tab (seed user 18004 studied on 2026-12-01). */
public class WordRecordsTest extends WordsTest {

    @Test
    public void calendarDayReportLeadsToTheDaysWords() throws Exception {
        Host.returningUser("18004");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_learning));
        WordLearningActivity calendar = Host.next(WordLearningActivity.class);
        Host.waitUntil("today's report", () -> server.calls().stream().anyMatch(c -> c.contains("getReciteWordsDateReport")));
        // the learner taps 1 December on the calendar
        Calendar day = new Calendar();
        day.setYear(2026);
        day.setMonth(12);
        day.setDay(1);
        calendar.onCalendarSelect(day, true);
        Host.showsSoon(calendar.findViewById(R.id.tv_plan_finish), "计划已完成");
        Host.showsSoon(calendar.findViewById(R.id.tv_know), "认识66%");
        Host.snap(calendar, "words-w8-calendar");
        Host.tap(calendar.findViewById(R.id.tv_start_word));
        Intent back = Host.startedScreen(WordLookBackActivity.class);
        assertEquals("2026-12-01", back.getStringExtra("YEAR_MOTH_DAY"));
    }

    @Test
    public void chartsDrawnFromTheStoredStudy() throws Exception {
        Host.returningUser("18004");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_study));
        WordStudyDataActivity data = Host.next(WordStudyDataActivity.class);
        Host.showsSoon(data.getWindow().getDecorView(), "共 3 词");
        Host.snap(data, "words-w8-charts");
    }
}
