package com.cn.rendavan.words;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SMediaExoPlayManger;

import org.robolectric.Robolectric;

/** What the words tests share: the words tab and the app's short sounds. */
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

    /** The app's short right / wrong sound (SMediaExoPlayManger, id -1) ends, as the device's player reports it. */
    static void soundEnds() {
        Host.settle();
        SMediaExoPlayManger.getInstance().playMusicComplete(-1);
        Host.idle();
    }
}
