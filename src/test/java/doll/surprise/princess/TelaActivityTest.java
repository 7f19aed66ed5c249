/*
 * These tests drive TelaActivity under Robolectric by clicking children of its layout, then read
 * which drawable resource the layout background was created from. JUnit builds a new test instance
 * per test, so each test starts from a fresh activity on w1. The ad stubs log under
 * "InterstitialAd", which lets a test count shows. A wallpaper that is set is read back from the
 * WallpaperManager shadow.
 */
package doll.surprise.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {
    /**
     * Child indices within activity.layout, not view ids.
     */
    private static final int PREV = 1, OK = 2, NEXT = 3;
    private final TelaActivity activity = Robolectric.buildActivity(TelaActivity.class).setup().get();

    /**
     * Clicks the child the given number of times and returns the background's resource id, so zero
     * times just reads the current picture.
     */
    private int click(int button, int times) {
        for (int i = 0; i < times; i++) {
            activity.layout.getChildAt(button).performClick();
        }
        return shadowOf(activity.layout.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startsWithoutTitleOnW1() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(R.drawable.w1, click(NEXT, 0));
    }

    @Test
    public void nextStepsAndWraps() {
        assertEquals(R.drawable.w2, click(NEXT, 1));
        // Starting from w2, 41 more steps reach w43, which is the last picture, so the next step
        // wraps to w1.
        assertEquals(R.drawable.w43, click(NEXT, 41));
        assertEquals(R.drawable.w1, click(NEXT, 1));
    }

    @Test
    public void prevWrapsAndSteps() {
        // Stepping back from the first picture wraps to w43.
        assertEquals(R.drawable.w43, click(PREV, 1));
        assertEquals(R.drawable.w42, click(PREV, 1));
    }

    @Test
    public void interstitialShowsOnce() {
        click(NEXT, 1);
        click(PREV, 1);
        // Two navigation clicks still give only one show.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void okSetsShownPictureAsWallpaper() {
        click(NEXT, 1);
        click(OK, 1);
        Bitmap shown = ((BitmapDrawable) activity.layout.getBackground()).getBitmap();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The height must equal the display's, so the bitmap is rescaled before it is set.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), wallpaper.getHeight());
        assertEquals(shown.getPixel(0, 0), wallpaper.getPixel(9, 9));
        assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
    }

    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager {
        @Implementation
        protected void setBitmap(Bitmap bitmap) throws java.io.IOException {
            throw new java.io.IOException();
        }
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void okThatFailsShowsNoToast() {
        click(OK, 1);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
