/*
 * Parses one pack file as a sequence of parts delivered by ByteReader and tracks their index in
 * part. The first part must begin with the store's signature bytes; if it does not, the loader
 * reports success with null and stops. Unsecured files give the pack from the first part, while
 * secured ones skip the first object and give the pack from the second. Any later part, or a
 * second part for an unsecured file, is reported as a failure.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.Listener;
import com.elvovex.lib.io.OpReader;

class PartLoader implements Listener<ByteReader> {
    /**
     * Index of the next part to expect; it advances after each handled part, including the ones
     * that fail.
     */
    private int part;
    final Callback callback;
    final boolean secured;
    final Handle file;
    final PackStore store;
    PartLoader(final PackStore store, final Callback callback, final boolean secured, final Handle file) {
        this.store = store;
        this.callback = callback;
        this.secured = secured;
        this.file = file;
        part = 0;
    }
    @Override public void accept(ByteReader result) {
        try {
            switch (part) {
            // 1. check the file header against the signature, return nothing if it doesn't match:
            case 0:
                // Signature bytes are read one at a time from the start of the part, and reading
                // stops at the first byte that differs.
                for (int i = 0; i < store.getDigests().getBytes().length; i++) {
                    if (result.readByte() != store.getDigests().getBytes()[i]) {
                        // A null result lets DigestParseTask and DigestSource treat the file as
                        // not a pack instead of as an error.
                        callback.succeed(null);
                        result.close();
                        return;
                    }
                }

                // For secured reads, the first object is only skipped and the
                // pack comes from part 1.
                if (secured) {
                    OpReader listening = new OpReader(ByteReader.wrap(result));
                    // The skipped object triggers no callback; the callback is called only when
                    // part 1 arrives.
                    store.newReader().skip(listening);
                } else {
                    OpReader listening = new OpReader(ByteReader.wrap(result));
                    // The serializer reads from this part's stream, so the pack is parsed right
                    // after the signature bytes.
                    Pack pack = (Pack)store.newReader().read(listening);
                    listening.close();
                    callback.succeed(pack);
                }
                break;

            // 2. read the pack from the second part (secured files only):
            case 1:
                if (secured) {
                    OpReader listening = new OpReader(ByteReader.wrap(result));
                    Pack pack = (Pack)store.newReader().read(listening);
                    listening.close();
                    callback.succeed(pack);
                } else {
                    // not allowed as you should not have 2 or more objects per file!
                    result.close();
                    // The message carries the current index, here 1.
                    callback.fail(new IoException("Too many parts returned: " + part));
                }
                break;

            default:
                result.close();
                // Reached for part index 2 and above, whether or not the file is secured.
                callback.fail(new IoException("Too many parts returned: " + part));
            }
            part = part + 1;
        } catch (Exception e) {
            try {
                // The part is closed quietly before failing, so a second error from close does not
                // hide the first one.
                result.close();
            } catch (Exception e2) {
                // ignore
            }
            // The failure names the file, and the original exception is kept as the cause.
            callback.fail(new IoException(e, "Error loading " + file));
        }
    }
}
