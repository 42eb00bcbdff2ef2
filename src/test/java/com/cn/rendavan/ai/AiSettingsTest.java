package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.BasicSettingsActivity;
import com.cn.rendavan.dialog.AiHomeDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** AI6: the basic settings a first-time user makes (language, speed, stage, level), stored and read back by the hub. */
public class AiSettingsTest extends AiTest {

    @Test
    public void settingsAreStoredAndReadBack() throws Exception {
        // User 19002 has no language yet, so the hub opens the first-use dialog.
        Host.returningUser("19002");
        AiHomeFragment hub = hub();
        Host.tap(Host.shownDialog(AiHomeDialog.class).findViewById(R.id.tv_no_confirm));
        BasicSettingsActivity settings = Host.next(BasicSettingsActivity.class);
        Host.tap(settings.findViewById(R.id.tv_next));
        // With nothing picked, next is refused by a toast and nothing is stored.
        assertEquals("请选择基础设置~", ShadowToast.getTextOfLatestToast());
        for (String language : new String[]{"西班牙语", "法语", "韩语"}) {   // the AI code's languages 1-3 beside 英语 (4)
            Host.row(settings.findViewById(R.id.recyclerView_language), language);
        }
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_language), "英语"));
        Host.tap(settings.findViewById(R.id.tv_next));
        // With only the language picked, the refusal now asks for the speed.
        assertEquals("请选择语速设置~", ShadowToast.getTextOfLatestToast());
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_speed), "较快"));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_stage), "考试"));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_target), "能就熟悉的话题交流"));
        Host.snap(settings, "ai-ai6-settings");
        Host.tap(settings.findViewById(R.id.tv_next));
        Host.waitUntil("the settings stored", () -> "较快".equals(AiTest.user("19002", "ai_speed_setting")));
        // The language is stored as its id, 4 for 英语, and the level as "2".
        assertEquals("4", AiTest.user("19002", "ai_base_id"));
        assertEquals("考试", AiTest.user("19002", "ai_tags"));
        assertEquals("2", AiTest.user("19002", "ai_grade_level"));

        // The check_ai event makes the hub ask again, so its label can show 英语.
        hub.onEvent("check_ai");
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), "英语");
        Host.tap(hub.getView().findViewById(R.id.historydata));
        BasicSettingsActivity again = Host.next(BasicSettingsActivity.class);
        RecyclerView speed = again.findViewById(R.id.recyclerView_speed);
        Host.row(speed, "较快");
    }
}
