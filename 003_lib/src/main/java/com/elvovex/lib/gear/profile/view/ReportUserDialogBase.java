/*
 * Abstract painter for the report dialog, keyed by a ReportUserDialogType whose factory builds
 * ReportUserDialog. Implementations take the session through resolve and the reported account
 * through setReportTarget.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

public abstract class ReportUserDialogBase extends Painter {

	public static final ViewKey type = new ReportUserDialogType();

	protected ReportUserDialogBase(ViewCache cache) {
		super(cache);
	}

	public abstract void resolve(Session user);

	public abstract void setReportTarget(Account target);

}
