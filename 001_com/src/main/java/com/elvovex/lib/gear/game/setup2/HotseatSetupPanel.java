/*
 * Builds the hotseat part of game setup: a player-count choice, plus one row per slot with a name
 * field and a role choice. It then turns the edited rows back into seats. setup must run before
 * getPlayer or getPlayerCount; it clears the panel and rebuilds every widget and array for
 * maxPlayers. The count choice's listener is invoked once at the end of setup, so it sees the
 * initial selection. getPlayer writes the edited values into the slot's player, publishes it and
 * wraps it as a seat.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.data.game.role.Role;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.base.graphics.element.TextElement;
import com.elvovex.lib.base.graphics.font.Font;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenContexts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.widget.Widget;
import com.elvovex.lib.base.ui.widget.control.basic.ChoiceBox;
import com.elvovex.lib.base.ui.widget.control.basic.Label;
import com.elvovex.lib.base.ui.widget.control.basic.TextField;
import com.elvovex.lib.base.ui.widget.control.basic.ViewModel;
import com.elvovex.lib.base.ui.widget.layout.Panel;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.game.ai.Seat;

public class HotseatSetupPanel extends AbstractHotseatSetupPanel {

    private Panel panel;
	ChoiceBox countSpinner;
	Panel[] rows;
	private TextField[] names;
	private ChoiceBox[] colors;
	private com.elvovex.lib.gear.game.ai.Player[] units;
	
	private Settings cache;
	
	public HotseatSetupPanel() {
		this(ScreenContexts.DEFAULT);
	}
	
	public HotseatSetupPanel(ScreenContext context) {
		super(context);

		panel = UiFactory.createColumn(16);
	}
	
	@Override
	public Widget getContent() {
		return panel;
	}
	
	@Override
	public void setup(Settings cache, int maxPlayers) {
		// keeps this settings object
		this.cache = cache;
		// Removes the widgets from an earlier setup call, so calling setup again replaces all rows
		// instead of appending to them.
		panel.removeAll();
		
		// creates new
		countSpinner = new ChoiceBox(getSkin().getChoiceStyle(), maxPlayers);
		for (int i=0; i<maxPlayers; i++) {
			// Entry i stands for the count i+1, and counts from 2 up carry a hotseat suffix; with
			// maxPlayers 3 the entries read 1, 2 - Hotseat, 3 - Hotseat.
			countSpinner.addText((i+1) + ((i >= 1) ? " - " + Messages.translate("Hotseat[i18n]: Hotseat") : ""));
		}
		countSpinner.setSelectedIndex(0); // set to first
		countSpinner.setListener(new PlayerCountHandler(this, maxPlayers));
		
		// only offer hotseat players if at least 2 players are possible
		if (maxPlayers >= 2) {
			// The count row is added only when maxPlayers is 2 or more. With 1, the spinner still
			// exists but is never shown, and its selection stays at index 0.
			panel.add(UiFactory.newSpannedRow("-...", 
					// number of players
					UiFactory.newCellMiddleLeft(UiFactory.newScaledBorder(new Label(getSkin().getLabelStyle(), Messages.translate("HumanPlayers[i18n]: Human Players")))),
					// info...
					new ViewModel(getSkin().getInfoStyle(), Messages.translate("HumanPlayersETC[i18n]: Choose a number greater or equal to 2 for hotseat play. Players will be able to enter their orders after each other on this very same computer.")),
                    // grid
					UiFactory.newCanvasWidth(2),
					UiFactory.createFixedWidth(UiFactory.newCellMiddleFillX(countSpinner), 255)
				)
			);
		}

		// hotseat players
		rows = new Panel[maxPlayers];
		// All four arrays are indexed by slot from 0 to maxPlayers-1 and are replaced on every
		// setup call.
		names = new TextField[maxPlayers];
		colors = new ChoiceBox[maxPlayers];
		units = new com.elvovex.lib.gear.game.ai.Player[maxPlayers];
		for (int i=0; i<maxPlayers; i++) {
			// player info for this slot
			com.elvovex.lib.gear.game.ai.Player player = com.elvovex.lib.gear.game.ai.Player.playerAt(i);

			// store and add
			units[i] = player;
			names[i] = new TextField(getSkin().getTextFieldStyle(), 20);
			names[i].setText(Messages.translate(player.getName()));
			
            // dropdown for role selection
            Font font =  Font.create(ViewFactory.getInstance().getSymbolFont(), 22.0F);
            // The role choice is 70 wide and the name field gets the rest of 255, which is 185, so
            // each row matches the fixed 255 width of the count choice.
            int colorWidth = 70;
            
            // There is one entry per role in Role.all() order, so a selected index maps straight
            // back to a role in getPlayer; the player's current role is found by reference
            // comparison.
            colors[i] = new ChoiceBox(Role.all().length);
            for (int j=0; j<Role.all().length; j++) {
            	Role role = Role.all()[j];
                colors[i].addEntry(null, GuiFactory.createInset(new TextElement(font, "" + role.getSymbol()), -8));
                if (player.getRole() == role) {
                	colors[i].setSelectedIndex(j);
                }
            }
            // nothing selected: fall back to the default
            if (colors[i].getSelectedIndex() < 0) {
            	// When the player's role is not in Role.all(), Role.O's ordinal is used as the
            	// list index.
            	colors[i].setSelectedIndex(Role.O.ordinal());
            }

			String playerText;
			// Slot 0 gets the plain label, and slot i from 1 up is numbered i+1; for example, slot
			// 2 shows Player 3.
			if (i == 0) {
				// player 1 is main player
                playerText = Messages.translate("Player[i18n]: Player");
			} else {
				playerText = Messages.format("PlayerX[i18n]: Player {0}", String.valueOf(i + 1));
            }
						
			rows[i] = UiFactory.newSpannedRow("-..", 
					// left side
					UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newScaledBorder(new Label(getSkin().getLabelStyle(), playerText)))),
					// middle
					UiFactory.createFixedWidth(names[i], 255 - colorWidth),
                    // right side
					UiFactory.createFixedWidth(colors[i], colorWidth)
				);
			panel.add(rows[i]);
		}
		
		// initial status
		countSpinner.getListener().onSelect();
	}
	
	/**
	 * Copies the edited name and role into the slot's com.elvovex.lib.gear.game.ai.Player, publishes it under the slot
	 * index, and returns a player for that slot. The index must be below maxPlayers.
	 */
	@Override
	public Seat getPlayer(int index) {
		com.elvovex.lib.gear.game.ai.Player player = units[index];

		// set player info
		player.setName(names[index].getText());
		// The selected index maps back through the same Role.all() order that setup used to fill
		// the choice.
		player.setRole(Role.all()[colors[index].getSelectedIndex()]);
		
		// publish
		player.publish(index);

		// return
		return Seat.create(player, index);
	}
	
	@Override
	public int getPlayerCount() {
		// The choice's index starts at 0, so index 0 means one player and index maxPlayers-1 means
		// maxPlayers.
		return countSpinner.getSelectedIndex() + 1;
	}

}
