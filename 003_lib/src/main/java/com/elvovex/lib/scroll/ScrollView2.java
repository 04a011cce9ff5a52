package com.elvovex.lib.scroll;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Scrollable container for one child widget. Along an axis whose scroll flag is false the child
 * wraps around instead of being clamped, and it can also be drawn again at its repeat positions.
 */
public class ScrollView2 extends ScrollableGroup
{
	/* fields */
	// A component that only permits scrolling.  Optionally also wrapping/looping can be configured.
	private ScrollListener2 listener;
	private boolean horizontalScroll; // if false then the viewport wraps horizontally
	private boolean verticalScroll;  // if false then the viewport wraps vertically
	private boolean drawWrapped;  // if true then the wrapped child is also drawn at its repeat positions
	private float zoom;
	private boolean edgeScroll;  // scrolling via hovering over edge
	private boolean keyScroll;  // scrolling via arrow keys
	private boolean scrollEnabled;
	// fields
	private ScrollMode mode;
	private float offsetX;  private float offsetY;
	private double time;
	// drag support
	private int sampleIndex = 0;
	/**
	 * Ring buffer of the last 16 drag samples (time, x, y). It is used to estimate the release
	 * velocity when a fling starts.
	 */
	private final double[] sampleTimes = new double[16];
	private final float[] sampleX = new float[sampleTimes.length];
	private final float[] sampleY = new float[sampleTimes.length];
	private float dragStartX;  private float dragStartY;
	private boolean onVerticalBar = false;  private boolean onHorizontalBar = false;
	// inertia"fling" support when in drag mode
	private float velocityX = 0;  private float velocityY = 0;
	private boolean flinging = false;
	// animation to destination
	private boolean animating = false;  // is the scroll view still animating?
	/**
	 * Start (last) and target (current) positions for the animated scroll. They are blended over
	 * 0.25 seconds in handleMouse.
	 */
	private int lastX;  private int lastY;
	private int currentX;  private int currentY;
	private double animationStart;

	/* constructor */		
	public ScrollView2()
	{
		// This passes the toolkit timer as the ScrollModel argument, so the timer object serves as
		// the model here.
		this(ToolkitHolder.getInstance().getTimer(), null);
	}

	public ScrollView2(Component child)
	{
		this(ToolkitHolder.getInstance().getTimer(), child);
	}

	public ScrollView2(ScrollModel model, Component child)
	{
		super(model);

		// initialize view port infinite scroll support
		this.horizontalScroll = true;
		this.verticalScroll = true;
		this.drawWrapped = false;
		this.zoom = 1;
		this.edgeScroll = true;
		this.keyScroll = true;
		this.scrollEnabled = true;
		
		// initialize fields
		this.mode = ScrollMode.NORM;
		
		// set child?
		if (child != null) {
			this.setChild(child);
		}
	}

	public ScrollModel getModel()
	{
		return (ScrollModel)super.getScrollModel();
	}

	@Override
	public void setLayer(Toolkit toolkit)
	{
		this.setLayer(toolkit, toolkit.getTimer());
	}

	/**
	 * Moves x back into the child's first repeat when the view wraps horizontally. With child x 0
	 * and width 100, x 250 becomes 150 and then 50. A child width of 0 or less leaves x as it is.
	 */
	private int wrapX(int x)
	{
		if (!this.horizontalScroll) 
		{
			Component child = this.getChildWidget();
			if (child != null) 
			{
				while (child.getWidth() > 0 && x - child.getX() > child.getWidth()) {
					x -= child.getWidth();
				}
			}
		}
		return x;
	}
	
	/**
	 * Vertical counterpart of wrapX, with the same rule; a child height of 0 or less leaves y as
	 * it is.
	 */
	private int wrapY(int y)
	{
		if (!this.verticalScroll) 
		{
			Component child = this.getChildWidget();
			if (child != null) 
			{
				while (child.getHeight() > 0 && y - child.getY() > child.getHeight()) {
					y -= child.getHeight();
				}
			}
		}
		return y;
	}

