/*
 * ChildLayout whose base screen is an ItemState style. It is built from that style and a scroll
 * speed in pixels per second, and it hands visitors the visitor's own item state. Every
 * preferred-size query is answered by the style rather than by the children. A child change only
 * invalidates the group, and layout runs the inherited layout while leaving the children where
 * they are.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.core.ui.skin.screen.base.common.BaseScreen;
import com.elvovex.lib.ui.pan.ItemState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.a.a.layout.ChildLayout;

/**
 * A group of elements.
 * 
 */
public class ScrollArea extends ChildLayout {

    public ScrollArea() {
    	// With no arguments, the item state comes from the default Toolkit2 skin.
    	this(Toolkit2.getDefault().getItemState());
    }
    
    public ScrollArea(final ItemState item) {
    	// Scroll speed defaults to 32 pixels per second when only the item state is given.
    	this(item, 32);
    }

    public ScrollArea(final ItemState item, final int scrollSpeedPixelPerSecond) {
        super(item, scrollSpeedPixelPerSecond);
    }

    /**
     * Returns the reference to the content held by this group.
     * 
     * @return content
     */
    public ItemState getContent() {
        // The cast relies on the base screen being the ItemState handed to the constructor.
        return (ItemState)super.getBaseScreen();
    }
    
    @Override
    public void accept(final Toolkit visitor) {
          // Visitors receive the item state they supply themselves, not the one this group was
          // built with.
          accept(visitor, visitor.getItemState());
    }
    
    @Override
    public final int getPreferredWidth() {
        return getContent().getPreferredWidth();
    }

    @Override
    public final int getPreferredWidth(final int i) {
        return getContent().getPreferredWidth(i);
    }

    @Override
    public final int getPreferredHeight() {
        return getContent().getPreferredHeight();
    }

    @Override
    public final int getPreferredHeight(final int i) {
        return getContent().getPreferredHeight(i);
    }

    @Override
    public final void onChildChanged(final Component child) {
        // Only marks the group invalid; no sizes are recomputed in this call.
        invalidate();
    }

    @Override
    public void layout(int width, int height) {
        super.layout(width, height);

        final int count = getChildCount();
        for (int i=0; i<count; i++) {
        	// children keep their current positions
        }
    }

    @Override
    public BaseScreen getBaseScreen() {
        return getContent();
    }

    @Override
    public CompositeModel getCompositeScreen() {
        return getContent();
    }
}
