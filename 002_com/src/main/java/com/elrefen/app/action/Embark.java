/*
 * Builds and applies a packet that replaces a unit on the map with a unit under a cargo id, tied
 * to a transport scenario whose hold changes owner. create requires the acting nation to own both
 * the unit and the transport's hold and records the three ids. onUpdate resolves the unit and the
 * transport in the receiving model and hands them with the cargo id to apply, which rebuilds the
 * square around the new unit.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.UnitId;

public final class Embark extends Packet {
    public static final AbstractSerializer serializer = new EmbarkSerializer();
    UnitId unit;
    UnitId transport;
    UnitId cargo;

    Embark() {}

    // ---------------------------------------------------------------------------------------------
    // PACKET CREATION
    // ---------------------------------------------------------------------------------------------

    public static Embark create(Nation nation, Game2 game, PathFinder finder, Unit2 unit, Scenario transport, UnitId cargo) {
        // Ownership of the unit and of the hold is the only check; the cargo id is copied
        // unvalidated.
        if (unit == null) return null;
        if (!nation.equals(unit.getOwner().getNation())) return null;
        if (!transport.getHold().isOwnedBy(nation)) return null;

        final Embark packet = new Embark();
        packet.unit = unit.getId();
        packet.transport = transport.getId();
        packet.cargo = cargo;
        return packet;
    }

    // ---------------------------------------------------------------------------------------------
    // PACKET
    // ---------------------------------------------------------------------------------------------

    @Override
    protected int getType() {
        return 413;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTERS
    // ---------------------------------------------------------------------------------------------

    public Unit2 getLocation(Game2 model) {
        return model.getUnit(this.unit);
    }

    public Scenario getTransport(Game2 model) {
        // The transport is looked up with getScenario, so this id names a scenario rather than a
        // unit on the board.
        return model.getScenario(this.transport);
    }

    public UnitId getCargo() {
        return this.cargo;
    }

    /**
     * Removing the cargo id before placeUnit lets the new unit take that id. Capturing the
     * position before detach keeps the coordinates the old unit held.
     */
    public static void apply(Game2 model, Unit2 unit, Scenario transport, UnitId cargo) {
        // remove old unit
        model.removeUnit(cargo);

        // set transport owner
        transport.getHold().setOwner(unit.getOwner().getNation());

        // placement of the unit
        final Position placement = unit.getPlacement().getPosition();

        // remove unit
        model.detach(unit);

        // clear tile feature
        if (model.getBoard().tileAt(placement.getX(), placement.getY()).hasFeature()) {
            // The tile feature is removed, when present, before the new unit is placed on that
            // square.
            model.getBoard().tileAt(placement.getX(), placement.getY()).setFeature(null);
        }

        // add new unit
        final Unit2 transportUnit = model.placeUnit(cargo, transport, placement.getX(), placement.getY());

        // reset orientation
        if (transportUnit.hasOrders()) {
            // Only a placed unit with orders gets its facing reset; it is always turned to
            // DEG_180.
            transportUnit.getOrders().setFacing(HexDirection.DEG_180);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // MODEL
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onUpdate(Game2 model) {
        apply(model, this.getLocation(model), this.getTransport(model), this.getCargo());
    }

    @Override
    protected void onFinish(Game2 model) {
    }

}
