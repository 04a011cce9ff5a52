package com.elvovex.lib.shape;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Phase;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;
import com.badlogic.gdx.utils.IntMap;
import com.elvovex.lib.a.d.b.geometry.LineIntersection;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.geom.triangle.Triangle;
import com.elvovex.lib.geom.triangulation.EarClipTriangulator;
import com.elvovex.lib.math.MathUtil;

/**
 * Vertex-list shape; after adding vertices, updateBounds or setBounds must run so the bounds and
 * the winding flag are consistent.
 */
public abstract class Polygon2 extends Shape {

	// shared empty polygon
	final static Polygon2 EMPTY = new EmptyPolygon(true, 0);
	
	private final boolean closed;
	
	/**
	 * True when the signed area is zero or positive; zero-area polygons therefore count as
	 * counter-clockwise.
	 */
	private boolean counterClockwise;

	private float minX;
	private float minY;
	private float maxX;
	private float maxY;
	
	private final ObjectList vertices;

	Polygon2(boolean closed, ObjectList vertices) {
		this.closed = closed;
		this.vertices = vertices;
	}

	Polygon2(boolean closed, int capacity) {
		this.closed = closed;
		this.vertices = new ObjectList(capacity);
	}

	public final boolean isClosed() {
		return closed;
	}
	
	/**
	 * Reverses the vertex list in place, so vertex indices change; bounds stay valid because the
	 * point set is unchanged.
	 */
	public final void setCounterClockwise(boolean counterClockwise) {
		if (counterClockwise != this.counterClockwise) {
			vertices.reverse();
			this.counterClockwise = counterClockwise;
		}
	}
	
	public final Point2D getVertex(int index) {
		return (Point2D) vertices.get(index);
	}

	public final int getVertexCount() {
		return vertices.size;
	}
	
	/**
	 * You must update the bounds by invoking {@link #updateBounds()} once you're done adding vertices to the polygon.
	 */
	protected void addVertex(Point2D vertex) {
		vertices.add(vertex);
	}

	/**
	 * Sets the bounds without checking.
	 */
	protected final void setBounds(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		// The winding flag is recomputed from the current vertices, so vertex positions must be
		// set before this call.
		this.counterClockwise = this.signedArea() >= 0;
	}

	/**
	 * After adding the points to perform this operation (yes, you can simply add the points and then call this method).
	 * This method is needed to bring the {@link Polygon2} into a consistent state.
	 * You must call this method when creating any {@link Polygon2}!
	 */
	protected final void updateBounds() {
	    // Starting from the extreme float values lets any first vertex replace them; with no
	    // vertices the min stays above the max.
	    minX = Float.MAX_VALUE;
	    minY = Float.MAX_VALUE;
	    maxX = -Float.MAX_VALUE;
	    maxY = -Float.MAX_VALUE;
	    for (int i = 0; i < vertices.size; i++) {
	    	Point2D point = (Point2D) vertices.get(i);
            final float x = point.getX();
            final float y = point.getY();
            if (x < minX) { minX = x; }
            if (y < minY) { minY = y; }
			if (x > maxX) { maxX = x; }
            if (y > maxY) { maxY = y; }
	    }
		this.counterClockwise = this.signedArea() >= 0;
	}

	@Override
	final public float getLeft() {
		return minX;
	}

	@Override
	final public float getTop() {
		return minY;
	}

	@Override
	final public float getRight() {
		return maxX;
	}

	@Override
	final public float getBottom() {
		return maxY;
	}

	/**
	 * Shoelace formula; the modulo wraps the last vertex back to the first. For (0,0),(1,0),(0,1)
	 * the result is 0.5, positive for counter-clockwise in these coordinates.
	 */
	public final float signedArea() {
		// TODO: cache!!!
		float area = 0;
		final int count = getVertexCount();
		for (int i = 0; i < count; i++) {
			area +=   getVertex(i).x * getVertex((i+1) % count).y
					- getVertex(i).y * getVertex((i+1) % count).x;
		}
		return 0.5f * area;
	}

