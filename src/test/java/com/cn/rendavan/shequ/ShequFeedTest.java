package com.cn.rendavan.shequ;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J1, J2: the community hub (AI audio tab → 圈子) and its recommended and featured feeds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequFeedTest extends StandInPerClass {

    @Test
    public void recommendedFeedShowsEveryKindOfItem() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequTuijianFragment feed = Hub.page(hub, ShequTuijianFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        Host.showsSoon(list, "四级写作：三段式开头怎么写");
        Host.snap(hub.getActivity(), "shequ-hub");
        Host.row(list, "晨读打卡第12天");
        Host.row(list, "专栏推荐");
        Host.row(list, "好文推荐");
        Host.row(list, "我已经完成作业了");
        Host.row(list, "完成了今天的口语闯关");
    }
}
