package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Identifies a package together with its address.
 */
public final class PackLocator extends Wrapper {

	public static final AbstractSerializer serializer = new PackLocatorSerializer(); 

	/**
	 * Keyed by the pair of pack id and address, so two locators match only when both parts match.
	 */
	public PackLocator(PackId pack, SemanticVersion address) {
		super(new ComparablePair(pack, address));
	}

	public PackId getPack() {
		return (PackId)((ComparablePair)getValue()).getFirst();  
	}

	/**
	 * The version (address) of the pack, the second slot of the pair.
	 */
	public SemanticVersion getFile() {
		return (SemanticVersion)((ComparablePair)getValue()).getSecond();
	}

}
