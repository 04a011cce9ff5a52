package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.game.logic.ai.brain.action.AiAction;
import com.elrefen.app.game.logic.ai.brain.planning.PlanGameState;
import com.elrefen.app.task.AssignTransportTask;
import com.elrefen.app.task.ClearAllTask;
import com.elrefen.app.game.logic.ai.brain.planning.task.DispatchTask;
import com.elrefen.app.game.logic.ai.brain.planning.task.EquipTask;
import com.elrefen.app.game.logic.ai.brain.planning.task.GatherTask;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.game.logic.ai.brain.planning.task.PrepareTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.AttackRange;
import com.elrefen.app.game.model.entity.map.geom.Position;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.util.data.PieceId;
import com.elvovex.lib.core.util.data.Placement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plan that picks one hostile unit to capture and runs the fixed task chain to reach and take it.
 */
public final class CapturePlan extends Plan {

	public final static AbstractSerializer serializer2 = new CapturePlanSerializer();

	// attributes:
	// the id of the target piece.
	PieceId targetPiece;
	
	CapturePlan() {
	}

	public static CapturePlan create() {
		return(new CapturePlan());
	}

	@Override
	protected List createSteps(PlanContext context) {
		// clear these in case they aren't assigned again (to prevent pointing at previous plan's
		// data which might not exist anymore):
		targetPiece = null;

		Game2 game = context.game();
		AiAction action = context.action();
		PlanGameState state = context.gameState();

		// find the capture designs...
		List /*UnitDesign*/ designs = BrainUtility.filterDesigns(game, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null);
		if (designs.size() == 0) {
			if (DebugFlags.isDebug()) {
				Log.debug("PlanCapture: no capturer schemas found (need research items or seriously broken?).");
			}
			return(null);
		}

		// if a base design is available (for transporting), then include indirect attacks in the scoring...
		List /*UnitDesign*/ basedesigns = BrainUtility.findBaseTransportDesigns(game);
		// A base counts if there are attackers for base designs or existing units of them.
		boolean hasBase = (BrainUtility.findAttackersFor(context, basedesigns).size() > 0
				|| BrainUtility.unitsOfDesigns(context, basedesigns).size() > 0);

		// score all hostile units as capture targets...
		List /*Unit2*/ targets = BrainUtility.getHostileUnits(context);
		List /*Placement*/ scores = new ArrayList(targets.size());
		for (int i=0; i<targets.size(); i++) {
			Unit2 target = (Unit2)targets.get(i);
			Position position = target.getLocation().getPosition();
			boolean add = true;

			// count the other capture plans that already target this unit...
			int assigned = 0;
			// Counts other capture plans on the same target so the comparator can spread plans
			// across targets.
			for (int j=0; j<state.size(); j++) {
				Plan p = state.get(j);
				if (this != p && p instanceof CapturePlan) {
					CapturePlan plan = (CapturePlan)p;
					Unit2 tgt = plan.getTargetPiece(game);
					if (tgt != null && target.equals(tgt)) {
						// add weight on already existing attack!
						assigned++;
					}
				}
			}

			// check if this unit can now be attacked from that location (or within a few
			// more move cycles)...
			int score = Integer.MAX_VALUE;
			// Chooses the routing mode by host setting.
			AttackRange range = (AppHost.current().isExactRouting()) ? AttackRange.DIRECT_EXACT : AttackRange.DIRECT;
			Placement directAttack = BrainUtility.findBestAttack(context, position, range, designs);
			Placement indirectAttack = BrainUtility.findBestAttack(context, position, AttackRange.INDIRECT, designs);
			if (directAttack != null && indirectAttack != null) {
				// we have a best attack from direct as well as indirect range: compare them...
				if (((Integer)directAttack.getValue()).intValue() * action.directWeight() < ((Integer)indirectAttack.getValue()).intValue() * 100) {
					score = ((Integer)directAttack.getValue()).intValue() * action.directCost();
				} else {
					score = action.indirectBase() + ((Integer)indirectAttack.getValue()).intValue() * action.indirectCost();
				}
			} else if (directAttack != null) {
				score = ((Integer)directAttack.getValue()).intValue() * action.directCost();
			} else if (indirectAttack != null) {
				// can only be attacked by indirect fire...
				if (hasBase) {
					score = action.indirectBase() + ((Integer)indirectAttack.getValue()).intValue() * action.indirectCost();
				} else {
					// no base for transporting: skip this target...
					add = false;
				}
			} else {
				// can not be attacked NOW!
				// try to find attack possibilities within a few cycles...
				List capturers = BrainUtility.findReachableUnits(context, designs, position, Integer.MAX_VALUE, true);
				if (capturers.size() == 0) {
					// no attack pieces available!
					capturers = BrainUtility.findReachableUnits(context, designs, position, Integer.MAX_VALUE, false);
					if (capturers.size() == 0) {
						// we can neither attack nor capture, hmm...
						add = false;
					} else {
						if (hasBase) {
							// score by the distance of the first capturer...
							Unit2 attacker = (Unit2)capturers.get(0);
							int dist = position.distanceTo(attacker.getLocation().getPosition());
							score = action.indirectBase() + dist * action.indirectCost();
						} else {
							// no base for transporting: skip this target...
							add = false;
						}
					}
				} else {
					// there are pieces that can attack this target from direct range after a few turns,
					// score by the travel cost of the first one in the list...
					Unit2 attack1 = (Unit2)capturers.get(0);
					Position pos1 = attack1.getLocation().getPosition();
					// Router cost divided by 10 before weighting; e.g. cost 125 gives 12.
					int dist1 = context.router().cost(attack1, pos1.getX(), pos1.getY(), position.getX(), position.getY(), Integer.MAX_VALUE) / 10;
					score = dist1 * action.directCost();
				}
			}
			if (add) {
				// force reaching unowned stuff for AI...
				if (!target.getOwnership().isOwned()) {
					score += action.ownershipPenalty();
				}
				// penalize non-supplied targets
				if (!target.isInSupply()) {
					// Fixed penalty for targets out of supply, added after the ownership penalty.
					score += 50;
				}

				// Value is {assigned, score}; CaptureScoreComparator reads index 0 then 1.
				scores.add(new Placement(target, new Object[] { assigned, score }));

			}
		}

		// return ending plan since no attackable unit or unit to capture found...
		if (scores.size() == 0) return(null);

		// get best score and setup plan if found...
		Collections.sort(scores, new CaptureScoreComparator(this));
		// Always true here since empty scores returned above.
		if (scores.size() > 0) {
			// choose the best scored target:
			targetPiece = ((Unit2)((Placement)scores.get(0)).getKey()).getId();
		} else {
			targetPiece = null;
			if (DebugFlags.isDebug()) {
				Log.debug("PlanCapture: no attackable location found (game should have ended if we conquered everything!).");
			}
			return(null);
		}

		// set the new steps...
		return(Arrays.asList(new Task[] {
			PrepareTask.create(),
			AssignTransportTask.create(),
			GatherTask.create(),
			EquipTask.create(),
			DispatchTask.create(),
			LoadTask.create(),
			LoadOutTask.create(),
			MoveTask.create(),
			ClearAllTask.create()
		}));
	}

