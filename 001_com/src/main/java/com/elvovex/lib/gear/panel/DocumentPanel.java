package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.list.GearList;
import com.elvovex.lib.gear.core.account.list.GearListBase;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.panel.PercentPanel;

/**
 * Document view combining a game view and a gear list in a percent layout; it also tracks the
 * play options' own player (selected in the list).
 */
public class DocumentPanel extends DocumentPanelBase {
  
  // layout
	private final PercentPanel layout;
	
  // game
  final GameView view;

	// list
	final GearList list;
	
	// play options
	private PlayerSession options;
	
	UserId selectedItem;
	
	public DocumentPanel() {
		this(Environment.DEFAULT);
	}
	
	public DocumentPanel(ViewCache context) {
		super(context);

    // create view
    view = new GameView((EditorPanelBase) resolve(EditorPanelBase.FACTORY));
		// The view stays interactive; setEditable controls only auto start.
		view.setInteractive(true);

		// create list
		list = new GearList((GearListBase) resolve(GearListBase.FACTORY));
		list.setSelectable(true);
		list.setListener(new ItemClickHandler(this));

		// create document layout
		layout = new DocumentLayout(this, 2);
		// The list sits at 43 percent across and the view at the origin, both 50 by 50, so the two
		// overlap.
		layout.add(list, 43, 0, 50, 50);
		layout.add(view, 0, 0, 50, 50);
	}
	
	// interface
	
	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void setChangeListener(final DocumentChangeListener listener) {
    // listen for changes in view
    view.setListener(new ChangeForwarder(this, listener));
  }

	@Override
	public void load(GearHandle gear, Surface emtpyImage, Account account) {
		// load
		view.attach(gear, emtpyImage);
	  list.setAccount(account);
	}

	@Override
	public void applySettings(Account account) {
		// load
	  list.updateAccount(account);
	}
	
	@Override
	public PlayerSession getOptions() {
		return options;
	}

	@Override
	public void setOptions(PlayerSession options) {
		// set play options		
		this.options = options;
		if (options != null && options.getStyle() != null) {
			// A running session shows no selection once it is loaded, or when its contestant is not
			// active (a spectator); otherwise the session's own player is selected.
			if (options.isRunning() && (options.isLoaded() || !options.getStyle().getStats().isActive())) {
				selectedItem = null;
			} else {
				selectedItem = options.getStyle().getStats().getIdentity();
			}
		} else {
			// no selected item
			selectedItem = null;
		}
		
		// select the item in the list
		if (selectedItem != null) {
			list.select(selectedItem);
		}
	}

	@Override
	public void setEditable(boolean editable) {
		view.setAutoStart(editable);
	}

}
