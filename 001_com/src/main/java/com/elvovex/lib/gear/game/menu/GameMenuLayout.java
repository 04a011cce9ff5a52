package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.theme.look.panel.PanelLook;
import com.elvovex.lib.ui.layout.widget.control.panel.StyledPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.VerticalPlacement;

/**
 * Panel that refreshes button states and screen placement each time the menu is laid out.
 */
class GameMenuLayout extends StyledPanel {

	final GameMenu menu;
	
	GameMenuLayout(GameMenu menu, PanelLook content) {
		super(content);
		this.menu = menu;
	}
	
	@Override
    public void updateLayout(AppWindow bounds) {
		// Parent layout runs first; button states and alignment are then set from the current game
		// and link.
		super.updateLayout(bounds);
		
		// check to disable redo button...
        if (menu.getStyle().getServer() != null) {
        	// Redo is off while the link is busy or the history has no redo available.
        	if (menu.getStyle().getLink().isBusy() || !menu.getStyle().getHistory().getRedo().isAvailable()) {
    			menu.redoButton.receiveEvent(Enablement.DISABLED);
        	} else {
    			menu.redoButton.receiveEvent(Enablement.ENABLED);
        	}

        	// Disjoin shows only with both link and peer connected and the own contestant ranked
        	// leader; a null self hides it.
        	if (menu.getStyle().getLink().isConnected() && menu.getStyle().getPeer().isConnected()) {
        		if (menu.getStyle().getGame() != null) {
        			Profile contestant = menu.getStyle().getGame().getRoster().getSelf();
        			if (contestant != null && contestant.getRights().getRank().isLeader()) {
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
        	// Here getGame() and getRoster().getSelf() are dereferenced without null checks; a
        	// game must exist, since viewButton is non-null.
        	if (menu.getStyle().getServer() == null) {
	        	// Any one condition is enough: running phase, own view right, or rules that allow
	        	// observers.
	        	if (menu.getStyle().getGame().getSchedule().getPhase().isRunning() || 
	        			(menu.getStyle().getGame().getRoster().getSelf().getRights().canView()) ||
	        				menu.getStyle().getGame().getRules().allowsObservers()) {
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

		// Overrides the NORTH or SOUTH alignment set just above with the alignment from bounds.
		menu.setAlignment(bounds.getAlignment());
    }
}
