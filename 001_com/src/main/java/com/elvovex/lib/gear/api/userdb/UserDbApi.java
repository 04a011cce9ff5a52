package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.core.net.host.HostList;
import com.elvovex.lib.gear.service.session.RemoteApi;

/**
 * Remote user-database API; each call reports its outcome only through the given callback, never
 * by return value.
 */
public interface UserDbApi extends RemoteApi {
    public HostList getHosts();
    /**
     * Timeout applies per calling thread, not to the whole instance.
     */
    public void setTimeout(long timeout);

    @SuppressWarnings("rawtypes")
    void ping(Callback callback);
    void pingAsync(VoidCallback callback);
    void queryCount(Callback callback);
    void queryItems(Callback callback);
    void queryValue(Callback callback);
    void removeItem(VoidCallback callback);
}
