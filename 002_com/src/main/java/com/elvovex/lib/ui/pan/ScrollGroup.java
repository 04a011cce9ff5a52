/*
 * ChildLayout for the scrolling part of a SelectionGroup: its style is the parent's scroll
 * content, it is owned by the parent, and only code in this package can construct it. Visiting
 * goes through the parent: the group visits the parent's scroll content, then attaches each child,
 * which must be a SelectionItem, to the parent. Preferred sizes come from the style, and each
 * layout ends by refreshing the style.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.core.ui.skin.screen.base.common.BaseScreen;
import com.elvovex.lib.core.ui.skin.screen.style.pan.ScrollGroupStyle;
import com.elvovex.lib.core.ui.view.element.Element;
import com.elvovex.lib.a.b.a.a.a.layout.ChildLayout;

/**
 * A group of elements that takes its style from a selection group.
 * 
 */
public final class ScrollGroup extends ChildLayout {

    ScrollGroup(final SelectionGroup parent, final int scrollSpeedPixelPerSecond) {
        super(parent.getContent().getScrollContent(), scrollSpeedPixelPerSecond);
        // The owner is set after the superclass has been built from the parent's scroll content.
        setOwner(parent);
    }

    /**
     * Returns the reference to the content held by this group.
     * 
     * @return content
     */
    public ScrollGroupStyle getContent() {
        return (ScrollGroupStyle)super.getBaseScreen();
    }
    
    @Override
    public void accept(final ElementVisitor visitor) {
        // Visiting without the parent is rejected; callers use the two-argument form.
        throw new RuntimeException("Should not be called.");
    }
    
    public void accept(final ElementVisitor visitor, final SelectionGroup parent) {
        accept(visitor, parent.getContent().getScrollContent());
        // The cast throws ClassCastException for any child that is not a SelectionItem.
        for (int n=0; n<getChildCount(); n++) {
            ((SelectionItem)getChild(n)).attachToGroup(visitor, parent);
        }
    }
        
    @Override
    public void remove(final Element element) {
        super.remove(element);
    }
    
    @Override
    public void removeAll() {
        super.removeAll();
    }
    
    @Override
    public int indexOf(final Element element) {
        return super.indexOf(element);
    }
    
    @Override
    public int getPreferredWidth() {
        return getContent().getPreferredWidth();
    }

    @Override
    public int getPreferredWidth(final int i) {
        return getContent().getPreferredWidth(i);
    }

    @Override
    public int getPreferredHeight() {
        return getContent().getPreferredHeight();
    }    
    
    @Override
    public int getPreferredHeight(final int i) {
        return getContent().getPreferredHeight(i);
    }

    @Override
    public void remove(final int pos) {
        super.remove(pos);
    }

    @Override
    public void onChildChanged(final Element child) {
        // Child changes only invalidate; nothing is laid out here.
        invalidate();
    }

    @Override
    public void layout(int width, int height) {
        super.layout(width, height);

        // The refresh runs after the inherited layout has finished.
        getContent().refresh();
    }
    
    @Override
    public BaseScreen getBaseScreen() {
        return getContent();
    }

    @Override
    public CompositeScreen getCompositeScreen() {
        return getContent();
    }
}
