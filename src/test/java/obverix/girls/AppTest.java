/*
 * Robolectric tests that drive the app's activities end to end, from the launcher through the
 * image grid and the full picture to sharing. The helpers fully set up an activity from an intent,
 * take the next intent an activity started and check its target class, and read which drawable
 * resource an ImageView was built from.
 */
package obverix.girls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Order matters: cards[i] must open the category whose second image is second[i] in the grid
     * test, that is selection i + 1.
     */
    int[] cards = {R.id.hand_cv, R.id.foot_cv, R.id.nail_cv, R.id.hair_cv};

    <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    Intent next(Activity a, Class<?> c) {
        // This consumes the recorded intent; if nothing was started it returns null and the next
        // line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    int shown(ImageView iv) {
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherShowsCardsAndAdRowOnlyOnline() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("obverix.girls");
        assertEquals(SelectionActivity.class.getName(), launch.getComponent().getClassName());
        Activity a = start(SelectionActivity.class, launch);
        for (int card : cards) assertTrue(a.findViewById(card).isShown());
        assertEquals(View.VISIBLE, a.findViewById(R.id.selection_forth_ll).getVisibility());
        // After the active network is cleared, a freshly started activity hides the ad row, while
        // the first start saw it visible.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        a = start(SelectionActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.selection_forth_ll).getVisibility());
    }

    @Test
    public void cardOpensItsGridAndTapShowsPicture() {
        Activity s = start(SelectionActivity.class, null);
        int[] second = {R.drawable.hand2, R.drawable.foot2, R.drawable.nail2, R.drawable.hair2};
        for (int i = 0; i < 4; i++) {
            s.findViewById(cards[i]).performClick();
            Activity m = start(MainActivity.class, next(s, MainActivity.class));
            GridView grid = (GridView) m.findViewById(R.id.image_gv);
            assertEquals(2, grid.getCount());
            // Builds cell 1 straight from the adapter and compares the resource its drawable came
            // from with the category's second image.
            assertEquals(second[i], shown((ImageView) grid.getAdapter().getView(1, null, grid)));
            // Position 1 reaches the click listener, so the full-image intent carries it as
            // "ItemPosition".
            grid.performItemClick(null, 1, 0);
            ViewFullImage v = start(ViewFullImage.class, next(m, ViewFullImage.class));
            assertEquals(second[i], shown(v.iv_photo));
            assertNull(v.getSupportActionBar());
        }
    }

    @Test
    public void shareSendsStoredPictureThroughChooser() {
        // Category 1 with no "ItemPosition", so the activity falls back to whatever default it
        // reads.
        ViewFullImage a = start(ViewFullImage.class, new Intent().putExtra("SelectedItem", 1));
        // Writing to this media URI throws. The first share click must start nothing, and the
        // retry must still reach a chooser.
        shadowOf(a.getContentResolver()).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1"), () -> { throw new RuntimeException(); });
        a.findViewById(R.id.image_share_iv).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.image_share_iv).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("Selection", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertEquals("Trendy Girl\nhttps://play.google.com/store/apps/details?id=obverix.girls",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
