/*
 * Wraps an admin view in a view provider and wires it up. The constructor gives the view a
 * callback adapter that points back at this window, then passes the realm list and realm to
 * update. show builds the window, sets its listener and draws it in one call.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * Pop up to administer an existing realm.
 */
public class RealmAdminWindow extends ViewProvider {

	RealmAdminListener listener;
	
	public RealmAdminWindow(RoomGames realms, RoomInfo realm) {
		this( (RealmAdminView)DelegatingView.DEFAULT.resolve(RealmAdminView.VIEW_FACTORY), realms, realm );
	}

	public RealmAdminWindow(RealmAdminView view, RoomGames realms, RoomInfo realm) {
		super(view);
		view.setCallback(new RealmAdminListenerAdapter(this));
		view.update(realms, realm);
	}

	public RealmAdminView getView() {
		return (RealmAdminView)super.getPainter();
	}
	
	/**
	 * The listener is set before drawing, so the first user action already reaches it.
	 */
	public static void show(RealmAdminListener listener, RoomGames realms, RoomInfo realm) {
		RealmAdminWindow window = new RealmAdminWindow(realms, realm);
		window.setListener(listener);
		UiFactory.getCurrent().draw(window);
	}
	
	public RealmAdminWindow setListener(RealmAdminListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getView();
	}
}
