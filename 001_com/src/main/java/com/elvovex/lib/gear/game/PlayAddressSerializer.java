/*
 * Codec body for a two-field record: write emits the user and then the location through their own
 * serializers, and read builds a fresh object and reads them back in the same order. readBody and
 * writeBody are the untyped hooks from AbstractSerializer, and they delegate to these typed
 * methods.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.identity.Play;

final class PlayAddressSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(OpWriter to, Locale item) throws IoException {
        Language.serializer.write(to, item.user);
        Play.SERIALIZER.write(to, item.location);
    }

    /**
     * The version argument is ignored, so every stream is read with the same two-field layout.
     */
    protected Locale read(OpReader from, int version) throws IoException {
        Locale item = new Locale();
        item.user = (Language)Language.serializer.read(from);
        item.location = (Play)Play.SERIALIZER.read(from);
        return item;
    }

    @Override
    protected Object readBody(OpReader from, int version) throws IoException {
        return read(from, version);
    }

    @Override
    protected void writeBody(OpWriter to, Object item) throws IoException {
        // Any object of another type fails this cast with ClassCastException.
        write(to, (Locale)item);
    }

}
