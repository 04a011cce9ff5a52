/*
 * Turns a single char into a filled Shape that fits a box of the given width and height with its
 * corner at (x, y). The two shorter overloads only fill in defaults and pass on to the
 * five-argument method. That method switches on the char value. Each case places polygon vertices
 * as fractions of width and height on a small grid, builds them with PolygonBuilder, and joins
 * glyphs made of several pieces with ShapeGroup.combine. The star is the one case computed in a
 * loop with MathUtil sine and cosine. No state is kept between calls, and an unlisted char throws
 * RuntimeBootException.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * This class provides some convenience Shape generators for glyph characters.
 * 
 */
public final class GlyphShapes {

    /**
     * Creates a glyph shape for the character.
     * 
     * @param ch the character.
     * @return the shape with width and height of 1.
     * @throws RuntimeBootException if the character is not supported.
     */
    public static Shape createGlyph(char ch) {
        // The default box is 1 by 1. The chain then passes through the three-argument overload, so
        // createGlyph('+') ends up as createGlyph('+', 1f, 1f, 0f, 0f).
        return createGlyph(ch, 1f, 1f);
    }    
    
    /**
     * Creates a glyph shape for the character.
     * 
     * @param ch the character.
     * @param width target width.
     * @param height target height.
     * @return the shape.
     * @throws RuntimeBootException if the character is not supported.
     */
    public static Shape createGlyph(char ch, float width, float height) {
        // With zero offsets the box starts at the origin. Width and height pass through unchecked,
        // so a zero or negative size scales every vertex by that value.
        return createGlyph(ch, width, height, 0f, 0f);
    }    
    
