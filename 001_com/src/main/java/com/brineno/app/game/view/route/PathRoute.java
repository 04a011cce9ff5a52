/*
 * Animates a piece along a list of points, spreading the summed path length over a time set by the
 * animation speed. The constructor caches the effects, the map wrapping flag and width, and the
 * total distance. Each per-time query converts the elapsed time to a travelled distance and finds
 * the segment holding it. From that segment it interpolates x and y, picks the tile and level, or
 * derives a heading. Points, levels and provinces are read by the same index, and on a wrapping
 * map a step across the edge is taken the short way round.
 */
package com.brineno.app.game.view.route;

import com.brineno.app.map.edit.TimedRoute;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.Session;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.PieceEffect;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.collection.ObjectList;

/**
 * A route that moves a game piece along a path of tiles.
 */
public class PathRoute extends TimedRoute {
  
  private ObjectList levels;
  private ObjectList points;
  private ObjectList provinces;
  
  private PieceEffect moveEffect;
  private PieceEffect attackEffect;

  /**
   * The sum of all segment lengths, fixed at construction; with fewer than two points it stays
   * zero, which makes totalTime zero.
   */
  private int totalDistance;
  private boolean wrapping;
  private int mapWidth;

  
  public PathRoute(Snapshot snapshot, Session session, ObjectList levels, ObjectList points, ObjectList provinces, boolean moving, boolean attacking) {
    super(snapshot);
    this.levels = levels;
    this.points = points;
    this.provinces = provinces;
    
    // get effects
    if (moving) {
      this.moveEffect = session.getSettings().schemaTileLook(snapshot, ActionKind.MOTION);
      if (attacking) {
        this.attackEffect = session.getSettings().schemaTileLook(snapshot, ActionKind.ATTACK);
      }
    } else {
      this.moveEffect = null;
      this.attackEffect = null;
    }
    
    // get map wrapping and width
    this.wrapping = ((World)session.getWorld()).getTiles().isActive();
    this.mapWidth = session.getSettings().getConfig().getWidth();
    
    // calc total distance of the path
    totalDistance = 0;
    for (int i = 1; i < points.size(); i++) {
      totalDistance += segmentDistance((Point2)points.get(i-1), (Point2)points.get(i));
    }
  }
  
  private int segmentDistance(Point2 start, Point2 dest) {
    // When wrapping is on and the x gap exceeds half the width, the step is measured across the
    // edge: with width 40, x 1 to x 38 gives a gap of 37 > 20, dx = 37 - 40 = -3, dy 0, length 3.
    if (wrapping && (MathUtil.abs(start.getX() - dest.getX()) > (mapWidth / 2))) {
      int dx = MathUtil.abs(dest.getX() - start.getX()) - mapWidth;
      int dy = dest.getY() - start.getY();
      return MathUtil.intSqrt(dx * dx + dy * dy);    
    } else {
      return start.distanceTo(dest.getX(), dest.getY());
    }
  }
  
  private int distanceAt(long time) {
    if (time <= 0) {
      return 0;
    } else {
      // The distance is time times speed over 8, clamped to totalDistance, so it stops exactly at
      // totalTime: at speed 2.0, time 400 gives 100.
      int distance = MathUtil.roundHalfToInt((time * ((Settings)BrineNoApp.getSettings().getCallback()).getAnimationSpeed()) / 8.0f);
      if (distance > totalDistance) {
        return totalDistance;
      } else {
        return distance;
      }
    }
  }
  
  /**
   * Returns the distance along the path from the first point to point number segment, re-summing
   * the segment lengths on each call.
   */
  private int distanceToSegment(int segment) {
    if (segment <= 0) {
      return 0;
      
    } else if (segment >= points.size()) {
      return totalDistance;
      
    } else {
      int distance = 0;
      for (int i = 1; i <= segment; i++) {
        distance += segmentDistance((Point2)points.get(i-1), (Point2)points.get(i));
      }
      return distance;
    }
  }
  
  /**
   * Returns the first segment whose end reaches the distance, so a distance exactly at a joint
   * stays in the earlier segment: with lengths 10 and 10, a distance of 10 gives 0 and 15 gives 1.
   */
  private int segmentAt(int distance) {
    if (distance <= 0) {
      return 0;
    } else if (distance >= totalDistance) {
      return points.size() - 1;
    } else {
      int calcDistance = 0;
      for (int i = 1; i < points.size(); i++) {
        calcDistance += segmentDistance((Point2)points.get(i-1), (Point2)points.get(i));
        if (calcDistance >= distance) {
          return i-1;
        }
      }
      return points.size() - 1;
    }
  }
  
  @Override
  protected long totalTime() {
    float speed = ((Settings)BrineNoApp.getSettings().getCallback()).getAnimationSpeed();
    // The inverse of distanceAt: a total distance of 100 at speed 2.0 gives 8 * 100 / 2 = 400.
    return MathUtil.roundHalfToInt(8L * totalDistance / speed);
  }
  
  @Override
  protected void onStart() {
    if (moveEffect != null) {
      // The move effect plays its alternate clip when the first tile is water.
      moveEffect.play(((Province)provinces.get(0)).getTerrain().isWater());
    }
  }
  
