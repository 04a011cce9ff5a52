/*
 * Orders units by hex distance from one fixed position, nearer first; findBestAttack uses it to
 * sort attackers.
 */
package com.elrefen.app.brain.util;

import com.elrefen.app.core.world.board.map.geom.Position;
import com.elrefen.app.graphics.aspect.Unit2;

import java.util.Comparator;

final class DistanceComparator implements Comparator {

  final Position position;

  DistanceComparator(Position position) {
    this.position = position;
  }

  /**
   * Compares the straight distances of both units' locations, and equal distances return 0.
   */
  public int compareByDistance(Unit2 a, Unit2 b) {
    int distanceA = a.getLocation().getPosition().distanceTo(position);
    int distanceB = b.getLocation().getPosition().distanceTo(position);
    if (distanceA < distanceB) return -1;
    if (distanceA > distanceB) return 1;
    return 0;
  }

  @Override
  public int compare(Object a, Object b) {
    return compareByDistance((Unit2)a, (Unit2)b);
  }
  
}
