package com.elrefen.app.ai.plan;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.util.data.PieceId;

final class CapturePlanSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	/**
	 * Only targetPiece is stored here; the shared plan fields follow from PlanSerializer.
	 */
	protected void write(OpWriter out, CapturePlan data) {
		// write version 1 data...
		out.writeCount(1);

		// write plan data...
		PieceId.serializer.write(out, data.targetPiece);

	}

	protected CapturePlan read(OpReader in, int version) throws LocalizedException {
		// read version 1 data...
		CapturePlan data = new CapturePlan();

		// Must mirror write(): one PieceId and nothing else.
		data.targetPiece = (PieceId)PieceId.serializer.read(in);

		return(data);
	}

	@Override
	protected Object readValue(OpReader in, int version) throws LocalizedException {
		return(read(in, version));
	}

	@Override
	protected void writeValue(OpWriter out, Object obj) {
		write(out, (CapturePlan)obj);
	}

}
