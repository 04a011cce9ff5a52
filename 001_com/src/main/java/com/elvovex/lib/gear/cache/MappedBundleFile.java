/*
 * Wraps the store file of a temporary bundle, as BundleManager.openFile hands it out. Every play
 * file it returns, whether the default one or one fetched by index, is wrapped in a
 * TaggedFileSource that carries the same fixed tag byte.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.boot.core.file.FileSource;
import com.elvovex.lib.boot.core.file.TaggedFileSource;

/** 
 * Wraps the store file of a temporary bundle.
 */
class MappedBundleFile implements Executor {

	final Executor file;
	final BundleManager manager;
	
	MappedBundleFile(BundleManager manager, Executor file) {
		this.manager = manager;
		this.file = file;
	}

	@Override
	public FileSource getPlayFile() {
		return new TaggedFileSource(this.file.getPlayFile(), (byte) 119);
	}

	@Override
	public FileSource getPlayFileAt(int index) {
		return new TaggedFileSource(this.file.getPlayFileAt(index), (byte) 119);
	}

}
