package com.cn.rendavan.words;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;

import org.robolectric.Robolectric;

/** What the words tests share: the words tab and taps on list rows. */
final class Words {

    private Words() {
    }

    /** The main screen with the words tab (tab 3) chosen, its fragment shown. */
    static WordHomeFragment wordsTab() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlreword));
        return Host.fragment(main, WordHomeFragment.class);
    }

    /**
     * A finger's tap (Host.tap) on the list's row at that position, scrolled to as a person scrolls. Where the row's
     * click is the list's item click, the list runs it once the row's pressed state ends (64 ms after the lift, later
     * than Host.tap waits), on the row it then shows (an adapter that makes its rows anew shows a new one): that click
     * is watched on the list. A row made anew before the touch is looked up again.
     */
    static void tapRow(android.widget.AbsListView list, int position) {
        Host.runFor(java.time.Duration.ofMillis(300));   // what scrolls comes to rest, as a person waits to see the row
        for (int attempt = 1; ; attempt++) {
            android.view.View row = Host.row(list, position);
            boolean[] clicked = new boolean[1];
            android.widget.AdapterView.OnItemClickListener app = list.getOnItemClickListener();
            android.widget.AdapterView.OnItemClickListener watched = (parent, view, at, id) -> {
                clicked[0] = at == position;
                if (app != null) {
                    app.onItemClick(parent, view, at, id);
                }
            };
            list.setOnItemClickListener(watched);
            try {
                Host.tap(row);
                return;
            } catch (AssertionError notYet) {
                Host.runFor(java.time.Duration.ofMillis(200));
                if (clicked[0]) {
                    return;
                }
                if (attempt < 3 && !row.isAttachedToWindow()) {
                    continue;
                }
                throw notYet;
            } finally {
                if (list.getOnItemClickListener() == watched) {
                    list.setOnItemClickListener(app);
                }
                Host.idle();
            }
        }
    }

    /** A finger's tap on the list's row that shows the text; a row the list makes anew before the touch is looked up again. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int attempt = 1; ; attempt++) {
            android.view.View row = Host.row(list, text);
            try {
                Host.tap(row);
                return;
            } catch (AssertionError gone) {
                if (attempt == 3 || row.isAttachedToWindow()) {
                    throw gone;
                }
            }
        }
    }
}
