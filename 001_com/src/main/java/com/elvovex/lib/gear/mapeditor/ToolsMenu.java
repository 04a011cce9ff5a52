package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.kit.draw.fill.Border;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.kit.ui.skin.look.panel.PaddedView;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.kit.ui.skin.metrics.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.kit.ui.widget.control.label.ActionLabel;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.kit.ui.widget.control.label.StyleTarget;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.kit.ui.widget.control.panel.Section;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.settings.EditorPanel;

/**
 * Top tools panel with an icon button, an item list and an action row that always ends with Exit.
 */
@Deprecated
public abstract class ToolsMenu extends EditorPanel {
    
    private Section list;
    private DrawablePanel icon;
    private WeightedLinearLayout actions;
    
    CloseListener closeListener;
    
    protected ToolsMenu(CloseListener closeListener) {
    	super(AlignedPanel.NORTH);
    	this.closeListener = closeListener;
    	
        this.icon = UiFactory.createDecoration();
        this.list = new Section();
    }

	@Override
	protected final State createContent(EditorScene scene) {
        ScaleSettings image = scene.getEditorScene().getMainHud();    	

		// make panel
        Border border = new Border(image, 0, 34, 110, image.getWidth(), 0, 1, 29, image.getHeight(), false, true);
        // The minimum size equals the HUD image, so the panel is never smaller than its artwork.
        State panel = new State(new PaddedView(new MarginConfig(Insets.of(14, 28, 2, 24),
        		MinimumSize.of(image.getWidth(), image.getHeight()), border)));
        
        // main content
        WeightedLinearLayout root = UiFactory.newVerticalStripSized(4);
        WeightedLinearLayout header = UiFactory.newHorizontalStripSized(8);
        root.setOverlay(header);
        Component content = UiFactory.newRelativeWidth(root, 670);
        panel.setContent(content);
        
        // main background
        DrawablePanel background = icon; 
        // The icon is set later through setBackground, so the same decoration is shown in a 60 by
        // 60 button.
        header.add(new ShadowedButton(this, UiFactory.newCellMiddleCenter(UiFactory.newGrid(background, 60, 60)), 5));
        
        // main list
        header.setOverlay(list);
        
        // add actions
        actions = UiFactory.newHorizontalStripSized(16);
        root.add(actions);
        Component title = UiFactory.createWrapper(new TextValue(Messages.translate("Actions[i18n]: Actions") + ":"));
        actions.add(UiFactory.createFixed(UiFactory.newCellMiddleLeft(title), 95));
        // The grid fills the space between the Actions title and the buttons.
        actions.setOverlay(UiFactory.newCanvas());
        ActionLabel exit = new ActionLabel(Messages.translate("Exit[i18n]: Exit"));
        exit.setState(Enablement.ENABLED_HIGHLIGHTED);
        exit.setAction(new ExitAction(this));
        Component exitButton = UiFactory.newRelativeWidth(exit, 100);
        // Exit is added last; addAction relies on that to keep Exit at the end.
        actions.add(exitButton);
        
        // finish
    	return panel;
	}

    public final void setBackground(Surface i) {
        icon.setDrawable(i);
    }

    public final void addItem(Component layout) {
        list.add(layout);
    }
    
    public final StyleListener addAction(StyleTarget target, CharSequence text) {
        return addAction(target, text, false);
    }

    public final StyleListener addAction(StyleTarget target, CharSequence text, boolean highlighted) {
        ActionLabel label = new ActionLabel(text);
        label.setState(highlighted ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
        label.setAction(target);
        Component button = UiFactory.newRelativeWidth(label, 100);
        // Inserts before the last entry, so new actions always go ahead of Exit; this needs
        // createContent to have run first.
        actions.insert(actions.size() - 1, button);
        // The returned listener lets callers change this action's enabled state later.
        return new LabelStyleListener(this, label);
    }
}
