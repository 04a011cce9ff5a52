package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.VerticalPlacement;

/**
 * Panel that refreshes button states and screen placement each time the menu is laid out.
 */
class GameMenuLayout extends FramedPanel {

	final GameMenu menu;
	
	GameMenuLayout(GameMenu menu, PanelState content) {
		super(content);
		this.menu = menu;
	}
	
	@Override
    public void update(Clock bounds) {
		// Parent update runs first; button states and alignment are then set from the current game
		// and link.
		super.update(bounds);
		
		// check to disable redo button...
        if (menu.getStyle().getWorld() != null) {
        	// Redo is off while the link is busy saving or the session is not in entry (the only
        	// state that allows an undo step).
        	if (menu.getStyle().isSaving() || menu.getStyle().getState() != GameState.ENTRY) {
    			menu.redoButton.receiveEvent(Enablement.DISABLED);
        	} else {
    			menu.redoButton.receiveEvent(Enablement.ENABLED);
        	}

        	// Disjoin shows only with the session loaded and running and the user enrolled in the
        	// game.
        	if (menu.getStyle().isLoaded() && menu.getStyle().isRunning()) {
        		if (menu.getStyle().getStyle() != null) {
        			if (menu.getStyle().getStyle().getManager().isBound()) {
        				menu.disjoinButton.setVisibility(Visibility.VISIBLE);
        			} else {
        				menu.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
        			}
        		} else {
        			menu.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
        		}
        	} else {
        		menu.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
        	}
        } else {
        	// Without a server there is neither redo nor disjoin.
        	menu.redoButton.receiveEvent(Enablement.DISABLED);
    		menu.disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
        }
        
        // check to show/hide view button
        if (menu.viewButton != null) {
        	// Here getStyle() is dereferenced without a null check; a game must exist, since
        	// viewButton is non-null.
        	if (menu.getStyle().getWorld() == null) {
	        	// Any one condition is enough: running phase, match admin, or a setup that is not
	        	// hidden.
	        	if (menu.getStyle().getStyle().getStats().getPlate().isLive() || 
	        			(menu.getStyle().getStyle().getContext().isMatchOpen()) ||
	        				!menu.getStyle().getStyle().getStats().getStatus().isHidden()) {
	    			menu.viewButton.setVisibility(Visibility.VISIBLE);
	        	} else {
	    			menu.viewButton.setVisibility(Visibility.INVISIBLE_GONE);
	        	}
        	} else {
    			menu.viewButton.setVisibility(Visibility.INVISIBLE_GONE);
        	}
        }
        
        // wide screen?
		if (UiFactory.getCurrent().getWidth() >= 800) {
			// move to the top
			menu.setAlignment(Heading.NORTH);
			// Screens 800 wide or more pin the menu to the top, narrower ones to the bottom; only
			// the edge facing the screen gets an inset margin.
			menu.container.setVerticalPlacement(VerticalPlacement.TOP);
			if (UiFactory.getCurrent().getViewport().getTop() > 0) { // keep clear of the top inset
				menu.root.setTopMargin(UiFactory.getCurrent().getViewport().getTop());
			} else {
				menu.root.setTopMargin(0);
			}
			menu.root.setBottomMargin(0);
		} else {
			// move to the bottom
			menu.setAlignment(Heading.SOUTH);
			menu.container.setVerticalPlacement(VerticalPlacement.BOTTOM);
			if (UiFactory.getCurrent().getViewport().getBottom() > 0) { // keep clear of the bottom inset
				menu.root.setBottomMargin(UiFactory.getCurrent().getViewport().getBottom());
			} else {
				menu.root.setBottomMargin(0);
			}
			menu.root.setTopMargin(0);
		}

		// frame delta
		double now = bounds.getSeconds();
		double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
		lastSeconds = now;
		
		// animate
		menu.onAnimate(delta);
    }
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
}
