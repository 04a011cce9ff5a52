package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The CountdownPanel can perform an countdown for an {@link Timestamped} task.
 * 
 */
public abstract class CountdownBase extends ViewHost {
	
	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new CountdownDescriptor();
	
	/**
	 * Subclasses build their view in start, not in the constructor.
	 */
	protected CountdownBase(ViewCache cache) {
		super(cache);
	}

	/**
	 * Start the countdown with a timestamp source.
	 * @param timestamp The object with the countdown time stamp.
	 * @param showClock Whether to show the clock countdown format or the short format.
	 * @param hurry Whether or not to highlight this timer.
	 */
	public abstract void start(Timestamped timestamp, boolean showClock, boolean hurry);
	
}
