// Stand-in for the component runtime's Canvas: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A drawing area that holds sprites. Every 100 ms until its screen is destroyed, it moves the
 * sprites that have speed, then raises CollidedWith on the sprites that have come to overlap; a
 * fling that starts on a sprite raises its Flung.
 */
public class Canvas implements Component {
    private static final int MOVE_INTERVAL = 100;

    final Form form;
    final List<Sprite> sprites = new ArrayList<>();
    final View view;
    private final Runnable move = this::move;

    public Canvas(Form container) {
        form = container;
        GestureDetector gestures = new GestureDetector(container, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                fling(start.getX(), start.getY(), velocityX / 1000, velocityY / 1000);
                return true;
            }
        });
        view = new View(container) {
            @Override
            protected void onDraw(android.graphics.Canvas drawing) {
                for (Sprite sprite : sprites) {
                    if (sprite.visible) {
                        sprite.draw(drawing);
                    }
                }
            }

            // Touches feed only the fling detector, so this stub raises no Touched, TouchDown or
            // Dragged events, which the runtime's Canvas does.
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                gestures.onTouchEvent(event);
                return true;
            }
        };
        container.$add(view);
        form.handler.postDelayed(move, MOVE_INTERVAL);
    }

    /**
     * Shows the picture of the app's assets of that name behind the sprites.
     */
    public void BackgroundImage(String path) throws IOException {
        view.setBackground(new BitmapDrawable(form.getResources(), form.picture(path)));
    }

    public void Height(int height) {
        Form.setHeight(view, height);
    }

    public void Width(int width) {
        Form.setWidth(view, width);
    }

    /**
     * Raises Flung on each visible sprite under the fling's start. Velocities are in pixels per
     * millisecond, y growing downward; the heading is in degrees, 0 east and 90 north.
     */
    private void fling(float x, float y, float xVelocity, float yVelocity) {
        float speed = (float) Math.hypot(xVelocity, yVelocity);
        float heading = (float) -Math.toDegrees(Math.atan2(yVelocity, xVelocity));
        for (Sprite sprite : new ArrayList<>(sprites)) {
            if (sprite.visible && sprite.contains(x, y)) {
                sprite.Flung(x, y, speed, heading, xVelocity, yVelocity);
            }
        }
    }

    /**
     * In this stub a single canvas timer moves every sprite every 100 ms, while in the App
     * Inventor runtime each sprite moves on its own timer, set by its Interval property.
     */
    private void move() {
        form.handler.postDelayed(move, MOVE_INTERVAL);
        for (Sprite sprite : new ArrayList<>(sprites)) {
            if (sprite.speed > 0) {
                sprite.move(view.getWidth(), view.getHeight());
            }
        }
        for (int i = 0; i < sprites.size(); i++) {
            for (int j = i + 1; j < sprites.size(); j++) {
                collide(sprites.get(i), sprites.get(j));
            }
        }
        view.invalidate();
    }

    /**
     * Two visible sprites that come to overlap each raise CollidedWith once, until they part.
     */
    private static void collide(Sprite one, Sprite other) {
        if (one.visible && other.visible && one.overlaps(other)) {
            if (one.touching.add(other)) {
                other.touching.add(one);
                one.CollidedWith(other);
                other.CollidedWith(one);
            }
        } else if (one.touching.remove(other)) {
            other.touching.remove(one);
        }
    }
}
