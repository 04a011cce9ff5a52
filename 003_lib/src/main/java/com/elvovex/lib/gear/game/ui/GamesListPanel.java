/*
 * Default GamesListView, showing a titled button that holds a scrolling RoomPresenter over a
 * resolved JoinGamePanel. Each load method forwards to the presenter. When the presenter reports a
 * loaded game, GamesListPanelListener closes the button and passes the result on to the listener
 * field.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;

/** A game list holds games that can be joined by players and observers. */
public class GamesListPanel extends GamesListView {
	
	Button list;
	/**
	 * Field initializers run after super(cache), so resolve is called on a base view that is
	 * already constructed.
	 */
	private RoomPresenter listController = new RoomPresenter((JoinGamePanel)resolve(JoinGamePanel.factory));
	/**
	 * Set through setListener; GamesListPanelListener calls it directly for each loaded game.
	 */
	GamesListListener listener;
	
	public GamesListPanel() {
		this(Environment.DEFAULT);
	}
	
	public GamesListPanel(ViewCache cache) {
		super(cache);
		listController.setListener(new GamesListPanelListener(this));

		list = new Button(getContext().getLayoutMetrics());
		list.setTitle(Messages.translate("GamesList[i18n]: Games List"));
		// The presenter is wrapped in a ScrollView and then a margin before it becomes the
		// button's content.
		list.setLabel(UiFactory.newWithMargin(new ScrollView(getContext().getGestureDetector(), listController), 460));
	}
	
	@Override
	public void setListener(GamesListListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void paint(Widget widget, int top, int bottom) {
		// The whole view is the list button, which carries the scrolling presenter.
		widget.draw(list);
	}
	
	@Override
	public void loadGames(Session session, GameSession refGameSession, Play play, UserId userId, boolean autoJoin) {
		// Each load variant maps to one presenter call; join and joinWithType are given true as
		// their last argument.
		this.listController.join(session, refGameSession, play, userId, autoJoin, true);
	}

	@Override
	public void loadCompleted(Session session, GameSession refGameSession) {
		this.listController.open(session, refGameSession);
	}

	@Override
	public void loadViewable(Session session, boolean active) {
		this.listController.setActive(session, active);
	}

	@Override
	public void loadByJoinType(Session session, GameJoinType joinType, TimeControl firstSeat, TimeControl secondSeat, UserId userId, boolean autoJoin) {
		this.listController.joinWithType(session, joinType, firstSeat, secondSeat, userId, autoJoin, true);
	}
	
}
