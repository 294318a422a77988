// Stand-in for the component runtime's Notifier: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

/**
 * Shows the player short messages and alerts; Screen3 only sets how long they stay.
 */
public class Notifier implements Component {
    private int notifierLength = 1;

    public Notifier(Form container) {
    }

    /**
     * How long a message stays: 0 short, 1 long.
     */
    public void NotifierLength(int length) {
        notifierLength = length;
    }
}
