/*
 * Builds UnityPlayerActivity and checks that its unity_player_layout frame holds exactly one
 * child, the player view, which is shown and holds focus, and that the layout also keeps the
 * splash container.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /** Job 6: the game screen shows the Unity player's view in its layout, beside the `splash` container. */
    @Test
    public void showsUnityPlayerBesideSplashContainer() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        FrameLayout playerLayout = activity.findViewById(R.id.unity_player_layout);
        assertEquals(1, playerLayout.getChildCount());
        View player = playerLayout.getChildAt(0);
        assertTrue(player.isShown());
        // hasFocus is true when the view or any of its descendants has focus, so focus may sit
        // inside the player.
        assertTrue(player.hasFocus());
        assertNotNull(activity.findViewById(R.id.splash));
    }
}
