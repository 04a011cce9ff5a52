package com.elvovex.lib.lifecycle;

/**
 * A task whose retain and release do nothing.
 *
 */
public final class NoopTask extends TextBlock implements Formattable {

    private NoopTask() {
        super();
    }
    
    /**
     * Creates a new NoopTask and sets the given source if it is not null.
     * @param source the source text, may be null
     */
    public static NoopTask create(String source) {
        // The constructor is private, so this factory is the only way to obtain a NoopTask; a null
        // source leaves the source unset.
        NoopTask task = new NoopTask();
        if (source != null) {
            task.setSource(source);
        }
        return task;
    }

    /**
     * Holds no resources, so retain and release are safe to call any number of times in any order.
     */
    @Override
    public void retain() {
        // do nothing
    }

    @Override
    public void release() {
        // do nothing
    }

}
