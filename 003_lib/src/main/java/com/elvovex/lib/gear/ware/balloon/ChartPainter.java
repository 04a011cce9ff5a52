/*
 * Draws a scaled-down map of the drawing controller's document and lets pointer input move the
 * view. Every document coordinate is mapped into this area by multiplying by the view size and
 * dividing by the document size. render draws the balloon layout and each placement as a black
 * band with a white overlay, then outlines the current bounds in red. handleMouse and handleScroll
 * both call scrollTo, which maps the pointer back into document space and passes the result to
 * setCanvasSize.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

class ChartPainter extends AbstractController {

    final ChartPanel owner;

    ChartPainter(final ChartPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Every size query returns zero, so this controller requests no space of its own.
     */
    @Override
    public int getPreferredWidth() {
        return 0;
    }

    @Override
    public int getWidthAt(int size) {
        return 0;
    }

    @Override
    public int getPreferredHeight() {
        return 0;
    }

    @Override
    public int getHeightAt(int size) {
        return 0;
    }


    /**
     * If either flag is set, the pointer position goes to scrollTo and the event is consumed. With
     * neither flag set, the event is left unhandled.
     */
    @Override
    public boolean handleMouse(final boolean pad, final boolean button, final int x, final int y, final Gesture gestureInput) {
        if ((pad) || (button)) {
            return scrollTo(x, y);  // allows dragging the view
        }

        return false;
    }

    /**
     * Only events with flop set move the view; id and tilt are not read.
     */
    @Override
    public boolean handleScroll(final int id, final boolean flop, final float tilt, final int x, final int y, final Gesture gestureInput) {
        if (flop) {
            return scrollTo(x, y);  // allows picking the view
        }

        return false;
    }


    /**
     * Maps an area position to document coordinates by scaling each axis by document size over
     * view size. For example, x 50 in a 100-wide view of a 400-wide document gives 200. A
     * zero-size view skips the division and still reports the event as handled.
     */
    private boolean scrollTo(final int x, final int y) {
        // move current viewport to cursor location
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if ((viewWidth==0) || (viewHeight==0)) {
            return true;
        }

        int currentWidth = owner.data.document().getWidth();
        int currentHeight = owner.data.document().getHeight();

        // Multiplying before dividing keeps integer precision. Dividing first would truncate x /
        // viewWidth to 0 for every x inside the view.
        int offsetX = (x * currentWidth / viewWidth);
        int offsetY = (y * currentHeight / viewHeight);

        owner.data.setCanvasSize(offsetX, offsetY);

        // done
        return true;
    }


    /**
     * Converts every rectangle from document units to pixels in this area. Overlays and the frame
     * are skipped when the document has zero width or height, because those sizes are divisors.
     */
    @Override
    public void render(final Renderer render) {
        // rendering area
        final int width = getWidth();
        final int height = getHeight();
        final int canvasWidth = owner.data.document().getWidth();
        final int canvasHeight = owner.data.document().getHeight();
        render.pushScaleAround(0, 0, width, height);

        if ((canvasWidth != 0) && (canvasHeight != 0)) {
            // images
            Surface transparent = ViewFactory.getInstance().getBackground(true);
            // The surface from getBackground(false) is drawn as the black band, and the surface
            // from getBackground(true) is drawn over it in white.
            Surface bands = ViewFactory.getInstance().getBackground(false);

            // draw balloon overlay (if any)
            Balloon layout = owner.data.getLayout();
            // The layout is optional; when it is absent, only the placements and the frame are
            // drawn.
            if (layout != null) {
                // Example: with area width 200 and document width 800, a bounds x of 400 maps to
                // 100.
                int x = width * layout.getBounds().getX() / canvasWidth;
                int y = height * layout.getBounds().getY() / canvasHeight;
                int w = width * layout.getBounds().getWidth() / canvasWidth;
                int h = height * layout.getBounds().getHeight() / canvasHeight;

                // A negative extent is flipped so the rectangle starts at its smaller corner. For
                // example, x 100 with w -30 becomes x 70 with w 30.
                if (w < 0) {
                    x += w;
                    w = -w;
                }

                if (h < 0) {
                    y += h;
                    h = -h;
                }

                // Each shape is drawn twice: the band under an opaque black tint, then the overlay
                // under white using the renderer's current milliseconds. Every pushTint is matched
                // by a popState.
                render.pushTint(0xFF000000);
                bands.draw(
                    render,
                    x,
                    y,
                    w,
                    h
                          );
                render.popState();

                render.pushTint(0xFFFFFFFF);
                transparent.draw(
                    render,
                    x,
                    y,
                    w,
                    h,
                    render.getMillis()
                                );
                render.popState();
            }

            // draw elements
            for (int i = 0; i < owner.data.getElementCount(); i++) {
                // Each placement uses its first corner and target size, mapped and normalised
                // exactly like the layout rectangle. The element count is read again on every
                // pass.
                Placement element = owner.data.getElement(i);

                int w, h;

                int x = width * element.getX1() / canvasWidth;
                int y = height * element.getY1() / canvasHeight;
                w = width * element.getTargetWidth() / canvasWidth;
                h = height * element.getTargetHeight() / canvasHeight;

                if (w < 0) {
                    x += w;
                    w = -w;
                }

                if (h < 0) {
                    y += h;
                    h = -h;
                }

                render.pushTint(0xFF000000);
                bands.draw(
                    render,
                    x,
                    y,
                    w,
                    h
                          );
                render.popState();

                render.pushTint(0xFFFFFFFF);
                transparent.draw(
                    render,
                    x,
                    y,
                    w,
                    h,
                    render.getMillis()
                                );
                render.popState();
            }
        }

        // current canvas position displayed
        if ((canvasWidth != 0) && (canvasHeight != 0)) {
            // Outlines the controller's current bounds in red, scaled the same way as the other
            // rectangles.
            int x = width * owner.data.getBounds().getX() / canvasWidth;
            int y = height * owner.data.getBounds().getY() / canvasHeight;
            int w = width * owner.data.getBounds().getWidth() / canvasWidth;
            int h = height * owner.data.getBounds().getHeight() / canvasHeight;

            // x is clamped into 0..width-1, and w is then trimmed so that x + w stays within
            // width. For example, width 100, x 90 and w 30 give w 10. y and h follow the same
            // rule.
            if (x < 0) {
                x = 0;
            } else if (x >= width) {
                x = width - 1;
            }

            if (x + w > width) {
                w = (width - x);
            }

            if (y < 0) {
                y = 0;
            } else if (y >= height) {
                y = height - 1;
            }

            if (y + h > height) {
                h = (height - y);
            }

            // Two strokes, the inner one inset by one pixel on each side, produce a two-pixel red
            // border.
            render.strokeRect(x + 1, y + 1, w - 2, h - 2, 0xFFFF0000);
            render.strokeRect(x, y, w, h, 0xFFFF0000);
        }

        // done
        render.flush();
    }

}
