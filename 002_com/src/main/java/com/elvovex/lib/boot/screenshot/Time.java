package com.elvovex.lib.boot.screenshot;

/**
 * Time is a time source based on a milliseconds time.
 */
public class Time implements TimeSource {

    /** The second time. */
    private double seconds;
    
    /** The millisecond time. */
    private long millis;
    
    
    /**
     * Starts at zero, with both fields set through setMillis.
     */
    public Time() {
        this(0L);
    }
    
    public Time(final long millis) {
        this.setMillis(millis);
    }

    @Override
    public double getSeconds() {
        return this.seconds;
    }

    public Time setSeconds(double seconds) {
        this.seconds = seconds;
        // Truncates toward zero, so 1.2345 seconds stores 1234 millis while seconds keeps 1.2345.
        this.millis = (long)(seconds*1000.0);
        return this;
    }

    @Override
    public long getMillis() {
        return this.millis;
    }
    
    public Time setMillis(long millis) {
        this.millis = millis;
        // Floating division keeps fractions, so 1500 millis gives 1.5 seconds.
        this.seconds = this.millis/1000.0;
        return this;
    }
}