	@Override
	public Component componentAt(int x, int y)
	{
		// Hit testing maps a point in a repeated copy back onto the real child.
		return super.componentAt(this.wrapX(x), this.wrapY(y));
	}

	@Override
	public void setChild(Component child)
	{
		// A new child resets offset and fling state. Setting the same child again does nothing, so
		// its current scroll position is kept.
		if (child != this.getChildWidget())
		{
			// switch to preferred size -- just in case not yet selected
			child.setBounds(0, 0, child.getPreferredWidth(), child.getPreferredHeight());
			
			// reset/force recalculation of view port
			this.offsetX = 0;  this.offsetY = 0;
			this.flinging = false;  this.velocityX = 0;  this.velocityY = 0;
			
			super.setChild(child);
		}
	}
	
	public ScrollMode getMode()
	{
		return this.mode;
	}

	@Override
	public boolean isHorizontalScroll()
	{
		return this.horizontalScroll;
	}

	@Override
	public boolean isVerticalScroll()
	{
		return this.verticalScroll;
	}

	/**
	 * Sets the listener that is told the visible origin and viewport size on every change.
	 */
	public void setScrollListener(ScrollListener2 listener)
	{
		this.listener = listener;
	}

	/**
	 * Sets whether each axis scrolls (false: the viewport wraps on that axis) and whether a wrapped
	 * child is also drawn at its repeat positions.
	 */
	public void setScrollable(boolean horizontalScroll, boolean verticalScroll, boolean drawWrapped)
	{
		this.horizontalScroll = horizontalScroll;
		this.verticalScroll = verticalScroll;
		this.drawWrapped = drawWrapped;
	}

	/**
	 * Ends a running fling and animated scroll at the current position.
	 */
	public void stopScrolling()
	{
		this.flinging = false;  this.velocityX = 0;  this.velocityY = 0;
		this.animating = false;
	}

	public void setEdgeScroll(boolean scrolling)
	{
		this.edgeScroll = scrolling;
	}

	public void setKeyScroll(boolean scrolling)
	{
		this.keyScroll = scrolling;
	}

	public boolean isDragEnabled()
	{
		return this.scrollEnabled;
	}

	public void setDragEnabled(boolean scrollEnabled)
	{
		this.scrollEnabled = scrollEnabled;
	}

	public void scrollBy(int deltaX, int deltaY)
	{
		this.scrollRelative(-(float)deltaX, -(float)deltaY);
	}

	/**
	 * Treats the delta as a change in the stored centre offset. Half the viewport is subtracted
	 * because applyOffset adds it back.
	 */
	private void scrollRelative(float deltaX, float deltaY)
	{
		int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
		int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
		
		// applyOffset adds half the viewport back, so subtracting it here leaves left/top = offset
		// + delta.
		this.applyOffset(this.offsetX + deltaX - availableWidth / 2f, this.offsetY + deltaY - availableHeight / 2f, true, true);
	}

	public void scrollByPixels(int deltaX, int deltaY)
	{
		// These arguments are raw pixel offsets and are not added to the current offset. The
		// result is an absolute position whose sign is flipped.
		this.applyOffset(-(float)deltaX, -(float)deltaY, true, true);
	}

