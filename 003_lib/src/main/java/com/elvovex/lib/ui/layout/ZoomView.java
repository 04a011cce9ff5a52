package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.toolkit.model.ZoomableModel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * A simple zoom view container.
 *
 */
public class ZoomView extends SingleChildContainer {

	public static final ZoomFunction IDENTITY_SCALE = new UnitZoomScale();

	private float zoom;

	private float initialZoom;
	private float minZoom;
	private float maxZoom;

	private ZoomFunction scaleFunction;
	
	//the zoom listener
	private ZoomListener zoomListener;

	//for ipad gesture pinch-zoom...
	private boolean pinching = false;
	/**
	 * The zoom captured when a pinch starts; each gesture scale multiplies this value, not the
	 * current zoom.
	 */
	private float pinchStartZoom = 0;

	private long lastTime;
	
	//for mouse zoom inertia
	private double zoomVelocity = 0;
	private boolean inertia = false;
	
	public ZoomView() {
		this(ToolkitHolder.getInstance().getScreen());
	}

	/**
	 * Creates a zoom view with an optional child component.
	 * @param child the child or null for none.
	 */
	public ZoomView(Component child, float zoomInitial, float zoomMin, float zoomMax) {
		this(ToolkitHolder.getInstance().getScreen(), child, zoomInitial, zoomMin, zoomMax);
	}
	
	public ZoomView(ZoomableModel delegate) {
		this(delegate, null);
	}
	
	public ZoomView(ZoomableModel delegate, Component child) {
		this(delegate, child, 1.0f, 1.0f, 1.0f); //no zoom
	}
	
	public ZoomView(ZoomableModel delegate, Component child, float zoomInitial, float zoomMin, float zoomMax) {
		super(delegate);
		
		//initialize
		this.zoom = zoomInitial;

		this.initialZoom = zoomInitial;
		this.minZoom = zoomMin;
		this.maxZoom = zoomMax;

		this.scaleFunction = IDENTITY_SCALE;
		
		//set existing child
		if (child != null) {
			this.setChild(child);
		}
	}