  @Override
  protected void onComplete() {
    if (attackEffect != null) {
      attackEffect.play();
    }
  }

  @Override
  protected Level stepAt(long time) {
    // Between two different levels, the one with the greater ordinal wins for the whole segment;
    // from the last segment on, the final level is used.
    int segment = segmentAt(distanceAt(time));
    if (segment >= (levels.size() - 1)) {
      return (Level)levels.get(levels.size() - 1);
    } else {
      Level level1 = (Level)levels.get(segment);
      Level level2 = (Level)levels.get(segment + 1);
      if (level1 == level2) {
        return level1;
      } else {
        // return the level with the greater ordinal
        if (level1.ordinal() > level2.ordinal()) {
          return level1;
        } else {
          return level2;
        }
      }
    }
  }

  @Override
  protected int moveCostAt(long time) {
    // interpolate X position
    int distance = distanceAt(time);
    int segment = segmentAt(distance);
    if (segment >= (points.size() - 1)) {
      return ((Point2)points.get(points.size()-1)).getX();
    } else {
      int segmentDistance = segmentDistance((Point2)points.get(segment), (Point2)points.get(segment + 1));
      int segmentIntermediateDistance = distance - distanceToSegment(segment);
      int curPos = ((Point2)points.get(segment)).getX();
      int nexPos = ((Point2)points.get(segment + 1)).getX();
      
      // odd wrapping lines
      if (wrapping && (MathUtil.abs(curPos - nexPos) > (mapWidth / 2))) {
        // A segment across the edge is unrolled so the step stays short: with width 40, x 38 to 1
        // makes nexPos 41, and positiveModulo wraps the result back, so 38 + 2*3/3 = 40 becomes 0.
        if (curPos > nexPos) {
          nexPos += mapWidth;
        } else {
          nexPos -= mapWidth;
        }
      }
      if (segmentDistance == 0) segmentDistance = 1; // avoid division by zero
      return MathUtil.positiveModulo(curPos + (segmentIntermediateDistance * (nexPos - curPos)) / segmentDistance, mapWidth);
    }
  }

  @Override
  protected int movesLeftAt(long time) {
    // interpolate Y position
    int distance = distanceAt(time);
    int segment = segmentAt(distance);
    if (segment >= (points.size() - 1)) {
      return ((Point2)points.get(points.size()-1)).getY();
    } else {
      int segmentDistance = segmentDistance((Point2)points.get(segment), (Point2)points.get(segment + 1));
      int segmentIntermediateDistance = distance - distanceToSegment(segment);
      int curPos = ((Point2)points.get(segment)).getY();
      int nexPos = ((Point2)points.get(segment + 1)).getY();
      if (segmentDistance == 0) segmentDistance = 1; // avoid division by zero
      // Unlike x, y is not wrapped, so it is interpolated directly.
      return curPos + (segmentIntermediateDistance * (nexPos - curPos)) / segmentDistance;
    }      
  }

  @Override
  protected Province tileAt(long time) {
    // find a tile in the list
    int distance = distanceAt(time);
    int segment = segmentAt(distance);
    if (segment >= (points.size() - 1)) {
      return (Province)provinces.get(provinces.size() - 1);
    } else {
      // choose which tile
      int segmentDistance = segmentDistance((Point2)points.get(segment), (Point2)points.get(segment + 1));
      int segmentIntermediateDistance = distance - distanceToSegment(segment);
      // The tile switches at the segment's midpoint: with length 10, travelled distances 0 to 4
      // keep the current province and 5 onward give the next.
      if (segmentIntermediateDistance < (segmentDistance / 2)) {
        return (Province)provinces.get(segment);
      } else {
        return (Province)provinces.get(segment + 1);
      }
    }
  }
  
  @Override
  protected AnimationMode terrainAt(long time) {
    return AnimationMode.MOTION;
  }

  @Override
  protected long timeAt(long time) {
    return -1;
  }

  @Override
  protected Heading directionAt(long time) {
    int segment = segmentAt(distanceAt(time));
    if (segment >= (points.size() - 1)) {
      // use the last segment when at the end of the path
      segment = points.size() - 2;
    } 
    
    // compute direction
    if (segment >= 0) {
      // odd wrapping lines
      int curX = ((Point2)points.get(segment)).getX();
      int nexX = ((Point2)points.get(segment + 1)).getX();
      int curY = ((Point2)points.get(segment)).getY();
      int nexY = ((Point2)points.get(segment + 1)).getY();
      if (wrapping && (MathUtil.abs(curX - nexX) > (mapWidth / 2))) {
        if (curX > nexX) {
          nexX += mapWidth;
        } else {
          nexX -= mapWidth;
        }
      }
      
      // perform heading
      float heading = MathUtil.atan2Lookup(curY - nexY, nexX - curX);
      // The y difference is negated before atan2, and the angle is subtracted from the constant
      // before it is turned into a Heading.
      return Heading.fromRadians(1.5707964f - heading);
    } else {
      // Reached when the path has fewer than two points, since the segment index is then
      // points.size() - 2 or lower.
      return Heading.DEG_000;
    }
  }
}
