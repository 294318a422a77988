/*
 * Drives Screen3's once-a-second clock and its error paths under Robolectric, with a fresh screen
 * built before each test. Time passes only when idle advances the paused main looper, which runs
 * the ticks Clock posts on the form's handler. Alerts are read back through ShadowAlertDialog, and
 * started screens through the activity's shadow.
 */
package valvadex.ai_sasy1702.Minigolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.SimpleSymbol;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The level's clock, and how Screen3 reports the errors of its handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockAndErrorsTest {
    private Screen3 screen;

    @Before
    public void open() {
        // setup runs onCreate, so $define has made the components and Clock1's first tick is
        // already posted 1000 ms ahead.
        screen = Robolectric.buildActivity(Screen3.class).setup().get();
    }

    private static void idle(long millis) {
        // Advances the looper clock and runs every callback that falls due, so each whole second
        // runs one Clock1 tick and ten canvas moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ShadowAlertDialog latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void clockCountsToTwentyThenOpensScreen1() {
        // Nineteen ticks leave the count short of its end, so no screen has been started yet.
        idle(19_000);
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle(1_000);
        // The label is the first row of the column that Form sets as content.
        TextView label = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        // After the twentieth tick the label still reads 19 while Screen1 has been started; the
        // null that follows shows it was started exactly once.
        assertEquals("19", label.getText().toString());
        assertEquals("valvadex.ai_sasy1702.Minigolf.Screen1",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void badArgumentsShowAnAlertThatEndsTheScreen() {
        // Arguments follow Flung's order, and (160, 360) lies on the ball, so the handler runs and
        // the string in the speed place makes its multiplication fail.
        EventDispatcher.dispatchEvent(screen.Palla, "Flung", 160f, 360f, "fast", 90f, 0f, 0f);
        assertEquals("Bad arguments to *", latestAlert().getTitle().toString());
        assertTrue(latestAlert().getMessage().toString().contains("fast"));
        // The failed handler never sets the ball's speed.
        assertEquals(0, screen.Palla.Speed(), 0);
        assertFalse(screen.isFinishing());
        // Only pressing the alert's button ends the screen; idle(0) lets work posted by the click
        // run before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherFailuresUnboundNamesAndSentErrors() throws Throwable {
        // A registered event with no handler fails outside the blocks' own errors.
        EventDispatcher.registerEventForDelegation(screen, "Palla", "Touched");
        // Screen3 binds no Palla$Touched, so this dispatch fails in the form's general path,
        // titled Runtime Error rather than Bad arguments.
        EventDispatcher.dispatchEvent(screen.Palla, "Touched");
        assertEquals("Runtime Error", latestAlert().getTitle().toString());

        // A name not bound in the form is unregistered at its first event: once Ghost is bound to
        // Clock1 and its handler, Clock1's Timer still counts once a tick.
        SimpleSymbol ghost = (SimpleSymbol) new SimpleSymbol("Ghost").readResolve();
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
        EventDispatcher.dispatchEvent(screen.Clock1, "Timer");
        screen.addToFormEnvironment(ghost, screen.Clock1);
        screen.addToFormEnvironment((SimpleSymbol) new SimpleSymbol("Ghost$Timer").readResolve(), screen.Clock1$Timer);
        EventDispatcher.dispatchEvent(screen.Clock1, "Timer");
        // No looper time has passed, so only the two direct dispatches counted: 2, not 3, because
        // the Ghost registration was gone by the second.
        assertEquals("2", screen.global$Mnvar$Mnenvironment.get(Screen3.SYM_G_CONT).toString());

        // apply1 runs the send-error procedure held in this field; its message is the first log
        // under the RetValManager tag.
        screen.send$Mnerror.apply1("lost ball");
        assertEquals("lost ball", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }
}
