package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.event.template.exec.TemplateExecutor;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View contract for a template editor; implementations are resolved through FACTORY.
 */
public abstract class TemplateEditor extends Painter {

	/**
	 * ViewFactory key.
	 */
	public static final ViewKey FACTORY = new TemplateEditorFactory();

	protected TemplateEditor(ViewCache cache) {
		super(cache);
	}

	/**
	 * Called before load by TemplateDialog.
	 */
	public abstract void setListener(TemplateEditorListener listener);

	/**
	 * Gives the executor used by later actions and the record to show.
	 */
	public abstract void load(TemplateExecutor executor, Record selection);

}
