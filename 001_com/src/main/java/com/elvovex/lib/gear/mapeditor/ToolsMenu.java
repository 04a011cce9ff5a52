/*
 * Top sliding panel of the editor: a shadowed icon, a list of items, and a row of action buttons
 * ending in Exit. The icon panel and list exist from construction, so setBackground and addItem
 * work at any time. The action row is created only when the panel is attached, so addAction must
 * wait until then. Each action button can be restyled later through the StyleListener that
 * addAction returns.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Enablement;

@Deprecated
public abstract class ToolsMenu extends EditorPanel {
    
    private WeightedLinearLayout list;
    private DrawablePanel icon;
    private WeightedLinearLayout actions;
    
    /**
     * Package-private so that ExitConfirmListener can close the editor through the owning menu.
     */
    CloseListener closeListener;
    
    protected ToolsMenu(CloseListener closeListener) {
    	super(Heading.NORTH);
    	this.closeListener = closeListener;
    	
        this.icon = UiFactory.newPanel();
        this.list = UiFactory.newVerticalStrip();
    }

	@Override
	protected final Component createContent(EditorScene scene) {
        // Uses the main HUD image, which must still be loaded; its width and height also size the
        // frame.
        ScaleSettings image = scene.getEditorScene().getMainHud();    	

		// make panel
        NinePatchAxisTiled border = new NinePatchAxisTiled(image, 0, 34, 110, image.getWidth(), 0, 1, 29, image.getHeight(), false, true);
        FramedPanel panel = new FramedPanel(new MarginLayout(new MarginConfig(Insets.of(14, 28, 2, 24),
        		Point2.of(image.getWidth(), image.getHeight()), border)));
        
        // main content
        WeightedLinearLayout root = UiFactory.newVerticalStripSized(4);
        WeightedLinearLayout header = UiFactory.newHorizontalStripSized(8);
        root.addWeighted(header);
        Component content = UiFactory.newRelativeWidth(root, 670);
        panel.setChild(content);
        
        // main background
        DrawablePanel background = icon; 
        // The icon panel sits centred in a 60 by 60 grid inside a ShadowedButton with spacing 5.
        header.addChild(new ShadowedButton(this, UiFactory.newCellMiddleCenter(UiFactory.newGrid(background, 60, 60)), 5));
        
        // main list
        header.addWeighted(list);
        
        // add actions
        actions = UiFactory.newHorizontalStripSized(16);
        root.addChild(actions);
        Component title = UiFactory.newLabel(new TextValue(Messages.translate("Actions[i18n]: Actions") + ":"));
        actions.addChild(UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(title), 95));
        actions.addWeighted(UiFactory.newCanvas());
        Handle exit = new Handle(Messages.translate("Exit[i18n]: Exit"));
        // Exit starts highlighted; buttons added through addAction are highlighted only on
        // request.
        exit.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        exit.setListener(new ExitAction(this));
        Component exitButton = UiFactory.newRelativeWidth(exit, 100);
        actions.addChild(exitButton);
        
        // finish
    	return panel;
	}

    public final void setBackground(Surface i) {
        icon.setContent(i);
    }

    public final void addItem(Component layout) {
        list.addChild(layout);
    }
    
    public final StyleListener addAction(HandleAdapter target, CharSequence text) {
        // Defaults to a button that is not highlighted.
        return addAction(target, text, false);
    }

    public final StyleListener addAction(HandleAdapter target, CharSequence text, boolean highlighted) {
        Handle label = new Handle(text);
        label.receiveEvent(highlighted ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
        label.setListener(target);
        Component button = UiFactory.newRelativeWidth(label, 100);
        // New buttons go before the last child, Exit. With title, canvas and Exit present, the
        // first action lands at index 2 and the next again lands before Exit, so actions keep the
        // order they were added and Exit stays last.
        actions.insertChild(actions.getChildCount() - 1, button);
        return new LabelStyleListener(this, label);
    }
}
