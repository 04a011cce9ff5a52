/*
 * Replaces the given Work's contents with a serializer copy of the held target Work. The copy is
 * taken when apply runs, not at construction.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class OptimizeAction extends Action {
	
	private final Work target;
	
	public OptimizeAction(Work target) {
		super("Optimize[i18n]: Optimize");
		this.target = target;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.copyFrom((Work) Work.serializer.copy(target));
	}

}
