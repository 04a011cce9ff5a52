package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.base.net.address.Endpoint;
import com.elvovex.lib.gear.service.peer.Peer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * Wraps multiple managers into a big manager that does nothing but delegate to the first
 * manager. This is a convenience class mainly used to convert a list of managers to a
 * single manager.
 */
public final class ManagerGroup implements Manager {
    
    /**
     * May be null or empty; every delegating method checks both and falls back to false, null or
     * an error callback instead of throwing.
     */
    private final ManagerNode[] managers;
    
    /**
     * The varargs array is kept as passed, so later changes to it by the caller show through here;
     * elements after the first only contribute to describe().
     */
    public ManagerGroup(ManagerNode... managers) {
        this.managers = managers;
    }
    
    @Override
    public boolean isActive() {
        // Only the first node answers; the others in the group share its endpoint and are not
        // consulted.
        if (managers != null && managers.length >= 1) {
            return managers[0].isActive();
        } else {
            return false;
        }
    }

    @Override
    public Peer getPeer() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getPeer();
        } else {
            return null;
        }
    }

    @Override
    public UserId getRoute() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getRoute();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean isRunning() {
        if (managers != null && managers.length >= 1) {
            return managers[0].isRunning();
        } else {
            return false;
        }
    }

    @Override
    public Market getSettings() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getSettings();
        } else {
            return null;
        }
    }

    @Override
    public String describe() {
        // Joins every node's description with ", ", e.g. three nodes give "a, b, c"; an empty
        // array gives "".
        String s = "";
        // Unlike the other methods there is no null check here, so a group built from a null array
        // throws on describe().
        for (int i=0; i<managers.length; i++) {
            if (i >= 1) {
                s += ", ";
            }
            s += managers[i].describe();
        }
        return s;
    }

    @Override
    public Endpoint getIdentity() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getIdentity();
        } else {
            return null;
        }
    }

    @Override
    public UserManager getTransport() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getTransport();
        } else {
            return null;
        }
    }
    
    @Override
    public void connect(Callback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].connect(listener);
        } else {
            // With no nodes the listener is told of an error instead of being dropped, so a caller
            // waiting on connect always gets a reply.
            listener.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void connect(VoidCallback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].connect(listener);
        } else {
            listener.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void disconnect(Callback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].disconnect(listener);
        } else {
            listener.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void reconnect(Callback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].reconnect(listener);
        } else {
            listener.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void close(Callback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].close(listener);
        } else {
            listener.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void disconnect(VoidCallback listener) {
        if (managers != null && managers.length >= 1) {
            managers[0].disconnect(listener);
        } else {
            listener.fail(new GeneralException("No managers found."));
        }
    }
}
