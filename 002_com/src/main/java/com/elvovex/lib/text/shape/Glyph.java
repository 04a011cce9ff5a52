/*
 * Glyph builds fixed closed outlines for a few symbol characters inside a box at (x, y) with the
 * given width and height, and lazily triangulates them through buildMesh. Each case places its
 * points on a grid of thirds, halves or quarters of the box, in outline order, then sets the
 * bounds to the box itself rather than computing them from the points.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.geom.math.Vector2;

public final class Glyph extends BaseShape {
	
	private Mesh mesh;
	
	private Glyph(boolean closed, int pointCount) {
		super(closed, pointCount);
	}

	public static Glyph forChar(char c) {
		return forChar(c, 0, 0);
	}
	
	public static Glyph forChar(char c, float x, float y) {
		return forChar(c, x, y, 1, 1);
	}

	public static Glyph forChar(char c, float x, float y, float width, float height) {
		switch (c) {
		// '+' is a 12-corner cross; with a 3 by 3 box at the origin the points run (1, 0), (2, 0),
		// (2, 1), (3, 1), (3, 2), (2, 2), (2, 3), (1, 3), (1, 2), (0, 2), (0, 1), (1, 1).
		case '+':
		{
			Glyph result = new Glyph(true, 12);
			result.addPoint(new Vector2(x+1*width/3, y+0*height/3));
			result.addPoint(new Vector2(x+2*width/3, y+0*height/3));
			result.addPoint(new Vector2(x+2*width/3, y+1*height/3));
			result.addPoint(new Vector2(x+3*width/3, y+1*height/3));
			result.addPoint(new Vector2(x+3*width/3, y+2*height/3));
			result.addPoint(new Vector2(x+2*width/3, y+2*height/3));
			result.addPoint(new Vector2(x+2*width/3, y+3*height/3));
			result.addPoint(new Vector2(x+1*width/3, y+3*height/3));
			result.addPoint(new Vector2(x+1*width/3, y+2*height/3));
			result.addPoint(new Vector2(x+0*width/3, y+2*height/3));
			result.addPoint(new Vector2(x+0*width/3, y+1*height/3));
			result.addPoint(new Vector2(x+1*width/3, y+1*height/3));
			result.setBounds(x, y, width, height);
			return result;				
		}
		// '-' is a bar across the full width between one third and two thirds of the height.
		case '-':
		{
			Glyph result = new Glyph(true, 4);
			result.addPoint(new Vector2(x+0*width/3, y+1*height/3));
			result.addPoint(new Vector2(x+3*width/3, y+1*height/3));
			result.addPoint(new Vector2(x+3*width/3, y+2*height/3));
			result.addPoint(new Vector2(x+0*width/3, y+2*height/3));
			result.setBounds(x, y, width, height);
			return result;				
		}
		// '<' is a chevron on a half grid whose tip is the left middle point (x, y + height/2);
		// '>' below mirrors it with its tip at the right middle.
		case '<':
		{
			Glyph result = new Glyph(true, 6);
			result.addPoint(new Vector2(x+1*width/2, y+0*height/2));
			result.addPoint(new Vector2(x+2*width/2, y+0*height/2));
			result.addPoint(new Vector2(x+1*width/2, y+1*height/2));
			result.addPoint(new Vector2(x+2*width/2, y+2*height/2));
			result.addPoint(new Vector2(x+1*width/2, y+2*height/2));
			result.addPoint(new Vector2(x+0*width/2, y+1*height/2));
			result.setBounds(x, y, width, height);
			return result;				
		}
		case '>':
		{
			Glyph result = new Glyph(true, 6);
			result.addPoint(new Vector2(x+0*width/2, y+0*height/2));
			result.addPoint(new Vector2(x+1*width/2, y+0*height/2));
			result.addPoint(new Vector2(x+2*width/2, y+1*height/2));
			result.addPoint(new Vector2(x+1*width/2, y+2*height/2));
			result.addPoint(new Vector2(x+0*width/2, y+2*height/2));
			result.addPoint(new Vector2(x+1*width/2, y+1*height/2));
			result.setBounds(x, y, width, height);
			return result;				
		}
		// 'x' uses thirds across and quarters down, with notches at the horizontal center a
		// quarter of the height from the top and from the bottom.
		case 'x':
		{
			Glyph result = new Glyph(true, 12);
			result.addPoint(new Vector2(x+0*width/3, y+0*height/4));
			result.addPoint(new Vector2(x+1*width/3, y+0*height/4));
			result.addPoint(new Vector2(x+1*width/2, y+1*height/4));
			result.addPoint(new Vector2(x+2*width/3, y+0*height/4));
			result.addPoint(new Vector2(x+3*width/3, y+0*height/4));
			result.addPoint(new Vector2(x+2*width/3, y+2*height/4));
			result.addPoint(new Vector2(x+3*width/3, y+4*height/4));
			result.addPoint(new Vector2(x+2*width/3, y+4*height/4));
			result.addPoint(new Vector2(x+1*width/2, y+3*height/4));
			result.addPoint(new Vector2(x+1*width/3, y+4*height/4));
			result.addPoint(new Vector2(x+0*width/3, y+4*height/4));
			result.addPoint(new Vector2(x+1*width/3, y+2*height/4));
			result.setBounds(x, y, width, height);
			return result;
		}
		// '×' uses quarters on both axes, so its arms reach every edge of the box and its inner
		// corners sit a quarter of the box away from the center.
		case '×':
		{
			Glyph result = new Glyph(true, 12);
			result.addPoint(new Vector2(x+1*width/4, y+0*height/4));
			result.addPoint(new Vector2(x+2*width/4, y+1*height/4));
			result.addPoint(new Vector2(x+3*width/4, y+0*height/4));
			result.addPoint(new Vector2(x+4*width/4, y+1*height/4));
			result.addPoint(new Vector2(x+3*width/4, y+2*height/4));
			result.addPoint(new Vector2(x+4*width/4, y+3*height/4));
			result.addPoint(new Vector2(x+3*width/4, y+4*height/4));
			result.addPoint(new Vector2(x+2*width/4, y+3*height/4));
			result.addPoint(new Vector2(x+1*width/4, y+4*height/4));
			result.addPoint(new Vector2(x+0*width/4, y+3*height/4));
			result.addPoint(new Vector2(x+1*width/4, y+2*height/4));
			result.addPoint(new Vector2(x+0*width/4, y+1*height/4));
			result.setBounds(x, y, width, height);
			return result;
		}
		// Any other character fails with a RuntimeException naming it.
		default:
			throw new RuntimeException("Char is not supported: " + c);
		}
	}
	
	@Override
	public Mesh getMesh() {
		// The first triangulation is cached; nothing in Glyph moves its points after forChar, so
		// it is not rebuilt.
		if (mesh == null) {
			mesh = buildMesh();
			mesh.setBounds(this.getMinX(), this.getMinY(), this.getWidth(), this.getHeight());
		}
		return mesh;
	}
	
}
