package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.discovery.RotaTable;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.network.NetworkManagers;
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
    public AccountKey getPeer() {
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
    public HostPortList getIdentity() {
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

    // ServerInfo: the dashboard's operations, delegated to the first manager as well

    @Override
    public String getTitle() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getTitle();
        } else {
            return null;
        }
    }

    @Override
    public String[] getLogFiles() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getLogFiles();
        } else {
            return null;
        }
    }

    @Override
    public UserManager getSession() {
        if (managers != null && managers.length >= 1) {
            return managers[0].getSession();
        } else {
            return null;
        }
    }

    @Override
    public void ping(VoidCallback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].ping(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void fetch(Callback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].fetch(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void requestServerInfo(Callback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].requestServerInfo(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void checkApi(Callback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].checkApi(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void reboot(VoidCallback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].reboot(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    @Override
    public void downloadLogs(Callback callback) {
        if (managers != null && managers.length >= 1) {
            managers[0].downloadLogs(callback);
        } else {
            callback.fail(new GeneralException("No managers found."));
        }
    }

    /**
     * Groups the service routes of the network by their hosts: one group per distinct host list,
     * in route order, each holding one node per route on those hosts (so routes A->x, B->y, C->x
     * give the groups [A, C] and [B]).
     */
    public static ManagerGroup[] createGroups(NetworkManagers context) {
        RotaTable routes = context.getApp().getDiscovery();
        if (routes == null) {
            // not discovered yet: no routes, no groups
            return new ManagerGroup[0];
        }
        ObjectList<HostPortList> distinct = new ObjectList<>(routes.size());
        for (int i=0; i<routes.size(); i++) {
            HostPortList hosts = routes.getAt(i).getHosts();
            if (!distinct.contains(hosts)) {
                distinct.add(hosts);
            }
        }
        ManagerGroup[] groups = new ManagerGroup[distinct.size()];
        for (int i=0; i<distinct.size(); i++) {
            HostPortList key = distinct.get(i);
            ObjectList<ManagerNode> group = new ObjectList<>(routes.size());
            for (int j=0; j<routes.size(); j++) {
                if (key.equals(routes.getAt(j).getHosts())) {
                    group.add(new ServiceNode(context, routes.getAt(j)));
                }
            }
            groups[i] = new ManagerGroup(group.toArray(ManagerNode.class));
        }
        return groups;
    }

    /**
     * The group whose nodes include the route of the given service (for the user service: the
     * server the session signs in through); an empty group, which answers its fallbacks, when the
     * network has no such route.
     */
    public static ManagerGroup forService(NetworkManagers context, String service) {
        RotaTable routes = context.getApp().getDiscovery();
        ManagerGroup[] groups = createGroups(context);
        for (int i=0; routes != null && i<routes.size(); i++) {
            if (routes.getAt(i).getService().getName().equals(service)) {
                for (int j=0; j<groups.length; j++) {
                    if (routes.getAt(i).getHosts().equals(groups[j].getIdentity())) {
                        return groups[j];
                    }
                }
            }
        }
        return new ManagerGroup();
    }
}
