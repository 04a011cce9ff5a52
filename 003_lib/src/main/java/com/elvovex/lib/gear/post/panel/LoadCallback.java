/*
 * Connects a spend confirmation dialog to posting: on confirm it submits the held text to the held
 * thread through the listener, then asks billing to re-query purchases so the coin balance
 * refreshes.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.product.editor.SpendConfirmListener;

class LoadCallback implements SpendConfirmListener {
	
	final WallControllerListener listener;		
	final ItemCache thread;
	final String user;
	final Session client;
	
	LoadCallback(WallControllerListener listener, ItemCache thread, String user, Session client) {
		this.listener = listener;
		this.thread = thread;
		this.user = user;
		this.client = client;
	}
	
	@Override
	public void onConfirm() {
		// post the message, then refresh the coins
		listener.loadUser(thread, user);
		client.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
	}
	
	/**
	 * Declining sends nothing, and the text is lost because PostValidator cleared the input before
	 * the dialog opened.
	 */
	@Override
	public void onDecline() {
	}
	
}