    /**
     * Creates a glyph shape for the character.
     * 
     * @param ch the character.
     * @param width target width.
     * @param height target height.
     * @param x target x offset.
     * @param y target y offset.
     * @return the shape.
     * @throws RuntimeBootException if the character is not supported.
     */
    public static Shape createGlyph(char ch, float width, float height, float x, float y) {
        
        // Every case returns, so no case falls through into the next, and any char without a case
        // reaches default. Each vertex is x plus a fraction of width and y plus a fraction of
        // height, so the glyph stretches with the box. The denominators (2, 3, 4, 5, 8, 10, 20)
        // are the grid the glyph is laid out on.
        switch (ch) {    
            
            // Basic shapes.
            case '+': {
                // In this case and every other, the first argument to PolygonBuilder.create equals
                // the number of addPoint calls made on that builder, so keep them in step when
                // editing a glyph. With width and height 3 and x = y = 0, the twelve points run
                // (1,0), (2,0), (2,1), (3,1), (3,2), (2,2), (2,3), (1,3), (1,2), (0,2), (0,1),
                // (1,1). That is a plus whose arms are one grid cell thick.
                PolygonBuilder part = PolygonBuilder.create(12, true);
                part.addPoint(x + 1f*width/3f, y + 0f*height/3f);
                part.addPoint(x + 2f*width/3f, y + 0f*height/3f);
                part.addPoint(x + 2f*width/3f, y + 1f*height/3f);
                part.addPoint(x + 3f*width/3f, y + 1f*height/3f);
                part.addPoint(x + 3f*width/3f, y + 2f*height/3f);
                part.addPoint(x + 2f*width/3f, y + 2f*height/3f);
                part.addPoint(x + 2f*width/3f, y + 3f*height/3f);
                part.addPoint(x + 1f*width/3f, y + 3f*height/3f);
                part.addPoint(x + 1f*width/3f, y + 2f*height/3f);
                part.addPoint(x + 0f*width/3f, y + 2f*height/3f);
                part.addPoint(x + 0f*width/3f, y + 1f*height/3f);
                part.addPoint(x + 1f*width/3f, y + 1f*height/3f);
                return part.build();
            }            
            case '-': case '\u2212': {
                // The hyphen and the minus sign share this case. It is one full-width band in the
                // middle third of the height, so with height 3 it covers y from 1 to 2.
                PolygonBuilder part = PolygonBuilder.create(4, true);
                part.addPoint(x + 0f*width/3f, y + 1f*height/3f);
                part.addPoint(x + 3f*width/3f, y + 1f*height/3f);
                part.addPoint(x + 3f*width/3f, y + 2f*height/3f);
                part.addPoint(x + 0f*width/3f, y + 2f*height/3f);
                return part.build();
            }
            case '=': {
                // The two bands fill the first and last thirds of the height and leave the middle
                // third empty. They are separate polygons joined with ShapeGroup.combine, not a
                // single outline.
                PolygonBuilder upper = PolygonBuilder.create(4, true);
                PolygonBuilder lower = PolygonBuilder.create(4, true);
                upper.addPoint(x + 0f*width, y + 0f*height/3f);
                upper.addPoint(x + 1f*width, y + 0f*height/3f);
                upper.addPoint(x + 1f*width, y + 1f*height/3f);
                upper.addPoint(x + 0f*width, y + 1f*height/3f);
                lower.addPoint(x + 0f*width, y + 2f*height/3f);
                lower.addPoint(x + 1f*width, y + 2f*height/3f);
                lower.addPoint(x + 1f*width, y + 3f*height/3f);
                lower.addPoint(x + 0f*width, y + 3f*height/3f);
                return ShapeGroup.combine(upper.build(), lower.build());
            }            
            case '<': {
                // The chevron sits on a 2 by 2 grid. With width and height 4 the points are (2,0),
                // (4,0), (2,2), (4,4), (2,4), (0,2). The tip touches the left edge at half height,
                // and the inner notch sits at the centre.
                PolygonBuilder part = PolygonBuilder.create(6, true);
                part.addPoint(x + 1f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 2f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/2f);
                part.addPoint(x + 2f*width/2f, y + 2f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 2f*height/2f);
                part.addPoint(x + 0f*width/2f, y + 1f*height/2f);
                return part.build();
            }            
            case '>': {
                // Holds the same point set as '<' with each x fraction f replaced by 1 - f. The
                // tip moves to the right edge at half height, the notch stays at the centre, and
                // the points are listed in a different order.
                PolygonBuilder part = PolygonBuilder.create(6, true);
                part.addPoint(x + 0f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 2f*width/2f, y + 1f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 2f*height/2f);
                part.addPoint(x + 0f*width/2f, y + 2f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/2f);
                return part.build();
            }       
            case 'x': {
                // Width uses thirds and height uses quarters, except at the two notches, which sit
                // at half width. With width 3 and height 4 the points are (0,0), (1,0), (1.5,1),
                // (2,0), (3,0), (2,2), (3,4), (2,4), (1.5,3), (1,4), (0,4), (1,2). The arm ends
                // are flat, and the side notches are at (1,2) and (2,2).
                PolygonBuilder part = PolygonBuilder.create(12, true);
                part.addPoint(x + 0f*width/3f, y + 0f*height/4f);
                part.addPoint(x + 1f*width/3f, y + 0f*height/4f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/4f);
                part.addPoint(x + 2f*width/3f, y + 0f*height/4f);
                part.addPoint(x + 3f*width/3f, y + 0f*height/4f);
                part.addPoint(x + 2f*width/3f, y + 2f*height/4f);
                part.addPoint(x + 3f*width/3f, y + 4f*height/4f);
                part.addPoint(x + 2f*width/3f, y + 4f*height/4f);
                part.addPoint(x + 1f*width/2f, y + 3f*height/4f);
                part.addPoint(x + 1f*width/3f, y + 4f*height/4f);
                part.addPoint(x + 0f*width/3f, y + 4f*height/4f);
                part.addPoint(x + 1f*width/3f, y + 2f*height/4f);
                return part.build();
            }
            case '\u00d7': {
                // Uses a 4 by 4 grid. The inner corners sit at (2/4,1/4), (3/4,2/4), (2/4,3/4) and
                // (1/4,2/4), a quarter of the box in from the middle of each edge. Each arm end is
                // an edge cut across a corner, for example from (3/4,0) to (1,1/4), unlike the
                // flat ends of the 'x' case.
                PolygonBuilder part = PolygonBuilder.create(12, true);
                part.addPoint(x + 1f*width/4f, y + 0f*height/4f);
                part.addPoint(x + 2f*width/4f, y + 1f*height/4f);
                part.addPoint(x + 3f*width/4f, y + 0f*height/4f);
                part.addPoint(x + 4f*width/4f, y + 1f*height/4f);
                part.addPoint(x + 3f*width/4f, y + 2f*height/4f);
                part.addPoint(x + 4f*width/4f, y + 3f*height/4f);
                part.addPoint(x + 3f*width/4f, y + 4f*height/4f);
                part.addPoint(x + 2f*width/4f, y + 3f*height/4f);
                part.addPoint(x + 1f*width/4f, y + 4f*height/4f);
                part.addPoint(x + 0f*width/4f, y + 3f*height/4f);
                part.addPoint(x + 1f*width/4f, y + 2f*height/4f);
                part.addPoint(x + 0f*width/4f, y + 1f*height/4f);
                return part.build();
            }            
            case '\u2630': { // TRIGRAM FOR HEAVEN - menu.
                // Three full-width bars on a five-row grid, in rows 0, 2 and 4, so bars and gaps
                // are each a fifth of the height. With height 5 the bars cover y 0–1, 2–3 and 4–5.
                PolygonBuilder upper = PolygonBuilder.create(4, true);
                PolygonBuilder center = PolygonBuilder.create(4, true);
                PolygonBuilder lower = PolygonBuilder.create(4, true);
                upper.addPoint(x + 0f*width, y + 0f*height/5f);
                upper.addPoint(x + 1f*width, y + 0f*height/5f);
                upper.addPoint(x + 1f*width, y + 1f*height/5f);
                upper.addPoint(x + 0f*width, y + 1f*height/5f);
                center.addPoint(x + 0f*width, y + 2f*height/5f);
                center.addPoint(x + 1f*width, y + 2f*height/5f);
                center.addPoint(x + 1f*width, y + 3f*height/5f);
                center.addPoint(x + 0f*width, y + 3f*height/5f);
                lower.addPoint(x + 0f*width, y + 4f*height/5f);
                lower.addPoint(x + 1f*width, y + 4f*height/5f);
                lower.addPoint(x + 1f*width, y + 5f*height/5f);
                lower.addPoint(x + 0f*width, y + 5f*height/5f);
                return ShapeGroup.combine(upper.build(), center.build(), lower.build());
            }            
            case 'i': {
                // The dot and the stem share the middle fifth of the width, from 2/5 to 3/5. The
                // dot fills row 0–1 and the stem fills rows 2–5, leaving one empty row between
                // them.
                PolygonBuilder upper = PolygonBuilder.create(4, true);
                PolygonBuilder lower = PolygonBuilder.create(4, true);
                upper.addPoint(x + 2f*width/5f, y + 0f*height/5f);
                upper.addPoint(x + 3f*width/5f, y + 0f*height/5f);
                upper.addPoint(x + 3f*width/5f, y + 1f*height/5f);
                upper.addPoint(x + 2f*width/5f, y + 1f*height/5f);
                lower.addPoint(x + 2f*width/5f, y + 2f*height/5f);
                lower.addPoint(x + 3f*width/5f, y + 2f*height/5f);
                lower.addPoint(x + 3f*width/5f, y + 5f*height/5f);
                lower.addPoint(x + 2f*width/5f, y + 5f*height/5f);
                return ShapeGroup.combine(upper.build(), lower.build());
            }
            case '\u270F': { // PENCIL.
                // The tip is a triangle at the corner (0, height) whose legs are a fifth of each
                // side. The body is a four-point strip running from near (width, 0) toward that
                // corner. With width and height 20 the body is (16,0), (20,4), (6,18), (2,14). Its
                // lower edge lies on y = x + 12, parallel to the tip's long side on y = x + 16, so
                // a thin diagonal gap separates the two parts.
                PolygonBuilder left = PolygonBuilder.create(3, true);
                PolygonBuilder right = PolygonBuilder.create(4, true);
                left.addPoint(x + 0f*width/5f, y + 5f*height/5f);
                left.addPoint(x + 0f*width/5f, y + 4f*height/5f);
                left.addPoint(x + 1f*width/5f, y + 5f*height/5f);
                right.addPoint(x + 4f*width/5f, y + 0f*height/5f);
                right.addPoint(x + 5f*width/5f, y + 1f*height/5f);
                right.addPoint(x + 6f*width/20f, y + 18f*height/20f);
                right.addPoint(x + 2f*width/20f, y + 14f*height/20f);
                return ShapeGroup.combine(left.build(), right.build());
            }            
            case '\u2713': { // CHECK MARK.
                // Six points on a 4 by 4 grid trace the tick as one outline. With width and height
                // 4 and x = y = 0 they are (3,0), (4,1), (1,4), (-1,2), (0,1), (1,2). The long arm
                // runs between (1,4) and the upper right, and the short arm runs toward the left.
                PolygonBuilder part = PolygonBuilder.create(6, true);
                part.addPoint(x + 3f*width/4f, y + 0f*height/4f);
                part.addPoint(x + 4f*width/4f, y + 1f*height/4f);
                part.addPoint(x + 1f*width/4f, y + 4f*height/4f);
                part.addPoint(x - 1f*width/4f, y + 2f*height/4f);
                part.addPoint(x + 0f*width/4f, y + 1f*height/4f);
                part.addPoint(x + 1f*width/4f, y + 2f*height/4f);
                return part.build();
            }
            case '\u2605': { // STAR.
                PolygonBuilder builder = PolygonBuilder.create(10, true);
                // The parity test below alternates the outer and inner radius. An odd count would
                // put two outer points next to each other where the last point joins the first.
                // The 10 passed to PolygonBuilder.create has to follow any change to count.
                final int count = 10; // must be even number.
                // The radius comes from the smaller side, so the star stays inside a box that is
                // not square, centred at (x + width/2, y + height/2). For width 4 and height 2 the
                // outer radius is 1 and the inner radius is 0.4.
                float outerRadius = MathUtil.min(width, height)/2f;
                float innerRadius = outerRadius*0.4f;
                for (int i = 0; i < count; i++) {
                    // 6.2831855f is a full turn in radians, so the ten points are 36 degrees
                    // apart. With width and height 1, i = 0 gives sin 0 and cos 1, so the point is
                    // (0.5, 0). i = 1 uses the inner radius 0.2 and gives about (0.5 + 0.588*0.2,
                    // 0.5 - 0.809*0.2) = (0.618, 0.338).
                    float angle = i*6.2831855f/count;
                    float radius = ((i & 0x1) == 0) ? outerRadius : innerRadius;
                    float xx = x + width/2f + MathUtil.sin(angle)*radius; 
                    float yy = y + height/2f - MathUtil.cos(angle)*radius; 
                    builder.addPoint(xx, yy);
                }
                return builder.build();
            }            
            case '\u25A0': case '\u23F9': { // BLACK SQUARE.
                // Two code points share this case, and the result fills the whole box.
                PolygonBuilder part = PolygonBuilder.create(4, true);
                part.addPoint(x + 0f*width, y + 0f*height);
                part.addPoint(x + 1f*width, y + 0f*height);
                part.addPoint(x + 1f*width, y + 1f*height);
                part.addPoint(x + 0f*width, y + 1f*height);
                return part.build();
            }            
            case '\u23F5': { // BLACK MEDIUM RIGHT-POINTING TRIANGLE.
                // The triangle spans the full height but only two thirds of the width, with its
                // tip at (2/3, 1/2). The right third of the box stays empty.
                PolygonBuilder part = PolygonBuilder.create(3, true);
                part.addPoint(x + 0f*width/3f, y + 0f*height/2f);
                part.addPoint(x + 2f*width/3f, y + 1f*height/2f);
                part.addPoint(x + 0f*width/3f, y + 2f*height/2f);
                return part.build();
            }            
            case '\u23F8': { // DOUBLE VERTICAL BAR.
                // Two full-height bars, each a third of the width, at the left and right thirds,
                // with a third-wide gap between them.
                PolygonBuilder left = PolygonBuilder.create(4, true);
                PolygonBuilder right = PolygonBuilder.create(4, true);
                left.addPoint(x + 0f*width/3f, y + 0f*height);
                left.addPoint(x + 1f*width/3f, y + 0f*height);
                left.addPoint(x + 1f*width/3f, y + 1f*height);
                left.addPoint(x + 0f*width/3f, y + 1f*height);
                right.addPoint(x + 2f*width/3f, y + 0f*height);
                right.addPoint(x + 3f*width/3f, y + 0f*height);
                right.addPoint(x + 3f*width/3f, y + 1f*height);
                right.addPoint(x + 2f*width/3f, y + 1f*height);
                return ShapeGroup.combine(left.build(), right.build());
            }            
            case '\u25C4': { // BLACK LEFT-POINTING POINTER.
                // The triangle uses only the right half of the box. Its base lies along the right
                // edge and its tip is at the centre, so with width and height 2 the points are
                // (2,0), (1,1), (2,2).
                PolygonBuilder part = PolygonBuilder.create(3, true);
                part.addPoint(x + 2f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/2f);
                part.addPoint(x + 2f*width/2f, y + 2f*height/2f);
                return part.build();
            }            
            case '\u25BA': { // BLACK RIGHT-POINTING POINTER.
                // Mirror of the left pointer. The base lies along the left edge and the tip is at
                // the centre, so the right half stays empty.
                PolygonBuilder part = PolygonBuilder.create(3, true);
                part.addPoint(x + 0f*width/2f, y + 0f*height/2f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/2f);
                part.addPoint(x + 0f*width/2f, y + 2f*height/2f);
                return part.build();
            }            
            case '\u25B2': { // BLACK UP-POINTING TRIANGLE.
                // The base lies on the bottom edge (y + height) and the apex is at (1/2, 1/3), so
                // the triangle is two thirds of the height tall.
                PolygonBuilder part = PolygonBuilder.create(3, true);
                part.addPoint(x + 0f*width/2f, y + 3f*height/3f);
                part.addPoint(x + 1f*width/2f, y + 1f*height/3f);
                part.addPoint(x + 2f*width/2f, y + 3f*height/3f);
                return part.build();
            }            
            case '\u25BC': { // BLACK DOWN-POINTING TRIANGLE.
                // The base lies along y and the apex is at (1/2, 2/3), so the bottom third of the
                // box holds nothing.
                PolygonBuilder part = PolygonBuilder.create(3, true);
                part.addPoint(x + 0f*width/2f, y + 0f*height/3f);
                part.addPoint(x + 2f*width/2f, y + 0f*height/3f);
                part.addPoint(x + 1f*width/2f, y + 2f*height/3f);
                return part.build();
            }
            case '\u2B71': { // Upload (arrow up over tray).
                // outer is a U-shaped tray on a 20-step grid. Its walls are 4/20 wide and rise
                // from the bottom edge to 10/20, and its floor spans 16/20 to 20/20. inner is the
                // arrow: a shaft between x 7/20 and 13/20 that ends at y 14/20, and a head from
                // 2/20 to 18/20 with its tip at (10/20, 0). The shaft stops 2/20 above the tray
                // floor.
                PolygonBuilder outer = PolygonBuilder.create(8, true);
                PolygonBuilder inner = PolygonBuilder.create(7, true);
                // In this glyph and the next, the x offsets are scaled by width and the y offsets
                // by height, so the result fits the box.
                outer.addPoint(x + 0f*width/20f, y + 20f*height/20f);
                outer.addPoint(x + 0f*width/20f, y + 10f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 10f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 16f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 16f*width/20f, y + 10f*height/20f);
                outer.addPoint(x + 20f*width/20f, y + 10f*height/20f);
                outer.addPoint(x + 20f*width/20f, y + 20f*height/20f);
                inner.addPoint(x + 7f*width/20f, y + 14f*height/20f);
                inner.addPoint(x + 7f*width/20f, y + 8f*height/20f);
                inner.addPoint(x + 2f*width/20f, y + 8f*height/20f);
                inner.addPoint(x + 10f*width/20f, y + 0f*height/20f);
                inner.addPoint(x + 18f*width/20f, y + 8f*height/20f);
                inner.addPoint(x + 13f*width/20f, y + 8f*height/20f);
                inner.addPoint(x + 13f*width/20f, y + 14f*height/20f);
                return ShapeGroup.combine(outer.build(), inner.build());
            }            
            case '\u21E9': { // Download (arrow down into tray).
                // The tray walls here rise only to 12/20. The arrow is flipped: its shaft runs
                // from y 0 to 6/20 and its head ends in a tip at (10/20, 14/20), still 2/20 clear
                // of the floor at 16/20.
                PolygonBuilder outer = PolygonBuilder.create(8, true);
                PolygonBuilder inner = PolygonBuilder.create(7, true);
                outer.addPoint(x + 0f*width/20f, y + 20f*height/20f);
                outer.addPoint(x + 0f*width/20f, y + 12f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 12f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 16f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 16f*width/20f, y + 12f*height/20f);
                outer.addPoint(x + 20f*width/20f, y + 12f*height/20f);
                outer.addPoint(x + 20f*width/20f, y + 20f*height/20f);
                inner.addPoint(x + 7f*width/20f, y + 0f*height/20f);
                inner.addPoint(x + 7f*width/20f, y + 6f*height/20f);
                inner.addPoint(x + 2f*width/20f, y + 6f*height/20f);
                inner.addPoint(x + 10f*width/20f, y + 14f*height/20f);
                inner.addPoint(x + 18f*width/20f, y + 6f*height/20f);
                inner.addPoint(x + 13f*width/20f, y + 6f*height/20f);
                inner.addPoint(x + 13f*width/20f, y + 0f*height/20f);
                return ShapeGroup.combine(outer.build(), inner.build());
            }            
            // This case and the next three use code points below 0x20 as keys, so callers pass
            // them as numeric char values, for example (char) 0x2.
            case 0x2: { // Save.
                // One continuous 15-point outline spanning x 2/20 to 18/20. The right side turns
                // inward from (18,18) to (5,18), up to (5,15) and back out to (18,15), which cuts
                // a slot 3/20 tall that is open on the right. Along y = 0 the outline dips between
                // x 14/20 and 10/20 down to 6/20, with a raised point at (12/20, 4/20). It closes
                // with a diagonal edge from (5/20, 0) back to (2/20, 2/20), with sizes given in
                // twentieths.
                PolygonBuilder part = PolygonBuilder.create(15, true);
                part.addPoint(x + 2f*width/20f, y + 2f*height/20f);
                part.addPoint(x + 2f*width/20f, y + 18f*height/20f);
                part.addPoint(x + 5f*width/20f, y + 20f*height/20f);
                part.addPoint(x + 18f*width/20f, y + 20f*height/20f);
                part.addPoint(x + 18f*width/20f, y + 18f*height/20f); // right.
                part.addPoint(x + 5f*width/20f, y + 18f*height/20f);
                part.addPoint(x + 5f*width/20f, y + 15f*height/20f);
                part.addPoint(x + 18f*width/20f, y + 15f*height/20f);
                part.addPoint(x + 18f*width/20f, y + 0f*height/20f);
                part.addPoint(x + 14f*width/20f, y + 0f*height/20f);
                part.addPoint(x + 14f*width/20f, y + 6f*height/20f);
                part.addPoint(x + 12f*width/20f, y + 4f*height/20f); // middle up.
                part.addPoint(x + 10f*width/20f, y + 6f*height/20f);
                part.addPoint(x + 10f*width/20f, y + 0f*height/20f);
                part.addPoint(x + 5f*width/20f, y + 0f*height/20f);
                return part.build();
            }    
            case 0x1B: { // Bracket with arrow pointing right.
                // outer is a bracket that opens to the right: a 4/20-wide upright with arms 4/20
                // thick reaching to 10/20 at both ends. inner is an arrow whose shaft runs from x
                // 6/20 to 12/20 between y 7/20 and 13/20. Its head spans y 2/20 to 18/20 and ends
                // at (1, 1/2). The shaft starts 2/20 right of the bracket's inner edge.
                PolygonBuilder outer = PolygonBuilder.create(8, true);
                PolygonBuilder inner = PolygonBuilder.create(7, true);
                outer.addPoint(x + 0f*width/20f, y + 0f*height/20f);
                outer.addPoint(x + 10f*width/20f, y + 0f*height/20f);
                outer.addPoint(x + 10f*width/20f, y + 4f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 4f*height/20f);
                outer.addPoint(x + 4f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 10f*width/20f, y + 16f*height/20f);
                outer.addPoint(x + 10f*width/20f, y + 20f*height/20f);
                outer.addPoint(x + 0f*width/20f, y + 20f*height/20f);
                inner.addPoint(x + 6f*width/20f, y + 7f*height/20f);
                inner.addPoint(x + 12f*width/20f, y + 7f*height/20f);
                inner.addPoint(x + 12f*width/20f, y + 2f*height/20f);
                inner.addPoint(x + 20f*width/20f, y + 10f*height/20f);
                inner.addPoint(x + 12f*width/20f, y + 18f*height/20f);
                inner.addPoint(x + 12f*width/20f, y + 13f*height/20f);
                inner.addPoint(x + 6f*width/20f, y + 13f*height/20f);
                return ShapeGroup.combine(outer.build(), inner.build());
            }            
            case 0x10: { // Two overlapping squares.
                // left is a solid square 6/8 on a side in the lower-left of the box. right is only
                // an L-shaped strip 1/8 thick, along y 0–1/8 and x 7/8–1, which outlines the two
                // exposed edges of the other square. A 1/8 gap separates the strip from left on
                // both sides.
                PolygonBuilder left = PolygonBuilder.create(4, true);
                PolygonBuilder right = PolygonBuilder.create(6, true);
                left.addPoint(x + 0f*width/8f, y + 2f*height/8f);
                left.addPoint(x + 6f*width/8f, y + 2f*height/8f);
                left.addPoint(x + 6f*width/8f, y + 8f*height/8f);
                left.addPoint(x + 0f*width/8f, y + 8f*height/8f);
                right.addPoint(x + 2f*width/8f, y + 0f*height/8f);
                right.addPoint(x + 8f*width/8f, y + 0f*height/8f);
                right.addPoint(x + 8f*width/8f, y + 6f*height/8f);
                right.addPoint(x + 7f*width/8f, y + 6f*height/8f);
                right.addPoint(x + 7f*width/8f, y + 1f*height/8f);
                right.addPoint(x + 2f*width/8f, y + 1f*height/8f);
                return ShapeGroup.combine(left.build(), right.build());
            }            
            case 0x0E: {
                // Five parts on a 10 by 10 grid. top is a band from y 0 to 4/10 with a notch open
                // at y = 0 from x 2/10 to 7/10 and 3/10 deep, and its corner from (9/10,0) to
                // (1,1/10) is cut diagonally. base is a small block at x 5/10–6/10, y 0–2/10,
                // inside that notch. left is a U-shaped frame, 1/10 thick, under top from y 4/10
                // down to the bottom edge.
                PolygonBuilder base = PolygonBuilder.create(4, true);
                PolygonBuilder top = PolygonBuilder.create(9, true);
                PolygonBuilder left = PolygonBuilder.create(8, true);
                PolygonBuilder upper = PolygonBuilder.create(4, true);
                PolygonBuilder lower = PolygonBuilder.create(4, true);
                base.addPoint(x + 5f*width/10f, y + 0f*height/10f);
                base.addPoint(x + 6f*width/10f, y + 0f*height/10f);
                base.addPoint(x + 6f*width/10f, y + 2f*height/10f);
                base.addPoint(x + 5f*width/10f, y + 2f*height/10f);
                top.addPoint(x + 0f*width/10f, y + 0f*height/10f);
                top.addPoint(x + 2f*width/10f, y + 0f*height/10f);
                top.addPoint(x + 2f*width/10f, y + 3f*height/10f);
                top.addPoint(x + 7f*width/10f, y + 3f*height/10f);
                top.addPoint(x + 7f*width/10f, y + 0f*height/10f);
                top.addPoint(x + 9f*width/10f, y + 0f*height/10f);
                top.addPoint(x + 10f*width/10f, y + 1f*height/10f);
                top.addPoint(x + 10f*width/10f, y + 4f*height/10f);
                top.addPoint(x + 0f*width/10f, y + 4f*height/10f);
                left.addPoint(x + 0f*width/10f, y + 4f*height/10f);
                left.addPoint(x + 1f*width/10f, y + 4f*height/10f);
                left.addPoint(x + 1f*width/10f, y + 9f*height/10f);
                left.addPoint(x + 9f*width/10f, y + 9f*height/10f);
                left.addPoint(x + 9f*width/10f, y + 4f*height/10f);
                left.addPoint(x + 10f*width/10f, y + 4f*height/10f);
                left.addPoint(x + 10f*width/10f, y + 10f*height/10f);
                left.addPoint(x + 0f*width/10f, y + 10f*height/10f);
                // upper and lower are two bars from x 2/10 to 8/10, in rows 5–6 and 7–8, inside
                // the frame that left forms. All five parts go to ShapeGroup.combine in a single
                // call.
                upper.addPoint(x + 2f*width/10f, y + 5f*height/10f);
                upper.addPoint(x + 8f*width/10f, y + 5f*height/10f);
                upper.addPoint(x + 8f*width/10f, y + 6f*height/10f);
                upper.addPoint(x + 2f*width/10f, y + 6f*height/10f);
                lower.addPoint(x + 2f*width/10f, y + 7f*height/10f);
                lower.addPoint(x + 8f*width/10f, y + 7f*height/10f);
                lower.addPoint(x + 8f*width/10f, y + 8f*height/10f);
                lower.addPoint(x + 2f*width/10f, y + 8f*height/10f);
                return ShapeGroup.combine(base.build(), top.build(), left.build(), upper.build(), lower.build());
            }            
    
            // Case labels match exactly, so any char without one ends up here, including uppercase
            // 'X' and 'I', since only the lowercase forms have cases.
            default:
                // char is not supported; throw exception.
                throw new RuntimeBootException("Char is not supported: " + ch);
            
        }
    }

}
