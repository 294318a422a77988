// Stand-in for the component runtime's Label: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/**
 * A line of text on the screen.
 */
public class Label implements Component {
    private static final int MARGIN = 2;

    private final TextView view;

    public Label(Form container) {
        view = new TextView(container);
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void HasMargins(boolean hasMargins) {
        int margin = hasMargins ? MARGIN : 0;
        view.setPadding(margin, margin, margin, margin);
    }
}