	/**
	 * Places the child at the given offset, plus half the viewport, on each aligned axis. On a
	 * scrolling axis it clamps or centres the child. On a wrapping axis it normalises the position
	 * into the range (-childSize, 0]. Clamping also stops fling velocity on that axis. The
	 * listener receives the visible origin as the negated child position.
	 */
	private void applyOffset(float offsetX, float offsetY, boolean alignX, boolean alignY)
	{
		Component child = this.getChildWidget();
		int childWidth;
		int childHeight;
		if (child != null)
		{
			childWidth = child.getWidth();
			childHeight = child.getHeight();
		}
		else
		{
			childWidth = 0;
			childHeight = 0;
		}
		
		int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
		int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();

		float left  = offsetX + availableWidth / 2f;
		float top   = offsetY + availableHeight / 2f;
		if (alignX)
		{
			if (this.horizontalScroll) {
				// keep the child within the viewport
				float range = availableWidth - childWidth;
				if (range >= 0) {
					// child too small: center
					left = range / 2f;
					this.velocityX = 0;
				}  
				else if (left > 0) {
					// child left of left
					left = 0;
					this.velocityX = 0;
				} else if (left < range) {
					// child right of right
					left = range;
					this.velocityX = 0;
				}
			} else {
				// wrapping
				while (childWidth > 0 && left > 0) {
					left = left - childWidth;
				}
				while (childWidth > 0 && left <= -childWidth) {
					left = left + childWidth;
				}
			}
			
			this.offsetX = left;
		}
		else
		{
			// use current x position
			left = child != null ? child.getX() : 0;
		}
		if (alignY)
		{
			if (this.verticalScroll) {
				// keep the child within the viewport
				float range = availableHeight - childHeight;
				if (range >= 0) {
					// child too small: center
					top = range / 2f;
					this.velocityY = 0;
				}  
				else if (top > 0) {
					// child below top
					top = 0;
					this.velocityY = 0;
				} else if (top < range) {
					// child above bottom
					top = range;
					this.velocityY = 0;
				}
			} else {
				// wrapping
				while (childHeight > 0 && top > 0) {
					top = top - childHeight;
				}
				while (childHeight > 0 && top <= -childHeight) {
					top = top + childHeight;
				}
			}
			
			this.offsetY = top;
		}
		else
		{
			// use current y position
			top = child != null ? child.getY() : 0;
		}
		
		// set bounds				
		if (child != null)
		{
			child.setPosition((int)left, (int)top);
		}
		
		// notify view port listener
		if (this.listener != null)
		{
			// The listener is told the visible origin, which is the child position with its sign
			// flipped.
			this.listener.onViewportChanged((int)-left, (int)-top, availableWidth, availableHeight);
		}
	}

	@Override
	public boolean isInside(int x, int y)
	{
		Component child = this.getChildWidget();
		if (child != null) {
			if (!this.horizontalScroll) {
				// Folds the coordinate into [0, childWidth) so every repeat counts as inside. This
				// needs a child width that is not 0.
				x = MathUtil.floorMod(x, child.getWidth());
			}
			if (!this.verticalScroll) {
				y = MathUtil.floorMod(y, child.getHeight());
			}	
		}
		
		return super.isInside(x, y);
	}	
	
