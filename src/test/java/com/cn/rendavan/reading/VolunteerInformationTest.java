/*
 * Steps through four examination screens in order, each taken from the one the previous screen's
 * tv_detail started. It signs in no user and extends no base class. On the schools screen the
 * Shanghai region is opened to show its schools and folded again before moving on. Each screen is
 * snapshotted along the way.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.home.examination.ChooseVolunteerActivity;
import com.cn.rendavan.home.examination.InformationFillingActivity;
import com.cn.rendavan.home.examination.NationalSchoolsListActivity;
import com.cn.rendavan.home.examination.SelectServiceTypeActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** E1 from its first screen (nothing in the app starts it): language → a region's schools from the shipped list → service type → the form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolunteerInformationTest {

    @Test
    public void languageSchoolServiceThenTheForm() throws Exception {
        Host.holdClock();
        ChooseVolunteerActivity language = Robolectric.buildActivity(ChooseVolunteerActivity.class).setup().get();
        Host.settle();
        Host.showsSoon(language.findViewById(R.id.recyclerView), "韩语");
        Host.tap(language.findViewById(R.id.tv_detail));

        NationalSchoolsListActivity schools = Host.next(NationalSchoolsListActivity.class);
        RecyclerView regions = schools.findViewById(R.id.recyclerView);
        Host.settle();
        View shanghai = Host.row(regions, "上海");
        // The Shanghai row must show 2 before it is opened.
        assertTrue(Host.shows(shanghai, "2"));
        // Opening Shanghai lists Fudan but not Peking University, so only that region's schools
        // appear.
        Host.tap(shanghai);
        Host.settle();
        Host.showsSoon(regions, "复旦大学");
        assertEquals(false, Host.shows(regions, "北京大学"));
        Host.snap(schools, "volunteer-schools");
        // A second tap on the same row folds the region, and the wait checks that its nested list
        // is GONE.
        Host.tap(Host.row(regions, "上海"));
        Host.waitUntil("Shanghai folded", () -> Host.row(regions, "上海").findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        // With Shanghai folded, tv_detail moves on to the service type screen.
        Host.tap(schools.findViewById(R.id.tv_detail));

        SelectServiceTypeActivity service = Host.next(SelectServiceTypeActivity.class);
        Host.showsSoon(service.findViewById(R.id.recyclerView), "硕士申请");
        // From service type, tv_detail opens the form screen, which is only snapshotted.
        Host.tap(service.findViewById(R.id.tv_detail));
        Host.snap(Host.next(InformationFillingActivity.class), "volunteer-form");
    }
}
