/*
 * Session contract that redeclares release from GameSession and adds no further members.
 */
package com.elvovex.lib.gear.director.single;

public interface ExtendedGameSession extends GameSession {

	@Override
	public void release();
    
}
