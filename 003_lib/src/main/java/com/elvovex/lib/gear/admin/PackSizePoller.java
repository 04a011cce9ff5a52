package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Callback for a pack size poll that updates the owner's header text and schedules the next poll
 * by moving owner.lastClick forward.
 */
class PackSizePoller extends ThreadSafeCallback {

	PackSizePoller(final ModHeader owner) {
		this.owner = owner;
	}
	
	public void updatePackSize(final Long size) {
		// A null size throws on unboxing. Zero or negative clears the header instead of showing a
		// count.
		if (size > 0) {
			final String message = "\u21af\u2009" + size;
			owner.setText(message);

		} else {		
			owner.reset();
		}
		
		// only poll at 5 min after everything goes well:
		owner.lastClick = CalendarTime.now() + 300000L;
	}
	/**
	 * A failed poll is logged and retried sooner than a successful one: 3 minutes (180000 ms)
	 * against 5 minutes (300000 ms).
	 */
	@Override
	public void onFail(final Exception e) {
		Log.error(e, "Error polling pack size (pending).");

		// try again at 3 min:
		owner.lastClick = CalendarTime.now() + 180000L;
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.boot.render.task.ThreadSafeCallback#onSucceed(java.lang.Object)
	 */
	@Override
	public void onSucceed(final Object object) {
		// Assumes the result is a Long. Any other type fails here with a ClassCastException.
		updatePackSize((Long)object);
	}

	final ModHeader owner;
	
}
