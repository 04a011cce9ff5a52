package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * Each of the 6 levels uses one bit of each channel, starting from the top bit. Leaves therefore
 * tell colors apart by their top 6 bits.
 */
final class OctTree {

	/** Leaf count above which the tree is reduced. */
	final int maxLeaves;

	/** Number of colors the final palette is reduced to. */
	private final int maxDepth;

	private int nodeCount = 0;
	int leafCount = 0;
	
	/** Number of tree levels. */
	private final static int MAX_LEVELS = 6;
	
	private final OctreeNode root;
	private final ObjectList[] levels;

	OctTree(int ncolours) {
		maxDepth = ncolours;
		// For example, 300 colors give 600 leaves, while 100 colors still allow 512.
		maxLeaves = MathUtil.max(512, ncolours * 2);
		levels = new ObjectList[MAX_LEVELS];

		for (int i = 0; i < levels.length; i++) {
			levels[i] = new ObjectList();
		}
		
		root = new OctreeNode();
	}

	int getIndexForColor(int color) {
		int redPixel = (color >> 16) & 0xFF;
		int greenPixel = (color >> 8) & 0xFF;
		int bluePixel = color & 0xFF;

		OctreeNode node = root;

		// this will start at the top layer and look for a
		// non-reducible leaf, dropping
		// lower and lower until there are no more nodes
		// to look at (which should never happen - but
		// we're defensive here)
		for (int i = 0; i <= (MAX_LEVELS - 1); i++) {
			// We chew off the index one bit at a time for
			// each of r g b values from the top level
			// towards the bottom. That will ensure that the
			// bigger picture colors dominate

			int shift = 1 << (7 - i);

			// Red adds 4, green 2 and blue 1. For example, 0xFF8000 at level 0 gives child 6.
			int index = 0;
			if ((redPixel & shift) != 0) {
				index += 4;
			}
			if ((greenPixel & shift) != 0) {
				index += 2;
			}
			if ((bluePixel & shift) != 0) {
				index += 1;
			}

			OctreeNode child = node.children[index];
			// A color path that was never inserted falls back to the palette index stored on the
			// current node.
			if (child == null) {
				// we are non-leaf and missing!
				return node.paletteIndex;
			} else if (child.leaf) {
				// we hit a leaf!
				return child.paletteIndex;
			}
			node = child;
		}

		// Reached only if no leaf is found within the 6 levels; 0 is returned.
		Log.error("RGBPaletteOctTree/getIndexForColor failed.");
		return 0;
	}
	
	void insertColor(int color) {
		int redPixel = (color >> 16) & 0xFF;
		int greenPixel = (color >> 8) & 0xFF;
		int bluePixel = color & 0xFF;

		OctreeNode node = root;

		// this will start at the top layer and look for a
		// non-reducible leaf, dropping
		// lower and lower until there are no more nodes
		// to look at
		for (int level = 0; level <= (MAX_LEVELS - 1); level++) {
			// We chew off the index one bit at a time for
			// each of r g b values from the top level
			// towards the bottom. That will ensure that the
			// bigger picture colors dominate

			int shift = 1 << (7 - level);

			int index = 0;
			if ((redPixel & shift) != 0) {
				index += 4;
			}
			if ((greenPixel & shift) != 0) {
				index += 2;
			}
			if ((bluePixel & shift) != 0) {
				index++;
			}

			OctreeNode child = node.children[index];
			if (child == null) {
				// we are non-leaf and missing!
				node.index++;

				// Make the new node...
				var child2 = new OctreeNode();
				// node.index counts the node's non-null children, and reduce() skips nodes where
				// it is zero.
				child2.parent = node;

				// add the node here
				node.children[index] = child2;
				node.leaf = false; // ensure its not a leaf
				nodeCount++;

				// levels[level] holds the nodes created at that depth, which reduce() walks.
				levels[level].add(child2);

				// we will only spawn leaves/children on the
				// lowest level
				if (level == MAX_LEVELS - 1) {
					// Only nodes created at the last level start as leaves.
					child2.leaf = true;
					child2.pixelCount = 1;
					child2.redSum = redPixel;
					child2.greenSum = greenPixel;
					child2.blueSum = bluePixel;
					child2.depth = level;
					leafCount++;
					return;
				}

				// we're at the right level. divert into it
				// now.
				node = child2;
				continue;
			}
			if (child.leaf) {
				// we hit a leaf!
				// add the pixel value to the weights
				// total.
				child.pixelCount++;
				child.redSum += redPixel;
				child.greenSum += greenPixel;
				child.blueSum += bluePixel;
				return;
			}

			node = child;
		}

		Log.error("RGBPaletteOctTree/insertColor failed.");
	}

	void reduceIfNeeded() {
		if (leafCount > maxLeaves) {
			reduce(maxLeaves);
		}
	}

	private void reduce(int goal) {
		// Starts at level 4, so the deepest children are merged into their parents first.
		for (int level = MAX_LEVELS - 2; level >= 0; level--) {
			var currentLevel = levels[level];
			if (currentLevel == null || currentLevel.size() <= 0) {
				continue;
			}

			// go through for each node in each level and
			// merge its leaf children into it
			for (int nodeIndex = 0; nodeIndex < currentLevel.size(); nodeIndex++) {
				var node = (OctreeNode) currentLevel.get(nodeIndex);
				if (node.index <= 0) {
					continue;
				}

				for (int childIndex = 0; childIndex < 8; childIndex++) {
					OctreeNode cnode = node.children[childIndex];

					// merge the child's weights
					if (cnode != null) {
						if (cnode.leaf == false) {
							Log.error("RGBPaletteOctTree/not a leaf!");
						}

						node.pixelCount += cnode.pixelCount;
						node.redSum += cnode.redSum;
						node.greenSum += cnode.greenSum;
						node.blueSum += cnode.blueSum;

						node.children[childIndex] = null;
						node.index--;
						leafCount--;
						nodeCount--;

						// did that, now will remove
						// from the level below it
						levels[level + 1].remove(cnode);
					}
				}

				// if we made it this high, we have
				// pulled a node up to a leaf
				node.leaf = true;
				// A merged node counts as one leaf. For example, merging 3 leaves lowers leafCount
				// by 2.
				leafCount++;

				// see if we have brought our leaves
				// down to the right number
				if (leafCount <= goal) {
					return;
				}
			}
		}

		Log.error("RGBPaletteOctTree/Unable to reduce the OctTree");
	}

	int[] _buildPalette() {
		if (leafCount > maxDepth) {
			reduce(maxDepth);
		}
		// One palette entry per leaf.
		final int[] finalPalette = new int[leafCount];
		assignIndices(root, finalPalette, 0);
		return finalPalette;
	}

	private int assignIndices(OctreeNode node, int[] finalPalette, int index) {
		// ensure a re-reduction just to be safe
		if (leafCount > maxDepth) {
			reduce(maxDepth);
		}

		if (node.leaf) {
			int q = node.pixelCount;
			// Each channel is the average over the pixels merged into the leaf, and the color is
			// opaque.
			finalPalette[index] = (255 << 24)
					| (((node.redSum / q)) << 16)
					| (((node.greenSum / q)) << 8)
					| ((node.blueSum / q));

			// Leaves are numbered depth-first in child order 0 to 7.
			node.paletteIndex = index++;
		} else {
			for (int i = 0; i < 8; i++) {
				if (node.children[i] != null) {
					// A non-leaf ends up with the starting index of its last non-null child, which
					// is what getIndexForColor falls back to.
					node.paletteIndex = index;
					index = assignIndices(node.children[i], finalPalette, index);
				}
			}
		}

		return index;
	}
	
}
