/*
 * Runs once every pack file of a loadAll call has finished and turns the parsed packs into
 * PackHandle objects for the caller's callback. Each slot of parts matches the file at the same
 * index in digests. Slots whose value is null, such as files whose header did not match, are
 * skipped. For packs with the same key, only the one whose validity ends last is kept. A failure
 * of the overall load still delivers whatever was parsed.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class DigestParseTask extends VoidCallback {
    final ResultHolder[] parts;
    final ObjectList digests;
    final Callback callback;
    final PackStore store;
    DigestParseTask(final PackStore store, final ResultHolder[] parts, final ObjectList digests, final Callback callback) {
        super();
        this.store = store;
        this.parts = parts;
        this.digests = digests;
        this.callback = callback;
    }

    @Override
    public void succeed() {
        // calculate the result:
        this.buildDigests();
    }

    @Override
    public void fail(Exception e) {
        Log.warn("Error parsing bundle digests.", e);

        // calculate the result anyway:
        this.buildDigests();
    }

    /**
     * The result keeps the order in which each key first appears, and every new part is compared
     * against the whole list.
     */
    private void buildDigests() {
        // calculate the result:
        ObjectList list = new ObjectList(parts.length);
        for (int i = 0; i < parts.length; i++) {
            // Example: parts holding A valid to day 5, then B, then A valid to day 9 give [A from
            // the third file, B] in the first A's slot.
            if (parts[i].value != null) {
                boolean add = true;
                for (int j = 0; j < list.size(); j++) {
                    // When the id already exists the file valid until later wins; on a
                    // tie the earlier file stays.
                    if (((Pack)parts[i].value).getKey16().equals(((PackHandle)list.get(j)).getPack().getKey16())) {
                        // same pack: replace it if the new one is greater
                        add = false;
                        if (((Pack)parts[i].value).getValidTo().isAfter(((PackHandle)list.get(j)).getPack().getValidTo())) {
                            // The replacement keeps the slot position of the first file that had
                            // this key.
                            list.set(j, store.load((Pack)parts[i].value, (StoredResource)digests.get(i)));
                        }
                    }
                }
                if (add) {
                    list.add(store.load((Pack)parts[i].value, (StoredResource)digests.get(i)));
                }
            }
        }
        // An empty parts array still succeeds, with an empty array.
        callback.succeed(list.toArray(PackHandle.class));
    }
}
