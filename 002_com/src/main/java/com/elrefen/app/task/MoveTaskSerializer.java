/*
 * Writes a MoveTask as a lone version value; read makes a fresh instance because there are no
 * fields to restore.
 */
package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class MoveTaskSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Version value and the only content of a written body.
	 */
	final static int inc = 1;
	
	protected void write(OpWriter out, MoveTask value) throws IoException {
		out.writeAltValue(inc);
	}

	
	protected MoveTask read(OpReader in, int count) {
		MoveTask result = new MoveTask();
		return result;
	}


	@Override
	protected Object readBody(OpReader in, int count) {
		return read(in, count);
	}


	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (MoveTask)value);
	}


}
