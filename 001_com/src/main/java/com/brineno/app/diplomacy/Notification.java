package com.brineno.app.diplomacy;

import com.elvovex.lib.core.common.id.model.Identifiable;

/**
 * Links a key to a Notice and, optionally, a Player. Equality and hashing use only the key.
 * toString delegates to the notice, so the notice must be set before the object is printed.
 */
public final class Notification implements Identifiable {

    public static final com.elvovex.lib.loader.ExtendedObjectSerializer SERIALIZER = new NotificationSerializer();

    com.elvovex.lib.a.d.values.ByteValue key;
    Notice notice;
    Player player;

    Notification() {
    }

    @Override
	public com.elvovex.lib.a.d.values.ByteValue getKey() {
        return key;
    }
    
    public Notice getNotice() {
        return notice;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * The only setter. The key and the notice are assigned inside the package, for example by
     * NotificationSerializer.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
    
    /* Fundamental methods. */

    @Override
    public int hashCode() {
        // Fails with NullPointerException while the key is unset. equals has the same need for
        // this object's key.
        return key.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if ((object != null) && (object instanceof Notification)) {
            Notification notification = (Notification) object;
            return key.equals(notification.key);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return notice.toString();
    }

    /* Key object methods. */

    @Override
    public Object getKeyObject() {
        return getKey();
    }

}
