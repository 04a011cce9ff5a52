package com.elvovex.lib.ids;

import com.elvovex.lib.core.time.clock.ClockSource;
import com.elvovex.lib.core.time.clock.DefaultClockSource;
import com.elvovex.lib.a.d.values.Suid;

/**
 * The SUID generator to obtain (unique) UID values.
 */
public final class UidGenerator {
	
	
	final ClockSource source;
	
	
	/**
	 * Private constructor (called by class method).
	 */
	private UidGenerator(final ClockSource source) {
		this.source = source;
	}
	
	/**
	 * Class method to create a new generator.
	 */
	public static UidGenerator create() {
		// 16777215 is 0xFFFFFF, the largest 24-bit counter a Suid can hold.
		return new UidGenerator(new DefaultClockSource(16777215L, 33L));
	}
	

}
