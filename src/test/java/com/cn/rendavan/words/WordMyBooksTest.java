/*
 * Runs seed user 18005's my-books screen through a remove, an add from the catalogue and a switch
 * of the studied book. Each action is confirmed in the server's records: recite_mybooks for
 * membership, and the users record for the book being studied. The order matters. Book 1 is
 * removed before book 2 is added from the catalogue, and studying comes last, because that action
 * closes the list. The test then reopens the words tab to see the new book.
 */
package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordBookFragment;
import com.cn.rendavan.activitys.newword.WordMyBookActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;

import org.junit.Test;

/** W9: my word books from the words tab (seed user 18005 has 四级核心词汇 and 考研英语词汇): study one, remove one, add one from the catalogue. */
public class WordMyBooksTest extends WordsTest {

    /**
     * True when any recite_mybooks record pairs the user with the book; an empty collection gives
     * false.
     */
    private static boolean hasBook(String userId, String bookId) {
        for (JsonElement r : server.records("recite_mybooks")) {
            if (userId.equals(r.getAsJsonObject().get("userid").getAsString())
                    && bookId.equals(r.getAsJsonObject().get("bookid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void studyRemoveAndAddBooks() throws Exception {
        Host.returningUser("18005");
        WordHomeFragment tab = Words.wordsTab();
        // myshoucang is looked up on the host activity, not on the fragment's own view.
        Host.tap(tab.getActivity().findViewById(R.id.myshoucang));
        WordMyBookActivity mine = Host.next(WordMyBookActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        Host.row(list, "考研英语词汇");
        Host.snap(mine, "words-w9-mine");

        Host.tap(Host.row(list, "四级核心词汇").findViewById(R.id.tv_delete));
        // Book id 1 is 四级核心词汇, the id WordSetUpTest finds stored after choosing that book.
        Host.waitUntil("the book removed", () -> !hasBook("18005", "1"));
        Host.waitUntil("the list without it", () -> !Host.shows(list, "四级核心词汇"));

        Host.tap(mine.findViewById(R.id.tv_add_word));
        WordAddBookActivity add = Host.follow(WordAddBookActivity.class);
        WordBookFragment english = Host.fragment(add, WordBookFragment.class);
        RecyclerView catalogue = english.getView().findViewById(R.id.recyclerview);
        Host.row(catalogue, "六级高频词汇");
        Host.snap(add, "words-w9-add");
        Host.tap(Host.row(catalogue, "六级高频词汇").findViewById(R.id.tv_add_book));
        // Adding 六级高频词汇 stores it for the user as book id 2.
        Host.waitUntil("the book added", () -> hasBook("18005", "2"));

        // The list here belongs to the my-books screen, which is still open behind the catalogue.
        Host.tap(Host.row(list, "考研英语词汇").findViewById(R.id.status));
        // Studying 考研英语词汇 writes its id, 18011, as the user's wordbookid.
        Host.waitUntil("the book studied", () -> "18011".equals(record("users", "18005").get("wordbookid").getAsString()));
        Host.waitUntil("the list closed", mine::isFinishing);   // the answer's callback closes it after the store
        WordHomeFragment again = Words.wordsTab();
        // A fresh words tab shows the book just chosen for study.
        Host.showsSoon(again.getView(), "考研英语词汇");
    }
}
