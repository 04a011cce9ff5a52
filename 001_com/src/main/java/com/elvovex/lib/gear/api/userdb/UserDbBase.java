package com.elvovex.lib.gear.api.userdb;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.core.net.Connection;
import com.elvovex.lib.boot.core.net.GroupConnection;
import com.elvovex.lib.boot.core.net.LinkGroup;
import com.elvovex.lib.boot.net.connect.Expiring;
import com.elvovex.lib.boot.core.net.host.HostList;
import com.elvovex.lib.boot.core.net.link.Link;
import com.elvovex.lib.boot.core.net.request.ConnectionPool;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.api.remote.reference.LinkFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.service.session.Credentials;
import com.elvovex.lib.gear.service.session.HandleSettings;
import com.elvovex.lib.gear.service.session.Session;
import com.elvovex.lib.gear.service.session.SessionHandle;
import com.elvovex.lib.gear.rating.remote.ItemCallback;
import com.elvovex.lib.gear.remote.call.client.ObjectCallback;
import com.elvovex.lib.gear.c.c.b.rows.RemoveCallback;

/**
 * Shared client base: every call writes the session handle, one opcode byte, then its payload, and
 * hands the reply to an opcode-specific callback.
 */
public abstract class UserDbBase implements UserDbApi {

    /**
     * Guards only the per-thread timeout map; the handle cache is guarded by this object's monitor
     * instead.
     */
    private final Object lock = new Object();
    /**
     * Keyed by calling thread; entries are never removed, so the map grows with each distinct
     * thread that sets a timeout.
     */
    private final OrderedMap timeouts;

    private final ConnectionPool pool;
    private final HostList hosts;
    private final Session session;
    private final HandleSettings settings;

    private Credentials cachedCredentials;
    private SessionHandle cachedHandle;

    /**
     * A null session is allowed; the session accessors below then report not connected, not
     * authenticated and null values.
     */
    protected UserDbBase(Connection connection, HandleSettings settings, Session session) {
        // set up connection pool
        this.pool = new ConnectionPool(connection, 3);

        // set host
        this.hosts = new HostList(new String[] {connection.toString()});

        // initialize timeouts
        this.timeouts = new OrderedMap(16);

        this.settings = settings;
        this.cachedCredentials = null;
        this.cachedHandle = null;

        this.session = session;
    }

    /**
     * Uses a 30000 ms timeout on every link.
     */
    protected static Connection createConnection(HostList hosts, String type, String name) {
        return createConnectionWithTimeout(hosts, type, name, 30000L);
    }

    /**
     * Builds one link per host, all with the same timeout, and groups them so they act as a single
     * connection; an empty host list yields an empty group.
     */
    protected static Connection createConnectionWithTimeout(HostList hosts, String type, String name, long timeout) {
        // transform host to connection
        Link[] connections = new Link[hosts.size()];
        for (int i = 0; i < hosts.size(); i++) {
            connections[i] = LinkFactory.createLink(hosts.get(i), type, name);
            connections[i].setTimeout(timeout);
        }

        // wrap all links into one connection
        return new GroupConnection(new LinkGroup(connections));
    }

    @Override
    public HostList getHosts() {
        return hosts;
    }

    @Override
    public final boolean isConnected() {
        if (session != null) {
            return session.isConnected();
        } else {
            return false;
        }
    }

    @Override
    public final Credentials getCredentials() {
        if (session != null) {
            return session.getCredentials();
        } else {
            return null;
        }
    }

