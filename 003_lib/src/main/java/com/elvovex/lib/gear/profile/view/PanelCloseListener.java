/*
 * Callback run when a clan panel asks its holder to close.
 */
package com.elvovex.lib.gear.profile.view;

public interface PanelCloseListener {
	public void onClose();
}
