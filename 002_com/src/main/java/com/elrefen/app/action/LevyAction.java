/*
 * Builds and runs a levy request: a nation pays an amount derived from its finished, living units,
 * and a timed levy starts. create checks the request and returns null on any failure. onUpdate
 * resolves the stored nation reference and calls deduct, which recomputes the cost, subtracts it
 * from money, records the levy date and starts the levy for getDuration.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The levy action.
 */
public final class LevyAction extends Packet {

    public static final ObjectCodec<LevyAction> SERIALIZER = new LevyActionSerializer();
    
    ObjectRef target;           // the nation object ref
    
    /**
     * Creates a new empty levy action.
     */
    LevyAction() {
    }
    
    /**
     * Checks run in order: target present, target is the source, economy enabled, canLevy, and
     * money at least computeCost. Each failure gives null rather than an exception.
     */
    public static LevyAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target) {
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
        if (!source.canLevy(game)) {
            return null;
        }
        // check cost
        int cost = computeCost(game, source);
        if (source.getMoney() < cost) {
            return null;
        }
        
        // execute
        LevyAction action = new LevyAction();
        action.target = source.toRef();
        return action;
    }
    
    @Override
    protected int getType() {
        return 311;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }

    /**
     * Sums the kind cost of every unit that is complete, alive and whose owner contains the
     * nation, counting each such unit as at least 1.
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
        
        // 36% of building costs
        int cost = 6 * (count * 6) / 100;
        return cost;
    }

    public static int getDuration() {
        return 10;
    }
    
    public static void deduct(Game2 game, Nation target) {
        // The cost is worked out again here, at update time, so it follows the units present then
        // rather than the amount checked in create.
        int cost = computeCost(game, target);
        target.setMoney(target.getMoney() - cost);
        target.setLastLevy(game.getCalendar().getDate());
        target.startLevy(game, getDuration());
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        deduct(game, getTarget(game));
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
