/*
 * Builds a demolish confirmation for one settlement and building. Its outcome section lists the
 * action point cost, the terrain yield and one yield per player record. The Demolish button is
 * enabled only when every shown cost is affordable. The constructor lays out every row once;
 * refresh() then shows, hides, fills and colors those rows from the current target and building,
 * which setTarget() and reset() change. The two buttons carry DemolishClickListener and
 * CancelDemolishListener, which read target and building and call the listener's perform() after
 * closing the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.world.World;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

/** Panel used in a demolish dialog.
 * 
 * <p>Panel should look like follows:</p>
 * <pre>
 * +----------------------------------------------+
 * | Demolish the Barracks?                       |
 * |                                              |
 * | +-----------  Outcome --------------------+ |
 * | |  Action Points:             5  (i)      | |
 * | |  Yield Troops:             10  (i)      | |
 * | |  Yield Culture:            -8  (i)      | |
 * | ...                                        | |
 * | +-------------------------------------- --+ |
 * |                                              |
 * | ...                                          |
 * |                                              |
 * | [Demolish]                            [Cancel]
 * +----------------------------------------------+
 * </pre>
 * <p>The outcome section is hidden if no outcome properties are given (i.e. 0).</p> */
public class DemolishPanel extends DialogPanel {

    /**
     * Creates every row up front, whether or not it will be shown, so refresh() only toggles
     * visibility and sets values. The world from the session fixes how many player yield rows
     * exist.
     */
    public DemolishPanel(GameSession session, DemolishListener listener) {
        super(session, listener, Messages.translate("Demolish[i18n]: Demolish"));
        WeightedLinearLayout panel = UiFactory.newVerticalStrip();
        setContent(panel);

        // the action
        demolishText = new ColoredText();
        panel.addWeighted(new Panel(demolishText));

        // outcome section
        WeightedLinearLayout outcomePanel = UiFactory.newVerticalStrip();
        outcomeSection = new FramedPanel(Messages.translate("Outcome[i18n]: Outcome"), outcomePanel);
        panel.addChild(outcomeSection);

        // action points
        WeightedLinearLayout actionPointsContainer;
        ColoredText actionPointsText;
        TitleLabel actionPointsCaption;

        // Each row is a label, a weighted canvas filler, a value and a tooltip label, so the
        // filler pushes the value and tooltip to the far side of the row.
        actionPointsRow = UiFactory.newHorizontalStrip();
        {
            outcomePanel.addChild(actionPointsRow);

            // action points text
            actionPointsContainer = actionPointsRow;
            actionPointsText = new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ":" + " ", -6776680);
            actionPointsContainer.addChild(actionPointsText);

            // filler
            actionPointsContainer.addWeighted(UiFactory.newCanvas());

            // action points value
            actionPointsValue = new ActionPointsBar();
            actionPointsContainer.addChild(actionPointsValue);

            // tooltip
            actionPointsCaption = new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost."));
            actionPointsRow.addChild(actionPointsCaption);
        }

        // yields
        WeightedLinearLayout yieldContainer;
        ColoredText yieldText;
        TitleLabel yieldCaption;

        // monetary yield
        Record terrain = ((World) session.getWorld()).getTerrain();
        // The terrain record is read once here for the label text; refresh() asks the world for it
        // again when computing the amount.
        yieldRow = UiFactory.newHorizontalStrip();
        {
            outcomePanel.addChild(yieldRow);

            // yield text
            yieldContainer = yieldRow;
            yieldText = new ColoredText(Messages.translateFormat("YieldX[i18n]: Yield {0}", terrain.toString()) + ":" + " ", -6776680);
            yieldContainer.addChild(yieldText);

            // filler
            yieldContainer.addWeighted(UiFactory.newCanvas());

            // yield monetary value
            yieldValue = new MonetaryFundsLabel(session, null);
            // Yields can be either sign, so this label and the per-player labels use
            // AmountType.PLUS_MINUS.
            yieldValue.setAmountType(AmountType.PLUS_MINUS);
            yieldContainer.addChild(yieldValue);

            // tooltip
            yieldCaption = new TitleLabel(Messages.translate("MonetaryOutcomeETC[i18n]: The monetary outcome."));
            yieldRow.addChild(yieldCaption);
        }

