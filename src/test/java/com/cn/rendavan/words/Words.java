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
     * A finger's tap on the list's row (a RecyclerView's or an AbsListView's) that shows the text (Host.row, Host.tap);
     * a row the list makes anew before the touch is looked up again.
     */
    static void tapRow(android.view.View list, String text) {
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
