/*
 * Confirmation dialog for a nationwide fertility festival, listing its action point, money and
 * population effects before the player commits. The constructor lays out fixed text, a framed
 * Effect section with three label-value rows, and a Party/Cancel strip; both handlers close the
 * dialog, and Party then fires the callback. The value widgets are empty until refresh runs.
 * refresh pulls costs and the population change from AllianceOrder and the player, hides rows with
 * nothing to show, and disables Party when a cost exceeds the compared player amount.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.orders.AllianceOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public class FertilityFestivalDialog extends DialogPanel {

    /**
     * Wraps all three effect rows; hidden as a whole when refresh shows none of them.
     */
    private FramedPanel effectSection;
    private WeightedLinearLayout actionPointRow;
    private ActionPointsBar actionPointValue;
    private WeightedLinearLayout costRow;
    private MonetaryFundsLabel costValue;
    private WeightedLinearLayout populationRow;
    private TurnCounter populationValue;

    /**
     * Stored so refresh can toggle its enablement against current costs.
     */
    private HighlightCheckbox partyButton;
    
    public FertilityFestivalDialog(GameSession game, FertilityCallback callback) {
        super(game, null, Messages.translate("FertilityFestival[i18n]: Fertility Festival"), 400, 340);

		WeightedLinearLayout panel = UiFactory.newVerticalStrip();
        setContent(panel);

		WeightedLinearLayout panel2 = UiFactory.newVerticalStrip();
        panel.addWeighted(new Panel(panel2));

        panel2.addChild(new ColoredText(Messages.translate("HoldFertilityFestivalEffectETC[i18n]: Do you want to hold a nationwide fertility festival to increase population growth in all your provinces?")));
        panel2.addChild(UiFactory.newCanvasHeight(10));
        // The literal 6 only fills the {0} placeholder of the message; it is not read from game
        // state here.
        panel2.addChild(new ColoredText(StringUtil.format(Messages.translateFormat("LimitationOnceEveryXTurnsETC[i18n]: {LINE}Limitation{/LINE}: once every {0} turns.", 6)))); // once every x turns
        panel2.addWeighted(UiFactory.newCanvas());

        WeightedLinearLayout effectPanel = UiFactory.newVerticalStrip();
        effectSection = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effectPanel);
        panel2.addChild(effectSection);
        actionPointRow = UiFactory.newHorizontalStrip();
        effectPanel.addChild(actionPointRow);
        actionPointRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xFF989898));
        actionPointRow.addWeighted(UiFactory.newCanvas());
        actionPointValue = new ActionPointsBar();
        actionPointRow.addChild(actionPointValue);
        actionPointRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
        // Only the record's toString text is used, inserted into the Cost label.
        Record record = ((World)game.getWorld()).getTerrain();
        costRow = UiFactory.newHorizontalStrip();
        effectPanel.addChild(costRow);
        costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", record.toString()) + ": ", 0xFF989898));
        costRow.addWeighted(UiFactory.newCanvas());
        // Amount and color are left for refresh to set.
        costValue = new MonetaryFundsLabel(game, null);
        costRow.addChild(costValue);
        costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
        effectPanel.addChild(UiFactory.newCanvasHeight(5));
        populationRow = UiFactory.newHorizontalStrip();
        effectPanel.addChild(populationRow);
        populationRow.addChild(new ColoredText(Messages.translate("Population[i18n]: Population") + ": ", 0xFF989898));
        populationRow.addWeighted(UiFactory.newCanvas());
        populationValue = new TurnCounter();
        populationRow.addChild(populationValue);
        populationRow.addChild(new TitleLabel(Messages.translate("TooltipPopulationChangeETC[i18n]: Population change.")));

		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		panel.addChild(buttonPanel);
        partyButton = new HighlightCheckbox(Messages.translate("Party[i18n]: Party"), true);
        // The handler holds this dialog and the callback so it can close before confirming.
        partyButton.setListener(new FertilityPartyAction(this, callback));
        buttonPanel.addWeighted(partyButton);
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        // Cancel closes without notifying the callback.
        cancelButton.setListener(new FertilityCancelAction(this));
		buttonPanel.addWeighted(cancelButton);
   }

    /**
     * Rebuilds every row from current game state and resets the button first, so repeated calls
     * never keep stale state.
     */
    public void refresh() {
        // Becomes true as soon as any row is shown; controls the Effect frame at the end.
        boolean effectVisible = false;
        // Must come before the checks: they can only disable, so skipping this would leave an
        // earlier disable in place.
        partyButton.receiveEvent(Enablement.ENABLED);
        int actionPointCost = AllianceOrder.getActionPointCost();
        // Any nonzero cost, negative included, shows the row, but only if the world settings
        // enable action points; otherwise the row is collapsed with INVISIBLE_GONE.
        if ((actionPointCost != 0) && ((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
            effectVisible = true;
            actionPointRow.setVisibility(Visibility.VISIBLE);
            // Shown negated as a deduction: cost 3 reads -3.
            actionPointValue.setActionPoints(-actionPointCost);
            int color = 0xFFD0D0D0;
            // If the cost exceeds the player's getGold value the number turns orange and Party is
            // disabled; equality still passes.
            if (actionPointCost > ((Player)game.getData()).getGold()) {
                color = 0xFFFF6000;
                partyButton.receiveEvent(Enablement.DISABLED);
            }
            actionPointValue.setTextColor(color);
        } else {
            actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // monetary cost
        int goldCost = AllianceOrder.getCost((World)game.getWorld(), (Player)game.getData());
        // Stricter than the action point test: only a positive cost shows the row, while zero or
        // negative hides it.
        if (goldCost > 0) {
            effectVisible = true;
            costRow.setVisibility(Visibility.VISIBLE);
            costValue.setAmount(-goldCost);
            int color = 0xFFD0D0D0;
            // Example: cost 80 against cash 60 gives orange text and a disabled button; cash 80 or
            // more keeps grey and leaves the button as the earlier check set it.
            if (goldCost > ((Player)game.getData()).getCash()) {
                color = 0xFFFF6000;
                partyButton.receiveEvent(Enablement.DISABLED);
            }
            costValue.setColor(color);
        } else {
            costRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // population change
        int populationDelta = AllianceOrder.getPopulationChange();
        // A nonzero change of either sign is shown as is, without negation.
        if (populationDelta != 0) {
            effectVisible = true;
            populationValue.setValue(populationDelta);
            populationRow.setVisibility(Visibility.VISIBLE);
        } else {
            populationRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // set main visibility
        effectSection.setVisibility(effectVisible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    }

}
