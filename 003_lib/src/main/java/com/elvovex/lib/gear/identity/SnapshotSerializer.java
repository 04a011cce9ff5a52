/*
 * Serializes a play state as its identity, calendar time, start time, user, end time, score, best
 * time and total time, delegating object fields to their serializers and writing numbers directly.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * Writes and reads a PlayState field by field; the read order must match the write order exactly,
 * since nothing in the stream marks where a field begins.
 */
class SnapshotSerializer extends AbstractSerializer {
    
	@Override
	protected int getTag() {
		return 2;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (PlayState)object);
	}
	
	protected void write(OpWriter out, PlayState obj) throws IoException {
		Identity.SERIALIZER.write(out, obj.session);
		CalendarTime.SERIALIZER.write(out, obj.calendar);
		// Start and end times use the nullable long form, so either may be absent; the other
		// numbers are plain longs.
		out.writeNullableLong( obj.startTime );
		UserId.serializer.write(out, obj.user);
		out.writeNullableLong( obj.endTime );
		out.writeAltValue( 2 ); out.writeLong( obj.score );
		out.writeAltValue( 1 ); out.writeLong( obj.bestTime );
		out.writeLong( obj.totalTime );
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected PlayState read(OpReader in, int version) throws IoException {
	    // The identity is read first since the constructor takes it; the rest are assigned to the
	    // state's fields.
	    PlayState snapshot = new PlayState( (Identity)Identity.SERIALIZER.read(in) );
		snapshot.calendar = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		snapshot.startTime = in.readNullableLong();
		snapshot.user = (UserId)UserId.serializer.read(in);
		snapshot.endTime = in.readNullableLong();
		// Score is absent from streams below version 2 and defaults to zero; best and total time
		// are read in every version.
		if (version >= 2) snapshot.score = in.readLong(); else snapshot.score = 0;
		snapshot.bestTime = in.readLong();
		snapshot.totalTime = in.readLong();
		return snapshot;
	}
	
}
