package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.base.gui.toolkit.style.control.ItemStyle;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * A selectable item in a RadioGroup; a touch that is completed on it makes it the group's
 * selection.
 */
public final class RadioItem extends AbstractComponent {

	private RadioGroup group;
	private CharSequence text;
	private RadioItemState state2 = RadioItemState.NORM;
	private Surface pushHandler;
	private Surface rollHandler;
	private boolean selected;

	RadioItem(RadioGroup group, CharSequence text, Surface pushImage, Surface rollImage) {
		super(group.getStyle().getItemStyle());

		this.group = group;
		this.selected = false;
		this.text = text;

		this.pushHandler = pushImage;
		this.rollHandler = rollImage;
	}

	public ItemStyle getItemModel() {
		return (ItemStyle)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		throw new RuntimeBootException("Should not be called.");
	}

	public void attachTo(Toolkit toolkit, RadioGroup group) {
		this.setLayer(group.getStyle().getItemStyle());
	}

	public CharSequence getText() {
		return text;
	}

	public Surface getPushHandler() {
		return pushHandler;
	}

	public Surface getRollHandler() {
		return rollHandler;
	}
	
	public RadioItemState getState2() {
		return state2;
	}

	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);

		// update selection flag
		this.selected = focused;

		// states
		if (pushHandler != null) {
			// Images are retained on focus gain and released on focus loss, so calls must
			// alternate to keep the counts balanced.
			if (focused) {
				pushHandler.retain();
			} else {
				pushHandler.release();
			}
		}
		if (rollHandler != null) {
			if (focused) {
				rollHandler.retain();
			} else {
				rollHandler.release();
			}
		}
	}

	@Override
	public boolean handleMouse(boolean doubleTapped, boolean longTapped, int x, int y, Gesture gesture) {
		// A disabled item, which is the currently selected one, drops any pressed state and
		// declines the touch.
		if (this.getState() != Enablement.DISABLED) {
			// inside?
			if (this.contains(x, y)) {
				// set state
				if (state2 != RadioItemState.PUSH) {
					// double- or long-tap clicks also...
					if (!doubleTapped && !longTapped) {
						state2 = RadioItemState.ROLL;
					} else {
						state2 = RadioItemState.PUSH;
					}
				} else if (!doubleTapped && !longTapped) {
					state2 = RadioItemState.NORM;
					getItemModel().deactivate();
					
					// notify group TODO: no, notify parent implementation to allow for group selection and deselection, etc.
					if (group.selectedIndex >= 0) {
						group.layer2.getChild(group.selectedIndex).propagateState(Enablement.ENABLED); // TODO: when not focused, select gray?

						// notify the focused component if it lies within the group
						Pane pane = group.getScreen();
						if (pane != null) {
							Component focus = pane.getFocus();
							if (focus != null && focus.hasParent(group, true)) {
								focus.requestLayout();
							}
						}
					}

					// Selection is set here directly, without clamping or the repaint that
					// setSelectedIndex requests.
					group.selectedIndex = group.layer2.indexOf(this);
					group.layer2.getChild(group.selectedIndex).propagateState(Enablement.DISABLED); // TODO: when not focused, select gray?

					// change notice
					if (group.listener != null) {
						group.listener.selectionChanged();
					}
				}
			} else {
				// outside of bounds!
				if (state2 == RadioItemState.PUSH) {
					state2 = RadioItemState.NORM;
					return false; // not handled anymore
				}
			}
		} else {
			state2 = RadioItemState.NORM;
			return false; // not handled anymore
		}

		// handled
		return true;
	}

	@Override
	public boolean handleScroll(int pointer, boolean secondary, float pressure, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			// inside?
			if (this.contains(x, y)) {
				// set state
				if (state2 != RadioItemState.PUSH) {
					// Moving with an active gesture presses; once the gesture count falls to zero
					// while pressed, the click completes.
					if (gesture.getCount() > 0) {
						state2 = RadioItemState.PUSH;
					} else {
						state2 = RadioItemState.NORM;
					}
					
				} else if (gesture.getCount() == 0) {
					state2 = RadioItemState.NORM;
					getItemModel().deactivate();
					
					// notify group TODO: no, notify parent implementation to allow for group selection and deselection, etc.
					if (group.selectedIndex >= 0) {
						group.layer2.getChild(group.selectedIndex).propagateState(Enablement.ENABLED); // TODO: when not focused, select gray?

						// notify the focused component if it lies within the group
						Pane pane = group.getScreen();
						if (pane != null) {
							Component focus = pane.getFocus();
							if (focus != null && focus.hasParent(group, true)) {
								focus.requestLayout();
							}
						}
					}

					group.selectedIndex = group.layer2.indexOf(this);
					group.layer2.getChild(group.selectedIndex).propagateState(Enablement.DISABLED); // TODO: when not focused, select gray?

					// change notice
					if (group.listener != null) {
						group.listener.selectionChanged();
					}
				}
			} else {
				// outside of bounds!
				if (state2 == RadioItemState.PUSH) {
					state2 = RadioItemState.NORM;
					return false; // not handled anymore
				}
			}
		} else {
			state2 = RadioItemState.NORM;
			return false; // not handled anymore
		}

		// handled
		return true;
	}

	@Override
	public void layout() {
		// reset state!
		state2 = RadioItemState.NORM;
	}

	@Override
	public IndexedModel getLayer() {
		return getItemModel();
	}

}
