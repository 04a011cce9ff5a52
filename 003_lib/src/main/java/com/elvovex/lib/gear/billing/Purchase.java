/*
 * Purchase record identified by a market and product id that are fixed at construction;
 * PurchaseSerializer fills the other package-private fields when reading. getKey and toKey build a
 * new ProductKey from the two identifying fields on each call, and toString uses the purchaseKey
 * format of the boot card Purchase.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.account.UserId;

public final class Purchase implements Keyed {

	public static final AbstractSerializer serializer = new PurchaseSerializer();

	// verification settings
	final Market session;
	/**
	 * Together with session this forms the key; both are final, so the key of a given instance
	 * cannot change.
	 */
	final String productId;
	// status
	String name;
	UserId info;
	String label;
	CalendarTime start;
	CalendarTime end;
	// details
	String quantity;
	TimeStamp seller;
	String note;
	CalendarTime schedule;
	String reference;
	// result
	TimeStamp buyer;
	String code;

	public Purchase(Market session, String productId) {
		this.session = session;
		this.productId = productId;
	}

	public ProductKey toKey() {
		return new ProductKey(session, productId);
	}

	@Override
	public String toString() {
		return com.elvovex.lib.boot.card.Purchase.purchaseKey(session,
				productId);
	}

	@Override
	public Key getKey() {
		return toKey();
	}

}
