package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.game.ai.brain.planner.action.AiAction;
import com.elrefen.app.game.ai.brain.planner.plan.PlanGameState;
import com.elrefen.app.game.ai.brain.planner.plan.task.AssignEscortsTask;
import com.elrefen.app.task.AssignExpandersTask;
import com.elrefen.app.task.AssignTransportTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.BuildEscortsTask;
import com.elrefen.app.task.ClearAllTask;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.game.model.board.map.geo.Position;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.codec.collect.IntSet;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Expand plan piece of the plan system. Creates an expansion
 * plan to add pieces to this plan so they can all move.
 */
public final class PlanExpand extends Plan {

    // ===== Codec =============================================================

    public static final AbstractSerializer CODEC ;
    static {
        CODEC = new PlanExpandCodec();
    }


    // ===== Contruction =======================================================

    // package-private constructor (also used by the codec)
    PlanExpand() {
        // empty
    }

    // create instance
    public static PlanExpand create() {
        PlanExpand that = new PlanExpand();
        return that;
    }

    // dynamic data
    Position target;

    /**
     * Chooses a land tile to expand to and returns the step list. It returns null when no capturer
     * designs exist or no tile is reachable.
     */
    @Override
    protected List createSteps(PlanContext context) {
        // clear target
        target = null;

        Game2 game = context.getGame();
        Board b = game.getBoard();
        Nation n = context.getNation();

        AiAction action = context.getAction();
        PlanGameState gameState = context.getPlanState();

        // find schemas that can capture new land
        List captureSchemas = BrainUtility.filterDesigns(game, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null);
        if (captureSchemas.size() == 0) {
            // no one available to capture/conquer or build colonies
            if (DebugFlags.isDebug()) {
                Log.debug("PlanExpand: no capturer schemas found (need research items or seriously broken?).");
            }

            // failed
            return null;
        }

        // find the captures
        List captures = BrainUtility.unitsOfDesigns(context, captureSchemas);

        // make a capture land location map
        IntSet captureLand = new IntSet(captures.size());
        for (int i=0; i<captures.size(); i++) {
            Unit2 anAttacker = (Unit2) captures.get(i);
            captureLand.add(b.getArea(anAttacker.getPlacement().getPosition(), true));
        }

        // with transport available, any land area can be reached
        List transportSchemas = BrainUtility.findBaseTransportDesigns(game);
        // Transport counts as available if attackers for transport designs can be found or
        // transport units already exist.
        boolean hasTransport = BrainUtility.findAttackersFor(context, transportSchemas).size() > 0
                || BrainUtility.unitsOfDesigns(context, transportSchemas).size() > 0;

        // figure out existing plans expanding towards a given target
        List targets = new ArrayList(gameState.planCount());
        for (int p=0; p<gameState.planCount(); p++) {
            Plan aPlan = gameState.getPlan(p);
            // Unlike the combat plan, this list includes this plan. Its target was set to null
            // above, so it adds nothing.
            if (aPlan instanceof PlanExpand) {
                // get expand target location
                Position target0 = aPlan.getTarget(game);
                if (target0 != null) {
                    targets.add(target0);
                }
            }
        }

        int xt;
        int yt;
        Position warTarget = null;  // with enemy
        int warBest = Integer.MIN_VALUE;
        Position expandTarget = null;  // no enemy
        int expandBest = Integer.MIN_VALUE;

        // Upper bound on any distance; used as the default minimum when there are no capturers or
        // no other targets.
        int maxd = 2*(b.getWidth()+b.getHeight());
        for (yt=0; yt<b.getHeight(); yt++) {
            for (xt=0; xt<b.getWidth(); xt++) {
                Tile aTile = b.tileAt(xt, yt);

                // make sure we have a land tile
                if (aTile.isLand()) {
                    // make sure the tile is open (no feature), or any of the neighbors
                    Tile targetTile = findOpenTile(b, aTile);
                    if (targetTile != null) {
                        // make sure the spot can be reached (transport or a capturer on the same area)
                        if (hasTransport || captureLand.contains(b.getArea(targetTile.getCoordinates(), true))) {
                            // find the nearest capture unit location
                            int min_dc = maxd;
                            for (int i=0; i<captures.size(); i++) {
                                Unit2 anAttacker = (Unit2) captures.get(i);
                                int dc = anAttacker.getPlacement().getPosition().distanceTo(xt, yt);
                                if (dc < min_dc) {
                                    min_dc = dc;
                                }
                            }

                            // find the nearest previous expansion target (other plans going towards)
                            int min_db = maxd;
                            for (int i=0; i<targets.size(); i++) {
                                Position plan_target = (Position) targets.get(i);
                                int db = plan_target.distanceTo(xt, yt);
                                if (db < min_db) {
                                    min_db = db;
                                }
                            }

                            // we keep it simple and linear (distance towards capture, distance towards other plans)
                            int tileEval = action.getExpandDistanceWeight()*min_dc + action.getExpandSpacingWeight()*min_db;

                            // pick war/non-war, best evaluation
                            Nation aOne = aTile.getOwner();
                            // Unowned tiles count as war targets too, so free land is always
                            // preferred over plain expansion.
                            if (aOne == null || n.getDiplomacy().relationTo(aOne) == Relation.AT_WAR) {
                                // war
                                if (tileEval > warBest) {
                                    warTarget = targetTile.getCoordinates();
                                    warBest = tileEval;
                                }
                            }
                            // A tile can be both a war target and an expand target. Expand targets
                            // are used only when there is no war target.
                            if (!n.getClaims().contains(aTile.getCoordinates())) {
                                // not claimed by us
                                if (tileEval > expandBest) {
                                    expandTarget = targetTile.getCoordinates();
                                    expandBest = tileEval;
                                }
                            }
                        }
                    }
                }
            }
        }

        // see which we take, war or expand alone
        if (warTarget != null) {
            target = warTarget;
        } else if (expandTarget != null) {
            target = expandTarget;
        }

        // return the process
        final List result;
        if (target != null) {
            result = Arrays.asList(new Task[]{
                    AssignExpandersTask.create(),
                    AssignTransportTask.create(),
                    AssignEscortsTask.create(),
                    BuildEscortsTask.create(),
                    LoadTask.create(),
                    LoadOutTask.create(),
                    MoveTask.create(),
                    ClearAllTask.create(),
            });
        } else {
            result = null;

            if (DebugFlags.isDebug()) {
                Log.debug("PlanExpand: no expand location found (fully expanded already?).");
            }
        }

        // give back the result
        return result;
    }

