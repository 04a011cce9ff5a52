/*
 * Draws its content by painting it into an offscreen Timeline and copying that image to the
 * target, so the content is repainted only while dirty is set. doLayout sets dirty when the size
 * differs from the content's. render calls refreshBuffer first when dirty and then draws the
 * buffer, and markDirty lets callers force a repaint. Hiding the panel calls releaseBuffer, which
 * disposes the buffer only when released is also true. released starts true unless the panel is
 * thread safe, in which case RefreshTask sets it; lock guards showing and released.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.element.core.Element;
import com.elvovex.lib.ui.kit.element.core.RootLayoutWrapper;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.BufferedContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.RootScreenGroup;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.util.task.Task;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.screenshot.Timeline;

/**
 * A panel that paints its content into an offscreen buffer and draws that buffer.
 */
public class BufferedPanel extends RootLayoutWrapper {

	/**
	 * Only created for a thread-safe panel; otherwise it stays null and getRefreshTask returns
	 * null.
	 */
	private Task refreshTask;
	private Timeline buffer = null;
    final Object lock = new Object();
	/**
	 * Starts true so the first render builds and paints the buffer.
	 */
	private boolean dirty = true;
	/**
	 * Permission to dispose the buffer once hidden; read and written under lock together with
	 * showing.
	 */
	boolean released;
	private boolean showing = false;
	
	@SuppressWarnings("exports")
	public BufferedPanel() {
		this(Toolkit2.getDefault().getBufferedContainer(), null, false);
	}
	
	@SuppressWarnings("exports")
	public BufferedPanel(Element content) {
		this(Toolkit2.getDefault().getBufferedContainer(), content, false);
	}
	
	@SuppressWarnings("exports")
	public BufferedPanel(Element content, boolean threadSafe) {
		this(Toolkit2.getDefault().getBufferedContainer(), content, threadSafe);
	}
	
	@SuppressWarnings("exports")
	public BufferedPanel(BufferedContainer container, Element content, boolean threadSafe) {
		super(container);
		if (content!=null) setContent(content);
		
		// A thread-safe panel keeps its buffer after being hidden until the refresh task runs and
		// sets released; otherwise hiding frees it at once.
		if (threadSafe) {
			refreshTask = new RefreshTask(this);
			released = false;
		} else {
			released = true;
		}
	}
	
	@SuppressWarnings("exports")
	public BufferedContainer getChild() {
		return (BufferedContainer)super.asRootLayout();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getBufferedContainer());
	}
	
	public Task getRefreshTask() {
		return refreshTask;
	}
	
	/**
	 * Frees the buffer once it may be released and the panel is not showing.
	 */
	void releaseBuffer() {
		// The decision is taken under lock and the disposal done outside it; dirty is set
		// afterwards so the next render rebuilds the buffer.
		boolean free;
		synchronized(lock) {
			free = !showing && released;
		}
		
		if (free) {
			if (buffer!=null) {
				buffer.getOwner().dispose();
				buffer = null;
				Log.debug("GUIBuffer.buffer released.");
				
				dirty = true;
			}
		}
	}

	@SuppressWarnings("exports")
	public Bitmap snapshot() {
		// take a snapshot of the current buffered image
		return capture(0, 0, getWidth(), getHeight());
	}

	@SuppressWarnings("exports")
	public Bitmap capture(int x, int y, int width, int height) {
		// Reads the field once so the null check and the copy use the same buffer even if
		// releaseBuffer clears the field meanwhile; with no buffer yet, or after it was released,
		// null is returned.
		Timeline tlBuffer = this.buffer;
		
		if (tlBuffer!=null) {
			// create a snapshot image we can fill with what's on our buffer image...
			Bitmap snapshot = Bitmap.create(width, height);
			tlBuffer.getOwner().copyTo(x, y, width, height, snapshot);
			return snapshot;
		}
		
		return null;
	}

	@Override
	public void setShowing(boolean showing) {
		super.setShowing(showing);
		
		synchronized(lock) {
			this.showing = showing;
		}
		if (!showing) {
			releaseBuffer();
		}
	}

	@SuppressWarnings("exports")
	@Override
	public void doLayout(int width, int height) {
		Element content = getContent();
		// Example: content laid out at 100x50 and a new size of 120x50 sets dirty, while the same
		// size leaves the buffer as is; no content always sets it.
		if (content==null || width!=content.getWidth() || height!=content.getHeight()) {
			// repaint buffered area...
			dirty = true;
		}
		
		super.doLayout(width, height);
	}

	@SuppressWarnings("exports")
	@Override
	public void render(TimedSource source) {
		if (dirty) refreshBuffer(source);
		
		// render current buffer
		Timeline tlBuffer = this.buffer;
		// Nothing is drawn when no buffer exists, as when the width or height is zero.
		if (tlBuffer!=null) {
			int width = getWidth();
			int height = getHeight();
			// Copies the buffer one to one, with source and destination rectangles both at 0,0 and
			// width by height.
			source.drawImage(tlBuffer.getOwner(), 0.0f, 0.0f, width, height, 0.0f, 0.0f, width, height);
		}
	}

	@SuppressWarnings("exports")
	@Override
	public void renderOverlay(TimedSource source) {
		super.renderOverlay(source);
	}
	
	public void markDirty() {
		dirty = true;
	}
	
	/**
	 * Recreates the buffer when missing or when its size differs from the panel's, disposing the
	 * old one first; with a width or height of zero or less none is created, nothing is drawn and
	 * dirty stays true, so the next render tries again.
	 */
	private void refreshBuffer(TimedSource source) {
		// get the dimensions...
		int width = getWidth();
		int height = getHeight();
		
		// check for buffer to recreate...
		if (buffer==null || buffer.getOwner().getWidth()!=width || buffer.getOwner().getHeight()!=height) {
			// the repaint is needed and a new buffer is created...
			if (buffer!=null) {
				buffer.getOwner().dispose();
				buffer = null;
				Log.debug("GUIBuffer.buffer released.");
			}
			
			if (width>0 && height>0) {
				buffer = new Timeline(AppHost.getInstance().createBuffer(width, height));
				Log.debug("GUIBuffer.buffer created for " + width + "x" + height + ".");
			}
		}
		
		// render to buffer...
		if (buffer!=null) {
			// Cleared before painting, so a markDirty call made while the content renders leaves
			// dirty set for the next render.
			dirty = false;
			buffer.clear();
			// Gives the buffer the source's time so content painted into it sees the same seconds
			// value.
			if (source!=null) buffer.setSeconds(source.getSeconds());
			super.render(buffer);
			Log.debug("GUIBuffer.buffer refreshed.");
		}
	}
	
	@SuppressWarnings("exports")
	@Override
	public RootScreenGroup asRootLayout() {
		return getChild();
	}

	@Override
	public ScreenGroup asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeScreen asLayout() {
		return getChild();
	}
}
