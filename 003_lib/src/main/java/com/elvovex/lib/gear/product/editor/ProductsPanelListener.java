/*
 * Listener for the enclosing products button: any press reports cancel to the panel's purchase
 * listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.buttons.ButtonListener;

class ProductsPanelListener implements ButtonListener {
	
	final ProductsPanel parent;

	ProductsPanelListener(ProductsPanel this$0) {
		this.parent = this$0;
	}
	
	@Override
	public void onAction() {
		parent.listener.onCancel();
	}
	
}
