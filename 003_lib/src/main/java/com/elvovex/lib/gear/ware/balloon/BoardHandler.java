/*
 * Turns pointer presses on a balloon layout into select, move and resize edits, draws the layout's
 * frame, tail mappings and bleed strips, and nudges the layout with arrow keys. The drag state
 * lives in fields of the DefaultMapSettings owner. select() fills those fields when a press first
 * hits a tail end, a resize handle or the page. Later presses read them to drive DragOperation,
 * DragAction or ScaleOperation, and a release or a miss clears them, the miss through layout().
 * Keyboard focus follows the hit by swapping owner.keyAction through the KeyboardApi from
 * Services.getCache(), and render() reads the same screen and layout without touching the drag
 * fields.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Rect;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.gear.ware.action.DragAction;
import com.elvovex.lib.gear.ware.action.DragOperation;
import com.elvovex.lib.gear.ware.action.ModifyBalloonAction;
import com.elvovex.lib.gear.ware.action.ScaleOperation;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon.style.BubbleColorPair;

/**
 * The controller keeps no state apart from owner; every selection and drag field it reads or
 * writes sits on owner.
 */
class BoardHandler extends AbstractController {

    /**
     * Holds the screen, the style and the drag fields (selection, direction, origin, press-time
     * bounds, enabled, pressed, keyAction) that select(), layout() and keyPressed() share.
     */
    final DefaultMapSettings owner;

    BoardHandler(DefaultMapSettings owner) {
        this.owner = owner;
    }

    /**
     * All four size queries return 0, so the handler asks for no space of its own and works with
     * whatever getWidth() and getHeight() report.
     */
    @Override public int getPreferredWidth() {
        return 0;
    }

    @Override public int getWidthAt(int y) {
        return 0;
    }

    @Override public int getPreferredHeight() {
        return 0;
    }

    @Override public int getHeightAt(int x) {
        return 0;
    }

    /**
     * Tests in screen pixels against the handler's current size, with no zoom applied; with no
     * layout on the screen no point counts as inside.
     */
    @Override public boolean contains(int x, int y) {
        if (owner.screen.getLayout() != null) {
            return x >= 0 && x < getWidth()
                    && y >= 0 && y < getHeight();
        } else {
            // no layout -> nothing contained
            return false;
        }
    }

    /**
     * Either a single or a double press counts as a press, so both start or continue an edit.
     */
    @Override public boolean handleMouse(boolean doublePress, boolean single, int x, int y, Gesture gesture) {
        return select(doublePress || single, x, y, gesture);
    }

    /**
     * For scroll events only a double press counts as a press; any other scroll event runs through
     * select() as a release, which ends an edit in progress.
     */
    @Override public boolean handleScroll(int button, boolean dblPress, float pressure, int x, int y, Gesture gesture) {
        return select(dblPress, x, y, gesture);
    }

