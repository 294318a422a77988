/*
 * Plays level 1, driving the canvas with real touch events or placing the ball directly, then
 * advancing the main looper so that the canvas's 100 ms moves and Screen3's handlers run. fling
 * produces a Flung through the gesture detector, and roll skips that and sets position, heading
 * and speed. Positions are the ball's top-left corner in pixels, with y growing downward, and
 * heading 90 is north. Each test starts from a freshly set-up screen built in open.
 */
package valvadex.ai_sasy1702.Minigolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.math.DFloNum;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays level 1 through Screen3's own handlers: the ball is flung on the canvas, rolls, slows,
 * bounces and drops into the hole.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private ActivityController<Screen3> controller;
    private Screen3 screen;
    private View stage;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(Screen3.class).setup();
        screen = controller.get();
        // The canvas is the column's third row, after the label and the image, and it is the view
        // that gets the touches.
        stage = ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A finger drawn from (x, y) by (dx, dy) pixels each 10 ms, four times, then lifted.
     */
    private void fling(float x, float y, float dx, float dy) {
        // Event times come from the uptime clock so the gesture detector can measure velocity: 20
        // px every 10 ms is 2000 px/s, which Canvas turns into 2 px/ms.
        long down = SystemClock.uptimeMillis();
        stage.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            int action = i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            stage.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, x + dx * i, y + dy * i, 0));
        }
    }

    /**
     * Sets the ball's state directly, with no Flung; the next canvas move uses these values as
     * they stand.
     */
    private void roll(double x, double y, double heading, double speed) {
        screen.Palla.X(x);
        screen.Palla.Y(y);
        screen.Palla.Heading(heading);
        screen.Palla.Speed(speed);
    }

    @Test
    public void flingOnTheBallSetsItsSpeedAndHeading() {
        // (100, 100) is off the ball, which covers 150 to 170 across and 350 to 370 down, so no
        // Flung runs and the hint sprite stays shown.
        fling(100, 100, 0, -20);
        assertEquals(0, screen.Palla.Speed(), 0);
        assertTrue(screen.ImageSprite1.Visible());

        fling(160, 360, 0, -20);
        // Heading 90 because the finger went up: atan2 of -2 over 0 is -90 degrees, which Canvas
        // negates.
        assertEquals(14, screen.Palla.Speed(), 0.5);
        assertEquals(90, screen.Palla.Heading(), 1);
        assertFalse(screen.ImageSprite1.Visible());
        idle(100);
        // One 100 ms move at speed 14 northward takes Y from 350 to 336.
        assertEquals(350 - 14, screen.Palla.Y(), 1);
    }

    @Test
    public void ballRollsSpeedPixelsAlongItsHeading() {
        roll(150, 350, 180, 10);
        idle(100);
        // Heading 180 is west: one move takes X from 150 to 140 and leaves Y alone, so the full
        // speed set by roll is used on the first move.
        assertEquals(140, screen.Palla.X(), 1e-9);
        assertEquals(350, screen.Palla.Y(), 1e-9);
    }

    @Test
    public void ballSlowsToAStop() {
        fling(160, 360, 0, -20);
        idle(3000);
        // Three seconds is thirty moves, enough for the handler to bring the flung speed down to
        // exactly 0.
        assertEquals(0, screen.Palla.Speed(), 0);
        double y = screen.Palla.Y();
        idle(500);
        // Canvas moves only sprites with speed above 0, so Y stays put from here on.
        assertEquals(y, screen.Palla.Y(), 0);
    }

    @Test
    public void ballComesBackOffTheEastEdge() {
        // Heading 30 moves X by 10 × cos 30 ≈ 8.66, past width − 20, where the 20-pixel-wide ball
        // meets the edge; the bounce turns 30 into 180 − 30 = 150 and leaves the ball at width −
        // 20.
        roll(stage.getWidth() - 25, 300, 30, 10);
        idle(100);
        assertEquals(150, screen.Palla.Heading(), 1e-9);
        assertEquals(stage.getWidth() - 20, screen.Palla.X(), 1e-9);
        idle(100);
        // The next move at heading 150 carries the ball west, away from the edge.
        assertTrue(screen.Palla.X() < stage.getWidth() - 20);
    }

    @Test
    public void eachEdgeAndCornerReflectsTheHeading() {
        int east = stage.getWidth() - 25;
        int south = stage.getHeight() - 25;
        // Each row sets a fresh state with roll, so no case depends on the one before it. A side
        // mirrors one part of the heading, such as 180 into 0 on the west side, while a corner
        // turns it by 180 degrees, such as 45 into 225.
        double[][] cases = {
            // x, y, heading, heading after the bounce
            { 100, 5, 90, -90 }, { east, 5, 45, 225 }, { east, south, -45, 135 }, { 150, south, -90, 90 },
            { 5, south, -135, 45 }, { 5, 300, 180, 0 }, { 5, 5, 135, 315 },
        };
        for (double[] edge : cases) {
            roll(edge[0], edge[1], edge[2], 10);
            idle(100);
            assertEquals(edge[3], screen.Palla.Heading(), 1e-9);
        }
    }

    @Test
    public void barTurnsTheBallBack() {
        // Just below ostacolo1 (Y 215 to 230): one move takes the ball 10 px into the bar, and the
        // move back out, slowed to 9.5, still ends inside it, where it must not turn again.
        roll(150, 230.2, 90, 10);
        // Moving north at 10, the top goes from 230.2 to 220.2, inside the bar's 215 to 230, so
        // CollidedWith turns the heading to -90.
        idle(100);
        assertEquals(-90, screen.Palla.Heading(), 0);
        idle(100);
        assertEquals(-90, screen.Palla.Heading(), 0);
        // The second move, south at 9.5, ends at 229.7 and still overlaps; Canvas's touching set
        // keeps CollidedWith from firing again, so the heading stays -90.
        assertEquals(229.7, screen.Palla.Y(), 1e-9);
        assertFalse(screen.isFinishing());
        // A bar hit neither finishes the screen nor opens another one.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void holeEndsTheLevel() {
        roll(150, 70, 90, 10);
        // Two moves are needed: after the first the ball spans Y 60 to 80, clear of the hole's 24
        // to 54, and the second brings its top to about 50, inside it.
        idle(200);
        assertEquals(0, screen.Palla.Speed(), 0);
        // The hole handler stops the ball, puts it on the hole's own position (147, 24), hides it
        // and opens Screen4.
        assertEquals(147, screen.Palla.X(), 0);
        assertEquals(24, screen.Palla.Y(), 0);
        assertFalse(screen.Palla.Visible());
        assertTrue(screen.isFinishing());
        assertEquals("valvadex.ai_sasy1702.Minigolf.Screen4",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelEndedInTheHoleStopsOnceDestroyed() {
        roll(150, 70, 90, 10);
        idle(200);
        // Destroying the screen clears the form's handler, so neither clock nor canvas runs after
        // this.
        controller.pause().stop().destroy();
        TextView label = (TextView) ((ViewGroup) stage.getParent()).getChildAt(0);
        String seconds = label.getText().toString();
        // Twenty-one seconds would pass Clock1's twenty ticks had it kept running; instead only
        // the Screen4 start is recorded and the label is unchanged.
        idle(21_000);
        assertEquals("valvadex.ai_sasy1702.Minigolf.Screen4",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(seconds, label.getText().toString());
    }

    @Test
    public void destroyedLevelIsLetGoByTheNextOne() {
        // A weak reference only, so the test itself does not keep the first screen alive.
        WeakReference<Screen3> ended = new WeakReference<>(screen);
        // onDestroy drops the screen's registrations from EventDispatcher's static map, which
        // would otherwise keep it reachable.
        controller.pause().stop().destroy();
        open();
        // One gc call does not guarantee a collection, so the loop retries up to 20 times.
        for (int i = 0; i < 20 && ended.get() != null; i++) {
            System.gc();
        }
        assertNull(ended.get());
    }

    @Test
    public void yailEqualTakesNumbersByValueAndSpritesByIdentity() throws Throwable {
        // Called directly with sprites other than the hole, the handler compares by identity, so
        // neither one counts as the hole.
        screen.Palla$CollidedWith(screen.ImageSprite1);
        screen.Palla$CollidedWith(screen.ostacolo2);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Stored as a floating-point 19, the count still compares by value, so one tick opens
        // Screen1 as the twentieth tick does in ClockAndErrorsTest.
        screen.global$Mnvar$Mnenvironment.put(Screen3.SYM_G_CONT, DFloNum.make(19));
        screen.Clock1$Timer();
        assertEquals("valvadex.ai_sasy1702.Minigolf.Screen1",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
