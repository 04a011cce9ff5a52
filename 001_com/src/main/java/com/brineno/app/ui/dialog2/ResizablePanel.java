package com.brineno.app.ui.dialog2;

import com.elvovex.lib.gear.panel.GameFrame;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.RuledPanel;

/**
 * Frame whose content size follows a rule that depends on the screen width.
 */
public abstract class ResizablePanel extends GameFrame {

    // compact settings
    int width;
    /**
     * Width and height used by the size rule only when the context width is below 800.
     */
    int height;

    // inner contents
    private RuledPanel content;

    /**
     * Creates a new dialog with given size.
     * @param panelCallback the callback
     * @param width the width for the dialog
     * @param height the height for the dialog
     */
    protected ResizablePanel(Callback panelCallback, int width, int height) {
        this(panelCallback, width, height, null);
    }

    /**
     * Creates a new dialog with given size and title.
     * @param panelCallback the callback
     * @param width the width for the dialog
     * @param height the height for the dialog
     * @param title the title for the dialog window
     */
    protected ResizablePanel(Callback panelCallback, int width, int height, CharSequence title) {
        // set some global settings
        setTitle(title);
        setListener(panelCallback);
        this.width = width;
        this.height = height;

        // set the content
        content = new RuledPanel(new ResizeRule(this, width, height));
        // Calls super because this class's own setContent writes into the ruled panel instead.
        super.setContent(content);
    }

    /**
     * Sets the size.
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Puts the caller's component inside the ruled panel so the size rule still applies.
     */
    @Override
    public void setContent(Component component) {
        content.setContent(component);
    }

    @Override
    public void refresh() {
        // just delegate
        super.refresh();
    }

}
