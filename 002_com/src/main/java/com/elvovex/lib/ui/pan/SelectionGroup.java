package com.elvovex.lib.ui.pan;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.core.media.anim.Animation;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.core.ui.skin.screen.group.layout.ContentLayout;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.SelectionPadding;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.core.ui.widget.base.Host;
import com.elvovex.lib.a.b.a.a.a.layout.ChildLayout;
import com.elvovex.lib.core.ui.widget.state.ButtonMode;
import com.elvovex.lib.core.ui.widget.state.Visibility;

/**
 * Shows one child at a time, picked by a row of SelectionItem buttons. Child i and item i share an
 * index; selectedIndex is -1 when nothing is selected.
 */
public class SelectionGroup extends ChildLayout {

    int selectedIndex = -1;
    Updatable listener;
    ScrollGroup items;

    public SelectionGroup() {
        this(Toolkit2.getInstance().getSelectionPadding());
    }

    public SelectionGroup(SelectionPadding screen) {
        this(screen, 32);
    }

    /**
     * Creates a selection group.
     *
     * @param  screen the selection pane.
     * @param initialCapacity the initial capacity
     */
    public SelectionGroup(SelectionPadding screen, int initialCapacity) {
        super(screen, initialCapacity);

        // Items live in their own group, so they must be kept in step with the children by hand.
        items = new ScrollGroup(this, initialCapacity);
    }

    public SelectionPadding getContent() {
        return (SelectionPadding) super.getContentLayout();
    }

    /**
     * Items are laid out after the group itself, so they share its layer.
     */
    @Override
    public void layout(ElementVisitor visitor) {
        layout(visitor, visitor.getSelectionGroup());

        // put other stuff in the layer also
        items.layoutChildren(visitor, this);
    }


    /**
     * Sets the listener for selection changes.
     *
     * @param listener the listener for selection changes.
     */
    public void setListener(Updatable listener) {
        this.listener = listener;
    }

    /**
     * Adds a child together with a selection item without text.
     *
     * @param child the child to add.
     */
    @Override
    public void addChild(Element child) {
        // Every child needs a matching item, otherwise the indexes drift apart.
        addItem(child,null,null,null);
    }

    /**
     * Adds a child together with a selection item showing the given text.
     *
     * @param child the child to add.
     */
    public void addItem(Element child, CharSequence text) {
       addItem(child, text, null,null);
    }

    /**
     * Adds a child together with a selection item showing the given text and images.
     *
     * @param child the child to add.
     */
    public void addItem(Element child, CharSequence text, Animation left, Animation right) {
        // The item is added before the child, so both end at the same index.
        SelectionItem item = new SelectionItem(this, text, left,right);
        items.addChild(item);

        super.addChild(child);
    }

    /**
     * Inserts a child at the given position.
     *
     * @param index the child insertion position.
     * @param child the child to add.
     */
    @Override
    public void insertChild(int index, Element child) {
        // The child is inserted together with a matching item, so later indexes still line up
        // with the items.
        SelectionItem item = new SelectionItem(this, null, null, null);
        items.insertChild(index, item);
        super.insertChild(index, child);

        // fix selected index as necessary
        if (selectedIndex >= index) {
            selectedIndex++;
        }

        invalidate();
    }

    /**
     * Sets the text to the item at the specified index.
     *
     * @param index the item index.
     * @param text the new text.
     */
    public void setItemText(int index, CharSequence text) {
        ((SelectionItem) items.getChild(index)).setText(text);
    }

    /**
     * Removes a child taking care of the list of texts and items.
     *
     * @param index the index of the child to remove.
     */
    @Override
    public void removeChild(int index) {
        // Item and child are removed at the same index to keep them paired.
        items.removeChild(index);
        super.removeChild(index);

        // fix selected index as necessary
        if (selectedIndex == index) {
            selectedIndex = -1;
        } else if (selectedIndex > index) {
            selectedIndex--;
        }

        // invalidate layout
        invalidate();
    }

    /**
     * Clears all items in the selection group.
     */
    @Override
    public void clear() {
        items.clear();
        super.clear();

        selectedIndex = -1;
        invalidate();
    }

    /**
     * Returns the selected index.
     *
     * @return the selected index.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the selected item.
     *
     * @return the selected item.
     */
    public Element getSelectedItem() {
        if (selectedIndex >= 0) {
            return getChild(selectedIndex);
        } else {
            return null;
        }
    }

    /**
     * The index is clamped to -1 through count-1; e.g. 7 with 5 items becomes 4, and -5 becomes
     * -1.
     */
    public void setSelectedIndex(int index) {
        if (index < -1) {
            index = -1;
        } else if (index >= items.getChildCount()) {
            index = items.getChildCount() - 1;
        }

        // Listener and owner are only notified on a real change, yet the layout is invalidated on
        // every call.
        if (index != selectedIndex) {
            // deselect previous item
            if (selectedIndex >= 0) {
                // deselect
                items.getChild(selectedIndex).setButtonMode(ButtonMode.ENABLED);

                // notify the owner element of the selection change
                Host host = getHost();
                if (host != null) {
                    Element parent = host.getOwnerElement();
                    if (parent != null) {
                        // The owner is asked to take the selection and commits only if it agrees.
                        if (parent.requestSelection(this, true)) {
                            parent.commitSelection();
                        }
                    }
                }
            }

            // set the selected index
            selectedIndex = index;

            // select new item
            if (selectedIndex >= 0) {
                // The selected item is DISABLED, so clicking it again does nothing.
                items.getChild(selectedIndex).setButtonMode(ButtonMode.DISABLED);
            }

            // notify listener as necessary
            if (listener != null) listener.update();
        }

        invalidate();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        items.setActive(active);
    }

