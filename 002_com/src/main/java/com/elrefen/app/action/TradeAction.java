/*
 * Carries a proposed trade between two nations as a network packet. create checks the sending
 * player, both nations, the topic, the submission rules, the offered resource amount, access and
 * the two contract references, and returns null on the first failure. On success it stores ids in
 * place of game objects. onUpdate turns the ids back into objects through the game and calls
 * apply, which frees both contract references, deducts the source's resource amount and records
 * the trade with its terms in the ledger.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Topic;
import com.elrefen.app.core.game.board.nation.TradeLedger;
import com.elrefen.app.core.game.board.nation.TradeTerms;
import com.elrefen.app.economy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.EntityId;

public final class TradeAction extends Packet {

    /** The serializer for this class. */
    public static final AbstractSerializer codec = new TradeActionSerializer();
    
    //--------------//
    
	EntityId sourceRef;
	EntityId targetRef;
	/**
	 * The owner ids are never null in a packet built by create, which rejects null nations; the
	 * later optional references may be null.
	 */
	EntityId sourceOwnerRef;
	EntityId targetOwnerRef;
	/**
	 * The trade topic; create never stores a null topic.
	 */
	Topic type;
	EntityId resourceRef;
	int amount;
	EntityId resourceRef2;
	int amount2;
	EntityId coinRef1;
	EntityId coinRef2;
	EntityId ownerRef;
	EntityId rewardRef;
	/**
	 * value1 to value3 hold create's value31 to value33, while create's own value1 and value2 are
	 * stored in amount and amount2.
	 */
	int value1;
	int value2;
	int value3;


	//--------------//
	
	TradeAction() {
	}
	
	/** Note: some of the values aren't validated by this action.
	 */
    public static TradeAction create(Nation player, Game2 game, PathFinder pathFinder,
            EntityId sourceRef, EntityId targetRef, Nation sourceOwner, Nation targetOwner,
            Topic type, Province province1, int value1, Province province2, int value2,
            Building coin1, Building coin2, Nation owner, Unit2 unit, int value31, int value32, int value33) {
        
        // check the correct player (source):
        if (!player.equals(sourceOwner)) {
            return null;
        }
        
        //--------------//
        
        // check nations:
        if ((sourceOwner == null) || (!sourceOwner.isActive())) {
            return null;
        }

        if ((targetOwner == null) || (!targetOwner.isActive())) {
            return null;
        }
        
        //--------------//
        
        // not allowed with self:
        if (sourceOwner.equals(targetOwner)) {
            return null;
        }
        
        // a type is required:
        if (type == null) {
            return null;
        }
        
        // submissions need to be enabled:
        if (type.isSubmission()) {
            // Submission topics need the game setting turned on and are refused while the source
            // is already bound to the target on the current turn.
            if (!game.getSettings().isSubmissionEnabled()) {
                return null;
            }
        }
        
        // no submission if the source is already bound to the target:
        if (type.isSubmission()) {
            if (sourceOwner.getDiplomacy().isBound(targetOwner, game.getCalendar().getTurn())) {
                return null;
            }
        }
        
        //--------------//

        // sufficient amount of the resource:
        if ((value1 != 0) && ((sourceOwner.getAmount(province1) < value1) || (value1 < 0))) {
            // Only a nonzero first amount is checked: it must be positive and at most the source's
            // holding in province1. Example: a holding of 3 with value1 5 is rejected, and value1
            // 0 skips the check even when province1 is null.
            return null;
        }
        
        //--------------//
        
        // second amount must not be negative:
        if (value2 < 0) {
            // The second amount only has to be non-negative; it is not checked against the
            // target's holdings.
            return null;
        }
        
        //--------------//
        
        // must have access:
        if (!sourceOwner.getAccess().isGranted(targetOwner)) {
            return null;
        }
        
        //--------------//

        // contract references must not be in use yet:
        if (sourceOwner.getDiplomacy().find(sourceRef) != null) {
            // Both contract ids must still be unused in their own nation's diplomacy; apply later
            // removes them from there.
            return null;
        }
        if (targetOwner.getDiplomacy().find(targetRef) != null) {
            return null;
        }

        //--------------//
        
        // -> OK-GO! <-
        
        // finally create our trade action:
        TradeAction action = new TradeAction();
        
        action.sourceRef = sourceRef;
        action.targetRef = targetRef;
        action.sourceOwnerRef = sourceOwner.getId();
        action.targetOwnerRef = targetOwner.getId();
        action.type = type;
        // A missing optional object becomes a null id, and the matching getter then returns null
        // without looking anything up.
        action.resourceRef = (province1 != null) ? province1.getId() : null;
        action.amount = value1;
        action.resourceRef2 = (province2 != null) ? province2.getId() : null;
        action.amount2 = value2;
        action.coinRef1 = (coin1 != null) ? coin1.getId() : null;
        action.coinRef2 = (coin2 != null) ? coin2.getId() : null;
        action.ownerRef = (owner != null) ? owner.getId() : null;
        action.rewardRef = (unit != null) ? unit.getId() : null;
        // The three trailing arguments land in value1 to value3, not in amount.
        action.value1 = value31;
        action.value2 = value32;
        action.value3 = value33;
        
        return action;
    }
    
    //--------------//
    
    @Override
    protected final int getType() {
        return 501;
    }
    
    public EntityId getSourceRef() {
        return sourceRef;
    }
    
    public EntityId getTargetRef() {
        return targetRef;
    }
    
    /**
     * Owner lookups go through the game by id, so they reflect the game state at update time.
     */
    public Nation getSourceOwner(Game2 game) {
        return game.getNation(sourceOwnerRef);
    }
    
    public Nation getTargetOwner(Game2 game) {
        return game.getNation(targetOwnerRef);
    }
    
    public Topic getType2() {
        return type;
    }
    
    public Province getResource(Game2 game) {
        if (resourceRef != null) {
            return game.getProvince(resourceRef);
        }
        return null;
    }
    
    public int getValue2() {
        return value2;
    }
    
    public int getAmount() {
        return amount;
    }
    
    public Building getCoin1(Game2 game) {
        if (coinRef1 != null) {
            return game.getBuilding(coinRef1);
        }
        return null;
    }
    
    public Building getCoin2(Game2 game) {
        if (coinRef2 != null) {
            return game.getBuilding(coinRef2);
        }
        return null;
    }
    
    public Nation getOwner(Game2 game) {
        if (ownerRef != null) {
            return game.getNation(ownerRef);
        }
        return null;
    }
    
    public Unit2 getReward(Game2 game) {
        if (rewardRef != null) {
            return game.getUnit(rewardRef);
        }
        return null;
    }
    
    public int getValue1() {
        return value1;
    }
    
    public Province getResource2(Game2 game) {
        if (resourceRef2 != null) {
            return game.getProvince(resourceRef2);
        }
        return null;
    }
    
    public int getValue3() {
        return value3;
    }
    
    public int getAmount2() {
        return amount2;
    }
    
    //--------------//
    
    public static void apply(Game2 game, EntityId sourceRef, EntityId targetRef, Nation sourceOwner, Nation targetOwner,
            Topic type, Province province1, int value1, Province province2, int value2,
            Building coin1, Building coin2, Nation owner, Unit2 unit, int value31, int value32, int value33) {
        
        // remove the contract references:
        sourceOwner.getDiplomacy().remove(sourceRef);
        // Both contract references are removed first, even when type is null and nothing else
        // happens.
        targetOwner.getDiplomacy().remove(targetRef);
        
        // record the trade:
        if (type != null) {
            // deduct the resource amount
            if (value1 != 0) {
                // Only the source's first resource is deducted here; the second resource, coins,
                // owner and reward are only stored in the TradeTerms recorded next. Example: a
                // holding of 10 with value1 4 leaves 6.
                sourceOwner.setAmount(province1, sourceOwner.getAmount(province1) - value1);
            }
            
            // add to trade ledger
            TradeLedger.recordTrade(sourceRef, targetRef, game.getCalendar().getTurn(), sourceOwner, targetOwner, type,
                    TradeTerms.create(province1, value1, province2, value2, coin1, coin2, owner, unit, value31, value32, value33));
        }
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        // Rebuilds every argument from the stored ids and values and passes them to apply in
        // create's order, with value1 to value3 standing in for the three trailing values.
        apply(game, this.getSourceRef(), this.getTargetRef(),
                this.getSourceOwner(game), this.getTargetOwner(game),
                this.getType2(), this.getResource(game), this.getAmount(),
                this.getResource2(game), this.getAmount2(),
                this.getCoin1(game), this.getCoin2(game),
                this.getOwner(game), this.getReward(game),
                this.getValue1(), this.getValue2(), this.getValue3());
    }

    @Override
    protected void onFinish(Game2 game) {
    }

}
