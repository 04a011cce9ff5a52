/*
 * Writes and reads a PackBundle as pack id, address, then the byte payload, handing the id and
 * address to their own serializers; the version passed in is not used, so every stored bundle has
 * this one layout.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes a bundle for a pack.
 */
class PackBundleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; } 
	
	protected void writeBundle(OpWriter output, PackBundle bundle) throws IoException {
		PackId.serializer.write(output, bundle.pack);
		SemanticVersion.SERIALIZER14.write(output, bundle.address);
		
		output.writeBytes2(bundle.data);
	}

	protected PackBundle readBundle(OpReader input, int version) throws IoException {
		PackBundle bundle = new PackBundle(
				(PackId)PackId.serializer.read(input),
				(SemanticVersion)SemanticVersion.SERIALIZER14.read(input));
		
		// The payload is read last and assigned directly, since the constructor takes only pack
		// and address; readBytes pairs with writeBytes2 on the write side.
		bundle.data = input.readBytes();
		return bundle;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readBundle(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeBundle(output, (PackBundle)object);
	}
	
}
