/*
 * Presents a secured pack file as plain bytes by wrapping each input from the underlying handle in
 * XorByteInput with a fixed byte key, and passes offsets to the source unchanged.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.XorByteInput;

class PackFileWrapper implements Handle {
    final Handle source;
    final PackStore store;
    PackFileWrapper(PackStore store, Handle source) {
        this.store = store;
        this.source = source;
    }
    @Override
    public ByteInput getInput() {
        return new XorByteInput(source.getInput(), (byte) 119);
    }
    @Override
    public ByteInput getInput(int offset) {
        return new XorByteInput(source.getInput(offset), (byte) 119);
    }
}
