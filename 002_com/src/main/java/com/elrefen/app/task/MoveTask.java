/*
 * Moves the plan's pieces toward the plan's target and ends as soon as any one of them stands on
 * it. The task keeps no state of its own, so prune has nothing to do and the serializer writes
 * only a version value.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;

public class MoveTask extends Task {
	
	public final static AbstractSerializer serializer6 = new MoveTaskSerializer();
	

	public static MoveTask create() {
		return new MoveTask();
	}
	
	
	/**
	 * Nothing is stored here, so there is nothing to drop.
	 */
	@Override
	public final void prune(PlanContext context) {
	}

	
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		Game game = context.getGame();
		Position position = plan.getTarget(game);
		
		// arrived at destination yet?
		for (int t = 0; t < plan.pieceCount(); t++) {
			Unit piece = plan.getPiece(context.getGame(), t);
			if (piece.getLocation().getPosition().sameAs(position)) {
				return StepResult.SUCCESS;
			}
		}
		
		return null;
	}


	@Override
	public Position resolveTarget(Game game, PathFinder path, Plan plan, Unit unit) {
		// Every unit is given the same plan target, with no per-unit cell.
		return plan.getTarget(game);
	}


	@Override
	public String toString() {
		return "Move";
	}


}
