package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleSceneActivity;
import com.cn.rendavan.activitys.orallanguage.SceneDialogueActivity;
import com.cn.rendavan.dialog.OralPracticeDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** AI3: scene dialogue: a scene of a category, its goal, then the AI playing its part in the scene; no free time leads to the VIP page. */
public class AiSceneTest extends AiTest {

    @Test
    public void sceneDialogueStartsWithTheAiPart() throws Exception {
        SceneDialogueActivity scenes = scenes("19001");
        Host.tap(Host.row(scenes.findViewById(R.id.recyclerview), "在咖啡店点单"));
        OralPracticeDialog scene = Host.shownDialog(OralPracticeDialog.class);
        Host.showsSoon(scene.findViewById(R.id.tv_target_en), "Order a coffee and pay");
        Host.waitUntil("the user's free time known", () -> freeTime(scene) > 0);   // its own answer, beside the scene's
        Host.snap(scenes, "ai-ai3-scene");
        Host.tap(scene.findViewById(R.id.tv_start_read));
        RoleSceneActivity talk = Host.next(RoleSceneActivity.class);
        Host.showsSoon(talk.findViewById(R.id.title_titleText), "Ordering at a coffee shop");
        Host.row(talk.findViewById(R.id.recyclerView), "收到：");
        assertEquals(View.GONE, talk.findViewById(R.id.tv_sound_hint).getVisibility());   // English: no 只能识别… hint
        Host.snap(talk, "ai-ai3-talk");
    }

    @Test
    public void noFreeTimeLeadsToVipPage() throws Exception {
        SceneDialogueActivity scenes = scenes("19003");
        Host.tap(Host.row(scenes.findViewById(R.id.recyclerview), "向邻居问好"));
        OralPracticeDialog scene = Host.shownDialog(OralPracticeDialog.class);
        Host.showsSoon(scene.findViewById(R.id.tv_target_en), "Make small talk");
        Host.settle();
        Host.tap(scene.findViewById(R.id.tv_start_read));
        Host.next(OralLanguageVipActivity.class);
    }

    private static int freeTime(OralPracticeDialog scene) {
        try {
            java.lang.reflect.Field f = OralPracticeDialog.class.getDeclaredField("sum_free_time");
            f.setAccessible(true);
            return ((Number) f.get(scene)).intValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static SceneDialogueActivity scenes(String user) {
        Host.returningUser(user);
        AiHomeFragment hub = hub();
        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView_tab), "场景对话"));
        SceneDialogueActivity scenes = Host.next(SceneDialogueActivity.class);
        Host.waitUntil("the scene list", () -> scenes.findViewById(R.id.recyclerview) != null);
        return scenes;
    }
}
