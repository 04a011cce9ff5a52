package com.brineno.app.component;

import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Base class holding the owner snapshot data, which can be assigned once.
 */
public abstract class DataComponent {

    protected SnapshotData owner;
    
    public final void setOwner(final SnapshotData owner) {
        // A second assignment throws, even with the same owner; a null argument leaves the owner
        // unset.
        if (this.owner == null) {
            this.owner = owner;
        }
        else {
            throw new RuntimeBootException("Already assigned.");
        }
    }

    /**
     * Binds this component to the snapshot data that holds it (SnapshotData's setters and
     * serializer call this); same rule as setOwner.
     */
    public final void attach(final SnapshotData owner) {
        setOwner(owner);
    }

}
