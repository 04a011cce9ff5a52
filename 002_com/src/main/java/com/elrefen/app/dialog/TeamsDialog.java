/*
 * Shows the game's alliances in a scrollable list with 32-by-32 slot icons, plus Add and Remove
 * buttons. The constructor wires the list's toggle listener and both button listeners, then calls
 * refresh, which rebuilds the list from the game and resets the buttons.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.core.service.session.GameSetup;
import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.base.graphics.image.TextPainter;
import com.elvovex.lib.base.gui.Layouts;
import com.elvovex.lib.base.gui.widget.component.container.layout.Layout;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.Panel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.base.gui.widget.style.ButtonMode;
import com.elvovex.lib.text.Messages;

public class TeamsDialog extends BaseDialog {

	// game
	private GameSetup game;

	// alliance list
	Panel teamList;

	// control buttons
	private IconButton addButton;
	/**
	 * Package-visible, unlike addButton, so other code in this package can read or change its
	 * mode.
	 */
	IconButton removeButton;

	public TeamsDialog(GameSetup game) {
		// set data
		super(Messages.getMessage("Teams[i18n]: Teams"));
		this.game = game;

		// create layout container
		Layout layout = Layouts.padded(16);
		this.setContent(Layouts.frame(layout, 480, 400));

		// alliance panel (list)
		teamList = new Panel(50);
		teamList.setToggleListener(new OptionToggleListener(this));
		layout.addFill(new ScrollBar(Orientation.VERTICAL, false, teamList));

		// buttons
		addButton = new IconButton(Messages.getMessage("Add[i18n]: Add") + "...");
		addButton.setListener(new ConfirmAction(this, game));
		removeButton = new IconButton(Messages.getMessage("Remove[i18n]: Remove"));
		removeButton.setListener(new SaveAndCloseAction(this, game));
		layout.add(Layouts.columns("--", addButton, removeButton));

		// refresh
		refresh();
	}

	/**
	 * Clears the panel first, so each call leaves exactly one row per alliance, in index order.
	 * Add is disabled once alliances reach the team count, for example 4 alliances and 4 teams;
	 * Remove is set disabled on every call, whatever was selected before.
	 */
	final void refresh() {
		// add alliances to list
		teamList.clear();
		for (int n=0; n<game.getGame().getAllianceCount(); n++) {
			// get coalition
			Alliance alliance = game.getGame().getAlliance(n);

			// build coalition entry
			ImageSlot slot = game.getBoard().getAllianceSlot(alliance);
			teamList.addItem(alliance.toString(), TextPainter.scaled(TextPainter.iconOf(slot.getImage()), 32, 32));
		}

		// no more alliances than teams
		addButton.setMode((game.getGame().getAllianceCount() >= game.getGame().getTeamCount() ? ButtonMode.DISABLED : ButtonMode.ENABLED));

		// disable remove button
		removeButton.setMode(ButtonMode.DISABLED);
	}
	
}
