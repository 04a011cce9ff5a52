/*
 * Wraps a report form made through ReportFormBase.FACTORY in a form holder and forwards game info
 * and report data to it. showReport and open are the entry points: showReport takes the player
 * from the session's client account, and open builds the dialog and shows it through the current
 * UiFactory. Every setter and getContext go through getForm, which casts the held pane back to
 * ReportFormBase.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.part.FormHolder;
import com.elvovex.lib.base.ui.part.FormPane;
import com.elvovex.lib.base.ui.part.PaneHolder;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ui.ReportGameDialog;

public class ReportDialog extends FormHolder {
	
	public ReportDialog() {
		this((ReportFormBase)PaneHolder.REGISTRY.create(ReportFormBase.FACTORY));
	}
	
	public ReportDialog(Session game, UserId player, GameSessionHandle reportData) {
		this((ReportFormBase)PaneHolder.REGISTRY.create(ReportFormBase.FACTORY), game, player, reportData);
	}
	
	public ReportDialog(ReportFormBase form) {
		// Game, player and data are all null, yet the form still receives both setter calls.
		this(form, null, null, null); // empty form
	}
	
	/**
	 * Game info is set before the report data. With ReportGameDialog this takes a fresh screenshot, and
	 * then the topic and description are reset.
	 */
	public ReportDialog(ReportFormBase form, Session game, UserId player, GameSessionHandle reportData) {
		super(form);
		setGameInfo(game, player);
		setReportData(reportData);
	}

	public static void showReport(Session session, GameSessionHandle reportData) {
		// Dereferences session and its client account, so session must not be null.
		open(session, session.getClient().getAccount().getPlayer(), reportData);
	}
	
	public static void open(Session game, UserId player, GameSessionHandle reportData) {
		ReportDialog dialog = new ReportDialog(game, player, reportData);
		UiFactory.getCurrent().show(dialog);
	}
	
	public ReportFormBase getForm() {
		// The cast holds because every constructor passes a ReportFormBase to the holder.
		return (ReportFormBase)super.getFormPane();
	}
	
	public void setGameInfo(Session game, UserId player) {
		getForm().setGameInfo(game, player);
	}

	public void setReportData(GameSessionHandle reportData) {
		getForm().setReportData(reportData);
	}

	@Override
	public FormPane getContext() {
		return getForm();
	}
}
