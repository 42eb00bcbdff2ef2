package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordDrillWrongActivity;
import com.cn.rendavan.activitys.newword.WordVocabActivity;
import com.cn.rendavan.activitys.newword.WordWrongActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** W6 (wrong words and their test) and W7 (the vocabulary notebook), from the words tab; seed user 18005. */
public class WordBooksOfMineTest extends WordsTest {

    /** The first row of a word list showing the word (rows hold a nested list of the day's words). */
    private static View wordRow(RecyclerView list, String word) {
        return Words.row(list, word);
    }

    @Test
    public void wrongWordsListedAndTested() throws Exception {
        Words.signIn("18005");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_wrong));
        WordWrongActivity wrong = Words.next(WordWrongActivity.class);
        RecyclerView list = wrong.findViewById(R.id.recyclerview);
        wordRow(list, "ability");
        Host.snap(wrong, "words-w6-wrong");
        Host.tap(wrong.findViewById(R.id.tv_wrong_word_test));
        WordDrillWrongActivity test = Host.follow(WordDrillWrongActivity.class);
        TextView title = test.findViewById(R.id.title_titleText);
        Words.shows(title, "/8");
        Host.snap(test, "words-w6-test");
    }

    /** No wrong word yet: the test does not start. */
    @Test
    public void noWrongWordNoTest() throws Exception {
        Words.signIn("18003");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_wrong));
        WordWrongActivity wrong = Words.next(WordWrongActivity.class);
        Host.waitUntil("the empty list", () -> server.calls().stream().anyMatch(c -> c.contains("getReciteWordsIncorrectList")));
        Host.settle();
        Host.tap(wrong.findViewById(R.id.tv_wrong_word_test));
        assertEquals("未发现错误单词~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notebookShowsCollectedWordsAndTheirCards() throws Exception {
        Words.signIn("18005");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_note));
        WordVocabActivity vocab = Words.next(WordVocabActivity.class);
        RecyclerView list = vocab.findViewById(R.id.recyclerview);
        Host.snap(vocab, "words-w7-vocab");
        Host.tap(wordRow(list, "absence").findViewById(R.id.iv_more));
        WrodAnalysisActivity card = Host.follow(WrodAnalysisActivity.class);
        Words.shows(card.getWindow().getDecorView(), "His absence was noticed");
    }
}
