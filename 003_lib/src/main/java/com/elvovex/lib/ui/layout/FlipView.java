package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.animation.tween.Tween;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.api.Dimensions;

/**
 * The FlipView is a rectangular component with a back and a front which may be flipped.
 *
 */
public class FlipView extends SingleChildContainer {

	/**
	 * Animation used while the back side is shown or being flipped to; the front side uses
	 * frontAnimation.
	 */
	private Animatable frontAnimation;
	private Animatable backAnimation;
	/**
	 * Sentinels: Long.MIN_VALUE means resting on the back, Long.MAX_VALUE means resting on the
	 * front, any other value is the start time of a running flip.
	 */
	private long flipStartTime;
	/**
	 * True means the back side is the target or current side; a new view starts showing the back.
	 */
	private boolean flipped;
	private boolean hideBack;
	private int centerX;
	private int centerY;
	
	public FlipView() {
		this(ToolkitHolder.getInstance().getSettings());
	}
	
	public FlipView(Dimensions dimensions) {
		this(dimensions, Tween.IDENTITY);
	}

	public FlipView(Dimensions dimensions, Animatable animation) {
		this(dimensions, animation, animation);
	}
	
	public FlipView(Dimensions dimensions, Animatable frontAnimation, Animatable backAnimation) {
		this(dimensions, frontAnimation, backAnimation, null);
	}
	
	public FlipView(Dimensions dimensions, Animatable frontAnimation, Animatable backAnimation, Component child) {
		super(dimensions);
		setAnimations(frontAnimation, backAnimation);
		// MIN_VALUE together with flipped = true marks the view as resting on the back with no
		// flip running.
		this.flipStartTime = Long.MIN_VALUE;
		this.flipped = true;
		this.hideBack = false;
		this.centerX = 0;
		this.centerY = 0;
		if (child != null) {
			setChild(child);
		}
	}

