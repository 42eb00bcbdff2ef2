package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordDrillWrongActivity;
import com.cn.rendavan.activitys.newword.WordVocabActivity;
import com.cn.rendavan.activitys.newword.WordWrongActivity;
import com.cn.rendavan.activitys.newword.WordWrongFinishActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** W6 (wrong words and their test, a word answered right four times leaving the book) and W7 (the vocabulary notebook), from the words tab; seed user 18005. */
public class WordBooksOfMineTest extends WordsTest {

    /** The first row of a word list showing the word (rows hold a nested list of the day's words). */
    private static View wordRow(RecyclerView list, String word) {
        return Host.row(list, word);
    }

    @Test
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
            // the answer's sound plays out on the app's player, which then reports its end (once)
            Host.waitUntil("the next question or the end", () -> !title.getText().toString().equals(shown) || finishStarted());
        }
        WordWrongFinishActivity finish = Host.next(WordWrongFinishActivity.class);
        Host.showsSoon(finish.findViewById(R.id.tv_wrong_remove), "本次测试已将2个单词移出错词本");
        Host.snap(finish, "words-w6-finish");
        Host.waitUntil("the words removed", () -> server.records("recite_wrong").toString().indexOf("\"userid\":\"18005\"") < 0);
        Host.tap(finish.findViewById(R.id.tv_rest));   // 完成: the wrong-word list closes with it
        assertTrue(finish.isFinishing() && wrong.isFinishing());
    }

    private static boolean finishStarted() {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(Host.app()).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && WordWrongFinishActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Taps the right answer of the question the screen shows, as a person who knows the words would: the meaning (an
     * option's word, or the word's letters in order under its meaning), the phonetics (an option's word) or the word
     * heard (an option's meaning).
     */
    private static void answerRight(WordDrillWrongActivity test) throws Exception {
        RecyclerView options = test.findViewById(R.id.recyclerView);
        TextView prompt = test.findViewById(R.id.tv_words_zh).isShown() ? test.findViewById(R.id.tv_words_zh) : test.findViewById(R.id.tv_word);
        if (!prompt.isShown()) {
            Host.waitUntil("the word pronounced", () -> heard().contains("speak.wav"));
        }
        JsonObject word = null;
        for (JsonElement w : server.records("recite_words")) {
            JsonObject o = w.getAsJsonObject();
            if (prompt.isShown() ? (o.get("meaning").getAsJsonArray().get(0).getAsString().equals(prompt.getText().toString())
                    || o.get("yinbiao").getAsJsonArray().get(0).getAsString().equals(prompt.getText().toString()))
                    : heard().endsWith("q=" + o.get("wordname").getAsString())) {
                word = o;
            }
        }
        assertNotNull("the word asked: " + prompt.getText() + " / " + heard(), word);
        String name = word.get("wordname").getAsString();
        if (prompt.isShown() && !prompt.getText().toString().equals(word.get("yinbiao").getAsJsonArray().get(0).getAsString())) {
            // the question's word is pronounced first (after the last answer's sound): answer once it is, so the answer's sound is the one heard
            Host.waitUntil("the word pronounced", () -> heard().contains("speak.wav"));
        }
        if (!prompt.isShown()) {
            Words.tapRow(options, word.get("meaning").getAsJsonArray().get(0).getAsString());
        } else if (prompt.getId() == R.id.tv_word) {
            Words.tapRow(options, name);
        } else {
            java.util.Set<Integer> used = new java.util.HashSet<>();
            Host.row(options, name.substring(0, 1));
            Host.snap(test, "words-w6-spell");
            takeBackALetterShownTwice(test, options);
            for (char c : name.toCharArray()) {
                for (int i = 0; i < options.getChildCount(); i++) {
                    if (!used.contains(i) && Host.texts(options.getChildAt(i)).contains(String.valueOf(c))) {
                        used.add(i);
                        Host.tap(options.getChildAt(i));
                        break;
                    }
                }
            }
        }
    }

    /** A letter the spelling shows twice (ability's i): its second tile put in and taken back out; both tiles are then free. */
    private static void takeBackALetterShownTwice(WordDrillWrongActivity test, RecyclerView options) {
        List<List<String>> seen = new java.util.ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            if (seen.contains(Host.texts(options.getChildAt(i)))) {
                Host.tap(options.getChildAt(i));
                Host.tap(((RecyclerView) test.findViewById(R.id.recyclerView_top)).getChildAt(0));
                return;
            }
            seen.add(Host.texts(options.getChildAt(i)));
        }
    }

    /** What the app's player was last given to play. */
    private static String heard() {
        try {
            java.lang.reflect.Field playing = com.cn.rendavan.util.SMediaExoPlayManger.class.getDeclaredField("url");
            playing.setAccessible(true);
            return String.valueOf(playing.get(com.cn.rendavan.util.SMediaExoPlayManger.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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
