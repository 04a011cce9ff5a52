package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.animation.tween.Tween;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * The switch view is a container that shows one component at a time or switches between two components
 * using a cross-fade view. The child components are not added/removed but shown or hidden depending on
 * the animation. 
 * 
 */
public class CrossFadeView extends AbstractGroup {

	private TransitionListener listener; //listener being called when transition done
	private Animatable fromLayer; //animation for the current child
	private Animatable toLayer; //animation (reversed) for the previous child

	private long switchTime; //time of switching child (or when transition began)
	private Component incoming;
	
	private int offsetX; //the x prime offset for the animation
	private int offsetY; //the y prime offset for the animation

	/**
	 * Creates a cross fade view using the current toolkit GroupModel.
	 */
	public CrossFadeView() {
		this(ToolkitHolder.getInstance().getState());
	}

	/**
	 * Creates a cross fade view using the GroupModel implementation.
	 * @param group the root group.
	 */
	public CrossFadeView(GroupModel group) {
		this(group, Tween.IDENTITY);
	}

	/**
	 * Creates a cross fade view using the GroupModel implementation.
	 * @param group the root group.
	 * @param layer the layer (i.e. Action or Tween, etc.) to draw in global space. The layer is also allowed not draw at all (but still be called
	 * and be able to signal progress back).
	 */
	public CrossFadeView(GroupModel group, Animatable layer) {
		this(group, layer, layer);
	}

	/**
	 * Creates a cross fade view using the GroupModel implementation.
	 * @param group the root group.
	 * @param fromLayer the from layer (i.e. Action or Tween, etc.) to draw in global space. The from layer is also allowed not draw at all (but still be called
	 * and be able to signal progress back).
	 * @param toLayer the to layer (i.e. Action or Tween, etc.) to draw in global space. The to layer is also allowed not draw at all (but still be called
	 * and be able to signal progress back).
	 */
	public CrossFadeView(GroupModel group, Animatable fromLayer, Animatable toLayer) {
		this(group, fromLayer, toLayer, null);
	}
	
	/**
	 * Creates a cross fade view using the GroupModel implementation.
	 * @param group the root group.
	 * @param fromLayer the from layer (i.e. Action or Tween, etc.) to draw in global space. The from layer is also allowed not draw at all (but still be called
	 * and be able to signal progress back).
	 * @param toLayer the to layer (i.e. Action or Tween, etc.) to draw in global space. The to layer is also allowed not draw at all (but still be called
	 * and be able to signal progress back).
	 * @param child the initial child component or null to show none initially.
	 */	
	public CrossFadeView(GroupModel group, Animatable fromLayer, Animatable toLayer, Component child) {
		super(group, 2);

		//initialize, start with no switching
		setLayers(fromLayer, toLayer);
		// Long.MIN_VALUE means idle with no child and Long.MAX_VALUE means settled on a child; any
		// other value is the start time of a running fade, and drawing, hit testing and update all
		// test for these two sentinels.
		this.switchTime = Long.MIN_VALUE;
		this.offsetX = 0;
		this.offsetY = 0;
		
		//hand over current child
		if (child != null) {
			showChildImmediately(child);
		}
	}
	
