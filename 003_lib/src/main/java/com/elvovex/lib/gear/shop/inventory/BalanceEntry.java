package com.elvovex.lib.gear.shop.inventory;

/**
 * One line of a coin balance sheet (an income or an expense): a label (message key), an optional
 * note (null is shown as "misc.") and whether a gap goes above it to start a new group.
 * Written from its caller (CoinsPurchasePanel).
 */
public final class BalanceEntry {

	private final String label;
	private final String note;
	private final boolean spaced;

	public BalanceEntry(String label, String note, boolean spaced) {
		this.label = label;
		this.note = note;
		this.spaced = spaced;
	}

	public String getLabel() {
		return label;
	}

	public String getNote() {
		return note;
	}

	public boolean isSpaced() {
		return spaced;
	}

}
