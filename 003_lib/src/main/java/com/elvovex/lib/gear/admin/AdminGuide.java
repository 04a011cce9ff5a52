package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The admin guide showing the server panel.
 */
public class AdminGuide extends AdminGuideBase {

	/**
	 * Creates a new admin guide.
	 */
	public AdminGuide() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * Creates a new admin guide.
	 * @param cache The view cache.
	 */
	public AdminGuide(final ViewCache cache) {
		super(cache);
		
		// The server panel comes from this cache's lookup by type, so it is shared with anything
		// else that looks up the same type.
		final ServerPanelFrame frame = new ServerPanelFrame((ServerPanel2) resolve(ServerPanel2.TYPE));
		guideBox = new com.elvovex.lib.ui.buttons.Button(getContext().getLayoutMetrics());
		guideBox.setTitle("Admin Guide");
		// The frame is wrapped with a margin of 490 inside the box.
		guideBox.setLabel(UiFactory.newWithMargin(frame, 490));
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.Painter#paint(com.elvovex.lib.gui.container.Widget, int, int) 
	 */
	@Override
	public void paint(final Widget widget, final int activePopup, final int hover) {
		// Adds the same prebuilt box on each paint and ignores the popup and hover arguments.
		widget.draw(guideBox);
	}

	private final Button guideBox;

}