        // refresh() indexes these arrays with the same getLastPlayerIndex() bound, so the world's
        // count must not grow after the panel is built.
        yieldRows = new WeightedLinearLayout[((World) session.getWorld()).getLastPlayerIndex()];
        yieldFields = new MonetaryFundsLabel[((World) session.getWorld()).getLastPlayerIndex()];
        for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
            // refresh() fetches getPlayer(i) again for the same index, so row i pairs with the
            // same record only while the world keeps that order.
            Record currency = ((World) session.getWorld()).getPlayer(i);
            yieldRows[i] = UiFactory.newHorizontalStrip();
            {
                outcomePanel.addChild(yieldRows[i]);

                // yield text
                yieldContainer = yieldRows[i];
                yieldText = new ColoredText(Messages.translateFormat("YieldX[i18n]: Yield {0}", currency.toString()) + ":" + " ", -6776680);
                yieldContainer.addChild(yieldText);

                // filler
                yieldContainer.addWeighted(UiFactory.newCanvas());

                // yield value
                yieldFields[i] = new MonetaryFundsLabel(session, currency);
                yieldFields[i].setAmountType(AmountType.PLUS_MINUS);
                yieldContainer.addChild(yieldFields[i]);

                // tooltip
                yieldCaption = new TitleLabel(Messages.translateFormat("XResultTooltipETC[i18n]: {0} result.", currency.toString()));
                yieldRows[i].addChild(yieldCaption);
            }
        }

        // button panel
        WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
        panel.addChild(buttonPanel);
        {
            // demolish button
            demolishButton = new HighlightCheckbox(Messages.translate("Demolish[i18n]: Demolish"), true);
            // The listener keeps a reference to this panel, so it reads target and building when
            // clicked, not when built.
            demolishButton.setListener(new DemolishClickListener(this, session, listener));
            buttonPanel.addWeighted(demolishButton);

            // cancel button
            HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
            cancelButton.setListener(new CancelDemolishListener(this, listener));
            buttonPanel.addWeighted(cancelButton);
        }

        // target is still null at this point, so this blanks the text and hides the outcome
        // section.
        refresh();
    }

    @Override
    public void reset() {
        // setTarget(null, null) refreshes only if a target or building was set, so an already
        // empty panel is left untouched.
        super.reset();
        setTarget(null, null);
    }

    /**
     * enoughCash starts true and any unaffordable row turns it false; anyEffect turns true as soon
     * as one row is shown. Together they decide the button state and whether the outcome section
     * is visible.
     */
    public void refresh() {
        if (target != null) {
            demolishText.setText(Messages.translateFormat("DemolishX[i18n]: Demolish the {0}?", building.toString()));

            boolean enoughCash = true;
            boolean anyEffect = false;

            // the action point cost
            if (building.getMaximum() != 0 && ((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
                anyEffect = true;
                actionPointsRow.setVisibility(Visibility.VISIBLE);
                actionPointsValue.setActionPoints(-building.getMaximum());
                if (building.getMaximum() > ((Player)game.getData()).getGold()) {
                    actionPointsValue.setTextColor(-40960);
                    enoughCash = false;
                } else {
                    actionPointsValue.setTextColor(-3092272);
                }
            } else {
                actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // A zero terrain gain hides the row; any other value is shown with its sign.
            if (building.gainOf(((World)game.getWorld()).getTerrain()) != 0) {
                anyEffect = true;
                yieldRow.setVisibility(Visibility.VISIBLE);
                yieldValue.setAmount(building.gainOf(((World)game.getWorld()).getTerrain()));
                // Only a negative gain can disable: with a gain of -30 and cash 20, 30 > 20 marks
                // the row and clears enoughCash, while a gain of +30 never does.
                if (building.gainOf(((World)game.getWorld()).getTerrain()) < 0 && -building.gainOf(((World)game.getWorld()).getTerrain()) > ((Player)game.getData()).getCash()) {
                    yieldValue.setColor(-40960);
                    enoughCash = false;
                } else {
                    yieldValue.setColor(-3092272);
                }
            } else {
                yieldRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Same rule per player record, checked against getUnitBonus(currency) instead of cash;
            // a zero gain hides that row.
            for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
                Record currency = ((World)game.getWorld()).getPlayer(i);
                if (building.gainOf(currency) != 0) {
                    anyEffect = true;
                    yieldRows[i].setVisibility(Visibility.VISIBLE);
                    yieldFields[i].setAmount(building.gainOf(currency));
                    if (building.gainOf(currency) < 0 && -building.gainOf(currency) > ((Player)game.getData()).getUnitBonus(currency)) {
                        yieldFields[i].setColor(-40960);
                        enoughCash = false;
                    } else {
                        yieldFields[i].setColor(-3092272);
                    }
                } else {
                    yieldRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
            }

            // enable based on money
            if (enoughCash) {
                // The button is enabled only if no shown row failed its check; with no rows shown
                // it stays enabled.
                demolishButton.receiveEvent(Enablement.ENABLED);
            } else {
                demolishButton.receiveEvent(Enablement.DISABLED);
            }

            // the outcome
            if (anyEffect) {
                // The whole section hides when every row is hidden, matching the class comment.
                outcomeSection.setVisibility(Visibility.VISIBLE);
            } else {
                outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
            }
        } else {
            // Rows keep their last visibility and values here; only the enclosing section is
            // hidden.
            demolishText.setText((CharSequence) null);
            outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * Compares by reference and refreshes if either the settlement or the building differs, e.g.
     * the same settlement with another building still refreshes.
     */
    public void setTarget(Snapshot settlement, Estate building) {
        if (settlement != this.target || building != this.building) {
            this.target = settlement;
            this.building = building;
            refresh();
        }
    }

    /**
     * Package-private so DemolishClickListener can read the current settlement and building when
     * the Demolish button is clicked.
     */
    Snapshot target;

    Estate building;

    private ColoredText demolishText;

    private FramedPanel outcomeSection;

    private WeightedLinearLayout actionPointsRow;

    private ActionPointsBar actionPointsValue;

    private WeightedLinearLayout yieldRow;

    private MonetaryFundsLabel yieldValue;

    private WeightedLinearLayout[] yieldRows;

    private MonetaryFundsLabel[] yieldFields;

    private HighlightCheckbox demolishButton;
}
