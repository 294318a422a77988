// Stand-in for the component runtime's Form: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * A screen of the app. It lays its visible components out in one column, in the order they are
 * made, and has its subclass define them in $define.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout column;

    /**
     * Where the screen's clocks and canvases post their timed work, so that it ends with the screen.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        $define();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventDispatcher.removeDispatchDelegate(this);
        super.onDestroy();
    }

    /**
     * Makes the screen's components, sets their properties and registers its events.
     */
    public abstract void $define();

    /**
     * The screen made last, the one in front.
     */
    public static Form activeForm() {
        return activeForm;
    }

    /**
     * A component made here is ready once its properties are set: nothing is left to start.
     */
    public void callInitialize(Object component) {
    }

    /**
     * The app's name belongs to its launcher entry; a screen has nowhere to show it.
     */
    public void AppName(String name) {
    }

    public void BackgroundColor(int argb) {
        column.setBackgroundColor(argb);
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * Starts the app's screen of that name: the activity class of that name in the app's package.
     */
    public void openScreen(String name) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + name));
    }

    /**
     * Puts a visible component's view in the next row of the screen.
     */
    void $add(View view) {
        column.addView(view);
    }

    /**
     * A picture of the app's assets.
     */
    Bitmap picture(String asset) throws IOException {
        try (InputStream in = getAssets().open(asset)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Sizes a visible component's view: -1 is automatic, -2 fills the parent, and anything else is
     * pixels.
     */
    static void setHeight(View view, int height) {
        view.getLayoutParams().height = layoutSize(height);
        view.requestLayout();
    }

    static void setWidth(View view, int width) {
        view.getLayoutParams().width = layoutSize(width);
        view.requestLayout();
    }

    private static int layoutSize(int size) {
        // Sizes below -1000, which the runtime's Form reads as percentages of the screen, are kept
        // unchanged here and set as negative pixel sizes.
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
                : size;
    }
}
