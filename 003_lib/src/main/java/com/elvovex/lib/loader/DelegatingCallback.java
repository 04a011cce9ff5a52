/*
 * Forwards progress, success and failure to the target unchanged; on success the result is stored
 * in the holder before forwarding, so it is kept even if the target throws.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.Callback;

public class DelegatingCallback extends Callback {

	private final Callback target;
	private final ResultHolder holder;
	
	public DelegatingCallback(Callback target, ResultHolder holder) {
		this.target = target;
		this.holder = holder;
	}
	
	@Override
	public void update(float percentage) {
		target.update(percentage);
	}

	@Override
	public void succeed(Object result) {
		// store result, too
		holder.value = result;
		
		// invoke target
		target.succeed(result);
	}

	@Override
	public void fail(Exception error) {
		target.fail(error);
	}
	
}
