package com.elvovex.lib.codec.binary;

/** 
 * Basic byte sink filter to extend from.
 */
public abstract class FilterSink implements ByteSink {

    /**
     * Kept private, so subclasses that need direct access to the target keep their own reference.
     */
    private ByteSink target;

    /**
     * Protected constructor initializing our target to write to.
     */
    protected FilterSink(ByteSink target) {
        this.target = target;
    }

    @Override
    public void writeByte(byte b) {
        target.writeByte(b);
    }

    @Override
    public void write(byte[] b) {
        target.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        target.write(b, off, len);
    }

    /**
     * This method gets called to write any pending bytes in implementing filters. It allows
     * filters to buffer bytes and to write them cohesively (out of the main write call). The
     * reason might have to do with delayed write size information that needs to be put in
     * front...
     */
    protected abstract void writePending();

    /**
     * Pending bytes are flushed before the target is told, so buffered content is sent ahead of
     * whatever the target's begin or finish emits.
     */
    @Override
    public void begin() {
        writePending();
        target.begin();
    }

    @Override
    public void finish() {
        writePending();
        target.finish();
    }

}
