/*
 * Bridges view show and hide to the controller's Lifecycle start and stop, and does nothing when
 * no lifecycle was set.
 */
package com.elvovex.lib.gear.product.editor;

class InventoryBuyListener implements ViewListener {
	final InventoryBuyController controller;
	
	InventoryBuyListener(InventoryBuyController controller) {
		this.controller = controller;
	}
	
	@Override
	public void show() { 
		if (controller.listener != null) controller.listener.start();
	}
	
	@Override
	public void hide() {
		if (controller.listener != null) controller.listener.stop();
	}

}
