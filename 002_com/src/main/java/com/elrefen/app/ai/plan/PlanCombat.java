package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.tactical.ai.Evaluator;
import com.elrefen.app.game.ai.brain.planner.plan.task.AssignAttackersTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.AssignEscortsTask;
import com.elrefen.app.task.AssignTransportTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.AssignWarshipsTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.AttackTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.BuildEscortsTask;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.codec.collect.ObjectList;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;

import java.util.Arrays;
import java.util.List;

/**
 * Combat plan piece of the plan system. Creates a combat plan.
 */
public final class PlanCombat extends Plan {

    // ===== Codec =============================================================

    public static final AbstractSerializer CODEC ;
    static {
        CODEC = new PlanCombatCodec();
    }


    // ===== Contruction =======================================================

    // package-private constructor (also used by the codec)
    PlanCombat() {
        // empty
    }

    // create instance
    public static PlanCombat create() {
        PlanCombat that = new PlanCombat();
        return that;
    }
    
    // dynamic data
    Position target;

    // whether the target is on water (null without a target)
    public Boolean isPossible(Game2 game) {
        if (target == null) {
            return null;
        } else {
            return game.getBoard().tileAt(target).getTerrain().isWater();
        }
    }

    /**
     * Picks a combat spot from the combat map: first near the current target on the same terrain
     * kind, else anywhere. Spots near other combat plans' targets score lower.
     */
    private Position findCombatLocation(PlanContext context) {
        Position result;
        Board board = context.getGame().getBoard();
        // Targets of the other combat plans; this plan's own target is left out so it doesn't push
        // itself away.
        ObjectList targets = new ObjectList(context.getPlanState().planCount());
        for (int p=0; p<context.getPlanState().planCount(); p++) {
            Plan aPlan = context.getPlanState().getPlan(p);
            if (aPlan instanceof PlanCombat && aPlan != this) {
                // get combat target location
                Position target0 = ((PlanCombat) aPlan).target;
                if (target0 != null) {
                    targets.add(target0);
                }
            }
        }

        // first, see if there is a good one near our "default"
        result = this.target;
        // Both values are unused; the block size of 2 is written out in the loops below.
        int size = 2;
        int range = 4;

        Evaluator tacticalMap = context.getAnalysis().getCombatMap();

        if (result != null) {
            int xc = result.getX();
            int yc = result.getY();
            // The scan runs from -5 to +3 in steps of 2, so blocks start at xc-5, xc-3 ... xc+3,
            // which is five block origins per axis and 25 blocks in all.
            int neighborhood = 5;

            // see what kind of location we have right now (land or sea)
            boolean isWater = board.tileAt(xc, yc).getTerrain().isWater();

            // only a spot found in the neighborhood is kept
            result = null;

            // we choose the average combat strength over a 4 square tile mini tactical map
            // add a bonus depending on the distance to as to not stack too tightly
            int bestEval = Integer.MIN_VALUE;
            for (int y=yc-neighborhood; y<yc+neighborhood; y+=2) {
                for (int x=xc-neighborhood; x<xc+neighborhood; x+=2) {
                    // Only the block origin has to match the terrain of the old target; the other
                    // three tiles are checked again when the best tile is picked.
                    if (tacticalMap.isInside(x, y) && board.tileAt(x, y).getTerrain().isWater() == isWater) {
                        // we have a tile, evaluate
                        int combatStrength = 0;
                        for (int y0=0; y0<2; y0++) {
                            int yt = y+y0;
                            for (int x0=0; x0<2; x0++) {
                                int xt = x+x0;
                                if (tacticalMap.isInside(xt, yt)) {
                                    combatStrength += tacticalMap.getStrength(xt, yt);
                                }
                            }
                        }
                        // Divides by 4 even when some tiles are off the map, so edge blocks score
                        // lower. Example: strengths 8, 4, 0 plus one tile off the map give 12/4 =
                        // 3.
                        combatStrength /= 4;

                        // In the local search only blocks with positive strength count; the global
                        // search below has no such filter.
                        if (combatStrength > 0) {
                            // we have a combat site, need extra distance to other combat sites
                            int bonus = 0;
                            if (targets.size() > 0) {
                                int distance2 = Integer.MAX_VALUE;
                                for (int t=0; t<targets.size(); t++) {
                                    Position target1 = (Position) targets.get(t);
                                    int d2 = target1.distanceTo(x, y);
                                    if (d2 < distance2) {
                                        distance2 = d2;
                                    }
                                }

                                // we have a bonus based on squared distance
                                bonus = 10*distance2*distance2;
                            }

                            combatStrength += bonus;

                            // pick the best spot in combat strength
                            if (combatStrength > bestEval) {
                                bestEval = combatStrength;

                                // find best tile location
                                Position bestTile = null;
                                // The strongest single tile of the winning 2x2 block becomes the
                                // target, so the result is a real board coordinate, not a block
                                // origin.
                                int bestEffect = Integer.MIN_VALUE;
                                for (int y0=0; y0<2; y0++) {
                                    int yt = y+y0;
                                    for (int x0=0; x0<2; x0++) {
                                        int xt = x+x0;
                                        if (tacticalMap.isInside(xt, yt) && board.tileAt(xt, yt).getTerrain().isWater() == isWater) {
                                            int effect = tacticalMap.getStrength(xt, yt);
                                            if (effect > bestEffect) {
                                                // new best tile
                                                bestTile = board.tileAt(xt, yt).getCoordinates();
                                                bestEffect = effect;
                                            }
                                        }
                                    }
                                }

                                // pick best tile
                                result = bestTile;
                            }
                        }
                    }
                }
            }
        }

        // otherwise find a new one pretty much anywhere
        if (result == null) {
            int bestEval = Integer.MIN_VALUE;
            // Global fallback covering the whole combat map in 2x2 blocks, with no terrain filter.
            // It can return a land or water tile whatever the old target was.
            for (int y=0; y<tacticalMap.getHeight(); y+=2) {
                for (int x=0; x<tacticalMap.getWidth(); x+=2) {
                    // we have a tile, evaluate
                    int combatStrength = 0;
                    for (int y0=0; y0<2; y0++) {
                        int yt = y+y0;
                        for (int x0=0; x0<2; x0++) {
                            int xt = x+x0;
                            if (tacticalMap.isInside(xt, yt)) {
                                combatStrength += tacticalMap.getStrength(xt, yt);
                            }
                        }
                    }
                    combatStrength /= 4;

                    // we have a combat site, need extra distance to other combat sites
                    int bonus = 0;
                    if (targets.size() > 0) {
                        int distance2 = Integer.MAX_VALUE;
                        for (int t=0; t<targets.size(); t++) {
                            Position target1 = (Position) targets.get(t);
                            int d2 = target1.distanceTo(x, y);
                            if (d2 < distance2) {
                                distance2 = d2;
                            }
                        }

                        // we have a bonus based on squared distance
                        bonus = 10*distance2*distance2;
                    }

                    combatStrength += bonus;

                    // pick the best spot in combat strength
                    if (combatStrength > bestEval) {
                        // Once any block is scanned, bestEval is beaten, so the result is null
                        // only when the map has no inside tiles.
                        bestEval = combatStrength;

                        // find best tile location (any type of terrain!)
                        Position bestTile = null;
                        int bestEffect = Integer.MIN_VALUE;
                        for (int y0=0; y0<2; y0++) {
                            int yt = y+y0;
                            for (int x0=0; x0<2; x0++) {
                                int xt = x+x0;
                                if (tacticalMap.isInside(xt, yt)) {
                                    int effect = tacticalMap.getStrength(xt, yt);
                                    if (effect > bestEffect) {
                                        // new best tile
                                        bestTile = board.tileAt(xt, yt).getCoordinates();
                                        bestEffect = effect;
                                    }
                                }
                            }
                        }

                        // pick best tile
                        result = bestTile;
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected List createSteps(PlanContext context) {
        Game2 game = context.getGame();

        // clear the target (makes sure we find a new one to fight!)
        target = null;

        // find/assign combat location
        target = findCombatLocation(context);

        final List result;
        if (target != null) {
            // determine steps by terrain
            if (game.getBoard().tileAt(target).getTerrain().isWater()) {
                // water combat
                result = Arrays.asList(new Task[]{
                    AssignWarshipsTask.create(),
                    AssignTransportTask.create(),
                    AssignAttackersTask.create(),
                    AssignEscortsTask.create(),
                    BuildEscortsTask.create(),
                    LoadTask.create(),
                    LoadOutTask.create(),
                    AttackTask.create(),
                });
            } else {
                // land combat
                result = Arrays.asList(new Task[]{
                    AssignAttackersTask.create(),
                    AssignEscortsTask.create(),
                    BuildEscortsTask.create(),
                    AttackTask.create(),
                });
            }
        } else {
            // could not determine location!?
            // who knows what else is going on!
            result = null;

            if (DebugFlags.isDebug()) {
                Log.debug("PlanCombat: no combat location found (something is fishy!?).");
            }
        }

        return result;
    }

    @Override
    protected PlanResult checkComplete(PlanContext context) {
        PlanResult result;

        // could be we need to change!
        // also, this validates the target
        target = findCombatLocation(context);

        if (target != null) {
            // do we have any pieces left? (none are assigned until the attackers are, so having
            // no pieces while the assign steps run is no reason to fail)
            Task step = currentStep();
            if (pieceCount() >= 1 || step instanceof AssignWarshipsTask
                    || step instanceof AssignTransportTask || step instanceof AssignAttackersTask) {
                // still going
                result = null;
            } else {
                // reject it
                result = PlanResult.FAILURE;
            }
        } else {
            // success if there is no plan to follow/execute
            result = PlanResult.SUCCESS;
        }

        return result;
    }

    @Override
    public Position getTarget(Game2 game) {
        return target;
    }

    @Override
    public String toString() {
        return "Combat";
    }
}
