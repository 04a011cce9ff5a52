/*
 * Concrete game list. setGames clears the padded box and keeps the catalog releases that differ
 * from DescriptionHolder's current release, are available for the current platform and market, and
 * have an image. It then builds a scrolling column with a header row, a separator slider and a
 * vertical strip holding one GameEntryView per kept release, with sliders between them. When no
 * release passes the filter, the box stays empty.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.Release;
import com.elvovex.lib.app.info.SoftwareSource;
import com.elvovex.lib.app.info.ReleaseCollection;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;

public class GameListPanel extends AbstractGameListView {

	public GameListPanel() {
		this(Environment.DEFAULT);
	}
	
	public GameListPanel(ViewCache base) {
		super(base);
	}
	
	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void setGames(SoftwareSource game_) {
		list.setChild(null);  // remove the old content
		
		Platform myPlatform = BootController.systemInfo.getPlatform();
		Market myAppStore = BootController.systemInfo.getBuildConfig().getMarket();
		// The catalog must be non-null; there is no guard before getReleases().
		ReleaseCollection games = game_.getReleases();
		// The size sets capacity only, because the filter may keep fewer releases.
		ObjectList gamesList = new ObjectList(games.size());
		for (int i = 0; i < games.size(); i++) {
			Release one = games.get(i);
			// Skips any entry whose software matches DescriptionHolder's current release.
			if (!one.getSoftware().equals(DescriptionHolder.get().getRelease())) {
				if (one.isAvailable(myPlatform, myAppStore)) {
					if (one.getImage() != null)
						gamesList.add(one);
				}
			}
		}
		
		if (gamesList.size() > 0) {
			// Leaves room for n entries and n-1 separators; for 3 games that is 5 children in a
			// strip sized 6.
			WeightedLinearLayout lines = UiFactory.newVerticalStripSized(2 * gamesList.size());
				
			// The header's star label is 54 wide and followed by a 4-wide gap, matching the icon
			// width and gap in GameItemView so the heading lines up with the rows.
			list.setChild(
					new ScrollView(
							getContext().getGestureDetector(),
							UiFactory.newSpannedColumn(
									"...",
									// header
									UiFactory.newSpannedRow(
											"..-",
											UiFactory.newRelativeWidth(
													UiFactory.newCellMiddleCenter(
															UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "\u2605\u2605\u2605"))
														),
													54
												),
											UiFactory.newCanvasWidth(4),
											UiFactory.newCellMiddleLeft(
													UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("ourGames[i18n]: our Games") + ":"))
												)
										),
									new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
									// games
									lines
								)
						)
				);
			
			for (int i = 0; i < gamesList.size(); i++) {
				Release one = (Release) gamesList.get(i);
				GameEntryView entry = new GameEntryView(one);

				// A separator goes before every entry except the first.
				if (i >= 1) {
					lines.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
				}
				lines.addChild(entry);
			}
		}
	}
		
	private PaddedBox list = new PaddedBox();
}
