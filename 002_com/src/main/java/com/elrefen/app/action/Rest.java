/*
 * Builds and applies a packet that makes a stationed unit rest. create checks ownership and
 * readiness and records the unit id. onUpdate resolves the unit in the receiving model, and apply
 * marks it rested and charges its move points. apply also drops the unit's orders, spends a charge
 * and adds health.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.UnitId;

public final class Rest extends Packet {
    public static final ObjectCodec serializer = new RestSerializer();
    UnitId unit;

    Rest() {}

    // ---------------------------------------------------------------------------------------------
    // PACKET CREATION
    // ---------------------------------------------------------------------------------------------

    public static Rest create(Nation nation, Game2 game, PathFinder finder, Unit2 unit) {
        // An owned unit must belong to nation; an unowned one qualifies when nation owns the tile
        // it stands on. The unit must also be stationed, ready in this game and allowed for
        // nation.
        if (unit == null) return null;
        if (unit.hasOwner() && !nation.equals(unit.getOwner().getNation())) return null;
        if (!unit.hasOwner() && !nation.equals(unit.getPlacement().getTile().getOwner())) return null;
        if (!unit.isStationed() || !unit.getStats().isReady(game)) return null;
        if (!unit.getStats().isAllowedFor(nation)) return null;

        final Rest packet = new Rest();
        packet.unit = unit.getId();
        return packet;
    }

    // ---------------------------------------------------------------------------------------------
    // PACKET
    // ---------------------------------------------------------------------------------------------

    @Override
    protected int getType() {
        // Type number for this packet, distinct from the others in this package.
        return 407;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTERS
    // ---------------------------------------------------------------------------------------------

    public Unit2 getLocation(Game2 model) {
        return model.getUnit(this.unit);
    }

    public static void apply(Game2 model, Unit2 unit) {
        // mark as rested
        unit.getStats().setRested(unit.getOwner().getNation());

        // adjust move points
        if (unit.hasOrders() && unit.getStats().getRestCost() > 0) {
            // The rest cost comes out of the move points and is clamped at zero: 3 points with a
            // cost of 5 leave 0, not -2. Orders are reactivated only in this branch, when a
            // positive cost was charged.
            int points = unit.getOrders().getMovePoints() - unit.getStats().getRestCost();
            if (points < 0) points = 0;

            unit.getOrders().setMovePoints(points);
            unit.getOrders().setActive(true);
        }

        // clear orders (if any)
        if (unit.hasOrders()) {
            // Order and target are cleared after the move-point step, so a resting unit keeps no
            // earlier order or destination.
            unit.getOrders().setOrder(null);
            unit.getOrders().setTarget(null);
        }

        // count down charges
        if (unit.hasCharges()) {
            // spend a charge
            unit.getCharges().spend(1);
        }

        // increase health
        int healthGain = unit.getStats().getRestGain();
        // Health grows by the rest gain; this method applies no upper bound itself.
        unit.getStats().setHealth(unit.getStats().getHealth() + healthGain);
    }

    // ---------------------------------------------------------------------------------------------
    // MODEL
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onUpdate(Game2 model) {
        apply(model, this.getLocation(model));
    }

    @Override
    protected void onFinish(Game2 model) {
    }


}
