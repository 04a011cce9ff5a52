package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.list.GearListListener;
import com.elvovex.lib.gear.core.account.list.GearNotice;
import com.elvovex.lib.gear.game.ai.UnitChecks;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.ui.screen.ScreenContext;
import com.elvovex.lib.ui.layout.Widgets;
import com.elvovex.lib.ui.buttons.MenuHeader;
import com.elvovex.lib.ui.layout.widget.basic.text.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Reacts to list selections; when the panel has a selected item and the choice is not a computer
 * player, it shows a notice instead of the info frame.
 */
class ItemClickHandler implements GearListListener {

	final DocumentPanel owner;
	
	ItemClickHandler(DocumentPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(UserId item) {
		if (owner.selectedItem != null && !UnitChecks.isUnitPlayer(item)) {
			// show notice
			GearNotice.show(ScreenContext.current(), item);
			
		} else {
			// create frame content
			Account account = owner.list.getAccount();
			GameFrame frame = new GameFrame((GameFrameScreen) owner.resolve(GameFrameScreen.FACTORY));
			// Uses the account alias as the title when there is an account, otherwise the
			// translated display name of the AI level.
			frame.setTitle(account != null ? account.getLocalizedAlias() : Messages.translate(AiLevel.getDisplayName(item)));
			// Info text set in the default font inside a flow of 8, listed at 300 by 200.
			frame.setContent(Widgets.createList(new ContentView(Widgets.createFlow(new TextBlock(owner.getContext().getDefaultFont(), Messages.translate(AiLevel.getDisplayInfo(item))), 8)), 300, 200));
			
			// overlay
			MenuHeader target = owner.list.getOverlay();
			// Without an overlay the frame is built but never shown.
			if (target != null) {
				target.show(frame);
			}
		}
	}
	
}
