/*
 * Forwards drawing to a surface while carrying a manual clock, so one object serves
 * DisplayListener.onFrame as both canvas and time source. Time reads go to the clock.
 */
package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.graphics.bitmap.render.ManualClock;
import com.elvovex.lib.boot.draw.ForwardingCanvas;
import com.elvovex.lib.boot.draw.Surface;

/**
 * A canvas forwarding to a surface that keeps track of a time.
 */
public class Timeline extends ForwardingCanvas implements TimedSource {

    /** The time. */
    private ManualClock time;

    public Timeline() {
        this(null);
    }

    public Timeline(Surface surface) {
        this(surface, 0L);
    }

    public Timeline(Surface surface, long time) {
        this(surface, new ManualClock(time));
    }

    private Timeline(Surface surface, ManualClock time) {
        this.time = time;
        // The surface becomes the forwarding target that getOwner casts back; the no-argument
        // constructor leaves it null.
        this.target = surface;
    }

    public Surface getOwner() {
        return (Surface)this.target;
    }

    @Override
    public double getSeconds() {
        return this.time.getSeconds();
    }
    
    /**
     * Returns the clock itself, not this Timeline, so chained calls continue on the clock.
     */
    public ManualClock setSeconds(double seconds) {
        return this.time.setSeconds(seconds);
    }

    @Override
    public long getMillis() {
        return this.time.getMillis();
    }
}
