package com.tf.showviewer.mediasupport;

import java.util.TimerTask;

/**
 * A timer task that only records that its time has come, for a loop that waits with a limit.
 */
public class TimeoutTask extends TimerTask {

    private volatile boolean timeOut;

    @Override
    public void run() {
        timeOut = true;
    }

    public boolean isTimeOut() {
        return timeOut;
    }
}
