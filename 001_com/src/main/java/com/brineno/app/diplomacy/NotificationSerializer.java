/*
 * Serializes a Notification in two parts. writeValue and readValue carry only the key and create a
 * bare Notification. writeBody and readBody carry the notice key and player key and fill an
 * existing Notification by resolving those keys through the World. A Notification read this way
 * therefore needs its readBody call after it has been created, before its notice or player is
 * used.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class NotificationSerializer extends com.elvovex.lib.loader.ExtendedObjectSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeNotification(OpWriter writer, World model, Notification notification) throws com.elvovex.lib.boot.exception.IoException {
        // version 1
        com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, notification.key);
    }

    /**
     * Only the key is read, so notice and player stay null until readInto runs on this object.
     */
    protected Notification readNotification(OpReader reader, World model, int version) throws IoException {
        // version 1
        Notification notification = new Notification();
        notification.key = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
        return notification;
    }

    /**
     * The notice must be set, or getKey throws NullPointerException. A null player is written as a
     * null key.
     */
    protected void writeWithPlayer(OpWriter writer, World model, Notification notification) throws com.elvovex.lib.boot.exception.IoException {
        com.elvovex.lib.a.d.values.ByteValue noticeKey = notification.notice.getKey();
        com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, noticeKey);
        com.elvovex.lib.a.d.values.ByteValue player = (notification.player != null ? notification.player.getKey() : null);
        com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, player);
    }

    /**
     * Resolves the notice key through getNotice and the player key through getPlayerByKey. A null
     * player key leaves player null. The notice lookup always runs, whatever the key.
     */
    protected void readInto(OpReader reader, World model, Notification notification, int version) throws IoException {
        com.elvovex.lib.a.d.values.ByteValue noticeKey = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
        notification.notice = model.getNotice(noticeKey);
        com.elvovex.lib.a.d.values.ByteValue player = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
        notification.player = (player != null ? model.getPlayerByKey(player) : null);
    }

	@Override
	protected void readBody(OpReader reader, Object model, Object object, int version) throws IoException {
		readInto(reader, (World) model, (Notification) object, version);
		
	}

	@Override
	protected void writeBody(OpWriter writer, Object model, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeWithPlayer(writer, (World) model, (Notification) object);
		
	}

	@Override
	protected Object readValue(OpReader reader, Object model, int version) throws IoException {
		return readNotification(reader, (World) model, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object model, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeNotification(writer, (World) model, (Notification) object);
	}

}
