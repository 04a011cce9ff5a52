/*
 * Remote store contract for one user's history at a level; the answer arrives through the
 * callback.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface HistoryListener extends RemoteStore {

    void sendHistory(final Callback callback, final Level level, final UserId id);

}
