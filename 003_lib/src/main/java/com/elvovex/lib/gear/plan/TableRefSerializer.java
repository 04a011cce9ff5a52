/*
 * Writes a TableRef as just its Suid, and reads it back by wrapping the decoded Suid in a new
 * TableRef.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class TableRefSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeRef(OpWriter out, TableRef value) throws IoException {
		// The leaf value is cast to Suid, so it must be a Suid or null, since the cast lets null
		// through.
		Suid.serializer.write(out, (Suid) value.getValue());
	}
	
	protected TableRef readRef(OpReader i, int version) throws IoException {
		return new TableRef((Suid) Suid.serializer.read(i));
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRef(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeRef(out, (TableRef) o);
	}
	
}
