/*
 * Vertical list of editable entries. Each loadContent call appends a column holding a record
 * controller and a slider, wired to a PanelLoadTask so that editing can replace the record or
 * remove that column. The session stored by setSession is given to each new controller, so it must
 * be set before loading; clear drops every column.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Panel listing entries, each shown with its own editor.
 */
public class ServerPanel extends ServerPanelBase {
    
    Session directory;

	WeightedLinearLayout content = UiFactory.newVerticalStripSized(32);

	public ServerPanel() {
		this(Environment.DEFAULT);
	}

	public ServerPanel(ViewCache parent) {
		super(parent);
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void setSession(Session directory) {
		this.directory = directory;
	}

	@Override
	public void loadContent(AccessRule record) {
		// Each record gets its own column, so the same record loaded twice appears twice.
		WeightedLinearLayout loadCol = UiFactory.newVerticalStripSized(2);
		RecordController loadEditor = new RecordController((RecordEditorGear)resolve(RecordEditorGear.FACTORY));
		loadEditor.setListener(new PanelLoadTask(this, loadEditor, loadCol));

		loadEditor.setDevice(directory);
		loadEditor.setRecord(record);
		loadCol.addChild(loadEditor);
		loadCol.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		content.addChild(loadCol);
	}

	@Override
	public void clear() {
		content.removeAllChildren();
	}

}
