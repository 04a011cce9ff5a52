/*
 * Builds a fixed legend of game option icons, each shown beside its translated description,
 * stacked in one vertical strip. The constructor does all the work and appends each row to the
 * container in the order it is built. Two horizontal sliders split the rows into three groups:
 * match types, then rating, event and coin options, then player count and visibility options.
 * Nothing changes after construction, and getView only returns the strip.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;

/**
 * Lists the game option icons, each with its description.
 */
public class GameFilterPanel extends FilterPanelBase {

	/**
	 * Vertical strip created with size 16. It holds the eleven rows and two sliders, thirteen
	 * children in all.
	 */
	private final WeightedLinearLayout container = UiFactory.newVerticalStripSized(16);
	
	/**
	 * Each row field holds the same component that is added to the container, so a row can be
	 * reached without searching the container's children.
	 */
	private final Component singleMatchRow;
	private final Component competitionRow;
	private final Component ratedGameRow;
	private final Component rankedEventRow;
	private final Component sponsoredMapRow;
	private final Component sponsoredCoinsRow;
	private final Component bettingCoinsRow;
	private final Component numberOfPlayersRow;
	private final Component incognitoRow;
	private final Component publiclyViewableRow;
	private final Component passwordProtectedRow;
	
	public GameFilterPanel(ViewCache cache, IconSet iconSet) {
		super(cache);
		// Each row stacks a one-unit canvas, the icon and label row, and another one-unit canvas,
		// which spaces consecutive rows apart. The label text starts with " - ", so it reads after
		// the icon.
		singleMatchRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getGameIcon())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("SingleMatch[i18n]: Single Match")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(singleMatchRow);
		// Built the same way with the competition icon; this row closes the match type group.
		competitionRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getCompetitionIcon())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("Competition[i18n]: Competition")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(competitionRow);
		// First divider, between the match type rows and the rating, event and coin rows. It is
		// built from the context's camera with horizontal orientation.
		container.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		ratedGameRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getRateIcon())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("RatedGame[i18n]: Rated Game")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(ratedGameRow);
		// The ranked event row takes its icon from getDareIcon.
		rankedEventRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getDareIcon())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("RankedEvent[i18n]: Ranked Event")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(rankedEventRow);
		// The sponsored map, sponsored coins and betting coins rows take their icons from
		// getIcon11, getIcon12 and getIcon13, in that order.
		sponsoredMapRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon11())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("SponsoredMap[i18n]: Sponsored Map")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(sponsoredMapRow);
		sponsoredCoinsRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon12())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("SponsoredCoins[i18n]: Sponsored (coins)")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(sponsoredCoinsRow);
		bettingCoinsRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon13())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("BettingCoins[i18n]: Betting (coins)")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(bettingCoinsRow);
		// Second divider, separating the coin rows from the player count and visibility rows.
		container.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		// The player count row uses the user icon.
		numberOfPlayersRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getUserIcon())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("NumberOfPlayers[i18n]: Number of Players")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(numberOfPlayersRow);
		// The last three rows, incognito, publicly viewable and password protected, use getIcon4,
		// getIcon5 and getIcon6.
		incognitoRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon4())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("IncognitoMode[i18n]: Incognito Mode")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(incognitoRow);
		publiclyViewableRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon5())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("PubliclyViewable[i18n]: Publicly Viewable")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(publiclyViewableRow);
		// Appended last, so this row sits at the bottom of the legend.
		passwordProtectedRow = UiFactory.newSpannedColumn("...",
				UiFactory.newCanvasHeight(1),
				UiFactory.newSpannedRow("..", new Component[]{
					UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getIcon6())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), " - " + Messages.translate("PasswordProtected[i18n]: Password Protected")))
				}),
				UiFactory.newCanvasHeight(1)
			);
		container.addChild(passwordProtectedRow);
	}

	/**
	 * Returns the strip filled in the constructor; repeated calls return the same component.
	 */
	@Override
	public Component getView() {
		return container;
	}

	
}
