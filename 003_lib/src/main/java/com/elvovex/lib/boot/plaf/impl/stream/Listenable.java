/*
 * Exposes open and closed state and lets callers add or remove VoidCallback listeners.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.render.task.VoidCallback;

public interface Listenable {

	public boolean isOpen();
	public boolean isClosed();
	
	public void addListener(VoidCallback voidCallback);
	public void removeListener(VoidCallback voidCallback);

}
