/*
 * Writes and reads a PackLocator as its pack id followed by its address, the same order in which
 * the constructor takes them; the version is ignored.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes a pack locator.
 */
class PackLocatorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; } 
	
	protected void writeLocator(OpWriter output, PackLocator locator) throws IoException {
		// Reads the slots directly from the wrapped ComparablePair; the first slot is the pack and
		// the second the address, matching the PackLocator constructor.
		PackId.serializer.write(output, (PackId)((ComparablePair)locator.getValue()).getFirst());
		SemanticVersion.SERIALIZER14.write(output, (SemanticVersion)((ComparablePair)locator.getValue()).getSecond());
	}

	protected PackLocator readLocator(OpReader input, int version) throws IoException {
		return new PackLocator(
				(PackId)PackId.serializer.read(input),
				(SemanticVersion)SemanticVersion.SERIALIZER14.read(input));
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readLocator(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeLocator(output, (PackLocator)object);
	}
	
}
