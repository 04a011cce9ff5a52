/*
 * Sends election requests over a stream from AbstractRemoteStore and decodes the replies with
 * ElectionCallback. Keys are written with the store serializer, and reply entries are read with a
 * RatingEntryCodec built over that same serializer. An empty key list is answered locally without
 * sending anything.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.rating.model.RatingEntryCodec;
import com.elvovex.lib.gear.rating.model.RatingKeyCodec;
import com.elvovex.lib.loader.Serializer;

/**
 * A service to manage elections remotely.
 */
public final class ElectionServiceImpl extends AbstractRemoteStore implements ElectionService {

    private final Serializer store;

    /**
     * Decodes each entry of an election reply; ElectionCallback reaches it through getReader.
     */
    private final Serializer pickTable;

    private final Serializer sheetTable;

    public static ElectionServiceImpl create(Rota rota, String name, SecretKey key, AuthState authState, Serializer store) {
        // The query is requested from the rota under the given name with the "elect" label.
        return new ElectionServiceImpl(rota.requestQuery(name, "elect"), key, authState, store);
    }

    public ElectionServiceImpl(Pages discovery, SecretKey key, AuthState authState, Serializer store) {
        super(discovery, key, authState);
        this.store = store;
        this.pickTable = new RatingEntryCodec(store);
        this.sheetTable = new RatingKeyCodec(store);
    }

    private Serializer getResolver() {
        return this.store;
    }

    @Override
    protected Serializer getReader() {
        return this.pickTable;
    }

    @Override
    protected Serializer getWriter() {
        return this.sheetTable;
    }

    @Override
    public void elect(Callback callback, KeyList keys, UserId userId) {
        elect(callback, keys, userId, false);
    }

    public void elect(Callback callback, KeyList keys, UserId userId, boolean isTest) {
        // With an empty key list, the callback succeeds at once with an empty KeyedList.
        if (keys.size() > 0) {
            try {
                PageWriter writer = beginStream();
                // Opcode 1 leads the request, followed in order by the key count, the keys, the
                // user id and the test flag, so reordering these writes changes the request
                // layout.
                writer.writeByte2((byte) 1);

                // we write the keys
                writer.writeLong(keys.size());
                for (long i = 0; i < keys.size(); i++) {
                    getResolver().write(writer, keys.get(i));
                }

                // then write the userId
                UserId.serializer.write(writer, userId);

                writer.writeBoolean(isTest);

                writer.process(new ElectionCallback(this, callback, isTest));

            } catch (Exception e) {
                // Failures while opening or writing the request reach the caller through the same
                // callback as reply failures.
                callback.fail(e);
            }
        } else {
            callback.succeed(new KeyedList(0));
        }
    }
}
