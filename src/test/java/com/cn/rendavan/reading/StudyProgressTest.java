/*
 * Opens the progress screen without extras under two users. For seed user 1 it waits for two
 * steps, checks the summary line, and opens the first step's detail from the intent the tap
 * started; the file section must show there. For user 2, signed in with USER2_KEY and USER2_TOKEN,
 * the screen finishes by itself and must have started the all-schools screen.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.home.study.HomeSchoolAllActivity;
import com.cn.rendavan.home.study.MeStudyingProgressActivity;
import com.cn.rendavan.home.study.StudyingProgressDetailActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** S3: my study-abroad application progress, as My opens it (no extras): its steps, a step's files and page; no application → all schools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyProgressTest extends StandInPerClass {

    @Test
    public void stepsAndAStepsFiles() throws Exception {
        Host.holdClock();
        Host.returningUser();
        MeStudyingProgressActivity progress = Robolectric.buildActivity(MeStudyingProgressActivity.class).setup().get();
        RecyclerView steps = progress.findViewById(R.id.recyclerView);
        // Two steps are expected, and the summary below counts the same two with one completed.
        Host.waitUntil("the steps", () -> steps.getAdapter().getItemCount() == 2);
        Host.settle();
        assertEquals("共计2个服务，已完成1个", ((TextView) progress.findViewById(R.id.tv_content)).getText().toString());
        Host.snap(progress, "study-progress");
        assertTrue(Host.shows(steps, "选校定位"));

        // The first visible row is tapped, and its detail must carry a file section.
        Host.tap(steps.getChildAt(0));
        Intent open = Host.startedScreen(StudyingProgressDetailActivity.class);
        // The detail screen is built from the started intent, so it gets exactly the extras the
        // row passed.
        StudyingProgressDetailActivity detail = Robolectric.buildActivity(StudyingProgressDetailActivity.class, open).setup().get();
        Host.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_file).getVisibility());
        Host.snap(detail, "study-progress-detail");
        assertTrue(Host.shows(detail.findViewById(R.id.recyclerView), "选校方案.pdf"));
    }

    @Test
    public void noApplicationGoesToAllSchools() {
        Host.holdClock();
        Host.returningUser();
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        MeStudyingProgressActivity progress = Robolectric.buildActivity(MeStudyingProgressActivity.class).setup().get();
        // For a user with no application the screen finishing is its answer, and the all-schools
        // intent must have been started along the way.
        Host.waitUntil("the answer", progress::isFinishing);
        assertNotNull(Host.startedScreen(HomeSchoolAllActivity.class));
    }
}
