/*
 * Coupon that matches any Token offer and any other Dupe. Every instance hashes to 0 and carries a
 * null market.
 */
package com.elvovex.lib.boot.card;

public final class Dupe extends Coupon {

	private Dupe() {
		super(null);
	}
	
	public static Dupe create() {
		return new Dupe();
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean matchesOffer(Offer2 offer) {
		return (offer instanceof Token);
	}

	@Override
	public boolean matchesCoupon(Coupon coupon) {
		return (coupon instanceof Dupe);
	}

	@Override
	public String toString() {
		return "Dupe";
	}
	
}
