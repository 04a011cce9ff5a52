package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Default game screen: the game details in a scrolled, framed panel inside a titled button (as
 * GameInformationDialog shows them).
 */
public class GameScreenPanel extends GameScreen2 {

	private final Button button;
	private final GameDetailsPanel details;
	
	/**
	 * Told about profile selection; stays null until setHandler.
	 */
	GameSelectionHandler handler;

	public GameScreenPanel() {
		this(Environment.DEFAULT);
	}

	public GameScreenPanel(ViewCache cache) {
		super(cache);
		this.details = new GameDetailsPanel((GameDetailsBase) resolve(GameDetailsBase.FACTORY));

		this.button = new Button(getContext().getLayoutMetrics());
		button.setTitle(Messages.translate("Game[i18n]: Game"));

		ScrollView scrollView = new ScrollView(getContext().getGestureDetector(),
				new FramedPanel(getContext().getColorScheme(), details));
		Component padded = UiFactory.newWithPadding(scrollView, 450, 425);
		button.setLabel(padded);
	}

	@Override
	public void paint(Widget widget, int width, int height) {
		widget.draw(button);
	}

	@Override
	public void setHandler(GameSelectionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void resolve(GameManager game) {
		details.setGame(game);
	}

	@Override
	public void showEntry(GameSessionHandle entry) {
		details.setGame(entry.getManager());
	}

}
