package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.AppHost;

/**
 * Keeps statistical data about log calls: the total number of logs as well
 * as the number of warnings and errors, also per minute.
 */
public class LogStatistics extends FormattedLogger {

  /* number of warnings in bucket over time */
  private long warnCount;
  private long[] warnBuckets;
  private long warnMinute;  // current minute for warn buckets

  /* number of errors in bucket over time */
  private long errorCount;
  private long[] errorBuckets;
  private long errorMinute;  // current minute for error buckets

  /* total number of logs */
  private long total;

  private final Object lock = new Object();

  public LogStatistics() {
		// Times are in minutes; each bucket array keeps the last ten minutes in a ring indexed by
		// minute modulo 10.
		long minute = AppHost.system().time() / 60000;
    total = 0;
    warnCount = 0L;
    warnBuckets = new long[10];  // minute based buckets
    warnMinute = minute;
    errorBuckets = new long[10];  // minute based buckets
  	errorMinute = minute;
  }
  
  private void advanceWindow() {
		// Every minute passed since the last write clears its bucket; e.g. going from minute 100
		// to 103 clears slots 1, 2 and 3.
		long minute = AppHost.system().time() / 60000;
		
  	// advance warning buckets
		while (warnMinute < minute) {
			warnMinute++;
			warnBuckets[(int) (warnMinute % warnBuckets.length)] = 0;
		}

		// advance error buckets
		while (errorMinute < minute) {
			errorMinute++;
			errorBuckets[(int) (errorMinute % errorBuckets.length)] = 0;
		}
  }

	@Override
	public void write(Level level, String message) {
		synchronized (lock) {
			// Buckets must be advanced before counting so the entry lands in the current minute's
			// slot.
			advanceWindow();
			
			// add count to total
			total++;
			
			// add count to warn
			if (level == Level.W) {
				warnCount++;
				warnBuckets[(int) (warnMinute % warnBuckets.length)]++;
			}

			// add count to error
			if (level == Level.E) {
				errorCount++;
				errorBuckets[(int) (errorMinute % errorBuckets.length)]++;
			}
		}
	}

  
}
