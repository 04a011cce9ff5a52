package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * A wrapping window for the admin guide.
 */
public class AdminGuideWindow extends ViewProvider {

	/**
	 * Creates a new admin guide.
	 */
	public AdminGuideWindow() {
		// Takes the guide from the shared cache by AdminGuideBase.TYPE. getPanel casts on the
		// assumption that the cached entry is an AdminGuideBase.
		this((AdminGuideBase) DelegatingView.DEFAULT.resolve(AdminGuideBase.TYPE));
	}
	
	/**
	 * Creates a new admin guide.
	 * @param guide The panel to extend.
	 */
	public AdminGuideWindow(final AdminGuideBase guide) {
		super(guide);
	}
	
	public AdminGuideBase getPanel() {
		// The cast holds because every constructor passes an AdminGuideBase.
		return (AdminGuideBase)super.getPainter();
	}
	
	/**
	 * Shows the admin guide as a window.
	 */
	public static void openAdminGuide() {
		// Creates a new window, and so requests the guide from the cache, on every call.
		final AdminGuideWindow window = new AdminGuideWindow();
		UiFactory.getCurrent().draw(window);
	}
	
    /* (non-Javadoc)
     * @see com.elvovex.lib.ui.view.ViewProvider#getPainter()
     */
    @Override
    public Painter getPainter() {
        return getPanel();
    }
	
}
