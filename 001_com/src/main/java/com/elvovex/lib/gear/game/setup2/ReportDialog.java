package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.part.FormHolder;
import com.elvovex.lib.base.ui.part.FormPane;
import com.elvovex.lib.base.ui.part.PaneHolder;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.match.WorldSession;
import com.elvovex.lib.gear.account.GearConfig;

public class ReportDialog extends FormHolder {
	
	public ReportDialog() {
		this((ReportFormBase)PaneHolder.REGISTRY.create(ReportFormBase.FACTORY));
	}
	
	public ReportDialog(Session game, GearConfig player, WorldSession reportData) {
		this((ReportFormBase)PaneHolder.REGISTRY.create(ReportFormBase.FACTORY), game, player, reportData);
	}
	
	public ReportDialog(ReportFormBase form) {
		this(form, null, null, null); // empty form
	}
	
	/**
	 * Game info is set before the report data. With ReportForm this takes a fresh screenshot, and
	 * then the topic and description are reset.
	 */
	public ReportDialog(ReportFormBase form, Session game, GearConfig player, WorldSession reportData) {
		super(form);
		setGameInfo(game, player);
		setReportData(reportData);
	}

	public static void showReport(Session session, WorldSession reportData) {
		// The reporting player comes from the session's own account.
		open(session, session.getClient().getAccount().getPlayer(), reportData);
	}
	
	public static void open(Session game, GearConfig player, WorldSession reportData) {
		ReportDialog dialog = new ReportDialog(game, player, reportData);
		Components.getContext().show(dialog);
	}
	
	public ReportFormBase getForm() {
		return (ReportFormBase)super.getFormPane();
	}
	
	public void setGameInfo(Session game, GearConfig player) {
		getForm().setGameInfo(game, player);
	}

	public void setReportData(WorldSession reportData) {
		getForm().setReportData(reportData);
	}

	@Override
	public FormPane getFormPane() {
		return getForm();
	}
}
