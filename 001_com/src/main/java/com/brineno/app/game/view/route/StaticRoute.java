/*
 * Holds a piece still at a given position and heading, in the static animation mode, for a
 * duration chosen by the caller, with no effects at start or end. Every per-time query returns the
 * values fixed in the constructor.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.manual.Session;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.Heading;

/**
 * A route that has no movement and keeps a piece at a fixed position for
 * a given duration.
 */
public class StaticRoute extends TimedRoute {
  
  private int x;
  private int y;
  private Province province;
  private Heading heading;
  private long duration;
  
  
  public StaticRoute(Snapshot snapshot, Session session, int x, int y, Province province, Heading heading) {
    // The shorter constructor uses a duration of zero, so the route finishes at once but still
    // reports its position and heading.
    this(snapshot, session, x, y, province, heading, 0);
  }
  
  public StaticRoute(Snapshot snapshot, Session session, int x, int y, Province province, Heading heading, long duration) {
    super(snapshot);
    this.x = x;
    this.y = y;
    this.province = province;
    this.heading = heading;
    
    this.duration = duration;
  }
  
  @Override
  protected long totalTime() {
    // The duration is returned as given, not scaled by the animation speed, so 500 stays 500 at
    // any speed setting.
    return duration;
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
    return AnimationMode.STATIC;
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
