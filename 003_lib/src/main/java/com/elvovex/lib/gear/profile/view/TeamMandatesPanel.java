/*
 * Wraps a resolved TeamMandatesViewBase and forwards mandates, selection and team to it. create
 * builds a two-slot strip with a placeholder text box and starts an asynchronous member load.
 * TeamMandateLoader and then TeamMandateInfoLoader later replace the strip's children with a
 * filled TeamMandatesPanel. Handler calls from the view reach this panel's handler through
 * TeamMandatesPanelListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class TeamMandatesPanel extends DelegatingView {

	TeamMandatesHandler handler;
	
	public TeamMandatesPanel() {
		this((TeamMandatesViewBase) DelegatingView.DEFAULT.resolve(TeamMandatesViewBase.FACTORY));
	}
	
	public TeamMandatesPanel(TeamMandatesViewBase panel) {
		super(panel);
		
		// The listener reads the handler field at call time, so setHandler may be called before or
		// after construction.
		panel.setHandler(new TeamMandatesPanelListener(this));
	}
	
	public TeamMandatesViewBase getPanel() {
		return (TeamMandatesViewBase) super.getContext();
	}
	
	public TeamMandatesPanel setHandler(TeamMandatesHandler handler) {
		this.handler = handler;
		return this;
	}
	
	public static Component create(TeamMandatesHandler handler, Session session, UserId id) {
		WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);
		// Shown until the loaded panel replaces the strip's children; it stays if loading fails,
		// since failures are only logged.
		view.addWeighted(new TextBox());
		session.getManager().getHost().loadMembers(new TeamMandateLoader(id, session, view, handler), 0L, 64L, id);
		return view;
	}
	
	public void setMandates(boolean complex, Pair[] mandates) {
		// A null ticker means no click handles are built, and null users means each row gets a
		// null user.
		setMandates(complex, mandates, null, null);
	}

	public void setMandates(boolean complex, Pair[] mandates, CharSequence ticker) {
		setMandates(complex, mandates, null, ticker);
	}

	public void setMandates(boolean complex, Pair[] mandates, UserId[] users, CharSequence ticker) {
		getPanel().setMandates(complex, mandates, users, ticker);
	}

	public void setSelected(UserId id, boolean selected) {
		getPanel().setSelected(id, selected);
	}

	public void setTeam(UserManager user) {
		getPanel().setTeam(user);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
