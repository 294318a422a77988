// Stand-in for the component runtime's Notifier: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

/**
 * Shows the player short messages and alerts; Screen3 only sets how long they stay.
 */
public class Notifier implements Component {
    public Notifier(Form container) {
    }

    /**
     * How long a message stays: 0 short, 1 long. Screen3 shows no message, so there is nothing to
     * apply it to.
     */
    public void NotifierLength(int length) {
    }
}
