/*
 * Holds an LWJGL cursor for the owning app; dispose frees nothing, and the cursor stays null when
 * native cursors are off.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.ui.input.Handle;

import org.lwjgl.input.Cursor;

final class CursorHandle implements Handle {
	
	final LwjglApp owner;
	
	Cursor cursor;

	public CursorHandle(LwjglApp owner, Cursor cursor) {
		this.owner = owner;
		this.cursor = cursor;
	}
	
	@Override
	public void dispose() {
		// nothing to release
	}

}