	/**
	 * A small state machine. NORM ignores input until a gesture starts inside the view. A press,
	 * shift or ctrl enters DRAG. Any other gesture enters ROLL. When DRAG is released, a fling
	 * velocity is computed from the sample buffer.
	 */
	@Override
	public boolean handleMouse(boolean shift, boolean ctrl, int x, int y, Gesture type)
	{
		// are we active?
		if ((this.getState() == Enablement.DISABLED) || (!this.isSized())) {
			// not active: ignore the gesture
			this.mode = ScrollMode.NORM;
			return false;
		}
		
		boolean dragging = type.isSingle();
		
		// check drag mode
		if (this.mode != ScrollMode.DRAG)
		{
			// scroll only when the drag gesture starts inside the component
			if (this.isInside(x, y))
			{
				// take into account the bars
				this.onVerticalBar = (y < this.getModel().getRow()) || (y > this.getHeight() - this.getModel().getColumn());
				this.onHorizontalBar = (x < this.getModel().getStart()) || (x > this.getWidth() - this.getModel().getEnd());
				// is this a roll gesture or drag gesture? (with drag disabled only the bars drag)
				if ((this.scrollEnabled || this.onVerticalBar || this.onHorizontalBar) && (shift || ctrl || dragging))
				{
					// yes: drag starts
					this.mode = ScrollMode.DRAG;
					this.flinging = false;
					this.dragStartX = x;  this.dragStartY = y;	
					// samples of an earlier gesture must not set this one's fling
					java.util.Arrays.fill(this.sampleTimes, this.time);
					java.util.Arrays.fill(this.sampleX, x);  java.util.Arrays.fill(this.sampleY, y);
					if (this.onVerticalBar) {
						Component child = this.getChildWidget();
						if (child != null)
						{
							int width = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
							int childWidth = child.getWidth();
							// Bar length is proportional to the visible part: width² / childWidth.
							// Viewport 200 and child 800 give a bar of 50. A child width of 0
							// causes an integer divide by zero.
							int barWidth = width * width / childWidth;
							if (barWidth > width) {
								barWidth = width;
							}
							x -= 0;
							// Maps the pointer onto the track that remains beside the bar. The
							// guard keeps the divisor width − barWidth positive.
							if ((childWidth > width) && (width > barWidth)) {
								this.applyOffset(-x * (childWidth - width) / (width - barWidth), 0, true, false);
							} else {
								this.applyOffset(0, 0, true, false);
							}
						}
					} 
					else if (this.onHorizontalBar) 
					{
						Component child = this.getChildWidget();
						if (child != null)
						{
							int height = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
							int childHeight = child.getHeight();
							// A child height of 0 causes an integer divide by zero here.
							int barHeight = height * height / childHeight;
							if (barHeight > height) {
								barHeight = height;
							}
							y -= 0;
							if ((childHeight > height) && (height > barHeight)) {
								this.applyOffset(0, -y * (childHeight - height) / (height - barHeight), false, true);
							} else {
								this.applyOffset(0, 0, false, true);
							}
						}
					}
				} else {
					// no: roll gesture starts
					this.mode = ScrollMode.ROLL;
				}
			}
			else
			{
				// stays in normal state -> ignore any mouse state until it moves to inside the component
				this.mode = ScrollMode.NORM;
			}
		}
		else
		{
			// drag/fling continues...
			if (shift || ctrl || dragging)
			{
				// scroll the component using the drag diff
				
				// trace last mouse movement for fling
				this.sampleIndex = (this.sampleIndex + 1) % this.sampleTimes.length;
				// this.time is only updated in handleMouse, so samples carry the time of the last
				// frame.
				this.sampleTimes[this.sampleIndex] = this.time;
				this.sampleX[this.sampleIndex] = x;
				this.sampleY[this.sampleIndex] = y;

				// take into account the bars
				if (this.onVerticalBar) {
					Component child = this.getChildWidget();
					if (child != null)
					{
						int width = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
						int childWidth = child.getWidth();
						int barWidth = width * width / childWidth;
						if (barWidth > width) {
							barWidth = width;
						}
						x -= 0;
						if ((childWidth > width) && (width > barWidth)) {
							this.applyOffset(-x * (childWidth - width) / (width - barWidth), 0, true, false);
						} else {
							this.applyOffset(0, 0, true, false);
						}
					}
				} 
				else if (this.onHorizontalBar) 
				{
					Component child = this.getChildWidget();
					if (child != null)
					{
						int height = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
						int childHeight = child.getHeight();
						int barHeight = height * height / childHeight;
						if (barHeight > height) {
							barHeight = height;
						}
						y -= 0;
						if ((childHeight > height) && (height > barHeight)) {
							this.applyOffset(0, -y * (childHeight - height) / (height - barHeight), false, true);
						} else {
							this.applyOffset(0, 0, false, true);
						}
					}
				} else {
					// inside the component
					this.scrollRelative(x - this.dragStartX, y - this.dragStartY);
				}
				
				// reset drag just for diff
				this.dragStartX = x;  this.dragStartY = y;
			}
			else
			{
				// roll/fling ends...

				this.mode = ScrollMode.ROLL;
				
				// was it a fling?
				if (onVerticalBar || onHorizontalBar)
				{
					// across bars - no motion to disable fling
					this.flinging = false;
				}
				else
				{
					// motion to possibly start a fling
					this.flinging = true;
					
					// we take the sample closest to 0.16 seconds ago
					double oldTime = this.time - 0.16d;
					int oldSample = this.sampleIndex;
					double bestDelta = 10000000;
					for (int i = 0; i < this.sampleTimes.length; i++)
					{
						// from last to oldest
						int s = (this.sampleTimes.length + this.sampleIndex - i) % this.sampleTimes.length;
						
						// for this sample, what's the time delta?
						double delta = MathUtil.abs(oldTime - this.sampleTimes[s]);
						if (delta < bestDelta)
						{
							// better time delta
							bestDelta = delta;
							oldSample = s;
						}
					}
					
					// calculate velocity
					float dt = (float)(this.time - this.sampleTimes[oldSample]);
					// A floor of 1 ms keeps the velocity finite when the chosen sample is the
					// newest one.
					if (dt < 0.001f) {
						dt = 0.001f; // avoid dividing by a tiny time span
					}
					this.velocityX = (x - this.sampleX[oldSample]) / dt;
					this.velocityY = (y - this.sampleY[oldSample]) / dt;
				}
			}
		}
		
		// we've handled the motion (on drag or roll)
		return true;
	}	
	
