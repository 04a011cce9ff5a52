package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.game.ai.brain.planner.plan.PlanGameState;
import com.elrefen.app.task.AssignHarvestersTask;
import com.elrefen.app.task.AssignTransportTask;
import com.elrefen.app.task.BuildHarvestersTask;
import com.elrefen.app.task.ClearNonHostedTask;
import com.elrefen.app.game.ai.brain.planner.plan.task.HarvestTask;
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
import com.elrefen.app.game.model.board.map.geo.Position;
import com.elrefen.app.game.model.board.map.geo.Terrain;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.loader.AbstractSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Harvest plan piece of the plan system. Creates an "improvement harvest" plan
 * to add pieces to this plan so they can harvest various improvements.
 */
public final class PlanHarvest extends Plan {

    // ===== Codec =============================================================

    public static final AbstractSerializer CODEC ;
    static {
        CODEC = new PlanHarvestCodec();
    }


    // ===== Contruction =======================================================

    // package-private constructor (also used by the codec)
    PlanHarvest() {
        // empty
    }

    // create instance
    public static PlanHarvest create() {
        PlanHarvest that = new PlanHarvest();
        return that;
    }

    // dynamic data
    Position target;

    /**
     * Picks the nearest harvestable improvement that a suitable attacker can reach on the same
     * area. It returns null when nothing matches.
     */
    @Override
    protected List createSteps(PlanContext context) {
        // clear target
        target = null;

        Game2 game = context.getGame();
        Board b = game.getBoard();
        Nation n = context.getNation();
        PlanGameState gameState = context.getPlanState();

        // find harvestable scenarios
        List scenarios = new ArrayList<>(game.getScenarioCount());
        for (int s=0; s<game.getScenarioCount(); s++) {
            Scenario aScenario = game.getScenario(s);
            // Only available scenarios with a harvest effect are kept; their improvement kind is
            // matched against tiles below.
            if (aScenario.isAvailable() && aScenario.hasEffect() && aScenario.getEffect().isHarvest()) {
                scenarios.add(aScenario);
            }
        }

        // find the attackers of those scenarios
        List attackers = BrainUtility.findAttackersFor(context, scenarios);

        // figure out harvest plans and do not create the same ones over and over
        Set harvests = new HashSet(2*gameState.planCount());
        for (int p=0; p<gameState.planCount(); p++) {
            Plan aPlan = gameState.getPlan(p);
            if (aPlan instanceof PlanHarvest) {
                // get harvest target location
                Position target0 = aPlan.getTarget(game);
                if (target0 != null) {
                    harvests.add(target0);
                }
            }
        }


        // harvest the  lowest distance (as the crow flies)
        int bestEval = Integer.MAX_VALUE;
        int xt;
        int yt;
        for (yt=0; yt<b.getHeight(); yt++) {
            for (xt=0; xt<b.getWidth(); xt++) {
                Tile aTile = b.tileAt(xt, yt);
                Position pos0 = aTile.getCoordinates();
                if (!harvests.contains(pos0)) {
                    // Water tiles qualify whoever owns them. Land tiles qualify only when not owned
                    // by this nation.
                    if (!aTile.isLand() || n != aTile.getOwner()) {
                        // make sure this is an improvement we have
                        Terrain improvement0 = aTile.getImprovementKind();
                        if (improvement0 !=null) {
                            // we have one worth exploiting, match to scenario and engage attack plan
                            boolean isWater = aTile.getTerrain().isWater();
                            int tileSize = b.getArea(pos0, isWater);
                            for (int s=0; s<scenarios.size(); s++) {
                                Scenario aScenario = (Scenario) scenarios.get(s);
                                // check improvement match
                                if (improvement0.equals(aScenario.getEffect().getImprovementKind())) {
                                    // check our attackers
                                    for (int u=0; u<attackers.size(); u++) {
                                        Unit2 attacker0 = (Unit2) attackers.get(u);
                                        // make sure the kind is right
                                        if (tileSize == b.getArea(attacker0.getPlacement().getPosition(), isWater) &&
                                                aScenario.getRequirement().isMetBy(game, attacker0)) {
                                            int eval = pos0.rangeTo(attacker0.getPlacement().getPosition());
                                            if (aTile.hasAnySlot()) {
                                                // plus ten, so that slots get taken up last!
                                                eval += 10;
                                            }

                                            // Strict comparison keeps the first tile found on
                                            // ties; tiles are scanned row by row from the top.
                                            if (eval < bestEval) {
                                                bestEval = eval;
                                                target = pos0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // return the process
        final List result;
        if (target != null) {
            result = Arrays.asList(new Task[]{
                    AssignHarvestersTask.create(),
                    BuildHarvestersTask.create(),
                    AssignTransportTask.create(),
                    LoadTask.create(),
                    LoadOutTask.create(),
                    MoveTask.create(),
                    ClearNonHostedTask.create(),
                    HarvestTask.create(),
            });
        } else {
            result = null;
        }

        // give back the result
        return result;
    }

    @Override
    protected PlanResult checkComplete(PlanContext context) {
        Game2 game = context.getGame();
        Nation n = context.getNation();

        // end if the target location is now ours
        Position target = getTarget(game);
        Nation regionOwner = game.getBoard().tileAt(target).getOwner();
        if (regionOwner != null) {
            if (regionOwner.equals(n)) {
                return PlanResult.SUCCESS;
            }
            // reject if we are not at war with the owner
            if (n.getDiplomacy().relationTo(regionOwner) != Relation.AT_WAR) {
                return PlanResult.FAILURE;
            }
            Alliance alliance0 = regionOwner.getAlliance();
            if (alliance0 != null && alliance0.equals(n.getAlliance())) {
                // ally success!
                return PlanResult.SUCCESS;
            }
        }

        Task step = currentStep();
        // During the assign and build steps, having no harvesters is expected and the plan goes
        // on.
        if (!(step instanceof AssignHarvestersTask) && !(step instanceof BuildHarvestersTask)) {
            // find out if we have any harvesters
            for (int p=0; p<pieceCount(); p++) {
                if (getPiece(game, p).canHarvest()) {
                    // found one, keep going
                    return null;
                }
            }

            // stop the harvest, no harvesters!
            return PlanResult.FAILURE;
        }

        // we are just getting started - keep on going!
        return null;
    }

    @Override
    public Position getTarget(Game2 game) {
        return target;
    }

    @Override
    public String toString() {
        return "Harvest";
    }
}
