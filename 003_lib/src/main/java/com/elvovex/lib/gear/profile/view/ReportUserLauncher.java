/*
 * View provider that wraps a report dialog. Constructors without a dialog look one up from the
 * default registry by ReportUserDialogBase.type. The full constructor passes the session and
 * target on to the dialog, nulls included. show builds such a launcher and draws it on the current
 * UI.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

/**
 * A view handle that shows the report user dialog.
 */
public class ReportUserLauncher extends ViewProvider {
	
	public ReportUserLauncher() {
		this((ReportUserDialogBase)DelegatingView.DEFAULT.resolve(ReportUserDialogBase.type));
	}

	public ReportUserLauncher(Session user, Account target) {
		this((ReportUserDialogBase)DelegatingView.DEFAULT.resolve(ReportUserDialogBase.type), user, target);
	}
	
	public ReportUserLauncher(ReportUserDialogBase base) {
		this(base, null, null);
	}
	
	/**
	 * The session is set before the target, and both go straight to the dialog, so even a null
	 * target resets the dialog's reason and description.
	 */
	public ReportUserLauncher(ReportUserDialogBase base, Session user, Account target) {
		super(base);
		setUser(user);
		setReportTarget(target);
	}

	/**
	 * Convenience entry that builds a launcher with the given session and target and draws it
	 * through UiFactory.getCurrent().
	 */
	public static void show(Session user, Account target) {
		final ReportUserLauncher launcher = new ReportUserLauncher(user, target);
		UiFactory.getCurrent().draw(launcher);
	}
	
	/**
	 * Casts the painter held by the superclass back to the dialog type; getPainter is overridden
	 * to route through here.
	 */
	public ReportUserDialogBase getDialog() {
		return (ReportUserDialogBase)super.getPainter();
	}
	
	public void setUser(Session user) {
		getDialog().resolve(user);
	}

	public void setReportTarget(Account target) {
		getDialog().setReportTarget(target);
	}

	@Override
	public Painter getPainter() {
		return getDialog();
	}

}
