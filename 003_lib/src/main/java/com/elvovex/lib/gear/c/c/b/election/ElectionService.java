/*
 * Declares the remote election call, which takes a list of keys and a user and answers through a
 * callback.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * A service to manage elections.
 */
public interface ElectionService extends RemoteStore {
    
    void elect(Callback callback, KeyList keys, UserId userId);

}