    @Override
    public final UserId getProfile() {
        if (session != null) {
            return session.getProfile();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isAuthenticated() {
        if (session != null) {
            return session.isAuthenticated();
        } else {
            return false;
        }
    }

    @Override
    public final Market getServerInfo() {
        if (session != null) {
            return session.getServerInfo();
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the handle only when credentials change by equals, so repeated calls with the same
     * login reuse one handle; with no credentials it returns null.
     */
    private synchronized SessionHandle getHandle() {
        Credentials credentials = getCredentials();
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
                cachedHandle = SessionHandle.create(credentials, settings);
            }
        }

        // return cached
        return cachedHandle;
    }

    @Override
    public final void setTimeout(long timeout) {
        // Stored against the current thread, so a timeout set on one thread has no effect on
        // requests opened from another.
        synchronized (lock) {
            timeouts.put(Thread.currentThread(), timeout);
        }
    }

    /**
     * Order matters: the handle must be written before the caller appends its opcode byte, so the
     * server reads the handle first.
     */
    private PageWriter openRequest() throws IoException {
        // get timeout for this thread
        Long timeout;
        synchronized (lock) {
            // Null when this thread never called setTimeout; that null is passed straight to the
            // pool.
            timeout = (Long)timeouts.get(Thread.currentThread());
        }

        // open connection
        PageWriter request = pool.acquire(timeout);

        // set handle
        SessionHandle.SERIALIZER.write(request, getHandle());

        request.setRaw(false);
        return request;
    }

    /**
     * Same as openRequest but flagged raw, for subclasses that write their own payloads.
     */
    protected PageWriter openRawRequest() throws IoException {
        // get timeout for this thread
        Long timeout;
        synchronized (lock) {
            timeout = (Long)timeouts.get(Thread.currentThread());
        }

        // open connection
        PageWriter request = pool.acquire(timeout);

        // set handle
        SessionHandle.SERIALIZER.write(request, getHandle());

        request.setRaw(true);
        return request;
    }

    @Override
    public void sendObject(Callback callback, UserId object) {
        try {
            PageWriter request = this.openRequest();
            // Opcode -2: one object; the reply is a single item status.
            request.writeByte((byte)-2);
            UserId.serializer.write(request, object);
            request.send(new ItemCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void sendObjects(Callback callback, KeyList objects) {
        try {
            PageWriter request = this.openRequest();
            // Opcode -3: count followed by each object; the reply callback keeps the list so it
            // knows how many statuses to read.
            request.writeByte((byte)-3);

            request.writeInt((int)objects.size());
            for (int i = 0; i < objects.size(); i++) {
                UserId.serializer.write(request, objects.get(i));
            }
            request.send(new ItemArrayCallback(this, objects, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void ping(Callback callback) {
        // check connection by querying the first host
        HostList hosts = this.getHosts();
        // Only the first host is probed; an empty list fails at once without a network call.
        if (hosts.size() == 0) {
            // no host given
            callback.fail(new FullException("No hosts given."));
        } else {
            // get first host info
            Expiring hostInfo = hosts.get(0);
            String host = hostInfo.getHost();
            int port = hostInfo.getPort();

            // ports 666 and 999 are mapped to port 80
            if ((port == 666) || (port == 999)) {
                port = 80;
            }

            // ping host via http
            String path = "http://" + host + ":" + port + "/api/user-db/io-user/rw/run-ping";
            // Plain HTTP probe outside the pool; its result is reported as a Boolean, and errors
            // become false instead of onError.
            Loader.execute(new PingCheckCallback(this, callback), BootController.Browser.request(path));
        }
    }

    @Override
    public void pingAsync(VoidCallback callback) {
        try {
            PageWriter request = this.openRequest();
            // Opcode 11 goes through the pool and session handle, unlike ping, and reports errors
            // via onError.
            request.writeByte((byte)11);
            request.send(new PingVoidCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void queryCount(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            // Opcode 30: the reply carries a version validity.
            request.writeByte((byte)30);
            request.send(new ObjectCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void queryItems(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            // Opcode 40: the reply carries boot info.
            request.writeByte((byte)40);
            request.send(new ValueCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void queryValue(Callback callback) {
        try {
            PageWriter request = this.openRequest();
            // Opcode 50: the reply carries a string.
            request.writeByte((byte)50);
            request.send(new StringCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void removeItem(VoidCallback callback) {
        try {
            PageWriter request = this.openRequest();
            // Opcode 60: the reply carries only a success flag.
            request.writeByte((byte) 60);
            request.send(new RemoveCallback(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

}
