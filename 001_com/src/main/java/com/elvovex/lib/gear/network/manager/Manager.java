package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * A manager of the network as the server dashboard sees it: a server reached through the user
 * session, with its sign-in state (the members of AuthState) and its connection. Written from
 * ManagerGroup, which implements it by delegating to its first node; the dashboard's room list
 * shows groups as server rows, so a manager is a ServerInfo.
 */
public interface Manager extends ServerInfo {

    /** Whether the user is signed in through this manager. */
    boolean isActive();

    AccountKey getPeer();

    /** The signed-in account. */
    UserId getRoute();

    /** Whether a session is open. */
    boolean isRunning();

    /** The market of the open session. */
    Market getSettings();

    /** A short description (its service name). */
    String describe();

    @Override
    HostPortList getIdentity();

    /** The user session every manager works through. */
    UserManager getTransport();

    void connect(Callback listener);

    void connect(VoidCallback listener);

    void disconnect(Callback listener);

    /** Connects again; answers the server's BootInfo. */
    void reconnect(Callback listener);

    void close(Callback listener);

    void disconnect(VoidCallback listener);

}
