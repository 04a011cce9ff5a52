/*
 * Implements the user-db client over a paged request channel. Every operation except ping opens a
 * writer from a shared pool using the calling thread's timeout. It then writes the session key
 * derived from the current credentials, a mode flag, an opcode and any payload. Finally it hands
 * the writer a reply decoder that turns the answer into succeed or fail on the caller's callback.
 * ping instead sends a plain HTTP GET to the first host. The session accessors delegate to the
 * AuthState and return false or null when none was given.
 */
package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.PageCursor;
import com.elvovex.lib.boot.page.PageArray;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.page.write.PageHandle;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.SessionKey;

public abstract class UserDbBase implements UserDbApi {

    /**
     * Guards only the timeouts map. getHandle synchronizes on the instance instead, so a timeout
     * lookup never waits for session-key derivation.
     */
    private final Object lock = new Object();
    /**
     * Per-thread request timeouts keyed by Thread, written by onTimeout and read when a request is
     * opened. A thread that never called onTimeout gets null.
     */
    private final OrderedMap timeouts;

    private final PageHandle pool;
    private final HostPortList hosts;
    private final AuthState session;
    private final SecretKey settings;

    /**
     * The credentials that cachedHandle was derived from; they are compared with equals to decide
     * whether the handle can be reused.
     */
    private AccountKey cachedCredentials;
    private SessionKey cachedHandle;

    /**
     * The host list holds one entry built from the connection's string form, and ping later
     * contacts that host.
     */
    protected UserDbBase(Pages connection, SecretKey settings, AuthState session) {
        // set up connection pool
        this.pool = new PageHandle(connection, 3);

        // set host
        this.hosts = new HostPortList(new String[] {connection.toString()});

        // initialize timeouts
        this.timeouts = new OrderedMap(16);

        this.settings = settings;
        this.cachedCredentials = null;
        this.cachedHandle = null;

        this.session = session;
    }

    protected static Pages createConnection(HostPortList hosts, String type, String name) {
        return createConnectionWithTimeout(hosts, type, name, 30000L);
    }

    /**
     * Opens one HttpRequest per host through Rota, each with the same timeout. PageArray and
     * PageCursor then combine them into a single Pages, so callers see one connection whatever the
     * host count.
     */
    protected static Pages createConnectionWithTimeout(HostPortList hosts, String type, String name, long timeout) {
        // transform host to connection
        HttpRequest[] connections = new HttpRequest[hosts.size()];
        for (int i = 0; i < hosts.size(); i++) {
            connections[i] = Rota.openConnection(hosts.get(i), type, name);
            connections[i].setTimeout(timeout);
        }

        // wrap all links into one connection
        return new PageCursor(new PageArray(connections));
    }

    @Override
    public HostPortList getHosts() {
        return hosts;
    }

    @Override
    public final boolean isLoggedIn() {
        if (session != null) {
            return session.isLoggedIn();
        } else {
            return false;
        }
    }

    @Override
    public final AccountKey getAccountKey() {
        if (session != null) {
            return session.getAccountKey();
        } else {
            return null;
        }
    }

