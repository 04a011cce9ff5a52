package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.event.template.exec.TemplateExecutor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Screen that hosts a TemplateEditor and forwards its save or cancel results to an optional
 * TemplateEditListener.
 */
public class TemplateDialog extends ViewProvider {
    
	TemplateEditListener listener;

    // ---------------------------------------------------------------------
    // constructors
    // ---------------------------------------------------------------------

    public TemplateDialog(TemplateExecutor executor, Record selection) {
        // Resolves the editor registered under TemplateEditor.FACTORY; the cast fails if another
        // view type is registered for that key.
        this((TemplateEditor) DelegatingView.DEFAULT.resolve(TemplateEditor.FACTORY), executor, selection);
    }
    
    public TemplateDialog(TemplateEditor context, TemplateExecutor executor, Record selection) {
        super(context);
        // The listener is set before load so the editor reports to this dialog from the start.
        context.setListener(new TemplateDialogListener(this));
        context.load(executor, selection);
    }
    
    public TemplateEditor getEditor() {
    	return (TemplateEditor)super.getPainter();
    }

    /**
     * Returns this so calls can be chained; a null listener just silences the callbacks.
     */
    public TemplateDialog setListener(TemplateEditListener listener) {
    	this.listener = listener;
    	return this;
    }
    
    /**
     * Builds the dialog from the session's template executor and shows it as the current screen.
     */
    public static void show(TemplateEditListener listener, Session ware, Record selection) {
		TemplateDialog dialog = new TemplateDialog(ware.getManager().getMessages(), selection);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
    }
    
	/**
	 * Returns the editor itself as the painter, so getEditor and getPainter give the same object.
	 */
	@Override
	public Painter getPainter() {
		return getEditor();
	}

}