    /**
     * Shared press and release logic. It returns true when it uses the event (a gesture, an edit
     * in progress, or a new hit) and false when the event should pass on. Without a selection it
     * tests tail ends first, then resize handles, then the page interior.
     */
    private boolean select(boolean press, int x, int y, Gesture gesture) {
        if (gesture.isGesture(true)) {
            owner.screen.clearElements();
            return true;

        } else if (owner.screen.getLayout() == null) {
            // no layout -> no selection
            return false;
        }

        // translate into layout coordinates
        float zoom = owner.screen.getZoom();
        // Dividing by the screen zoom puts the pointer and the handler size in layout units; with
        // zoom 2, x 300 becomes 150 and a width of 800 becomes 400.
        x = MathUtil.round((float)x / zoom);
        y = MathUtil.round((float)y / zoom);
        int width = MathUtil.round((float) getWidth() / zoom);
        int height = MathUtil.round((float) getHeight() / zoom);

        // An edit is in progress, so this branch always returns true and the hit tests below are
        // skipped until a release clears the selection.
        if (owner.selection != null) {
            if (press) {
                // How far the pointer has moved since the press that started the edit, in layout
                // units.
                int changeX = x - owner.originX;
                int changeY = y - owner.originY;

                // pageWidth and pageHeight hold the layout's X and Y at press time, and cursorX
                // and cursorY hold its width and height; the press branch further down stores
                // them.
                int pageWidth = owner.pageWidth;
                int pageHeight = owner.pageHeight;
                int cursorWidth = owner.cursorX;
                int cursorHeight = owner.cursorY;

                if (owner.direction == null) {
                    // move type of operation on the region (page)
                    if (owner.selectedIndex >= 0) {
                        // move type of operation on one of the mappings
                        DragOperation operation;
                        // Only the press that made the selection sets enabled. The first
                        // continuing press therefore builds a fresh operation with create() and
                        // clears the flag, and every later press reuses that operation through
                        // getOrCreate().
                        if (owner.enabled) {
                            owner.enabled = false;
                            operation = DragOperation.create(owner.screen, owner.selection, owner.selectedIndex);
                        } else {
                            operation = DragOperation.getOrCreate(owner.screen, owner.selection, owner.selectedIndex);
                        }
                        // pressed is true when the hit was the first end of the mapping. Only that
                        // end moves, by the pointer's offset from its current position, while the
                        // other end gets 0, 0.
                        BubbleColorPair piece = owner.selection.getTailItem(owner.selectedIndex);
                        if (owner.pressed) {
                            operation.drag(owner.screen.document(), x - piece.getFirst().getX(), y - piece.getFirst().getY(), 0, 0);
                        } else {
                            operation.drag(owner.screen.document(), 0, 0, x - piece.getSecond().getX(), y - piece.getSecond().getY());
                        }

                    } else {
                        // move type of operation on the layout as a whole
                        DragAction action;
                        if (owner.enabled) {
                            owner.enabled = false;
                            action = DragAction.create(owner.screen, owner.selection);
                        } else {
                            action = DragAction.getOrCreate(owner.screen, owner.selection);
                        }

                        // The target is the press-time X plus the pointer movement, passed
                        // relative to the current bounds. With X 50 at press, a 10-unit move and
                        // bounds now at 55, the drag is 5, so repeated events don't add up.
                        action.drag(owner.screen.document(),
                                pageWidth + changeX - owner.selection.getBounds().getX(),
                                pageHeight + changeY - owner.selection.getBounds().getY());
                    }

                } else {
                    // scale type of operation
                    ScaleOperation operation;
                    if (owner.enabled) {
                        owner.enabled = false;
                        operation = ScaleOperation.create(owner.screen, owner.selection);
                    } else {
                        operation = ScaleOperation.getOrCreate(owner.screen, owner.selection);
                    }

                    int newX;
                    int newY;
                    int newWidth;
                    int newHeight;

                    CompassDirection direction = owner.direction;

                    // Only the edges named in the direction follow the pointer. West and north
                    // edges shift the origin and shrink the size by the same amount, so the
                    // opposite edge stays put. WEST with X 40, width 100 and changeX 10 gives X 50
                    // and width 90, while EAST with changeX 10 gives width 110.
                    switch (direction) {
                        case NORTH:
                            newX = pageWidth;
                            newY = pageHeight + changeY;
                            newWidth = cursorWidth;
                            newHeight = cursorHeight - changeY;
                            break;
                        case NORTH_EAST:
                            newX = pageWidth;
                            newY = pageHeight + changeY;
                            newWidth = cursorWidth + changeX;
                            newHeight = cursorHeight - changeY;
                            break;
                        case EAST:
                            newX = pageWidth;
                            newY = pageHeight;
                            newWidth = cursorWidth + changeX;
                            newHeight = cursorHeight;
                            break;
                        case SOUTH_EAST:
                            newX = pageWidth;
                            newY = pageHeight;
                            newWidth = cursorWidth + changeX;
                            newHeight = cursorHeight + changeY;
                            break;
                        case SOUTH:
                            newX = pageWidth;
                            newY = pageHeight;
                            newWidth = cursorWidth;
                            newHeight = cursorHeight + changeY;
                            break;
                        case SOUTH_WEST:
                            newX = pageWidth + changeX;
                            newY = pageHeight;
                            newWidth = cursorWidth - changeX;
                            newHeight = cursorHeight + changeY;
                            break;
                        case WEST:
                            newX = pageWidth + changeX;
                            newY = pageHeight;
                            newWidth = cursorWidth - changeX;
                            newHeight = cursorHeight;
                            break;
                        case NORTH_WEST:
                            newX = pageWidth + changeX;
                            newY = pageHeight + changeY;
                            newWidth = cursorWidth - changeX;
                            newHeight = cursorHeight - changeY;
                            break;
                        default:
                            // A direction outside these eight cases throws instead of leaving the
                            // new bounds unassigned.
                            throw new RuntimeBootException("Direction not implemented: " + owner.direction);
                    }

                    // important: size limitation!
                    float minimumSize = (float)16;
                    // Both sizes must exceed 16, otherwise the bounds stay as last set for this
                    // event; a width of 17 passes and a width of 16 does not.
                    if (newWidth > minimumSize && newHeight > minimumSize) {
                        // ensure we have not gone too small
                        if (ModifyBalloonAction.fitsBalloon(owner.selection, newWidth, newHeight)) {
                            operation.setBounds(owner.screen.document(), newX, newY, newWidth, newHeight);

                        } else {
                            // let's try scaling one of the directions instead
                            int halfX = operation.getLeft(pageWidth);
                            int halfY = operation.getTop(pageHeight);
                            int halfWidth = operation.getWidth(cursorWidth);
                            int halfHeight = operation.getHeight(cursorHeight);

                            // comparison approach prevents from rounding issues
                            if (halfWidth * newHeight <= halfHeight * newWidth) {
                                // operate rather in horizontal direction
                                if (ModifyBalloonAction.fitsBalloon(owner.selection, halfWidth, newHeight)) {
                                    operation.setBounds(owner.screen.document(), halfX, newY, halfWidth, newHeight);
                                } else {
                                    // attempt vertical rather than horizontal
                                    if (ModifyBalloonAction.fitsBalloon(owner.selection, newWidth, halfHeight)) {
                                        operation.setBounds(owner.screen.document(), newX, halfY, newWidth, halfHeight);
                                    }
                                }
                            } else {
                                // operate rather in vertical direction
                                if (ModifyBalloonAction.fitsBalloon(owner.selection, newWidth, halfHeight)) {
                                    operation.setBounds(owner.screen.document(), newX, halfY, newWidth, halfHeight);
                                } else {
                                    // attempt horizontal rather than vertical
                                    if (ModifyBalloonAction.fitsBalloon(owner.selection, halfWidth, newHeight)) {
                                        operation.setBounds(owner.screen.document(), halfX, newY, halfWidth, newHeight);
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // A release ends the edit; the other drag fields keep their values until the next
                // hit overwrites them or layout() resets them.
                owner.selection = null;
                owner.direction = null;
            }

            return true;

        } else {
            // No edit is running and the pointer is outside the handler, so all drag state and
            // focus are reset and the event passes on.
            if (!(x >= 0 && x < width && y >= 0 && y < height)) {
                // outside -> clear selection
                layout();
                return false;
            }
        }

        // match result (when selection was empty before call)
        Balloon target = null;
        CompassDirection direction = null; // CAUTION: depends on orientation of region
        int index = -1;
        boolean isTail = false; // is first?
        // Hit radius for tail ends in layout units, compared squared in long arithmetic. A point
        // 12 right of and 16 below an end lies at distance 20 (144 + 256 = 400) and still hits.
        long limit = 20;

        // first check contained components
        Balloon layout = owner.screen.getLayout();
        // The loop never breaks, so a later mapping overrides an earlier hit; within one mapping
        // the second end wins when both ends are in range.
        for (int i = 0; i < layout.getTailItemCount(); i++) {
            BubbleColorPair piece = layout.getTailItem(i);

            {
                // check mapping left
                long rx = x - MathUtil.clamp(piece.getFirst().getX(), 0, width - 1);
                long ry = y - MathUtil.clamp(piece.getFirst().getY(), 0, height - 1);
                if (rx * rx + ry * ry <= limit * limit) {
                    // inside -> remember
                    target = layout;
                    index = i;
                    isTail = true; // first
                }
            }
            {
                // check mapping right
                long rx = x - MathUtil.clamp(piece.getSecond().getX(), 0, width - 1);
                long ry = y - MathUtil.clamp(piece.getSecond().getY(), 0, height - 1);
                if (rx * rx + ry * ry <= limit * limit) {
                    // inside -> remember
                    target = layout;
                    index = i;
                    isTail = false; // second
                }
            }
        }

        // otherwise let's check the page
        if (target == null) {
            // lWidth and lHeight are really the right and bottom edges (X plus width, Y plus
            // height); they can lie left of or above X and Y when a size is negative.
            int lX = layout.getBounds().getX();
            int lY = layout.getBounds().getY();
            int lWidth = layout.getBounds().getX() + layout.getBounds().getWidth();
            int lHeight = layout.getBounds().getY() + layout.getBounds().getHeight();

            // pick the nearest direction that falls within range
            CompassDirection nearestDirection = CompassDirection.nearest(MathUtil.max(1, MathUtil.round(12.0F / zoom)), x, y, lX, lY, lWidth, lHeight);
            if (nearestDirection != null) {
                // stage handle
                target = layout;
                direction = nearestDirection;

            } else if (x >= MathUtil.min(lX, lWidth) && y >= MathUtil.min(lY, lHeight) && x <= MathUtil.max(lX, lWidth) && y <= MathUtil.max(lY, lHeight)) {
                // stage move
                target = layout;
                direction = null;
            }
        }

        if (target != null) {
            // start operation
            if (press) {
                owner.enabled = true;
                owner.originX = x;
                owner.originY = y;
                owner.pageWidth = target.getBounds().getX();
                owner.pageHeight = target.getBounds().getY();
                owner.cursorX = target.getBounds().getWidth();
                owner.cursorY = target.getBounds().getHeight();
                owner.selection = target;
                owner.direction = direction;
                owner.selectedIndex = index;
                owner.pressed = isTail;
            }

            // determine focus panel for keyboard input
            Updatable newFocus;
            if (direction != null) {
                CompassDirection editDirection = direction;
                // When exactly one size is negative the box is mirrored, so the handle direction
                // is mirrored before the focus lookup: ordinal k becomes the length minus k, and 0
                // stays 0.
                if ((target.getBounds().getWidth() < 0) ^ (target.getBounds().getHeight() < 0)) {
                    // mirrored bounds -> mirror the direction
                    editDirection = CompassDirection.all()[MathUtil.floorMod(CompassDirection.all().length - editDirection.ordinal(), CompassDirection.all().length)];
                }

                // edge focus
                newFocus = ViewFactory.getInstance().getEdgeForDirection(editDirection);
            } else {
                // balloon focus
                newFocus = ViewFactory.getInstance().getPrimaryUpdatable();
            }

            // Focus changes only when the updatable differs: the old one goes through onKeyTyped
            // and the new one through onKeyReleased. Without a keyboard service, owner.keyAction
            // is left unchanged.
            if (newFocus != owner.keyAction) {
                KeyboardApi keyboard = Services.getCache();
                if (keyboard != null) {
                    if (owner.keyAction != null) {
                        keyboard.onKeyTyped(owner.keyAction);
                    }
                    owner.keyAction = newFocus;
                    if (owner.keyAction != null) {
                        keyboard.onKeyReleased(owner.keyAction);
                    }
                }
            }

            // some operation takes place -> block
            return true;

        } else {
            // Nothing was hit, so the state is reset and the event passes on to other handlers.
            layout();

            // let the action pass
            return false;
        }
    }

    /**
     * Returns every drag field on owner to its idle value and releases keyboard focus; select()
     * calls this on every miss. selectedIndex becomes 0 here, but each new hit sets it again
     * before it is used.
     */
    @Override public void layout() {
        owner.enabled = false;
        owner.originX = 0;
        owner.originY = 0;
        owner.pageWidth = 0;
        owner.pageHeight = 0;
        owner.cursorX = 0;
        owner.cursorY = 0;
        owner.selection = null;
        owner.direction = null;
        owner.selectedIndex = 0;
        owner.pressed = false;

        // The old updatable goes through onKeyTyped, as when focus moves in select(); keyAction is
        // cleared even when there is no keyboard service.
        if (owner.keyAction != null) {
            KeyboardApi keyboard = Services.getCache();
            if (keyboard != null) {
                keyboard.onKeyTyped(owner.keyAction);
            }
            owner.keyAction = null;
        }
    }

    /**
     * The parent gets the key first. Only when it declines and a layout exists do arrow keys move
     * the whole layout; any other key returns false.
     */
    @Override public boolean keyPressed(KeyState keyState, Key key, boolean repeat) {
        if (super.keyPressed(keyState, key, repeat)) return true;

        // check if we can take focus
        if (owner.screen.getLayout() != null) {
            // modify selection
            switch (key) {
                case ARROW_LEFT: case ARROW_RIGHT: case ARROW_UP: case ARROW_DOWN: {
                    int dx = 0;
                    int dy = 0;
                    // A first arrow press moves the layout by one unit. A repeat leaves dx and dy
                    // at 0, so drag is called with no movement but the key is still consumed.
                    if (!repeat) {
                        switch (key) {
                            case ARROW_LEFT:
                                dx = -1;
                                break;
                            case ARROW_RIGHT:
                                dx = 1;
                                break;
                            case ARROW_UP:
                                dy = -1;
                                break;
                            case ARROW_DOWN:
                                dy = 1;
                                break;
                            default:
                                throw new RuntimeBootException("Key not implemented: " + key);
                        }
                    }
                    // getOrCreate rather than create, so consecutive nudges feed the same action.
                    DragAction action = DragAction.getOrCreate(owner.screen, owner.screen.getLayout());
                    action.drag(owner.screen.document(), dx, dy);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Draws in screen pixels; zoom here is the handler width divided by the document width,
     * separate from the screen zoom used later for the bubble surfaces.
     */
    @Override public void render(Renderer renderer) {
        int width = getWidth();
        int height = getHeight();

        // Skipping a document of zero width avoids a division by zero in the zoom.
        if (owner.screen.document().getWidth() > 0) {
            float zoom = (float) width / (float) owner.screen.document().getWidth();

            if (owner.screen.getLayout() != null) {
                Balloon layout = owner.screen.getLayout();

                // draw layout/page
                Rect margin = layout.getMargins();

                if (layout.getEnabled()) {
                    renderer.setBounds(0, width, 0, height);
                }
                int X = layout.getBounds().getX();
                int Y = layout.getBounds().getY();
                int cX = layout.getBounds().getWidth();
                int cY = layout.getBounds().getHeight();

                // Bounds are scaled once and rounded, so with zoom 0.5 an X of 100 draws at 50.
                int scaledX = MathUtil.round(zoom * X);
                int scaledY = MathUtil.round(zoom * Y);
                int scaledWidth = MathUtil.round(zoom * cX);
                int scaledHeight = MathUtil.round(zoom * cY);

                // Both y offsets use margin.getTop(), while the heights use top and bottom.
                float offsetX = scaledX + zoom * margin.getLeft();
                float offsetY = scaledY + zoom * margin.getTop();
                float offsetWidth = scaledWidth - zoom * (margin.getLeft() + margin.getRight());
                float offsetHeight = scaledHeight - zoom * (margin.getTop() + margin.getBottom());

                // The outer outline sits at the full margins and the inner one at Balloon.halfSize
                // of each margin; both use drawCircle when the shape has a tail and strokeRect
                // otherwise.
                float insetX = scaledX + zoom * Balloon.halfSize(margin.getLeft());
                float insetY = scaledY + zoom * Balloon.halfSize(margin.getTop());
                float insetWidth = scaledWidth - zoom * (Balloon.halfSize(margin.getLeft()) + Balloon.halfSize(margin.getRight()));
                float insetHeight = scaledHeight - zoom * (Balloon.halfSize(margin.getTop()) + Balloon.halfSize(margin.getBottom()));

                if (layout.getShape().hasTail()) {
                    // advanced shape
                    renderer.pushOutline(true);
                    ShapeRenderer.drawCircle(renderer, offsetX, offsetY, offsetWidth - 1, offsetHeight - 1, 0xFF00A000);
                    ShapeRenderer.drawCircle(renderer, insetX, insetY, insetWidth - 1, insetHeight - 1, 0xFFFF0000);
                    renderer.popOutline();
                } else {
                    renderer.strokeRect(offsetX, offsetY, offsetWidth - 1, offsetHeight - 1, 0xFF00A000);
                    renderer.strokeRect(insetX, insetY, insetWidth - 1, insetHeight - 1, 0xFFFF0000);
                }

                if (layout.getEnabled()) {
                    renderer.release3();
                }

                // bubbles
                Surface activeSurface = ViewFactory.getInstance().getBackground(true);
                Surface inactiveSurface = ViewFactory.getInstance().getBackground(false);
                float virtualZoom = owner.screen.getZoom();
                // The bubble rectangle is multiplied by the screen zoom, and the pushed scale of
                // 1/virtualZoom below cancels that factor.
                int x = MathUtil.round(virtualZoom * scaledX);
                int y = MathUtil.round(virtualZoom * scaledY);
                int cx = MathUtil.round(virtualZoom * scaledWidth);
                int cy = MathUtil.round(virtualZoom * scaledHeight);
                // Negative sizes from mirrored bounds are folded into a positive rectangle: x 100
                // with cx -40 becomes x 60 with cx 40.
                if (cx < 0) {
                    x += cx;
                    cx = -cx;
                }
                if (cy < 0) {
                    y += cy;
                    cy = -cy;
                }

                // Each tint is popped before the next one is pushed; the inactive surface is drawn
                // first, then the active one with the renderer's clock.
                renderer.pushScale(1f / virtualZoom, 1f / virtualZoom);
                renderer.pushTint(0xFF000000);
                inactiveSurface.draw(renderer, x, y, cx, cy);
                renderer.popState();
                renderer.pushTint(0xFFFFFFFF);
                activeSurface.draw(renderer, x, y, cx, cy, renderer.getMillis());
                renderer.popState();
                renderer.flush();

                // Handle radius in screen pixels. fillCircle takes a top-left corner and a
                // diameter, hence the minus radius and radius + radius (10).
                int radius = 5;

                // mappings: connecting line plus a handle circle on each end
                for (int i = 0; i < layout.getTailItemCount(); i++) {
                    BubbleColorPair piece = layout.getTailItem(i);
                    renderer.pushOutline(true);
                    renderer.drawLineColor(zoom * piece.getFirst().getX(), zoom * piece.getFirst().getY(), zoom * piece.getSecond().getX(), zoom * piece.getSecond().getY(), 0xD0FF0000);
                    renderer.popOutline();

                    renderer.pushOutline(true);
                    ShapeRenderer.fillCircle(renderer, zoom * piece.getFirst().getX() - radius, zoom * piece.getFirst().getY() - radius, radius + radius, radius + radius, 0xFFFF0000);
                    ShapeRenderer.fillCircle(renderer, zoom * piece.getSecond().getX() - radius, zoom * piece.getSecond().getY() - radius, radius + radius, radius + radius, 0xFFFF0000);
                    renderer.popOutline();
                }

                // bleed: 25% of the width in total, half of it on each side
                int extra = (width * 25 / 100) / 2;
                if (extra > 0) {
                    renderer.fillRect(0, 0, extra, height, 0x80000000);
                    renderer.fillRect(width - extra, 0, extra, height, 0x80000000);
                    // label each side
                    if (extra > 50) {
                        int centerY = height / 2;
                        int leftX = extra / 2;
                        // left label, rotated 270 degrees
                        renderer.rotateAround(4.712389F, leftX, centerY);
                        owner.style.draw(renderer, "B L E E D", 0x40FFFFFF, leftX - 250, centerY - 25, 500, 50, KerningMode.CENTRED, KerningMode.CENTRED);
                        renderer.flush();
                        int rightX = width - extra / 2;
                        // right label, rotated 90 degrees
                        renderer.rotateAround(1.5707964F, rightX, centerY);
                        owner.style.draw(renderer, "B L E E D", 0x40FFFFFF, rightX - 250, centerY - 25, 500, 50, KerningMode.CENTRED, KerningMode.CENTRED);
                        renderer.flush();
                    }
                }
            }
        }
    }

}
