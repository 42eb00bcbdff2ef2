/*
 * Opens the advisor screen directly with the image and account extras a school's consult button
 * passes, then taps the copy row. It checks that the account lands on the system clipboard
 * unchanged and that the latest toast asks for WeChat.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.home.study.AddStudyTeachActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** S2: the advisor screen with the extras that a school's consult button passes; the WeChat id copied, WeChat not installed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyAdvisorTest {

    @Test
    public void copiesTheWeChatId() {
        Host.holdClock();
        Intent intent = new Intent(Host.app(), AddStudyTeachActivity.class)
                .putExtra("kefu_images", Host.SERVER + "/static/cover.png").putExtra("kefu_account", "liuxue_gu01");
        AddStudyTeachActivity advisor = Robolectric.buildActivity(AddStudyTeachActivity.class, intent).setup().get();
        Host.tap(advisor.findViewById(R.id.rlCopy));
        ClipboardManager clip = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be the kefu_account extra exactly.
        assertEquals("liuxue_gu01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The install prompt follows the copy because WeChat is not installed here.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
