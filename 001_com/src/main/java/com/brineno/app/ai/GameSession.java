package com.brineno.app.ai;

import com.brineno.app.manual.Rule;
import com.brineno.app.manual.Session;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.gear.director.single.LegacyGameSession;

/**
 * A player session for the game.
 */
public interface GameSession extends Session, LegacyGameSession {

  /**
   * Returns the view rule of this session (what its player may see).
   * 
   * @return the view rule.
   */
  public Rule getScreenState();

  /**
   * Returns the payload of this session holding additional application
   * information.
   * 
   * @return the payload.
   */
  public Searcher getAppInfo();


}
