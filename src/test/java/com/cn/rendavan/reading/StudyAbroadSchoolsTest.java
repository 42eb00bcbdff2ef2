/*
 * Walks the study-abroad screens from the home feed and from direct launches. The first test opens
 * all schools and filters them by country through StudySchoolDialog. It taps the same country
 * again so the other schools return, then opens a school, its masters tab and a major, and checks
 * the web and consult buttons' intents. The second test builds a major's page from a tap and
 * recreates it, checking that it still shows that major. The third covers one group's list and the
 * letter-sorted search list. Each screen after a tap is taken from the intent the previous screen
 * started.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.dialog.StudySchoolDialog;
import com.cn.rendavan.home.HomeFeed;
import com.cn.rendavan.home.study.AddStudyTeachActivity;
import com.cn.rendavan.home.study.HomeSchoolAllActivity;
import com.cn.rendavan.home.study.HomeSchoolDetailActivity;
import com.cn.rendavan.home.study.HomeSchoolListActivity;
import com.cn.rendavan.home.study.HomeSchoolMoreActivity;
import com.cn.rendavan.home.study.ProfessionalDetailsActivity;
import com.cn.rendavan.home.study.SchoolMasterFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** S1, S2: the home feed's study-abroad row → all schools (filters), a group's schools, the search list → a school's details, its majors and its advisor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyAbroadSchoolsTest extends StandInPerClass {

    @Test
    public void allSchoolsFilteredThenASchoolAndItsAdvisor() throws Exception {
        HomeFeed feed = HomeFeed.open();
        // The study row is found by its heading and its more-link text, and its llMore opens the
        // all-schools screen.
        Host.tap(feed.row("留学院校", "查看所有大学").findViewById(R.id.llMore));
        HomeSchoolAllActivity all = Host.next(HomeSchoolAllActivity.class);
        RecyclerView schools = all.findViewById(R.id.recyclerview);
        Host.showsSoon(schools, "墨尔本大学");
        // Before any filter the list mixes countries, which the filter checks below rely on.
        assertTrue(Host.shows(schools, "牛津大学") && Host.shows(schools, "哈佛大学"));
        Host.snap(all, "study-schools");

        Host.tap(all.findViewById(R.id.cl_state));
        StudySchoolDialog countries = Host.shownDialog(StudySchoolDialog.class);
        RecyclerView choices = countries.findViewById(R.id.recyclerView);
        Host.tap(Host.row(choices, "英国"));
        // The filter is done when Harvard is gone and Cambridge is shown. Melbourne's absence then
        // confirms that only British schools remain.
        Host.waitUntil("only British schools", () -> !Host.shows(schools, "哈佛大学") && Host.shows(schools, "剑桥大学"));
        assertFalse(Host.shows(schools, "墨尔本大学"));
        assertTrue(Host.shows(all.findViewById(R.id.tv_state), "英国"));

        // Choosing 英国 a second time brings Melbourne back, so the country filter no longer
        // applies.
        Host.tap(all.findViewById(R.id.cl_state));
        Host.tap(Host.row(Host.shownDialog(StudySchoolDialog.class).findViewById(R.id.recyclerView), "英国"));
        Host.showsSoon(schools, "墨尔本大学");

        // Cambridge is the school opened next; its name and address are checked once the detail
        // screen loads.
        Host.tap(Host.row(schools, "剑桥大学"));
        HomeSchoolDetailActivity school = Host.next(HomeSchoolDetailActivity.class);
        Host.showsSoon(school.findViewById(R.id.tv_school_name), "剑桥大学");
        assertEquals("地址：英国剑桥", ((android.widget.TextView) school.findViewById(R.id.tv_school_address)).getText().toString());
        Host.settle();
        Host.snap(school, "study-school");

        // The masters tab is the second entry, so the pager must reach item 1 before its
        // fragment's list is read.
        Host.tap(Host.row(school.findViewById(R.id.recyclerView_tab), "硕士"));
        androidx.viewpager.widget.ViewPager tabs = school.findViewById(R.id.viewpage);
        Host.waitUntil("the masters page", () -> tabs.getCurrentItem() == 1);
        // comeToRest lets the page change settle before SchoolMasterFragment's view is looked up.
        Host.comeToRest(tabs);
        RecyclerView majors = Host.fragment(school, SchoolMasterFragment.class).getView().findViewById(R.id.recyclerview);
        Host.tap(Host.row(majors, "会计学"));
        ProfessionalDetailsActivity major = Host.next(ProfessionalDetailsActivity.class);
        Host.settle();
        Host.snap(major, "study-major");
        assertEquals(1, major.getIntent().getIntExtra("position", -1));

        Host.tap(school.findViewById(R.id.tv_school_web));
        // The web button passes the school's site as the URL extra, without a scheme.
        assertEquals("www.13412.edu", Host.startedScreen(WebContentActivity.class).getStringExtra("URL"));
        Host.tap(school.findViewById(R.id.tv_consult));
        AddStudyTeachActivity advisor = Host.next(AddStudyTeachActivity.class);
        // The consult button passes the school's advisor account as kefu_account, the same extra
        // that StudyAdvisorTest supplies directly.
        assertEquals("liuxue_13412", advisor.getIntent().getStringExtra("kefu_account"));
    }

    /** Brought back by the system (or turned), a major's page still shows that major. */
    @Test
    public void aMajorStaysShownWhenRecreated() {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), HomeSchoolDetailActivity.class);
        intent.putExtra("sha1id", "13412");
        // The school screen is built straight from sha1id 13412, the school the first test reaches
        // by Cambridge's row.
        HomeSchoolDetailActivity school = Robolectric.buildActivity(HomeSchoolDetailActivity.class, intent).setup().get();
        Host.tap(Host.row(school.findViewById(R.id.recyclerView_tab), "硕士"));
        androidx.viewpager.widget.ViewPager tabs = school.findViewById(R.id.viewpage);
        Host.waitUntil("the masters page", () -> tabs.getCurrentItem() == 1);
        Host.comeToRest(tabs);
        Host.tap(Host.row(Host.fragment(school, SchoolMasterFragment.class).getView().findViewById(R.id.recyclerview), "会计学"));
        Intent asked = Host.startedScreen(ProfessionalDetailsActivity.class);
        // The major screen is built from the tap's intent and kept as a controller so that
        // recreate can run on it.
        ActivityController<ProfessionalDetailsActivity> major = Robolectric.buildActivity(ProfessionalDetailsActivity.class, asked).setup();
        Host.showsSoon(major.get().findViewById(R.id.viewpage), "Accounting");
        // recreate tears the activity down and builds it again with its saved state. The page must
        // still show the same major afterward.
        major.recreate();
        Host.showsSoon(major.get().findViewById(R.id.viewpage), "Accounting");
    }

    @Test
    public void aGroupsSchoolsAndTheSearchList() {
        HomeFeed feed = HomeFeed.open();
        // Item 1 of the group row's list is tapped, and that group lists Harvard but not Oxford.
        Host.tap(HomeFeed.item(feed.row("留学院校", "英国名校"), R.id.recyclerview, 1).findViewById(R.id.tv_name));
        HomeSchoolMoreActivity group = Host.next(HomeSchoolMoreActivity.class);
        RecyclerView groupList = group.findViewById(R.id.recyclerview);
        Host.showsSoon(groupList, "哈佛大学");
        assertFalse(Host.shows(groupList, "牛津大学"));

        // The search list needs no extras and is built directly rather than reached from the feed.
        HomeSchoolListActivity search = org.robolectric.Robolectric.buildActivity(HomeSchoolListActivity.class).setup().get();
        android.widget.ListView sorted = search.findViewById(R.id.country_lvcountry);
        // The adapter must hold five entries before the order is checked, with Harvard at index 1.
        Host.waitUntil("the schools by letter", () -> sorted.getAdapter() != null && sorted.getAdapter().getCount() == 5);
        Host.settle();
        assertEquals("哈佛大学", ((com.cn.rendavan.activitys.Ui.easybar.CitySortModel) sorted.getAdapter().getItem(1)).getName());
        EditText words = search.findViewById(R.id.title_titleText);
        // Searching with an empty box gives the prompt toast before any words are typed.
        Host.tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索的国家或地区", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        words.setText("剑桥");
        Host.tap(search.findViewById(R.id.tv_search));
        // Results appear in gv_search_city, which must be visible after the non-empty search and
        // hold only matching schools.
        View found = search.findViewById(R.id.gv_search_city);
        assertEquals(View.VISIBLE, found.getVisibility());
        Host.showsSoon(found, "剑桥大学");
        assertFalse(Host.shows(found, "牛津大学"));
    }
}
