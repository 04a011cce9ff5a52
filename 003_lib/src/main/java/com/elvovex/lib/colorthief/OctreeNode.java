/*
 * Holds one color octree node: parent and eight child links, depth, leaf flag, pixel count,
 * channel sums and indices.
 */
package com.elvovex.lib.colorthief;

class OctreeNode {
  int index;
  int depth;
  OctreeNode parent;
  OctreeNode[] children = new OctreeNode[8];
  boolean leaf;
  int pixelCount;
  int redSum;
  int greenSum;
  int blueSum;
  int paletteIndex;
}
