package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.io.InputResource;
import com.elvovex.lib.boot.core.io.ReadListener;
import com.elvovex.lib.math.MathUtil;
import lombok.SneakyThrows;

import java.io.InputStream;

/**
 * An input stream implementation to read data from resource(s). This class ensures following:
 * - reading may happen asynchronous
 * - closing is done properly
 * - IO exceptions are handled gracefully
 *
 * @see BootController
 * @see Log
 */
public abstract class PeekInputStream implements InputResource {

    private final boolean silent;
    private final boolean quiet;
    private final boolean async;
    private final Object source;
    private final String description;
    private final int bufferSize;
    private final int chunkSize;
    InputStream stream;
    private boolean closed;    // if true, the stream already has previously been closed

    private boolean processing = false; // indicates if processing (any) is already in progress
    private final Object lock = new Object(); // for locking for processing

    // primitive buffer:
    private byte[] buffer;
    private int offset, count;

    protected PeekInputStream(boolean silent, boolean quiet, boolean async, int bufferSize, Object source) {
        this(silent, quiet, async, bufferSize, source, null);
    }

    protected PeekInputStream(boolean silent, boolean quiet, boolean async, int bufferSize, Object source, String description) {
        this(silent, quiet, async, bufferSize, source, description, false);
    }

    protected PeekInputStream(boolean silent, boolean quiet, boolean async, int bufferSize, Object source, String description, boolean verbose) {
        this.silent = silent;
        this.quiet = quiet;
        this.async = async;
        this.source = source;
        this.description = description;

        // start logging (if enabled)
        if (BootController.systemInfo.isDebug() && (!quiet) && (source != null)) {
            if (verbose) {
                Log.debug("Reading/AUT " + source + ((description != null) ? (" (" + description + ")") : ""));
            } else {
                Log.debug("Reading ... " + source + ((description != null) ? (" (" + description + ")") : ""));
            }
        }

        // init peek buffer
        this.bufferSize = bufferSize;
        chunkSize = MathUtil.min(bufferSize, 65536);

        // init stream
        this.stream = null;
        closed = false;
    }

    /* Stream open abstraction **/

    /**
     * Opens the input stream that this class shall wrap.
     * @return resulting stream
     * @throws IoException if failing to open stream
     */
    protected abstract InputStream openStream() throws IoException;

    /* READ-ASYNCH **/

    /**
     * Read data asynchronously.
     */
    @Override
    public void consume(ReadListener listener) {
        // check if already processing
        boolean alreadyProcessing;
        // The flag is read and set under one lock so two concurrent calls cannot both start
        // reading; only the first wins, later ones get an error.
        synchronized (lock) {
            alreadyProcessing = processing;
            processing = true; // claim right to do processing
        }
        if (alreadyProcessing) {
            // throw event (cannot initiate reading of the same resource twice)
            listener.onError(new IoException("Already processing."));

        } else if (async) {
            // read in place
            try {
                // With async set, the whole resource is read on the calling thread until readChunk
                // reports -1; the stream is assigned to the field so readChunk can use and close
                // it.
                stream = openStream();
                boolean endOfStream = false;
                while (!endOfStream) {
                    // read chunk of data
                    int len = readChunk(listener);
                    if (len == -1) {
                        endOfStream = true;
                    }
                }
            } catch (Exception x) {
                // Failures from opening or reading end the loop and reach the listener as an
                // error; nothing is rethrown to the caller.
                listener.onError(IoException.wrap(x));
            }
        } else {
            // read asynchronously behind the scene
            Worker stream = new StreamReader(this, listener);
            // Otherwise the scheduled worker opens the stream and reads one chunk per tick.
            BootController.systemInfo.schedule(stream);
        }
    }

