package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.io.OutputResource;
import lombok.SneakyThrows;

import java.io.OutputStream;

/**
 * A general class for writing output to all kinds of streaming resources.
 */
public class StreamWriter implements OutputResource {

    private final boolean collect;
    private final boolean silent;
    private final Object source;
    private final String description;
    private OutputStream stream;

    public StreamWriter(boolean collect, boolean silent, OutputStream stream, Object source, String description) {
        this.collect = collect;
        this.silent = silent;
        this.source = source;
        this.description = description;

        // Only the opening is logged here; silent suppresses both this line and the end log.
        if (BootController.systemInfo.getBuildConfig().isDevel() && (!silent) && (source != null)) Log.debug("Writing ... " + source + ((description != null) ? (" (" + description + ")") : ""));
        
        // start the stream
        this.stream = stream;
    }

    /* @see OutputResource **/

    /**
     * (SYNCHRONOUS) Write a single byte.
     */
    @Override
    @SneakyThrows
    public final void write(byte b) {
        // write byte
        try {
            // OutputStream.write(int) writes only the low eight bits; masking passes the byte as 0
            // to 255.
            stream.write(b & 0xff);
        } catch (Exception x) {
            throw new IoException(x, "ERR");
        }
    }

    /**
     * (SYNCHRONOUS) Completely writes the array of bytes (b.length bytes) into the output stream.
     */
    @Override
    public final void writeAll(byte[] b) throws IoException {
        // write all to the stream
        try {
            stream.write(b);
        } catch (Exception x) {
            throw new IoException(x, "ERR");
        }
    }

    /**
     * (SYNCHRONOUS) Writes range len bytes of the array of bytes (b) starting at offset off into the output stream.
     */
    @Override
    @SneakyThrows
    public final void writeRange(byte[] b, int off, int len) {
        // write byte
        try {
            stream.write(b, off, len);
        } catch (Exception x) {
            throw new IoException(x, "ERR");
        }
    }

    /**
     * Flushes the output stream.
     */
    @Override
    @SneakyThrows
    public void flush() {
        try {
            stream.flush();
        } catch (Exception x) {
            throw new IoException(x, "Error flushing output stream.");
        }
    }

    /**
     * Closes the output stream.
     */
    @Override
    @SneakyThrows
    public void close() {
        // A null stream makes close a no-op, so repeated calls are harmless.
        if (stream != null) {
            try {

                // flush and close
                stream.flush();
                stream.close();
                // Clearing the field makes a second close skip flushing and closing.
                stream = null;

                // invoke garbage collect...
                if (collect) System.gc();

                if (BootController.systemInfo.getBuildConfig().isDevel() && (!silent) && (source != null)) Log.debug("Writing/END " + source);

            } catch (Exception x) {
                // This error is logged whether or not debugging is on, and the exception is then
                // rethrown.
                Log.error("Writing/ERR " + source + ((this.description != null) ? (" (" + this.description + ")") : ""));

                throw new IoException(x, "Error closing output stream.");
            }
        }
    }

    /* OTHER OVERRIDEN METHODS */

    @Override
    public String toString() {
        return (source != null) ? source.toString() : null;
    }

}
