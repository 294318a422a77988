// Stand-in for the component runtime's Image: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.widget.ImageView;

import java.io.IOException;

/**
 * A picture on the screen.
 */
public class Image implements Component {
    private final Form form;
    private final ImageView view;

    public Image(Form container) {
        form = container;
        view = new ImageView(container);
        container.$add(view);
    }

    /**
     * Shows the picture of the app's assets of that name.
     */
    public void Picture(String path) throws IOException {
        view.setImageBitmap(form.picture(path));
    }

    public void Height(int height) {
        Form.setHeight(view, height);
    }

    public void Width(int width) {
        Form.setWidth(view, width);
    }

    /**
     * Stretches the picture to the image's size, or keeps its proportions inside it.
     */
    public void ScalePictureToFit(boolean scale) {
        view.setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
