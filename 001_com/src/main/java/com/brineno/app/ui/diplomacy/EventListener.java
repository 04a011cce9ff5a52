/*
 * Callback for an event accepted in EventDialog; the later button never calls it.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.TypedEntry;

public interface EventListener {

	public void onEventAccepted(TypedEntry event);
	
}
