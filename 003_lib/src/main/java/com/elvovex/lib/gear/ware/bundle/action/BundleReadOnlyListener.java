/*
 * Listener for a display-only detail page. Both select and cancel throw a RuntimeBootException, so
 * any edit or delete request from the page ends in an exception.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class BundleReadOnlyListener implements WareSelectionListener {

	final BundleInfoCallback owner;

	BundleReadOnlyListener(BundleInfoCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(com.elvovex.lib.gear.ware.packinfo.PackHandle item) {
		throw new com.elvovex.lib.boot.exception.RuntimeBootException("We shouldn't be able to edit the bundle.");
	}

	@Override
	public void onCancel(com.elvovex.lib.gear.ware.packinfo.PackHandle info) {
		throw new com.elvovex.lib.boot.exception.RuntimeBootException("We shouldn't be able to delete the bundle.");
	}
	
}
