/*
 * Builds and runs a tax request: a nation pays an amount derived from its finished, living units,
 * and a timed tax starts. create runs its checks against the current game and returns null on any
 * failure. onUpdate resolves the nation reference and calls deduct, which recomputes the cost,
 * subtracts it, records the date and starts the tax for getDuration.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The tax action.
 */
public final class TaxAction extends Packet {

    public static final AbstractSerializer<TaxAction> SERIALIZER = new TaxActionSerializer();
    
    ObjectRef target;           // the nation object ref
    
    /**
     * Creates a new empty tax action.
     */
    TaxAction() {
    }
    
    /**
     * Checks run in order: target present, target is the source, economy enabled, canTax, and
     * money at least computeCost.
     */
    public static TaxAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target) {
        // no target?
        if (target == null) {
            return null;
        }

        // check the target
        if (!target.equals(source)) {
            return null;
        }

        // check game
        if (!game.getSettings().isEconomyEnabled()) {
            return null;
        }
        
        // check source
        if (!source.canTax(game)) {
            return null;
        }
        // check cost
        int cost = computeCost(game, source);
        if (source.getMoney() < cost) {
            return null;
        }
        
        // execute
        TaxAction action = new TaxAction();
        action.target = source.toRef();
        return action;
    }
    
    @Override
    protected int getType() {
        return 310;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    /**
     * Each unit counts only if it is complete, alive and has this nation among its owners. It
     * contributes at least 1 even when its kind costs less.
     */
    public static int computeCost(Game2 game, Nation target) {
        // check cost for nation
        int count = 0;
        for (int i = 0; i < game.getUnitCount(); i++) {
            // check unit
            Unit2 unit = game.getUnit(i);
            if (unit.isComplete() && unit.isAlive() && unit.getOwner().contains(target)) {
                
                // get building cost
                int buildingCost = unit.getKind().getCost(game, null, null);
                // make sure we charge at least something
                if (buildingCost < 1) buildingCost = 1;
                count += buildingCost;
            }
        }
        
        // 30% of building costs
        int cost = 1 * (count * 30) / 100;
        return cost;
    }
    
    public static int getDuration() {
        return 10;
    }
    
    public static void deduct(Game2 game, Nation target) {
        // Recomputed at update time, so the charge follows the units present then, not the amount
        // checked in create.
        int cost = computeCost(game, target);
        target.setMoney(target.getMoney() - cost);
        target.setLastTax(game.getCalendar().getDate());
        target.startTax(game, getDuration());
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        deduct(game, getTarget(game));
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
