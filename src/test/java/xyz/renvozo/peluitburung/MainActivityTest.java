/*
 * Runs MainActivity under Robolectric. Each test gets a freshly set-up activity with fake media
 * info registered for every sound, sends synthetic touches to buttons found by name, and checks
 * the activity's customPlayer array. A press should fill that button's slot with a looping,
 * playing player for its sound. A release or cancel should empty only that slot and leave the
 * player in the END state.
 */
package xyz.renvozo.peluitburung;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ShadowMediaPlayer needs media info for the exact android.resource URI before it can
        // prepare a source; 500 is the duration in milliseconds and 0 the preparation delay.
        for (int id : activity.soundId) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://xyz.renvozo.peluitburung/" + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private View button(int i) {
        // Ids resolve by name at runtime, so button(3) finds the view with id "button3"; an
        // unknown name gives 0, and findViewById then returns null.
        return activity.findViewById(activity.getResources().getIdentifier("button" + i, "id", activity.getPackageName()));
    }

    private void touch(int i, int action) {
        // Every touch is a new event at (10, 10) with zero times; only the action varies.
        button(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void startShowsFifteenButtonsAndTheBanner() {
        for (int i = 0; i < 15; i++) {
            assertTrue(button(i) instanceof ImageButton);
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void holdingAButtonLoopsItsSoundUntilReleased() {
        touch(7, MotionEvent.ACTION_DOWN);
        MediaPlayer player = activity.customPlayer[7];
        assertEquals(R.raw.suara7, shadowOf(player).getSourceResId());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // A call the player's state does not allow, such as stop after reset, throws.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);

        touch(7, MotionEvent.ACTION_UP);
        assertNull(activity.customPlayer[7]);
        // END follows release(); with ASSERT set, an invalid call on the way there would have
        // failed the test.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void heldButtonsPlayApartAndCancelStopsOnlyItsOwn() {
        // A release with no earlier press must leave the slot empty without throwing.
        touch(0, MotionEvent.ACTION_UP);
        assertNull(activity.customPlayer[0]);

        touch(2, MotionEvent.ACTION_DOWN);
        touch(14, MotionEvent.ACTION_DOWN);
        assertEquals(R.raw.suara2, shadowOf(activity.customPlayer[2]).getSourceResId());
        assertEquals(R.raw.suara14, shadowOf(activity.customPlayer[14]).getSourceResId());

        touch(2, MotionEvent.ACTION_CANCEL);
        assertNull(activity.customPlayer[2]);
        assertTrue(activity.customPlayer[14].isPlaying());

        MediaPlayer failed = activity.customPlayer[14];
        // The error fires before release, so the up must still end and clear a player that has
        // failed.
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        touch(14, MotionEvent.ACTION_UP);
        assertNull(activity.customPlayer[14]);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
    }
}
