/*
 * Counts logged messages in total, and warnings and errors both as running totals and in ten
 * one-minute slots used as a ring. Each record call, under lock, first rolls the windows forward
 * to the current minute, clearing every slot it steps past, then counts into the current minute's
 * slot.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.LogLevel;

/**
 * Record statistics for the logger so warnings/errors including in a window are counted and can be used...
 */
public class LogCounter extends FormattedLogger {

    private long total;

    private long warnings;
    private final long[] warningsPerMinute;
    private long warningsMinute;

    private long errors;
    private final long[] errorsPerMinute;
    private long errorsMinute;

    private final Object lock = new Object();

    /**
     * Record the statistics for the logged messages/events over a window of 10 minutes.
     */
    public LogCounter() {
        // Whole minutes of the system clock; a slot index is this value modulo 10.
        long minute = BootController.systemInfo.currentTime() / 60000L;

        // configure windows
        this.total = 0L;
        this.warnings = 0L;
        this.warningsPerMinute = new long[10];
        this.warningsMinute = minute;
        this.errorsPerMinute = new long[10];
        this.errorsMinute = minute;
    }

    /**
     * Steps one minute at a time so skipped minutes are zeroed too. Example: last minute 12 and
     * now 15 clears slots 3, 4 and 5, and new counts go to slot 5.
     */
    private void rollWindows() {
        long minute = BootController.systemInfo.currentTime() / 60000L;

        // advance counter
        while (warningsMinute < minute) {
            warningsMinute++;
            warningsPerMinute[(int)(warningsMinute % warningsPerMinute.length)] = 0L;
        }
        while (errorsMinute < minute) {
            errorsMinute++;
            errorsPerMinute[(int)(errorsMinute % errorsPerMinute.length)] = 0L;
        }
    }

    @Override
    public void record(LogLevel level, String message) {
        synchronized (lock) {
            rollWindows();

            // total counts every level, including those that are neither WARN nor ERROR.
            total++;
            if (level == LogLevel.WARN) {
                warnings++;
                warningsPerMinute[(int)(warningsMinute % warningsPerMinute.length)]++;
            }
            if (level == LogLevel.ERROR) {
                errors++;
                errorsPerMinute[(int)(errorsMinute % errorsPerMinute.length)]++;
            }
        }
    }

}
