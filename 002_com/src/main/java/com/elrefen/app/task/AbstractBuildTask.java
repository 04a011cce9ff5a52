package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.core.model.world.map.geom.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;

/**
 * Common ancestor for all build tasks.
 */
public abstract class AbstractBuildTask extends Task {

	/**
	 * Build tasks never prune and never steer units, so subclasses only implement execute.
	 */
	public AbstractBuildTask() {
		// common ancestor for all build tasks...
	}

	// these methods will not be implemented in subclasses
	
	@Override
	public final void prune(PlanContext context) {
		// noop
	}

	/**
	 * Final, so build subclasses cannot give a target; callers get null for any unit.
	 */
	@Override
	public final Position resolveTarget(Game game, PathFinder pathFinder, Plan plan, Unit unit) {
		// do not target
		return null;
	}
}
