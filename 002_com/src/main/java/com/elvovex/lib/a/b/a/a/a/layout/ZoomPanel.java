package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.element.core.Element;
import com.elvovex.lib.ui.kit.element.core.LayoutWrapper;
import com.elvovex.lib.ui.kit.element.state.Visibility;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.ZoomContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.core.input.touch.TouchEvent;

/**
 * A zoom panel draws a layout (screen/container/widget) so it can be zoomed in.
 */
public class ZoomPanel extends LayoutWrapper {
	
	private ZoomListener zoomListener;
	/**
	 * Scale factor applied to the content; setZoom keeps it within minZoom..maxZoom, but the
	 * constructor stores it as given.
	 */
	private float zoom;
	private float minZoom;
	private float maxZoom;
	/**
	 * True from the first pinch event until the touch has no pointers left; all events in between
	 * are absorbed.
	 */
	private boolean zooming = false;
	/**
	 * Zoom at the start of the current pinch; pinch scales multiply this value, not the current
	 * zoom.
	 */
	private float zoomStart = 0;
	
	
	public ZoomPanel() {
		this(Toolkit2.getDefault().getZoomContainer());
	}

	@SuppressWarnings("exports")
	public ZoomPanel(Element content, float zoom, float minZoom, float maxZoom) {
		this(Toolkit2.getDefault().getZoomContainer(), content, zoom, minZoom, maxZoom);
	}

	@SuppressWarnings("exports")
	public ZoomPanel(ZoomContainer container) {
		// Zoom, minZoom and maxZoom of 1 fix the zoom, so onScroll does nothing until the limits
		// change.
		this(container, null, 1, 1, 1);
	}

	@SuppressWarnings("exports")
	public ZoomPanel(ZoomContainer container, Element content, float zoom, float minZoom, float maxZoom) {
		super(container);
		this.zoom = zoom;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
		if (content!=null) setContent(content);
	}

	@SuppressWarnings("exports")
	public ZoomContainer getChild() {
		return (ZoomContainer)super.asGenericLayout();
	}
	