	@Override
	protected PlanResult checkComplete(PlanContext context) {
		// 1. check if target piece is still a valid target (alive)
		// 2. check if target is already ours (done)
		// 3. check we still have transports...
		Game2 game = context.game();
		Nation owner = context.nation();

		Unit2 piece = getTargetPiece(game);
		if (piece == null) {
			// target piece no longer exists!
			return(PlanResult.FAILURE);
		}
		
		// Unowned targets skip the diplomacy checks and fall through to the transport check.
		if (piece.getOwnership().isOwned()) {
			Nation nation = piece.getOwnership().getNation();
			if (nation.equals(owner)) {
				// target is ours now!
				return(PlanResult.SUCCESS);
			}
			
			if (owner.getDiplomacy().relationWith(nation) != Relation.AT_WAR) {
				// we are not at war with the owner, we can't capture stuff!
				return(PlanResult.FAILURE);
			}
			Alliance alliance = nation.getAlliance();
			// A fellow alliance member owning the target counts as success.
			if (alliance != null && alliance.equals(owner.getAlliance())) {
				// fellow alliance member owns this!
				return(PlanResult.SUCCESS);
			}
		}

		// past the first step, end the plan if no transport remains...
		if (!(currentStep() instanceof PrepareTask)) {
			for (int i=0; i<this.pieceCount(); i++) {
				Unit2 unit = this.getPiece(game, i);
				// getPiece can return null if a unit vanished after execute() pruned.
				if (unit != null && unit.getDesign().getBase().isTransport()) {
					return(null); // there are still transports on this plan that can be used
				}
			}
			return(PlanResult.FAILURE); // no transport left
		}

		// data still valid..
		return(null);
	}

	@Override
	public Position getTarget(Game2 game) {
		Unit2 target = getTargetPiece(game);
		if (target != null) {
			return(target.getLocation().getPosition());
		} else {
			return(null);
		}
	}

	private Unit2 getTargetPiece(Game2 game) {
		if (targetPiece != null) {
			return(game.getUnit(targetPiece));
		}
		return(null);
	}

	@Override
	public String toString() {
		return("Capture");
	}

}
