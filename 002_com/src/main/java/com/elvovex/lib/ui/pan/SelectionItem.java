/*
 * Acts as the clickable tab for one child of a SelectionGroup, tracking a NORMAL, ROLLOVER or
 * PRESSED state from mouse and touch input. A press then a release inside the item is a click: it
 * clears the group's previous selection, lets the owner element commit the change, writes this
 * item's index into the group's selectedIndex and notifies the group's listener. The selected item
 * is put in DISABLED mode, so it ignores input until another item is picked. Its left and right
 * animations run only while the item is active.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.boot.platform.input.touch.Touch;
import com.elvovex.lib.core.media.anim.Animation;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.screen.ButtonScreen;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.ItemPadding;
import com.elvovex.lib.core.ui.widget.base.ButtonBase;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.core.ui.widget.base.Host;
import com.elvovex.lib.core.ui.widget.state.ButtonMode;

public final class SelectionItem extends ButtonBase {

    /**
     * Back-reference to the owning group, whose selectedIndex, items and listener fields this item
     * edits directly on a click.
     */
    private SelectionGroup group;
    private CharSequence text;
    private Animation leftImage;
    private Animation rightImage;
    private boolean active;
    private ItemState state;

    SelectionItem(SelectionGroup group, CharSequence text, Animation left, Animation right) {
        // The skin comes from the group's item padding, so the group's content must already be set
        // when items are made.
        super(group.getContent().getItemPadding());
        this.state = ItemState.NORMAL;
        this.group = group;
        this.active = false;
        this.text = text;
        this.leftImage = left;
        this.rightImage = right;
    }

    public ItemPadding getContent() {
        // Reads the parent's hit-testable directly; getHitTestable below is overridden to call
        // this method, so going through it here would recurse.
        return (ItemPadding) super.getHitTestable();
    }

    @Override
    public void layout(ElementVisitor visitor) {
        // Throws for any call; items get their padding through attachToGroup instead.
        throw new RuntimeException("Should not be called.");
    }

    public void attachToGroup(ElementVisitor visitor, SelectionGroup group) {
        // The visitor is ignored; only the given group's item padding is applied.
        setContent(group.getContent().getItemPadding());
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        invalidate();
    }

    public Animation getLeftImage() {
        return leftImage;
    }

    public Animation getRightImage() {
        return rightImage;
    }

    public ItemState getState() {
        return state;
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        // start or stop the images
        this.active = active;
        // Each image is started or stopped on its own and skipped when null.
        if (leftImage != null) {
            if (active) {
                leftImage.start();
            } else {
                leftImage.stop();
            }
        }
        if (rightImage != null) {
            if (active) {
                rightImage.start();
            } else {
                rightImage.stop();
            }
        }
    }

    @Override
    public boolean onMouse(boolean pressed, boolean dragged, int x, int y) {
        // check if disabled
        if (getButtonMode() == ButtonMode.DISABLED) {
            // A disabled item, which includes the currently selected one, drops any press state
            // and declines the event.
            state = ItemState.NORMAL;
            return false;
        } else {
            // check if we process
            if (contains(x, y)) {
                // react to press unless already pressed
                if (state != ItemState.PRESSED) {
                    // Plain movement inside shows the rollover state; a button down or a drag
                    // starts a press.
                    if (!pressed && !dragged) {
                        state = ItemState.ROLLOVER;
                    } else {
                        state = ItemState.PRESSED;
                    }
                } else if (!pressed && !dragged) {
                    // A release while PRESSED inside the item is the click; movement with the
                    // button still held keeps it PRESSED.
                    state = ItemState.NORMAL;
                    getContent().onClick(); // notify of click
                    // deselect previous item
                    if (group.selectedIndex >= 0) {
                        // deselect
                        ((SelectionGroup) group).items.getChild(group.selectedIndex).setButtonMode(ButtonMode.ENABLED);
                        // notify the owner element of the selection change
                        Host host = group.getHost();
                        // Reached only when something was selected before; the owner element is
                        // asked through requestSelection and commits only if it agrees.
                        if (host != null) {
                            Element parent = host.getOwnerElement();
                            if (parent != null) {
                                if (parent.requestSelection(group, true)) {
                                    parent.commitSelection();
                                }
                            }
                        }
                    }
                    // select this item and set selected index
                    group.selectedIndex = ((SelectionGroup) group).items.indexOf(this);
                    ((SelectionGroup) group).items.getChild(group.selectedIndex).setButtonMode(ButtonMode.DISABLED);

                    // notify listener as necessary
                    if (group.listener != null) { group.listener.update(); }
                }
            } else {
                // if we were pressed then we get to normal again
                if (state == ItemState.PRESSED) {
                    // Leaving the item while pressed cancels the press without a click and
                    // declines the event.
                    state = ItemState.NORMAL;
                    return false;
                }
            }
            // Every other case, including movement outside an unpressed item, reports the event as
            // handled.
            return true;
        }
    }

    @Override
    public boolean onTouch(int pointer, boolean pressed, float pressure, int x, int y, Touch touch) {
        // check if disabled
        if (getButtonMode() == ButtonMode.DISABLED) {
            state = ItemState.NORMAL;
            return false;
        } else {
            if (contains(x, y)) {
                if (state != ItemState.PRESSED) {
                    // Any finger still down counts as a press; with none down the item stays
                    // NORMAL, as touch has no rollover state.
                    if (touch.getCount() > 0) {
                        // pressed
                        state = ItemState.PRESSED;
                    } else {
                        // hover
                        state = ItemState.NORMAL;
                    }
                } else if (touch.getCount() == 0) {
                    // last finger release point
                    state = ItemState.NORMAL;
                    // execute click
                    getContent().onClick();
                    // deselect previous item
                    if (group.selectedIndex >= 0) {
                        // deselect
                        ((SelectionGroup) group).items.getChild(group.selectedIndex).setButtonMode(ButtonMode.ENABLED);
                        // notify the owner element of the selection change
                        Host host = group.getHost();
                        // As on the mouse path, the owner element may refuse before anything is
                        // committed.
                        if (host != null) {
                            Element parent = host.getOwnerElement();
                            if (parent != null) {
                                if (parent.requestSelection(group, true)) {
                                    parent.commitSelection();
                                }
                            }
                        }
                    }
                    // select this item and set selected index
                    group.selectedIndex = ((SelectionGroup) group).items.indexOf(this);
                    ((SelectionGroup) group).items.getChild(group.selectedIndex).setButtonMode(ButtonMode.DISABLED);

                    // notify listener as necessary
                    if (group.listener != null) { group.listener.update(); }
                }
            } else {
                // if we were pressed then we get to normal again
                if (state == ItemState.PRESSED) {
                    // Moving out while pressed cancels the press, as for the mouse.
                    state = ItemState.NORMAL;
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void reset() {
        // Only the visual state is cleared; button mode and the group's selection stay as they
        // are.
        state = ItemState.NORMAL;
    }

    @Override
    public ButtonScreen getHitTestable() {
        return getContent();
    }

}