	@Override
	public boolean handleScroll(int pointer, boolean active, float speed, int x, int y, Gesture type)
	{
		// single touch?
		if (pointer == 0)
		{
			// drag scroll
			return this.handleMouse(active, false, x, y, type);
		}
		
		// is the scroll view in a drag state?
		return (this.mode == ScrollMode.DRAG);
	}

	@Override
	public void layout()
	{
		// A layout pass cancels any drag or roll in progress.
		this.mode = ScrollMode.NORM;
	}

	@Override
	public void setSize(int paddingX, int paddingY)
	{
		// remember the old size
		int oldW = this.getWidth();
		int oldH = this.getHeight();
		
		super.setSize(paddingX, paddingY);
		
		// correct the offset to the new size
		Component child = this.getChildWidget();
		if (child != null)
		{
			int childPrefW = child.getPreferredWidth();
			int childPrefH = child.getPreferredHeight();			
			
			// size or preferred size changed? -- if so we adjust the offset for the page center to remain
			if ((paddingX != oldW || paddingY != oldH) || (childPrefW != child.getWidth() || childPrefH != child.getHeight()))
			{
				float left  = child.getX();
				float top  = child.getY();
				float oldChildW = child.getWidth();
				float oldChildH = child.getHeight();
				
				// the goal center may shift slightly when the child grew
				float adjustX = 0;
				float adjustY = 0;
				if ((paddingX != 0) && (paddingY != 0) && (oldW != 0) && (oldH != 0) && (oldChildW != 0) && (oldChildH != 0))
				{
					AppWindow appWindow = this.getDisplay();
					if (appWindow != null)
					{
						Display display = appWindow.getScrollPane();
						if ((display != null) && (!display.isRunning()))
						{
							KeyboardApi keyboard = appWindow.getScrollBar();
							if ((keyboard != null) && (childPrefW > oldChildW) && (childPrefH > oldChildH))
							{
								int iconSizeX = keyboard.getWidth();  int iconSizeY = keyboard.getHeight();
								
								float adjust = childPrefW / oldChildW - 1;
								if (adjust >= 0.0001f)
								{
									// adjust center...
									float centerX = oldW / 2f - this.getPaddingX(iconSizeX, iconSizeY);
									// Extra centre shift, proportional to growth: adjust / 0.75. A
									// child growing from 100 to 110 gives adjust 0.1, so the shift
									// is centreX × 0.133.
									adjustX = centerX / (0.75f / adjust);

									float centerY = oldH / 2f - this.getPaddingY(iconSizeX, iconSizeY);
									adjustY = centerY / (0.75f / adjust);
								}
							}
						}
					}
				}
				
				// set new bounds
				child.setBounds(0, 0, childPrefW, childPrefH);
								
				// adjust center point, then factor it back in...
				this.applyOffset(-(((-left + (oldW - this.getModel().getStart() - this.getModel().getEnd()) / 2f - adjustX) / oldChildW) * childPrefW), 
				                       -(((-top +  (oldH - this.getModel().getRow() - this.getModel().getColumn()) / 2f - adjustY) / oldChildH) * childPrefH), true, true);
			}
		}
		
		this.updateClipping();
	}

