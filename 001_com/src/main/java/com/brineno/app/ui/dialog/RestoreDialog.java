/*
 * Shows a confirmation panel for healing or repairing one unit snapshot, with what that costs and
 * how strong the unit is now. The constructor builds the widget tree once: a description, a framed
 * panel with a money row, one row per player record and an effect meter, then confirm and cancel
 * buttons wired to RestoreConfirmListener and RestoreCancelListener. setSelectedUnit stores a new
 * snapshot and calls updateView. updateView fills the labels, hides rows with no cost and enables
 * confirm only if every shown cost can be met. onHide clears the snapshot so the next opening
 * starts empty.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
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

public class RestoreDialog extends DialogPanel {

    private ColoredText descriptionLabel;
    private FramedPanel effectPanel;
	
	private WeightedLinearLayout costPanel;
	private MonetaryFundsLabel monetaryCostField;
	private WeightedLinearLayout[] neededCostPanels;
	private MonetaryFundsLabel[] neededCostFields;
	private TurnCounter effectMeter;
    private HighlightCheckbox confirmButton;
    /**
     * Package-visible so RestoreConfirmListener can hand it to the listener; when it is null,
     * updateView hides the effect panel.
     */
    Snapshot selectedUnit;

    public RestoreDialog(GameSession game, RestoreListener listener) {
        super(game, listener, Messages.translate("Restore[i18n]: Restore"));

        final WeightedLinearLayout root = UiFactory.newVerticalStrip();
        setContent(root);

        // info
        WeightedLinearLayout verticalBox01 = UiFactory.newVerticalStrip();
        root.addWeighted(new Panel(verticalBox01));

        // description
        descriptionLabel = new ColoredText();
        verticalBox01.addWeighted(descriptionLabel);

        // effect & expenses
        WeightedLinearLayout effectBox = UiFactory.newVerticalStrip();
        effectPanel = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectBox);
        verticalBox01.addChild(effectPanel);
		
		// total cost

		final Record cost = ((World)game.getWorld()).getTerrain();
		costPanel = UiFactory.newHorizontalStrip();
		effectBox.addChild(costPanel);
		costPanel.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", cost.toString()) + ": ", -6776680));
		costPanel.addWeighted(UiFactory.newCanvas());
		monetaryCostField = new MonetaryFundsLabel(game, null);
		costPanel.addChild(monetaryCostField);
		costPanel.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
		
		// needed resources
		
		neededCostPanels = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
		neededCostFields = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];
		for (int n=0; n<((World)game.getWorld()).getLastPlayerIndex(); n++) {
			final Record recordN = ((World)game.getWorld()).getPlayer(n);
			
			neededCostPanels[n] = UiFactory.newHorizontalStrip();
			effectBox.addChild(neededCostPanels[n]);
			neededCostPanels[n].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", recordN.toString()) + ": ", -6776680));
			neededCostPanels[n].addWeighted(UiFactory.newCanvas());
			// Each field here is bound to its own player record, unlike the money field above,
			// which is given null.
			neededCostFields[n] = new MonetaryFundsLabel(game, recordN);
			neededCostPanels[n].addChild(neededCostFields[n]);
			neededCostPanels[n].addChild(new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", recordN.toString())));
		}
		
		// effect
		
		final WeightedLinearLayout meterPanel = UiFactory.newHorizontalStrip();
		effectBox.addChild(meterPanel);
		meterPanel.addChild(new ColoredText(Messages.translate("Effect[i18n]: Effect") + ": ", -6776680));
		meterPanel.addWeighted(UiFactory.newCanvas());
		effectMeter = new TurnCounter();
		meterPanel.addChild(effectMeter);
		meterPanel.addChild(new TitleLabel(Messages.translate("RestoreEffectETC[i18n]: The effect on healing/fixing a unit.")));

        // buttons
        WeightedLinearLayout horizontalBox02 = UiFactory.newHorizontalStrip();
        root.addChild(horizontalBox02);

        // restore button
        confirmButton = new HighlightCheckbox(true);
        // Both listeners hold this dialog and the same RestoreListener, so either button closes
        // the dialog before it reports.
        confirmButton.setListener(new RestoreConfirmListener(this, listener));
        horizontalBox02.addWeighted(confirmButton);

        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setListener(new RestoreCancelListener(this, listener));
        horizontalBox02.addWeighted(cancelButton);

        setSelectedUnit(null);
    }

    @Override
    public void onShow() {
        super.onShow();
        confirmButton.attach();
    }
    
    @Override
    public void onHide() {
    	// setSelectedUnit ignores a snapshot equal to the current one, so clearing here lets a
    	// reopening with the same unit run updateView again.
    	super.onHide();
        setSelectedUnit(null);
    }

    private void updateView() {
        if (selectedUnit != null) {
            // Units with movement are healed and the others repaired; only the button text and the
            // question change.
            if (selectedUnit.hasMovement) {
                confirmButton.setSequence(Messages.translate("Heal[i18n]: Heal"));
                descriptionLabel.setText(Messages.translateFormat("HealX[i18n]: Heal the {0}?", selectedUnit.getData().toString()));
            } else {
                confirmButton.setSequence(Messages.translate("Repair[i18n]: Repair"));
                descriptionLabel.setText(Messages.translateFormat("RepairX[i18n]: Repair the {0}?", selectedUnit.getData().toString()));
            }
            
            // Starts true and is cleared by any shown cost that exceeds what the player holds, so
            // one shortfall is enough to disable confirm.
            boolean canAfford = true;
            
			// Example: if retreatBy gives 40 and cash is 25, the row shows -40, is coloured -40960
			// and canAfford becomes false; with 0 the row is hidden as INVISIBLE_GONE.
			if (selectedUnit.stance.retreatBy(((World)game.getWorld()).getTerrain()) > 0) {
				costPanel.setVisibility(Visibility.VISIBLE);
				monetaryCostField.setAmount(- selectedUnit.stance.retreatBy(((World)game.getWorld()).getTerrain()));
				if (selectedUnit.stance.retreatBy(((World)game.getWorld()).getTerrain()) > ((Player)game.getData()).getCash()) {
					monetaryCostField.setColor(-40960);
					canAfford = false;
				} else {
					monetaryCostField.setColor(-3092272);
				}
			} else {
				costPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			for (int n=0; n<((World)game.getWorld()).getLastPlayerIndex(); n++) {
				final Record recordN = ((World)game.getWorld()).getPlayer(n);
				if (selectedUnit.stance.retreatBy(recordN) > 0) {
					neededCostPanels[n].setVisibility(Visibility.VISIBLE);
					neededCostFields[n].setAmount(- selectedUnit.stance.retreatBy(recordN));
					// Each player record's cost is checked against getUnitBonus for that record,
					// not against cash.
					if (selectedUnit.stance.retreatBy(recordN) > ((Player)game.getData()).getUnitBonus(recordN)) {
						neededCostFields[n].setColor(-40960);
						canAfford = false;
					} else {
						neededCostFields[n].setColor(-3092272);
					}
				} else {
					neededCostPanels[n].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			if (canAfford) confirmButton.receiveEvent(Enablement.ENABLED);
			else confirmButton.receiveEvent(Enablement.DISABLED);

            // Integer arithmetic truncates: strength 7 of a maximum 9 gives 700 / 9 = 77 percent.
            final int percent = 100 * selectedUnit.stance.getStrength() / selectedUnit.stance.getMaxStrength();
			effectMeter.setValue(percent);

            effectPanel.setVisibility(Visibility.VISIBLE);
        } else {
            // With no unit, only the description and the effect panel are reset; the confirm
            // button keeps its last text and enablement.
            descriptionLabel.setText((CharSequence)null);
            effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    public void setSelectedUnit(Snapshot selectedUnit) {
        // The check is by reference, so passing the same snapshot object again does not refresh
        // the view, even if its stance has changed.
        if (selectedUnit != this.selectedUnit) {
            this.selectedUnit = selectedUnit;
            updateView();
        }
    }
}
