/*
 * Component factory whose builders are DefaultTranslatorBuilder instances bound to this factory;
 * newBuilder simply forwards to createSerializer.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.core.ui.screen.ComponentBuilder;
import com.elvovex.lib.core.ui.screen.ComponentFactory;

final class TranslatorFactory extends ComponentFactory {
	
	public TranslatorBuilder createSerializer() {
		return new DefaultTranslatorBuilder(this);
	}

	@Override
	public ComponentBuilder newBuilder() {
		return createSerializer();
	}
	
}
