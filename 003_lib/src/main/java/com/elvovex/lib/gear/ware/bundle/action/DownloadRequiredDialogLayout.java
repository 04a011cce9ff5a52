/*
 * Vertical box that, on every update, asks the session delegate again whether the bundle is
 * available; once it is, Continue is enabled, and this code never disables it again.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class DownloadRequiredDialogLayout extends com.elvovex.lib.dialog.VerticalBox {

	final DownloadRequiredView owner;
	
	DownloadRequiredDialogLayout(DownloadRequiredView owner, int margin) {
		super(margin);
		
		this.owner = owner;
	}
	
	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock clock) {
		super.update(clock);

		if (this.owner.gear.getDelegate().handleInput(this.owner.bundle, this.owner.source, this.owner.bundleInfo)) {
			this.owner.dialog.setItemState(0, com.elvovex.lib.ui.styles.Enablement.ENABLED_HIGHLIGHTED);
		}
	}
	
}
