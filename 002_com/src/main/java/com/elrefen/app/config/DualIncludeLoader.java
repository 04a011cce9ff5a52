/*
 * Chains two include loads into one include set. The first include's finished set arrives here,
 * and the second include is then loaded into that same set. The result and any error go on to
 * next.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.IncludeSet;
import com.elvovex.lib.boot.host.file.FileNode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

final class DualIncludeLoader implements Callback {

	final Callback next;
	final FileNode[] includes;

	DualIncludeLoader(Callback next, FileNode[] includes) {
		this.next = next;
		this.includes = includes;
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(Object object) {
		loadSecondInclude((IncludeSet) object);
	}

	public void loadSecondInclude(IncludeSet includes) {
		// Index 1 is the second file; the caller has already loaded index 0 before this callback
		// receives a set.
		IncludeLoader.loadIncludeWith(next, this.includes[1], includes);
	}

	@Override
	public void accept(LocalizedException exception) {
		next.accept(exception);
	}
}
