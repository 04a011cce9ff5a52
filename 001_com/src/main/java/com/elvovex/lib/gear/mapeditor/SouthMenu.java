package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.kit.draw.align.Anchor;
import com.elvovex.lib.kit.draw.fill.Border;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.ui.skin.look.panel.PaddedView;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.kit.ui.skin.metrics.MinimumSize;
import com.elvovex.lib.kit.ui.skin.metrics.Padding;
import com.elvovex.lib.kit.ui.widget.Layout;
import com.elvovex.lib.kit.ui.widget.Row;
import com.elvovex.lib.kit.ui.widget.control.panel.Menu;
import com.elvovex.lib.kit.ui.widget.control.panel.MenuItem;
import com.elvovex.lib.kit.ui.widget.control.panel.Panel;
import com.elvovex.lib.kit.ui.widget.control.panel.Section;

/**
 * Bottom toolbar panel whose tabs are added through setText.
 */
@Deprecated
public abstract class SouthMenu extends EditorPanel {

    private Menu toolbar;
    
    protected SouthMenu() {
    	super(Anchor.SOUTH);
        toolbar = new Menu();
    }

	@Override
	protected final Panel createContent(EditorScene scene) {
        ArchiveFile image = scene.getEditorScene().getMenuHud();
        
        // Same HUD image as WestMenu, with the slice fixed at 41 high instead of the image height.
        Border border = new Border(image, 0, 23, 107, image.getWidth(), 0, 20, 40, 41, false, true);
        Panel panel = new Panel(new PaddedView(
                new StartPaddedView(Padding.of(15, 22, 12, 0), MinimumSize.of(image.getWidth(), image.getHeight()), border)));
        
        Layout content = Components.createFlow(Components.createHeight(Components.createPadded(toolbar, 720), 90),
        		0, 0, -38, 0);
        panel.setContent(content);
        return panel;
    }
    
    public final void setText(Layout layout, CharSequence text) {
        // Each call adds a new tab; selecting 0 every time keeps the first tab shown.
        toolbar.addItem(Components.createInset(new Section(layout), 5), text);
        toolbar.select(0);
    }
    
    public final Layout getContent() {
        Layout selectedItem = toolbar.getSelected();
        if (selectedItem != null) {
            // Unwraps the inset and section rows from setText to reach the caller's layout; a
            // selected item built any other way fails the casts.
            return ((Row)((Row)selectedItem).getChild(0)).getChild(0);
        } else {
        	return null;
        }
    }
    
    public final void clear() {
        // Returns the toolbar to its first tab; no tabs are removed.
        toolbar.select(0);
    }
    
    public final void setLayout(MenuItem layout) {
    	toolbar.setLayout(layout);
    }
    
}
