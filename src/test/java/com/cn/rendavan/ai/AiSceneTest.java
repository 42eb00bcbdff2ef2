package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleSceneActivity;
import com.cn.rendavan.activitys.orallanguage.SceneDialogueActivity;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.OralPracticeDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AI3: scene dialogue: a scene of a category, its goal, then the AI playing its part in the scene (in English, and in Spanish spoken); no free time leads to the VIP page. */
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

        // 提示 opens the tip (hidden until then) with a next line made from the talk so far; a second tap closes it
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(talk, true);
        assertFalse(talk.findViewById(R.id.cl_tip).isShown());
        Host.tap(talk.findViewById(R.id.tv_ai_hint));
        Host.showsSoon(talk.findViewById(R.id.cl_tip), "根据以下对话内容");
        Host.snap(talk, "ai-ai3-tip");
        Host.tap(talk.findViewById(R.id.tv_ai_hint));
        assertFalse(talk.findViewById(R.id.cl_tip).isShown());
    }

    /**
     * A learner who picks 西班牙语 in the hub's settings finds a scene in Spanish and talks in it through the
     * Microsoft recogniser (the app's branch for 1 and 2): a silent turn is told once, the AI's reply stays, and
     * the next turn goes through.
     */
    @Test
    public void spanishLearnerTalksInASpanishScene() throws Exception {
        Host.returningUser("19004");
        AiHomeFragment hub = hub("英语");
        learn(hub, "19004", "西班牙语", "1");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "场景对话");
        SceneDialogueActivity scenes = Host.next(SceneDialogueActivity.class);
        Host.waitUntil("the scene list", () -> scenes.findViewById(R.id.recyclerview) != null);
        Host.tap(Host.row(scenes.findViewById(R.id.recyclerview), "Pedir un café en la cafetería"));
        OralPracticeDialog scene = Host.shownDialog(OralPracticeDialog.class);
        Host.showsSoon(scene.findViewById(R.id.tv_target_en), "Pide un café y paga");
        Host.waitUntil("the user's free time known", () -> freeTime(scene) > 0);
        Host.tap(scene.findViewById(R.id.tv_start_read));
        RoleSceneActivity talk = Host.next(RoleSceneActivity.class);
        Host.showsSoon(talk.findViewById(R.id.title_titleText), "Pedir un café en la cafetería");
        Host.showsSoon(talk.findViewById(R.id.tv_sound_hint), "只能识别西班牙语");
        RecyclerView list = talk.findViewById(R.id.recyclerView);
        Host.row(list, "收到：");
        Host.snap(talk, "ai-ai3-talk-es");

        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(talk, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000, 0, 24000);
        speak(talk);
        Host.row(list, "收到：I said 16000 bytes");
        int messages = list.getAdapter().getItemCount();
        int toasts = ShadowToast.shownToastCount();
        speak(talk);
        Host.waitUntil("the notice", () -> "您说的小堂未听清！请再说一遍~".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(messages, list.getAdapter().getItemCount());
        Host.row(list, "收到：I said 16000 bytes");
        speak(talk);
        Host.row(list, "收到：I said 24000 bytes");
    }

    /** 按住说话, a moment, then done. */
    private static void speak(RoleSceneActivity talk) {
        Host.tap(talk.findViewById(R.id.tv_press_and_hold));
        Host.waitUntil("recording", () -> talk.findViewById(R.id.ll_play_sound).isShown());
        Host.runFor(Duration.ofSeconds(1));
        Host.tap(talk.findViewById(R.id.iv_y));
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
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "场景对话");
        SceneDialogueActivity scenes = Host.next(SceneDialogueActivity.class);
        Host.waitUntil("the scene list", () -> scenes.findViewById(R.id.recyclerview) != null);
        return scenes;
    }
}
