package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Finds the offer with the given id among the loaded listings and puts it into the cashier's offer
 * cache; fails if no listing has it.
 */
class ExternOfferCallback extends Callback {

	final InventoryExtern inventory;
	final VoidCallback callback;
	final String id;

	ExternOfferCallback(InventoryExtern inventory, VoidCallback callback, String id) {
		this.inventory = inventory;
		this.callback = callback;
		this.id = id;
	}

	@Override
	public void succeed(Object result) {
		KeyedList list = (KeyedList)result;
		for (long i = 0; i < list.size(); i++) {
			Listing listing = (Listing)list.get(i);
			if (id.equals(listing.getOffer().getIdentifier())) {
				inventory.getCashierHandler().putOffer(listing.getOffer());
				callback.succeed();
				return;
			}
		}
		callback.fail(new RuntimeBootException("Offer not found: " + id));
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
