package com.elvovex.lib.gear.ware.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.numeric.Permille;

/** Monthly rating rates: exact hits, linear interpolation between thirds of months, flat ends, serializer. */
class RateTableTest {

	private static RateTable table() {
		RateTable t = RateTable.create();
		t.entries.add(RateEntry.create(YearMonthPart.create(2020, 1, MonthPeriod.INI), (short) 10, (short) 20, (short) 30, 5));
		t.entries.add(RateEntry.create(YearMonthPart.create(2020, 2, MonthPeriod.INI), (short) 40, (short) 50, (short) 60, 7));
		return t;
	}

	@Test
	void exactKeysPickTheRequestedColumn() {
		RateTable t = table();
		assertEquals(10000, t.getRate(2020, 1, MonthPeriod.INI).rawValue());
		assertEquals(20000, t.getRate(2020, 1, MonthPeriod.INI, Boolean.FALSE).rawValue());
		assertEquals(30000, t.getRate(2020, 1, MonthPeriod.INI, Boolean.TRUE).rawValue());
	}

	@Test
	void betweenKeysTheRateIsInterpolated() {
		RateTable t = table();
		// one third of the way from January INI to February INI
		assertEquals(20000, t.getRate(2020, 1, MonthPeriod.MID).rawValue());
		assertEquals(40000, t.getRate(2020, 1, MonthPeriod.END, Boolean.FALSE).rawValue());
	}

	@Test
	void outsideTheTableTheEdgesHold() {
		RateTable t = table();
		assertEquals(Permille.copyOf(RankStanding.INITIAL_FIRST).rawValue(), t.getRate(2019, 12, MonthPeriod.END).rawValue());
		assertEquals(60000, t.getRate(2021, 6, MonthPeriod.MID, Boolean.TRUE).rawValue());
		assertEquals(Permille.copyOf(RankStanding.INITIAL_FIRST).rawValue(), RateTable.create().getRate(2020, 1, MonthPeriod.INI).rawValue());
	}

	@Test
	void serializerRoundTripKeepsKeysAndRates() throws Exception {
		RateTable back = (RateTable) RateTable.serializer.deserialize(RateTable.serializer.serialize(table()));
		assertEquals(YearMonthPart.create(2020, 1, MonthPeriod.INI), back.getFirstKey());
		assertEquals(50000, back.getRate(2020, 2, MonthPeriod.INI, Boolean.FALSE).rawValue());
		assertEquals(20000, back.getRate(2020, 1, MonthPeriod.MID).rawValue());
	}
}
