/*
 * Builds an upgrade confirmation for one settlement. Its effect section lists the terrain cost,
 * one cost per player record and the output gain of the next level. The constructor lays out all
 * rows once, with a tutorial-wrapped Upgrade button and a Cancel button. refresh() fills, shows,
 * hides and colors them from the target that setTarget() and reset() change, and enables Upgrade
 * only when every shown cost is affordable. UpgradeClickListener reads target when clicked and
 * passes it to the handler's onUpgrade().
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

/** Panel used in an upgrade dialog.
 * 
 * <p>Panel should look like follows:</p>
 * <pre>
 * +-----------------------------------------------+
 * | Upgrade the Town into Fort?                   |
 * |                                               |
 * | +--------------- Effect & Expenses ---------+ |
 * | |   Cost Gold:             10   (i)         | |
 * | |   Output:              +150   (i)         | |
 * | +---------------------------------------- --+ |
 * |                                               |
 * | ...                                           |
 * |                                               |
 * | [Upgrade]                              [Cancel]
 * +-----------------------------------------------+
 * </pre>
 * <p>The effect section is hidden while no settlement is set. Cost rows are only shown for costs above 0.</p> */
public class EnhancePanel extends DialogPanel {

    /**
     * Creates every row up front, so refresh() only toggles visibility and sets values; the number
     * of per-player cost rows comes from the session's world.
     */
    public EnhancePanel(GameSession session, UpgradeHandler listener) {
        super(session, listener, Messages.translate("Enhance[i18n]: Enhance"));
        WeightedLinearLayout panel = UiFactory.newVerticalStrip();
        setContent(panel);

        // context panel
        WeightedLinearLayout contextPanel = UiFactory.newVerticalStrip();
        // Text and effect section both go inside one Panel, unlike the demolish layout where only
        // the text is wrapped.
        panel.addWeighted(new Panel(contextPanel));

        // context
        upgradeText = new ColoredText();
        contextPanel.addWeighted(upgradeText);

        // effect section
        WeightedLinearLayout effectPanel = UiFactory.newVerticalStrip();
        effectSection = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectPanel);
        contextPanel.addChild(effectSection);

        // cost
        WeightedLinearLayout costContainer;
        ColoredText costText;
        TitleLabel costCaption;

        // The terrain record labels the first cost row; refresh() reads the world's terrain again
        // to get the amount.
        Record terrain = ((World) session.getWorld()).getTerrain();
        costRow = UiFactory.newHorizontalStrip();
        {
            effectPanel.addChild(costRow);

            // cost text
            costContainer = costRow;
            costText = new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", terrain.toString()) + ":" + " ", -6776680);
            costContainer.addChild(costText);

            // filler
            costContainer.addWeighted(UiFactory.newCanvas());

            // cost monetary value
            monetaryCost = new MonetaryFundsLabel(session, null);
            costContainer.addChild(monetaryCost);

            // tooltip
            costCaption = new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost."));
            costRow.addChild(costCaption);
        }

        // refresh() loops over the same getLastPlayerIndex() bound, so these arrays stay aligned
        // with the world's player records only while that count is unchanged.
        costRows = new WeightedLinearLayout[((World) session.getWorld()).getLastPlayerIndex()];
        costFields = new MonetaryFundsLabel[((World) session.getWorld()).getLastPlayerIndex()];
        for (int i = 0; i < ((World)session.getWorld()).getLastPlayerIndex(); i++) {
            Record currency = ((World) session.getWorld()).getPlayer(i);
            costRows[i] = UiFactory.newHorizontalStrip();
            {
                effectPanel.addChild(costRows[i]);

                // cost text
                costContainer = costRows[i];
                costText = new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", currency.toString()) + ":" + " ", -6776680);
                costContainer.addChild(costText);

                // filler
                costContainer.addWeighted(UiFactory.newCanvas());

                // cost monetary value
                costFields[i] = new MonetaryFundsLabel(session, currency);
                costContainer.addChild(costFields[i]);

                // tooltip
                costCaption = new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", currency.toString()));
                costRows[i].addChild(costCaption);
            }
        }

        // output
        WeightedLinearLayout outputContainer;
        ColoredText outputText;
        TitleLabel outputCaption;

        // Kept only as a local because the output row is never hidden on its own; it shows and
        // hides with the effect section.
        WeightedLinearLayout outputRow = UiFactory.newHorizontalStrip();
        {
            effectPanel.addChild(outputRow);

            // output text
            outputContainer = outputRow;
            outputText = new ColoredText(Messages.translate("Output[i18n]: Output") + ":" + " ", -6776680);
            outputContainer.addChild(outputText);

            // filler
            outputContainer.addWeighted(UiFactory.newCanvas());

            // output value
            outputField = new TurnCounter();
            outputContainer.addChild(outputField);

            // tooltip
            outputCaption = new TitleLabel(Messages.translate("OutputEffectETC[i18n]: Increased production relative to the base value."));
            outputRow.addChild(outputCaption);
        }

