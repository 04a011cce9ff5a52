/*
 * Represents one dated row of a RateTable: a YearMonthPart key, three rates kept as shorts and an
 * amount. The package getters expose the raw shorts for serialization and interpolation. The
 * public getters wrap each short as a whole-number Permille.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.a.d.numeric.Permille;

/* package */ final class RateEntry {

	private YearMonthPart key;
	
	private short rateFirst;
	private short rateSecond;
	private short rateThird;
	
	/**
	 * Kept as an int, but RateTableSerializer stores it as a short, so only values within the
	 * short range survive a write and read.
	 */
	private int amount;
	
	private RateEntry() {
	}
	
	/* package */ static RateEntry create(YearMonthPart key, short valueFirst, short valueSecond, short valueThird, int amount) {
		RateEntry entry = new RateEntry();
		entry.key = key;
		entry.rateFirst = valueFirst;
		entry.rateSecond = valueSecond;
		entry.rateThird = valueThird;
		entry.amount = amount;
		return entry;
	}
	
	public YearMonthPart getKey() {
		return this.key;
	}

	/* package */ short getRateFirst() {
		return this.rateFirst;
	}

	/* package */ short getRateSecond() {
		return this.rateSecond;
	}

	/* package */ short getRateThird() {
		return this.rateThird;
	}
	
	public Permille getValueFirst() {
		return Permille.ofWhole(this.rateFirst);
	}

	public Permille getValueSecond() {
		return Permille.ofWhole(this.rateSecond);
	}

	public Permille getValueThird() {
		return Permille.ofWhole(this.rateThird);
	}

	public int getAmount() {
		return this.amount;
	}

}
