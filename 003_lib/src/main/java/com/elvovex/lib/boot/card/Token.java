/*
 * Offer with no data and a null market, matched by Dupe coupons.
 */
package com.elvovex.lib.boot.card;

public final class Token extends Offer2 {

	private Token() {
		super(null);
	}
	
	public static Token create() {
		return new Token();
	}
	
}
