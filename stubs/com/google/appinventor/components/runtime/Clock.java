// Stand-in for the component runtime's Clock: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.os.Handler;

/**
 * A non-visible timer: raises Timer every TimerInterval milliseconds, from when it is made until its
 * screen is destroyed.
 */
public class Clock implements Component {
    private final Handler handler;
    private final Runnable tick = this::tick;
    private int interval = 1000;

    public Clock(Form container) {
        handler = container.handler;
        handler.postDelayed(tick, interval);
    }

    public int TimerInterval() {
        return interval;
    }

    /**
     * Sets the interval; the next Timer comes that long from now.
     */
    public void TimerInterval(int interval) {
        this.interval = interval;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void Timer() {
        EventDispatcher.dispatchEvent(this, "Timer");
    }

    private void tick() {
        handler.postDelayed(tick, interval);
        Timer();
    }
}
