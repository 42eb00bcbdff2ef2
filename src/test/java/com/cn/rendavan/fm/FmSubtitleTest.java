package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.fragments.fm.FmBegSubtitileFragment;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** J12 (its entry): the FM section's 求字幕 category lists audio asking for subtitles and for translations, each opening the player. */
public class FmSubtitleTest extends FmTestBase {

    @Test
    public void askListsOpenThePlayer() {
        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        Host.waitUntil("the categories", () -> Host.shows(fm.getView(), "求字幕"));
        ((ViewPager) fm.getView().findViewById(R.id.viewpage)).setCurrentItem(2);   // the 求字幕 tab
        FmBegSubtitileFragment ask = Fm.nested(fm.getChildFragmentManager(), FmBegSubtitileFragment.class);
        Host.waitUntil("the lists", () -> ask.getView() != null && Host.shows(ask.getView(), "第3期 在机场问路")
                && Host.shows(ask.getView(), "小王子 第二章"));
        assertTrue(Host.shows(ask.getView(), "林晓"));   // the billboard

        Fm.tapText(ask.getView(), "第3期 在机场问路");
        assertEquals("fk16103", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));
    }
}
