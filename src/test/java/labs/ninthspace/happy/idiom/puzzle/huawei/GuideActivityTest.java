/*
 * Checks the guide's ViewPager of three pages: the right and left arrows on each page move one
 * page. The close button on the last page opens HWSplashActivity and finishes when the guide was
 * started with gotoGame true, and only finishes when it was false.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity open(boolean gotoGame) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        GuideActivity.startActivity(caller, gotoGame);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    /**
     * Reaches a page's view through the adapter's list field, so that page's arrows can be clicked
     * whichever page is current; this needs MyPagerAdapter and its list to stay reachable from
     * this package.
     */
    private View page(GuideActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpage);
        return ((GuideActivity.MyPagerAdapter) pager.getAdapter()).list.get(index);
    }

    @Test
    public void arrowsMoveBetweenThreePagesAndCloseOpensTheGame() {
        GuideActivity activity = open(true);
        ViewPager pager = activity.findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Trace: right on page 0 gives 1, left on page 1 gives 0, then right twice gives 2, and
        // left on page 2 gives 1.
        page(activity, 0).findViewById(R.id.v_right).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(activity, 1).findViewById(R.id.v_left).performClick();
        assertEquals(0, pager.getCurrentItem());
        page(activity, 0).findViewById(R.id.v_right).performClick();
        page(activity, 1).findViewById(R.id.v_right).performClick();
        assertEquals(2, pager.getCurrentItem());
        page(activity, 2).findViewById(R.id.v_left).performClick();
        assertEquals(1, pager.getCurrentItem());

        // The close button is clicked on page 2 while page 1 is current, so it must act whichever
        // page is showing.
        page(activity, 2).findViewById(R.id.img_close).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HWSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeWithoutGotoGameOnlyGoesBack() {
        Activity activity = open(false);
        page((GuideActivity) activity, 2).findViewById(R.id.img_close).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
