package com.elvovex.lib.boot.card;

/**
 * This type is abstract and has no members.
 */
public abstract class DealBase {
	
}
