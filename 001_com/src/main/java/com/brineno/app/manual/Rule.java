package com.brineno.app.manual;

/**
 * The view rule of a game session: what the session's player may see of the world (002's copy of
 * the game calls it the visibility rule). Both sessions (GameScreen, GameScreen2) create theirs as
 * a {@link PlayerRule} and hand it out through ai.GameSession.getScreenState(); nothing in the tree
 * asks it anything yet, so it declares no checks.
 */
public abstract class Rule {

}