	@Override
	public void layout(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getZoomContainer());
	}

	public void setZoomListener(ZoomListener listener) {
		zoomListener = listener;
	}
	
	public float getZoom() {
		return zoom;
	}
	
	/**
	 * Each step multiplies by ZOOM_STEP. Example: 1.0 becomes 1.05, and zoomOut then returns to
	 * 1.0.
	 */
	public void zoomIn() {
		setZoom(zoom * ZOOM_STEP);
	}

	public void zoomOut() {
		setZoom(zoom / ZOOM_STEP);
	}

	/**
	 * Clamps to the range before comparing, so a request beyond a limit that is already reached
	 * makes no change and no callback.
	 */
	public void setZoom(float zoom) {
		if (zoom<minZoom) zoom = minZoom;
		else if (zoom>maxZoom) zoom = maxZoom;
		
		if (zoom!=this.zoom) {
			this.zoom = zoom;
			invalidate();
			// The listener runs only after the new zoom is stored and the layout is invalidated.
			if (zoomListener!=null) {
				zoomListener.onZoomChanged(zoom);
			}
		}
	}
	
	public float getMinZoom() {
		return minZoom;
	}
	
	public float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Gets the inner content element of this container.
	 * @return The inner content element.
	 */
	@Override
	public Element getContent() {
		return super.getContent();
	}
	
	/**
	 * Sets the inner content element of this container.
	 * @param el The inner content element.
	 */
	@Override
	public void setContent(Element el) {
		super.setContent(el);
	}
	
	/**
	 * The content's preferred width is scaled by zoom and cut to int. Example: zoom 1.5 and width
	 * 101 gives 151.
	 */
	@Override
	public int getPreferredWidth() {
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getWidth();
		} else {
			int cw = getChild().getWidth();
			// Preferred width in screen pixels: the content's width times zoom, but never less
			// than the container's width.
			int w = (int)(zoom * content.getPreferredWidth());
			return ((cw>w) ? cw : w);
		}
	}
	
	@Override
	public int getHeightForWidth(int width) {
		// The given width is in screen pixels; dividing by zoom turns it into the content's
		// unscaled units before the content is asked.
		int nw = (int)(width / zoom);
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getHeight(nw);
		} else {
			int ch = getChild().getHeight(nw);
			int h = (int)(zoom * content.getHeightForWidth(nw));
			return ((ch>h) ? ch : h);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getHeight();
		} else {
			int ch = getChild().getHeight();
			int h = (int)(zoom * content.getPreferredHeight());
			return ((ch>h) ? ch : h);
		}
	}
	
	@Override
	public int getWidthForHeight(int height) {
		int nh = (int)(height / zoom);
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getWidth(nh);
		} else {
			int cw = getChild().getWidth(nh);
			int w = (int)(zoom * content.getWidthForHeight(nh));
			return ((cw>w) ? cw : w);
		}
	}
	
	/**
	 * Measure the width of a child component in this layout context.
	 * @param element The child component.
	 * @param width The width to use for width of the component.
	 * @param height The height to use for height of the component.
	 * @return The measured width of the child component.
	 */
	@Override
	public int measureWidth(Element element, int width, int height) {
		// Children are measured in scaled units, so the given sizes are multiplied by zoom before
		// being passed on.
		return super.measureWidth(element, (int)(width * zoom), (int)(height * zoom));
	}
	
	/**
	 * Measure the height of a child component in this layout context.
	 * @param element The child component.
	 * @param width The width to use for width of the component.
	 * @param height The height to use for the height of the component.
	 * @return The measured height of the child component.
	 */
	@Override
	public int measureHeight(Element element, int width, int height) {
		return super.measureHeight(element, (int)(width * zoom), (int)(height * zoom));
	}

	/**
	 * Measure the minimum width of a child component in this layout context.
	 * @param element The child component.
	 * @param width The width to use for width of the component.
	 * @param height The height to use for height of the component.
	 * @return The measured minimum width of the child component.
	 */
	@Override
	public int measureMinWidth(Element element, int width, int height) {
		// Minimum sizes are converted back into content units by dividing by zoom.
		return (int)(super.measureMinWidth(element, width, height) / zoom);
	}
	
	/**
	 * Measure the minimum height of a child component in this layout context.
	 * @param element The child component.
	 * @param width The width to use for width of the component.
	 * @param height The height to use for the height of the component.
	 * @return The measured minimum height of the child component.
	 */
	@Override
	public int measureMinHeight(Element element, int width, int height) {
		return (int)(super.measureMinHeight(element, width, height) / zoom);
	}

	/**
	 * Gets the element at a specific physical location in this element's context.
	 * @param x The physical x-coordinate in container context.
	 * @param y The physical y-coordinate in container context.
	 * @return The child element at location, or this element if there is none.
	 */
	@Override
	public final Element getChildAtPoint(int x, int y) {
		// if we got something let's use that one...
		Element el = super.getChildAtPoint((int)(x / zoom), (int)(y / zoom));
		// Points outside any child return this panel, so the method never returns null and
		// gestures reach the panel.
		if (el!=null) return el;
		
		// ...otherwise, we have ourselves as a fallback...
		return this;
	}
	
	/**
	 * Event that is fired with coordinates being relative to the element context.
	 * 
	 * @param type The event/gesture type.
	 * @param x The x-position of the gesture in element context.
	 * @param y The y-position of the gesture in element context.
	 * @param evt The touch event.
	 */
	@Override
	public boolean onGesture(int type, boolean button, float z, int x, int y, TouchEvent evt) {
		if (zooming) {
			// a zoom is occuring...
			if (evt.isPinch()) setZoom(zoomStart * evt.getPinchScale());
			// The pinch ends only when no pointers remain, not when the pinch flag clears.
			if (evt.getPointerCount()==0) zooming = false;
			
			// and we absorb this event...
			return true;
		} else if (evt.isPinch()) {
			// a new zoom starts...
			zooming = true;
			zoomStart = getZoom();
			setZoom(zoomStart * evt.getPinchScale());
			
			// and we absorb this event...
			return true;
		} else {
			return super.onGesture(type, button, z, x, y, evt);
		}
	}
	
	/**
	 * Event that is fired when scrolling over the element.
	 * 
	 * @param direction The scrolling direction (negative or positive).
	 */
	@Override
	public boolean onScroll(float direction) {
		if (getMinZoom()!=getMaxZoom()) {
			if (direction<0) {
				zoomIn();
			} else {
				zoomOut();
			}
			return true;
		} else {
			return false;
		}		
	}
	
	/**
	 * Invalidates the layout.
	 */
	@Override
	public void invalidateContent(Element element) {
		invalidate();
	}
	
	/**
	 * Invoked when layout is set to physical dimension values.
	 */
	@Override
	public void doLayout(int width, int height) {
		// do the layout
		super.doLayout(width, height);
		
		Element content = getContent();
		// The content gets the panel size divided by zoom; drawn at the zoom scale, it then covers
		// the panel exactly. Example: 300 wide at zoom 2 gives 150.
		if (content!=null) content.setBounds(0, 0, (int)(width / zoom), (int)(height / zoom));
	}

	@Override
	public void render(TimedSource source) {
		// The scale push and pop must stay paired around the drawing, or later drawing keeps this
		// scale.
		source.pushScale(zoom);
		super.render(source);
		source.popScale();
	}

	@Override
	public void renderOverlay(TimedSource source) {
		source.pushScale(zoom);
		super.renderOverlay(source);
		source.popScale();
	}
	
	@Override
	public ScreenGroup asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeScreen asLayout() {
		return getChild();
	}
	
	private static final float ZOOM_STEP = 1.05f;
}
