/*
 * Runs when the session opens it and tells the owning purchase view's listener to update;
 * setListener must have been called first.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.settings.EmptyListener;

class PromoAction extends EmptyListener {


	final PromoClickListener owner;


	PromoAction(PromoClickListener listener) {
		// base-class
		super();

		// init
		owner = listener;
	}

	@Override
	public void start() {
		// notify the listener
		owner.owner.listener.onUpdate();
	}

}