    /**
     * Read one byte chunk of data and calling any listeners.
     * @param listener callback listener
     * @return 0 if data was read or -1 if end-of-stream or error (i.e. no more data)
     */
    int readChunk(ReadListener listener) {
        if (stream != null) {
            try {
                // read next byte chunk
                byte[] buffer;
                // The chunk size follows available(): zero falls back to chunkSize, a positive
                // value up to bufferSize is used as is, anything larger is capped at bufferSize.
                // For example, 300 available with a 4096 buffer gives a 300-byte array.
                int available = stream.available();
                if (available == 0) {
                    buffer = new byte[chunkSize]; // no idea - just go with "default"
                } else if ((available > 0) && (available <= bufferSize)) {
                    buffer = new byte[available];
                } else {
                    buffer = new byte[bufferSize];
                }

                int len = stream.read(buffer);
                if (len >= 1) {

                    // did we JUST get it all?
                    if (len < buffer.length) {
                        // provide only EXACTLY what we got:
                        byte[] chunk = buffer;
                        // Listeners always receive an array whose length equals the bytes read, so
                        // they never see trailing unused bytes.
                        buffer = new byte[len];
                        System.arraycopy(chunk, 0, buffer, 0, len);
                    }

                    // call back
                    listener.onData(buffer);
                    // Zero tells the caller more data may follow; the worker returns it as its
                    // sleep value.
                    return 0;
                } else {
                    // end-of-stream?
                    stream.close();
                    // Clearing the field makes any later readChunk call take the else branch and
                    // report end again without touching the stream.
                    stream = null;
                    closed = true;

                    if (silent) {
                    }

                    // call back
                    listener.onEnd();

                    // finish logging (if enabled)
                    if (BootController.systemInfo.isDebug() && (!quiet) && (source != null)) {
                        Log.debug("Reading/EOS " + source + ((description != null) ? (" (" + description + ")") : ""));
                    }
                    return -1;
                }
            } catch (Exception x) {
                // close and throw I/O exception
                try {
                    if (stream != null) {
                        stream.close();
                        stream = null;
                    }
                    closed = true;

                    if (silent) {
                    }
                } catch (Exception xclose) {
                    // ignore any closing errors
                }
                // The error is reported after closing, so the stream is already released when the
                // listener runs.
                listener.onError(new IoException(x, "Data I/O error."));

                // finish logging (if enabled)
                if (BootController.systemInfo.isDebug() && (!quiet) && (source != null)) {
                    Log.debug("Reading/ERR " + source + ((description != null) ? (" (" + description + ")") : ""));
                }
                return -1;
            }
        } else {
            // throw end-of-stream (Exception equivalent)
            listener.onEnd();
            // With no open stream this reports end-of-stream rather than an error.
            return -1;
        }
    }

    /* SYNCHRONOUS ABSTRACTIONS */

    /**
     * Fill buffer first.
     */
    private void fill() throws IoException {
        if (!closed) {
            // The synchronous methods open the stream lazily on first use and mark processing so a
            // later readAsync is refused.
            if (stream == null) {
                synchronized (lock) {
                    processing = true;
                }
                stream = openStream();
            }

            // Data is only refilled once the buffered bytes are used up; count of -1 also skips
            // this, so end-of-stream sticks.
            if (count == 0) {
                try {
                    if (buffer == null) {
                        // Integer.MAX_VALUE means no explicit size, so the buffer is sized by
                        // available(): up to 1024 gives 1 KB, up to 8192 gives 8 KB, more gives 64
                        // KB.
                        if (bufferSize == Integer.MAX_VALUE) {
                            int available = stream.available();
                            if (available <= 1024) buffer = new byte[1024];
                            else if (available <= 8192) buffer = new byte[8192];
                            else buffer = new byte[65536]; // 64K
                        } else {
                            buffer = new byte[bufferSize];
                        }
                    }

                    offset = 0;
                    count = stream.read(buffer);
                    // A count of -1 marks end-of-stream for callers; closed stays false, so
                    // close() must still be called.
                    if (count == -1) {
                        // we're done already - close stream
                        stream.close();
                        stream = null;
                        if (silent) {
                        }
                    }
                } catch (Exception x) {
                    throw new IoException(x, "ERR");
                }
            }
        } else {
            throw new IoException("Stream already closed.");
        }
    }

    /**
     * (SYNCHRONOUS) Returns the currently buffered count.
     */
    @Override
    public final int available() throws IoException {
        fill(); // ensure we're opened and buffer is filled first...
        // End-of-stream is reported as zero buffered bytes.
        if (count == -1) {
            return 0;
        } else {
            return count;
        }
    }

    /* @see InputResource **/

