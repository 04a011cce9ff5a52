/*
 * Configures an AbstractRemoteStore for sheet queries by supplying codecs through its hook
 * methods, and adds no request methods of its own. Replies are decoded with a RatingStatsCodec
 * over the given serializer, that serializer itself encodes outgoing values, and PickRow.CODEC is
 * supplied as the filter codec.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.rating.model.RatingStatsCodec;
import com.elvovex.lib.loader.Serializer;

public final class SheetServiceImpl extends AbstractRemoteStore implements SheetService {

    private final Serializer store;
    private final Serializer sheetTable;
    
    public static SheetServiceImpl create(Rota rota, String name, SecretKey key, AuthState authState, Serializer store) {
        // Discovery is requested under the given name with the "sheet" label.
        return new SheetServiceImpl(rota.requestQuery(name, "sheet"), key, authState, store);
    }

    
    public SheetServiceImpl(Pages discovery, SecretKey key, AuthState authState, Serializer store) {
        super(discovery, key, authState);
        this.store = store;
        this.sheetTable = new RatingStatsCodec(store);
    }
    
    
    @Override
    protected Serializer getReader() {
        return this.sheetTable;
    }

    @Override
    protected Serializer getWriter() {
        return this.store;
    }

    @Override
    protected Serializer getFilter() {
        return PickRow.CODEC;
    }
    
    
}
