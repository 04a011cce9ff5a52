package com.elvovex.lib.a.d.values;

import com.elvovex.lib.locale.clock.SystemTimestampGenerator;
import com.elvovex.lib.locale.clock.TimestampGenerator;

/**
 * Holds the timestamp source used to generate SUIDs.
 */
public final class SuidGenerator {
	
	final TimestampGenerator source;
	
	private SuidGenerator(TimestampGenerator source) {
		this.source = source;
	}
	
	public static SuidGenerator create() {
		// The source id is limited to 24 bits. The 33L argument is passed through as given.
		return new SuidGenerator(new SystemTimestampGenerator(MASK_INT_SOURCEID, 33L));
	}
	
	// 24 bits in unsigned number
	private static final long MASK_INT_SOURCEID     = 0xFFFFFFL;
    
}
