/*
 * Padded panel with Global and Nation population rows and a Details button that opens a
 * PopulationModifiersPanel. Global is the world tiles' cached total and Nation the session
 * player's cached income, both formatted by Province.formatValue. The constructor builds the
 * details window once and calls refresh; openDetails only refreshes that window, while the
 * button's action only draws it.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.settings.PopulationModifiersPanel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.component.Province;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;

public class GlobalNationValuesPanel extends PaddedPanel {
	
	private GameSession game;
	private ColoredText globalValue;
	private ColoredText nationValue;

	private HighlightCheckbox detailsButton;
	/**
	 * Created once in the constructor and reused for every opening.
	 */
	PopulationModifiersPanel detailsWindow;
	
	// construct
	public GlobalNationValuesPanel(final GameSession game) {
		this.game = game;
		this.globalValue = new ColoredText();
		this.nationValue = new ColoredText();
		
		this.detailsButton = new HighlightCheckbox(Messages.translate("Details[i18n]: Details") + "...");
		this.detailsButton.setListener(new GlobalNationValuesDetailsAction(this));
		
		// create details dialog
		this.detailsWindow = new PopulationModifiersPanel(game);
		
		// Same layout as the stats panel: stacked label rows on the left, Details button scaled to
		// 140 on the right.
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
		// The world value is read from the tiles' cache, passing the world back in.
		int globalPopulation = ((World) game.getWorld()).getTiles().getCachedA(((World) game.getWorld()));
		// With no session player data the Nation value falls back to 0.
		int nationPopulation = game.getData() != null ? ((Player)game.getData()).getCachedIncome(((World) game.getWorld())) : 0;
		
		this.globalValue.setText(Province.formatValue(globalPopulation));
		this.nationValue.setText(Province.formatValue(nationPopulation));
	}
	
	public void openDetails() {
		this.detailsWindow.refresh();
	}

}
