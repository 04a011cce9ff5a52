/*
 * Composite key for a plan space that wraps a ComparablePair of plan reference and space number.
 * getPlanId unpacks the first element of the pair.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;

public final class PlanSpaceId extends Wrapper {

	public static final AbstractSerializer serializer = new PlanSpaceIdSerializer();

	public PlanSpaceId(final PlanRef planId, final Long spaceNumber) {
		super(new ComparablePair(planId, spaceNumber));
	}
	
	public PlanRef getPlanId() {
		return (PlanRef) ((ComparablePair) getValue()).getFirst();
	}
}
