/*
 * Provides the remote paged store for rank history, built on the route's "history" query pages. A
 * lookup wraps level and user id into a RankWrapper, which the writer serializer encodes as the
 * request key. The reply is decoded as a RankTableRecord and handed to the callback by the
 * inherited fetchItemAsync.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;
import com.elvovex.lib.gear.ware.rank.RankWrapper;

public final class HistoryStore extends AbstractRemoteStore implements HistoryListener {

    public HistoryStore(Pages pages, SecretKey key, AuthState auth) {
        super(pages, key, auth);
    }

    public static HistoryStore create(Rota service, String name, SecretKey key, AuthState auth) {
        Pages pages = service.requestQuery(name, "history");
        return new HistoryStore(pages, key, auth);
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getReader() {
        return RankTableRecord.serializer;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getWriter() {
        return RankWrapper.serializer;
    }

    @Override
    public void sendHistory(Callback callback, Level level, UserId id) {
        // Level and user id together form the key for one history item, so the same user at two
        // levels gives two separate lookups.
        fetchItemAsync(callback, new RankWrapper(level, id));
    }

}
