package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;

/**
 * The key is built from pack and file only, so data is not part of the key.
 */
public final class DownloadRequest implements Keyed {

	final public static AbstractCodec serializer = new DownloadRequestSerializer();
	
	// DATA...
	final PackProp pack;
	FileRef file;
	byte[] data;
	
	public DownloadRequest(PackProp pack, FileRef file) {
		this.pack = pack;
		this.file = file;
	}
	
	public PackFilePair toPackFilePair() {
		return new PackFilePair(pack, file);
	}
	
	@Override
	public Key asKey() {
		return toPackFilePair();
	}

}
