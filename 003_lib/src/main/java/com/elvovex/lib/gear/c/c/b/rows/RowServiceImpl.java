/*
 * Sends row add and remove requests over an authenticated connection from RemoteSession. Both
 * requests share one layout: an opcode byte, the key written with the store serializer, the user
 * id and the star rating. They differ only in the opcode and in the callback that decodes the
 * reply.
 */
package com.elvovex.lib.gear.c.c.b.rows;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.loader.Serializer;

/**
 * A Row Service.
 */
public final class RowServiceImpl extends RemoteSession implements RowService {

    private final Serializer store;

    public static RowServiceImpl create(Rota rota, String name, SecretKey key, AuthState authState, Serializer store) {
        // Unlike the election and sheet services, discovery here uses a plain request by name with
        // no query label.
        return new RowServiceImpl(rota.request(name), key, authState, store);
    }

    public RowServiceImpl(Pages discovery, SecretKey key, AuthState authState, Serializer store) {
        super(discovery, key, authState);
        this.store = store;
    }
    
    @Override
    public void add(VoidCallback callback, Key entry, UserId userId, StarRating value) {
        try {
            PageWriter writer = openAuthenticatedConnection();
            // Opcode 1 marks an add; remove sends 2 with the same fields after it.
            writer.writeByte2((byte) 1);
            
            this.store.write(writer, entry);
            
            UserId.serializer.write(writer, userId);

            StarRating.CODEC.write(writer, value);

            writer.process(new AddCallback(this, callback));

        } catch (Exception e) {
            // Connection or write failures are reported through the callback instead of being
            // thrown.
            callback.fail(e);
        }
    }
    
    @Override
    public void remove(VoidCallback callback, Key entry, UserId userId, StarRating value) {
        try {
            PageWriter writer = openAuthenticatedConnection();
            writer.writeByte2((byte) 2);
            
            this.store.write(writer, entry);
            
            UserId.serializer.write(writer, userId);

            StarRating.CODEC.write(writer, value);

            writer.process(new RemoveCallback(this, callback));

        } catch (Exception e) {
            callback.fail(e);
        }
    }


}
