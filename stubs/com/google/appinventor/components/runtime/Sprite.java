// Stand-in for the component runtime's sprites, the base of Ball and ImageSprite.
package com.google.appinventor.components.runtime;

import java.util.HashSet;
import java.util.Set;

/**
 * Something that moves on a Canvas. X and Y are the upper left of its box; Heading is in degrees,
 * 0 east and 90 north; Speed is the pixels it moves each time its canvas moves sprites.
 */
public abstract class Sprite implements Component {
    /**
     * EdgeReached's code for crossing the north (row 2), south (row 0), west (column 0) or east
     * (column 2) edge, or two of them at a corner.
     */
    private static final int[][] EDGES = { { -2, -1, 4 }, { -3, 0, 3 }, { -4, 1, 2 } };

    final Canvas canvas;
    final Set<Sprite> touching = new HashSet<>();
    double x;
    double y;
    double heading;
    double speed;
    boolean visible = true;

    Sprite(Canvas container) {
        canvas = container;
        container.sprites.add(this);
    }

    public abstract int Width();

    public abstract int Height();

    abstract void draw(android.graphics.Canvas drawing);

    public double X() {
        return x;
    }

    public void X(double x) {
        this.x = x;
    }

    public double Y() {
        return y;
    }

    public void Y(double y) {
        this.y = y;
    }

    public double Heading() {
        return heading;
    }

    public void Heading(double heading) {
        this.heading = heading;
    }

    public double Speed() {
        return speed;
    }

    public void Speed(double speed) {
        this.speed = speed;
    }

    public boolean Visible() {
        return visible;
    }

    public void Visible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Turns the heading as a reflection off that edge: east or west mirrors it left to right,
     * north or south top to bottom, and a corner sends it back the way it came.
     */
    public void Bounce(int edge) {
        // App Inventor's Sprite turns the heading only when it points toward that edge. Here it
        // turns whichever way it points, and any other code, 0 included, adds 180.
        if (edge == 3 || edge == -3) {
            heading = 180 - heading;
        } else if (edge == 1 || edge == -1) {
            heading = -heading;
        } else {
            heading += 180;
        }
    }

    public void Flung(float x, float y, float speed, float heading, float xVelocity, float yVelocity) {
        EventDispatcher.dispatchEvent(this, "Flung", x, y, speed, heading, xVelocity, yVelocity);
    }

    public void EdgeReached(int edge) {
        EventDispatcher.dispatchEvent(this, "EdgeReached", edge);
    }

    public void CollidedWith(Sprite other) {
        EventDispatcher.dispatchEvent(this, "CollidedWith", other);
    }

    /**
     * Moves Speed pixels along Heading, y growing downward. A sprite that crosses an edge of the
     * canvas is put back inside and raises EdgeReached.
     */
    void move(int canvasWidth, int canvasHeight) {
        double radians = Math.toRadians(heading);
        x += speed * Math.cos(radians);
        y -= speed * Math.sin(radians);
        int vertical = y < 0 ? 1 : y + Height() > canvasHeight ? -1 : 0;
        int horizontal = x < 0 ? -1 : x + Width() > canvasWidth ? 1 : 0;
        if (vertical != 0 || horizontal != 0) {
            x = Math.max(0, Math.min(x, canvasWidth - Width()));
            y = Math.max(0, Math.min(y, canvasHeight - Height()));
            EdgeReached(EDGES[vertical + 1][horizontal + 1]);
        }
    }

    boolean contains(float pointX, float pointY) {
        return pointX >= x && pointX <= x + Width() && pointY >= y && pointY <= y + Height();
    }

    boolean overlaps(Sprite other) {
        return x < other.x + other.Width() && other.x < x + Width() && y < other.y + other.Height()
                && other.y < y + Height();
    }
}
