/*
 * Turns a BootInfo into a stream and back through the OpWriter and OpReader it is handed.
 * writeBody and readBody forward to the typed write and read, which walk the fields in one fixed
 * order: identicator, configuration and build time through their own serializers, then timestamp,
 * session, viewport, color and orientation, screen, touch and user agent. read() skips the session
 * and color groups when bits is below their number, leaving those fields null or 0.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.identity.Identicator;

/**
 * A serializer for the BootInfo data class.
 */
final class BootInfoSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 0b011;
	}
		
	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		this.write(out, (BootInfo)obj);
	}
		
	/**
	 * Field order here must match read() exactly. Each writeAltValue tags the fields added at a
	 * given version, and read() tests those fields against the same number.
	 */
	protected void write(OpWriter out, BootInfo info) throws IoException {
		Identicator.serializer.write(out, info.identicator);
		BuildConfig.SERIALIZER.write(out, info.configuration);
		CalendarTime.serializer.write(out, info.buildTime);
		out.writeLong(info.timestamp);
		
		out.writeAltValue(0b010);
		out.writeNullableLong(info.sessionStart);
		out.writeNullableLong(info.sessionEnd);
		out.writeNullableLong(info.lastSeen);
		out.writeNullableLong(info.firstSeen);
		out.writeNullableLong(info.lastUpdate);
		
		out.writeAltValue(0b001);
		out.writeLong(info.width);
		out.writeLong(info.height);
		
		out.writeAltValue(0b011);
		out.writeByte2(info.colorDepth);
		out.writeByte2(info.orientation);

		out.writeAltValue(0b001);
		out.writeLong(info.screenWidth);
		out.writeLong(info.screenHeight);
		out.writeBoolean(info.touchEnabled);
		out.writeString(info.userAgent);
	}
	
	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return this.read(in, bits);
	}
	
	protected BootInfo read(OpReader in, int bits) throws IoException {
		// create instance to work with.  
		BootInfo info = new BootInfo(); 
		
		info.identicator = (Identicator)Identicator.serializer.read(in);
		info.configuration = (BuildConfig)BuildConfig.SERIALIZER.read(in);
		info.buildTime = (CalendarTime)CalendarTime.serializer.read(in);
		info.timestamp = in.readLong();

		// Example: bits = 0b010 reads all five session values but takes the else branch at 0b011,
		// so colorDepth and orientation stay 0 and the two longs after height go to screenWidth
		// and screenHeight.
		if (bits >= 0b010) {
			// session fields, present since version 2.
			info.sessionStart = in.readNullableLong();
			info.sessionEnd = in.readNullableLong();
			info.lastSeen = in.readNullableLong();
			info.firstSeen = in.readNullableLong();
			info.lastUpdate = in.readNullableLong();
		} else {
	        // A new BootInfo already holds null here; setting it again makes older data yield the
	        // uninitialized values named on the fields.
	        info.sessionStart = null;
	        info.sessionEnd = null;
	        info.lastSeen = null;
	        info.firstSeen = null;
	        info.lastUpdate = null;
		}
		
		// Width and height are read with no version check, as are the screen, touch and user agent
		// fields below.
		info.width = in.readLong();
		info.height = in.readLong();		

		if (bits >= 0b011) {
			// color and orientation, present since version 3.
			info.colorDepth = in.readByte2();
			info.orientation = in.readByte2();
		} else {
			info.colorDepth = 0;
			info.orientation = 0;
		}
		
		info.screenWidth = in.readLong();
		info.screenHeight = in.readLong();
		info.touchEnabled = in.readBoolean();
		info.userAgent = in.readString();
		
		return info;
	}
	
}
