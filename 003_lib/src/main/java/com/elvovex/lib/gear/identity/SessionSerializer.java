/*
 * Stores a session as the Suid it holds, and rebuilds it by passing the read Suid to the id-taking
 * constructor.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SessionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Session)object);
	}
	
	protected void write(OpWriter out, Session obj) throws IoException {
		// The node value is cast to Suid, so a session must hold a Suid or null for this cast to
		// succeed.
		Suid.serializer.write(out, (Suid)obj.getValue());
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected Session read(OpReader in, int version) throws IoException {
		return new Session( (Suid)Suid.serializer.read(in) );
	}
	
}
