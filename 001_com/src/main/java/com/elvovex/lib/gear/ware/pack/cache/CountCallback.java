package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.common.data.ids.EntryList;

/* package */ class CountCallback extends Callback
{
    final Callback listener;
    final PackCache owner;

    /* package */ CountCallback(PackCache owner, Callback listener) {
        super();

        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Reports only the number of entries with the given status; the entries themselves are
     * dropped.
     */
    public void onCountLoaded(EntryList list) {
        listener.onResult( list.size() );
    }

    @Override
    public void onError(Exception error) {
        listener.onError(error);
    }

    @Override
    public void onResult(Object result) {
        onCountLoaded((EntryList)result);
    }
}
