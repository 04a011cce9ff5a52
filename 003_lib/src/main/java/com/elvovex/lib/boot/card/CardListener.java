/*
 * Callback contract for card events: store changes, cashier observers being linked or unlinked,
 * user messages, an enabled check, and reset.
 */
package com.elvovex.lib.boot.card;

public interface CardListener {

	public void onCardEvent(OfferStore store);
	public void onLinkEvent(CashierObserver observer);
	public void onUnlinkEvent(CashierObserver observer);

	public boolean isEnabled();
	public void onMessage(PurchaseListener listener, String title, String message);
	public void reset();
		
}