    @Override
    public final UserId getAccount() {
        if (session != null) {
            return session.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasSession() {
        if (session != null) {
            return session.hasSession();
        } else {
            return false;
        }
    }

    @Override
    public final Market getSession() {
        if (session != null) {
            return session.getSession();
        } else {
            return null;
        }
    }

    /**
     * Derives a SessionKey with SessionKey.of only when the credentials differ by equals from the
     * cached ones. For example, repeated calls with the same AccountKey reuse one key, while
     * switching to another AccountKey derives a new one. With no credentials the cache is cleared
     * and null is returned.
     */
    private synchronized SessionKey getHandle() {
        AccountKey credentials = getAccountKey();
        if (credentials == null) {
            // no credentials -> no caching
            if (cachedCredentials != null) {
                cachedCredentials = null;
                cachedHandle = null;
            }
        } else {
            if (!credentials.equals(cachedCredentials)) {
                // we got new credentials
                cachedCredentials = credentials;
                cachedHandle = SessionKey.of(credentials, settings);
            }
        }

        // return cached
        return cachedHandle;
    }

    @Override
    public final void onTimeout(long timeout) {
        synchronized (lock) {
            // A thread's latest value replaces its earlier one and applies only to requests that
            // thread opens afterwards.
            timeouts.put(Thread.currentThread(), timeout);
        }
    }

    /**
     * Writes the handle first and then false as the mode flag, leaving the writer ready for the
     * opcode that each caller writes next.
     */
    private PageWriter openRequest() throws IoException {
        // get timeout for this thread
        Long timeout;
        synchronized (lock) {
            timeout = (Long)timeouts.get(Thread.currentThread());
        }

        // open connection
        PageWriter request = pool.createWriter(timeout);

        // set handle
        SessionKey.serializer.write(request, getHandle());

        request.writeBoolean(false);
        return request;
    }

    /**
     * Follows the same sequence as openRequest, except that the flag after the handle is true.
     */
    protected PageWriter openRawRequest() throws IoException {
        // get timeout for this thread
        Long timeout;
        synchronized (lock) {
            timeout = (Long)timeouts.get(Thread.currentThread());
        }

        // open connection
        PageWriter request = pool.createWriter(timeout);

        // set handle
        SessionKey.serializer.write(request, getHandle());

        request.writeBoolean(true);
        return request;
    }

    /**
     * Sends opcode -2 followed by one UserId, and ItemCallback expects a single TopicId back. Any
     * exception while opening, writing or submitting goes to callback.fail instead of propagating.
     */
    @Override
    public void update(Callback callback, UserId object) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)-2);
            UserId.serializer.write(request, object);
            request.process(new ItemCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Sends opcode -3, an int count and then each UserId in order. ItemArrayCallback reads back as
     * many TopicId values as the list holds when the reply arrives, so the list must keep its size
     * until then.
     */
    @Override
    public void update(Callback callback, KeyList objects) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)-3);

            request.writeInt((int)objects.size());
            for (int i = 0; i < objects.size(); i++) {
                UserId.serializer.write(request, objects.get(i));
            }
            request.process(new ItemArrayCallback(this, objects, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Reports through the callback instead of throwing. It calls fail only when there is no host;
     * otherwise PingCheckCallback later succeeds with TRUE or FALSE. The URL path is fixed and
     * does not depend on the database type or name.
     */
    @Override
    public void ping(Callback callback) {
        // check connection by querying the first host
        HostPortList hosts = this.getHosts();
        if (hosts.size() == 0) {
            // no host given
            callback.fail(new FullException("No hosts given."));
        } else {
            // get first host info
            HostPort hostInfo = hosts.get(0);
            String host = hostInfo.getHost();
            int port = hostInfo.getPort();

            // ports 666 and 999 are mapped to port 80
            if ((port == 666) || (port == 999)) {
                port = 80;
            }

            // ping host via http
            String path = "http://" + host + ":" + port + "/api/user-db/io-user/rw/run-ping";
            HttpRequests.get(new PingCheckCallback(this, callback), path);
        }
    }

    /**
     * Unlike ping, this goes through the session-keyed page channel with opcode 11, so it
     * exercises the request path itself.
     */
    @Override
    public void pingAsync(VoidCallback callback) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)11);
            request.process(new PingVoidCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Uses opcode 30; ObjectCallback decodes the reply as a VersionValidity.
     */
    @Override
    public void queryCount(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)30);
            request.process(new ObjectCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Uses opcode 40; ValueCallback decodes the reply as a BootInfo.
     */
    @Override
    public void queryItems(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)40);
            request.process(new ValueCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Uses opcode 50; StringCallback reads the reply as a single string.
     */
    @Override
    public void queryValue(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte)50);
            request.process(new StringCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    /**
     * Uses opcode 60; a successful reply carries no value, so the VoidCallback is only told that
     * the request finished.
     */
    @Override
    public void removeItem(VoidCallback callback) {
        try {
            PageWriter request = this.openRequest();
            request.writeByte2((byte) 60);
            request.process(new RemoveCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

}
