/*
 * Checks that a search of user 15001's punch-card plans keeps its filter when the list loads a
 * further page. Searching 晨读 first fills the adapter with 10 plans. Reaching 晨读打卡第11期 needs the
 * next page. Afterwards, every plan held by the adapter must still contain 晨读, so the one other
 * plan must not have been appended.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.GetPunchClassPlanListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.PunchCardActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.AllPlanAdapter;
import com.cn.rendavan.fragments.my.AllPlanFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My punch-card plans, found by name over more than one page (user 15001: eleven 晨读 plans and one other). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchPlansTest extends StandInClass {

    @Test
    public void theNextPageOfASearchIsSearchedToo() throws Exception {
        Host.returningUser("15001");
        PunchCardActivity screen = Robolectric.buildActivity(PunchCardActivity.class, new Intent(Host.app(), PunchCardActivity.class)).setup().get();
        View plans = Host.fragment(screen, AllPlanFragment.class).getView();
        Host.waitUntil("the plans", () -> Host.shows(plans, "晨读打卡第1期"));
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        EditText search = plans.findViewById(R.id.title_titleText);
        search.setText("晨读");
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Ten is the first page's size, so the eleventh matching plan can only arrive with the
        // next page.
        Host.waitUntil("the first page found", () -> ((AllPlanAdapter) list.getAdapter()).getData().size() == 10);
        Host.row(list, "晨读打卡第11期");
        Host.settle();
        // The check covers the adapter's whole data, not only the visible rows, so plans scrolled
        // off screen count too.
        for (GetPunchClassPlanListBean.DataBean.ListBean plan : ((AllPlanAdapter) list.getAdapter()).getData()) {
            assertTrue(plan.getProductname(), plan.getProductname().contains("晨读"));
        }
    }
}
