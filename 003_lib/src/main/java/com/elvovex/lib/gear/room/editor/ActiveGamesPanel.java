/*
 * Shows the active games of a session and fills them in asynchronously. resolve clears the
 * container, adds a busy indicator and starts a join of the session's games.
 * ActiveGamesLoadCallback then calls loadGames, which rebuilds the container with an optional
 * add-room row and a scroll view of game rows. Each row gets a GameListItemListener, which reruns
 * resolve on refresh and passes selections to the stored listener.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.join.JoinStarter;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.Messages;

/**
 * The main panel for displaying the games.
 */
public class ActiveGamesPanel extends ActiveGamesView {

	/**
	 * Root component returned by getView. resolve and loadGames empty and refill it rather than
	 * replace it, so callers keep a valid reference.
	 */
	WeightedLinearLayout container = UiFactory.newVerticalStripSized(32);
	/**
	 * GameListItemListener reads this directly when a row is selected, so it must be set before
	 * any selection.
	 */
	GameSelectionListener listener;
	
	public ActiveGamesPanel() {
		this(Environment.DEFAULT);
	}
	
	public ActiveGamesPanel(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public Component getView() {
		return container;
	}
	
	/**
	 * Bind the game selection forwarder. Will forward the game selection when selected.
	 */
	@Override
	public void setListener(GameSelectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void resolve(Session session) {
		// Clearing first drops the rows of any earlier load, so each resolve shows only the
		// indicator until the callback runs.
		container.removeAllChildren();
	    // show a busy indicator while loading.
		container.addWeighted(new TextBox(getContext().getSerializer()));
		// load the active games, then fill in the list
		JoinStarter.joinAll(new ActiveGamesLoadCallback(this, session), session.getManager().getGames());
	}
	
	/**
	 * callback method, remove the all children, then add back 
	 * the first line with the add section.
	 */
	final void loadGames(Session session, RoomSet roomSet) {
		container.removeAllChildren();
		// Only a logon whose status is ENABLED_ROOT gets the add-room row. Its action opens room
		// creation and reloads this panel once a room is created.
		if (session.getManager().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT) {
			MenuButton addButton = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
			addButton.setAction(new AddRoomAction(this, session));
			// add room button
		    container.addChild(UiFactory.newFillSpacer(UiFactory.newSplitFour(
		    		UiFactory.newSpannedRow("-..", new Component[]{
		    				UiFactory.newCanvas(),
		    				UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("AddRoom[i18n]: Add Room") + ": "))),
		    	    		addButton
		    		}),
		    		0, 38, 0, 2))
		    );
		    container.addChild(UiFactory.newCanvasHeight(2));
		}
	    // rows for the games, inside a scroll view
	    WeightedLinearLayout rows = UiFactory.newVerticalStripSized(1 + (int)roomSet.getPlayCount());
	    container.addWeighted(new ScrollView(getContext().getGestureDetector(), rows));
		if (roomSet.getPlayCount() > 0) {
			for (long index = 0; index < roomSet.getPlayCount(); index++) {
				RoomInfo info = roomSet.getPlay(index);
				// The room for each play is looked up by the play's room handle, and each row gets
				// its own listener bound to this panel and session.
				RoomDetailView liveGameView = new RoomDetailView(session.getManager().getGames(), info, roomSet.getRoom(info.getRoomHandle()));
				liveGameView.setView(new GameListItemListener(this, session));
				rows.addChild(new FramedPanel(getContext().getColorScheme(), liveGameView));
			}
		} else {
			// show the message
			rows.addChild(Alerts.labelStyle(Messages.translate("NoRoomsAndGamesFound[i18n]: No rooms & games found.")));
		}
	}

}
