package com.elvovex.lib.gear.match.identity.game.request;



/**
 * The play room store of a match session. GameSession builds and keeps one but calls none of its operations yet.
 */
public interface RoomListener {

}
