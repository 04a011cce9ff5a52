package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents the super class of all coupons. A coupon belongs to the market passed in the constructor 
 * and is equal to any coupon or offer it matches.
 */
public abstract class Coupon {
	
	public static final AbstractSerializer serializer = new CouponSerializer();
	
	Market owner;

	/**
	 * Allow subclasses to be created with the given owner.
	 */
	protected Coupon(Market owner) {
		this.owner = owner;
	}

	public final Market getOwner() {
		return owner;
	}
	
	/**
	 * hashCode depends only on the owner, because equals may match coupons or offers with the same
	 * owner. An owner-less coupon hashes to 0.
	 */
	@Override
	public int hashCode() {
		if (owner != null) {
			return owner.hashCode();
		} else {
			// anonymous coupon is empty and so is it's hash
			return 0;
		}
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		} else if (other instanceof Coupon) {
			// equals delegates to the subclass match methods and may equal an Offer2. That makes
			// the result depend on which side the call is made on.
			return this.matchesCoupon((Coupon)other);
		} else if (other instanceof Offer2) {
			return this.matchesOffer((Offer2)other);
		} else {
			return false;
		}
	}
	
	/**
	 * Returns if the other offer matches this coupon.
	 */
	public abstract boolean matchesOffer(Offer2 offer);
	
	/**
	 * Returns if the other coupon matches this coupon.
	 */
	public abstract boolean matchesCoupon(Coupon coupon);

}
