/*
 * Draws a scroll bar track and thumb for an attached ScrollView, along the edge given by the
 * view's orientation, and reports through the Range edge methods how much space the bar takes.
 * Each onItemAction first syncs the cached scroll state with the view, notifying the display's
 * KeyboardApi with the theme when a drag starts or ends. It then draws only if the bar cannot hide
 * or the child is larger than the view. The visible flag puts the track at the right or bottom
 * edge when true and at the left or top edge when false, and the edge methods add the track size
 * on the matching side. setScrollable must run before these methods, since they all read the view.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.scroll.ScrollState;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Widget;

public class ScrollBar extends ScrollBarBase implements Range {

    public static final ComponentKey KEY = new ComponentKey();

    private ScrollView scrollable;
    
    
    private boolean visible = true;
    /**
     * Last ScrollState seen on the view; onItemAction compares it with the view's current state to
     * detect transitions.
     */
    private ScrollState state = ScrollState.NORM;
    /**
     * Holds the KeyboardApi that received the start-of-drag call, and is null when no drag is
     * tracked. A new drag is only started while this is null.
     */
    private KeyboardApi dragTracker = null;
    

    public ScrollBar(ViewFactory factory) {
        this((ScrollBarStyle) factory.find(KEY));
    }
    
    public ScrollBar(ScrollBarStyle style) {
        super(style);
    }
    
    public void setScrollable(ScrollView scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void clearSelection() {     
        // just in case: remove non null dragTracker
        if (dragTracker != null) {
            dragTracker.onKeyTyped(theme);
            dragTracker = null;
        }
    }
    
    @Override
    public int getStart() {
        // Left inset, plus the vertical track width when the bar is not visible and vertical,
        // because the track is then drawn at x = 0; e.g. inset 2 and track 12 give 14.
        return padding.getLeft() 
        + (visible ? 0 : (scrollable.getOrientation() == Orientation.VERTICAL ? verticalTrack.getWidth() : 0));
    }


    @Override
    public int getEnd() {
        // Right inset, plus the vertical track width when the bar is visible and vertical, because
        // the track then sits at the right edge.
        return padding.getRight() 
        + (visible ? (scrollable.getOrientation() == Orientation.VERTICAL ? verticalTrack.getWidth() : 0) : 0);
    }

    @Override
    public int getRow() {
        // Top inset, plus the horizontal track height when the bar is not visible and horizontal,
        // because the track is then drawn at y = 0.
        return padding.getTop()
        + (visible ? 0 : (scrollable.getOrientation() == Orientation.HORIZONTAL ? horizontalTrack.getHeight() : 0));
    }

    @Override
    public int getColumn() {
        // Bottom inset, plus the horizontal track height when the bar is visible and horizontal.
        return padding.getBottom() 
        + (visible ? (scrollable.getOrientation() == Orientation.HORIZONTAL ? horizontalTrack.getHeight() : 0) : 0);
    }
    
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    @Override
    public boolean isActive() {
        // A non-null auto-scroll setting on the view overrides the style's hideable flag. When
        // this returns false, onItemAction always draws the track.
        return scrollable.getAutoScroll() != null ? scrollable.getAutoScroll() : hideable;
    }

    @Override
    public final int getMinWidth() {
        return minimum.getX();
    }

    @Override
    public final int getMinWidth(int index) {
        // stick to count
        return getMinWidth();
    }
    
    @Override
    public final int getMinHeight() {
        return minimum.getY();
    }

    @Override
    public final int getMinHeight(int index) {
        // stick to count
        return getMinHeight();
    }
    
    @Override
    public boolean isInside(int x, int y) {
        // entire area is clickable
        return (x >= 0 && y >= 0 && x < scrollable.getWidth() && y < scrollable.getHeight());
    }

    
    @Override
    public void onItemAction(Renderer renderer) {
        long now = renderer.getMillis();
            
        final int widgetWidth = scrollable.getWidth();
        final int widgetHeight = scrollable.getHeight();
        final Component childWidget = scrollable.getChildWidget();
        
        // update the state
        if (scrollable.getState3() != state) {
            // state change of some sort...
            KeyboardApi keyboard = scrollable.getDisplay().getScrollBar();
            
            if (keyboard != null) {
                // end of drag operation
                if (state == ScrollState.DRAG) {
                    // The end-of-drag call is only sent if a start call was recorded in
                    // dragTracker.
                    if (dragTracker != null) {
                        keyboard.onKeyTyped(theme);
                        dragTracker = null;
                    }
                } else if (scrollable.getState3() == ScrollState.DRAG
                        && dragTracker == null) {
                    // start of drag operation
                    keyboard.onKeyReleased(theme);
                    dragTracker = keyboard;
                }
            }

            // The cached state is updated even when no KeyboardApi exists, so a transition missed
            // then is not replayed later.
            state = scrollable.getState3();
        }
        
        final boolean isHideable = isActive();
        // The track is drawn when the bar cannot hide, or when the child overflows in either
        // direction. The thumb is only drawn for overflow along the bar's own orientation.
        if (!isHideable || ((childWidget != null) &&
            (childWidget.getWidth() > widgetWidth || childWidget.getHeight() > widgetHeight))) {

            if (scrollable.getOrientation() == Orientation.HORIZONTAL) {
                final int trackHeight = horizontalTrack.getHeight();
                horizontalTrack.draw(renderer, 0, visible? widgetHeight - trackHeight : 0, widgetWidth, trackHeight, now);

                // draw the thumb
                if ((childWidget != null) && (childWidget.getWidth() > widgetWidth)) {
                    // The thumb surface is chosen by the view's state ordinal from the
                    // three-element rotatedThumbs array.
                    final int farX = childWidget.getX();
                    final int iconWidth = childWidget.getWidth();

                    // compute thumb offset
                    int thumbWidth; 
                    if (iconWidth == 0) {
                        thumbWidth = 0;
                    } else {
                        // Thumb length is the visible fraction of the track: a 200-wide view over
                        // an 800-wide child gives 200 * 200 / 800 = 50.
                        thumbWidth = widgetWidth * widgetWidth / iconWidth;
                    }        
                    // Clamped between the width of the first thumb surface and the full track;
                    // e.g. 50 becomes 64 when that surface is 64 wide.
                    if (thumbWidth < rotatedThumbs[0].getWidth()) {
                        thumbWidth = rotatedThumbs[0].getWidth();
                    } else if (thumbWidth > widgetWidth) {
                        thumbWidth = widgetWidth;
                    }
                    int width = widgetWidth - thumbWidth;
                    int farWidth = iconWidth - widgetWidth;  
                    int thumbOffset;
                    if (iconWidth == widgetWidth) {
                        thumbOffset = 0;
                    } else {
                        // The child's x becomes more negative as it scrolls, so -farX maps scroll
                        // distance onto thumb travel. With view 200, child 800, thumb 64 and farX
                        // -300: 300 * 136 / 600 = 68.
                        thumbOffset = -farX * width / farWidth;
                    }
                    
                    // draw the thumb
                    rotatedThumbs[scrollable.getState3().ordinal()].draw(renderer, thumbOffset, visible? widgetHeight - trackHeight : 0, thumbWidth, trackHeight, now);
                }
                
            } else {
                // Mirrors the horizontal branch using heights, the unrotated track and the thumbs
                // array. The bar is on the right edge when visible and on the left edge otherwise.
                final int trackWidth = verticalTrack.getWidth();
                verticalTrack.draw(renderer, visible? widgetWidth - trackWidth : 0, 0, trackWidth, widgetHeight, now);

                // draw the thumb
                if ((childWidget != null) && (childWidget.getHeight() > widgetHeight)) {
                    final int farY = childWidget.getY();
                    final int iconHeight = childWidget.getHeight();

                    // compute thumb offset
                    int thumbHeight;
                    if (iconHeight == 0) {
                        thumbHeight = 0;
                    } else {
                        thumbHeight = widgetHeight * widgetHeight / iconHeight;
                    }
                    if (thumbHeight < thumbs[0].getHeight()) {
                        thumbHeight = thumbs[0].getHeight();
                    } else if (thumbHeight > widgetHeight) {
                        thumbHeight = widgetHeight;
                    }                            
                    int height = widgetHeight - thumbHeight;
                    int farHeight = iconHeight - widgetHeight;                            
                    int thumbOffset;
                    if (iconHeight == widgetHeight) {
                        thumbOffset = 0;
                    } else {
                        // Same mapping vertically: with view 100, child 400, thumb 25 and farY
                        // -150, the offset is 150 * 75 / 300 = 37.
                        thumbOffset = -farY * height / farHeight;
                    }

                    // draw the thumb
                    thumbs[scrollable.getState3().ordinal()].draw(renderer, visible? widgetWidth - trackWidth : 0, thumbOffset, trackWidth, thumbHeight, now);
                }
            }
        }

    }

    @Override
    public void setHighlight(Renderer renderer) {
        // no preparation is required
    }
    
    @Override
    public void onLayoutChanged(Widget widget) {
        // The widget is cast, so layout must hand this bar a ScrollView.
        setScrollable((ScrollView)widget);
    }

}
