/*
 * Buffered input that opens its stream from the owning GdxFile's libGDX handle and wraps read
 * failures in a LocalizedException naming the file.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.plaf.impl.io.BufferedInput;
import com.elvovex.lib.codec.LocalizedException;
import lombok.SneakyThrows;

import java.io.InputStream;

class GdxFileReader extends BufferedInput {

    final int bufferSize;
    final GdxFile file;

    GdxFileReader(GdxFile file, boolean garbageCollect, boolean writeable, int portion, String url, String displayName, int bufferSize) {
        super(garbageCollect, writeable, portion, url, displayName);
        this.file = file;
        this.bufferSize = bufferSize;
    }

    @Override
    @SneakyThrows
    protected InputStream openStream() {
        try {
            int chunkSize = bufferSize;
            // Clamps the read buffer: 0 or anything above 65536 becomes 65536. A 1000-byte portion
            // therefore reads with 1000, and a 100000-byte one with 65536.
            if ((chunkSize == 0) || (chunkSize > 65536)) {
                chunkSize = 65536;
            }
            return file.handle.read(chunkSize);
        } catch (Exception e) {
            throw new LocalizedException(e, "Error reading file: " + file.getDisplayName());
        }
    }

}
