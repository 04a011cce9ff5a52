package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.collection.OrderedMap;

/**
 * The preview image of a save file as a handle: reading it loads the save's bundle through the
 * loader (at most once at a time per file, shared by all readers) and delivers the bytes of the
 * bundle's image. Written from its callers (DigestRequest, DigestCompletion, DigestCallback2,
 * CachedStatsRelease); 001 twin cache/PartCache.
 */
final class CachedFile implements Handle {

	/**
	 * All static maps are keyed by file and are shared by every instance; access them only while
	 * holding LOCK.
	 */
	static final Object LOCK = new Object();
	/** Loaded bundles by file. */
	static final OrderedMap BUNDLE_CACHE = new OrderedMap(16);
	/** Usage count (Integer) by file. */
	static final OrderedMap PART_CACHE = new OrderedMap(16);
	/** Callbacks waiting for a pending load (ObjectList) by file. */
	static final OrderedMap DIGEST_CACHE = new OrderedMap(16);

	final GameLoader loader;
	final Handle file;

	CachedFile(GameLoader loader, Handle file) {
		this.loader = loader;
		this.file = file;
	}

	@Override
	public ByteInput getInput() {
		return new DigestRequest(this);
	}

	@Override
	public ByteInput getInput(int position) {
		// Every position returns the same kind of request; the position is ignored.
		return getInput();
	}

	/**
	 * A null bundle or one without an image yields an empty array, so readers always receive
	 * bytes.
	 */
	byte[] getDigestBytes(GameBundle bundle) {
		if ((bundle == null) || (bundle.getImage() == null)) {
			return ArrayUtil.EMPTY_BYTES;
		}
		return bundle.getImage().getBytes();
	}

	@Override
	public String toString() {
		return file.toString();
	}

}
