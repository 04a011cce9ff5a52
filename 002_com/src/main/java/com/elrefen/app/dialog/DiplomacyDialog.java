/*
 * Shows every other nation of the scenario with its flag and the current nation's relation towards
 * it, and lets the user open a relation dialog for the checked row. DiplomacyCheckListener and
 * ModifyAction read the dialog's playerList, players and modifyButton. refreshPlayers rebuilds the
 * list after a relation has changed.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.base.graphics.geometry.layout.Orientation;
import com.elvovex.lib.base.graphics.image.TextPainter;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.base.gui.component.state.ButtonMode;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.Panel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.base.gui.component.view.layout.panel.LayoutPanel;
import com.elvovex.lib.text.Messages;

import java.util.ArrayList;
import java.util.List;

public class DiplomacyDialog extends BaseDialog {
	
	private GameSession game;
	
	Panel playerList;
	/**
	 * Holds the nations in the same order as the rows of playerList, so a row index picks its
	 * nation; the current nation is left out of both.
	 */
	List players;
	IconButton modifyButton;

	public DiplomacyDialog(final GameSession game) {
		super(Messages.getMessage("Diplomacy[i18n]: Diplomacy"));
		
		this.game = game;
		
		LayoutPanel vertical = Gui.verticalPanel(16);
		setContent(Gui.sized(vertical, 480, 400));

		// player list
		this.players = new ArrayList(game.getScenario().getNationCount());
		this.playerList = new Panel(game.getScenario().getNationCount());
		DiplomacyCheckListener changeListener = new DiplomacyCheckListener(this);
		playerList.setToggleListener(changeListener);
		ScrollBar scrollBar = new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, playerList);
		vertical.addFill(scrollBar);
		
		// modify button
		modifyButton = new IconButton(Messages.getMessage("Modify[i18n]: Modify"));
		modifyButton.setListener(new ModifyAction(this, game));
		vertical.add(Gui.alignRight(Gui.withWidth(modifyButton, 120)));

		// init
		refreshPlayers();
	}
	
	/**
	 * Refresh players after a change to them.
	 */
	final void refreshPlayers() {
		// clear current list
		playerList.clear();
		players.clear();
		
		for (int i=0; i<game.getScenario().getNationCount(); ++i) {
			Nation nation = game.getScenario().getNation(i);
			// Skipping the current nation in both places keeps rows and list aligned: with nations
			// A, B and C and B current, row 0 is A and row 1 is C.
			if (!nation.equals(game.getCurrentNation())) {
				ImageHolder flagHolder = game.getFlags().getFlag(nation);
				playerList.addItem(nation.toString() + ": " + game.getCurrentNation().getDiplomacy().getRelation(nation).toString(), TextPainter.scale(TextPainter.convert(flagHolder.getImage()), 32, 32));
				players.add(nation);
			}
		}

		// modify button
		modifyButton.setMode(ButtonMode.DISABLED);
	}
	
}
