/*
 * Dialog for renaming a nation, with a 32-character name field, an effects panel showing the
 * action-point and money costs, and Rename and Cancel buttons. setNation stores the target and
 * calls refresh. refresh prefills the name, chooses the self or other costs from the world
 * settings, colours any unaffordable cost, and stores the outcome in canRename. RenameButton reads
 * canRename, nameField and nameEntered to decide enablement on input. RenameAction reads nation
 * and the field text on confirm, and both buttons close the dialog before notifying the listener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FixedPanel;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

public class RenameNationDialog extends DialogPanel {

	/**
	 * Target player, package-visible because RenameAction reads it on confirm.
	 */
	Player nation;
	private ColoredText promptLabel;
	FixedPanel nameField;
	/**
	 * Set by NameEnteredListener and cleared by refresh after prefilling, so RenameButton can
	 * require an actual edit.
	 */
	boolean nameEntered;
	private FramedPanel effectPanel;
    private ActionPointsBar actionPointsValue;
	private MonetaryFundsLabel costValue;
	private WeightedLinearLayout actionPointsRow;
	private WeightedLinearLayout costRow;
	HighlightCheckbox renameButton;
	/**
	 * Result of the last affordability check; it stays false until a non-null nation has been
	 * refreshed.
	 */
	boolean canRename;
	
	public RenameNationDialog(GameSession game, RenameNationListener listener) {
		super(game, new RenameNationCloser(listener), Messages.translate("RenameNation[i18n]: Rename Nation"), 420, 350);
	
		// row
		WeightedLinearLayout row = UiFactory.newVerticalStrip();
		setContent(row);
		
		// layout
		WeightedLinearLayout column = UiFactory.newVerticalStrip();
		row.addWeighted(new Panel(column));
		
		// prompt
		promptLabel = new ColoredText(Messages.translate("RenameNationETC[i18n]: Enter the name you wish the nation to be called by."));
		column.addWeighted(promptLabel);
		
		// name
		WeightedLinearLayout nameLayout = UiFactory.newVerticalStrip();
		column.addChild(new FramedPanel(Messages.translate("Name[i18n]: Name"), nameLayout));
		nameField = new FixedPanel();
		nameField.setPlaceholder(Messages.translate("EnterName[i18n]: Enter name") + "...");
		nameField.setMaxLength(32);
		nameField.setListener(new NameEnteredListener(this));
		nameLayout.addChild(nameField);
		
		// label separation
		column.addChild(UiFactory.newSpacer(5));
		
		// effect
		WeightedLinearLayout effectLayout = UiFactory.newVerticalStrip();
		effectPanel = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectLayout);
		column.addChild(effectPanel);

		// action points
		actionPointsRow = UiFactory.newHorizontalStrip();
		effectLayout.addChild(actionPointsRow);
		actionPointsRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xff989898));
		actionPointsRow.addWeighted(UiFactory.newCanvas());
		actionPointsValue = new ActionPointsBar();
		actionPointsRow.addChild(actionPointsValue);
		actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
		
		// cost
		Record goldRecord = ((World) game.getWorld()).getTerrain();
		costRow = UiFactory.newHorizontalStrip();
		effectLayout.addChild(costRow);
		costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", goldRecord.toString()) + ": ", 0xff989898));
		costRow.addWeighted(UiFactory.newCanvas());
		costValue = new MonetaryFundsLabel(game, null);
		costRow.addChild(costValue);
		costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

		// buttons row
		WeightedLinearLayout buttonsRow = UiFactory.newHorizontalStrip();
		row.addChild(buttonsRow);
		
		// rename button
		canRename = false;
		renameButton = new RenameButton(this, Messages.translate("Rename[i18n]: Rename"), true);
		renameButton.setListener(new RenameAction(this, listener));
		buttonsRow.addWeighted(renameButton);
		
		// cancel button
		HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new CancelAction(this, listener));
		buttonsRow.addWeighted(cancelButton);
		
		// initialize
		setNation(null);
	}
	
	@Override
	public void reset() {
		super.reset();
		
		setNation(null);
	}
	
	public void refresh() {
		if (nation != null) {
			// costs
			boolean affordable = true;
			
			// name
			nameField.setText(nation.toString());
			// Cleared after setText, so the prefilled name never counts as entered, even if
			// setText fires the field listener.
			nameEntered = false;
			
			// costs
			int goldCost, actionPointsCost;
			// The session's own player (equal to game.getData()) uses the self costs; any other
			// nation uses the other costs.
			if (nation.equals(game.getData())) {
				goldCost = ((World) game.getWorld()).getTiles().getSettings().getSelfCashCost();
				actionPointsCost = ((World) game.getWorld()).getTiles().getSettings().getSelfGoldCost();
			} else {
				goldCost = ((World) game.getWorld()).getTiles().getSettings().getOtherCashCost();
				actionPointsCost = ((World) game.getWorld()).getTiles().getSettings().getOtherGoldCost();
			}
			
			// action points
			if (((World) game.getWorld()).getSettings().isActionPointsEnabled() && actionPointsCost != 0) {
				actionPointsRow.setVisibility(Visibility.VISIBLE);
				actionPointsValue.setActionPoints(-actionPointsCost);
				int color;
				if (actionPointsCost > ((Player)game.getData()).getGold()) {
					color = 0xffff6000;
					affordable = false;
				} else {
					color = 0xffd0d0d0;
				}
				actionPointsValue.setTextColor(color);
			} else {
				actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// money
			if (goldCost > 0) {
				costRow.setVisibility(Visibility.VISIBLE);
				costValue.setAmount(-goldCost);
				int color;
				if (goldCost > ((Player)game.getData()).getCash()) {
					color = 0xffff6000;
					affordable = false;
				} else {
					color = 0xffd0d0d0;
				}
				costValue.setColor(color);
			} else {
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// Here enablement follows affordability alone; RenameButton adds the non-empty text
			// and nameEntered conditions on later input.
			canRename = affordable;
			if (canRename) {
				renameButton.receiveEvent(Enablement.ENABLED);
			} else {
				renameButton.receiveEvent(Enablement.DISABLED);
			}
			
			// show panel
			effectPanel.setVisibility(Visibility.VISIBLE);
		} else {
			effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	public void setNation(Player nation) {
		// Reference comparison, so passing the same player again does not refresh and the costs
		// and prefilled name stay as they are.
		if (nation != this.nation) {
			this.nation = nation;
			refresh();
		}
	}
	
}
