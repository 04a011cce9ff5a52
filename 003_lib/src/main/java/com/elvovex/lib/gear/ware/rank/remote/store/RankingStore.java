/*
 * Provides the remote paged store for rankings on the route's "ranking" query pages. Single
 * lookups go through fetchItemAsync with a RatingPair key and decode RankData. Batch lookups build
 * their request stream by hand and let RankingCallback parse the reply. The RankEntry serializer
 * is exposed separately for page entries.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RatingPair;

public final class RankingStore extends AbstractRemoteStore implements RankingListener {

    public RankingStore(Pages pages, SecretKey key, AuthState auth) {
        super(pages, key, auth);
    }

    public static RankingStore create(Rota service, String name, SecretKey key, AuthState auth) {
        Pages pages = service.requestQuery(name, "ranking");
        return new RankingStore(pages, key, auth);
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getReader() {
        return RankData.serializer;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getWriter() {
        return RatingPair.SERIALIZER;
    }

    protected Serializer getEntrySerializer() {
        return RankEntry.SERIALIZER;
    }

    @Override
    public void sendRanking(Callback callback, Level level, UserId id) {
        fetchItemAsync(callback, new RatingPair(level, id));
    }

    @Override
    public void sendRankings(Callback callback, Level level, KeyList keys) {
        // The interface form always sends ranked as false.
        sendRankings(callback, level, keys, false);
    }

    /**
     * The request is an opcode byte 1, the level, an int count, the user ids and then the ranked
     * flag; RankingCallback expects a reply of the matching shape. Any exception while building or
     * sending the request goes to callback.fail, so callers are never thrown an exception.
     */
    public void sendRankings(Callback callback, Level level, KeyList keys, boolean ranked) {
        try {
            PageWriter op = beginStream();
            op.writeByte2((byte) 1);
            Level.SERIALIZER.write(op, level);
            op.writeInt((int) keys.size());
            for (long k = 0; k < keys.size(); k++) {
                UserId.serializer.write(op, (UserId) keys.get(k));
            }
            op.writeBoolean(ranked);
            op.process(new RankingCallback(this, callback, ranked));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

}