        // button panel
        WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
        panel.addChild(buttonPanel);

        // button
        upgradeButton = new HighlightCheckbox(Messages.translate("Upgrade[i18n]: Upgrade"), true);
        upgradeButton.setListener(new UpgradeClickListener(this, listener));
        // The Upgrade button is wrapped through Tutorials.build with reservedStep8 before being
        // added, and both button listeners show reservedAction6 when clicked.
        buttonPanel.addWeighted(Tutorials.build(TutorialMissions.reservedStep8, upgradeButton));

        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setListener(new CancelUpgradeListener(this, listener));
        buttonPanel.addWeighted(cancelButton);

        // The target field is already null when this runs, so setTarget() sees no change and does
        // not call refresh() here.
        setTarget(null);
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the target; refresh() runs only if one was set, blanking the text and hiding the
        // effect section.
        setTarget(null);
    }

    /**
     * Costs are shown as negative amounts and checked against the player's holdings; any shortfall
     * turns enoughCash false and disables Upgrade. The output gain and the effect section are
     * shown for every non-null target.
     */
    public void refresh() {
        if (target != null) {
            upgradeText.setText(Messages.translateFormat("UpgradeX[i18n]: Upgrade the {0}?", target.getData().toString()));

            boolean enoughCash = true;

            // the cost
            if (target.building.getStockOf(((World)game.getWorld()).getTerrain()) > 0) {
                costRow.setVisibility(Visibility.VISIBLE);
                monetaryCost.setAmount(-target.building.getStockOf(((World)game.getWorld()).getTerrain()));
                if (target.building.getStockOf(((World)game.getWorld()).getTerrain()) > ((Player)game.getData()).getCash()) {
                    monetaryCost.setColor(-40960);
                    enoughCash = false;
                } else {
                    monetaryCost.setColor(-3092272);
                }
            } else {
                costRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Same rule per player record, checked against getUnitBonus(currency); a zero or
            // negative stock hides that row.
            for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
                Record currency = ((World)game.getWorld()).getPlayer(i);
                if (target.building.getStockOf(currency) > 0) {
                    costRows[i].setVisibility(Visibility.VISIBLE);
                    costFields[i].setAmount(-target.building.getStockOf(currency));
                    if (target.building.getStockOf(currency) > ((Player)game.getData()).getUnitBonus(currency)) {
                        costFields[i].setColor(-40960);
                        enoughCash = false;
                    } else {
                        costFields[i].setColor(-3092272);
                    }
                } else {
                    costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
            }

            // enable based on cash
            if (enoughCash) {
                // With no cost rows shown enoughCash stays true, so the button is enabled.
                upgradeButton.receiveEvent(Enablement.ENABLED);
            } else {
                upgradeButton.receiveEvent(Enablement.DISABLED);
            }

            // the output
            int output = target.building.getOutput();
            // The output gain is the difference between the next level's output and the current
            // output, e.g. 250 - 100 shows +150. This assumes getLevel().getNext() is non-null for any
            // target passed in.
            int upgradedOutput = target.building.getDefinition().getAmount() * target.building.getCapacityFor(target.building.getLevel().getNext()) / 100;
            // The integer division truncates: amount 33 and capacity 150 give 4950 / 100 = 49, so
            // with a current output of 40 the field shows 9.
            outputField.setValue(upgradedOutput - output);

            // Shown for any target, even when every cost row is hidden, because the output row
            // always has a value.
            effectSection.setVisibility(Visibility.VISIBLE);
        } else {
            upgradeText.setText((CharSequence) null);
            // Cost rows keep their last state here; only the section around them is hidden.
            effectSection.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * Compares by reference, so passing the same Snapshot again does not refresh even if its data
     * changed.
     */
    public void setTarget(Snapshot target) {
        if (target != this.target) {
            this.target = target;
            refresh();
        }
    }

    /**
     * Package-private so UpgradeClickListener can pass the current target to onUpgrade() when
     * clicked.
     */
    Snapshot target;

    private ColoredText upgradeText;

    private FramedPanel effectSection;

    private WeightedLinearLayout costRow;

    private MonetaryFundsLabel monetaryCost;

    private WeightedLinearLayout[] costRows;

    private MonetaryFundsLabel[] costFields;

    private TurnCounter outputField;

    private HighlightCheckbox upgradeButton;
}
