/*
 * Wraps an EditorPart dialog as a view provider. The constructor gives the dialog its account
 * model and a listener that relays start and stop events to an optional ViewListener.
 */
package com.elvovex.lib.gear.settings;

public class AccountDialogController extends com.elvovex.lib.ui.view.ViewProvider {
	
	ViewListener listener;
	
	public AccountDialogController(EditorPart dialog, com.elvovex.lib.gear.b.h.cache.UserManager accountInfo) {
		super(dialog);
		
		// set model
		dialog.setModel(accountInfo);
		
		// register listener
		dialog.setListener(new AccountDialogListener(this));
	}
	
	public EditorPart getDialog() {
		return (EditorPart)super.getPainter();
	}
	
	public AccountDialogController setListener(ViewListener listener) {
		this.listener = listener;
		
		return this;
	}
	
	
	/**
	 * Delegates to getDialog, which reads super.getPainter, so this override does not call itself.
	 */
	@Override
	public com.elvovex.lib.ui.view.Painter getPainter() {
		return getDialog();
	}
	
}
