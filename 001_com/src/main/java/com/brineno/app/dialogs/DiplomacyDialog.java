/*
 * Lists every player except the active schema's own in a scrollable button group, each with an
 * icon and its current relation, with a Modify button that opens ConfigureRelationDialog for the
 * selected player. refreshList rebuilds the group and the parallel playerIds list. It runs on
 * construction and again through DiplomacyRefreshCallback after a relation is applied.
 * DiplomacyToggleListener enables Modify only while a row is selected.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.collection.ObjectList;

/**
 * The diplomacy dialog.
 */
public class DiplomacyDialog extends AbstractLabelledComponent {

	public DiplomacyDialog(MapEditor game) {
		super(Messages.translate("Diplomacy[i18n]: Diplomacy"));
		
		this.game = game;

		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		setContent(UiFactory.newGrid(content, 480, 400));			
		
		// player ids
		playerIds = new ObjectList(game.getActiveSchemaSet().count());
				
		// players
		playerList = new ButtonGroup();
		playerList.setChangeListener(new DiplomacyToggleListener(this));
		ScrollView playerScroll = new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, playerList);
		content.addWeighted(playerScroll);
		
		// modify
		modifyButton = new Handle(Messages.translate("Modify[i18n]: Modify"));
		modifyButton.setListener(new ModifyDiplomacyAction(this, game));
		content.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(modifyButton, 120)));
		
		// build list
		refreshList();
	}

	/**
	 * Clears both lists and refills them in the same order, so a row index in playerList is also
	 * the index into playerIds. Modify is then disabled until a selection change re-enables it.
	 */
	final void refreshList() {
		
		playerList.clearItems();
		playerIds.clear();
		
		for (int i = 0; i < game.getActiveSchemaSet().count(); i++) {
			final Player player = game.getActiveSchemaSet().getPlayerAt(i);
			
			// The active schema is compared with equals and left out, so it never gets a row of
			// its own.
			if (!player.equals(game.getActiveSchema())) {
				
				CombatState combat = game.getSettings().nationLookFor(player);
				playerList.addItemWithHandlers(player.toString() + ": " + game.getActiveSchema().militaryState.getRelation(player).toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(combat.getPrimary()), 32, 32), null);
				playerIds.add(player);
			}
		}
		
		modifyButton.receiveEvent(Enablement.DISABLED);
	}

	private MapEditor game;
	ButtonGroup playerList; 
	ObjectList playerIds; // local reference
	Handle modifyButton;

}
