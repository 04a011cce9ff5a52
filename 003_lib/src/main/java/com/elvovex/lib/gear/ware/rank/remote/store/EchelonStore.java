/*
 * Provides the remote paged store for echelon data. create asks the route for the "echelon" query
 * pages under the given name and wraps them with the key and auth state. Requests are written with
 * the rank reference serializer and replies are read as rank records. Range filters are encoded
 * with the echelon filter serializer, which is what lets RankService.loadEchelons page through
 * only the entries of one level and user type.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.RankReference;

public final class EchelonStore extends AbstractRemoteStore implements EchelonListener {

    public EchelonStore(Pages pages, SecretKey key, AuthState auth) {
        super(pages, key, auth);
    }

    public static EchelonStore create(Rota service, String name, SecretKey key, AuthState auth) {
        Pages pages = service.requestQuery(name, "echelon");
        return new EchelonStore(pages, key, auth);
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getReader() {
        return RankRecord.serializer;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getWriter() {
        return RankReference.serializer;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Serializer getFilter() {
        // Range queries are filtered by level and user type.
        return EchelonFilter.SERIALIZER;
    }

}
