/*
 * Saves and restores any Plan as three parts in a fixed order: a short type code for its concrete
 * class, that class's own serializer body, then the state shared by all plans, which is the step
 * list, the step index and the piece ids. Read must consume these in exactly the order write
 * produces them. An unrecognised plan class when writing, or an unknown code when reading, throws
 * a RuntimeException. A null step list is stored as count -1, so a plan saved before createSteps
 * ran, or after it closed, comes back with null steps and run builds them again.
 */
package com.elrefen.app.ai.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.task.Task;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.util.data.PieceId;

import java.util.ArrayList;

final class PlanSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, Plan data) throws IoException {
		// write version 1 data...
		out.writeAltValue(1);

		// write plan type meta data...
		if (data instanceof RogueTask) {
			// Each code must stay unique and must match its case in read, or saved plans load as
			// the wrong class or fail.
			out.writeShort((short)100);
			RogueTask.serializer3.write(out, (RogueTask)data);
		} else if (data instanceof CapturePlan) {
			out.writeShort((short)200);
			CapturePlan.serializer2.write(out, (CapturePlan)data);
		} else if (data instanceof PlanCombat) {
			out.writeShort((short)201);
			PlanCombat.CODEC.write(out, (PlanCombat)data);
		} else if (data instanceof PlanExpand) {
			out.writeShort((short)202);
			PlanExpand.CODEC.write(out, (PlanExpand)data);
		} else if (data instanceof PlanHarvest) {
			out.writeShort((short)300);
			PlanHarvest.CODEC.write(out, (PlanHarvest)data);
		} else {
			throw new RuntimeException("Class not serializable: " + data);
		}

		// write shared data...
		if (data.steps != null) {
			out.writeInt(data.steps.size());
			for (int i=0; i<data.steps.size(); i++) {
				Object task = data.steps.get(i);
				Task.serializer.write(out, task);
			}
		} else {
			// Count -1 keeps a null list apart from an empty one, which would be count 0.
			out.writeInt(-1);
		}
		// The index is written even when steps is null; run resets it to 0 whenever it nulls the
		// steps.
		out.writeInt(data.stepIndex);
		out.writeInt(data.pieces.size());
		for (int i=0; i<data.pieces.size(); i++) {
			Object piece = data.pieces.get(i);
			PieceId.serializer.write(out, piece);
		}
	}

	protected Plan read(OpReader in, int version) throws IoException {
		// read plan type meta data...
		int type = in.readShort();
		Plan data;
		switch (type) {
		case 100:
			// The subclass serializer creates the object, and the shared fields below are then
			// filled into it.
			data = (Plan)RogueTask.serializer3.read(in);
			break;
		case 200:
			data = (Plan)CapturePlan.serializer2.read(in);
			break;
		case 201:
			data = (Plan)PlanCombat.CODEC.read(in);
			break;
		case 202:
			data = (Plan)PlanExpand.CODEC.read(in);
			break;
		case 300:
			data = (Plan)PlanHarvest.CODEC.read(in);
			break;
		default:
			throw new RuntimeException("Class not implemented: " + type);
		}

		// read shared data...
		int steps = in.readInt();
		// A negative count restores null steps, so the plan is rebuilt on its next run.
		if (steps >= 0) {
			data.steps = new ArrayList(steps);
			for (int i=0; i<steps; i++) {
				Object task = Task.serializer.read(in);
				data.steps.add(task);
			}
		} else {
			data.steps = null;
		}
		data.stepIndex = in.readInt();
		int pieces = in.readInt();
		// Ids are appended to the list that every Plan gets when it is constructed, which starts
		// empty.
		for (int i=0; i<pieces; i++) {
			Object piece = PieceId.serializer.read(in);
			data.pieces.add(piece);
		}

		return(data);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return(read(in, version));
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (Plan)obj);
	}

}
