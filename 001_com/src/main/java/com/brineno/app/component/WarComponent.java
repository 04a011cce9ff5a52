/*
 * Hosting rules for a piece: a list of partitions, each holding a pair of ability flags, and a
 * maximum number of hosted units. matches accepts snapshot data that fits any one partition.
 * validate checks the rules themselves and also which other components the owner has.
 */
package com.brineno.app.component;

import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;

public final class WarComponent extends DataComponent {
    
    public final static ObjectSerializer serializer = new WarComponentSerializer();
    
    Partition[] partitions;
    int maxSize;

    WarComponent() {
    }
    
    public static WarComponent create(final int maxSize, final Partition[] partitions) {
        final WarComponent pos = new WarComponent();
        pos.partitions = partitions;
        pos.maxSize = maxSize;
        return pos;
    }

    /**
     * The owner must have movement and must have neither army nor battle. The range for
     * maxSize is 1 to 20 inclusive.
     */
    public void validate() throws FullException {
        // validate reads owner, so it works only after setOwner or attach. The checks stop at the
        // first failure, in the order written here.
        if (owner.hasArmy) {
            throw new FullException("CompWar: cannot have CompArm");
        }
        if (owner.hasBattle) {
            throw new FullException("CompWar: cannot have CompBat");
        }
        if (!owner.hasMovement) {
            throw new FullException("CompWar: needs to have CompMov");
        }
        if (partitions.length == 0) {
            throw new FullException("CompWar: no partitions defined.");
        }
        // Example: 0 and 21 are refused, while 1 and 20 pass.
        if (maxSize <= 0) {
            throw new FullException("CompWar: no hostable max size defined: " + maxSize);
        }
        if (maxSize > 20) {
            throw new FullException("CompWar: maximum 20 hostable units only: " + maxSize);
        }
    }
    
    public boolean matches(final SnapshotData data) {
        // Example: partitions (true,false) and (false,true) accept data with movement whose
        // position can defend but cannot take action, through the second partition. An empty array
        // matches nothing.
        for (int i = 0; i < partitions.length; i++) {
            if (partitions[i].matches(data)) {
                return true;
            }
        }
        return false;
    }
    
    public int getMaxSize() {
        return maxSize;
    }

}
