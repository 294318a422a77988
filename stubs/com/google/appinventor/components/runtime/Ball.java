// Stand-in for the component runtime's Ball: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * A round sprite of one colour.
 */
public class Ball extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = 5;

    public Ball(Canvas container) {
        super(container);
        paint.setColor(Color.BLACK);
    }

    public int Radius() {
        return radius;
    }

    public void Radius(int radius) {
        this.radius = radius;
    }

    public int PaintColor() {
        return paint.getColor();
    }

    public void PaintColor(int argb) {
        paint.setColor(argb);
    }

    @Override
    public int Width() {
        return 2 * radius;
    }

    @Override
    public int Height() {
        return 2 * radius;
    }

    @Override
    void draw(android.graphics.Canvas drawing) {
        drawing.drawCircle((float) x + radius, (float) y + radius, radius, paint);
    }
}