	public final boolean containsPoint(Point2D point) {
		return contains(point.x, point.y);
	}

	/**
	 * Point-in-polygon test using the even-odd crossing rule.
	 */
	public final boolean contains(float x, float y) {
		int nvert = getVertexCount();
		float testx = x;
		float testy = y;
		float vertx[] = new float[nvert];
		float verty[] = new float[nvert];
		for (int i = 0; i < nvert; i++) {
			vertx[i] = getVertex(i).x;
			verty[i] = getVertex(i).y;
		}
		boolean c = false;
		for (int i = 0, j = nvert - 1; i < nvert; j = i++) {
			// The half-open straddle test counts a vertex lying exactly on the test row once, not
			// twice. The equal-y branch can never be reached because the straddle test already
			// needs the two ys to differ.
			if (((verty[i] > testy) != (verty[j] > testy)) && ((verty[j] == verty[i]) || (testx < (vertx[j] - vertx[i]) * (testy - verty[i]) / (verty[j] - verty[i]) + vertx[i]))) {
				c = !c;
			}
		}
		return c;
	}
	
	@Override
	public Shape union(Shape shape) {
		if (shape instanceof ShapeGroup) {
			return shape.union(this);
		}
		else {
			// The cast assumes every non-group shape passed in is a Polygon2.
			if ((this.vertices.size >= 3) && (((Polygon2) shape).vertices.size >= 3)) {
				// both polygons need to be closed - we need surfaces (not lines or whatever)
				if (this.isClosed() && ((Polygon2) shape).isClosed()) {
					Polygon2 polygon = (Polygon2) shape;

					// first things first: make sure both polygons have their points in counter-clockwise order
					polygon.setCounterClockwise(true);
					this.setCounterClockwise(true);
					
					// we'll store the potential split points to transform them into a fusion graph later
					final int capacity = MathUtil.clamp(this.vertices.size*polygon.vertices.size/100, 16, 64);
					IntMap splitA = new IntMap(capacity);
					IntMap splitB = new IntMap(capacity);			
					ObjectList splits = new ObjectList(capacity);
					
					// find all intersections between the edges of both polygons
					Point2D intersection = new Point2D();
					final int size1 = this.vertices.size;
					final int size2 = polygon.vertices.size;
					for (int i = 0; i < size1; i++) {
						final Point2D a1 = (Point2D) this.vertices.get(i);
						final Point2D a2 = (Point2D) this.vertices.get((i+1) % size1);
						for (int j = 0; j < size2; j++) {
							final Point2D b1 = (Point2D) polygon.vertices.get(j);
							final Point2D b2 = (Point2D) polygon.vertices.get((j+1) % size2);
							if (LineIntersection.intersect(a1, a2, b1, b2, intersection)) {
								// The intersection is copied because the same scratch point is
								// reused on every test.
								splits.add(new Point2D(intersection));
								
								// keep reference to point index in arrays (where points intersect we need to split into multiple points)
								IntList listA = (IntList) splitA.get(i);
								if (listA == null) {
									listA = new IntList(1);
									splitA.put(i, listA);
								}
								// Each split index is recorded for both edges so the two polygons
								// later chain through the same split node.
								listA.add(splits.size-1);

								IntList listB = (IntList) splitB.get(j);
								if (listB == null) {
									listB = new IntList(1);
									splitB.put(j, listB);
								}
								listB.add(splits.size-1);
							}
						}
					}
					
					// if there were no splits possible no common overlap area: either disjoint or one in the other!
					if (splits.size <= 0) {
						// are we in the second polygon?
						if (this.containsPoint((Point2D) polygon.vertices.get(0))) {
							return this;
						}
						// are we in the first polygon?
						else if (polygon.containsPoint((Point2D) this.vertices.get(0))) {
							return polygon;
						}
						// disjoint
						else {
							return ShapeGroup.combine(new Shape[] {this, polygon});
						}
					}
					
					// FIXME: catch unforeseen error cases
					try {
						// generate fusion graph
						FusionGraph graph = new FusionGraph(this, size1+size2+splits.size);
						
						// add the nodes to graph
						for (int i = 0; i < size1; i++) {
							graph.nodes.add(new FusionNode(this, (Point2D) this.vertices.get(i)));
						}
						for (int i = 0; i < size2; i++) {
							graph.nodes.add(new FusionNode(this, (Point2D) polygon.vertices.get(i)));
						}
						for (int i = 0; i < splits.size; i++) {
							graph.nodes.add(new FusionNode(this, (Point2D) splits.get(i)));
						}

						// link nodes for polygon 1
						for (int i = 0; i < size1; i++) {
							FusionNode node1 = (FusionNode) graph.nodes.get(i);

							IntList list = (IntList) splitA.get(i);
							if (list != null) {
								// Splits along an edge are chained nearest-first from the current
								// node, which orders them along the edge starting at its first
								// vertex.
								while (list.size > 0) {
									int nextI = -1;
									float minDist = Float.MAX_VALUE;
									for (int j = 0; j < list.size; j++) {
										int splitIndex = list.get(j);
										float dist = node1.point.distanceSquared((Point2D) splits.get(splitIndex));
										if (dist < minDist) {
											minDist = dist;
											nextI = splitIndex;
										}
									}
									FusionNode node2 = (FusionNode) graph.nodes.get(size1+size2+nextI);
									// link the two nodes...
									node1.neighbors.add(node2);
									node2.neighbors.add(node1);
									
									// remove is called with the split index itself, so this relies
									// on IntList.remove removing by value.
									list.remove(nextI);
									
									node1 = node2;
								}
							}
							
							// link the node to next polygon vertex after all split points (= last node in split points list)
							FusionNode node2 = (FusionNode) graph.nodes.get((i+1) % size1);
							// link the two nodes...
							node1.neighbors.add(node2);
							node2.neighbors.add(node1);
						}

						// link nodes for polygon 2
						for (int i = 0; i < size2; i++) {
							FusionNode node1 = (FusionNode) graph.nodes.get(size1+i);

							IntList list = (IntList) splitB.get(i);
							if (list != null) {
								while (list.size > 0) {
									int nextI = -1;
									float minDist = Float.MAX_VALUE;
									for (int j = 0; j < list.size; j++) {
										int splitIndex = list.get(j);
										float dist = node1.point.distanceSquared((Point2D) splits.get(splitIndex));
										if (dist < minDist) {
											minDist = dist;
											nextI = splitIndex;
										}
									}
									FusionNode node2 = (FusionNode) graph.nodes.get(size1+size2+nextI);
									// link the two nodes...
									node1.neighbors.add(node2);
									node2.neighbors.add(node1);
									
									list.remove(nextI);
									
									node1 = node2;
								}
							}

							// link the node to next polygon vertex after all split points (= last node in split points list)
							FusionNode node2 = (FusionNode) graph.nodes.get(size1+(i+1) % size2);
							// link the two nodes...
							node1.neighbors.add(node2);
							node2.neighbors.add(node1);
						}

						// de-duplicate all nodes that are too close together (e.g. polygons share points or lines, etc...)
						final float epsilon = 0.001f * MathUtil.min(this.maxX-this.minX, this.maxY-this.minY);

						// Merging changes neighbor lists while they are being scanned, so the scan
						// restarts after every merge until one full pass makes no change.
						while (true) {
							boolean changed = false;
							for (int i = graph.nodes.size-1; i >= 0; i--) {
								FusionNode n1 = (FusionNode) graph.nodes.get(i);
								for (int j = n1.neighbors.size-1; j >= 0; j--) {
									FusionNode n2 = (FusionNode) n1.neighbors.get(j);
									if (n2.point.distanceSquared(n1.point) <= epsilon) {
										changed = true;

										// remove the node from the graph and update all node connections appropriately
										graph.nodes.remove(n2);
										n1.neighbors.remove(n2);
										n2.neighbors.remove(n1);
										
										for (int k = 0; k < n2.neighbors.size; k++) {
											FusionNode n3 = (FusionNode) n2.neighbors.get(k);
											// transfer all neighbors of n2 to n1 (removing all back references to n2)
											n3.neighbors.remove(n2);
											
											// add if not already present!
											if (!n3.neighbors.contains(n1)) {
												n1.neighbors.add(n3);
												n3.neighbors.add(n1);
											}
										}
									}
								}
								
								// rescan the graph after a change
								if (changed) { break; }
							}
							
							// no more changes?
							if (!changed) { break; }
						}
						
						// now we have a fusion graph! time to create new polygon
						
						// first find the node nearest to top left corner
						final float minX = MathUtil.min(this.minX, polygon.minX);
						final float minY = MathUtil.min(this.minY, polygon.minY);
						FusionNode start = null;
						float minDist = Float.MAX_VALUE;
						for (int i = 0; i < graph.nodes.size; i++) {
							FusionNode n = (FusionNode) graph.nodes.get(i);
							float dist = n.point.distanceSquared(minX, minY);
							if (dist < minDist) {
								minDist = dist;
								start = (FusionNode) graph.nodes.get(i);
							}						
						}
						
						// start building the polygon
						PolygonBuilder polyBuilder = PolygonBuilder.create(graph.nodes.size);
						FusionNode node = start;
						float direction;
						// calculate the "fake direction" of a previous user walking from outer to newly added inner node
						if (node.point.distanceSquared(minX, minY) < 0.001f) {
							// node at minX, minY: use a fixed direction
							direction = 225; 
						}
						else {
							direction = node.point.directionDegreesTo(minX, minY);
						}

						// Walks the boundary and at each node takes the unvisited neighbor with
						// the largest turn, following the outer edge of the merged graph. order
						// marks visited nodes; the walk ends on returning to the start node.
						do {
							// add current node to builder
							polyBuilder.addPoint(node.point);

							// find the next node that results in the widest turn (that has not yet been included in polygon)
							FusionNode best = null;
							// Float.MIN_VALUE is the smallest positive float, not the most
							// negative, so an angle of exactly 0 is never picked.
							float maxTurn = Float.MIN_VALUE;
							
							for (int i = 0; i < node.neighbors.size; i++) {
								FusionNode n2 = (FusionNode) node.neighbors.get(i);
								if (n2.order < 0) {
									// calculate the angle between our current direction and the turn to the point that we chose as the next one
									float angle = direction - node.point.directionDegreesTo(n2.point);
									// make sure it is >= 0
									angle = (angle < 0) ? 360+angle : angle;
									
									if (angle > maxTurn) {
										maxTurn = angle;
										best = n2;
									}
								}
							}
							// no unvisited neighbor: fall back to the neighbor with the smallest order
							if (best == null)  {
								int smallestOrder = Integer.MAX_VALUE;
								for (int i = 0; i < node.neighbors.size; i++) {
									FusionNode n2 = (FusionNode) node.neighbors.get(i);
									if (n2.order < smallestOrder)  {
										best = n2;
										smallestOrder = n2.order;
									}
								}
							}
							
							// calculate the real direction of travel
							if (!best.point.equals(node.point)) {
								// update current direction only if we are not on the same point (a "spike")
								direction = best.point.directionDegreesTo(node.point);
							}
							
							// next point!
							node = best;
							
							// update node
							node.order = polyBuilder.size();
						}
						while (node != start);

						return polyBuilder.build();
					}
					catch (Exception exc) {
						Log.error(exc, "Error fusing polygons (maybe one polygon has self-overlapping points?).");
						// we just combine the polygons in a group instead
						return ShapeGroup.combine(new Shape[] {this, polygon});
					}
				}

				// group into a shape group
				else {
					return ShapeGroup.combine(new Shape[] {this, shape});
				}
			}

			// one of the shapes has < 3 vertices (either empty or only line segments)
			else {
				// Unions with an empty or line-only polygon produce the other operand; when both
				// are degenerate the shared empty polygon is produced.
				if (this.vertices.size >= 3) {
					return this;
				}
				else if (((Polygon2) shape).vertices.size >= 3) {
					return shape;
				}
				return EMPTY;
			}
		}
	}

