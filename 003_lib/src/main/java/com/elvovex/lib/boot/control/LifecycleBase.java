package com.elvovex.lib.boot.control;

/**
 * Base of a lifecycle: initialize() and shutdown() hand over to onInitialize() and onShutdown();
 * the other calls do nothing unless a subclass overrides them.
 */
public abstract class LifecycleBase implements Lifecycle {

	protected abstract void onInitialize();

	protected abstract void onShutdown();

	@Override
	public void initialize() {
		onInitialize();
	}

	@Override
	public void unmute() {
	}

	@Override
	public void update() {
	}

	@Override
	public void mute() {
	}

	@Override
	public void shutdown() {
		onShutdown();
	}
}
