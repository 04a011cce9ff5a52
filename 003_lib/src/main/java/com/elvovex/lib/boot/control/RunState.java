/*
 * The two run modes a state stack records; null there means none.
 */
package com.elvovex.lib.boot.control;

enum RunState {

	PAUSED, RUNNING;
	
}