	@Override
	public abstract Path getOutline();
	
	/**
	 * This is an expensive operation (computing the triangles).
	 */
	final protected Polygon triangulate() {
		// Fewer than three vertices span no area, so nothing is triangulated.
		if (vertices.size >= 3) {
			// we make use of the earclip triangulator
			EarClipTriangulator triangulator = new EarClipTriangulator(vertices.size);
			ObjectList pointList = triangulator.triangulate(vertices);
			Triangle[] triangles = new Triangle[pointList.size/3];
			for (int k = 0; k < pointList.size; k += 3) {
				triangles[k/3] = new Triangle(
						(Point2D) pointList.get(k), 
						(Point2D) pointList.get(k+1), 
						(Point2D) pointList.get(k+2));
			}
			return new Polygon(triangles);
		}
		else {
			return Polygon.EMPTY;
		}
	}

	@Override
	public boolean hasSegment(final int index) {
		return !this.counterClockwise;
	}
	
	@Override
	final public Phase phaseAt(final int index) {
		// Closed sequence: the last vertex as lead-in, all vertices, then the first two vertices
		// again. That is N+3 entries, matching size().
		if (this.closed) {
			// INI_BEGIN for the first index, INI for the second, MID along the vertices,
			// MID once more for the repeated start point and END after that
			if (index == 0) {
				return Phase.INI_BEGIN;
			}
			else if (index > vertices.size) {
				// With N vertices, index N+1 gives MID (the repeat of the first vertex) and N+2
				// gives END.
				return ((index - 1 - vertices.size == 0) ? Phase.MID : Phase.END);
			}
			else {
				return ((index == 1) ? Phase.INI : Phase.MID);
			}
		}
		else {
			if (index == 0) {
				return Phase.INI_BEGIN;
			}
			else if (index > vertices.size) {
				return Phase.END;
			}
			else {
				return ((index == 1) ? Phase.INI : Phase.MID);
			}
		}
	}
	
	@Override
	final public Point2D pointAt(final int index) {
		if (this.closed) {
			// Index 0 is the last vertex, so a closed outline enters the first vertex from its
			// real predecessor.
			if (index == 0)             { return (Point2D) vertices.get(vertices.size - 1); }
			else if (index > vertices.size) { return (Point2D) vertices.get(index - 1 - vertices.size); }
			else 	                    { return (Point2D) vertices.get(index - 1); } 
		}
		else {
			// Open outlines use the neighboring vertex as a lead-in and lead-out point, so they
			// need at least two vertices.
			if (index == 0)        { return (Point2D) vertices.get(1); }
			else if (index > vertices.size) { return (Point2D) vertices.get(vertices.size - 2); }
			else 	               { return (Point2D) vertices.get(index - 1); }
		}
	}

	@Override
	final public int size() {
		// Below two vertices no outline is produced at all.
		if (this.vertices.size >= 2) {
			// N+3 points for closed polygons, N+2 points otherwise
			return ((this.closed) ? 3 : 2) + this.vertices.size;
		}
		else {
			return 0;
		}
	}
	
	@Override
	public Keyframe frames() {
		return getOutline();
	}
	
}
