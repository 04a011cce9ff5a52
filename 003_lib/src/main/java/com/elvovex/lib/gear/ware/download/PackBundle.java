/*
 * Pairs a pack id and address with a raw byte payload; the payload is set only through package
 * access, as PackBundleSerializer does on read, and the pack and address form the locator used as
 * its key.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Represents a bundle for a pack.
 */
public final class PackBundle implements Keyed {

	public static final AbstractSerializer serializer = new PackBundleSerializer();
	
	final PackId pack;
	SemanticVersion address;
	byte[] data;

	public PackBundle(PackId pack, SemanticVersion address) {
		this.pack = pack;
		this.address = address;
	}
	
	public PackLocator toLocator() {
		return new PackLocator(pack, address);
	}
	
	@Override
	public Key getKey() {
		return toLocator(); 
	}

}
