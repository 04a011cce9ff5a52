/*
 * Builds and applies a packet that puts a unit into explore mode, and separately plans where an
 * exploring unit should head. create and createAt validate the unit and record only its id.
 * onUpdate looks the unit up and apply sets TARGET_EXPLORE with no fixed target. plan scans every
 * tile of the board and scores the ones the unit may enter. It then picks a target by category and
 * returns a Movement along the path found to it, or null.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.UnitOrder;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.UnitId;

import java.util.List;

public final class Explore extends Packet {
    public static final AbstractSerializer serializer = new ExploreSerializer();
    UnitId unit;

    Explore() {}

    // ---------------------------------------------------------------------------------------------
    // PACKET CREATION
    // ---------------------------------------------------------------------------------------------

    public static Explore create(Nation nation, Game2 game, PathFinder finder, Unit2 unit) {
        if (unit == null) return null;
        if (unit.hasOwner() && !unit.getOwner().getNation().equals(nation)) return null;
        if (!unit.hasOrders()) return null;
        // A unit that is already exploring is rejected, as is any unit whose orders already hold
        // some other order.
        if (unit.getOrders().getOrder() == UnitOrder.TARGET_EXPLORE) return null;
        if (unit.getOrders().isOrdered()) return null;

        final Explore packet = new Explore();
        packet.unit = unit.getId();
        return packet;
    }

    public static Explore createAt(Game2 model, Unit2 unit) {
        // Needs only that the unit still exists in the model and has orders; with no nation or
        // existing-order check, it can switch a unit from another order to exploring.
        if (unit == null || model.getUnit(unit.getId()) == null) return null;
        if (!unit.hasOrders()) return null;

        final Explore packet = new Explore();
        packet.unit = unit.getId();
        return packet;
    }

    public static Movement plan(Game2 model, Unit2 unit, PathFinder finder, List positions) {
        if (unit == null) return null;
        if (!unit.hasOrders()) return null;

        final Board board = model.getBoard();
        final int width = board.getWidth();
        final int height = board.getHeight();
        final boolean water = unit.getPlacement().getTile().getTerrain().isWater();
        // The level of the unit's own tile is computed with its terrain's water flag, and each
        // candidate tile is later compared under that same flag.
        final int level = board.getLevel(unit.getPlacement().getTile(), water);
        final Position unitPosition = unit.getPlacement().getPosition();
        // An unowned unit gets a null owner. That turns off the territory bonus and the unclaimed
        // category, and it limits the hostile category to land with no owner.
        final Nation owner = unit.hasOwner() ? unit.getOwner().getNation() : null;

        // determine best target
        Position candidate = null;
        // Three best-so-far slots, each starting at Integer.MIN_VALUE so the first qualifying tile
        // always fills it. candidate takes non-land tiles, candidateHostile unowned or enemy land,
        // and candidateForeign tiles the owner has not claimed.
        int rank = Integer.MIN_VALUE;
        Position candidateForeign = null;
        int rankForeign = Integer.MIN_VALUE;
        Position candidateHostile = null;
        int rankHostile = Integer.MIN_VALUE;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final Tile tile = board.tileAt(x, y);
                // Only tiles the unit can enter, that have no secondary unit and that sit on the
                // unit's level are scored at all.
                if (unit.getPlacement().canEnter(model, tile)
                        && !tile.hasSecondaryUnit()
                        && board.getLevel(tile, water) == level) {
                    // by default, add distance to NOT walk into unneeded areas
                    int value = -100 * unitPosition.distanceTo(x, y);

                    // check territory
                    if (owner != null && !owner.getTerritory().contains(tile.getCoordinates())) {
                        value += 1000_000; // favour tiles outside our territory
                    }

                    // The random term separates tiles at similar distance, so repeated plans need
                    // not pick the same tile.
                    value += model.getRandom().nextInt(200); // add random factor

                    // maintain best candidate
                    final Nation tileOwner = tile.getOwner();
                    // The categories overlap: one tile can update several slots in the same pass,
                    // each slot comparing only against its own best. Strict > keeps the first tile
                    // scanned, lowest y then lowest x, when values tie.
                    if (!tile.isLand() && value > rank) {
                        candidate = tile.getCoordinates();
                        rank = value;
                    }
                    // Hostile land is land with no owner, or land whose owner the unit's nation is
                    // AT_WAR with.
                    if (tile.isLand() && (tileOwner == null
                            || (owner != null && owner.getRelations().getRelation(tileOwner) == Relation.AT_WAR))
                            && value > rankHostile) {
                        candidateHostile = tile.getCoordinates();
                        rankHostile = value;
                    }
                    // Uses isClaimed rather than contains, and takes any terrain, land or not.
                    if (owner != null && !owner.getTerritory().isClaimed(tile.getCoordinates()) && value > rankForeign) {
                        candidateForeign = tile.getCoordinates();
                        rankForeign = value;
                    }
                }
            }
        }

        // found target?
        final Position target;
        // The preference is fixed: an unclaimed tile first, then hostile land, then a non-land
        // tile; null when no tile qualified.
        if (candidateForeign != null) {
            target = candidateForeign;
        } else {
            if (candidateHostile != null) {
                target = candidateHostile;
            } else {
                if (candidate != null) {
                    target = candidate;
                } else {
                    return null;
                }
            }
        }

        // calculate route
        final HighlightType highlight = HighlightType.NORMAL_TILE;
        // The scratch list is emptied before path finding and again before Movement.create reuses
        // it.
        positions.clear();
        final Position[] path = unit.getOrders().findPath(positions, finder, model, highlight, target);
        if (path != null) {
            // return plan with the path to the target
            positions.clear();
            // owner is passed through even when it is null for an unowned unit.
            return Movement.create(owner, model, finder, positions, unit, highlight, path, model.getBoard().tileAt(target), null);
        }

        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // PACKET
    // ---------------------------------------------------------------------------------------------

    @Override
    protected int getType() {
        // Type number for this packet, distinct from the others in this package.
        return 418;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTERS
    // ---------------------------------------------------------------------------------------------

    public Unit2 getLocation(Game2 model) {
        return model.getUnit(this.unit);
    }

    public static void apply(Game2 model, Unit2 unit) {
        // set order
        unit.getOrders().setActive(true);
        unit.getOrders().setOrder(UnitOrder.TARGET_EXPLORE);
        // The target is set to null; plan picks destinations itself and never reads a stored
        // target.
        unit.getOrders().setTarget(null);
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
