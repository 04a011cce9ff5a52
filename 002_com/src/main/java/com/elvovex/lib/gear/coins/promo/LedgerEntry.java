/*
 * Ledger line with a label passed to Messages and an optional category; BuyCoinsPanel shows a null
 * category as misc.
 */
package com.elvovex.lib.gear.coins.promo;

public final class LedgerEntry {

	String label;
	String category;

	public LedgerEntry(String label) {
		this(label, null);
	}
	
	public LedgerEntry(String label, String category) {
		this.label = label;
		this.category = category;
	}

}
