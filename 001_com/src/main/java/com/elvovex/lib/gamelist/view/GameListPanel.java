package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.app.promo.gamelist.CurrentGame;
import com.elvovex.lib.base.app.promo.gamelist.Game;
import com.elvovex.lib.base.app.promo.gamelist.GameCatalog;
import com.elvovex.lib.base.app.promo.gamelist.GameList;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.container.ContentPanel;
import com.elvovex.lib.base.ui.component.container.LinearPanel;
import com.elvovex.lib.base.ui.component.control.pane.ScrollPane;
import com.elvovex.lib.base.ui.component.control.widget.Label;
import com.elvovex.lib.base.ui.component.control.widget.Separator;
import com.elvovex.lib.base.ui.design.Theme;
import com.elvovex.lib.base.ui.design.Themes;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;

public class GameListPanel extends AbstractGameListView {

	public GameListPanel() {
		this(Themes.DEFAULT);
	}
	
	public GameListPanel(Theme base) {
		super(base);
	}
	
	@Override
	public Component getComponent() {
		return list;
	}

	@Override
	public void setGames(GameCatalog game_) {
		// Old content is cleared first, so an empty filtered result leaves the panel blank.
		list.setContent(null);  // remove the old content
		
		Platform myPlatform = BootController.systemInfo.getPlatform();
		Market myAppStore = BootController.systemInfo.getConfig().getAppStore();
		// The catalog must be non-null; there is no guard before getGames().
		GameList games = game_.getGames();
		ObjectList gamesList = new ObjectList(games.size());
		for (int i = 0; i < games.size(); i++) {
			Game one = games.get(i);
			// The running game is left out, and so are games not offered on this platform and
			// store and games without an icon.
			if (!one.getId().equals(CurrentGame.get().getId())) {
				if (one.isAvailable(myPlatform, myAppStore)) {
					if (one.getIcon() != null)
						gamesList.add(one);
				}
			}
		}
		
		if (gamesList.size() > 0) {
			// Capacity covers one entry plus one separator per game.
			LinearPanel lines = UiFactory.newVerticalStripSized(2 * gamesList.size());
				
			// The entry rows are added to lines after it is placed into the scroll pane, so the
			// filled list shows up there.
			list.setContent(
					new ScrollPane(
							getTheme().getScrollStyle(),
							UiFactory.newSpannedColumn(
									"...",
									// header
									UiFactory.newSpannedRow(
											"..-",
											UiFactory.newRelativeSized(
													UiFactory.newCellMiddleCenter(
															UiFactory.newFrameMedium(new Label(getTheme().getLabelStyle(), "\u2605\u2605\u2605"))
														),
													54
												),
											UiFactory.newCanvasWidth(4),
											UiFactory.newCellMiddleLeft(
													UiFactory.newFrameMedium(new Label(getTheme().getLabelStyle(), Messages.localize("ourGames[i18n]: our Games") + ":"))
												)
										),
									new Separator(getTheme().getSeparatorStyle(), Orientation.HORIZONTAL),
									// games
									lines
								)
						)
				);
			
			for (int i = 0; i < gamesList.size(); i++) {
				Game one = (Game) gamesList.get(i);
				GameEntryView entry = new GameEntryView(one);

				// Separators go only between entries, never before the first one.
				if (i >= 1) {
					lines.add(new Separator(getTheme().getSeparatorStyle(), Orientation.HORIZONTAL));
				}
				lines.add(entry);
			}
		}
	}
		
	private ContentPanel list = new ContentPanel();
}
