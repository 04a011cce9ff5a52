package com.elvovex.lib.gear.timecontrol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeTablesTest {

	@Test
	void turnOptionsAreTheCountsAtOrAboveTheAdjustment() {
		assertArrayEquals(new long[] { 200000, 500000, 1000000 }, TimeTables.getTurnOptions(150000));
		// an adjustment equal to a table entry keeps that entry
		assertEquals(2, TimeTables.getTurnOptions(2)[0]);
		assertEquals(0, TimeTables.getTurnOptions(2000000).length);
	}

}
