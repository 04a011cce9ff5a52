package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gear.director.single.ExtendedGameSession;

/** State for editing. */
public abstract class EditState extends AbstractState {

	protected EditState(final Refreshable context) {
		super(context);
	}

	/** Returns the current, opened editor object. */
	protected abstract ExtendedGameSession getEditor();

	@Override
	public void onResume() {
		// nothing to do
	}

	@Override
	public void onHide() {
		// nothing to do
	}

	@Override
	public void onSuspend() {
		// nothing to do
    }

	/**
	 * Rows are added in order: the optional header, the status view, then the optional footer. A
	 * null header or footer is skipped.
	 */
	@Override
	protected final Component createScene() {
		StackGroup content = UiFactory.newTable(4);
		
		// first, user-code upper/header part of screen
		Component header = this.createHeader();
		if (header != null) {
			content.addChild(header);
		}
		
		// status in the middle
		content.addChild(GameClient.getGame().getState().setAccount(this, true, false));
	
		// second, user-code lower/footer part of screen
		Component footer = this.createFooter();
		if (footer != null) {
			content.addChild(footer);
		}
		
		// tell services we are in mod mode only
		for (StoreServiceBase service: BootController.displayFacade.getStoreServices()) {
			if (service.isVisible()) {
				service.showMessage(Messages.translate("ModdingAMod[i18n]: Modding a Mod"));
			}
		}
		
		return content;		
	}

	/** User code for upper/header part of screen. */
	protected abstract Component createHeader();

	/** User code for lower/footer part of screen. */
	protected abstract Component createFooter();

	/**
	 * This undoes what createScene set up: services are reset and the status view is detached.
	 * The editor is then disposed.
	 */
	@Override
	public void onStop() {
		// reset signed-in services
		for (StoreServiceBase service: BootController.displayFacade.getStoreServices()) {
			if (service.isVisible()) {
				service.reset();
			}
		}
		
		// detach status control view
		GameClient.getGame().getState().clearAccount(this);
	
		// dispose the editor
		ExtendedGameSession game = this.getEditor();
		if (game != null) {
			game.release();
			// This only clears the local variable. getEditor() may still return the disposed
			// editor later.
			game = null;
		}
	}
	
	@Override
	public String toString() {
		return "StateEdit";
	}

}
