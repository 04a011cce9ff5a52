package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.buttons.OptionMenu;

/**
 * Option menu that hooks the boot keyboard while focused and unhooks it when focus is lost.
 */
class PasswordDialog extends OptionMenu {

	private KeyboardApi session = null;
	private Updatable credentials = null;
	
	final PasswordPage page;

	PasswordDialog(PasswordPage page, ScreenPanel metrics) {
		super(metrics);
		this.page = page;
	}
	
	@Override
	protected void setFocused(boolean focus) {
		// If no keyboard is available, session stays null and focus loss later does nothing.
		if (focus) {
			// get keyboard interface
			session = BootController.resourceCatalog.getKeyboard();
			if (session != null) {
				credentials = ViewFactory.getInstance().getPrimaryUpdatable();
				session.onKeyReleased(credentials);
			}
		} else if (session != null) {
			session.onKeyTyped(credentials);
			session = null;
		}
		
		// Runs after the keyboard hook so the superclass sees the final state.
		super.setFocused(focus);
	}
	
}
