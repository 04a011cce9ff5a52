/*
 * Abstract tabbed dialog, itself a Button, holding a refresh handle at the top right, a TabBar
 * sized by TabSizeProvider and optional tutorial arrows around it. Subclasses call addTab for each
 * page and then setListener. Tab changes (through TabSelectionListener), refresh presses (through
 * RefreshAction) and each show all go to that one TabListener. tabCache records for each tab
 * whether its page is a SplitPanel, and render uses it to paint a faint white fill behind the
 * selected page. show and hide are final and pair ModalState.enter with exit.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.TabBar;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.widget.container.RuledPanel;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.buttons.ActionListener2;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.ui.control.ModalState;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.collection.ObjectList;

public abstract class TabbedDialog extends Button implements ActionListener2 {
	   
    
    //
    // variables
    //
    
    TabListener listener;
    protected GameSession session;
    
    /**
     * Package-private so TabSelectionListener can read the selected index.
     */
    RadioGroup tabs;
    
    /**
     * Holds one Boolean per added tab, in the same order as the tab bar's children, so one
     * selected index reads both; true when the page is a SplitPanel.
     */
    private ObjectList tabCache;
    
    /**
     * Nine-patch frame, drawn first in render under every child.
     */
    private Surface frame;
    
    
    //
    // constructor
    //
    
    protected TabbedDialog(GameSession session, Step... step) {
        super(ToolkitHolder.getInstance().getLayoutMetrics());
        
        // store variables
        this.session = session;
                
        // create frame
        ScaleSettings archive = Music2.getStream03();
        frame = GuiFactory.createBottomPadded(new NinePatchAxisTiled(
        	archive, 0, 30, 48, 147,
            0, 57, 73, 104,
            false, true
        ), -12);
		
        // prepare for tabs
        StackGroup root = new StackGroup();
        
        // refresh button
        Handle refreshButton = new Handle(new TextIconView(createTabTheme()));
        refreshButton.setListener(new RefreshAction(this));
        root.addChild(UiFactory.newCellTopRight(refreshButton));
        
        // tab panel
        tabs = new TabBar(6);
        tabs.setListener(new TabSelectionListener(this));
        
        // tab cache (one entry per tab: whether it is a split panel)
        tabCache = new ObjectList(6);
        
        // tab box sizes (as returned by TabSizeProvider)
        int boxWidth = 773;
        int boxHeight = 600;
        int smallBoxWidth = 483;
        int smallBoxHeight = 778;
        
        // add tab panel to root
        Component tabsBox = UiFactory.newSplitFour(new RuledPanel(tabs, new TabSizeProvider(this)), 18, 18, 8, 18);
        root.addChild(tabsBox);
        
        // add tutorial on top of tabbed panel
        Component dialogRoot = root;
        // The first step's arrow sits on an empty canvas at the top right, offset -38 (-3*12 - 2)
        // by 37.
        if (step.length > 0) {
        	Step tutorial = step[0];
        	Component arrowLayout = UiFactory.newCanvas();	
        	dialogRoot = UiFactory.newTableOf(new Component[] {dialogRoot, UiFactory.newCellTopRight(Tutorials.build(tutorial, 
        		arrowLayout, Heading.SOUTH, -3*12 - 2, 37))});
        }
        
        // Each further step wraps the whole dialog built so far, with its first offset moving by
        // 140 per step: i=1 gives -320 and i=2 gives -180.
        for (int i=1; i<step.length; i++) {
        	Step tutorial = step[i];
        	dialogRoot = Tutorials.build(tutorial, dialogRoot, Heading.SOUTH, -320 + (i - 1) * 140, 20);
		}
        
        // attach root
        setLabel(dialogRoot);
        // The dialog is its own close action, so closing runs onAction.
        setCloseAction(this);
    }

    /**
     * The frame's close action (its header and the cancel key run it): closes the dialog.
     */
    @Override
    public void onAction() {
        close();
    }

    /**
     * Style for the refresh handle: black text throughout, with six margin-wrapped images cut from
     * two 56 by 48 regions of one art sheet, the first two from one region and the last four from
     * the other.
     */
    private static TextIconViewStyle createTabTheme() {
        ScaleSettings art = Music2.getStream03();
        TextIconViewStyle large = new TextIconViewStyle(
            // container/button
            Insets.of(0, 0, 0, 0),
            Point2.of(0, 0),
            Spacing.of(3),
            ViewFactory.getInstance().getMusic(),
            null, null,
            // text
            TextAlignment.TEXT_L_VIEW_L,
            0xFF000000,
            Offset.of(0, 0),	
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 0, 56, 48), 0, 10, 0, 0),
            0xFF000000,
            Offset.of(0, 0),	
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 0, 56, 48), 0, 10, 0, 0),
            0xFF000000,
            Offset.of(0, 0),	
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 48, 56, 48), 0, 10, 0, 0),
            0xFF000000,
            Offset.of(0, 0),	
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 48, 56, 48), 0, 10, 0, 0),
            0xFF000000,
            Offset.of(0, 2),
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 48, 56, 48), 0, 10, 1, 0xffffffff),
            0xFF000000,
            Offset.of(0, 2),
            GuiFactory.createMargin((Surface) new TiledImage(art, 147, 48, 56, 48), 0, 10, 1, 0xffffffff),
            0, null, null
    	);
        
        return large;
    }

	@Override
	public final void show() {
		// Order: onShow, then display, then the listener hears the selected tab again, then modal
		// state is entered; hide exits it, so each show should be matched by one hide.
		onShow();
		super.show();
		
		// notify current tab
		notifyTabSelected();

		ModalState.enter();
	}

	@Override
	public final void hide() {
		super.hide();
		ModalState.exit();
	}
	
	/**
	 * Runs on every show, before the dialog is displayed and the current tab is notified.
	 */
	protected void onShow() {
		// to be implemented by sub-class
	}
	
	protected void selectTab(int tab) {
		tabs.setSelectedIndex(tab);
	}
	
	/**
	 * A negative index (no tab added or none selected) or a missing listener makes this a no-op.
	 */
	protected void notifyTabSelected() {
		int tab = tabs.getSelectedIndex();
		if (tab >= 0 && listener != null) {
			listener.onTabSelected(tab);
		}
	}
	
	    
    //
    // public methods
    //
    
	protected void setListener(TabListener listener) {
		this.listener = listener;
		// Notifies at once, so the listener must be ready to handle the selected tab as soon as it
		// is set; subclasses add their tabs first.
		notifyTabSelected();
	}
	
    /**
     * The bar holds the wrapped page but tabCache tests the unwrapped one, and both grow together
     * so their indices match. Only the first tab is selected automatically.
     */
    protected void addTab(String name, Component tab) {
    	// add tab
   		tabs.addItemWithText(UiFactory.newSplitFour(tab, 0, 0, 4, 0), name);
    	tabCache.add(tab instanceof SplitPanel);
   		
   		if (tabs.getChildCount() == 1) {
   			// first tab? -> select
   			tabs.setSelectedIndex(0);
   		}
    }
    
    
    //
    // paint methods
    //
    
    @Override
    public void render(Renderer g) {    	
    	// Frame first, then a faint white fill (alpha 0x10) over the selected page when tabCache
    	// marks it a SplitPanel, then the children on top so they cover the fill.
    	int width = getWidth();
    	int height = getHeight();
    	
    	// draw frame
        frame.draw(g, 0, 0, width, height);
        
        // paint selection (if tab available and split)
        if (tabs.getSelectedIndex() >= 0 && (Boolean) tabCache.get(tabs.getSelectedIndex())) {
        	// get the current tab
        	BoxMarginLayout currentTab = (BoxMarginLayout) tabs.getChild(tabs.getSelectedIndex());
        	
        	// paint translucent rectangle
        	int fade_x = currentTab.getX() + 18; 
        	int fade_y = currentTab.getY() + 8 + 4;
        	int fade_w = currentTab.getWidth();
        	int fade_h = currentTab.getHeight() - 4;
			// When split, each half is (width - 2) / 2 wide with a 2-pixel gap: a width of 500
			// gives halves of 249 at x and at x + 251.
			if (((SplitPanel) currentTab.getChildWidget()).isSplit()) {
        		// paint in two rectangles
    			int w = (fade_w - 2) / 2;
				g.fillRect(fade_x, fade_y, w, fade_h, 0x10FFFFFF);
				g.fillRect(fade_x + w + 2, fade_y, w, fade_h, 0x10FFFFFF);
        	} else {
        		// paint in one big rectangle
        		g.fillRect(fade_x, fade_y, fade_w, fade_h, 0x10FFFFFF);
        	}
        }
                
        // paint children and content
    	super.render(g);    	    	
    }

}
