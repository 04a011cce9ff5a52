package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.core.math.ids.base.KeyedPair;

/**
 * The pack and file together make up the key, so equality and ordering follow both.
 */
public final class PackFilePair extends KeyedPair {
	
	final public static AbstractCodec serializer = new PackFilePairSerializer();

	public PackFilePair(PackProp pack, FileRef file) {
		super(new ComparablePair(pack, file));
	}
	
	public PackProp getPack() {
		return (PackProp) ((ComparablePair) getKey()).getFirst();
	}
	
	public FileRef getFile() {
		return (FileRef) ((ComparablePair) getKey()).getSecond();
	}

}