    // find an open target for a given tile (the tile itself or an adjacent open tile)
    private Tile findOpenTile(Board b, Tile targetTile0) {
        // Returns the tile if it has no land feature and no secondary unit. Otherwise it returns
        // the first open neighbour in HexDirection order, or null.
        Tile result;
        if (!targetTile0.hasLandFeature() && !targetTile0.hasSecondaryUnit()) {
            // the tile itself is open
            result = targetTile0;
        } else {
            result = null;

            Position targetPos = targetTile0.getCoordinates();
            tileCheck:
            for (int d=0; d<HexDirection.getValues().length; d++) {
                HexDirection direction = HexDirection.getValues()[d];
                if (b.hasNeighbor(targetPos, direction)) {
                    Tile aTile = b.getNeighbor(targetPos, direction);
                    if (!aTile.hasLandFeature() && !aTile.hasSecondaryUnit()) {
                        // we found an open spot
                        result = aTile;
                        break tileCheck;
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected PlanResult checkComplete(PlanContext context) {
        Game2 game = context.getGame();
        Nation n = context.getNation();

        // end if the target location is now ours
        Position target = getTarget(game);
        // The target is assumed to be non-null; checkComplete expects createSteps to have set it.
        Nation regionOwner = game.getBoard().tileAt(target).getOwner();
        if (regionOwner != null) {
            // Owning the target tile ends the plan.
            if (regionOwner.equals(n)) {
                return PlanResult.SUCCESS;
            }
            // reject if we are not at war with the owner and the location is claimed by us
            if (n.getDiplomacy().relationTo(regionOwner) != Relation.AT_WAR &&
                    n.getClaims().contains(target)) {
                return PlanResult.FAILURE;
            }
            Alliance alliance0 = regionOwner.getAlliance();
            // The ally check runs after the claim check, so a claimed tile held by a non-warring
            // ally fails instead of succeeding.
            if (alliance0 != null && alliance0.equals(n.getAlliance())) {
                // it is an ally - we "won"
                return PlanResult.SUCCESS;
            }
        }

        // While expanders are still being assigned, having no pieces is no reason to fail.
        if (currentStep() instanceof AssignExpandersTask) {
            // we are just getting started - keep on going!
            return null;
        }

        // find out if we have expanders!
        for (int p=0; p<pieceCount(); p++) {
            if (getPiece(game, p).getDesign().getRole().isExpander()) {
                // found one, keep going
                return null;
            }
        }

        // stop the expansion, no expanders!
        return PlanResult.FAILURE;
    }

    @Override
    public Position getTarget(Game2 game) {
        return target;
    }

    @Override
    public String toString() {
        return "Expand";
    }
}
