package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.BasicSettingsActivity;
import com.cn.rendavan.dialog.AiHomeDialog;
import com.cn.rendavan.dialog.AiTimeOutDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** The AI hub in the AI audio tab: tiles, roles, free time; the first-use dialog; no free time left. */
public class AiHubTest extends AiTest {

    @Test
    public void hubShowsTilesRolesAndFreeTime() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub();
        Host.row(hub.getView().findViewById(R.id.recyclerView), "Anna");
        RecyclerView tiles = hub.getView().findViewById(R.id.recyclerView_tab);
        Host.row(tiles, "考题对练");
        Host.row(tiles, "单词跟读");
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), "英语");
        Host.snap(hub.getActivity(), "ai-hub");
    }

    /** A user who has chosen no language yet gets the first-use dialog, which leads to the settings. */
    @Test
    public void firstUseDialogLeadsToSettingsAndNoFreeTimeStopsTheChat() throws Exception {
        Host.returningUser("19002");
        AiHomeFragment hub = hub();
        AiHomeDialog first = Host.shownDialog(AiHomeDialog.class);
        Host.snap(hub.getActivity(), "ai-first-use");
        Host.tap(first.findViewById(R.id.tv_no_confirm));
        Host.next(BasicSettingsActivity.class);
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        Host.shownDialog(AiTimeOutDialog.class);
    }
}