	public Dimensions getContent() {
		return (Dimensions) super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getSettings());
	}

	public boolean isAnimating() {
		// A flip is running only while flipStartTime holds a real start time rather than one of
		// the two resting sentinels.
		return (flipStartTime != Long.MIN_VALUE) && (flipStartTime != Long.MAX_VALUE);
	}
	
	public boolean isFlipped() {
		return flipped;
	}
	
	/**
	 * Sets the animations to use when flipping.
	 */
	public void setAnimations(Animatable frontAnimation, Animatable backAnimation) {
		this.frontAnimation = frontAnimation;
		this.backAnimation = backAnimation;
	}

	/**
	 * Flip the flipper to the front.
	 */
	public void startFlipToFront() {
		// Stores the current time as the flip start; update() restores a resting sentinel once
		// frontAnimation's duration has passed.
		flipStartTime = BootController.systemInfo.getTime();
		flipped = false;
	}
	
	/**
	 * Flip the flipper to the back.
	 */
	public void startFlipToBack() {
		flipStartTime = BootController.systemInfo.getTime();
		flipped = true;
	}
	
	public void setHideBack(boolean hideBack) {
		this.hideBack = hideBack;
	}
	
	/**
	 * Shows the specified side without animation.
	 */
	public void setFlipped(boolean flipped) {
		// The sentinel must match the side, because the draw and hit-test code picks the side from
		// flipped but stops animating only when a sentinel is set.
		this.flipped = flipped;
		if (flipped) {
			flipStartTime = Long.MIN_VALUE;
		} else {
			flipStartTime = Long.MAX_VALUE;
		}
	}

	@Override
	public Component componentAt(int x, int y) {
		// cannot click on back when it is hidden
		if (this.flipped && this.hideBack) {
			// A hidden back cannot receive input, so nothing inside is hit while the back is
			// showing.
			return null;
		}
		
		// get animations and current body coordinates (relative to screen)
		Pane screen = getScreen();
		int paneWidth = screen.getWidth();
		int paneHeight = screen.getHeight();
		int absoluteX = getAbsoluteX();
		int absoluteY = getAbsoluteY();
		int width = getWidth();
		int height = getHeight();

		// call super component at with animation XY
		if (this.flipped) {
			// back
			return super.componentAt(MathUtil.round(backAnimation.apply(x, y, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY)), MathUtil.round(backAnimation.applyBack(x, y, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY)));
		} else {
			// front
			return super.componentAt(MathUtil.round(frontAnimation.apply(x, y, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY)), MathUtil.round(frontAnimation.applyBack(x, y, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY)));
		}
	}

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	@Override
	public RichModel getContainer() {
		return getContent();
	}

	@Override
	public CompositeModel getLayer() {
		return getContent();
	}

	@Override
	public int getPreferredWidth() {
		// The preferred size is the larger of the configured size and the child's size; a child
		// that is INVISIBLE_GONE is ignored.
		Component child = getChildWidget();
		int width = getContent().getMinWidth();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = MathUtil.max(width, child.getPreferredWidth());
		}
		return width;
	}
	
	@Override
	public int getWidthAt(int index) {
		Component child = getChildWidget();
		int width = getContent().getMinWidth(index);
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = MathUtil.max(width, child.getWidthAt(index));
		}
		return width;
	}

	@Override
	public int getPreferredHeight() {
		Component child = getChildWidget();
		int height = getContent().getMinHeight();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = MathUtil.max(height, child.getPreferredHeight());
		}
		return height;
	}

	@Override
	public int getHeightAt(int index) {
		Component child = getChildWidget();
		int height = getContent().getMinHeight(index);
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = MathUtil.max(height, child.getHeightAt(index));
		}
		return height;
	}
	
	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		Component child = getChildWidget();
		if (child != null) {
			// The child always fills the whole view; the flip is applied at draw time, not through
			// bounds.
			child.setBounds(0, 0, width, height);
		}
	}
	
	@Override
	public void setChild(Component child) {
		// we have to override this since we are NOT using an offset of 0, 0!
		setContent(child, this.flipped);
	}
	
	public void setContent(Component child, boolean flipped) {
		// The side is re-applied after the child is set, so a new child starts on the given side
		// with no animation running.
		super.setChild(child);
		setFlipped(flipped);
	}
	
	@Override
	public int getOffsetX(Component child, int x, int y) {
		// get animation and current body coordinates (relative to screen)
		Pane screen = getScreen();
		int paneWidth = screen.getWidth();
		int paneHeight = screen.getHeight();
		int absoluteX = getAbsoluteX();
		int absoluteY = getAbsoluteY();
		int width = getWidth();
		int height = getHeight();

		// for child component, compute full X to be absolute screen coordinate
		if (this.flipped) {
			// back
			return absoluteX - MathUtil.round(backAnimation.apply(-x, -y, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY));
		} else {
			// front
			return absoluteX - MathUtil.round(frontAnimation.apply(-x, -y, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY));
		} 
	}
	
	@Override
	public int getOffsetY(Component child, int x, int y) {
		// get animation and current body coordinates (relative to screen)
		Pane screen = getScreen();
		int paneWidth = screen.getWidth();
		int paneHeight = screen.getHeight();
		int absoluteX = getAbsoluteX();
		int absoluteY = getAbsoluteY();
		int width = getWidth();
		int height = getHeight();

		// for child component, compute full Y to be absolute screen coordinate
		if (this.flipped) {
			// back
			return absoluteY - MathUtil.round(backAnimation.applyBack(-x, -y, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY));
		} else {
			// front
			return absoluteY - MathUtil.round(frontAnimation.applyBack(-x, -y, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY));
		} 
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		// check timeline's end
		if ((flipStartTime != Long.MIN_VALUE) && (flipStartTime != Long.MAX_VALUE)) {
			// Elapsed time since the flip started; once it reaches the active animation's
			// duration, the resting sentinel for that side is set.
			long time = BootController.systemInfo.getTime() - flipStartTime;
			if (flipped) {
				// backs animation
				if (time >= backAnimation.getDuration()) {
					flipStartTime = Long.MIN_VALUE;
				}
			} else {
				// front's animation
				if (time >= frontAnimation.getDuration()) {
					flipStartTime = Long.MAX_VALUE;
				}
			}
		}
	}
	
	@Override
	public void render(Renderer renderer) {
		// only draw when view is stable (see renderAfter(...) method for all other cases)
		if ((flipStartTime == Long.MIN_VALUE) || (flipStartTime == Long.MAX_VALUE)) {
			// get animation and current body coordinates (relative to screen)
			Pane screen = getScreen();
			int paneWidth = screen.getWidth();
			int paneHeight = screen.getHeight();
			int absoluteX = getAbsoluteX();
			int absoluteY = getAbsoluteY();
			int width = getWidth();
			int height = getHeight();
			
			// draw animation below...
			if (flipped) {
				// backs animation
				backAnimation.draw(renderer, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
			} else {
				// front's animation
				frontAnimation.draw(renderer, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
			}
			
			// draw the children on top...
			// BUT: draw back only if !hideBack
			if ((!this.flipped) || (!hideBack)) {
				super.render(renderer);
			}
			
			// draw animation on top...
			if (flipped) {
				// backs animation
				backAnimation.draw(renderer, Long.MIN_VALUE);
			} else {
				// front's animation
				frontAnimation.draw(renderer, Long.MAX_VALUE);
			}
		}
	}

	@Override
	public void renderAfter(Renderer renderer) {
		if ((flipStartTime == Long.MIN_VALUE) || (flipStartTime == Long.MAX_VALUE)) {
			// get animation and current body coordinates (relative to screen)
			Pane screen = getScreen();
			int paneWidth = screen.getWidth();
			int paneHeight = screen.getHeight();
			int absoluteX = getAbsoluteX();
			int absoluteY = getAbsoluteY();
			int width = getWidth();
			int height = getHeight();

			// double animation: draw animation partially below...
			if (flipped) {
				// backs animation
				backAnimation.draw(renderer, Long.MIN_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
			} else {
				// front's animation
				frontAnimation.draw(renderer, Long.MAX_VALUE, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
			}
			
			// draw the children on top...
			// BUT: draw back only if back !hideBack
			if ((!this.flipped) || (!hideBack)) {
				super.renderAfter(renderer);
			}

			// double animation: ... and partially on top
			if (flipped) {
				// backs animation
				backAnimation.draw(renderer, Long.MIN_VALUE);
			} else {
				// front's animation
				frontAnimation.draw(renderer, Long.MAX_VALUE);
			}
			
		} else {
			// get animation progress and current body coordinates (relative to screen)
			Pane screen = getScreen();
			// During a flip the back runs with the time remaining, so it plays in reverse, and the
			// front runs with the elapsed time. The remaining time is always taken from
			// backAnimation's duration.
			long time = BootController.systemInfo.getTime() - flipStartTime;
			long remaining = backAnimation.getDuration() - time;
			int paneWidth = screen.getWidth();
			int paneHeight = screen.getHeight();
			int absoluteX = getAbsoluteX();
			int absoluteY = getAbsoluteY();
			int width = getWidth();
			int height = getHeight();
			
			// With no child, nothing at all is drawn during a flip, not even the animation.
			if (getChildWidget() != null) {
				// draw animation below...
				if (flipped) {
					// backs animation
					backAnimation.draw(renderer, remaining, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
				} else {
					// front's animation
					frontAnimation.draw(renderer, time, paneWidth, paneHeight, absoluteX, absoluteY, width, height, centerX, centerY);
				}
				
				// during the flip draw both the idle and the regular children content
				super.render(renderer);
				// The idle pass comes first, so the regular content is drawn on top of it.
				super.renderAfter(renderer);

				// draw animation on top...
				if (flipped) {
					// backs animation
					backAnimation.draw(renderer, remaining);
				} else {
					// front's animation
					frontAnimation.draw(renderer, time);
				}
			}
		}
	}

}
