package com.brineno.app.component;

import com.brineno.app.state.SnapshotData;

/**
 * Matches a snapshot whose position flags are exactly allowsA and allowsB.
 */
public final class Partition {
    
    boolean allowsA;
    boolean allowsB;

    Partition() {
    }
    
    public static Partition create(final boolean allowsA, final boolean allowsB) {
        final Partition pos = new Partition();
        pos.allowsA = allowsA;
        pos.allowsB = allowsB;
        return pos;
    }
    
    /**
     * Returns false for a null snapshot or one without movement; other snapshots need both flags
     * equal.
     */
    public boolean matches(final SnapshotData other) {
        if (other == null) {
            return false;
        }
        else if (other.hasMovement == true) {
            return allowsA == other.position.getCanTakeAction() && allowsB == other.position.getCanDefend();
        }
        else {
            return false;
        }
    }
    
}
