/*
 * Wraps a download panel in a delegating view. Every constructor chain ends in the view-and-cache
 * constructor, which gives the panel a WareInfoCallback pointing back at this launcher and then
 * hands it the pack cache. Constructors without a view resolve the panel from the default view
 * source. Session constructors take the cache from the session manager's inbox. The listener is
 * set afterwards through setListener or create.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * RefCounted wrapping a download panel, wiring its info callback and pack cache.
 */
public class DialogLauncher extends DelegatingView {

	ActionListener listener;
	
	public DialogLauncher() {
		this((AbstractDownloadPanel) DelegatingView.DEFAULT.resolve(AbstractDownloadPanel.TYPE));
	}

	public DialogLauncher(Session session) {
		this((AbstractDownloadPanel) DelegatingView.DEFAULT.resolve(AbstractDownloadPanel.TYPE), session);
	}

	public DialogLauncher(AbstractDownloadPanel view) {
		// The cast chooses the PackCache overload over the Session one, so the panel receives a
		// null cache.
		this(view, (PackCache) null);
	}
	
	public DialogLauncher(AbstractDownloadPanel view, Session session) {
		this(view, session.getManager().getInbox());
	}
	
	public DialogLauncher(AbstractDownloadPanel view, PackCache cache) {
		super(view);
		view.setListener(new WareInfoCallback(this));
		view.setContent(cache);
	}

	public static DialogLauncher create(Session session, ActionListener listener) {
		DialogLauncher handler = new DialogLauncher(session);
		handler.setListener(listener);
		return handler;
	}
	
	public AbstractDownloadPanel getView() {
		return (AbstractDownloadPanel) super.getContext();
	}

	public DialogLauncher setListener(ActionListener listener) {
		this.listener = listener;
		return this;
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}
}