	public GroupModel getContainer() {
		return (GroupModel)super.getGrouping();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit, toolkit.getState());
	}

	public CrossFadeView setListener(TransitionListener l) {
		this.listener = l;
		return this;
	}
	
	public void setLayers(Animatable fromLayer, Animatable toLayer) {
		this.fromLayer = fromLayer;
		this.toLayer = toLayer;
	}
	
	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/**
	 * Sets the child to this container, animating (with the animation specified in the constructor)
	 * it only if changed from previous setChild call.
	 * @param next the next component, or null to show none.
	 */
	public void setChild(Component next) {
		// The last child is the current one; the check is skipped when that last child is still
		// the outgoing one, so asking again for a fading-out component restarts the switch.
		if ((super.getChildCount() >= 1) && (super.getChild(super.getChildCount() - 1) == next) && (next != incoming)) {
			//already showing the requested child
			return;
		}

		//remove extra incoming from previous change before this call
		while (super.getChildCount() > 1) {
			super.removeChildAt(0);
		}
		
		//set incoming
		incoming = (super.getChildCount() > 0 ? super.getChild(0) : null);
		// Switching back to the component that is fading out removes it first so it is not held
		// twice, and it then fades in with no outgoing partner.
		if ((next == incoming) && (incoming != null)) {
			super.removeChild(incoming);
			incoming = null;
		}

		//add new incoming
		super.addChild(next);
		if (next != null) {
			switchTime = BootController.systemInfo.getTime();
		} else {
			if (incoming != null) {
				switchTime = BootController.systemInfo.getTime();
			} else {
				// Nothing to fade in or out, so it counts as settled with no transition and no
				// listener call.
				switchTime = Long.MAX_VALUE;
			}
		}
	}

	/**
	 * Fades out the current child (the close animation); when the fade ends the listener is told
	 * that no child is left.
	 */
	public void fadeOutCurrentChild() {
		//remove more-than-current child
		while (super.getChildCount() > 1) {
			super.removeChildAt(0);
		}
		if (super.getChildCount() > 0) {
			incoming = super.getChild(0);
		} else {
			incoming = null;
		}
		
		//set proper switch time
		if (incoming != null) {
			switchTime = BootController.systemInfo.getTime();
		} else {
			// With a child still present the clock restarts instead, so update finishes the
			// transition after the layer durations and notifies the listener.
			switchTime = Long.MIN_VALUE;
		}
	}
	
	/**
	 * Returns null while only the outgoing component is left, so callers cannot tell "fading out"
	 * from "empty".
	 */
	public Component getCurrentChild() {
		int count = super.getChildCount();
		if (count > 0) {
			Component child = super.getChild(count - 1);
			if (child != incoming) {
				return child;
			} else {
				return null; //still animating
			}
		} else {
			return null; //none
		}
	}

	/**
	 * Any fade in progress is dropped without a listener call.
	 */
	public void showChildImmediately(Component next) {
		incoming = null;
		switchTime = Long.MAX_VALUE;
		super.removeAllChildren();
		if (next != null) {
			super.addChild(next);
		}
	}
	
	@Override
	public final Component componentAt(int x, int y) {
		// Input is blocked for the whole fade so neither child can be clicked halfway through.
		if ((switchTime == Long.MIN_VALUE) || (switchTime == Long.MAX_VALUE)) {
			return super.componentAt(x, y);
		} else {
			return null; //blocked during fade
		}
	}

	//
	// bounds
	//

	@Override
	public int getPreferredWidth() {
		Component current = getCurrentChild();
		int width = getContainer().getMinWidth();
		if ((current != null) && (current.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = MathUtil.max(width, current.getPreferredWidth());
		}
		return width;
	}

	@Override
	public int getWidthAt(int dim) {
		Component current = getCurrentChild();
		int width = getContainer().getMinWidth(dim);
		if ((current != null) && (current.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = MathUtil.max(width, current.getWidthAt(dim));
		}
		return width;
	}

	@Override
	public int getPreferredHeight() {
		Component current = getCurrentChild();
		int height = getContainer().getMinHeight();
		if ((current != null) && (current.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = MathUtil.max(height, current.getPreferredHeight());
		}
		return height;
	}

	@Override
	public int getHeightAt(int dim) {
		Component current = getCurrentChild();
		int height = getContainer().getMinHeight(dim);
		if ((current != null) && (current.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = MathUtil.max(height, current.getHeightAt(dim));
		}
		return height;
	}
	
	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}

	//
	// layout
	//
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		final Component current = getCurrentChild();
		if (current != null) {
			current.setBounds(0, 0, width, height);
		}
		
		// Empty branch; the outgoing child keeps its earlier bounds.
		if (incoming != null) {
		}
	}

	//
	// rendering
	//

	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		//check for incoming removal
		if ((switchTime != Long.MIN_VALUE) && (switchTime != Long.MAX_VALUE)) {
			// Elapsed time since the switch; the outgoing child is removed once the "to" layer
			// finishes, and the whole transition ends only when both durations have passed.
			long time = BootController.systemInfo.getTime() - switchTime;
			long fromAnim = fromLayer.getDuration();
			long toAnim = toLayer.getDuration();
			
			//remove "to" component?
			if ((time >= toAnim) && (incoming != null)) {
				super.removeChild(incoming);
				incoming = null;
			}
			
			//change transition state?
			if ((time >= toAnim) && (time >= fromAnim)) {
				Component child = getCurrentChild();
				if (child != null) { //done
					switchTime = Long.MAX_VALUE;
				} else {
					switchTime = Long.MIN_VALUE;
				}

				//tell listener we are done
				if (listener != null) {
					// Called once per transition, since switchTime moves to a sentinel just
					// before.
					listener.onTransitionDone(child != null);
				}
			}			
		}
	}	

	@Override
	public void render(Renderer renderer) {
		if ((switchTime == Long.MIN_VALUE) || (switchTime == Long.MAX_VALUE)) { //if not showing transition...
			super.render(renderer);
		}
	}
	
	@Override
	public void renderAfter(Renderer renderer) {
		if ((switchTime != Long.MIN_VALUE) && (switchTime != Long.MAX_VALUE)) {
			final Pane pane = getScreen();
			final Renderer clip = renderer;
			long time = BootController.systemInfo.getTime() - switchTime;
			final int canvasWidth = pane.getWidth();
			final int canvasHeight = pane.getHeight();
			final int width = getWidth();
			final int height = getHeight();
			final int x = getAbsoluteX();
			final int y = getAbsoluteY();
			
			//first draw (reversed) previous child...
			if (incoming != null) {
				// The "to" layer runs backwards: with a duration of 300 and 100 ms elapsed it is
				// drawn at 200, reaching 0 when it finishes.
				long animTime = toLayer.getDuration() - time;
				// The layer is drawn before and after the child so it can set up and then undo its
				// effect around the child's drawing.
				toLayer.draw(clip, animTime, canvasWidth, canvasHeight, x, y, width, height, offsetX, offsetY);
				incoming.render(clip);
				incoming.renderAfter(clip);
				toLayer.draw(clip, animTime);
			}
			
			//then draw current child...
			Component current = getCurrentChild();
			if (current != null) {
				fromLayer.draw(clip, time, canvasWidth, canvasHeight, x, y, width, height, offsetX, offsetY);
				current.render(clip);
				current.renderAfter(clip);
				fromLayer.draw(clip, time);
			}
		} else { //finished morphing
			super.renderAfter(renderer);
		}
	}
	
	//
	// internals
	//

	@Override
    public GroupModel getGrouping(){
	    return getContainer();
    }

	@Override
    public CompositeModel getLayer(){
	    return getContainer();
    }

}
