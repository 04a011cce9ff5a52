/*
 * Shows a confirmation dialog for ending the current diplomatic relation with another player,
 * listing what ending it costs the local player and how it shifts happiness on both sides.
 * setRelatedPlayer is the entry point: when the player changes, updateDisplay recomputes every row
 * from the world's map settings and the local player's stance. It hides rows whose value is zero
 * and disables the End Relation button when the cost can't be paid or the happiness drop is too
 * large. The End Relation and Cancel buttons each close the panel first and then call the
 * RelationListener, with endRelation or perform. reset clears the player so that the next call
 * always redraws.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.MapSettings;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class CancelRelationPanel extends DialogPanel {

    /**
     * Package-visible because EndRelationAction reads it after close() to pass to endRelation;
     * null means no player is shown.
     */
    Player relatedPlayer;

    /**
     * Holds the question text; it is set to null when no player is selected.
     */
    private ColoredText relationPanel;

    private WeightedLinearLayout actionPointRow;

    private ActionPointsBar actionPointValue;

    private WeightedLinearLayout happinessRow;

    private TurnCounter happinessValue;

    private WeightedLinearLayout opponentHappinessRow;

    private TurnCounter opponentHappinessValue;

    /**
     * Frame around the three effect rows; it is hidden when every row inside it is hidden.
     */
    private FramedPanel effectPanel;

    /**
     * Kept as a field so updateDisplay can re-enable it and then disable it again for each player.
     */
    private HighlightCheckbox endRelationButton;

    /**
     * Builds the layout once; the values are filled in later by updateDisplay. The final
     * setRelatedPlayer(null) finds the field already null, so it changes nothing and the question
     * text stays unset until a player is given.
     */
    public CancelRelationPanel(GameSession game, RelationListener listener) {
        super(game, listener, Messages.translate("CancelRelation[i18n]: Cancel Relation"));

        WeightedLinearLayout panel = UiFactory.newVerticalStrip();
        setContent(panel);
        
        // This local strip shadows the relationPanel field; it holds the question text and, below
        // it, the effect frame, all wrapped in one Panel.
        WeightedLinearLayout relationPanel = UiFactory.newVerticalStrip();
        panel.addWeighted(new Panel(relationPanel));
 
        this.relationPanel = new ColoredText();
        relationPanel.addWeighted(this.relationPanel);

        /** Relation effects. */

        // panel border...
        WeightedLinearLayout effectContent = UiFactory.newVerticalStrip();
        effectPanel = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effectContent);
        relationPanel.addChild(effectPanel);

        // action points row...
        actionPointRow = UiFactory.newHorizontalStrip();
        effectContent.addChild(actionPointRow);

        // action points fixed label...
        actionPointRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", - 6776680));

        // variable...
        actionPointRow.addWeighted(UiFactory.newCanvas());
        // The weighted blank canvas added just before takes the row's spare width, so the value
        // and its description sit after it; the happiness rows use the same pattern.
        actionPointValue = new ActionPointsBar();
        actionPointRow.addChild(actionPointValue);

        // description...
        TitleLabel label = new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost."));
        actionPointRow.addChild(label);

        // add...
        effectContent.addChild(UiFactory.newCanvasHeight(5));

        // happiness row...
        happinessRow = UiFactory.newHorizontalStrip();
        effectContent.addChild(happinessRow);

        // happiness fixed label...
        happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", - 6776680));

        // variable...
        happinessRow.addWeighted(UiFactory.newCanvas());
        happinessValue = new TurnCounter();
        happinessRow.addChild(happinessValue);

        // description...
        label = new TitleLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change."));
        happinessRow.addChild(label);

        // opponent happiness row...
        opponentHappinessRow = UiFactory.newHorizontalStrip();
        effectContent.addChild(opponentHappinessRow);

        // opponent happiness fixed label...
        opponentHappinessRow.addChild(new ColoredText(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", - 6776680));

        // variable...
        opponentHappinessRow.addWeighted(UiFactory.newCanvas());
        opponentHappinessValue = new TurnCounter();
        opponentHappinessRow.addChild(opponentHappinessValue);

        // description...
        label = new TitleLabel(Messages.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent."));
        opponentHappinessRow.addChild(label);

        /** Buttons. */

        // row...
        WeightedLinearLayout buttonRow = UiFactory.newHorizontalStrip();
        panel.addChild(buttonRow);

        // end relation button...
        endRelationButton = new HighlightCheckbox(Messages.translate("EndRelation[i18n]: End Relation"), true);
        // EndRelationAction closes this panel, then passes relatedPlayer to the listener's
        // endRelation.
        endRelationButton.setListener(new EndRelationAction(this, listener));
        // Only this button is wrapped through Tutorials.build, keyed by
        // TutorialMissions.confirmWarButton; the cancel button is added bare.
        buttonRow.addWeighted(Tutorials.build(TutorialMissions.confirmWarButton, endRelationButton));

        // cancel button...
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        // CancelRelationAction2 also closes the panel first, then calls the listener's perform.
        cancelButton.setListener(new CancelRelationAction2(this, listener));
        buttonRow.addWeighted(cancelButton);

        // init...
        setRelatedPlayer((Player) null);
    }

    /**
     * Clears relatedPlayer after the base reset, so the next setRelatedPlayer call differs from
     * the stored value and always redraws, even for the player shown before.
     */
    @Override
    public void reset() {
        super.reset();

        // init...
        setRelatedPlayer((Player) null);
    }

    /**
     * Recomputes every shown value from the current world. Only setRelatedPlayer calls it, so the
     * values go stale if gold, rank or settings change while the same player stays set.
     */
    private void updateDisplay() {        
        /** Relation text and effects. */
        
        if (relatedPlayer != null) {
            this.relationPanel.setText(Messages.translateFormat("CancelDiploWithXETC[i18n]: Cancel the diplomatic relation with {0}?", relatedPlayer.toString()));
            // Re-enabling first lets the two later checks, cost and happiness, each disable the
            // button on their own.
            endRelationButton.receiveEvent(Enablement.ENABLED); // may have been disabled by "DISABLED"

            // values...           
            MapSettings mapSettings = ((World) game.getWorld()).getTiles().getSettings();
            // Set by any effect row that ends up visible; it decides whether the effect frame is
            // shown.
            boolean showEffect = false;

            // action points...
            int goldCost = ((World) game.getWorld()).getTiles().getSettings().getCostFor(
                    ((Player) game.getData()).militaryState.getRelation(relatedPlayer));
            // The cost depends on the current stance toward relatedPlayer; the row appears only if
            // the cost is nonzero and the world has action points enabled.
            if (goldCost != 0 && ((World) game.getWorld()).getSettings().isActionPointsEnabled()) {
                showEffect = true;

                actionPointRow.setVisibility(Visibility.VISIBLE);
                // Shown negated as a deduction, so a cost of 4 is displayed as -4.
                actionPointValue.setActionPoints( - goldCost);

                // color
                int color;
                // Example: a cost of 4 with 3 gold takes this branch, uses the warning color and
                // disables End Relation; with 4 gold the cost is affordable, because the test is
                // strictly greater.
                if (goldCost > ((Player) game.getData()).getGold()) {
                    color = -40960;

                    // disable button
                    endRelationButton.receiveEvent(Enablement.DISABLED);

                } else {
                    color = -3092272;
                }
                actionPointValue.setTextColor(color);
            } else {
                // Hidden when the cost is zero or action points are off; in that case this step
                // leaves the button enabled.
                actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // happiness...
            Stance stance = ((Player) game.getData()).militaryState.getRelation(relatedPlayer);
            int happiness;
            int otherHappiness;
            // Only peace, alliance, protector and protectorate relations can be cancelled; any
            // other stance throws. This runs after the cost row is already set, so it must stay
            // consistent with getCostFor.
            switch (stance) {
                // Each case pairs the local player's happiness change with the opponent's mirrored
                // value; the protector and protectorate cases swap roles, so cancelling as
                // protector takes getCancelByProtectorate for the other side.
                case AT_PEACE :
                    happiness = mapSettings.getCancelPeace();
                    otherHappiness = mapSettings.getPeaceCancelled();
                    break;
                case ALLIANCE :
                    happiness = mapSettings.getCancelAlliance();
                    otherHappiness = mapSettings.getAllianceCancelled();
                    break;
                case PROTECTOR :
                    happiness = mapSettings.getCancelWithProtector();
                    otherHappiness = mapSettings.getCancelByProtectorate();
                    break;
                case PROTECTORATE :
                    happiness = mapSettings.getCancelWithProtectorate();
                    otherHappiness = mapSettings.getCancelByProtector();
                    break;
                default :
                    throw new RuntimeBootException("We cannot cancel the following relation: " + stance);
            }
            // A zero change hides the row; any nonzero value, positive or negative, shows it.
            if (happiness != 0) {
                // happiness value...
                showEffect = true;
                happinessValue.setValue(happiness);
                happinessRow.setVisibility(Visibility.VISIBLE);

                // check prerequisite for setting the relation...
                 if (((Player) game.getData()).getCachedRank((World) game.getWorld()) + happiness < 0) {
                    // Example: a cached rank of 3 with happiness -5 gives -2, which is below zero,
                    // so ending the relation is blocked; rank 5 with -5 gives 0 and is allowed.
                    endRelationButton.receiveEvent(Enablement.DISABLED);
                 }
            } else {
                happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // happiness other...
            if (otherHappiness != 0) {
                // The opponent's change is only displayed; it never disables the button.
                showEffect = true;

                opponentHappinessValue.setValue(otherHappiness);
                opponentHappinessRow.setVisibility(Visibility.VISIBLE);
            } else {
                opponentHappinessRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // hide/show...
            effectPanel.setVisibility(showEffect ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        } else {
            // With no player, only the question text is cleared; the effect rows and the button
            // keep whatever state the last player left them in.
            this.relationPanel.setText((CharSequence) null);
        }
    }

    /**
     * Redraws only when the reference changes, so passing the same Player again doesn't refresh
     * the values; passing null clears the text.
     */
    public void setRelatedPlayer(Player relatedPlayer) {
        if (relatedPlayer != this.relatedPlayer) {
            this.relatedPlayer = relatedPlayer;
            updateDisplay();
        }
    }

}
