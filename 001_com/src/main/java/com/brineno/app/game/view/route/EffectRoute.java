/*
 * Wraps an already built effect in a route of zero length: onStart plays it, and the queries
 * return zero coordinates and a null tile, mode and heading.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;

/**
 * A route that has no movement of the game piece but is just
 * used to show an effect.
 */
public class EffectRoute extends TimedRoute {
  
  private PieceEffect effect;

  
  public EffectRoute(PieceEffect effect) {
    // No snapshot is passed to the base class, so this route carries only the effect given by the
    // caller.
    super(null);
    this.effect = effect;
  }
  
  @Override
  protected long totalTime() {
    // Rounding 0.0 yields zero, so the route ends as soon as it starts and only triggers the
    // effect.
    return MathUtil.roundHalfToInt(0.0f);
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
    return 0;
  }
  
  @Override
  protected int movesLeftAt(long time) {
    return 0;
  }
  
  @Override
  protected Province tileAt(long time) {
    return null;
  }

  @Override
  protected AnimationMode terrainAt(long time) {
    return null;
  }

  @Override
  protected long timeAt(long time) {
    return -1;
  }

  @Override
  protected Heading directionAt(long time) {
    return null;
  }
  
}
