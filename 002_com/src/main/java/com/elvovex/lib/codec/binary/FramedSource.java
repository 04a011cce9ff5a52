/*
 * Splits the wrapped stream into frames, each prefixed by a 4-byte big-endian length.
 * FrameCallback reads each header into remaining, sets inFrame, counts the frame and invokes the
 * processor with this source once the whole frame is buffered. Reads through this source are
 * capped by remaining; going past it closes the source and throws. available reports the bytes
 * left in the current frame rather than in the underlying stream.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;
import lombok.SneakyThrows;

/** The framed source (reads frames prefixed by their 4-byte length). */
public final class FramedSource extends DelegatingSource {

    /**
     * Set from the frame header by FrameCallback and reduced by each read here; a new header is
     * read only once it is back at 0, so the processor has to consume the whole frame.
     * FrameCallback sets it to Integer.MAX_VALUE on a read error.
     */
    int remaining = 0; // remaining bytes in frame
    boolean inFrame = false;
    /**
     * Once true, every read method and reset throws, and FrameCallback's loop stops.
     */
    boolean closed = false;
    /**
     * Filled in by FrameCallback when reading the underlying source fails; each read here then
     * rethrows it.
     */
    LocalizedException error = null;
    int frameCount = 0; // number of frames
    /**
     * After the underlying source is closed and drained, FrameCallback keeps calling the processor
     * while frameCount is below this; the one-argument constructor uses 1.
     */
    int maxFrames;

    public FramedSource(ValueSource source) {
        this(source, 1);
    }

    public FramedSource(ValueSource source, int maxFrames) {
        super(source);
        this.maxFrames = maxFrames;
    }

    public static FramedSource wrap(ValueSource source) {
        return new FramedSource(source);
    }

    public static FramedSource wrap(ValueSource source, int maxFrames) {
        return new FramedSource(source, maxFrames);
    }

    @Override
    public void process(Callback processor) {
        getSource().process(new FrameCallback(this, processor));
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public byte peek(int index) throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        // Peeking does not consume: with 3 bytes left, peek(2) works and peek(3) closes the source
        // and throws.
        if (index < remaining) return super.peek(index);
        else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @Override
    public void skip(int count) throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        // A count equal to remaining is allowed and ends the frame exactly.
        if (count <= remaining) {
            remaining -= count;
            super.skip(count);
        } else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @Override
    public byte readByte() throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        if (remaining >= 1) {
            remaining -= 1;
            return super.readByte();
        } else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @Override
    public byte[] readBytes(int count) throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        if (count <= remaining) {
            remaining -= count;
            return super.readBytes(count);
        } else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @Override
    public void readInto(byte[] buffer) throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        // The whole buffer must fit in the frame; nothing is read when it does not.
        if (buffer.length <= remaining) {
            remaining -= buffer.length;
            super.readInto(buffer);
        } else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @Override
    public void readInto(byte[] buffer, int offset, int length) throws LocalizedException {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        if (length <= remaining) {
            remaining -= length;
            super.readInto(buffer, offset, length);
        } else {
            closed = true;
            throw new LocalizedException("Not enough data.");
        }
    }

    @SneakyThrows
    @Override
    public void reset() {
        if (error != null) throw error;
        if (closed) throw new LocalizedException("Already closed.");
        // The underlying source is reset only if it is not already closed, so an ArraySource that
        // process has closed is left alone.
        closed = true;
        if (!super.isClosed()) super.reset();

    }

    @Override
    public boolean isClosed() {
        return closed;
    }

}
