/*
 * Takes seed user 18001, who has no word book, through the set-up chain that the words tab starts:
 * language, then book, then daily amount. The study screen opens after that, and the plan is then
 * changed from the tab. The second test builds the amount screen directly, with a book's extras,
 * to check the bounds of the daily amount. Choices are checked on screen and in the stored users
 * record. The worked numbers are a start of 10 and steps of 5, held between 10 and 50.
 */
package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordChooseBookActivity;
import com.cn.rendavan.activitys.newword.WordChooseLanguageActivity;
import com.cn.rendavan.activitys.newword.WordChooseNumberActivity;
import com.cn.rendavan.activitys.newword.WordPlanActivity;
import com.cn.rendavan.activitys.newword.WordStudyActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** W1: a user with no word book picks language, book and daily amount from the words tab, then changes the plan. */
public class WordSetUpTest extends WordsTest {

    @Test
    public void newUserChoosesBookAndAmountThenChangesPlan() throws Exception {
        Host.returningUser("18001");
        WordHomeFragment tab = Words.wordsTab();
        // With no book set, opening the words tab leads straight to the language choice.
        WordChooseLanguageActivity language = Host.next(WordChooseLanguageActivity.class);
        Host.snap(language, "words-w1-language");
        // 继续 stays disabled until a language row is tapped.
        assertFalse("继续 before a language is chosen", language.findViewById(R.id.tvContinue).isEnabled());
        Host.tap(Host.row(language.findViewById(R.id.recyclerview), "英语"));
        assertTrue(language.findViewById(R.id.tvContinue).isEnabled());
        Host.tap(language.findViewById(R.id.tvContinue));

        WordChooseBookActivity book = Host.follow(WordChooseBookActivity.class);
        RecyclerView books = book.findViewById(R.id.recyclerview);
        Host.showsSoon(books, "六级高频词汇");
        Host.snap(book, "words-w1-book");
        // Tapping a book row moves on to the amount screen with no separate confirm.
        Host.tap(Host.row(books, "四级核心词汇"));

        WordChooseNumberActivity number = Host.follow(WordChooseNumberActivity.class);
        Host.tap(number.findViewById(R.id.iv_add_word));
        // The amount starts at 10, and one step of 5 gives 15.
        assertEquals("15", ((TextView) number.findViewById(R.id.tv_word_num)).getText().toString());
        Host.snap(number, "words-w1-number");
        Host.tap(number.findViewById(R.id.tv_confirm));

        // The first word of book 1 is abandon.
        WordStudyActivity study = Host.next(WordStudyActivity.class);
        Host.showsSoon(study.findViewById(R.id.tvWord), "abandon");
        // The users record now holds book 1 and 15 new words a day.
        assertEquals("1", record("users", "18001").get("wordbookid").getAsString());
        assertEquals("15", record("users", "18001").get("word_daily_new").getAsString());

        // The tab fragment kept from the start of the test opens the plan screen.
        Host.tap(tab.getView().findViewById(R.id.tv_plan));
        WordPlanActivity plan = Host.next(WordPlanActivity.class);
        Host.showsSoon(plan.findViewById(R.id.tv_book_name), "四级核心词汇");
        Host.showsSoon(plan.findViewById(R.id.tv_word_num), "15");
        Host.snap(plan, "words-w1-plan");
        Host.tap(plan.findViewById(R.id.rl_today_new));
        Dialog dialog = Host.shownDialog();
        // Within the plan's dialog one more step takes the amount from 15 to 20; the screen and
        // the stored record both show the change.
        Host.tap(dialog.findViewById(R.id.iv_add_word));
        Host.tap(dialog.findViewById(R.id.tv_confirm));
        Host.showsSoon(plan.findViewById(R.id.tv_word_num), "20");
        assertEquals("20", record("users", "18001").get("word_daily_new").getAsString());
    }

    /** The daily amount stays between 10 and 50, as the screen tells. */
    @Test
    public void dailyAmountStaysInItsBounds() throws Exception {
        Host.returningUser("18001");
        // The book extras stand in for arriving from the book choice.
        Intent intent = new Intent(Host.app(), WordChooseNumberActivity.class).putExtra("book_id", "1").putExtra("book_name", "四级核心词汇");
        WordChooseNumberActivity number = Robolectric.buildActivity(WordChooseNumberActivity.class, intent).setup().get();
        // Stepping down from the starting 10 is refused with a toast and the value stays at 10.
        Host.tap(number.findViewById(R.id.iv_sut_word));
        assertEquals("10", ((TextView) number.findViewById(R.id.tv_word_num)).getText().toString());
        assertTrue(ShadowToast.showedToast("每日新学单词量至少设置10个~"));
        // Eight steps of 5 reach 50; the ninth shows the amount goes no higher.
        for (int i = 0; i < 9; i++) {
            Host.tap(number.findViewById(R.id.iv_add_word));
        }
        assertEquals("50", ((TextView) number.findViewById(R.id.tv_word_num)).getText().toString());
    }
}