    /**
     * Only the selected child counts; with no selection the size is the insets alone, raised to
     * the padding minimum.
     */
    @Override
    public final int getPreferredWidth() {
        int width = 0;

        // child size
        int index = getSelectedIndex();
        if (index >= 0) {
            Element child = getChild(index);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // take greater of the min size
                int childWidth = child.getPreferredWidth();
                if (childWidth > width) width = childWidth;
            }
        }

        // padding
        width = width + getContent().getLeft() + getContent().getRight();

        // check minimum size (takes greater value)
        int minWidth = getContent().getWidth();
        if (minWidth > width) width = minWidth;

        return width;
    }

    @Override
    public final int getWidthForHeight(int height) {
        int width = 0;

        // child size
        int index = getSelectedIndex();
        if (index >= 0) {
            Element child = getChild(index);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // take greater of the min size
                int childWidth = child.getWidthForHeight(height);
                if (childWidth > width) width = childWidth;
            }
        }

        // padding
        width = width + getContent().getLeft() + getContent().getRight();

        // check minimum size (takes greater value)
        int minWidth = getContent().getWidthForHeight(height);
        if (minWidth > width) width = minWidth;

        return width;
    }

    @Override
    public final int getPreferredHeight() {
        int height = 0;

        // child size
        int index = getSelectedIndex();
        if (index >= 0) {
            Element child = getChild(index);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // take greater of the min size
                int childHeight = child.getPreferredHeight();
                if (childHeight > height) height = childHeight;
            }
        }

        // padding
        height = height + getContent().getTop() + getContent().getBottom();

        // check minimum size (takes greater value)
        int minHeight = getContent().getHeight();
        if (minHeight > height) height = minHeight;

        return height;
    }

    @Override
    public final int getHeightForWidth(int width) {
        int height = 0;

        // child size
        int index = getSelectedIndex();
        if (index >= 0) {
            Element child = getChild(index);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // take greater of the min size
                int childHeight = child.getHeightForWidth(width);
                if (childHeight > height) height = childHeight;
            }
        }

        // padding
        height = height + getContent().getTop() + getContent().getBottom();

        // check minimum size (takes greater value)
        int minHeight = getContent().getHeightForWidth(width);
        if (minHeight > height) height = minHeight;

        return height;
    }

    /**
     * The visible selected child is hit-tested first, in its own coordinates. Points it does not
     * take go to the items.
     */
    @Override
    public Element getElementAt(int x, int y) {
        Element element = null;
        int index = getSelectedIndex();
        if (index >= 0) {
            Element child1 = getChild(index);
            if (child1.getVisibility() == Visibility.VISIBLE) {
                Element child2 = child1.getElementAt(x - child1.getX(), y - child1.getY());
                if (child2 != null) element = child2;
            }
        }

        if (element == null) {
            return items.getElementAt(x, y);
        } else {
            return element;
        }
    }

    @Override
    public final void onChildChanged(Element element) {
        invalidate();
    }

    /**
     * Items cover the whole area, while every child, not only the selected one, gets the inner
     * rectangle.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        // layout sizes
        items.setBounds(0,0, width, height);

        int left = getContent().getLeft();
        int top = getContent().getTop();
        int childWidth = width - getContent().getLeft() - getContent().getRight();
        int childHeight = height - getContent().getTop() - getContent().getBottom();
        // all children get the same bounds, not only the selected one
        for (int i = 0; i < getChildCount(); i++) {
            Element child = getChild(i);
            child.setBounds(left, top, childWidth, childHeight);
        }
    }

    /**
     * Only the selected, visible child is updated each tick.
     */
    @Override
    public void update(TimeSource source) {
        int index = getSelectedIndex();
        if (index >= 0) {
            Element item = getChild(index);
            if (item.getVisibility() == Visibility.VISIBLE) {

                // overall visible
                item.update(source);
            }
        }
    }

    @Override
    public void stopTimed(TimedSource source) {
        super.stopTimed(source);
        items.stopTimed(source);
    }

    /**
     * Timing is passed on only to the selected child; the others stay as they are.
     */
    @Override
    public void stopChild(TimedSource source, Element element) {
        if (element == getSelectedItem()) element.stopTimed(source);
    }

    @Override
    public void startTimed(TimedSource source) {
        super.startTimed(source);
        items.startTimed(source);
    }

    @Override
    public void startChild(TimedSource source, Element element) {
        if (element == getSelectedItem()) element.startTimed(source);
    }

    @Override
    public ContentLayout getContentLayout() {
        return getContent();
    }

    @Override
    public CompositeScreen getCompositeScreen() {
        return getContent();
    }

}
