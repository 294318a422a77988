/*
 * Checks that Screen3 builds level 1 as it is laid out: after Robolectric setup, one test reads
 * back the title, colours, row order and each component's starting properties. The column is the
 * LinearLayout that Form sets as content, with the label, image and canvas as its rows in that
 * order.
 */
package valvadex.ai_sasy1702.Minigolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.ImageSprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opens level 1 in its host, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen3Test {
    private Screen3 screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(Screen3.class).setup().get();
    }

    private ViewGroup column() {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void opensWithEveryComponentInPlace() {
        assertEquals("Livello 1", screen.getTitle().toString());
        // The black background belongs to the column itself, set through Form.BackgroundColor.
        assertEquals(Color.BLACK, ((ColorDrawable) column().getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) column().getChildAt(0)).getCurrentTextColor());
        int[] label = new int[2];
        column().getChildAt(0).getLocationOnScreen(label);
        assertTrue(screen.getActionBar().getHeight() > 0);
        // The label's top is at or below the action bar's bottom, so the title bar does not cover
        // the first row.
        assertTrue(label[1] >= screen.getActionBar().getHeight());
        // Non-null bitmaps show that the image's picture and the canvas background were both
        // decoded from the app's assets.
        assertNotNull(((BitmapDrawable) ((ImageView) column().getChildAt(1)).getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) column().getChildAt(2).getBackground()).getBitmap());

        // Sprite X and Y are top-left corners, so the ball's centre is at (160, 360), the point
        // PlayTest flings from.
        assertEquals(150, screen.Palla.X(), 0);
        assertEquals(350, screen.Palla.Y(), 0);
        assertEquals(10, screen.Palla.Radius());
        assertEquals(Color.WHITE, screen.Palla.PaintColor());
        // The hole's 15 radius makes it 30 wide, so it covers Y 24 to 54, the span PlayTest's hole
        // test moves into.
        assertEquals(147, screen.Buca.X(), 0);
        assertEquals(24, screen.Buca.Y(), 0);
        assertEquals(15, screen.Buca.Radius());
        // ostacolo1 covers Y 215 to 230 with its 15 px height, the range PlayTest's bar bounce
        // relies on.
        assertEquals(61, screen.ostacolo1.X(), 0);
        assertEquals(215, screen.ostacolo1.Y(), 0);
        assertEquals(133, screen.ostacolo2.X(), 0);
        assertEquals(113, screen.ostacolo2.Y(), 0);
        for (ImageSprite bar : new ImageSprite[] { screen.ostacolo1, screen.ostacolo2 }) {
            assertEquals(100, bar.Width());
            assertEquals(15, bar.Height());
        }
        // The hint sprite starts visible; PlayTest's fling on the ball is what hides it.
        assertTrue(screen.ImageSprite1.Visible());
        assertEquals(82, screen.ImageSprite1.X(), 0);
        assertEquals(335, screen.ImageSprite1.Y(), 0);
        assertEquals(50, screen.ImageSprite1.Width());
        assertEquals(50, screen.ImageSprite1.Height());
        // Timer ticks every 100 ms and Clock1 every second, the pace of ClockAndErrorsTest's
        // count.
        assertEquals(100, screen.Timer.TimerInterval());
        assertEquals(1000, screen.Clock1.TimerInterval());
        // The count starts at 0 because setup lets no looper time pass, so no tick has run yet.
        assertEquals("0", screen.global$Mnvar$Mnenvironment.get(Screen3.SYM_G_CONT).toString());
        // No alert means $define raised no error while building the screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
