package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.core.account.list.GearListListener;
import com.elvovex.lib.gear.game.ai.UnitChecks;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.text.Messages;

/**
 * Reacts to list selections; when the panel has a selected item and the choice is not a computer
 * player, it shows the player's profile instead of the info frame.
 */
class ItemClickHandler implements GearListListener {

	final DocumentPanel owner;
	
	ItemClickHandler(DocumentPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(UserId item) {
		if (owner.selectedItem != null && !UnitChecks.isUnitPlayer(item)) {
			// show the player's profile
			ProfileWindow.show(GameClient.getGame(), item);
			
		} else {
			// create frame content
			Account account = owner.list.getAccount();
			GameFrame frame = new GameFrame((GameFrameScreen) owner.resolve(GameFrameScreen.FACTORY));
			// Uses the account alias as the title when there is an account, otherwise the
			// translated display name of the AI level.
			frame.setTitle(account != null ? account.getLocalizedAlias() : Messages.translate(AiLevel.getDisplayName(item)));
			// Info text (default font) inside a margin of 8, shown at 300 by 200.
			frame.setContent(UiFactory.newGrid(new ContentView(UiFactory.newSplitWith(new TextBox(Messages.translate(AiLevel.getDisplayInfo(item))), 8)), 300, 200));
			
			// overlay
			Pane target = owner.list.getScreen();
			// Without an overlay the frame is built but never shown.
			if (target != null) {
				target.draw(frame);
			}
		}
	}
	
}
