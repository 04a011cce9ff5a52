package com.elvovex.lib.boot.schedule;

/**
 * Represents code to run once a certain delay is over. This makes it
 * easy to run code after some time.
 */
public abstract class DelayedTask implements DelayFunction {

	private long delay;
	
	protected DelayedTask() {
		this(0);
	}
	
	protected DelayedTask(long delay) {
		this.delay = delay;
	}
	
	@Override
	public final long delayFor(long time) {
		if (delay > time) {
			// wait until delay is over!
			return delay;
		} else {
			// done with it... let's run it!
			this.execute();
			
			// no delay left
			return -1;			
		}
	}
	
	/**
	 * Runs the code.
	 */
	public abstract void execute();
}
