package com.elvovex.lib.core.ui.widget.layout;

import java.util.ArrayList;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Frame holding a stack of panels: show puts a panel on top (only the top one is visible), close
 * takes the top one off and shows the one below.
 */
public class TweenFrame extends Group {

	private final ArrayList<Component> stack = new ArrayList<Component>();
	private Animatable tween;

	public TweenFrame() {
		super();
	}

	public Animatable getTween() {
		return tween;
	}

	public void setTween(Animatable tween) {
		this.tween = tween;
	}

	/** Shows the panel on top of the stack; a panel already in the stack is moved to the top. */
	public void show(Component panel) {
		if (stack.remove(panel)) {
			removeChild(panel);
		}
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).setVisibility(Visibility.INVISIBLE_GONE);
		}
		stack.add(panel);
		panel.setVisibility(Visibility.VISIBLE);
		addChild(panel);
		refresh();
	}

	/** Closes the top panel; the panel below it (if any) shows again. */
	public void close() {
		if (!stack.isEmpty()) {
			Component top = stack.remove(stack.size() - 1);
			removeChild(top);
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).setVisibility(Visibility.VISIBLE);
			}
			refresh();
		}
	}

	/** The panel on top of the stack, null if none is shown. */
	public Component getActive() {
		return getTop();
	}

	public Component getTop() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public int getStackSize() {
		return stack.size();
	}

	/** Adds the panel on top of the stack (as show); a panel closes itself through its holder's close. */
	public void add(Component panel) {
		show(panel);
	}

	public void refresh() {
		requestLayout();
		requestRepaint();
	}

}
