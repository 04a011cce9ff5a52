/*
 * Builds a login dialog: a username field and a password field under a framed prompt, inside an
 * option menu whose choices go to LoginDialogOkListener. That listener reads accountInfo and
 * listener, which setModel and setListener store, so both must be set before the user picks an
 * option; AccountDialogController sets them in its constructor.
 */
package com.elvovex.lib.gear.settings;

public class LoginDialog extends EditorPart {
	
	/**
	 * The option menu holding the whole form; paint draws it and LoginDialogOkListener closes it.
	 */
	com.elvovex.lib.ui.buttons.OptionMenu dialog;
	
	PartListener listener;
	com.elvovex.lib.gear.b.h.cache.UserManager accountInfo;
	
	public LoginDialog() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}
	
	public LoginDialog(com.elvovex.lib.ui.view.ViewCache viewCache) {
		super(viewCache);
		
		// our input fields
		final com.elvovex.lib.app.ui.dropdown.SingleLineEdit usernameField = new com.elvovex.lib.app.ui.dropdown.SingleLineEdit(getContext().getEncoder(), 32);
		usernameField.setPlaceholder(com.elvovex.lib.text.Messages.translate("EnterUsername[i18n]: Enter username") + "...");
		usernameField.setLayer(com.elvovex.lib.a.e.text.KerningMode.POPULAR);
		final com.elvovex.lib.app.ui.dropdown.SingleLineEdit passwordField = new com.elvovex.lib.app.ui.dropdown.SingleLineEdit(getContext().getEncoder(), 32);
		passwordField.setPlaceholder(com.elvovex.lib.text.Messages.translate("EnterPassword[i18n]: Enter password") + "...");
		// Typed password characters are shown as this mask character instead of as text.
		passwordField.setMaskChar('\u00D7');
		passwordField.setLayer(com.elvovex.lib.a.e.text.KerningMode.POPULAR);
		
		// our layout
		com.elvovex.lib.ui.layout.WeightedLinearLayout layout = com.elvovex.lib.dialog.UiFactory.newSpannedColumn(
			"-..",
			new com.elvovex.lib.scroll.FramedPanel(getContext().getColorScheme(), new com.elvovex.lib.app.ui.dropdown.TextValue(getContext().getTicker(), com.elvovex.lib.text.Messages.translate("EnterUsernameAndPasswordVerifyETC[i18n]: Enter your account's username and password to verify."))),
			usernameField, passwordField
		);
		
		// the parent dialog
		dialog = new com.elvovex.lib.ui.buttons.OptionMenu(getContext().getFontMetrics());
		// Label order sets the option index: 0 is Login and 1 is Cancel, which matches the checks
		// in LoginDialogOkListener.onSelect.
		dialog.setLabels(new CharSequence[] {
			com.elvovex.lib.text.Messages.translate("Login[i18n]: Login"), 
			com.elvovex.lib.text.Messages.translate("Cancel[i18n]: Cancel")
		});
		// The listener keeps both fields so it can read their text when Login is chosen.
		dialog.setListener(new LoginDialogOkListener(this, usernameField, passwordField));
		dialog.setTitle(com.elvovex.lib.text.Messages.translate("UserVerification[i18n]: User Verification"));
		dialog.setLabel(com.elvovex.lib.dialog.UiFactory.newGrid(layout, 360, 200));
	}
	
	
	@Override
	public void paint(com.elvovex.lib.gui.container.Widget root, int width, int height) {
		// Width and height are ignored; the menu is drawn as it is.
		root.draw(dialog);
	}
	
	@Override
	public void setListener(PartListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setModel(com.elvovex.lib.gear.b.h.cache.UserManager accountInfo) {
		this.accountInfo = accountInfo;
	}
	
	
	// disables the dialog and blocks keyboard input on the root widget while busy
	void setFormBusy(boolean busy) {
		// The keyboard service may be null, and then only the menu's enablement changes.
		final com.elvovex.lib.boot.input.KeyboardApi keyboard = com.elvovex.lib.dialog.Services.getCache();
		if (busy) {
			dialog.receiveEvent(com.elvovex.lib.ui.styles.Enablement.DISABLED);
			if (keyboard != null) {
				// Busy and idle pass the same updatable to opposite key calls, so each busy call
				// should be paired with an idle one.
				keyboard.onKeyReleased(com.elvovex.lib.pipeline.ViewFactory.getInstance().getTertiaryUpdatable());
			}
		} else {
			dialog.receiveEvent(com.elvovex.lib.ui.styles.Enablement.ENABLED);
			if (keyboard != null) {
				keyboard.onKeyTyped(com.elvovex.lib.pipeline.ViewFactory.getInstance().getTertiaryUpdatable());
			}
		}
	}
	
}
