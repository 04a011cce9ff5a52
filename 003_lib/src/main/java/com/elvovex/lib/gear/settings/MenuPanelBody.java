package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;

/**
 * Menu panel body updates the lock state and the
 * position of the menu panel's log.
 */
class MenuPanelBody extends PaddedLayout {
	
	MenuPanelBody(MenuPanel owner, LayoutPolicy policy) {
		super(policy);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		// check if we need to clear log?
		if (!GameClient.isInLobby()) owner.list.clear();

		// A game view showing keeps the panel unlocked even when it is disabled.
		if (owner.enabled || owner.getServices().getState().getModel().accepts(ViewKind.GAME)) {
			if (owner.locked) {
				// unlock panel
				owner.locked = false;
				owner.getServices().getState().getModel().setSidePanelVisible(true);
			}
			
		} else {
            if (!owner.locked) {
            	// lock panel
            	owner.locked = true;
            	owner.getServices().getState().getModel().setSidePanelVisible(false);
            }
        }
		// The log is enabled only while the panel is locked.
		owner.list.setEnabled(owner.locked);
		
		
		// position log
		int cols = UiFactory.getCurrent().getWidth(); 
		// Screens 600 wide or more get offset and margin 280; narrower ones get 190.
		if (cols >= 600) {
			owner.scroller.setStartOffset(280);
			owner.scrollPane.setMargin(280);
			
		} else {
			owner.scroller.setStartOffset(190);
			owner.scrollPane.setMargin(190);
		}
		
		// layout
		super.update(clock);
	}
	
	final MenuPanel owner;
	
}
