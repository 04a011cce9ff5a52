/*
 * Forwards each view, play and remove event to the owning panel's callback. The callback is read
 * anew on every event, so setCallback takes effect at once, and while it is null the event is
 * dropped.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class MapViewRelay implements WareObserver {

	final MapViewPanel panel;

	MapViewRelay(MapViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public void view(PackHandle map) {
		if (panel.callback != null) {
			panel.callback.view(map);
		}
	}

	@Override
	public void play(PackHandle map, ByteValue factionId) {
		if (panel.callback != null) {
			panel.callback.play(map, factionId);
		}
	}

	@Override
	public void remove(PackHandle map) {
		if (panel.callback != null) {
			panel.callback.remove(map);
		}
	}

}
