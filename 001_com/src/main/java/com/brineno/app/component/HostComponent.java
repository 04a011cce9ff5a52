/*
 * Keeps the list of snapshots hosted by the owning snapshot and decides whether another one may
 * join. create sizes the list from the given owner's hosting rules. canHost combines the rules'
 * match test with their capacity. The package-private add and remove change the list, and add
 * checks canHost first. An already hosted snapshot always passes canHost, so the check stays true
 * for it even when the list is full.
 */
package com.brineno.app.component;

import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * Holds the snapshots hosted by its owner. Capacity comes from the owner's hostingRules maxSize, not
 * from count.
 */
public final class HostComponent extends Component {
    
    public final static ObjectSerializer serializer = new HostComponentSerializer();
    
    int count;
    ObjectList hosted;

    HostComponent() {
    }
    
    /**
     * count and the list's initial capacity are both read once here from the given owner's hosting
     * rules.
     */
    public static HostComponent create(final SnapshotData owner) {
        final HostComponent info = new HostComponent();
        info.count = owner.hostingRules.getMaxSize();
        info.hosted = new ObjectList(info.count);
        return info;
    }

    public boolean canHost(final Snapshot host) {
        if (contains(host)) {
            return true;
        }
        else if (owner.hostingRules.matches(host.getData())) {
            // Capacity is checked against the rules' maxSize, not against count. With maxSize 3
            // and three snapshots hosted, a fourth new snapshot is refused.
            if (hosted.size() < owner.hostingRules.maxSize) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }
    
    public boolean contains(final Snapshot host) {
        return hosted.contains(host);
    }
    
    public Snapshot getHosted(final int index) {
        return (Snapshot) hosted.get(index);
    }
    
    public int size() {
        return hosted.size();
    }

    void add(final Snapshot host) {
        // contains is checked first, so a duplicate is ignored silently and canHost runs only for
        // new snapshots. A refused snapshot is also dropped without an error.
        if (!contains(host) && canHost(host)) {
            hosted.add(host);
        }
    }
    
    void remove(final Snapshot host) {
        hosted.remove(host);
    }
    
}
