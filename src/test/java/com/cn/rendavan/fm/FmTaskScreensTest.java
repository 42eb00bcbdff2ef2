/*
 * Drives the end of the subtitle tasks through two flows. The certificate flow saves user 1's
 * name, opens the proof screen and confirms its claim dialog, then passes through the language and
 * details screens to a certificate that must carry that name. The comment flow opens the FM
 * comment messages, checks the received tab, switches to the user's own comments and deletes one.
 * It then confirms through the server's stored records that comment 16502 was marked with a
 * recycle field.
 */
package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmEvaluateChangeActivity;
import com.cn.rendavan.activitys.fm.newUI.FmCertificateActivity;
import com.cn.rendavan.activitys.fm.newUI.FmChooseLanguageActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDataEditActivity;
import com.cn.rendavan.activitys.fm.newUI.FmPracticeProveActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogfmProveSubtitle;
import com.cn.rendavan.fragments.fm.FmLuateFragment;
import com.cn.rendavan.fragments.fm.FmReceivedFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The last screens of the 求字幕 tasks: the internship certificate claimed (language, details, certificate); FM comment messages, received and mine, one deleted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmTaskScreensTest extends FmTestBase {

    @Test
    public void certificateClaimed() throws Exception {
        // The name saved here is the one checked on the certificate at the end; the details screen
        // is passed without edits, so the name can only come from this saved value.
        User.saveName(Host.app(), "林晓");
        FmPracticeProveActivity prove = Robolectric.buildActivity(FmPracticeProveActivity.class,
                new Intent(Host.app(), FmPracticeProveActivity.class).putExtra("type", 1)).setup().get();
        // The FM entry opens the claim dialog, whose tip and 确定 button are checked before
        // confirming.
        Host.tap(prove.findViewById(R.id.tvFm));
        DialogfmProveSubtitle claim = Host.shownDialog(DialogfmProveSubtitle.class);
        assertEquals("FM字幕编辑实习证明领取", ((android.widget.TextView) claim.findViewById(R.id.tvTip)).getText().toString());
        assertTrue(Host.shows(claim.findViewById(R.id.tv_shore), "确定"));
        Host.tap(claim.findViewById(R.id.tv_shore));
        FmChooseLanguageActivity language = Host.follow(FmChooseLanguageActivity.class);
        RecyclerView languages = language.findViewById(R.id.recyclerview);
        Host.tap(Host.row(languages, "English"));
        // After English is tapped, 中文 must still be listed, so choosing a language does not narrow
        // the list to the chosen row.
        assertTrue(Host.shows(languages, "中文"));
        Host.snap(language, "fm-certificate-language");
        Host.tap(language.findViewById(R.id.tvNext));
        FmDataEditActivity details = Host.follow(FmDataEditActivity.class);
        Host.tap(details.findViewById(R.id.tvNext));
        FmCertificateActivity certificate = Host.follow(FmCertificateActivity.class);
        assertEquals("林晓", ((android.widget.TextView) certificate.findViewById(R.id.tv_certificate_name)).getText().toString());
        Host.snap(certificate, "fm-certificate");
    }

    @Test
    public void commentMessagesReceivedAndMineDeleted() throws Exception {
        FmEvaluateChangeActivity messages = Robolectric.setupActivity(FmEvaluateChangeActivity.class);
        // Comment messages open on the received tab, so its fragment's list can be taken right
        // after setup.
        RecyclerView received = Host.fragment(messages, FmReceivedFragment.class).getView().findViewById(R.id.recyclerview);
        Host.showsSoon(received, "回复:@林晓一起坚持，加油！");
        assertTrue(Host.shows(received, "第1期 清晨的咖啡馆"));
        Host.snap(messages, "fm-comment-messages");

        // Switching to 我的评价 goes through the tab strip and the pager, as a tap would, rather than
        // setting the page directly.
        Fm.tab(messages.findViewById(R.id.tabs_collect), "我的评价", messages.findViewById(R.id.view_pager_collect));
        FmLuateFragment mineTab = Host.fragment(messages, FmLuateFragment.class);
        // The wait ends only once the fragment's list exists; the list is read on the next line.
        Host.waitUntil("my comments' list", () -> mineTab.getView().findViewById(R.id.recyclerview) != null);
        RecyclerView mine = mineTab.getView().findViewById(R.id.recyclerview);
        // The tap goes to the tv_detial view inside the row for 打卡第一天！, and the row then reads
        // 该评论已被删除.
        Host.tap(Host.row(mine, "打卡第一天！").findViewById(R.id.tv_detial));
        Host.showsSoon(mine, "该评论已被删除");
        // The loop ORs the check over every stored comment, so it passes if any record with id
        // 16502 has a recycle field, wherever that record sits and however many records there are.
        boolean recycled = false;
        for (JsonElement c : server.records("fmcomments")) {
            recycled |= "16502".equals(c.getAsJsonObject().get("id").getAsString()) && c.getAsJsonObject().has("recycle");
        }
        assertTrue(recycled);
    }
}
