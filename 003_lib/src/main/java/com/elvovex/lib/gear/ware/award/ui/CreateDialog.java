/*
 * Hosts an award editor as a view and offers two entry points. createWareAsync fetches a worth id
 * first and, through CreateCallback, ends in createWare, which builds the dialog, attaches the
 * listener and draws it. The editor reports saves to CreateListener, which forwards them to the
 * listener the dialog holds at that moment.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardType;

public class CreateDialog extends ViewProvider {

	AwardSelectedListener listener;

	public CreateDialog(Session context, Award initialValue) {
		// Resolves the registered editor view; the cast fails if the view registered under that
		// factory is not an AwardEditorBase.
		this((AwardEditorBase) DelegatingView.DEFAULT.resolve(AwardEditorBase.FACTORY), context, initialValue);
	}

	public CreateDialog(AwardEditorBase model, Session context, Award initialValue) {
		super(model);
		// The callback keeps a reference to this dialog and reads its listener only when a save
		// happens, so setListener may run after construction.
		model.setCallback(new CreateListener(this));
		model.edit(context, initialValue);
	}

	public AwardEditorBase getModel() {
		return (AwardEditorBase) super.getPainter();
	}

	public CreateDialog setListener(AwardSelectedListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getModel();
	}

	/**
	 * Creates the progress text but never hides it here; CreateCallback hides it on both success
	 * and failure.
	 */
	public static void createWareAsync(AwardSelectedListener listener, Session session) {
		TextBlock dialog = Alerts.createText((CharSequence) (Messages.translate("creating[i18n]: creating") + "..."));
		CreateCallback callback = new CreateCallback(dialog, session, listener);
		session.getManager().getCart().fetchInfo(callback, AwardType.WORTH);
	}
	
	/**
	 * The listener is set before drawing, so a save made from the drawn dialog reaches it.
	 */
	public static void createWare(AwardSelectedListener listener, Session session, Award initialValue) {
		CreateDialog dialog = new CreateDialog(session, initialValue);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

}
