package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.widget.Widget;
import com.elvovex.lib.core.ui.widget.layout.WidgetList;
import com.elvovex.lib.gear.director.single.ExtendedGameSession;

/** State for editing. */
public abstract class EditState extends AppState {

	protected EditState(final AppContext context) {
		super(context);
	}

	/** Returns the current, opened editor object. */
	protected abstract ExtendedGameSession getEditor();

	@Override
	public void onEnter() {
		// nothing to do
	}

	@Override
	public void onUpdate() {
		// nothing to do
	}

	@Override
	public void onExit() {
		// nothing to do
    }

	/**
	 * Rows are added in order: the optional header, the status view, then the optional footer. A
	 * null header or footer is skipped.
	 */
	@Override
	protected final Widget createWidget() {
		WidgetList content = UiFactory.newTable(4);
		
		// first, user-code upper/header part of screen
		Widget header = this.createHeader();
		if (header != null) {
			content.add(header);
		}
		
		// status in the middle
		content.add(SessionManager.get().getStatus().attach(this, true, false));
	
		// second, user-code lower/footer part of screen
		Widget footer = this.createFooter();
		if (footer != null) {
			content.add(footer);
		}
		
		// tell services we are in mod mode only
		for (ServiceBase service: BootController.services.getServices()) {
			if (service.isSignedIn()) {
				service.showMessage(Messages.localize("ModdingAMod[i18n]: Modding a Mod"));
			}
		}
		
		return content;		
	}

	/** User code for upper/header part of screen. */
	protected abstract Widget createHeader();

	/** User code for lower/footer part of screen. */
	protected abstract Widget createFooter();

	/**
	 * This undoes what createWidget set up: services are reset and the status view is detached.
	 * The editor is then disposed.
	 */
	@Override
	public void onStart() {
		// reset signed-in services
		for (ServiceBase service: BootController.services.getServices()) {
			if (service.isSignedIn()) {
				service.reset();
			}
		}
		
		// detach status control view
		SessionManager.get().getStatus().detach(this);
	
		// dispose the editor
		ExtendedGameSession game = this.getEditor();
		if (game != null) {
			game.dispose();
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
