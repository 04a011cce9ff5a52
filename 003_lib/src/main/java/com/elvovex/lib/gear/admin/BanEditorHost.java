/*
 * Hosts a RecordView that edits one access rule for a session and relays the view's select and
 * remove events to a caller-supplied listener. The static show methods build a host, attach the
 * listener and draw it through the current UI factory.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class BanEditorHost extends ViewProvider {

	RecordActionListener listener;

	public BanEditorHost(Session session, AccessRule ban) {
		this((RecordView)DelegatingView.DEFAULT.resolve(RecordView.FACTORY), session, ban);
	}
	
	public BanEditorHost(RecordView view, Session session, AccessRule ban) {
		super(view);
		// The relay is attached before load, so events raised while loading already reach this
		// host.
		view.setListener(new BanEditorHostListener(this));
		view.load(session, ban);
	}
	
	public RecordView getPanel() {
		return (RecordView)super.getPainter();
	}

	public BanEditorHost setListener(RecordActionListener listener) {
		this.listener = listener;
		return this;
	}

	public static void showNew(RecordActionListener listener, Session session) {
		// A new rule starts enabled, so the editor opens with Live checked.
		AccessRule ban = AccessRule.create();
		ban.setEnabled(true);
		show(listener, session, ban);
	}
	
	public static void show(RecordActionListener listener, Session session, AccessRule ban) {
		BanEditorHost host = new BanEditorHost(session, ban);
		host.setListener(listener);
		// The listener is set before drawing, so it is in place before the user can act.
		UiFactory.getCurrent().draw(host);
	}
	
	@Override
	public Painter getPainter() {
		return getPanel();
	}
	
}
