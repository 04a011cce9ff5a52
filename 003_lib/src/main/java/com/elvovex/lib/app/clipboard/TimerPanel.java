package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The TimerPanel can perform an countdown for an {@link Timestamped} task.
 * 
 */
public class TimerPanel extends DelegatingView {
	
	/**
	 * Starts the countdown right away, so the countdown passed in must not have been started
	 * before; start adds children on each call.
	 */
	public TimerPanel(CountdownBase countdown, Timestamped timestamp, boolean clock, boolean hurry) {
		super(countdown);
		countdown.start(timestamp, clock, hurry);
	}

	public CountdownBase getCountdown() {
		return (CountdownBase)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getCountdown();
	}
	
}
