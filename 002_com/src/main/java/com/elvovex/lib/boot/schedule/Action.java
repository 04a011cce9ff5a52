package com.elvovex.lib.boot.schedule;

/**
 * The interface represents an action that may be executed at
 * a later time.
 *
 * So really, it is a simple callback.
 */
public interface Action {

  /**
   * Shared stateless instance; running it has no effect.
   */
  public static final Action NO_OP = new NoOpAction();
	
	/**
	 * Run the action when called.
	 */
	public void run();
	
}
