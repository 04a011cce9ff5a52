/*
 * Pairs a pack id with a file version inside a ComparablePair, and the getters cast the two halves
 * back.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;

public final class PackFilePair extends Wrapper {
	
	final public static AbstractSerializer serializer = new PackFilePairSerializer();

	public PackFilePair(PackId pack, SemanticVersion file) {
		// Pack goes in the first slot and file in the second, and both getters depend on this
		// order.
		super(new ComparablePair(pack, file));
	}
	
	public PackId getPack() {
		return (PackId) ((ComparablePair) getValue()).getFirst();
	}
	
	public SemanticVersion getFile() {
		return (SemanticVersion) ((ComparablePair) getValue()).getSecond();
	}

}
