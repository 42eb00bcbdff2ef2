package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.ShareAiVipActivity;
import com.cn.rendavan.dialog.AiShareDialog;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** AI8: sharing AI VIP time from My: the share options served, a share stored once, the customer service's account then shown. */
public class AiShareTest extends AiTest {

    @Test
    public void shareIsStoredOnce() throws Exception {
        Host.returningUser("19002");
        MyFragment my = myTab();
        Host.waitUntil("the My tab's rows", () -> my.getView() != null && my.getView().findViewById(R.id.rl_share_aivip) != null);
        Host.tap(my.getView().findViewById(R.id.rl_share_aivip));
        ShareAiVipActivity share = Host.follow(ShareAiVipActivity.class);
        RecyclerView list = share.findViewById(R.id.recyclerView);
        View row = Host.row(list, "分享会员给好友");
        Host.showsSoon(share.findViewById(R.id.tv_bottom_hint), "已分享0次");
        Host.snap(share, "ai-ai8-share");

        Host.tap(row.findViewById(R.id.tv_share));
        Host.shownDialog(AiShareDialog.class);
        // The dialog may show before the record is stored, so the test waits for the user's id in
        // ai_share_members.
        Host.waitUntil("the share stored", () -> server.records("ai_share_members").toString().contains("\"userid\":\"19002\""));
        // The dialog is closed so that the second tap reaches the row.
        Host.shownDialog().dismiss();

        Host.tap(row.findViewById(R.id.tv_share));
        Host.waitUntil("refused", () -> "已分享过，请添加客服领取".equals(ShadowToast.getTextOfLatestToast()));
        // One record proves the refused share stored nothing.
        assertEquals(1, server.records("ai_share_members").size());
    }
}
