package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.mvc.View;

class ProxyEditorFactory extends ProxyEditorFactoryBase {

	/**
	 * Kept as a reference only. Creation does not use it.
	 */
	final ProxyEditorBaseFactory owner;

	ProxyEditorFactory(ProxyEditorBaseFactory owner) {
		this.owner = owner;
	}

	/**
	 * Always returns a ProxyEditor, whatever type was requested.
	 */
	public ProxyEditorBase createEditor(Environment environment) {
		return new ProxyEditor(environment);
	}

	@Override
	public View create(Environment environment) {
		return createEditor(environment);
	}

}
