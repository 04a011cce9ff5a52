package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Password prompt for access.
 *
 */
public class PasswordPrompt extends ViewProvider {

	/**
	 * Set after construction through setCallback; stays null until then, and the forwarder then
	 * drops submissions.
	 */
	PasswordCallback callback;

	/**
	 * Builds the prompt on the gear that the default delegating view supplies for
	 * PasswordGear.FACTORY.
	 */
	public PasswordPrompt() {
		this((PasswordGear)DelegatingView.DEFAULT.resolve(PasswordGear.FACTORY));
	}
	
	public PasswordPrompt(PasswordGear view) {
		super(view);
		
		// attach the handler
		view.setListener(new PasswordSubmitForwarder(this));
	}

	/**
	 * The cast holds because the constructor always passes a PasswordGear to the superclass.
	 */
	public PasswordGear getGear() {
		return (PasswordGear)super.getPainter();
	}

	/**
	 * Shows the password prompt.
	 */
	public static void show(PasswordCallback callback) {
		show(callback, true);
	}

	/**
	 * Shows the password prompt. If disabled, the callback receives null right away.
	 */
	public static void show(PasswordCallback callback, boolean password) {
		if (password) {
			PasswordPrompt prompt = new PasswordPrompt();
			prompt.setCallback(callback);
			UiFactory.getCurrent().draw(prompt);
		} else {
			callback.onSubmit(null);
		}
	}

	public PasswordPrompt setCallback(PasswordCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getGear();
	}

}
