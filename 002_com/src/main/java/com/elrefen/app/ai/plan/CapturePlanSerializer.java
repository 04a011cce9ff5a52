/*
 * Converts a CapturePlan's target piece id to and from a stream. Write emits the version value 1
 * and then the id; read builds a fresh plan and restores only the target, because PlanSerializer
 * writes and reads the steps, step index and pieces shared by all plans after this body.
 */
package com.elrefen.app.ai.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.util.data.PieceId;

final class CapturePlanSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * targetPiece can be null here, since createSteps clears it before it picks a target.
	 */
	protected void write(OpWriter out, CapturePlan data) throws IoException {
		// write version 1 data...
		out.writeAltValue(1);

		// write plan data...
		PieceId.serializer.write(out, data.targetPiece);

	}

	protected CapturePlan read(OpReader in, int version) throws IoException {
		// read version 1 data...
		CapturePlan data = new CapturePlan();

		data.targetPiece = (PieceId)PieceId.serializer.read(in);

		return(data);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return(read(in, version));
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (CapturePlan)obj);
	}

}
