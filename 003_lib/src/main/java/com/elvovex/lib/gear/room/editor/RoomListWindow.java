package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Window showing the room list; forwards the entered game to the listener.
 */
public class RoomListWindow extends ViewProvider {

	RoomEnterHandler listener;
	
	public RoomListWindow() {
		// The cast fails if the registered view is not a RoomListBase.
		this((RoomListBase)DelegatingView.DEFAULT.resolve(RoomListBase.FACTORY));
	}

	public RoomListWindow(RoomListBase view) {
		super(view);
		// add the game enter forwarder.
		view.setEnterListener(new RoomEnterForwarder(this));
	}
	
	public RoomListBase getView() {
		return (RoomListBase)super.getPainter();
	}

	/**
	 * Show a new room list window for the session. 
	 */
	public static void showWindow(Session session, RoomEnterHandler listener) {
		RoomListWindow window = new RoomListWindow();
		// The listener must be set before show, because loading starts at once.
		window.setListener(listener);
		window.show(session); 
		UiFactory.getCurrent().draw(window);
	}

	public RoomListWindow setListener(RoomEnterHandler listener) {
		this.listener = listener;
		return this;
	}

	public void show(Session session) {
		getView().resolve(session);
	}

	@Override
	public Painter getPainter() {
		return getView();
	}

}
