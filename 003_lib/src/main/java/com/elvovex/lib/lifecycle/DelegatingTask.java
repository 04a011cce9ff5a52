package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * A task that delegates retaining and releasing to the backing surface.
 *
 */
public final class DelegatingTask extends TextBlock implements Formattable {

    // the delegated backing surface
    private Surface delegate;
    

    private DelegatingTask() {
        super();
    }
    
    /**
     * A null source leaves the source unset rather than passing null to setSource.
     */
    public static DelegatingTask create(String source) {
        DelegatingTask task = new DelegatingTask();
        if (source != null) {
            task.setSource(source);
        }
        return task;
    }
    
    /**
     * Returns the delegated surface.
     */
    public Surface getDelegate() {
        return delegate;
    }
    
    /**
     * Sets the delegated surface.
     * @param delegate the backing surface
     * @return this task
     */
    public DelegatingTask setDelegate(Surface delegate) {
        // Does not touch the old delegate's retain count; callers balance retain and release
        // themselves.
        this.delegate = delegate;
        return this;
    }

    @Override
    public void retain() {
        // Requires setDelegate to have been called first, or this throws a NullPointerException.
        this.delegate.retain();
    }

    @Override
    public void release() {
        // Forwards to the same delegate that was retained; swapping delegates in between
        // unbalances both surfaces.
        this.delegate.release();
    }

}
