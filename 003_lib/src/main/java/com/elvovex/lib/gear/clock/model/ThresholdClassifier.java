package com.elvovex.lib.gear.clock.model;

/**
 * This classifier uses duration thresholds to bucket time control settings into different groups.
 */
class ThresholdClassifier extends TimeControlClassifier {
		
	@Override
	public TimeControl classify(long moveTimeout, long moveDuration) {	
		// Checked from longest to shortest, so each branch covers durations from its own threshold
		// up to the one above: 4 h and over is SLOW, 5 min to under 4 h is LIVE_RAPID, 1 min to
		// under 5 min is LIVE_BLITZ, and anything shorter, including 0 or negative, is LIVE_FLASH.
		// moveTimeout is not used.
		if (moveDuration >= 4 * 60 * 60 * 1000) {
			return TimeControl.SLOW;
		} else if (moveDuration >= 5 * 60 * 1000) {
			return TimeControl.LIVE_RAPID;
		} else if (moveDuration >= 1 * 60 * 1000) {
			return TimeControl.LIVE_BLITZ;
		} else {
			return TimeControl.LIVE_FLASH;
		}
	}

}
