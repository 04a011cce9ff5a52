/*
 * Confirmation dialog for a nationwide festival, showing its action point, money and happiness
 * effects before the player commits. The constructor builds a fixed layout: explanatory text, a
 * framed Effect section with three label-value rows, and a Party/Cancel strip whose handlers close
 * the dialog, with Party also firing the callback. The value widgets stay unset until refresh
 * runs. refresh reads costs and change from DiplomacyOrder2 and the player, fills each row, hides
 * rows with nothing to show, and disables Party when a cost exceeds the compared player amount.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.orders.DiplomacyOrder2;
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

public class DistributeMoneyDialog extends DialogPanel {

    /**
     * Frame around all three effect rows; refresh hides it entirely when every row is hidden.
     */
    private FramedPanel effectSection;
    private WeightedLinearLayout actionPointRow;
    private ActionPointsBar actionPointValue;
    private WeightedLinearLayout costRow;
    private MonetaryFundsLabel costValue;
    private WeightedLinearLayout happinessRow;
    private TurnCounter happinessValue;

    /**
     * Kept as a field so refresh can enable or disable confirmation from the current costs.
     */
    private HighlightCheckbox partyButton;
    
    public DistributeMoneyDialog(GameSession game, DistributeMoneyCallback callback) {
        super(game, null, Messages.translate("DistributeMoney[i18n]: Distribute Money"), 400, 330);

		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
        setContent(mainPanel);

		WeightedLinearLayout mainPanel2 = UiFactory.newVerticalStrip();
        mainPanel.addWeighted(new Panel(mainPanel2));
                
        mainPanel2.addChild(new ColoredText(Messages.translate("HoldFestivalEffectETC[i18n]: Do you want to hold a nationwide festival to increase happiness in all your provinces?")));
        mainPanel2.addChild(UiFactory.newCanvasHeight(10));
        mainPanel2.addChild(new ColoredText(StringUtil.format(Messages.translate("LimitationOnceEveryTurnETC[i18n]: {LINE}Limitation{/LINE}: once every turn."))));
        mainPanel2.addWeighted(UiFactory.newCanvas());
        
        WeightedLinearLayout effectPanel = UiFactory.newVerticalStrip();
        effectSection = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effectPanel);
        mainPanel2.addChild(effectSection);
        actionPointRow = UiFactory.newHorizontalStrip();
        effectPanel.addChild(actionPointRow);
        actionPointRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xFF989898));
        actionPointRow.addWeighted(UiFactory.newCanvas());
        actionPointValue = new ActionPointsBar();
        actionPointRow.addChild(actionPointValue);
        actionPointRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
        // The world's terrain record is used only for its toString text, which is inserted into
        // the Cost label.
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
        happinessRow = UiFactory.newHorizontalStrip();
        effectPanel.addChild(happinessRow);
        happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", 0xFF989898));
        happinessRow.addWeighted(UiFactory.newCanvas());
        happinessValue = new TurnCounter();
        happinessRow.addChild(happinessValue);
        happinessRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));

		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonPanel);
        partyButton = new HighlightCheckbox(Messages.translate("Party[i18n]: Party"), true);
        // The handler gets this dialog and the callback so it can close first and then confirm.
        partyButton.setListener(new DistributeMoneyPartyAction(this, callback));
        buttonPanel.addWeighted(partyButton);
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        // Cancel only closes; the callback is never told.
        cancelButton.setListener(new DistributeMoneyCancelAction(this));
		buttonPanel.addWeighted(cancelButton);
   }

    /**
     * Recomputes every row from current game state, starting from a clean state each call, so it
     * can be repeated whenever costs or funds change.
     */
    public void refresh() {
        // Set by any row that is shown; decides the Effect frame's visibility at the end.
        boolean effectVisible = false;
        // Re-enable first: the checks below can only disable, so without this a button disabled by
        // an earlier refresh would stay disabled.
        partyButton.receiveEvent(Enablement.ENABLED);
        // action point cost
        int actionPointCost = DiplomacyOrder2.getActionPointCost();
        // The row shows for any nonzero cost, negative included, but only when the world settings
        // enable action points; otherwise INVISIBLE_GONE removes it from the layout.
        if ((actionPointCost != 0) && ((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
            effectVisible = true;
            actionPointRow.setVisibility(Visibility.VISIBLE);
            // Negated to read as a deduction: a cost of 2 displays as -2.
            actionPointValue.setActionPoints(-actionPointCost);
            int color = 0xFFD0D0D0;
            // A cost above the player's getGold value turns the number orange and disables Party;
            // an equal value still allows it.
            if (actionPointCost > ((Player)game.getData()).getGold()) {
                color = 0xFFFF6000;
                partyButton.receiveEvent(Enablement.DISABLED);
            }
            actionPointValue.setTextColor(color);
        } else {
            actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // monetary cost
        int goldCost = DiplomacyOrder2.getCost((World)game.getWorld(), (Player)game.getData());
        // Unlike the action point check, only a strictly positive money cost shows the row; zero
        // or a negative value hides it.
        if (goldCost > 0) {
            effectVisible = true;
            costRow.setVisibility(Visibility.VISIBLE);
            costValue.setAmount(-goldCost);
            int color = 0xFFD0D0D0;
            // Example: cost 50 with cash 40 gives orange text and a disabled button; cash 50 keeps
            // the grey color and leaves the button as the action point check left it.
            if (goldCost > ((Player)game.getData()).getCash()) {
                color = 0xFFFF6000;
                partyButton.receiveEvent(Enablement.DISABLED);
            }
            costValue.setColor(color);
        } else {
            costRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // happiness change
        int happinessDelta = DiplomacyOrder2.getHappinessChange();
        // Any nonzero change is shown, and it is passed without negation, so a gain stays
        // positive.
        if (happinessDelta != 0) {
            effectVisible = true;
            happinessValue.setValue(happinessDelta);
            happinessRow.setVisibility(Visibility.VISIBLE);
        } else {
            happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // set main visibility
        effectSection.setVisibility(effectVisible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    }

}
