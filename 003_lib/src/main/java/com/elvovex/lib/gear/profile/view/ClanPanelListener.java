/*
 * Callback fired when a clan panel reports an action.
 */
package com.elvovex.lib.gear.profile.view;

public interface ClanPanelListener {

	public void onAction();
}
