/*
 * Chains a listing into a sheet fetch: the EntryList result goes to the owner's sheet loader along
 * with the wrapped listener, which then receives the sheets. Errors skip the loader and reach the
 * listener directly.
 */
package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.common.data.ids.EntryList;

class ListCallback extends Callback
{
    final Callback listener;
    final PackCache owner;

    ListCallback(PackCache owner, Callback listener) {
        super();

        this.owner = owner;
        this.listener = listener;
    }

    public void onListLoaded(EntryList list) {
        owner.sheetLoader.fetchSheets(listener, list, false);
    }

    @Override
    public void onError(Exception error) {
        listener.onError(error);
    }

    @Override
    public void onResult(Object result) {
        onListLoaded((EntryList)result);
    }
}
