package com.elvovex.lib.gear.director;

/** Game session base class. */
public abstract class GameSessionBase implements GameSession {
}
