package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Play;

/**
 * The play queue (space) store of a match session.
 */
public interface SpaceListener {

	public void fetchRange(Callback callback, long first, long last, Play play);

}
