/*
 * Lifecycle hook for the inventory buy flow: start reports acceptance and stop reports
 * cancellation to the products panel listener.
 */
package com.elvovex.lib.gear.product.editor;

class SpendCallback implements Lifecycle {
	final SpendCoinsHandler owner;
	
	SpendCallback(SpendCoinsHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// we're done
		owner.presenter.listener.onAccept();
	}

	@Override
	public void stop() {
		// failed
		owner.presenter.listener.onCancel();
	}
}
