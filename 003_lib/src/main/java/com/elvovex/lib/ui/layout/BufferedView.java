package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.graphics.bitmap.render.TimedRenderer;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.toolkit.model.ViewModel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;

/**
 * The GUIBuffer is a padded view container that buffers itself to improve performance on rendering actions
 * like fading in/out when not permanently animating.
 * 
 */
public class BufferedView extends PaddedContainer {

	final Object lock = new Object();
	
	private AbstractRefCounted updateCallback; //our ref-counted update callback
    /**
     * True means the buffer may be freed. Views created as releasable start false until the
     * callback's last release sets it; others start true.
     */
    boolean releasable; //if we can be released
	
    private TimedRenderer buffer = null; //the paint buffer
	private boolean dirty = true; //dirty if a repaint is needed
	private boolean bufferFailed = false; //if not using cache because failed
	private boolean suspended = false;
	
	
	public BufferedView() {
		this(ToolkitHolder.getInstance().getAction(), null, false);
	}
	
	/**
	 * Creates a buffered view using a {@link ViewModel}.
	 * @param delegate the delegate.
	 * @param child the (existing) child component or null for none.
	 * @param releasable true if releasable, false if not.
	 */
	public BufferedView(ViewModel delegate, Component child, boolean releasable) {
		super(delegate);
		
		//add existing child
		if (child != null) {
			this.setChild(child);
		}

		//register event callback
		if (releasable) {
			updateCallback = new ReleaseCallback(this);
		    this.releasable = false;
		} else {
		    this.releasable = true;
		}
	}

	public ViewModel getDelegate() {
		return (ViewModel)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getAction());
	}
	
	final void releaseBuffer() {
	    boolean release;
	    
	    // The flags are read under the lock, since ReleaseCallback writes them, but the buffer
	    // itself is changed outside it.
	    synchronized (lock) {
	        release = !suspended && releasable;
	    }
	    
        if (release && (buffer != null)) {	    
		    buffer.getTarget().release();
		    buffer = null;
		    
		    Log.info("GUIBuffer.buffer released.");
		    dirty = true;
		}
	}
	
	@Override
	public void setFocused(boolean focus) {
	    super.setFocused(focus);
	    
	    synchronized (lock) {
	        // A focused view is suspended so its buffer is kept; losing focus tries to free it.
	        this.suspended = focus;
	    }
	    
	    if (!focus) {
	        releaseBuffer();
	    }
	}
	
	@Override
	public void setSize(int width, int height) {
		Component child = getChildWidget();
		// Without a child the view is always marked dirty.
		if ((child == null) || (width != child.getWidth()) || (height != child.getHeight())) {
			dirty = true;
		}
		
		super.setSize(width, height);
	}

	@Override
	public void render(Renderer renderer) {
		if (dirty) {
			updateBuffer(renderer);
		}
		
		if (buffer != null) {
			final int width = getWidth();
			final int height = getHeight();
			renderer.drawImageRegion(buffer.getTarget(), 0.0f, 0.0f, width, height, 0.0f, 0.0f, width, height);
		} else {
			super.render(renderer);
		}
	}

	@Override
	public void renderAfter(Renderer target) {
		super.renderAfter(target);
	}

	/**
	 * Returns a copy of what the buffer holds now, or null while no buffer exists (before the first
	 * render or after a release).
	 */
	public Bitmap snapshot() {
		// Reads the field once, so a release during the copy does not leave a null between the
		// check and the use.
		TimedRenderer current = this.buffer;
		if (current != null) {
			return current.getTarget().getRegion(0, 0, getWidth(), getHeight());
		}
		return null;
	}

	/**
	 * Renders to buffer.
	 */
	private void updateBuffer(Renderer renderer) {
		int width = getWidth();
		int height = getHeight();

		// After one failed creation the buffer is never tried again and drawing falls back to
		// nothing being buffered.
		if (((buffer == null) || (buffer.getTarget().getWidth() != width) || (buffer.getTarget().getHeight() != height)) && !bufferFailed) {
			try {
				if (buffer != null) {
					buffer.getTarget().release();
					buffer = null;
					Log.info("GUIBuffer.buffer released.");
				}
				// A zero-sized view gets no buffer and stays dirty, so creation is tried again on
				// every draw.
				if ((width > 0) && (height > 0)) {
					buffer = new TimedRenderer(BootController.contentLoader.createSource(width, height));
					Log.info("GUIBuffer.buffer created for " + width + "x" + height + ".");
				}
			} catch (Exception e) {
				Log.error(e, "GUIBuffer: error creating buffer. Please updated your graphics card/OpenGL drivers!");
				bufferFailed = true;
				buffer = null;
			}
		}
		
		if (buffer != null) {
			dirty = false;
			
			buffer.begin();
			
			//use the time of the calling renderer
			if (renderer != null) {
				// The buffer uses the caller's time so timed effects inside it match the live
				// frame.
				buffer.setMillis(renderer.getMillis());
			}
			
			super.render(buffer);
		}
	}

	//
	// internals
	//

	@Override
	public ExtendedModel getExtendedContainer() {
	    return getDelegate();
    }
	
	@Override
    public RichModel getContainer() {
	    return getDelegate();
    }

	@Override
    public CompositeModel getLayer() {
	    return getDelegate();
    }

}
