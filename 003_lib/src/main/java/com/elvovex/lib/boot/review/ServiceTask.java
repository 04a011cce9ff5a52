package com.elvovex.lib.boot.review;

/**
 * A task a store service queues for the game to pick up (see StoreServiceBase.enqueue/dequeue),
 * e.g. an invitation to join a game.
 */
public interface ServiceTask {

	/** Returns true if the task can be carried out directly, without asking the user. */
	public boolean isAvailable();

	/** Returns the status text (e.g. the connect string) the task carries. */
	public String getStatusText();

	/** Returns the name of the user who sent the task, or null if unknown. */
	public String getSender();
}
