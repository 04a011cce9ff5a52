/*
 * Plays a combat effect and holds a piece still at one position and heading for a span scaled by
 * the animation speed. The constructor fetches the effect from the session settings for the given
 * snapshot, and onStart plays it once. Every per-time query then returns the same stored values,
 * whatever time is passed in.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.Session;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;

/**
 * A route that shows a brief battle animation of a piece at a fixed
 * position.
 */
public class CombatRoute extends TimedRoute {
  
  private int x;
  private int y;
  private Province province;
  private Heading heading;
  
  private PieceEffect effect;

  
  /**
   * The stored x and y are handed back unchanged by moveCostAt and movesLeftAt, and province and
   * heading by tileAt and directionAt.
   */
  public CombatRoute(Snapshot snapshot, Session session, int x, int y, Province province, Heading heading) {
    super(snapshot);
    this.x = x;
    this.y = y;
    this.province = province;
    this.heading = heading;
    
    // get effect
    effect = session.getSettings().schemaTileLook(snapshot, ActionKind.COMBAT);
  }

  @Override
  protected long totalTime() {
    int field = 1200;
    // The speed is read from the app settings on each call, so 1200 at speed 2.0 gives 600, and at
    // 0.5 gives 2400.
    float speed = ((Settings)BrineNoApp.getSettings().getCallback()).getAnimationSpeed();
    return MathUtil.roundHalfToInt(field / speed);
  }
  
  @Override
  protected void onStart() {
    effect.play();
  }
  
  @Override
  protected void onComplete() {
  }

  @Override
  protected Level stepAt(long time) {
    return Level.LEVEL_2;
  }

  @Override
  protected int moveCostAt(long time) {
    return x;
  }

  @Override
  protected int movesLeftAt(long time) {
    return y;
  }

  @Override
  protected Province tileAt(long time) {
    return province;
  }

  @Override
  protected AnimationMode terrainAt(long time) {
    return AnimationMode.BATTLE;
  }

  @Override
  protected long timeAt(long time) {
    return -1;
  }

  @Override
  protected Heading directionAt(long time) {
    return heading;
  }
  
}
