/*
 * Action behind the pack's play button. It pops up a menu listing the pack's scenarios, built by
 * the panel, and draws that menu from the button.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.buttons.Menu;

/**
 * Shows the scenario selection menu.
 */
class PlayAction implements Action3 {
	
	final Pack ware;
	final WareMode mode;
	final MenuButton button;

	private final WareDetailPanel owner;
	
	PlayAction(WareDetailPanel owner, Pack ware, WareMode mode, MenuButton button) {
		this.owner = owner;
		this.ware = ware;
		this.mode = mode;
		this.button = button;
	}	

	@Override
	public void perform() {
		Menu menu = new Menu(owner.getContext().getPadding());
		// The summary row is requested only for PLAY_SAGA, and the DismissAction task lets each
		// row close this menu before acting.
		menu.setContent(UiFactory.newRelativeHeight(UiFactory.newScaledBorder(owner.buildScenarios(ware, mode == WareMode.PLAY_SAGA, new DismissAction(this, menu)), 460), 440));
		button.draw(menu);
	}
	
}
