/*
 * Base for ByteWriter decorators. Byte writes forward to the wrapped target by default. Flush and
 * close first call the subclass's prepare hook and only then pass on to the target. A subclass
 * that holds data back, such as ChunkedOutput, sends it from prepare.
 */
package com.elvovex.lib.io;

public abstract class FilterOutput implements ByteWriter {

    private final ByteWriter target;

    protected FilterOutput(ByteWriter target) {
        this.target = target;
    }

    @Override
    public void writeByte(final byte b) {
        this.target.writeByte(b);
    }

    @Override
    public void writeBytes(final byte[] b) {
        this.target.writeBytes(b);
    }

    @Override
    public void writeBytes(final byte[] b, final int offset, final int length) {
        this.target.writeBytes(b, offset, length);
    }

    // prepare (eg. cache) content
    protected abstract void prepare();

    @Override
    public void flush() {
        // prepare (eg. cache) content
        prepare();

        this.target.flush();
    }

    @Override
    public void close() {
        // prepare (eg. cache) content
        prepare();

        this.target.close();
    }

    @Override
    public String toString() {
        return this.target.toString();
    }

}
