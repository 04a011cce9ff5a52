/*
 * Rebuilds the diplomacy panel for whichever action is selected. Each run first hides every
 * optional row and resets the nation, target and support choices, firing their listeners so the
 * state they derive follows the cleared values. It then looks up the entry in actionIndex and
 * shows its cost as a negative number. It reveals the rows that action needs and, for some
 * actions, computes our happiness effect and the opponent's. The effect row appears only when the
 * world has happiness enabled and the branch set showEffect.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.world.World;

import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.ai.GameSession;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.map.MapSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Main refresher of the diplomacy panel.
 */
class DiplomacyPanelRefresher implements SelectionListener {

	final SendMessageDialog screen;
	final GameSession context;
	
	DiplomacyPanelRefresher(SendMessageDialog screen, GameSession context) {
		super();
		this.screen = screen;
		this.context = context;
	}
	
    @Override
    public void onSelect() {
    	// With no action selected nothing is reset, and the rows stay as they were.
    	if (screen.actionList.getSelectedIndex() >= 0) {
    		
			// Every row is hidden first so that switching actions never leaves the previous
			// action's inputs showing. The switch below shows again only the rows the new action
			// uses.
			screen.textMessageRow.setVisibility(Visibility.INVISIBLE_GONE);
			screen.templateRow.setVisibility(Visibility.INVISIBLE_GONE);
			screen.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
	        // we have to initialize & set all other action rows as well
	        screen.happinessPerTurnGroup.setVisibility(Visibility.INVISIBLE_GONE);
	        screen.objectiveRow.setVisibility(Visibility.INVISIBLE_GONE);
	        // Each reset is followed by an explicit listener call, so whatever that listener
	        // derives follows the cleared value.
	        screen.nationChoice.select((Object)null);
	        screen.nationChoice.getListener().onSelect();
	        screen.tradeRow.setVisibility(Visibility.INVISIBLE_GONE);
	        screen.targetChoice.setSelectedIndex(0);
	        screen.targetChoice.getListener().onSelect();
	        // Zero amounts fail the trade enabler's positive-amount checks, so later runs keep
	        // send disabled until both amounts are entered.
	        screen.buyAmount.setValue(0);
	        screen.sellAmount.setValue(0);
	        screen.supportRow.setVisibility(Visibility.INVISIBLE_GONE);
	        // Index 0 is the terrain entry in the support logic.
	        screen.supportTarget.setSelectedIndex(0);
	        screen.supportTarget.getListener().onSelect();
	        screen.supportAmount.setValue(0);
	        
	        // init effect values
	        boolean showEffect = false; // no effect will be shown
	        // Effects default to zero and stay hidden. Only the branches that set showEffect
	        // expose them.
	        int happinessEffect = 0;
	        int opponentHappinessEffect = 0;
	        
	        // map settings for the effect values
	        final MapSettings mapSettings = ((World) context.getWorld()).getTiles().getSettings();
        	
            // adjust the effect row:
            Object action = screen.actionIndex.get(screen.actionList.getSelectedIndex());
            // ActionKind entries take their cost from the map settings by kind. The cost is
            // negated so it shows as a deduction, so a cost of 5 displays as -5.
            if (action instanceof ActionKind) {
                
            	// show cost
            	screen.showEffect(-((World) context.getWorld()).getTiles().getSettings().getCost((ActionKind)action));
            	
                ActionKind actionKind = (ActionKind)action;
                // Branches that open an input row also disable send, leaving it to that row's
                // enabler once valid values are entered.
                switch (actionKind) {
                    case ALLIANCE:
                        showEffect = true;
                        // effects
                        happinessEffect = DiplomacyOrder.firstPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.ALLIANCE);
                        opponentHappinessEffect = DiplomacyOrder.secondPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.ALLIANCE);
                        break;
                    // All six cease-fire kinds use the CEASE_FIRE_2 values, so they show identical
                    // effects.
                    case CEASE_FIRE_2:
                    case CEASE_FIRE_3:
                    case CEASE_FIRE_4:
                    case CEASE_FIRE_5:
                    case CEASE_FIRE_6:
                    case CEASE_FIRE_7:
                        showEffect = true;
                        // effects
                        happinessEffect = DiplomacyOrder.firstPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.CEASE_FIRE_2);
                        opponentHappinessEffect = DiplomacyOrder.secondPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.CEASE_FIRE_2);
                        break;
                    // Only the objective row opens here, and no effect is computed.
                    case JOIN_WAR:
                        // objective
                        screen.objectiveRow.setVisibility(Visibility.VISIBLE);
                        screen.updateSendButton(false);
                        break;
                    case PEACE:
                        showEffect = true;
                        // effects
                        happinessEffect = DiplomacyOrder.firstPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.PEACE);
                        opponentHappinessEffect = DiplomacyOrder.secondPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.PEACE);
                        break;
                    case SUBMIT_DEMAND:
                        showEffect = true;
                        // effects
                        happinessEffect = DiplomacyOrder.firstPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.SUBMIT_DEMAND);
                        opponentHappinessEffect = DiplomacyOrder.secondPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.SUBMIT_DEMAND);
                        break;
                    case SUBMIT_OFFER:
                        showEffect = true;
                        // effects
                        happinessEffect = DiplomacyOrder.firstPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.SUBMIT_OFFER);
                        opponentHappinessEffect = DiplomacyOrder.secondPartyValue(((World) context.getWorld()),  ((Player) context.getData()), screen.nation, ActionKind.SUBMIT_OFFER);
                        break;
                    case TRADE_CALL:
                    case TRADE_SELL:
                        screen.tradeRow.setVisibility(Visibility.VISIBLE);
                        screen.updateSendButton(false);
                        break;
                    // These open no extra row and only disable send.
                    case PLACE_CALL:
                    case PLACE_SELL:
                        screen.updateSendButton(false);
                        break;
                    case SUPPORT_QUERY:
                    case SUPPORT_OFFER:
                        screen.supportRow.setVisibility(Visibility.VISIBLE);
                        // The offer text shows only for SUPPORT_OFFER; a query hides it.
                        screen.supportOfferText.setVisibility(actionKind==ActionKind.SUPPORT_OFFER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                        screen.updateSendButton(false);
                        break;
                    // Any other kind shows only its cost.
                    default:
                        break;
                }
            } else if ((action == SendMessageDialog.ACTION_SEND) || (action == SendMessageDialog.ACTION_SEND_UNAVAILABLE)) {
            	// cost
            	screen.showEffect(-((World) context.getWorld()).getTiles().getSettings().getSendCost());
                // Both message entries cost the send cost. Free text shows the input row, and the
                // unavailable variant shows the canned template row.
                if (action == SendMessageDialog.ACTION_SEND) {
                    screen.textMessageRow.setVisibility(Visibility.VISIBLE);
                } else {
                    screen.templateRow.setVisibility(Visibility.VISIBLE);
                }
            } else if (action == SendMessageDialog.ACTION_DECLARE_WAR) {
            	// cost
            	screen.showEffect(-((World) context.getWorld()).getTiles().getSettings().getDeclareWarCost());
                // show effect
                showEffect = true;
                // For war, our effect comes from computeWarCost and the opponent's from
                // computeBaseCost, and the per-turn happiness group is shown as well.
                happinessEffect = DeclareWarOrder.computeWarCost((World) context.getWorld(), (Player) context.getData(), screen.nation);
                opponentHappinessEffect = DeclareWarOrder.computeBaseCost((World) context.getWorld(), (Player) context.getData(), screen.nation);
                screen.happinessPerTurnGroup.setVisibility(Visibility.VISIBLE);
            } else if (action == SendMessageDialog.ACTION_CANCEL_RELATION) {
            	// cost
            	screen.showEffect(-((World) context.getWorld()).getTiles().getSettings().getCostFor(((Player) context.getData()).militaryState.getRelation(screen.nation)));
            	// effect
                showEffect = true;
                // Cost and effects both depend on the current stance toward the nation, and the
                // two sides get mirrored settings. Cancelling as PROTECTOR uses
                // getCancelWithProtector for us and getCancelByProtectorate for them.
                Stance stance = ((Player) context.getData()).militaryState.getRelation(screen.nation);
                switch (stance) {
	                case PROTECTOR:
	                    happinessEffect = mapSettings.getCancelWithProtector();
	                    opponentHappinessEffect = mapSettings.getCancelByProtectorate();
	                    break;
	                case PROTECTORATE:
	                    happinessEffect = mapSettings.getCancelWithProtectorate();
	                    opponentHappinessEffect = mapSettings.getCancelByProtector();
	                    break;
	                case AT_PEACE:
	                    happinessEffect = mapSettings.getCancelPeace();
	                    opponentHappinessEffect = mapSettings.getPeaceCancelled();
	                    break;
		            case ALLIANCE:
		                happinessEffect = mapSettings.getCancelAlliance();
		                opponentHappinessEffect = mapSettings.getAllianceCancelled();
		                break;
					// Any other stance cannot be cancelled and throws, which leaves the effect row
					// hidden from the reset above.
					default:
	                    throw new RuntimeBootException("We cannot cancel the following relation: " +  stance);
                }            
            }
    		
            // adjust effect visible by map setting
            if (((World) context.getWorld()).getSettings().isHappinessEnabled() && showEffect) {
            	// show the effect
    			screen.happinessValue.setValue(happinessEffect);
    			// These values reach the user only in the branch where happiness is enabled.
    			screen.opponentHappinessValue.setValue(opponentHappinessEffect);
    			screen.effectRow.setVisibility(Visibility.VISIBLE);
    		} else {
    			// hide the effect
    			screen.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
    		}
        }
	}
	
}
