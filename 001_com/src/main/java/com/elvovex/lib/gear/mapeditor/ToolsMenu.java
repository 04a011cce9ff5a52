package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.kit.draw.align.Anchor;
import com.elvovex.lib.kit.draw.fill.Border;
import com.elvovex.lib.kit.text.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.ui.skin.look.panel.PaddedView;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.kit.ui.skin.metrics.MinimumSize;
import com.elvovex.lib.kit.ui.skin.metrics.Padding;
import com.elvovex.lib.kit.ui.widget.Layout;
import com.elvovex.lib.kit.ui.widget.container.Box;
import com.elvovex.lib.kit.ui.widget.container.Decoration;
import com.elvovex.lib.kit.ui.widget.control.label.ActionLabel;
import com.elvovex.lib.kit.ui.widget.control.label.Label;
import com.elvovex.lib.kit.ui.widget.control.label.StyleTarget;
import com.elvovex.lib.kit.ui.widget.control.panel.Panel;
import com.elvovex.lib.kit.ui.widget.control.panel.Section;
import com.elvovex.lib.kit.ui.widget.state.EnableState;

/**
 * Top tools panel with an icon button, an item list and an action row that always ends with Exit.
 */
@Deprecated
public abstract class ToolsMenu extends EditorPanel {
    
    private Section list;
    private Decoration icon;
    private Box actions;
    
    CloseListener closeListener;
    
    protected ToolsMenu(CloseListener closeListener) {
    	super(Anchor.NORTH);
    	this.closeListener = closeListener;
    	
        this.icon = Components.createDecoration();
        this.list = new Section();
    }

	@Override
	protected final Panel createContent(EditorScene scene) {
        ArchiveFile image = scene.getEditorScene().getMainHud();    	

		// make panel
        Border border = new Border(image, 0, 34, 110, image.getWidth(), 0, 1, 29, image.getHeight(), false, true);
        // The minimum size equals the HUD image, so the panel is never smaller than its artwork.
        Panel panel = new Panel(new PaddedView(new StartPaddedView(Padding.of(14, 28, 2, 24),
        		MinimumSize.of(image.getWidth(), image.getHeight()), border)));
        
        // main content
        Box root = Components.createVertical(4);
        Box header = Components.createHorizontal(8);
        root.setOverlay(header);
        Layout content = Components.createLine(root, 670);
        panel.setContent(content);
        
        // main background
        Decoration background = icon; 
        // The icon is set later through setBackground, so the same decoration is shown in a 60 by
        // 60 button.
        header.add(new ShadowedButton(this, Components.createMiddleCenter(Components.createList(background, 60, 60)), 5));
        
        // main list
        header.setOverlay(list);
        
        // add actions
        actions = Components.createHorizontal(16);
        root.add(actions);
        Layout title = Components.createWrapper(new Label(Localizer.get("Actions[i18n]: Actions") + ":"));
        actions.add(Components.createFixed(Components.createMiddleLeft(title), 95));
        // The grid fills the space between the Actions title and the buttons.
        actions.setOverlay(Components.createGrid());
        ActionLabel exit = new ActionLabel(Localizer.get("Exit[i18n]: Exit"));
        exit.setState(EnableState.ENABLED_HIGHLIGHTED);
        exit.setAction(new ExitAction(this));
        Layout exitButton = Components.createLine(exit, 100);
        // Exit is added last; addAction relies on that to keep Exit at the end.
        actions.add(exitButton);
        
        // finish
    	return panel;
	}

    public final void setBackground(Drawable i) {
        icon.setDrawable(i);
    }

    public final void addItem(Layout layout) {
        list.add(layout);
    }
    
    public final StyleListener addAction(StyleTarget target, CharSequence text) {
        return addAction(target, text, false);
    }

    public final StyleListener addAction(StyleTarget target, CharSequence text, boolean highlighted) {
        ActionLabel label = new ActionLabel(text);
        label.setState(highlighted ? EnableState.ENABLED_HIGHLIGHTED : EnableState.ENABLED);
        label.setAction(target);
        Layout button = Components.createLine(label, 100);
        // Inserts before the last entry, so new actions always go ahead of Exit; this needs
        // createContent to have run first.
        actions.insert(actions.size() - 1, button);
        // The returned listener lets callers change this action's enabled state later.
        return new LabelStyleListener(this, label);
    }
}
