package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Room state page: a button whose content is a framed list of the open quick games of the session
 * the page was started with.
 */
public class QuickGamesPanel extends RoomState {

	/**
	 * How many open games the list shows at most (as the open games column of EventPanel2).
	 */
	static final int VISIBLE_COUNT = 6;

	private final QuickGameView games;
	private final Button button;

	public QuickGamesPanel(ViewCache cache) {
		super(cache);

		// The list model is resolved from the registry, so the app's binder decides its look.
		this.games = new QuickGameView((QuickGameModel)resolve(QuickGameModel.FACTORY));

		this.button = new Button(getContext().getLayoutMetrics());
		button.setTitle(Messages.translate("QuickGames[i18n]: Quick Games"));
		FramedPanel frame = new FramedPanel(getContext().getColorScheme(), games);
		Component box = UiFactory.newWithPadding(frame, 400, 460);
		button.setLabel(box);
	}

	/**
	 * Lists the session's open games with no level filter.
	 */
	@Override
	public void start(Session session) {
		games.refresh(session, null, GameFilterMode.OPEN, VISIBLE_COUNT);
	}

	/**
	 * Each paint only places the button as the widget's layer; the position arguments are not
	 * used.
	 */
	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(button);
	}

}
