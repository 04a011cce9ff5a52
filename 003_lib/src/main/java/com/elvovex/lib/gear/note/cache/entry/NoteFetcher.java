/*
 * Contract for fetching count note entries from offset start for a user, beginning at direction,
 * with a limit flag.
 */
package com.elvovex.lib.gear.note.cache.entry;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.node.NodeId;
import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface NoteFetcher extends RemoteStore {

   void fetch(Callback callback, long start, long count, UserId user, NodeId direction, boolean limit);
   
}
