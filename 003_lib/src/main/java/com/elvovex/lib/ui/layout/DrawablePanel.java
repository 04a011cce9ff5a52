/*
 * Shows a drawable Surface and keeps its reference count in step with focus. The surface is
 * retained only while the panel is focused, a state the code tracks as attached, and it is
 * released when focus is lost or the surface is replaced. Surfaces that are RefCountedTarget are
 * retained through handle with the content loader's atlas instead of retain. The surface size is
 * cached so that update can repaint when it changes, and the database model serves as the layer.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.lifecycle.RefCountedTarget;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;

public class DrawablePanel extends AbstractComponent {

	private Surface content;
	private int contentWidth;
	private int contentHeight;

	/**
	 * Mirrors the focus state; true means the current content holds a reference taken by this
	 * panel.
	 */
	private boolean attached = false;
	
	public DrawablePanel() {
		// use default toolkit
		this(ToolkitHolder.getInstance().getDatabase());
	}

	public DrawablePanel(Surface content) {
		// use default toolkit
		this(ToolkitHolder.getInstance().getDatabase(), content);
	}

	public DrawablePanel(DatabaseModel content) {
		this(content, null);
	}
	
	public DrawablePanel(DatabaseModel content, Surface surface) {
		super(content);
		
		// set the content
		setContent(surface);
	}

	public DatabaseModel getDatabaseModel() {
		return (DatabaseModel) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		// set model
		setLayer(toolkit.getDatabase());
	}
	
	protected Atlas getStyle() {
		return BootController.contentLoader.getAtlas();
	}
	
	public Surface getContent() {
		return content;
	}

	/**
	 * Replacing content while attached releases the old surface before taking a reference on the
	 * new one. While detached only the field changes, and setFocused takes the reference later.
	 * Setting the same surface again does nothing, and setting null keeps the previous cached
	 * size.
	 */
	public void setContent(Surface content) {
		// set the new content as well
		if (content != this.content) {
			// reference counting: lifecycle handling
			if (attached) {
				// reference count the new content and release previous
				if (this.content != null) {
					this.content.release();
				}
				if (content != null) {
					if (content instanceof RefCountedTarget) {
						((RefCountedTarget)content).handle(getStyle());
					} else {
						content.retain();
					}
				}
			}
			
			// store the new content
			this.content = content;
			if (content != null) {
				contentWidth = content.getWidth();
				contentHeight = content.getHeight();
			}
			requestRepaint();
		}
	}
	
	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);
		// Reference counts move only on a real focus change, so repeated calls with the same value
		// neither retain twice nor release twice.
		boolean changed = attached != focused;
		attached = focused;
		
		// reference counting: lifecycle handling
		if (changed && content != null) {
			// reference count
			if (focused) {
				if (content instanceof RefCountedTarget) {
					((RefCountedTarget) content).handle(getStyle());
				} else {
					content.retain();
				}
			} else {
				content.release();
			}
		}
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		// note: content may change size
		if (content != null) {
			// get new values
			int width = content.getWidth();
			int height = content.getHeight();
	
			// check if changed
			if ((width != contentWidth) || (height != contentHeight)) {
				contentWidth = width;
				contentHeight = height;
				requestRepaint();
			}
		}
	}
	
	@Override
	public IndexedModel getLayer() {
		return getDatabaseModel();
	}

}