	@Override
	public void update(Clock clock)
	{
		// get scroll speed
		float speedX = 0.79999995f;  float speedY = speedX;
		Session game = GameClient.getGame();
		if (game != null)
		{
			speedX = game.getCallback().getHeight() * 0.01f;
			if (game.getCallback().isResizable())
			{
				speedY = game.getCallback().getLeft() * 0.01f;	
			}
			else
			{
				int sizeX = this.getWidth();
				int sizeY = this.getHeight();
				if ((sizeX > 0) && (sizeY > 0))
				{
					// Scales vertical speed by the aspect ratio so that both axes cover similar
					// pixel rates.
					speedY = speedX * sizeX / sizeY;
				}
			}
		}
		speedX = speedX * this.zoom;  speedY = speedY * this.zoom;
		
		// keyboard scroll?
		if (Services.getNetwork().isReleased())
		{
			// check top component
			Pane screen = this.getScreen();
			// Keys scroll only when no text editor has focus and the screen has no children open
			// on it.
			if ((screen != null) && (!(screen.getFocus() instanceof TextEditor)) && (screen.getPanelCount() <= 0) && (this.keyScroll))
			{
				// elapsed time since the last update
				float delta = (float)(clock.getSeconds() - this.time);
				int x = 0;  int y = 0;
				KeyState keys = Services.getNetwork().getState();
				
				// turbo?
				if (keys.isShiftDown())
				{
					// Shift doubles only horizontal speed.
					speedX = speedX * 2;
				}
				
				// any of the arrows?
				if (keys.isPressed(Key.ARROW_LEFT) || (!keys.isCtrlDown() && (keys.isPressed(ActiveKeyMap.translate(Key.A))))) {
					x = -(MathUtil.round((delta * speedX * this.getWidth())));
				} else if (keys.isPressed(Key.ARROW_RIGHT) || (!keys.isCtrlDown() && (keys.isPressed(ActiveKeyMap.translate(Key.D))))) {
					x = MathUtil.round((delta * speedX * this.getWidth()));
				}
				if (keys.isPressed(Key.ARROW_UP) || (!keys.isCtrlDown() && (keys.isPressed(ActiveKeyMap.translate(Key.W))))) {
					y = -(MathUtil.round(delta * speedY * this.getHeight()));
				} else if (keys.isPressed(Key.ARROW_DOWN) || (!keys.isCtrlDown() && (keys.isPressed(ActiveKeyMap.translate(Key.S))))) {
					y = MathUtil.round(delta * speedY * this.getHeight());
				}
				// any delta?
				this.scrollBy(x, y);		
			}
		}

		// edge scroll?
		AppWindow appWindow = this.getDisplay();
		if ((appWindow != null) && (appWindow.getScrollPane() != null))
		{
			KeyboardApi keyboard = appWindow.getScrollBar();
			if ((keyboard != null) && (appWindow.getScrollPane().isReady()) && (!appWindow.getScrollPane().isRunning()) && (this.edgeScroll))
			{
				// get speed
				float delta = (float)(clock.getSeconds() - this.time);
				int x = 0;  int y = 0;
				
				// at any of the edges?
				if (keyboard.getWidth() <= 0) {
					x = -(MathUtil.round((delta * speedX * this.getWidth())));
				} else if (keyboard.getWidth() >= appWindow.getWidth() - 1) {
					x = MathUtil.round((delta * speedX * this.getWidth()));					
				}
				if (keyboard.getHeight() <= 0) {
					y = -(MathUtil.round(delta * speedY * this.getHeight()));
				} else if (keyboard.getHeight() >= appWindow.getHeight() - 1) {
					y = MathUtil.round(delta * speedY * this.getHeight());
				}
				// any delta?
				this.scrollBy(x, y);
			}
		}
		
		// motion for fling
		if (this.flinging)
		{
			// Constant deceleration of 300 px/s², applied along the direction of motion. The fling
			// stops once speed falls below one frame's decrement.
			float dt = (float)(clock.getSeconds() - this.time);
			float decel = 10 * (dt * 30);
			float velocity = MathUtil.sqrt(this.velocityX * this.velocityX + this.velocityY * this.velocityY);
			if (velocity > decel)
			{
				// decelerate slightly
				this.velocityX = this.velocityX - decel * this.velocityX / velocity;  this.velocityY = this.velocityY - decel * this.velocityY / velocity;
				
				// scroll...
				this.scrollRelative(this.velocityX * dt, this.velocityY * dt);				
			}
			else
			{
				// end if slow enough
				this.flinging = false;
			}
		}
		
		// animating?
		if (this.animating)
		{
			// -1 marks an animation that has not started yet. The first frame only records the
			// start time.
			if (this.animationStart == -1)
			{
				this.animationStart = clock.getSeconds();
			}
			else
			{
				int toX = this.currentX;  int toY = this.currentY;
				float dt = (float)(clock.getSeconds() - this.animationStart);
				float animationLength = 0.25f;
				if (dt > animationLength)
				{
					dt = animationLength;
					this.animating = false;
				}
				
				// when wrapping, take the shorter way around
				Component child = this.getChildWidget();
				if (child != null)
				{					
					// horizontal?
					if (!this.isHorizontalScroll())
					{
						int w = child.getWidth();				
						// On a wrapping axis, a jump of more than half the child size goes the
						// other way around.
						if (MathUtil.abs(toX - this.lastX) > w / 2)
						{
							// which way is shorter?
							if (toX > this.lastX)
							{
								toX = MathUtil.floorMod(toX - w, w);
							}
							else
							{
								toX = MathUtil.floorMod(toX + w, w);
							}
						}
					}
					
					// vertical?
					if (!this.isVerticalScroll())
					{
						int h = child.getHeight();				
						if (MathUtil.abs(toY - this.lastY) > h / 2)
						{
							// which way is shorter?
							if (toY > this.lastY)
							{
								toY = MathUtil.floorMod(toY - h, h);
							}
							else
							{
								toY = MathUtil.floorMod(toY + h, h);
							}
						}
					}
				}
				
				// scroll to destination
				float q = MathUtil.sqrt(dt / animationLength);
				this.scrollByPixels(MathUtil.round(q * toX + (1 - q) * this.lastX), MathUtil.round(q * toY + (1 - q) * this.lastY));
			}			
		}
		
		// start time for velocity sampling
		this.time = clock.getSeconds();
		
		// do super behavior
		super.update(clock);
	}

