package com.brineno.app.ui.dialog2;

import com.brineno.app.ui.dialog.DialogPanel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.widget.container.RuledPanel;

/**
 * Frame whose content size follows a rule that depends on the screen width.
 */
public abstract class ResizablePanel extends DialogPanel {

    // compact settings
    int width;
    /**
     * Width and height used by the size rule only when the context width is below 800.
     */
    int height;

    // inner contents
    private RuledPanel content;

    /**
     * The column inside the ruled panel that holds what the subclass adds.
     */
    private WeightedLinearLayout body;

    /**
     * Told (perform) after the dialog closed; may be null.
     */
    private Callback callback;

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
        super(null, null, title);
        setListener(panelCallback);
        this.width = width;
        this.height = height;

        // set the content
        body = UiFactory.newVerticalStrip();
        content = new RuledPanel(new ResizeRule(this, width, height));
        content.setContent(body);
        // Calls super because this class's own add writes into the ruled panel instead.
        super.add(content);
    }

    /**
     * Sets the callback told when the dialog closes.
     */
    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sets the size the rule uses below a context width of 800 (named apart from the frame's own
     * setSize, which the window calls to lay the frame out).
     * @param width
     * @param height
     */
    public void setCompactSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Puts the caller's component inside the ruled panel so the size rule still applies; it
     * replaces what was there.
     */
    public void setContent(Component component) {
        body.removeAllChildren();
        body.addWeighted(component);
    }

    /**
     * Adds a component inside the ruled panel, below the ones added before.
     */
    @Override
    public void add(Component component) {
        body.addWeighted(component);
    }

    /**
     * Brings the dialog's content up to date; runs each time the dialog is shown.
     */
    public void update() {
        // to be implemented by sub-class
    }

    @Override
    public void onShow() {
        // Laid out as the window's next update would (after the panels it holds), so that a popup
        // update() opens (Send Message's type list) takes its place from the laid-out dialog.
        getContent().setBounds(0, 0, getWidth(), getHeight());
        update();
    }

    /**
     * Runs when the dialog closes, before the callback is told.
     */
    public void onClose() {
        // to be implemented by sub-class
    }

    @Override
    public void close() {
        super.close();
        onClose();
        if (callback != null) {
            callback.perform();
        }
    }

    @Override
    public void refresh() {
        // just delegate
        super.refresh();
    }

}
