package com.elvovex.lib.ui.layout.component.status;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Holds one content component and, while busy, draws the overlay over it.
 */
public class BusyPanel extends AlignedPanel {

	private final Surface overlay;
	private boolean busy;

	public BusyPanel(Surface overlay) {
		super();
		this.overlay = overlay;
	}

	public void setContent(Component content) {
		setChild(content);
	}

	/**
	 * Subclasses may hold resources while busy; they must call this implementation.
	 */
	protected void setBusy(boolean busy) {
		this.busy = busy;
		requestRepaint();
	}

	/**
	 * Ends the busy state and hides the panel.
	 */
	public void close() {
		if (busy) {
			setBusy(false);
		}
		setVisibility(Visibility.INVISIBLE_GONE);
	}

	@Override
	public void renderAfter(Renderer renderer) {
		super.renderAfter(renderer);
		if (busy && overlay != null) {
			overlay.draw(renderer, 0, 0, getWidth(), getHeight());
		}
	}

}
