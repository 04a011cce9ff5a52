/*
 * Dialog shell around an EditorController, by default the one resolved for
 * EditorController.FACTORY. The constructor gives the editor an EditDoneBridge so that its
 * completion reaches this dialog's optional EditDoneListener. show builds a dialog, updates it
 * with the session, account and auto flag, sets the listener and draws it on the current UI.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

public class UsernameEditDialog extends ViewProvider {

	EditDoneListener listener;
	
	public UsernameEditDialog() {
		this((EditorController)DelegatingView.DEFAULT.resolve(EditorController.FACTORY));
	}
	
	public UsernameEditDialog(EditorController editor) {
		super(editor);
		
		editor.setListener(new EditDoneBridge(this));
	}

	public static void show(Session client, Account account, boolean auto) {
		show(client, account, auto, null);
	}
	
	public static void show(Session client, Account account, boolean auto, EditDoneListener listener) {
		UsernameEditDialog dialog = new UsernameEditDialog();
		dialog.update(client, account, auto);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}
	
	public EditorController getEditor() {
		return (EditorController)super.getPainter();
	}
	
	public UsernameEditDialog setListener(EditDoneListener listener) {
		this.listener = listener;
		
		return this;
	}

	/**
	 * getPainter and getEditor both return the editor passed to the constructor.
	 */
	@Override
	public Painter getPainter() {
		return getEditor();
	}

	public void update(Session client, Account account, boolean auto) {
		getEditor().update(client, account, auto);
	}

}
