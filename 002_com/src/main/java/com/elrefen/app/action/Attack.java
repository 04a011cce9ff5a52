/*
 * Builds and applies a network packet that sends one unit toward a distant target tile. The create
 * methods check the unit's ownership, order state and reachability. When any check fails they
 * return null rather than throwing. Only the unit id and target position are stored, so
 * AttackSerializer can carry the packet. On arrival, onUpdate looks the unit up in the receiving
 * model and apply writes the order. plan is separate: it turns a target already stored on a unit
 * into a Movement along a found path.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.UnitOrder;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.UnitId;

import java.util.List;

public final class Attack extends Packet {
    /**
     * Shared codec for this packet; it reads and writes the unit and target fields directly, which
     * is why they are package-private.
     */
    public static final AbstractSerializer serializer = new AttackSerializer();
    UnitId unit;
    Position target;

    Attack() {}

    // ---------------------------------------------------------------------------------------------
    // PACKET CREATION
    // ---------------------------------------------------------------------------------------------

    public static Attack create(Nation nation, Game2 game, PathFinder finder, Unit2 unit, Position target) {
        // Rejects, in this order: no unit, a unit owned by another nation (unowned units pass), a
        // unit without orders, a unit that already has an order, an unreachable target, and a
        // target equal to the unit's current square.
        if (unit == null) return null;
        if (unit.hasOwner() && !unit.getOwner().getNation().equals(nation)) return null;
        if (!unit.hasOrders()) return null;
        if (unit.getOrders().isOrdered()) return null;
        if (!unit.getOrders().canReach(game, target)) return null;

        if (unit.getPlacement().getPosition().isAt(target)) return null;

        final Attack packet = new Attack();
        packet.unit = unit.getId();
        packet.target = target;
        return packet;
    }

    public static Attack createAt(Game2 model, Unit2 unit, Position target) {
        // Unlike create, this checks that the unit id is still known to the model but makes no
        // nation check and does not reject a unit that already has an order.
        if (unit == null || model.getUnit(unit.getId()) == null) return null;
        if (!unit.hasOrders()) return null;
        if (!unit.getOrders().canReach(model, target)) return null;

        if (unit.getPlacement().getPosition().isAt(target)) return null;

        final Attack packet = new Attack();
        packet.unit = unit.getId();
        packet.target = target;
        return packet;
    }

    public static Movement plan(Game2 model, Unit2 unit, PathFinder finder, List positions) {
        if (unit == null) return null;
        if (!unit.hasOrders()) return null;
        // plan works from the target already held in the unit's orders, so it returns null until
        // an order with a target has been set.
        if (unit.getOrders().getTarget() == null) return null;
        if (!unit.getOrders().canReach(model, unit.getOrders().getTarget())) return null;

        // calculate route
        final Position target = unit.getOrders().getTarget();
        final HighlightType highlight = HighlightType.NORMAL_TILE;
        // positions is a caller-supplied scratch list; it is emptied before findPath receives it
        // and emptied again before Movement.create gets it.
        positions.clear();
        final Position[] path = unit.getOrders().findPath(positions, finder, model, highlight, target);
        if (path != null) {
            // return plan with the path to the target
            positions.clear();
            return Movement.create(unit.getOwner().getNation(), model, finder, positions, unit, highlight, path, model.getBoard().tileAt(target), null);
        }

        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // PACKET
    // ---------------------------------------------------------------------------------------------

    @Override
    protected int getType() {
        // Fixed type number reported to the Packet base; each packet class here returns a
        // different one.
        return 417;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTERS
    // ---------------------------------------------------------------------------------------------

    public Unit2 getLocation(Game2 model) {
        // Resolves the stored id against the model passed in, so the packet acts on the receiving
        // side's unit object.
        return model.getUnit(this.unit);
    }

    public Position getTarget() {
        return this.target;
    }

    /**
     * Activates the orders and sets TARGET_DISTANT with the target; it performs no checks of its
     * own, those live in create and createAt.
     */
    public static void apply(Game2 model, Unit2 unit, Position target) {
        // set order
        unit.getOrders().setActive(true);
        unit.getOrders().setOrder(UnitOrder.TARGET_DISTANT);
        unit.getOrders().setTarget(target);
    }

    // ---------------------------------------------------------------------------------------------
    // MODEL
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onUpdate(Game2 model) {
        apply(model, this.getLocation(model), this.getTarget());
    }

    @Override
    protected void onFinish(Game2 model) {
    }

}
