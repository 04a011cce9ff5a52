package com.elvovex.lib.boot.schedule;

/**
 * Use for differentiating a schedule and threaded execution.
 */
public enum Priority {

	/**
	 * Order matters: ThreadPool picks by ordinal, so MAX beats STD beats MIN.
	 */
	MIN, STD, MAX;

}
