package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.ui.control.TickerLabel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.style.attr.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout.style.look.panel.BackgroundLook;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.widget.control.panel.StyledPanel;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.render.Drawables;
import com.elvovex.lib.ui.render.image.ImageRegion;
import com.elvovex.lib.ui.render.image.PatchImage;
import com.elvovex.lib.text.Messages;

/**
 * The game menu panel.
 * 
 */
@Deprecated
public abstract class GameMenu extends PanelBase {

	/**
	 * Receives every button action; shared by all the action and callback classes below.
	 */
	final GameMenuHandler listener;
	
	/**
	 * Holds the menu and its centering spacer; GameMenuLayout switches its vertical alignment
	 * between top and bottom.
	 */
	AlignedPanel container;
	/**
	 * Margin around the container; its top or bottom margin is set to the screen inset during
	 * layout.
	 */
	BoxMarginLayout root;
	
	private final WeightedLinearLayout buttons;
	
	/**
	 * Read by GameMenuLayout on every layout pass, so it must be set before the first layout.
	 */
	Component redoButton;
	Component disjoinButton;
	/**
	 * Stays null when no game is present at creation; every user must check for null.
	 */
	Component viewButton;
	private TickerLabel ticker;
	
	protected GameMenu(GameMenuHandler listener) {
		super();
	    this.listener = listener;
	    
		// Created in the constructor so the row exists before createContent fills it.
		buttons = UiFactory.newHorizontalStripSized(16);
	}
	
	@Override
	protected final Component createContent() {
	    ScaleSettings archive = getHost().getImages().getMenuBackground();
	    
		StyledPanel layout = new GameMenuLayout(this,
	    		new BackgroundLook(
	    				new MarginConfig(
	    						Insets.of(14, 16, 18, 24),
	        	    			MinimumSize.of(250, 0),
	        					Drawables.createGroup(new Surface[] {
	        							Drawables.createRightMargin(new PatchImage(archive, 0, 33, 113, 143, 0, 46, 48, 85, false, true), 67),
	        							Drawables.createMiddleRight(new ImageRegion(archive, 143, 0, 80, 85))
	        					})
	        			)
	        	    )
	    		);
		
		// add the ticker
	    ticker = new TickerLabel(new GameTickSource(this), true, true);
	
	    // redo
		Handle redoItem = new Handle(Messages.translate("Redo[i18n]: Redo"));
		// Redo goes through a confirmation before the handler is called.
		redoItem.setListener(new RedoAction(this));
	    redoButton = UiFactory.newScaledBorder(redoItem, 110);
	    
		// disconnect
		Handle disjoinItem = new Handle(Messages.translate("Disjoin[i18n]: Disjoin"));
		disjoinItem.setListener(new DisjoinAction(this));
	    // The disjoin button is built but never added to the buttons row here; GameMenuLayout only
	    // toggles its visibility.
	    disjoinButton = UiFactory.newScaledBorder(disjoinItem, 110);

	    // view
	    if (getStyle().getGame() != null) {
		    // create view button
			Handle viewItem = new Handle(Messages.translate("View[i18n]: View"));
			viewItem.setListener(new ViewAction(this));
			// Only created when a game exists, so later code tests viewButton for null rather than
			// the game.
			viewButton = UiFactory.newScaledBorder(viewItem, 110);
		}
		
		// request to leave
		Handle leaveItem = new Handle(String.valueOf('\u27b2'));
		leaveItem.setListener(new LeaveAction(this));

		// Order of adds sets the left-to-right order: spacer, ticker, spacer, redo, optional view,
		// leave, spacer, options.
		buttons.addChild(UiFactory.newCanvasWidth(7));
	    buttons.addChild(UiFactory.newCellMiddleLeft(ticker));
	    buttons.addChild(UiFactory.newCanvasWidth(2));
	    buttons.addChild(redoButton);
	    if (viewButton != null) buttons.addChild(viewButton);
	    buttons.addChild(UiFactory.newGrid(new GroupButton(leaveItem, Messages.translate("LeaveGame[i18n]: Leave Game") + "..."), 46, 46));
	    
		// create resume view for the options panel
		ResumeView resumeView = new ResumeView(GameClient.getGame(), getHost().getConfig());
		// Leaving from the resume view reaches the same onLeave handler as the leave button.
		resumeView.setListener(new LeaveCallback(this));
		
		// options
		buttons.addChild(UiFactory.newCanvasWidth(13));
		// The options button takes its icons from one strip, split into five equal cells by
		// MenuBar.
		Handle optionsItem = new MenuBar(getHost().getImages().getMenuIcons());
		optionsItem.setListener(new OptionsAction(this, resumeView));
		// Negative flow offsets pull the options icon up and right, beyond the row's top-right
		// corner.
		buttons.addChild(UiFactory.newCellTopRight(UiFactory.newSplitFour(new GroupButton(optionsItem, Messages.translate("GameOptionsPanel[i18n]: Game options panel.")), 0, 0, -8, -10)));
		
		// add the buttons to the layout
		layout.setContent(UiFactory.newCellMiddleFillX(buttons));

		// center it
		container = UiFactory.newCellTopLeft(UiFactory.newSpannedRow("..", new Component[] {
				new SizedPanel(new CenteringOffset(this, layout)),
				layout}));
		// Kept in a field so GameMenuLayout can set its top and bottom margins per screen width.
		root = UiFactory.newSplit(container);
		return root;
	}

	/**
	 * Final so subclasses cannot change show behavior; it only delegates.
	 */
	@Override
	public final void showContent() {
		super.showContent();
	}

	/**
	 * Final so subclasses cannot change hide behavior; it only delegates.
	 */
	@Override
	public final void hideContent() {
		super.hideContent();
	}
}
