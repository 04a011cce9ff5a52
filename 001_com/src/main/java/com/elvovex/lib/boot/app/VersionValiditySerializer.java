/*
 * Encodes a VersionValidity under tag 1 as its version, through SemanticVersion.SERIALIZER14,
 * followed by its timestamp, through CalendarTime.SERIALIZER. Reading builds an empty instance
 * with the package-private constructor and fills its package-private fields directly, which
 * requires this class to share that package.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.SemanticVersion;

@SuppressWarnings({"serial", "unchecked"})
final class VersionValiditySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, VersionValidity value) throws IoException {
		SemanticVersion.SERIALIZER14.write(out, value.version);
		// The order must match read, version first and then timestamp, or read would hand each
		// serializer the data written by the other.
		CalendarTime.SERIALIZER.write(out, value.timestamp);
	}

	protected VersionValidity read(OpReader in, int version) throws IoException {
		VersionValidity result = new VersionValidity();
		result.version = (SemanticVersion)SemanticVersion.SERIALIZER14.read(in);
		result.timestamp = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (VersionValidity)value);
	}

}
