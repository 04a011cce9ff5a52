/*
 * Padded panel with Global and Nation percentage rows and a Details button that opens a
 * HappinessModifiersPanel. Global is the world's average province loyalty; Nation is the session
 * player's cached rank. The constructor builds the details window once and calls refresh;
 * openDetails only refreshes that window, while the button's action only draws it, so callers
 * wanting fresh details run openDetails before the button is pressed.
 */
package com.brineno.app.ui.panel;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.settings.HappinessModifiersPanel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.game.world.map.stats.UnitStats;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;

public class GlobalNationStatsPanel extends PaddedPanel {
	
	private GameSession game;
	private ColoredText globalValue;
	private ColoredText nationValue;

	private HighlightCheckbox detailsButton;
	/**
	 * Created once in the constructor and reused for every opening.
	 */
	HappinessModifiersPanel detailsWindow;
	
	// construct
	public GlobalNationStatsPanel(final GameSession game) {
		this.game = game;
		this.globalValue = new ColoredText();
		this.nationValue = new ColoredText();
		
		this.detailsButton = new HighlightCheckbox(Messages.translate("Details[i18n]: Details") + "...");
		this.detailsButton.setListener(new GlobalNationStatsDetailsAction(this));
		
		// create details dialog
		this.detailsWindow = new HappinessModifiersPanel(game);
		
		// Left side holds the Global and Nation label rows stacked; right side holds the Details
		// button scaled to 140.
		this.addPadded((Component)UiFactory.newSpannedRow("-.", new Component[]{
				UiFactory.newCellMiddleLeft(UiFactory.newSpannedColumn("..", UiFactory.newSpannedRow("-.", new Component[]{
						UiFactory.newFrameMedium(UiFactory.newLabel(new ColoredText(Messages.translate("Global[i18n]: Global") + ": "))),
						this.globalValue})
				, UiFactory.newSpannedRow("-.", new Component[]{
						UiFactory.newFrameMedium(UiFactory.newLabel(new ColoredText(Messages.translate("Nation[i18n]: Nation") + ": "))),
						this.nationValue}))),
				UiFactory.newCellMiddleRight(UiFactory.newScaledBorder(this.detailsButton, 140))		
		}));
		
		this.refresh();
	}
	
	public void refresh() {
		// Recomputed from the world on every refresh rather than cached in this panel.
		final int globalHappiness = UnitStats.averageProvinceLoyalty(((World) game.getWorld()));
		// With no session player data the Nation value falls back to 100 instead of reading a
		// rank.
		final int nationRank = game.getData() != null 
							? ((Player)game.getData()).getCachedRank(((World) game.getWorld())) 
							: 100;
		
		// Both values go through the same percent formatter.
		this.globalValue.setText(SuffixedFormat.percentFormat.format(globalHappiness));
		this.nationValue.setText(SuffixedFormat.percentFormat.format(nationRank));
	}
	
	public void openDetails() {
		this.detailsWindow.refresh();
	}
	
}
