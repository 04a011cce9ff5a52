package com.brineno.app.diplomacy;

import com.elvovex.lib.ids.Keyed;

/**
 * Identity is the key alone; notice and player are filled in by a second read pass.
 */
public final class Notification implements Keyed {

    public static final com.elvovex.lib.core.data.AbstractChainedPairCodec SERIALIZER = new NotificationSerializer();

    com.elvovex.lib.ids.Octet key;
    Notice notice;
    Player player;

    Notification() {
    }

    @Override
	public com.elvovex.lib.ids.Octet getKey() {
        return key;
    }
    
    public Notice getNotice() {
        return notice;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
    
    /* Fundamental methods. */

    @Override
    public int hashCode() {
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
