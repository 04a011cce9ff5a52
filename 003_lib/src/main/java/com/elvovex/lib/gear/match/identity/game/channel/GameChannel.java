package com.elvovex.lib.gear.match.identity.game.channel;



/**
 * The game channel of a match session. GameSession builds and keeps one but calls none of its operations yet.
 */
public interface GameChannel {

}
