/*
 * Room list that puts an active games controller inside a titled button and paints that button.
 * The constructor resolves the active games view from the cache and points the controller at a
 * RoomJoinHandler. It then wraps the controller with padding values 440 and 600 and sets it as the
 * button's label. resolve stores the session, which RoomJoinHandler reads later, and then loads
 * the games.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;

public class RoomListView extends RoomListBase {

	Button list;

	private ActiveGamesController gamesController;
	Session session;
	RoomEnterListener listener;
	
	public RoomListView() {
		this(Environment.DEFAULT);
	}
	
	public RoomListView(ViewCache cache) {
		super(cache);
		gamesController = new ActiveGamesController((ActiveGamesView)resolve(ActiveGamesView.FACTORY));
		gamesController.setListener(new RoomJoinHandler(this));
		list = new Button(getContext().getLayoutMetrics());
		list.setTitle(Messages.translate("RoomList[i18n]: Room List"));
		list.setLabel(UiFactory.newWithPadding(gamesController, 440, 600));
	}
	
	@Override
	public void setEnterListener(RoomEnterListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void paint(Widget dock, int x, int y) {
		dock.draw(list);
	}
	
	@Override
	public void resolve(Session session) {
		// Stored before loading, so a selection made after this call finds the session already
		// set.
		this.session = session;
		gamesController.showGames(session);
	}
	
}
