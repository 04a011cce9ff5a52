/*
 * Reduces a successful KeyList result to its size and passes that count to the wrapped listener,
 * while failures are forwarded to it unchanged.
 */
package com.elvovex.lib.gear.ware.pack.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.ware.pack.PackCache;

/* package */ class CountCallback extends Callback
{
    final Callback listener;
    final PackCache owner;

    /* package */ CountCallback(PackCache owner, Callback listener) {
        super();

        this.owner = owner;
        this.listener = listener;
    }

    public void onCountLoaded(KeyList list) {
        listener.succeed( list.size() );
    }

    @Override
    public void fail(Exception error) {
        listener.fail(error);
    }

    @Override
    public void succeed(Object result) {
        // Any other result type makes the cast throw a ClassCastException before the listener is
        // called.
        onCountLoaded((KeyList)result);
    }
}