	@Override
	public void render(Renderer renderer)
	{
		super.render(renderer);
		if (this.drawWrapped) {
			if (!this.horizontalScroll) {
				if (!this.verticalScroll) {
					// wraps both ways: draw the neighbouring copies
					Component child = this.getChildWidget();
					if (child != null) {
						int left = child.getX();
						int dx;
						// When the child starts right of the origin, the gap on the left is filled
						// with a copy shifted one width left. When the child ends before the right
						// edge, a copy is shifted one width right instead. dx records which copy
						// was drawn, so the diagonal copy can match it.
						if (left > 0) {
							dx = -child.getWidth();
							renderer.translate(dx, 0);
							super.render(renderer);
							renderer.finish();
						} else {
							int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
							if (left < child.getWidth() - availableWidth) {
								dx = child.getWidth();
								renderer.translate(dx, 0);
								super.render(renderer);
								renderer.finish();
							} else {
								dx = 0;
							}
						}
						int top = child.getY();
						if (top > 0) {
							renderer.translate(0, -child.getHeight());
							super.render(renderer);
							renderer.finish();
							if (dx != 0) {
								renderer.translate(dx, -child.getHeight());
								super.render(renderer);
								renderer.finish();
							}
						} else {
							int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
							if (top < child.getHeight() - availableHeight) {
								renderer.translate(0, child.getHeight());
								super.render(renderer);
								renderer.finish();
								if (dx != 0) {
									renderer.translate(dx, child.getHeight());
									super.render(renderer);
									renderer.finish();
								}
							}
						}
					}
				} else {
					// wraps horizontally: repeat to the right
					Component child = this.getChildWidget();
					if (child != null) {
						int left = child.getX();
						int i = 1;
						int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
						// The loop adds copies to the right until the viewport is covered. A child
						// width of 0 or less would never end this loop.
						while (left + child.getWidth() < availableWidth) {
							renderer.translate(i * child.getWidth(), 0);
							super.render(renderer);
							renderer.finish();
							left += child.getWidth();
							i++;
						}
					}
				}
			} else if (!this.verticalScroll) {
				// wraps vertically: repeat downwards
				Component child = this.getChildWidget();
				if (child != null) {
					int top = child.getY();
					int i = 1;
					int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
					// The loop adds copies downward until the viewport is covered. A child height
					// of 0 or less would never end this loop.
					while (top + child.getHeight() < availableHeight) {
						renderer.translate(0, i * child.getHeight());
						super.render(renderer);
						renderer.finish();
						top += child.getHeight();
						i++;
					}
				}
			}
		}
	}

