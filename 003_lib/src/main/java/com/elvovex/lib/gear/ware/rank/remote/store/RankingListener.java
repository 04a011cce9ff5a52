/*
 * Remote store contract for rankings: either one user at a level, or several users at one level in
 * a single request, both answered through the callback.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface RankingListener extends RemoteStore {

    void sendRanking(final Callback callback, final Level level, final UserId id);

    void sendRankings(final Callback callback, final Level level, final KeyList keys);

}
