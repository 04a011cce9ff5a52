/*
 * Pairs a duration with a UserId; only code in this package can build one, as TimedEntryCodec does
 * when reading.
 */
package com.elvovex.lib.gear.timeline.codec;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

public final class TimedEntry {

	public static final AbstractSerializer codec = new TimedEntryCodec();

	final long duration;
	final UserId payload;

	TimedEntry(long duration, UserId payload) {
		this.duration = duration;
		this.payload = payload;
	}
	
}
