/*
 * A route of zero length that plays nothing and reports zero coordinates with a null tile, mode
 * and heading, and LEVEL_2 as the step.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;

/**
 * A route that has no movement and also does not start or play any
 * effects.
 */
public class EmptyRoute extends TimedRoute {
  
  
  public EmptyRoute(Snapshot snapshot) {
    // Only the snapshot is kept, by the base class, and no session or effect is looked up.
    super(snapshot);
  }
  
  @Override
  protected long totalTime() {
    return MathUtil.roundHalfToInt(0.0f);
  }
  
  @Override
  protected void onStart() {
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
    // Like the other fixed routes here except the defeat route, it reports -1 rather than the
    // elapsed time.
    return -1;
  }

  @Override
  protected Heading directionAt(long time) {
    return null;
  }
  
}
