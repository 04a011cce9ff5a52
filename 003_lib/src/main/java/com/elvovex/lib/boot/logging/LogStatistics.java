/*
 * Counts log lines. It keeps a running total, plus warning and error totals and per-minute counts
 * for each. The per-minute counts sit in a ten-slot ring indexed by minute modulo ten. Each write
 * first rotates the ring to the current minute and then increments the counters, all under one
 * lock.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;

public class LogStatistics extends PrefixedLog {

	private long totalCount;
	private long warningCount;
	private final long[] warningBuckets;
	private long warningMinute;
	private long errorCount;
	private final long[] errorBuckets;
	private long errorMinute;

	private final Object lock = new Object();

	public LogStatistics() {
		long minute = BootController.systemInfo.getTime() / (60 * 1000);
		totalCount = 0;
		warningCount = 0;
		warningBuckets = new long[10]; // 10 minutes
		warningMinute = minute;
		errorBuckets = new long[10]; // 10 minutes
		errorMinute = minute;
	}

	/**
	 * Moves each minute marker forward one minute at a time, zeroing each slot it enters. Example:
	 * marker at 103 and current minute 105 clears slots 4 and 5. When ten or more minutes have
	 * passed, every slot ends up zeroed.
	 */
	private void rotateBuckets() {
		long minute = BootController.systemInfo.getTime() / (60 * 1000);
		while (warningMinute < minute) {
			warningMinute++;
			warningBuckets[(int)(warningMinute % warningBuckets.length)] = 0;
		}
		while (errorMinute < minute) {
			errorMinute++;
			errorBuckets[(int)(errorMinute % errorBuckets.length)] = 0;
		}
	}
	
	@Override
	protected void write(LogLevel level, String text) {
		synchronized(lock) {
			rotateBuckets();
			totalCount++;
			if (level == LogLevel.W) {
				warningCount++;
				// After rotation warningMinute equals the current minute, so this increments the
				// current minute's slot.
				warningBuckets[(int)(warningMinute % warningBuckets.length)]++;
			}
			if (level == LogLevel.E) {
				errorCount++;
				errorBuckets[(int)(errorMinute % errorBuckets.length)]++;

			}
		}
	}

}
