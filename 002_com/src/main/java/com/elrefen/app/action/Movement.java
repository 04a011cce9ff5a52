/*
 * Builds, sends and applies a packet that moves one unit along a hex path and may end in combat.
 * create checks that the unit belongs to the issuing nation and picks a route through the unit's
 * move state and path finder according to the highlight type. If no route is found, it retries
 * with points of the supplied path, starting from its end. When an attack follows, it also stores
 * the attacker's and target's health minus their computed damage. onUpdate charges movement
 * points, upkeep, cooldown and facing through consumeMovement. onFinish steps the unit along the
 * stored path from wherever it now stands, claiming land around each step, and then hands the
 * stored values to resolveCombat, which applies stacked damage, morale, fatigue, war declarations
 * and transfers of defeated nations.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.util.id.Id;

import java.util.ArrayList;
import java.util.List;

public final class Movement extends Packet {

    // PACKET-TYPE
    
    public static final AbstractSerializer TYPE = new MovementCodec();
    
    // MEMBERS
    Id unitId;
    /**
     * Highlight type the move was requested with; it is replayed unchanged into consumeMovement,
     * where either attack type zeroes the unit's remaining moves.
     */
    HighlightType moveType;
    /**
     * Route chosen by create; index 0 is the unit's starting position and the last entry is where
     * it ends up.
     */
    Position[] path;
    /**
     * Destination position; getTargetTile resolves it through the board and returns null while it
     * is unset.
     */
    Position target;
    /**
     * Id of the unit being attacked, or null for a plain move; getTargetUnit looks it up again in
     * the game when the packet runs.
     */
    Id targetUnitId;
    /**
     * True only when create found a target along with a route.
     */
    boolean attacking;
    /**
     * Attacker's health minus computeDamage, floored at zero. For example, health 10 and a
     * computed 4 store 6, and resolveCombat later takes 10 - 6 = 4 off the attacker's count.
     */
    int damage;
    /**
     * Same derivation for the target, computed from the target's side with the attacker as
     * opponent.
     */
    int counterDamage;
    
    // CONSTRUCTOR
    
    Movement() {
    }
    
    // DECLARATIVE
    
    public static Movement create(Nation nation, Game2 game, PathFinder pathFinder, 
            List pathList, Unit2 unit, HighlightType moveType, Position[] path, Tile tile, Unit2 enemy) {
        // Filled in by whichever branch below finds a route; a null newPath after the switch
        // triggers the partial-route search.
        Position[] newPath = null;
        Unit2 target = null;
        boolean attacking = false;
        
        // Returns no packet for a missing unit or for a unit owned by another nation; callers must
        // handle null.
        if (unit == null) return null;
        // Nations are compared with equals here, while the rest of the class compares nations by
        // reference.
        if (!unit.getOwnership().getNation().equals(nation)) return null;
        
        // calculate best route, or none left over
        switch(moveType) {
        // NORMAL_TILE skips the canEnter check, so the route may end on an occupied tile, which
        // then becomes an attack.
        case NORMAL_TILE:
        case NORMAL:
            if (tile != null) {
                if (moveType == HighlightType.NORMAL_TILE || unit.getMover().canEnter(game, tile)) {
                    // target tile --> new position is the target refined by the current move type of the unit
                    pathList.clear();
                    // The path list is emptied before every findRoute call in this method, so each
                    // search starts from a clear list.
                    newPath = unit.getMoveState().findRoute(pathList, pathFinder, game, moveType, tile.getCoordinates());
                    // Whatever unit targetAt reports on the destination becomes the target, so a
                    // plain move onto a hostile tile turns into an attack.
                    target = unit.getStrength().targetAt(tile);
                    attacking = target != null;
                }
            }
            else if (enemy != null) { // target enemy unit
                // Same as the tile case, but the destination is taken from the enemy unit's
                // current tile and position.
                if (moveType == HighlightType.NORMAL_TILE || unit.getMover().canEnter(game, enemy.getMover().getTile())) {
                    // target enemy
                    pathList.clear();
                    newPath = unit.getMoveState().findRoute(pathList, pathFinder, game, moveType, enemy.getMover().getPosition());
                    target = unit.getStrength().targetAt(enemy.getMover().getTile());
                    attacking = target != null;
                }
            }                
            break;
        // Both attack types share one branch; ATTACK_TILE first replaces the enemy argument with
        // the unit found on the tile.
        case ATTACK_TILE:
        case ATTACK_UNIT:
            if (moveType == HighlightType.ATTACK_TILE) {
                enemy = unit.getStrength().targetAt(tile);
            }
            // The unit must be able to target the enemy, and the nation must be allowed to attack
            // it; otherwise newPath stays null and the fallback below runs.
            if (enemy != null && unit.getStrength().canTarget(enemy) && nation.getCombat().canAttack(enemy)) {
                pathList.clear();
                // The route is always searched as ATTACK_UNIT, even when the request was
                // ATTACK_TILE.
                newPath = unit.getMoveState().findRoute(pathList, pathFinder, game, HighlightType.ATTACK_UNIT, enemy.getMover().getPosition());
                // Target and attacking are set only when a route exists, so an unreachable enemy
                // leads to the partial-route search.
                if (newPath != null) {
                    target = enemy;
                    attacking = true;
                }
            }
            break;
        // Any highlight type other than the four handled above throws instead of returning null.
        default:
            throw new RuntimeException("Movement not implemented: " + moveType);
        }

        // use partial route if complete path not found
        if (newPath == null) {
            // walk the path backwards until a reachable position is found
            for (int i = (path.length - 1); i > 0 ; i--) {
                // The loop walks from the last index down to 1 and never tries index 0, the start.
                // The supplied path must be non-null whenever the switch found no route.
                Tile pathTile = game.getBoard().tileAt(path[i]);
                
                // check complete path option (don't run into enemy unit)
                if (unit.getMover().canEnter(game, pathTile)) {
                    // First choice at each point: end a plain NORMAL move there, clearing any
                    // target set by the switch.
                    pathList.clear();
                    newPath = unit.getMoveState().findRoute(pathList, pathFinder, game, HighlightType.NORMAL, path[i]);
                    if (newPath != null) {
                        target = null;
                        attacking = false;
                        break;
                    }
                }
                
                // walk a path up to attack next to enemy (don't allow running INTO enemy)
                if (moveType == HighlightType.NORMAL_TILE && unit.canFight() && unit.getStrength().hasTarget(pathTile)) {
                    // Second choice, only for NORMAL_TILE requests by a unit that can fight: route
                    // up to a point that holds a target and attack it there.
                    Unit2 pathTarget = unit.getStrength().targetAt(pathTile);
                    // The point's unit is attacked only if it is unclaimed or its nation is at war
                    // with the mover's nation.
                    if ((!pathTarget.getOwnership().isClaimed() || unit.getOwnership().getNation().getRelations().getRelation(pathTarget.getOwnership().getNation()) == Relation.AT_WAR)) {
                        pathList.clear();
                        // The search uses NORMAL_TILE so the route may end on the occupied tile.
                        newPath = unit.getMoveState().findRoute(pathList, pathFinder, game, HighlightType.NORMAL_TILE, path[i]);
                        if (newPath != null) {
                            target = pathTarget;
                            attacking = true;
                            break;
                        }
                    }
                }
            }
        
            // no route possible
            if (newPath == null) {
                // Reached when neither the full route nor any point of the path works; for
                // example, a path of length 1 gives the loop nothing to try.
                return null;
            }
        }
        
        // calculate damage
        int damage = 0;
        int counterDamage = 0;
        if (attacking) {
            // Damage is computed against the tile the target currently stands on.
            Tile targetTile = target.getMover().getTile();

            // Range is the hex distance from where the attacker will stand to the target.
            int range = 0;
            // A route of fewer than two positions means the attacker does not move, so its current
            // position is used. With four positions, newPath[3] is used instead.
            if (newPath.length < 2) {
                range = target.getMover().getPosition().distanceTo(unit.getMover().getPosition());
            }
            else {
                range = target.getMover().getPosition().distanceTo(newPath[newPath.length - 1]);
            }
            
            // attack
            damage = unit.getStrength().getHealth() - unit.getStrength().computeDamage(game, true, target, targetTile, range);
            if (damage < 0) damage = 0;
                
            // counter-attack
            counterDamage = target.getStrength().getHealth() - target.getStrength().computeDamage(game, false, unit, targetTile, range);
            if (counterDamage < 0) counterDamage = 0;
        }

        // movement packet - scheduled for update
        Movement movement = new Movement();
        movement.unitId = unit.getUnitId();
        movement.moveType = moveType;
        movement.path = newPath;
        // Only the target's id is stored; resolving it to a unit happens when the packet runs.
        movement.targetUnitId = (target != null ? target.getUnitId() : null);
        movement.attacking = attacking;
        movement.damage = damage;
        movement.counterDamage = counterDamage;
        return movement;
    }
    
    // PACKET INTERFACE
    
    @Override
    protected int getType() {
        return 401;
    }
    
    // MODEL INTERFACE
    
    public Unit2 getUnit(Game2 game) {
        // The unit is looked up by id on every call, so a unit removed in the meantime is not
        // cached here; onFinish checks the result for null.
        return game.getUnit(unitId);
    }
    
    public Position[] getPath() {
        return path;
    }
    
    public Tile getTargetTile(Game2 game) {
        return (target != null ? game.getBoard().tileAt(target) : null);
    }
    
    public Unit2 getTargetUnit(Game2 game) {
        // Returns null for a plain move; otherwise it returns whatever the game currently holds
        // under the stored id.
        return (targetUnitId != null ? game.getUnit(targetUnitId) : null);
    }

    public boolean isAttacking() {
        return attacking;
    }
    
    public int getDamage() {
        return damage;
    }
    
    public int getCounterDamage() {
        return counterDamage;
    }
    
    // CALCULATIONS
    
    public static void consumeMovement(Game2 game, Unit2 unit, HighlightType moveType, Position[] path, Tile preAttackTile, Unit2 enemy) {
        // An attack request, or any sign that combat is possible at the pre-attack tile or against
        // the enemy, uses up every remaining move point.
        if (moveType == HighlightType.ATTACK_TILE || moveType == HighlightType.ATTACK_UNIT ||
                ((preAttackTile != null && unit.canFight() && unit.getStrength().hasTarget(preAttackTile)) ||
                        (enemy != null && unit.canFight() && unit.getStrength().canTarget(enemy)))) {
            // attack/counter-attack (all points)
            unit.getMoveState().setMovesLeft(0);
        }
        else {
            // Otherwise the cost of entering each position after the start is summed. For example,
            // step costs 2 and 1 with 5 moves left leave 2.
            int usedMovement = 0;
            for (int i = 0; i < path.length - 1; i++) {
                // add to total movement cost of path
                usedMovement += unit.getMoveState().stepCost(game, path[i + 1]);
                
                // check if the next step will involve breaking a blockade
                if (unit.isOwned() && unit.getOwnership().isBlockedAt(game, path[i + 1])) {
                    // use up all moves, the cost of the blocked step included
                    usedMovement = MathUtil.max(usedMovement, unit.getMoveState().getMovesLeft());
                }
            }
            // If a blockade is crossed at any step, usedMovement is raised to at least the moves
            // left. In the example above, 3 becomes 5 and the unit ends with 0.
            unit.getMoveState().setMovesLeft(unit.getMoveState().getMovesLeft() - usedMovement);
        }
        
        // indicate moved
        unit.getMoveState().setMoved(true);
        // Any standing order and target are dropped once the unit has moved.
        unit.getMoveState().setOrder(null); 
        unit.getMoveState().setTarget(null); 
        
        // deduct upkeep as applicable
        if (path != null && path.length >= 2 && unit.getPolicy().isEnabled() && unit.getOwnership().isClaimed()) {
            // For an upper-level unit that is ready, upkeep is charged only when it is a capital,
            // and per turn. Any other ready upper-level unit pays nothing here.
            if (unit.getGround().getLayer() == GroundLevel.UPPER && unit.getMoveState().isReady()) {
                if (unit.getMover().isCapital()) {
                    // calculate periodic upkeep
                    Province province = unit.getPolicy().getProvince();
                    // The rate is divided by 10 in integer arithmetic. With upkeep 3, turns 2 and
                    // rate 25, that is 3 * 2 * 2 = 12, and any rate below 10 charges nothing.
                    int newBalance = unit.getOwnership().getNation().getBalance(province) - unit.getPolicy().getUpkeep() * 
                        unit.getMoveState().getTurns() * (unit.getPolicy().getRate() / 10);
                    // Balances are clamped at zero in both branches, so upkeep larger than the
                    // balance just empties it.
                    if (newBalance < 0) {
                        newBalance = 0;
                    }
                    unit.getOwnership().getNation().setBalance(province, newBalance);
                }
            }
            else {
                // calculate immediate upkeep
                Province province = unit.getPolicy().getProvince();
                // Immediate upkeep is charged per step. A path of 4 positions costs 3 times the
                // upkeep.
                int newBalance = unit.getOwnership().getNation().getBalance(province) - unit.getPolicy().getUpkeep() * (path.length - 1);
                if (newBalance < 0) {
                    newBalance = 0;
                }
                unit.getOwnership().getNation().setBalance(province, newBalance);
            }
        }
        
        // calculate cooldown
        if (game.getOptions().isStrictMovement() && path.length >= 2) {
            // Each move adds the move type's recovery to the cooldown, but only under strict
            // movement and when the unit actually went somewhere.
            unit.getMoveState().setCooldown(unit.getMoveState().getCooldown() + unit.getMoveState().getType().getRecovery());
        }
        
        // set facing
        if (path.length >= 2) {
            // Despite its name, setStepCost only turns the unit to face its first step.
            setStepCost(unit, path[0], path[1]);
        }
    }
    
    /**
     * Index 0 is skipped because it is the current location. Only the final step is flagged so
     * that the destination must be enterable.
     */
    public static void moveAlongPath(Game2 game, Unit2 unit, Position[] path, Tile preAttackTile, Unit2 enemy, boolean attacking) {
        // traverse over path one step at a time
        for (int i = 1; i < path.length; i++) { // don't include first step (current location)
            // preAttackTile and enemy are not read by this loop.
            moveStep(game, unit, path[i], attacking, i == (path.length - 1));
        }
    }
    
    /**
     * Moves the unit onto one adjacent position, then claims land and marks the tile dirty. When a
     * condition fails, nothing changes.
     */
    public static void moveStep(Game2 game, Unit2 unit, Position nextPosition, boolean attacking, boolean combatInPath) {
        // The tile is looked up first so the same-position, pass and enter checks all test the
        // destination.
        Tile tile = game.getBoard().tileAt(nextPosition);
        
        // move only if not there yet, the tile can be passed and, on the last step, entered
        if (!(unit.getMover().getPosition().isSameAs(tile.getCoordinates())) 
                && unit.getMover().canPass(game, tile)
                && !(combatInPath && !unit.getMover().canEnter(game, tile))
        ) {
            // The unclaimed secondary unit is looked up before the mover passes onto the tile, and
            // is used only once the land claim below goes ahead.
            Unit2 noWallUnit = null;
            if (tile.hasSecondaryUnit() && !tile.findSecondaryUnit().getOwnership().isClaimed()) {
                // unclaimed secondary unit on the tile
                noWallUnit = tile.findSecondaryUnit();
            }

            // set facing
            setStepCost(unit, unit.getMover().getPosition(), nextPosition);
            
            // move there
            unit.getMover().pass(game, nextPosition);
            
            // claiming for units whose move type allows it
            if (unit.isOwned() && unit.getOwnership().isClaimed() && unit.getMoveState().getType().canClaim()) {
                // Claiming only happens for owned, claimed units whose move type allows it. The
                // traversed tile is taken if it has no owner or its owner is at war with the
                // mover.
                Nation nation = unit.getOwnership().getNation();
                
                // claim traversed tile
                if (tile.isLand()) {
                    if (tile.getOwner() == null || nation.getRelations().getRelation(tile.getOwner()) == Relation.AT_WAR) {
                        tile.setOwner(nation);
                    }
                    
                    // raise the output of the unclaimed secondary unit and restore it
                    if (noWallUnit != null) {
                        // The unclaimed secondary unit gains the overlay's border gain in output
                        // and has its count restored to its maximum health. Borders are then
                        // refreshed.
                        noWallUnit.getProduction().setOutput(noWallUnit.getProduction().getOutput() 
                                + game.getBoard().getOverlay().getBorderGain());
                        noWallUnit.getStrength().setCount(noWallUnit.getStrength().getMaxHealth());
                        if (nation != null) {
                            nation.refreshBorders();
                        }
                    }
                    
                    // claim surrounding border area 
                    claimTerritory(game, nation, nextPosition.getX(), nextPosition.getY(), 3, 3, attacking);
                }
            }
            
            // mark dirty
            game.markDirty(nextPosition.getX(), nextPosition.getY(), attacking);
        }
    }
    
    /**
     * Recursively claims hexes up to three steps from the moved-to tile, since moveStep passes
     * dist = maxDist = 3. A tile k steps out needs at least k of its six neighbours to be water,
     * off-board or already owned, and no enemy within k steps. The centre needs none, and the ring
     * three steps out needs three. Tiles reachable along several routes are visited once per
     * route.
     */
    private static void claimTerritory(Game2 game, Nation nation, int x, int y, int dist, int maxDist, boolean attacking) {
        Board board = game.getBoard();
        
        // must be inside board
        if (!board.isInside(x, y)) return;

        // only claim on land
        Tile tile = board.tileAt(x, y);
        // Water and off-board positions end this branch of the recursion, so claims never spread
        // across water.
        if (!tile.isLand()) return;
        
        // claim unclaimed and at-war tiles
        if (!tile.hasSecondaryUnit() && (tile.getOwner() == null || nation.getRelations().getRelation(tile.getOwner()) == Relation.AT_WAR)) {
            // Counts neighbours that support a claim: water, off-board, or already owned by this
            // nation, with ownership compared by reference.
            int tilesAround = 0;
            for (int j = 0; j < HexDirection.getValues().length; j++) {
                HexDirection dir = HexDirection.getValues()[j];
                // Neighbours use an offset hex layout: the column moves by the row step, and the
                // row offset depends on whether x is odd or even.
                int xx = x + dir.getRowStep();
                int yy = y + dir.getParityOffset(x);
                if (board.isInside(xx, yy)) {
                    if (!board.tileAt(xx, yy).isLand()) {
                        tilesAround++;
                    }
                    else if (nation == board.tileAt(xx, yy).getOwner()) {
                        tilesAround++;
                    }
                }
                else {
                    tilesAround++; // outside the board counts too
                }
            }
            // maxDist - dist is how many steps this tile lies from the centre. It is both the
            // neighbour count required and the radius used for the enemy check.
            if (tilesAround >= maxDist - dist) {
                // claim tile if no enemy is within the distance
                if (!hasEnemyInRange(game, nation, x, y, maxDist - dist)) { 
                    // The tile is marked dirty only when its owner actually changes.
                    tile.setOwner(nation);
                    game.markDirty(x, y, attacking);
                }
            }
        }
        
        // Spreads one ring outwards. At dist 0 the decrement gives -1, so the recursion stops
        // after the third ring.
        if (--dist >= 0) {
            for (int i = 0; i < HexDirection.getValues().length; i++) {
                HexDirection dir = HexDirection.getValues()[i];
                int xx = x + dir.getRowStep();
                int yy = y + dir.getParityOffset(x);
                claimTerritory(game, nation, xx, yy, dist, maxDist, attacking);
            }
        }
    }
    
    /**
     * Looks for a hostile unit within dist steps over land. dist 0 checks only this tile, and each
     * extra step adds a ring of neighbours. Water and off-board tiles return false without
     * searching further, so an enemy reachable only across water is not found.
     */
    private static boolean hasEnemyInRange(Game2 game, Nation nation, int x, int y, int dist) {
        Board board = game.getBoard();
        
        // must be inside board
        if (!board.isInside(x, y)) return false;

        // only check on land
        Tile tile = board.tileAt(x, y);
        if (!tile.isLand()) return false;

        // look for enemy units
        for (int i = 0; i < GroundLevel.getValues().length; i++) {
            // Every ground level of the tile is checked for a unit.
            Unit2 unit = tile.getUnitAt(GroundLevel.getValues()[i]);
            if (unit != null) {
                // An owned unit counts as hostile if it has no nation or its nation is at war with
                // the given nation. An unowned unit does not count itself.
                if (unit.isOwned()) {
                    Nation unitNation = unit.getOwnership().getNation();
                    if (unitNation == null || nation.getRelations().getRelation(unitNation) == Relation.AT_WAR) {
                        return true;
                    }
                }
                // Subunits are checked even when their host is unowned, and a subunit without a
                // nation counts as hostile.
                if (unit.hasSubunits()) {
                    for (int j = 0; j < unit.getSubunits().size(); j++) {
                        Nation unitNation = unit.getSubunits().get(j).getOwnership().getNation();
                        if (unitNation == null || nation.getRelations().getRelation(unitNation) == Relation.AT_WAR) {
                            return true;
                        }
                    }
                }
            }
        }
            
        // keep pushing down distance
        if (--dist >= 0) {
            for (int i = 0; i < HexDirection.getValues().length; i++) {
                HexDirection dir = HexDirection.getValues()[i];
                int xx = x + dir.getRowStep();
                int yy = y + dir.getParityOffset(x);
                // Returns as soon as any neighbour's search finds an enemy, so not every ring is
                // necessarily visited.
                if (hasEnemyInRange(game, nation, xx, yy, dist)) {
                    return true;
                }
            }
        }

        // no luck
        return false;
    }
    
    /**
     * Sets only the facing, toward the next position, and only for an active unit. Unlike
     * setFacing, it applies no naval adjustment.
     */
    public static void setStepCost(Unit2 unit, Position position, Position nextPosition) {
        // face towards the next position
        if (unit.isActive()) {
            unit.getMoveState().setFacing(position.directionTo(nextPosition));
        }
    }
    
    /**
     * Same as setStepCost, except that naval units face one direction to the right of the one
     * toward the next position.
     */
    public static void setFacing(Unit2 unit, Position position, Position nextPosition) {
        // update
        if (unit.isActive()) {
            HexDirection direction = position.directionTo(nextPosition);
            if (unit.getStrength().getType().isNaval()) {
                // use facing for ships
                unit.getMoveState().setFacing(direction.getRight());
            }
            else {
                unit.getMoveState().setFacing(direction);
            }
        }
    }

    /**
     * Applies precomputed combat results to both sides. damage and counterDamage are the health
     * each side keeps, in the form produced by create.
     */
    public static void resolveCombat(Game2 game, Unit2 unit, int damage, Unit2 target, int counterDamage) {
        // capture
        if (target.isCity()) {
            // A city target gains the overlay's capture yield before any damage is applied,
            // whatever the outcome.
            target.getProduction().setOutput(target.getProduction().getOutput() + game.getBoard().getOverlay().getCaptureYield());
        }
       
        // Adjust morale
        if (damage == 0 && unit.isOwned() && unit.getOwnership().isClaimed()) {
            Nation nation = unit.getOwnership().getNation();
            nation.adjustMorale(game, game.getBoard().getOverlay().getConquestMorale());
            nation.resetCapital();
        }
        
        // The same zero damage value also gives the target's nation defense morale and a tile
        // loss, mirroring the attacker's gain above.
        if (damage == 0 && target.isOwned() && target.getOwnership().isClaimed()) {
            Nation nation = target.getOwnership().getNation();
            nation.adjustMorale(game, game.getBoard().getOverlay().getDefenseMorale());
            nation.onTileLost();
        }
        
        // A zero counterDamage works the other way round: the target's nation gains conquest
        // morale and the attacker's nation takes defense morale and a tile loss.
        if (counterDamage == 0 && target.isOwned() && target.getOwnership().isClaimed()) {
            Nation nation = target.getOwnership().getNation();
            nation.adjustMorale(game, game.getBoard().getOverlay().getConquestMorale());
            nation.resetCapital();
        }
        
        if (counterDamage == 0 && unit.isOwned() && unit.getOwnership().isClaimed()) {
            Nation nation = unit.getOwnership().getNation();
            nation.adjustMorale(game, game.getBoard().getOverlay().getDefenseMorale());
            nation.onTileLost();
        }

        // update facing for both ships & land units
        setFacing(unit, unit.getMover().getPosition(), target.getMover().getPosition());
        // Both sides turn to face each other before damage is applied, so both facings use
        // positions from before any removal.
        setFacing(target, target.getMover().getPosition(), unit.getMover().getPosition());

        // apply damage
        Nation unitNation = unit.isOwned() ? unit.getOwnership().getNation() : null;
        // Both nations are captured now, because units may be removed below. Each spoils list
        // collects the nations of transferable units killed on that side.
        Nation targetNation = target.isOwned() ? target.getOwnership().getNation() : null;
        List unitSpoils = new ArrayList(2);
        List targetSpoils = new ArrayList(2);
        
        // damage attacker
        int hp = unit.getStrength().getHealth() - damage;
        // hp is how much health the attacker loses; with a stackable stack, the stack absorbs it
        // one point per fighting subunit, round-robin. For example, hp 3 with counts 1 and 5: the
        // first dies, and the second drops to 4 and then 3.
        if (unit.hasSubunits() && unit.getSubunits().getBaseType().isStackable()) { // damage stacked units if available
            int index = 0;
            int skipped = 0;
            while (unit.getSubunits().isNotEmpty() && hp > 0) {
                Unit2 subUnit = unit.getSubunits().get(index);
                // only hit units that can fight
                if (subUnit.canFight()) {
                    // hit unit one health
                    skipped = 0;
                    hp--;
                    int count = subUnit.getStrength().getCount() - 1;
                    if (count <= 0) {
                        // remember nation in case it dies
                        if (subUnit.isOwned() && subUnit.getOwnership().isTransferable() && subUnit.getOwnership().getNation() != null) {
                            unitSpoils.add(subUnit.getOwnership().getNation());
                        }

                        // remove unit 
                        game.removeUnit(subUnit);
                        
                        // correct index
                        if (index >= unit.getSubunits().size()) {
                            index = 0;
                        }
                    }
                    else { 
                        // set new health
                        subUnit.getStrength().setCount(count);
                        index = (index + 1) % unit.getSubunits().size(); 
                    }
                }
                else {
                    // Subunits that cannot fight are skipped. A full round without a hit ends the
                    // loop, so the leftover hp falls through to the unit's own count.
                    index = (index + 1) % unit.getSubunits().size();
                    if (++skipped >= unit.getSubunits().size()) {
                        break;
                    }
                }
            }
        }
        // Whatever hp the stack did not absorb is taken from the unit's own count; a fully
        // absorbed hit leaves that count unchanged.
        unit.getStrength().setCount(unit.getStrength().getCount() - hp);
        
        // damage target
        hp = target.getStrength().getHealth() - counterDamage;
        // Same distribution for the target, using counterDamage.
        if (target.hasSubunits() && target.getSubunits().getBaseType().isStackable()) { // damage stacked units if available
            int index = 0;
            int skipped = 0;
            while (target.getSubunits().isNotEmpty() && hp > 0) {
                Unit2 subUnit = target.getSubunits().get(index);
                // only hit units that can fight
                if (subUnit.canFight()) {
                    // hit unit one health
                    skipped = 0;
                    hp--;
                    int count = subUnit.getStrength().getCount() - 1;
                    if (count <= 0) {
                        // remember nation in case it dies
                        if (subUnit.isOwned() && subUnit.getOwnership().isTransferable() && subUnit.getOwnership().getNation() != null) {
                            targetSpoils.add(subUnit.getOwnership().getNation());
                        }

                        // remove unit 
                        game.removeUnit(subUnit);
                        
                        // correct index
                        if (index >= target.getSubunits().size()) {
                            index = 0;
                        }
                    }
                    else {
                        // set new health
                        subUnit.getStrength().setCount(count);
                        index = (index + 1) % target.getSubunits().size(); 
                    }
                }
                else {
                    index = (index + 1) % target.getSubunits().size();
                    if (++skipped >= target.getSubunits().size()) {
                        break;
                    }
                }
            }
        }
        target.getStrength().setCount(target.getStrength().getCount() - hp);
        
        // determine cooldown effect
        if (game.getOptions().isStrictMovement()) {
            // Under strict movement, every active side and each of its subunits adds its move
            // type's attack recovery to its cooldown, stackable or not.
            if (unit.isActive()) {
                // calculate movement recovery times
                unit.getMoveState().setCooldown(unit.getMoveState().getCooldown() + unit.getMoveState().getType().getAttackRecovery());
            }
            if (unit.hasSubunits()) {
                for (int i = 0; i < unit.getSubunits().size(); i++) {
                    Unit2 stackedUnit = unit.getSubunits().get(i);
                    stackedUnit.getMoveState().setCooldown(stackedUnit.getMoveState().getCooldown() + stackedUnit.getMoveState().getType().getAttackRecovery());                                
                }
            }
            
            if (target.isActive()) {
                // calculate movement recovery times
                target.getMoveState().setCooldown(target.getMoveState().getCooldown() + target.getMoveState().getType().getAttackRecovery());
            }
            if (target.hasSubunits()) {
                for (int i = 0; i < target.getSubunits().size(); i++) {
                    Unit2 stackedUnit = target.getSubunits().get(i);
                    stackedUnit.getMoveState().setCooldown(stackedUnit.getMoveState().getCooldown() + stackedUnit.getMoveState().getType().getAttackRecovery());                                
                }
            }
        }
        
        // reset city level
        if (target.isCity()) {
            // A city target has its production level set to 2 after every fight, whatever the
            // outcome.
            target.getProduction().setLevel(2);
        }
        
        // declare war if no war exists yet
        if (unitNation != null && targetNation != null && unitNation.getRelations().getRelation(targetNation) != Relation.AT_WAR) {
            // War is declared in both directions and both relation timers are reset to 0, so
            // either side attacking the other turns their relation to war.
            unitNation.getRelations().setRelation(targetNation, Relation.AT_WAR);
            unitNation.getRelations().setRelationTimer(targetNation, 0); 
            targetNation.getRelations().setRelation(unitNation, Relation.AT_WAR);
            targetNation.getRelations().setRelationTimer(unitNation, 0);
        }
        
        // attacker destroyed
        if (unit.getStrength().getCount() == 0) {
            // A destroyed unit under temporary terms survives with count 1. Its terms are dropped
            // and its whole stack is removed; any other destroyed unit is removed from the game.
            if (unit.isOwned() && unit.getOwnership().getTerms() != null && unit.getOwnership().getTerms().isTemporary()) {
                // cease temporary unit status
                if (unit.getOwnership().isClaimed() && unit.isCity()) {
                    // A claimed city losing its temporary status counts as a lost capital for its
                    // nation.
                    unit.getOwnership().getNation().onCapitalLost();
                }
                unit.getOwnership().setTerms(null);

                // reset count
                unit.getStrength().setCount(1);
                 
                // reset stacks
                if (unit.hasSubunits()) {
                    // The list is always read at index 0 and the loop ends when it is empty, so
                    // removeUnit must take the unit out of this list.
                    while (unit.getSubunits().size() > 0) {
                        Unit2 stackedUnit = unit.getSubunits().get(0);
                        // remember nation in case it dies
                        if (stackedUnit.isOwned() && stackedUnit.getOwnership().isTransferable() && stackedUnit.getOwnership().getNation() != null) {
                            unitSpoils.add(stackedUnit.getOwnership().getNation());
                        }
                      
                        // remove unit 
                        game.removeUnit(stackedUnit);
                    }
                }
            }
            else {
                // remember nation in case it dies
                if (unit.isOwned() && unit.getOwnership().isTransferable() && unit.getOwnership().getNation() != null) {
                    unitSpoils.add(unit.getOwnership().getNation());
                }

                // remove unit 
                game.removeUnit(unit);
            }
            
            // add full fatigue
            if (target.isActive()) {
                // The side that destroyed its opponent gains full fatigue; if the opponent
                // survives, it gains only partial fatigue.
                target.getMoveState().setFatigue(target.getMoveState().getFatigue()  + game.getBoard().getOverlay().getFullFatigue());
            }
        }
        else {
            // still alive: add partial fatigue
            if (target.isActive()) { 
                target.getMoveState().setFatigue(target.getMoveState().getFatigue()  + game.getBoard().getOverlay().getPartialFatigue());
            }
        }
            
        // target destroyed
        if (target.getStrength().getCount() == 0) {
            // Mirrors the attacker case: a temporary-terms target survives with count 1 and an
            // empty stack, and any other target is removed.
            if (target.isOwned() && target.getOwnership().getTerms() != null && target.getOwnership().getTerms().isTemporary()) {
                // cease temporary unit status
                if (target.getOwnership().isClaimed() && target.isCity()) {
                    target.getOwnership().getNation().onCapitalLost();
                }
                target.getOwnership().setTerms(null); 

                // reset count
                target.getStrength().setCount(1);

                // reset stacks
                if (target.hasSubunits()) {
                    while (target.getSubunits().size() > 0) {                        
                        Unit2 stackedUnit = target.getSubunits().get(0); // always top unit as removal will shift positions
                        // remember nation in case it dies
                        if (stackedUnit.isOwned() && stackedUnit.getOwnership().isTransferable() && stackedUnit.getOwnership().getNation() != null) {
                            targetSpoils.add(stackedUnit.getOwnership().getNation());
                        }

                        // remove unit 
                        game.removeUnit(stackedUnit);
                    }
                }
                
                if (target.isCity()) {
                }
            }
            else {
                // remember nation in case it dies
                if (target.isOwned() && target.getOwnership().isTransferable() && target.getOwnership().getNation() != null) {
                    targetSpoils.add(target.getOwnership().getNation());
                }

                // remove unit 
                game.removeUnit(target);
            }
            
            // add full fatigue
            if (unit.isActive()) {
                // The attacker's fatigue depends on whether the target was destroyed, mirroring
                // the target's fatigue above.
                unit.getMoveState().setFatigue(unit.getMoveState().getFatigue() + game.getBoard().getOverlay().getFullFatigue());
            }
        }
        else { 
            // still alive: add partial fatigue
            if (unit.isActive()) {
                unit.getMoveState().setFatigue(unit.getMoveState().getFatigue() +  game.getBoard().getOverlay().getPartialFatigue());
            }
        }
                
        // transfer dead nations to the victor if only one side lost any
        if (unitSpoils.size() >= 1 && targetSpoils.size() == 0) {
            // Nations are handed over only when exactly one side lost any. If both sides lost
            // transferable units, no nation is transferred.
            for (int i = 0; i < unitSpoils.size(); i++) {
                Nation deadNation = (Nation)unitSpoils.get(i);

                // transfer all to victor who killed this unit
                deadNation.transferTo(targetNation);
            }
        }
        // Nations that died on the target's side go to the attacker's nation, captured before any
        // removal.
        if (targetSpoils.size() >= 1 && unitSpoils.size() == 0) {
            for (int i = 0; i < targetSpoils.size(); i++) {
                Nation deadNation = (Nation)targetSpoils.get(i);

                // transfer all to victor who killed this unit
                deadNation.transferTo(unitNation);
            }
        }
    }

    /**
     * Charges movement, upkeep, cooldown and facing from the stored fields, whether or not the
     * move later completes.
     */
    @Override
    protected void onUpdate(Game2 game) {
        // consume move regardless
        consumeMovement(game, getUnit(game), moveType, path, getTargetTile(game), getTargetUnit(game));
    }

    /**
     * Replays the stored path from the unit's current position and then runs combat with the
     * stored damage values.
     */
    @Override
    protected void onFinish(Game2 game) {
        Unit2 unit = getUnit(game);
        // A unit removed since the packet was created ends processing here without error.
        if (unit == null) { // unit may have been eliminated
            return;
        }
        
        // run the remaining moves from the current position
        int index = 0; // entire path
        // Searches from the end for the unit's current position, so the last match wins. If it is
        // not on the path, index stays 0 and the whole path is replayed.
        for (int i = path.length - 1; i >= 0; i--) {
            if (unit.getMover().getPosition().isSameAs(path[i])) {
                index = i;
                break;
            }
        }
        // i starts at the matched index itself; moveStep changes nothing at the position the unit
        // already occupies.
        for (int i = index++; i < path.length; i++) {
            // Each step is sent with attacking set to true. Only the last step must be enterable
            // as well as passable.
            moveStep(game, unit, path[i], true, i == (path.length - 1));
        }
        
        // run action round on attack
        if (isAttacking()) {
            Unit2 attacker = unit;
            Unit2 target = getTargetUnit(game);
            // Either unit may have disappeared during the replay; combat is then skipped, but the
            // final step below is still tried.
            if (attacker != null && target != null) { 
                // no combat if both are on the same position
                if (attacker.getMover().getPosition().isSameAs(target.getMover().getPosition())) {

                }
                else if (attacker.getStrength().getHealth() != getDamage() || 
                        target.getStrength().getHealth() != getCounterDamage()) {
                    // Reached when at least one side's current health differs from its stored
                    // value. If both still match, no combat is run.
                    boolean calculate = true;
                    // Combat is skipped for a side that has a stored value of 0, health 1,
                    // temporary terms and no nation.
                    if (getDamage() == 0 && attacker.getStrength().getHealth() == 1 && 
                            attacker.isOwned() && attacker.getOwnership().getTerms() != null && attacker.getOwnership().getTerms().isTemporary() &&
                            attacker.getOwnership().getNation() == null) {
                        calculate = false;
                    }
                    // Same test for the target, using the stored counter-damage.
                    if (getCounterDamage() == 0 && target.getStrength().getHealth() == 1 && 
                            target.isOwned() && target.getOwnership().getTerms() != null && target.getOwnership().getTerms().isTemporary() &&
                            target.getOwnership().getNation() == null) {
                        calculate = false;
                    }
                    
                    if (calculate) {
                        resolveCombat(game, attacker, getDamage(), target, getCounterDamage());
                    }
                }
            }

            // (not dead and) move to the last position of the path
            if ((unit = getUnit(game)) != null && path.length >= 2) {
                // The unit is fetched again because resolveCombat may have removed it. If it
                // survived, it steps to the last path position, which does nothing if it is
                // already there or cannot enter.
                moveStep(game, unit, path[path.length - 1], true, true);
            }
        }
    }
    
}
