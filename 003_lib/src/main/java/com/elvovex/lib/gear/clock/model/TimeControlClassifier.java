package com.elvovex.lib.gear.clock.model;

/**
 * The different way to classify time control settings into distinct modes like Bullet/Blitz/Rapid etc.
 */
public abstract class TimeControlClassifier {
	
	/**
	 * Each default and fallback is a plain constant, so changing one changes which mode every
	 * caller picks.
	 */
	public static final TimeControl bulletDefault = TimeControl.LIVE_FLASH;
	
	public static final TimeControl bulletFallback = TimeControl.LIVE_FLASH;
	
	public static final TimeControl standardDefault = TimeControl.SLOW;
	
	public static final TimeControl standardFallback = TimeControl.SLOW;
	
	public static final TimeControl rapidDefault = TimeControl.LIVE_RAPID;
	
	public static final TimeControl standardLegacy = TimeControl.SLOW;
	
	/**
	 * The shared classifier, bucketing by move duration thresholds.
	 */
	public static final TimeControlClassifier DEFAULT = new ThresholdClassifier();

	protected TimeControlClassifier() {
	}
	
	/**
	 * Returns the time control matching the given timing.
	 * 
	 * @param moveTimeout duration of the move timeout
	 * @param moveDuration duration of a move
	 * @return The matching timeControl is returned.
	 */
	public abstract TimeControl classify(long moveTimeout, long moveDuration);

}
