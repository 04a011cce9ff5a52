/*
 * Builds a framed, horizontally centered strip of game controls once, in createContent: a ticker,
 * redo, disjoin, an optional view button, leave and options. Each control's listener is a small
 * class that holds this menu and calls the shared GameMenuHandler; redo waits for a confirmation
 * first. The button, container and root fields are package-visible so that GameMenuLayout, the
 * frame built here, can toggle them and set alignment and margins on every update. Centering comes
 * from a SizedPanel ahead of the frame, whose width CenteringOffset derives from the current UI
 * width.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.text.Messages;

/**
 * The game menu panel.
 * 
 */
@Deprecated
public abstract class GameMenu extends PanelBase {

	/**
	 * Target of the redo, disjoin, view and leave requests; the action classes read this field
	 * directly.
	 */
	final GameMenuHandler listener;
	
	/**
	 * Set only in createContent; it stays null until then, and layout updates set its vertical
	 * placement.
	 */
	AlignedPanel container;
	/**
	 * Returned by createContent; layout updates set its top and bottom margins.
	 */
	BoxMarginLayout root;
	
	/**
	 * Created in the constructor so it exists before createContent adds the children.
	 */
	private final WeightedLinearLayout buttons;
	
	/**
	 * GameMenuLayout switches this between enabled and disabled on every update.
	 */
	Component redoButton;
	Component disjoinButton;
	/**
	 * Stays null when no style existed at build time, so every use checks for null first.
	 */
	Component viewButton;
	private TimerPanel ticker;
	
	protected GameMenu(GameMenuHandler listener) {
		super();
	    this.listener = listener;
	    
		buttons = UiFactory.newHorizontalStripSized(16);
	}
	
	/**
	 * Declared final, so subclasses cannot change the content built here.
	 */
	@Override
	protected final Component createContent() {
	    // Image sheet from which both decorations of the frame are cut.
	    ScaleSettings archive = getHost().getFlowState().getHudMisc();
	    
		// The frame's background groups a margined nine-patch slice with an 80 by 85 tile from
		// (143, 0), aligned right and middle, all cut from the same sheet.
		FramedPanel layout = new GameMenuLayout(this,
	    		new MarginLayout(
	    				new MarginConfig(
	    						Insets.of(14, 16, 18, 24),
	        	    			Point2.of(250, 0),
	        					GuiFactory.createGroup(new Surface[] {
	        							GuiFactory.createMargin(new NinePatchAxisTiled(archive, 0, 33, 113, 143, 0, 46, 48, 85, false, true), 0, 67, 0, 0),
	        							new AlignedIcon(new TiledImage(archive, 143, 0, 80, 85), HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE)
	        					})
	        			)
	        	    )
	    		);
		
		// add the ticker
	    ticker = new TimerPanel((CountdownBase) DelegatingView.DEFAULT.resolve(CountdownBase.FACTORY), new GameTickSource(this), true, true);
	
	    // redo
		Handle redoItem = new Handle(Messages.translate("Redo[i18n]: Redo"));
		// The confirm step lives in RedoAction, so this handle does not call the handler directly.
		redoItem.setListener(new RedoAction(this));
	    redoButton = UiFactory.newScaledBorder(redoItem, 110);
	    
		// disconnect
		Handle disjoinItem = new Handle(Messages.translate("Disjoin[i18n]: Disjoin"));
		disjoinItem.setListener(new DisjoinAction(this));
	    // The disjoin button is added to the buttons row below; GameMenuLayout only toggles its
	    // visibility.
	    disjoinButton = UiFactory.newScaledBorder(disjoinItem, 110);

	    // view
	    if (getStyle().getStyle() != null) {
		    // create view button
			Handle viewItem = new Handle(Messages.translate("View[i18n]: View"));
			// Built only when a style exists at creation time; a style that appears later does not
			// add this button.
			viewItem.setListener(new ViewAction(this));
			viewButton = UiFactory.newScaledBorder(viewItem, 110);
		}
		
		// request to leave
		Handle leaveItem = new Handle(String.valueOf('\u27b2'));
		// This handle's label is a single character; the translated text goes on the GroupButton
		// that wraps it below.
		leaveItem.setListener(new LeaveAction(this));

		// Order of adds sets the left-to-right order: spacer, ticker, spacer, redo, disjoin,
		// optional view, leave, spacer, options.
		buttons.addChild(UiFactory.newCanvasWidth(7));
	    buttons.addChild(UiFactory.newCellMiddleLeft(ticker));
	    buttons.addChild(UiFactory.newCanvasWidth(2));
	    buttons.addChild(redoButton);
	    buttons.addChild(disjoinButton);
	    // The view button is skipped when it was never built, which shifts leave and options left.
	    if (viewButton != null) buttons.addChild(viewButton);
	    // Leave sits in a 46 by 46 cell, captioned with the translated text plus an ellipsis.
	    buttons.addChild(UiFactory.newGrid(new GroupButton(leaveItem, Messages.translate("LeaveGame[i18n]: Leave Game") + "..."), 46, 46));
	    
		// create resume view for the options panel
		ResumeView resumeView = new ResumeView(GameClient.getGame(), getHost().createField());
		// The resume view's action reaches onLeave by the same path as the leave button.
		resumeView.setListener(new LeaveCallback(this));
		
		// options
		buttons.addChild(UiFactory.newCanvasWidth(13));
		// The one-argument MenuBar constructor uses the last fifth of the play-button sheet as its
		// show shape.
		Handle optionsItem = new MenuBar(getHost().getFlowState().getPlayButton());
		// Each press draws this same resume view instance.
		optionsItem.setListener(new OptionsAction(this, resumeView));
		buttons.addChild(UiFactory.newCellTopRight(UiFactory.newSplitFour(new GroupButton(optionsItem, Messages.translate("GameOptionsPanel[i18n]: Game options panel.")), 0, 0, -8, -10)));
		
		// add the buttons to the layout
		layout.setChild(UiFactory.newCellMiddleFillX(buttons));

		// center it
		container = UiFactory.newCellTopLeft(UiFactory.newSpannedRow("..", new Component[] {
				new SizedPanel(new CenteringOffset(this, layout)),
				layout}));
		// Also kept in a field so that layout updates can change its margins after creation.
		root = UiFactory.newSplit(container);
		return root;
	}

	/**
	 * Final, and does no more than the base class.
	 */
	@Override
	public final void showContent() {
		super.showContent();
	}

	@Override
	public final void hideContent() {
		super.hideContent();
	}
}
