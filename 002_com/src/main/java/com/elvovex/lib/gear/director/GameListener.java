/*
 * Marker interface adding no members to GameHandle; GameSession combines it with GameInfo.
 */
package com.elvovex.lib.gear.director;

public interface GameListener extends GameHandle {

}
