// Stand-in for the component runtime's ImageSprite: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.IOException;

/**
 * A sprite drawn as a picture, stretched to its width and height.
 */
public class ImageSprite extends Sprite {
    private Bitmap picture;
    private int width;
    private int height;

    public ImageSprite(Canvas container) {
        super(container);
    }

    /**
     * Draws the sprite as the picture of the app's assets of that name.
     */
    public void Picture(String path) throws IOException {
        picture = canvas.form.picture(path);
    }

    @Override
    public int Width() {
        // Width stays 0 until it is set here, so no picture shows. App Inventor's ImageSprite then
        // uses the picture's own width.
        return width;
    }

    public void Width(int width) {
        this.width = width;
    }

    @Override
    public int Height() {
        return height;
    }

    public void Height(int height) {
        this.height = height;
    }

    @Override
    void draw(android.graphics.Canvas drawing) {
        if (picture != null) {
            drawing.drawBitmap(picture, null, new RectF((float) x, (float) y, (float) x + width, (float) y + height),
                    null);
        }
    }
}
