/*
 * Abstract store-side service that keeps a Product-keyed map of purchase records. It also declares
 * the review, panel, popup, purchase and achievement-counter operations that concrete services
 * supply. setPurchases replaces the whole map and sets the user, and getPurchaseRecord reads from
 * that map.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.base.util.collection.Map2;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.ware.achievement.Achievement;

public abstract class ReviewService extends ServiceBase {

	protected ReviewService() {
		// Initial capacity of 4; the map is created here because the field is final.
		purchases = new Map2(4);
	}

	public final void setPurchases(Object user, DuplicatePurchaseChecker[] records) {
		setUser(user);
		// The map is cleared before filling, so passing a null array empties it rather than
		// keeping the old records.
		purchases.clear();
		if (records != null) {
			for (int i = 0; i < records.length; i++) {
				final DuplicatePurchaseChecker record = records[i];
				// Records are keyed by Product, so a later record with the same Product overwrites an
				// earlier one.
				purchases.put(record.getPurchase(), record);
			}
		}
	}
	
	public abstract void addPurchase(DuplicatePurchaseChecker record);
	
	public abstract boolean hasPurchase(Product purchase);
	
	private final Map2 purchases;
	
	/**
	 * Returns null when no record exists for the Product.
	 */
	public final DuplicatePurchaseChecker getPurchaseRecord(Product purchase) {
		return (DuplicatePurchaseChecker)purchases.get(purchase);
	}
	
	public abstract String getTitle();

	public abstract boolean isDisplayed();
	
	public abstract void setTitle(String label);
	
	public abstract boolean isAskable();
	
	public abstract boolean isPanelAvailable();
	
	public abstract void showPopup();
	
	public abstract boolean isPending();
	
	public abstract void showPanel(VoidCallback onFinish);
	
	public abstract void clearState();
	
	public abstract boolean isSupported();
	
	public abstract long getCounter(Achievement achievement);
	
	public abstract void setCounter(Achievement achievement, long value);
	
}
