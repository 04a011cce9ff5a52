package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The Avatar Poller view component which polls the avatars in cache
 * (e.g. live updated in the user account).
 */
public class AvatarPoller extends DelegatingView {
	
	/**
	 * Long.MAX_VALUE means poll once: update then sets the next poll time to MAX_VALUE, so no
	 * repeat poll follows.
	 */
	public static final long DEFAULT_POLL_INTERVAL = Long.MAX_VALUE;
	/**
	 * Default period handed to IdolCache.writeSheet for each scheduled poll.
	 */
	public static final int DEFAULT_POLL_PERIOD = 25;
	
	/**
	 * Constructs an avatar poller view component.
	 */
	public AvatarPoller() {
		this((AvatarMonitor)DEFAULT.resolve(AvatarMonitor.descriptor));
	}
	
	/**
	 * Constructs an avatar poller view component.
	 */
	public AvatarPoller(AvatarMonitor generator) {
		this(generator, null);
	}
	
	/**
	 * Constructs an avatar poller view component.
	 */
	public AvatarPoller(AvatarMonitor generator, IdolCache avatars) {
		this(generator, avatars, DEFAULT_POLL_INTERVAL, DEFAULT_POLL_PERIOD);
	}
	
	/**
	 * Constructs an avatar poller view component.
	 */
	public AvatarPoller(AvatarMonitor generator, IdolCache avatars, long pollInterval, int pollPeriod) {
		// The monitor becomes the delegate; setLayer below needs it for setLoading.
		super(generator);
		
		this.pollInterval = pollInterval;
		this.period = pollPeriod;
		
		// set avatars layer
		setLayer(avatars);
		
		// add listener forwarder
		generator.setListener(new PollerForwarder(this));
	}
	
	public AvatarMonitor getGenerator() {
		return (AvatarMonitor)super.getContext();
	}
	
	private long pollInterval;
	private int period;
	/**
	 * Guards avatars and nextPollTime, which setLayer, update and deliverAvatars all use.
	 */
	private final Object lock = new Object();
	private IdolCache avatars;
	/**
	 * Long.MIN_VALUE marks a source just set: the next update polls at once and ends loading mode
	 * when results arrive.
	 */
	private long nextPollTime;
	AvatarPollListener listener;
	
	/**
	 * Sets the (optional) action listener that gets invoked when a user hit
	 * an avatar.
	 */
	public AvatarPoller setListener(AvatarPollListener listener) {
		// May be null; PollerForwarder then drops the event.
		this.listener = listener;
		return this;
	}
	
	/**
	 * Returns the avatars data source (if any) or null.
	 */
	public IdolCache getAvatars() {
		return avatars;
	}
	
	/**
	 * Sets the avatars data source to use for polling.
	 */
	public synchronized void setLayer(IdolCache avatars) {
		synchronized (lock) {
			// Clears shown avatars only when replacing an earlier source, not on the first call.
			if (this.avatars != null) {
				// clear the shown avatars
				getGenerator().clear();
			}
			
			// set loading mode
			getGenerator().setLoading(true);
			// Null is allowed; update then schedules no poll.
			this.avatars = avatars;
			
			// update next poll time (force poll when we get an update)
			nextPollTime = Long.MIN_VALUE;
		}
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		// check if we need to poll for avatars
		long now = CalendarTime.now();
		boolean attachGui = false;
		IdolCache avatars = null;
		synchronized (lock) {
			// Only one caller per due time gets past this check, so each interval schedules at
			// most one poll.
			if (nextPollTime < now) {
				// check if attaching the gui (the nextPollTime is set to min value just after an avatar source was set)
				attachGui = (nextPollTime == Long.MIN_VALUE);
				
				// next update
				if (pollInterval == Long.MAX_VALUE) {
					// Avoids now + MAX_VALUE, which would overflow to a negative time and poll
					// every update.
					nextPollTime = Long.MAX_VALUE;
				} else {
					// Example: interval 5000 at now 100000 gives next poll 105000.
					nextPollTime = now + pollInterval;
				}
				
				// lock on value
				avatars = this.avatars;
			}
		}
		// Scheduled outside the lock so writeSheet does not run while the lock is held.
		if (avatars != null) {
			schedulePof(avatars, attachGui);
		}
	}
	
	private void schedulePof(IdolCache avatars, boolean attachUI) {
		// The task holds the source it polled so deliverAvatars can drop results for a replaced
		// source.
		avatars.writeSheet(new PollTask(this, avatars, attachUI), 0L, period, true);
	}
	
	void deliverAvatars(IdolCache avatars, KeyedList items, boolean attachUI) {
		// An empty result adds nothing but can still end loading mode below.
		if (items.size() > 0) {
			synchronized (lock) {
				// check if update is still the same
				if (this.avatars == avatars) {
					// add avatars
					for (long i = 0; i < items.size(); i++) {
						Listing avatar = (Listing)items.get(i);
						getGenerator().addAvatar(avatar, false);
					}
				}
			}
		}
		
		// check if to switch out of loading mode
		if (attachUI) {
			// Only the first poll after setLayer ends loading mode, even when results were dropped
			// or empty.
			getGenerator().setLoading(false);
		}
	}
	
	@Override
	public ViewHost getContext() {
		return getGenerator();
	}
	
}
