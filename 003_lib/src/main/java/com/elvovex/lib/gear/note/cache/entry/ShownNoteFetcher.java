/*
 * Marker type for the remote store that answers shown-note queries.
 */
package com.elvovex.lib.gear.note.cache.entry;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface ShownNoteFetcher extends RemoteStore {

}
