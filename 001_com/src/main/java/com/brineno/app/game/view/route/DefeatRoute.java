/*
 * Plays a defeat effect while keeping a piece at a fixed position for a constant 1000 time units,
 * which, unlike the combat route, does not depend on the animation speed. The effect is looked up
 * at construction and played in onStart, and the animation mode and heading are reported as null.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.manual.Session;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;

/**
 * A route that shows the defeat of one piece in combat.
 */
public class DefeatRoute extends TimedRoute {
  
  private int x;
  private int y;
  private Province province;
  
  private PieceEffect effect;

  
  public DefeatRoute(Snapshot snapshot, Session session, int x, int y, Province province) {
    super(snapshot);
    // The stored x and y are returned by moveCostAt and movesLeftAt at every time.
    this.x = x;
    this.y = y;
    this.province = province;
    
    // get effect
    effect = session.getSettings().schemaTileLook(snapshot, ActionKind.DEFEAT);
  }

  @Override
  protected long totalTime() {
    return MathUtil.roundHalfToInt(1000.0f);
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
    return null;
  }

  @Override
  protected long timeAt(long time) {
    // Passes the elapsed time through unchanged, while the other routes in this package report -1.
    return time;
  }

  @Override
  protected Heading directionAt(long time) {
    return null;
  }
  
}