    /**
     * (SYNCHRONOUS) Returns the byte at the given position ahead without consuming it.
     */
    @Override
    public final byte peek(int pos) throws IoException {
        // A position is relative to the current read offset and never consumes data.
        fill();
        // make sure the position fits into the buffer
        if (pos >= buffer.length) throw new IoException("Buffer too small for peek(...). Explicitly define bigger buffer size during opening of the stream (now: " + buffer.length + " bytes).");

        // we "need" more to read?
        if (pos >= count) {
            // we "can" or "need" to make place in the buffer first?
            if (offset != 0) {
                // Unread bytes are shifted to the buffer start so the free space at the end can be
                // filled.
                if (count >= 0) System.arraycopy(buffer, 0 + offset, buffer, 0, count);
                offset = 0;
            }

            try {
                // read ...
                while (pos >= count) {
                    // Reads append after the buffered bytes until the requested position is
                    // buffered; the earlier length check ensures the loop can end.
                    int len = stream.read(buffer, count, buffer.length - count);

                    // did we get all data we need?
                    if (len == -1) {
                        // no, this means end of stream
                        throw new IoException("ERR");
                    } else {
                        // adjust our counter:
                        count += len;
                    }
                }

                // get position:
                return buffer[pos];

            } catch (Exception x) {
                throw new IoException("Error during input (peek).");
            }

        } else {
            // Already buffered, so the byte is taken relative to the current offset.
            return buffer[pos + offset];
        }
    }

    /**
     * (SYNCHRONOUS) Skip forward in data.
     */
    @Override
    public final void skip(int len) throws IoException {
        // we can do this inside the buffer?
        while (len > 0) {
            fill();
            if (count == -1) {
                throw new IoException("EOF");
            } else {
                // A skip larger than the buffered bytes drops the whole buffer and loops to
                // refill; for example skipping 10 with 4 buffered leaves 6 still to skip.
                if (len >= count) {
                    len -= count;
                    count = 0; // set to fill again
                } else {
                    offset += len;
                    count -= len;
                    len = 0; // all done!
                }
            }
        }
    }

    /* @see InputResource **/

    /**
     * (SYNCHRONOUS) Read the next byte.
     */
    @Override
    public final byte read() throws IoException {
        fill();
        if (count == -1) {
            throw new IoException("EOF");
        } else {
            // Consumes one byte by moving the offset forward and shrinking the remaining count
            // together.
            count--;
            return buffer[offset++];
        }
    }

    /**
     * (SYNCHRONOUS) Read len bytes into a byte array.
     */
    @Override
    public final byte[] readBytes(int len) throws IoException {
        // A negative len fails here with NegativeArraySizeException.
        byte[] data = new byte[len];
        readFully(data);
        return data;
    }

    /**
     * (SYNCHRONOUS) Read data into a complete buffer.
     * @see InputResource
     */
    @Override
    public final void readInto(byte[] data) throws IoException {
        readFullyRange(data, 0, data.length);
    }

    /**
     * (SYNCHRONOUS) Read data into a range of a data buffer.
     * @see InputResource
     */
    @Override
    public final void readInto(byte[] data, int pos, int len) throws IoException {
        // we can read all this within the buffer?
        while (len > 0) {
            fill();
            if (count == -1) {
                throw new IoException("EOF");
            } else {
                // Copies whole buffers until the remainder fits, so a request larger than the
                // buffer is served across several fills.
                if (len >= count) {
                    System.arraycopy(buffer, offset, data, pos, count);
                    pos += count;
                    len -= count;
                    count = 0; // set to fill again
                } else {
                    System.arraycopy(buffer, offset, data, pos, len);
                    offset += len;
                    count -= len;
                    len = 0; // all done!
                }
            }
        }
    }

    /* CLOSING */

    /**
     * Close this stream.
     */
    @Override
    @SneakyThrows
    public void close() {
        // let's see if we've already been closed:
        if (closed) {
            // Closing twice is an error rather than a no-op.
            throw new IoException("Already closed.");
        }

        try {
            // close the stream itself
            if (stream != null) {
                stream.close();
                stream = null;
            }
            closed = true;

            if (BootController.systemInfo.isDebug() && (!quiet) && (source != null)) {
                Log.debug("Reading/END " + source + ((description != null) ? (" (" + description + ")") : ""));
            }

            if (silent) {
            }
        } catch (Exception x) {
            // we've been closed
            stream = null;
            // Even when closing fails, the resource is treated as closed so close() is not
            // retried.
            closed = true;

            Log.debug("Reading/ERR " + source + ((description != null) ? (" (" + description + ")") : ""));

            throw new IoException(x, "Error closing input stream.");
        }
    }

    /* OTHER OVERRIDEN METHODS */

    @Override
    public String toString() {
        return (source != null) ? source.toString() : null;
    }
}
