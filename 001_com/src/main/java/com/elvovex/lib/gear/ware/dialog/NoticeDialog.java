package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

/**
 * A notice with Continue/Cancel shown through the confirm dialog view (ConfirmDialogBase): a
 * signed-in user gets the notice at once, others sign in first and get the info text while still
 * signed out. Continue runs the callback; Cancel does nothing. Written from its caller (the map
 * editor's bundle maker).
 */
public class NoticeDialog extends ViewProvider {

	public NoticeDialog(ConfirmDialogBase dialog) {
		super(dialog);
	}

	/**
	 * Shows the notice (title and message) with the info text used while signed out.
	 */
	public static void show(Callback callback, Session session, CharSequence title, String message, CharSequence infoTitle, String infoMessage) {
		// The view comes from the default registry, as the other framework dialogs resolve theirs.
		ConfirmDialogBase dialog = (ConfirmDialogBase)DelegatingView.DEFAULT.resolve(ConfirmDialogBase.factory);
		dialog.setListener(new NoticeConfirmListener(callback));
		dialog.setup(title, message, infoTitle, infoMessage, session);
		UiFactory.getCurrent().draw(new NoticeDialog(dialog));
	}

	public ConfirmDialogBase getDialog() {
		return (ConfirmDialogBase)super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getDialog();
	}

}
