/*
 * Declares the user-db client operations, all of them asynchronous: results and errors go to a
 * Callback or VoidCallback instead of being returned. onTimeout sets the timeout for requests the
 * calling thread opens afterwards.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.cache.file.LongCallback;

public interface UserDbApi extends LongCallback {
    public HostPortList getHosts();
    public void onTimeout(long timeout);

    @SuppressWarnings("rawtypes")
    void ping(Callback callback);
    void pingAsync(VoidCallback callback);
    void queryCount(Callback callback);
    void queryItems(Callback callback);
    void queryValue(Callback callback);
    void removeItem(VoidCallback callback);
}
