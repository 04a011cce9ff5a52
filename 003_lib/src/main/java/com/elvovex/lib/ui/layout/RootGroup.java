package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.toolkit.api.Context;

/**
 * Root group on the very top level, wrapping a single child.
 */
public class RootGroup extends PaddedContainer {

    // construct:
    
    public RootGroup() {
        this(ToolkitHolder.getInstance().getTooltip());
    }
    
    public RootGroup(Context panel) {
        // Without a wrapped child the group starts empty; a null wrappee simply skips setChild.
        this(panel, null);
    }
    
    public RootGroup(Context panel, Component wrappee) {
        super(panel);
        // The child is set only after super(panel), so the padded container already has its layer
        // when the child is attached.
        if (wrappee != null) setChild(wrappee);
    }
    
    // operation:

    public Context getPanel() {
        return (Context) super.getExtendedContainer();
    }
    
    @Override
    public void setLayer(Toolkit panel) {
        // The toolkit's tooltip style becomes this group's layer, matching the no-argument
        // constructor, which also takes the tooltip.
        Context newLayer = panel.getTooltip();
        setLayer(panel, newLayer);

    }
    
    @Override
    public final void render(Renderer renderer) {
        // note: we don't paint anything!
    }
    
    @Override
    public final void renderAfter(Renderer renderer) {
        // paint both passes here:
        // Both passes run during the overlay phase, the normal pass and then the overlay pass (as
        // AppWindow paints its root layer), so the whole subtree paints above everything drawn in
        // the regular phase, a nested root group's content above its parents' backgrounds too.
        super.render(renderer);
        super.renderAfter(renderer);
    }
    
    // children:
    // all style accessors return the panel.
    
    @Override
    public ExtendedModel getExtendedContainer() {
        // The layer, container and child-group accessors all return the same panel, so one Context
        // supplies every style lookup.
        return getPanel();
    }
    
    @Override
    public RichModel getContainer() {
        return getPanel();
    }
    
    @Override
    public CompositeModel getLayer() {
        return getPanel();
    }
    
}
