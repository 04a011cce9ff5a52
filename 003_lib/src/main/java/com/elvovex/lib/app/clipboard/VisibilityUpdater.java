/*
 * Vertical box that chooses, on every update, which of a ContainerView's two sections to show,
 * then updates its children. The second section shows when the view's enabled flag is explicitly
 * false or the session's host is logged in. Otherwise the first section shows. A null enabled flag
 * does not count as disabled.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class VisibilityUpdater extends VerticalBox {

	final ContainerView view;
	
	VisibilityUpdater(ContainerView view, int spacing) {
		super(spacing);
		this.view = view;
	}
	
	@Override
	public void update(Clock clock) {
        Session session = GameClient.getGame();

        // we use the session connectivity and the view's enabled to determine what to show...
        if ((view.enabled != null && !view.enabled) || (session != null && session.getManager().getHost().isLoggedIn())) {
			view.firstSection.setVisibility(Visibility.INVISIBLE_GONE);
			view.secondSection.setVisibility(Visibility.VISIBLE);
        } else {
        	view.firstSection.setVisibility(Visibility.VISIBLE);
        	view.secondSection.setVisibility(Visibility.INVISIBLE_GONE);
        }
        
        super.update(clock);
	}
	
}
