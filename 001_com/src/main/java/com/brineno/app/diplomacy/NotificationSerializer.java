package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.util.stream.DataReader;
import com.elvovex.lib.core.util.stream.DataWriter;

/**
 * Chained codec: the pair pass stores only the key, and the tail pass resolves notice and player
 * once the World can look them up.
 */
final class NotificationSerializer extends com.elvovex.lib.core.data.AbstractChainedPairCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeNotification(DataWriter writer, World model, Notification notification) throws com.elvovex.lib.boot.error.IoException {
        // version 1
        com.elvovex.lib.ids.Octet.serializer.writeNullable(writer, notification.key);
    }

    protected Notification readNotification(DataReader reader, World model, int version) {
        // version 1
        Notification notification = new Notification();
        notification.key = (com.elvovex.lib.ids.Octet) com.elvovex.lib.ids.Octet.serializer.readValue(reader);
        return notification;
    }

    /**
     * Assumes a notice is set. A null player is written as a null key.
     */
    protected void writeWithPlayer(DataWriter writer, World model, Notification notification) throws com.elvovex.lib.boot.error.IoException {
        com.elvovex.lib.ids.Octet noticeKey = notification.notice.getKey();
        com.elvovex.lib.ids.Octet.serializer.writeNullable(writer, noticeKey);
        com.elvovex.lib.ids.Octet player = (notification.player != null ? notification.player.getKey() : null);
        com.elvovex.lib.ids.Octet.serializer.writeNullable(writer, player);
    }

    /**
     * The notice is looked up even when its key is null; what that yields depends on
     * World.getNotice.
     */
    protected void readInto(DataReader reader, World model, Notification notification, int version) {
        com.elvovex.lib.ids.Octet noticeKey = (com.elvovex.lib.ids.Octet) com.elvovex.lib.ids.Octet.serializer.readValue(reader);
        notification.notice = model.getNotice(noticeKey);
        com.elvovex.lib.ids.Octet player = (com.elvovex.lib.ids.Octet) com.elvovex.lib.ids.Octet.serializer.readValue(reader);
        notification.player = (player != null ? model.getPlayer(player) : null);
    }

	@Override
	protected void readTailData(DataReader reader, Object model, Object object, int version) {
		readInto(reader, (World) model, (Notification) object, version);
		
	}

	@Override
	protected void writeTailData(DataWriter writer, Object model, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeWithPlayer(writer, (World) model, (Notification) object);
		
	}

	@Override
	protected Object readPairData(DataReader reader, Object model, int version) {
		return readNotification(reader, (World) model, version);
	}

	@Override
	protected void writePairData(DataWriter writer, Object model, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeNotification(writer, (World) model, (Notification) object);
	}

}