	public ZoomableModel getDelegate() {
		return (ZoomableModel)super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getScreen());
	}
	
	/**
	 * Sets the listener told about every zoom change.
	 */
	public void setZoomListener(ZoomListener zoomListener) {
		this.zoomListener = zoomListener;
	}

	/**
	 * @return the current zoom factor used.
	 */
	public float getZoom() {
		return zoom;
	}
	
	/**
	 * Set current zoom the next step higher.
	 */
	public void zoomIn() {
		float current = zoom;
		// Multiplying by 1.05 gives equal steps on a log scale: from 2.0 one step is 2.1 and a
		// step out is about 1.905.
		setZoom(current * 1.05f); //zoom is exponential
	}

	/**
	 * Set current zoom the next step lower.
	 */
	public void zoomOut() {
		float current = zoom;
		setZoom(current / 1.05f); //zoom is exponential
	}
	
	/**
	 * Sets the given zoom or limits it by the configured min and max.
	 * @param zoom the new zoom value to use or minimum or maximum if that limit is exceeded.
	 */
	public void setZoom(float zoom) {
		//limit by range
		if (zoom < minZoom) {
			zoom = minZoom;
		} else if (zoom > maxZoom) {
			zoom = maxZoom;
		}
		
		//update
		if (zoom != this.zoom) {
			this.zoom = zoom;
			requestRepaint();	
			
			//let listener know
			if (zoomListener != null) {
				zoomListener.onZoomChanged(zoom);
			}
		}
	}
	
	/**
	 * @return the initial zoom that the zoom view was created with.
	 */
	public float getInitialZoom() {
		return initialZoom;
	}

	/**
	 * The minimum zoom value 
	 */
	public float getMinZoom() {
		return minZoom;
	}

	/**
	 * The maximum zoom value 
	 */
	public float getMaxZoom() {
		return maxZoom;
	}

	public int toUnscaledX(int x) {
		// Ceil when unscaling and floor when scaling keep a round trip from shrinking, e.g. 101 at
		// scale 2 unscales to 51.
		return MathUtil.ceil(x / getScaleX());
	}

	public int toScaledX(int x) {
		return MathUtil.floor(x * getScaleX());
	}

	public float getScaleX() {
		return zoom * scaleFunction.scaleX(zoom);
	}
	
	public int toUnscaledY(int y) {
		return MathUtil.ceil(y / getScaleY());
	}

	public int toScaledY(int y) {
		return MathUtil.floor(y * getScaleY());
	}

	public float getScaleY() {
		return zoom * scaleFunction.scaleY(zoom);
	}

	//
	// composite
	//

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	//
	// bounds
	//

	@Override
	public int getPreferredWidth() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(getDelegate().getMinWidth(), toScaledX(child.getPreferredWidth()));
		} else {
			return getDelegate().getMinWidth();
		}
	}
	
	@Override
	public int getWidthAt(int dim) {
		// The axes cross here: a width query takes a height as dim, so it is unscaled on Y, and
		// getHeightAt does the same on X.
		dim = toUnscaledY(dim);
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(getDelegate().getMinWidth(dim), toScaledX(child.getWidthAt(dim)));
		} else {
			return getDelegate().getMinWidth(dim);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(getDelegate().getMinHeight(), toScaledY(child.getPreferredHeight()));
		} else {
			return getDelegate().getMinHeight();
		}
	}
	
	@Override
	public int getHeightAt(int dim) {
		dim  = toUnscaledX(dim);
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(getDelegate().getMinHeight(dim), toScaledY(child.getHeightAt(dim)));
		} else {
			return getDelegate().getMinHeight(dim);
		}
	}
	
	@Override
	public int getOffsetX(Component child, int x, int y) {
		return super.getOffsetX(child, toScaledX(x), toScaledY(y));
	}

	@Override
	public int getOffsetY(Component child, int x, int y) {
		return super.getOffsetY(child, toScaledX(x), toScaledY(y));
	}
	
	@Override	
	public int getRelativeX(Component child, int x, int y) {
		return toUnscaledX(super.getRelativeX(child, x, y));
	}

	@Override	
	public int getRelativeY(Component child, int x, int y) {
		return toUnscaledY(super.getRelativeY(child, x, y));
	}
	
	@Override
	public final Component componentAt(int x, int y) {
		Component result = super.componentAt(toUnscaledX(x), toUnscaledY(y));
		
		// something in this container found?
		if (result == null) {
			// Empty areas still return this view, so gestures such as pinch and double tap reach
			// it over blank space.
			result = this;
		}
		return result;
	}

	//
	// layout
	//
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		Component child = getChildWidget();
		if (child != null) {
			int unscaledWidth = toUnscaledX(width);
			int unscaledHeight = toUnscaledY(height);
			// The child is laid out in unscaled units; at zoom 2 a 400x300 view gives the child
			// 200x150.
			child.setBounds(0, 0, unscaledWidth, unscaledHeight);
		}
	}

	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public boolean handleScroll(int wheel, boolean touch, float delta, int x, int y, Gesture gesture) {
		// A delta of 2 is taken as a double tap and toggles between the max zoom and the min zoom.
		if (gesture.getDelta() == 2) { //double tap
			if (zoom == maxZoom) {
				setZoom(minZoom);
			} else {
				setZoom(maxZoom);
			}
			return true;
			
		} else {
			if (gesture.isActive()) {
				if (pinching) {
					if (gesture.isHeld()) {
						setZoom(pinchStartZoom * gesture.getScale());
						return true;
					} else {
						return false; //done pinching
					}				
				} else { //not pinching
					if (gesture.isHeld()) {
						if (gesture.isPinching()) { //start pinching
							pinching = true;
							pinchStartZoom = getZoom();
							return true;
						} else if (gesture.isSwiping()) {
							return false; //let parent take it...
						} else {
							return true; //consume it
						}
					} else if (gesture.isDragging()) {
						return false; //no dragging...
					} else {
						return true; //consume it
					}				
				}
			} else {
				return false; //not interested
			}
		}
	}
	
	@Override
	public void layout() {
		// Each layout pass ends any pinch, so the next held pinch starts a new one from the
		// current zoom.
		pinching = false;
	}

	@Override
	public boolean handleZoom(float wheel) {
		// With a fixed range the wheel is still consumed but has no effect.
		if (getMinZoom() != getMaxZoom()) {
			inertia = true;
			// Wheel input adds to the velocity, so quick scrolls build speed; a positive wheel
			// zooms out.
			zoomVelocity += -0.001 * wheel;
		}
		
		return true;
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean repeated) {
		if (super.keyPressed(keyState, key, repeated)) {
			return true; //handled by parent first
		} else {
			//handle certain keys...
			boolean result = false;
			if (key == ActiveKeyMap.translate(Key.I)) { //zoom in
				if (!repeated) {
					zoomIn();
					zoomIn(); //zoom even faster!
				}
				result = true;
			}
			if (key == ActiveKeyMap.translate(Key.O)) { //zoom out
				if (!repeated) {
					zoomOut();
					zoomOut(); //zoom even faster!
				}
				result = true;
			}
			if (key == ActiveKeyMap.translate(Key.P)) { //zoom reset
				if (!repeated) {
					setZoom(getInitialZoom());
				}
				result = true;
			}
			if (key == ActiveKeyMap.translate(Key.K)) { //zoom minimum
				if (!repeated) {
					setZoom(getMinZoom());
				}
				result = true;
			}
			if (key == ActiveKeyMap.translate(Key.L)) { //zoom maximum
				if (!repeated) {
					setZoom(getMaxZoom());
				}
				result = true;
			}
		
			return result;
		}
	}

	//
	// rendering
	//

	@Override
	public void update(Clock clock) {
		//update zoom by inertia
		long time = clock.getMillis();
		if (inertia) {
			// Simulated one millisecond per step, capped at 500 so a long pause cannot run
			// thousands of steps; a backwards clock gives 0.
			int millis = (int)MathUtil.clamp(time - lastTime, 0L, 500L);
			float z = zoom;
			for (int i = 0; i < millis; i++){
				final double maxStopAccel = 0.0000075d;
				final double maxVelocity = MathUtil.abs(zoomVelocity);
				if (maxVelocity > maxStopAccel) {
					//decelerate to stop
					zoomVelocity -= maxStopAccel * zoomVelocity / maxVelocity;
					// Positive velocity, which zooms in, is scaled 1.5 times per step, so zooming
					// in moves faster than zooming out.
					z *= (float)(1.0 + ((zoomVelocity > 0) ? 1.5 : 1.0) * (float)zoomVelocity); //quicken outward deceleration...
					// Hitting a limit stops inertia at once rather than bouncing.
					if ((z < minZoom) || (z > maxZoom)) {
						z = MathUtil.clamp(z, minZoom, maxZoom);
						zoomVelocity = 0;
						inertia = false;
					}

				} else {
					zoomVelocity = 0;
					inertia = false;
				}
			}
			setZoom(z);
		}
		lastTime = time;
		
		//let child update as well
		super.update(clock);
	}
	
	@Override
	public void render(Renderer renderer) {
		// Scale and reset are paired around the child; reset clears the whole transform, not only
		// this scale.
		renderer.pushScale(getScaleX(), getScaleY());
		super.render(renderer);
		renderer.reset();
	}
	
	@Override
	public void renderAfter(Renderer renderer) {
		renderer.pushScale(getScaleX(), getScaleY());
		super.renderAfter(renderer);
		renderer.reset();
	}

	//
	// internals
	//
	
	@Override
	public RichModel getContainer() {
	    return getDelegate();
    }

	@Override
    public CompositeModel getLayer() {
	    return getDelegate();
    }

}
