package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.app.promo.gamelist.CurrentGame;
import com.elvovex.lib.base.app.promo.gamelist.Game;
import com.elvovex.lib.base.app.promo.gamelist.GameCatalog;
import com.elvovex.lib.base.app.promo.gamelist.GameList;
import com.elvovex.lib.base.graphics.geom.Dimension2;
import com.elvovex.lib.base.lang.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.container.ContentPanel;
import com.elvovex.lib.base.ui.component.container.LinearPanel;
import com.elvovex.lib.base.ui.component.control.pane.ScrollPane;
import com.elvovex.lib.base.ui.component.control.widget.Label;
import com.elvovex.lib.base.ui.component.control.widget.Separator;
import com.elvovex.lib.base.ui.design.Theme;
import com.elvovex.lib.base.ui.design.Themes;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.app.Platform;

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
		
		Platform myPlatform = BootSettings.app.getPlatform();
		AppStore myAppStore = BootSettings.app.getConfig().getAppStore();
		// The catalog must be non-null; there is no guard before getGames().
		GameList games = game_.getGames();
		List2 gamesList = new List2(games.size());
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
			LinearPanel lines = Components.createVertical(2 * gamesList.size());
				
			// The entry rows are added to lines after it is placed into the scroll pane, so the
			// filled list shows up there.
			list.setContent(
					new ScrollPane(
							getTheme().getScrollStyle(),
							Components.createVerticalSpan(
									"...",
									// header
									Components.createHorizontalSpan(
											"..-",
											Components.createLine(
													Components.createMiddleCenter(
															Components.createButton2(new Label(getTheme().getLabelStyle(), "\u2605\u2605\u2605"))
														),
													54
												),
											Components.createGrid(4),
											Components.createMiddleLeft(
													Components.createButton2(new Label(getTheme().getLabelStyle(), Localizer.localize("ourGames[i18n]: our Games") + ":"))
												)
										),
									new Separator(getTheme().getSeparatorStyle(), Dimension2.HORIZONTAL),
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
					lines.add(new Separator(getTheme().getSeparatorStyle(), Dimension2.HORIZONTAL));
				}
				lines.add(entry);
			}
		}
	}
		
	private ContentPanel list = new ContentPanel();
}
