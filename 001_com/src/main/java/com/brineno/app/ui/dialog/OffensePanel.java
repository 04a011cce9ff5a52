/*
 * Builds a confirmation dialog for equipping the selected Snapshot with offense capability and
 * keeps the dialog in step with that selection. The constructor lays out a question label and an
 * effect section. The section has a row for action points, a row for the terrain record's cost and
 * one row for each player index. Equip and Cancel buttons are wired to click handlers that share
 * this panel and the listener. setSelection stores a new selection and runs updateView, which
 * fills the rows, hides rows with nothing to show, and enables Equip only when no shown
 * requirement is short.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

public class OffensePanel extends DialogPanel {

	// members
	Snapshot selection;
	private ColoredText questionLabel;
	private FramedPanel effectSection;
	private WeightedLinearLayout actionPointRow;
	private ActionPointsBar actionPointField;
	private WeightedLinearLayout costRow;
	private MonetaryFundsLabel costField;
	/**
	 * Parallel arrays indexed like getPlayer(i): row i and field i show the need for player record
	 * i, sized once at construction.
	 */
	private WeightedLinearLayout[] neededRows;
	private MonetaryFundsLabel[] neededFields;
	private TurnCounter effectField;
	private HighlightCheckbox equipButton;
	
	public OffensePanel(GameSession game, OffenseActionListener listener) {
		// build base
		super(game, listener, Messages.translate("Offense[i18n]: Offense"));

		// build content
		WeightedLinearLayout content = UiFactory.newVerticalStrip();
		this.setContent(content);
		
		WeightedLinearLayout panel = UiFactory.newVerticalStrip();
		content.addWeighted(new Panel(panel));
		
		this.questionLabel = new ColoredText();
		panel.addWeighted(questionLabel);
		
		WeightedLinearLayout section = UiFactory.newVerticalStrip();
		this.effectSection = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), section);
		panel.addChild(effectSection);
		
		this.actionPointRow = UiFactory.newHorizontalStrip();
		section.addChild(actionPointRow);
		actionPointRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680));
		actionPointRow.addWeighted(UiFactory.newCanvas());
		actionPointField = new ActionPointsBar();
		actionPointRow.addChild(actionPointField);
		actionPointRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

		// The terrain record labels the cost row; updateView later asks the stance for its offense
		// cost against this same record.
		Record item = ((World) game.getWorld()).getTerrain();
		this.costRow = UiFactory.newHorizontalStrip();
		section.addChild(costRow);
		costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ", -6776680));
		costRow.addWeighted(UiFactory.newCanvas());
		this.costField = new MonetaryFundsLabel(game, null);
		costRow.addChild(costField);
		costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

		// updateView loops to the same getLastPlayerIndex() bound, so that value must not grow
		// after construction or indexing would run past these arrays.
		this.neededRows = new WeightedLinearLayout[((World) game.getWorld()).getLastPlayerIndex()];
		this.neededFields = new MonetaryFundsLabel[((World) game.getWorld()).getLastPlayerIndex()];
		for(int i = 0; i < ((World) game.getWorld()).getLastPlayerIndex(); i++) {
			// item is reused: it now holds player i, whose record supplies both the label text and
			// the field's source.
			item = ((World) game.getWorld()).getPlayer(i);
			this.neededRows[i] = UiFactory.newHorizontalStrip();
			section.addChild(neededRows[i]);
			neededRows[i].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ", -6776680));
			neededRows[i].addWeighted(UiFactory.newCanvas());
			this.neededFields[i] = new MonetaryFundsLabel(game, item);
			neededRows[i].addChild(neededFields[i]);
			neededRows[i].addChild(new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", item.toString())));
		}
		
		WeightedLinearLayout row = UiFactory.newHorizontalStrip();
		section.addChild(row);
		row.addChild(new ColoredText(Messages.translate("Effect[i18n]: Effect") + ": ", -6776680));
		row.addWeighted(UiFactory.newCanvas());
		effectField = new TurnCounter();
		row.addChild(effectField);
		row.addChild(new TitleLabel(Messages.translate("OffenseETC[i18n]: Losses inflicted on the enemy are increased by the given effect percentage.")));

		// build buttons
		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		content.addChild(buttonPanel);
		HighlightCheckbox button;
		// Kept in a field because updateView toggles its enablement and onShow resets it; Cancel
		// needs no field.
		this.equipButton = new HighlightCheckbox(Messages.translate("Equip[i18n]: Equip"), true);
		equipButton.setListener(new EquipClickListener(this, listener));
		buttonPanel.addWeighted(equipButton);
		button = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		button.setListener(new CancelClickListener(this, listener));
		buttonPanel.addWeighted(button);

		// set data
		this.setSelection(null);
	}
	
	@Override
	public void onShow() {
		super.onShow();
		equipButton.reset();
	}
	
	@Override
	public void reset() {
		super.reset();
		// Only clears and hides the effect section if a selection was set, since setSelection
		// ignores null when the field is already null.
		this.setSelection(null);
	}
	
	/**
	 * Each requirement row follows one pattern. It is shown only for a nonzero or positive cost,
	 * and its amount is displayed negated as a deduction. It is colored by whether the player
	 * holds enough, and any shortfall clears enabled. Example: a terrain cost of 80 with 50 cash
	 * shows -80 in the shortfall color and disables Equip.
	 */
	private void updateView() {
		if (selection != null) {
			this.questionLabel.setText(Messages.translateFormat("EquipX[i18n]: Equip the {0} with enhanced offensive capabilities?", selection.getData().toString()));
			
			boolean enabled = true;

			// action point
			if (selection.army.getOffensePoints() != 0 && ((World) game.getWorld()).getSettings().isActionPointsEnabled()) {
				actionPointRow.setVisibility(Visibility.VISIBLE);
				actionPointField.setActionPoints(-selection.army.getOffensePoints());
				int color;
				// Offense points are compared with the player's getGold() value; a higher cost
				// disables Equip.
				if (selection.army.getOffensePoints() > ((Player) game.getData()).getGold()) {
					color = -40960;
					enabled = false;
				} else {
					color = -3092272;
				}
				actionPointField.setTextColor(color);
			} else {
				actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// item cost
			if (selection.stance.getOffenseCost(((World) game.getWorld()).getTerrain()) > 0) {
				costRow.setVisibility(Visibility.VISIBLE);
				costField.setAmount(-selection.stance.getOffenseCost(((World) game.getWorld()).getTerrain()));
				int color;
				if (selection.stance.getOffenseCost(((World) game.getWorld()).getTerrain()) > ((Player) game.getData()).getCash()) {
					color = -40960;
					enabled = false;
				} else {
					color = -3092272;
				}
				costField.setColor(color);
			} else {
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// needs
			for(int i = 0; i < ((World) game.getWorld()).getLastPlayerIndex(); i++) {
				Record item = ((World) game.getWorld()).getPlayer(i);
				if (selection.stance.getOffenseCost(item) > 0) {
					neededRows[i].setVisibility(Visibility.VISIBLE);
					neededFields[i].setAmount(-selection.stance.getOffenseCost(item));
					int color;
					if (selection.stance.getOffenseCost(item) > ((Player) game.getData()).getUnitBonus(item)) {
						color = -40960;
						enabled = false;
					} else {
						color = -3092272;
					}
					neededFields[i].setColor(color);
				} else {
					neededRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// Hidden rows never touch enabled, so only shown requirements can disable Equip.
			if (enabled) {
				equipButton.receiveEvent(Enablement.ENABLED);
			} else {
				equipButton.receiveEvent(Enablement.DISABLED);
			}
			
			this.effectField.setValue(selection.army.getValue());
			this.effectSection.setVisibility(Visibility.VISIBLE);
		} else {
			// Without a selection the question is cleared and the whole effect section hidden;
			// Equip's enablement is left as it was.
			this.questionLabel.setText(null);
			this.effectSection.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	// interface
	
	public void setSelection(Snapshot selection) {
		// Reference comparison: passing the same object again skips updateView, so a selection
		// whose data changed in place is not redrawn.
		if (selection != this.selection) {
			this.selection = selection;
			updateView();
		}
	}
	
}