	/**
	 * Same repeat pattern as receiveEvent, applied to the layer pass.
	 */
	@Override
	public void renderAfter(Renderer renderer)
	{
		super.renderAfter(renderer);
		if (this.drawWrapped) {
			if (!this.horizontalScroll) {
				if (!this.verticalScroll) {
					// wraps both ways: draw the neighbouring copies
					Component child = this.getChildWidget();
					if (child != null) {
						int left = child.getX();
						int dx;
						if (left > 0) {
							dx = -child.getWidth();
							renderer.translate(dx, 0);
							super.renderAfter(renderer);
							renderer.finish();
						} else {
							int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
							if (left < child.getWidth() - availableWidth) {
								dx = child.getWidth();
								renderer.translate(dx, 0);
								super.renderAfter(renderer);
								renderer.finish();
							} else {
								dx = 0;
							}
						}
						int top = child.getY();
						if (top > 0) {
							renderer.translate(0, -child.getHeight());
							super.renderAfter(renderer);
							renderer.finish();
							if (dx != 0) {
								renderer.translate(dx, -child.getHeight());
								super.renderAfter(renderer);
								renderer.finish();
							}
						} else {
							int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
							if (top < child.getHeight() - availableHeight) {
								renderer.translate(0, child.getHeight());
								super.renderAfter(renderer);
								renderer.finish();
								if (dx != 0) {
									renderer.translate(dx, child.getHeight());
									super.renderAfter(renderer);
									renderer.finish();
								}
							}
						}
					}
				} else {
					// wraps horizontally: repeat to the right
					Component child = this.getChildWidget();
					if (child != null) {
						int left = child.getX();
						int i = 1;
						int availableWidth = this.getWidth() - this.getModel().getStart() - this.getModel().getEnd();
						while (left + child.getWidth() < availableWidth) {
							renderer.translate(i * child.getWidth(), 0);
							super.renderAfter(renderer);
							renderer.finish();
							left += child.getWidth();
							i++;
						}
					}
				}
			} else if (!this.verticalScroll) {
				// wraps vertically: repeat downwards
				Component child = this.getChildWidget();
				if (child != null) {
					int top = child.getY();
					int i = 1;
					int availableHeight = this.getHeight() - this.getModel().getRow() - this.getModel().getColumn();
					while (top + child.getHeight() < availableHeight) {
						renderer.translate(0, i * child.getHeight());
						super.renderAfter(renderer);
						renderer.finish();
						top += child.getHeight();
						i++;
					}
				}
			}
		}
	}
	
	@Override
	public com.elvovex.lib.core.ui.toolkit.spi.state.Selection getScrollModel()
	{
		return this.getModel();
	}

	@Override
	public RichModel getContainer()
	{
		return this.getModel();
	}

	@Override
	public CompositeModel getLayer()
	{
		return this.getModel();
	}
	
}
