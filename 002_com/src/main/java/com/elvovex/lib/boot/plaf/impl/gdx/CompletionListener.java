package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.ui.input.Handle;

/**
 * A handle whose dispose does nothing, since nothing has been queued for it.
 */
class CompletionListener implements Handle {

	final PlatformLibGDX owner;

	CompletionListener(PlatformLibGDX owner) {
		this.owner = owner;
	}

	@Override
	public void dispose() {
		// no need to inform library here as there is nothing we have queued to do so far...
	}

}
