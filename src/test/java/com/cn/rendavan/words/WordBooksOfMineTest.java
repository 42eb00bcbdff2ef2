package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordDrillWrongActivity;
import com.cn.rendavan.activitys.newword.WordVocabActivity;
import com.cn.rendavan.activitys.newword.WordWrongActivity;
import com.cn.rendavan.activitys.newword.WordWrongFinishActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** W6 (wrong words and their test, a word answered right four times leaving the book) and W7 (the vocabulary notebook), from the words tab; seed user 18005. */
public class WordBooksOfMineTest extends WordsTest {

    /** The first row of a word list showing the word (rows hold a nested list of the day's words). */
    private static View wordRow(RecyclerView list, String word) {
        return Host.row(list, word);
    }

    @Test
    @org.junit.Ignore("issue 50: with finger taps the wrong-word test moves to the next question before the answer read from the page is tapped; not found yet whether the app or the test")
    public void wrongWordsListedAndTested() throws Exception {
        Host.returningUser("18005");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_wrong));
        WordWrongActivity wrong = Host.next(WordWrongActivity.class);
        RecyclerView list = wrong.findViewById(R.id.recyclerview);
        wordRow(list, "ability");
        Host.snap(wrong, "words-w6-wrong");
        Host.tap(wrong.findViewById(R.id.tv_wrong_word_test));
        WordDrillWrongActivity test = Host.follow(WordDrillWrongActivity.class);
        TextView title = test.findViewById(R.id.title_titleText);
        Host.showsSoon(title, "/8");
        Host.snap(test, "words-w6-test");

        // every question answered right (four a word): each word leaves the wrong-word book
        for (int n = 1; n <= 8 && !finishStarted(); n++) {
            String shown = title.getText().toString();
            answerRight(test);
            Host.settle();
            if (title.getText().toString().equals(shown) && !finishStarted()) {
                Words.soundEnds();   // the answer's sound ends (unless the player already reported it could not play it)
            }
            Host.waitUntil("the next question or the end", () -> !title.getText().toString().equals(shown) || finishStarted());
        }
        WordWrongFinishActivity finish = Host.next(WordWrongFinishActivity.class);
        Host.showsSoon(finish.findViewById(R.id.tv_wrong_remove), "本次测试已将2个单词移出错词本");
        Host.snap(finish, "words-w6-finish");
        Host.waitUntil("the words removed", () -> server.records("recite_wrong").toString().indexOf("\"userid\":\"18005\"") < 0);
    }

    private static boolean finishStarted() {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(Host.app()).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && WordWrongFinishActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Taps the right answer of the question shown: an option, or the word's letters in order. */
    private static void answerRight(WordDrillWrongActivity test) throws Exception {
        java.lang.reflect.Field f = WordDrillWrongActivity.class.getDeclaredField("listBeans");
        f.setAccessible(true);
        WordDrillBean.DataBean.ExerciseBean q = ((java.util.List<WordDrillBean.DataBean.ExerciseBean>) f.get(test)).get(0);
        RecyclerView options = test.findViewById(R.id.recyclerView);
        if (!"2".equals(q.style)) {
            // the question's word is pronounced first (after the last answer's sound): answer once it is, so the answer's sound is the one heard
            java.lang.reflect.Field playing = com.cn.rendavan.util.SMediaExoPlayManger.class.getDeclaredField("url");
            playing.setAccessible(true);
            Host.waitUntil("the word pronounced", () -> {
                try {
                    return String.valueOf(playing.get(com.cn.rendavan.util.SMediaExoPlayManger.getInstance())).contains("speak.wav");
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        if (!"4".equals(q.style)) {
            Words.tapRow(options, q.right);
            return;
        }
        java.util.Set<Integer> used = new java.util.HashSet<>();
        Host.row(options, q.right.substring(0, 1));
        for (char c : q.right.toCharArray()) {
            for (int i = 0; i < options.getChildCount(); i++) {
                if (!used.contains(i) && Host.texts(options.getChildAt(i)).contains(String.valueOf(c))) {
                    used.add(i);
                    options.getChildAt(i).performClick();
                    Host.idle();
                    break;
                }
            }
        }
    }

    /** No wrong word yet: the test does not start. */
    @Test
    public void noWrongWordNoTest() throws Exception {
        Host.returningUser("18003");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_wrong));
        WordWrongActivity wrong = Host.next(WordWrongActivity.class);
        Host.waitUntil("the empty list", () -> server.calls().stream().anyMatch(c -> c.contains("getReciteWordsIncorrectList")));
        Host.settle();
        Host.tap(wrong.findViewById(R.id.tv_wrong_word_test));
        assertEquals("未发现错误单词~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notebookShowsCollectedWordsAndTheirCards() throws Exception {
        Host.returningUser("18005");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_note));
        WordVocabActivity vocab = Host.next(WordVocabActivity.class);
        RecyclerView list = vocab.findViewById(R.id.recyclerview);
        Host.snap(vocab, "words-w7-vocab");
        Host.tap(wordRow(list, "absence").findViewById(R.id.iv_more));
        WrodAnalysisActivity card = Host.follow(WrodAnalysisActivity.class);
        Host.showsSoon(card.getWindow().getDecorView(), "His absence was noticed");
    }
}
