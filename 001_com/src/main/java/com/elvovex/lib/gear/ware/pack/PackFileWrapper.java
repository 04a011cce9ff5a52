package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.boot.core.file.InputSource;
import com.elvovex.lib.boot.core.file.MaskedInput;

/**
 * Masks every byte read with the fixed value 119, at any offset, so secured files are read through
 * the mask.
 */
class PackFileWrapper implements Executor {
    final Executor source;
    final PackStore store;
    PackFileWrapper(PackStore store, Executor source) {
        this.store = store;
        this.source = source;
    }
    @Override
    public InputSource open() {
        return new MaskedInput(source.open(), (byte) 119);
    }
    @Override
    public InputSource open(int offset) {
        return new MaskedInput(source.open(offset), (byte) 119);
    }
}
