/*
 * Writes a PlanSpaceId as its plan reference followed by its space number. Reading takes them back
 * in the same order and builds a new id from them.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class PlanSpaceIdSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writePlanSpaceId(OpWriter out, PlanSpaceId spaceId) throws IoException {
		PlanRef.serializer.write(out, (PlanRef) ((ComparablePair) spaceId.getValue()).getFirst());
		// The number is written as a nullable long, so an id built with a null space number
		// survives the round trip.
		out.writeNullableLong((Long) ((ComparablePair) spaceId.getValue()).getSecond());
	}

	protected PlanSpaceId readPlanSpaceId(OpReader in, int version) throws IoException {
		return new PlanSpaceId((PlanRef) PlanRef.serializer.read(in), in.readNullableLong());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readPlanSpaceId(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		this.writePlanSpaceId(out, (PlanSpaceId) obj);
	}
}
