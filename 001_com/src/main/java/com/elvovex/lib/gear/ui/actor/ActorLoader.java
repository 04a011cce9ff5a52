/*
 * Completion handler for a configuration load. On success it builds a styled-text model from the
 * loaded properties, registers a screen provider for it with the default environment and only then
 * reports success. Progress and failure go straight to the wrapped callback.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.pipeline.ViewFactory;

final class ActorLoader extends ThreadSafeVoidCallback {
	
	final VoidCallback loader;
	final ResultHolder panel;
	
	ActorLoader(VoidCallback loader, ResultHolder panel) {
		this.loader = loader;
		this.panel = panel;
	}
	
	@Override
	public void onUpdate(float percent) {
		loader.update(percent);
	}

	@Override
	public void onSucceed() {
		Disposables.add(new LabelLoader());
		// panel.value must hold a TypedProperties by now, or the cast throws before the screen is
		// registered or success is reported.
		ModelHolder2 model = new ModelHolder2(ItemStyle.fromStyleSheet(ViewFactory.getInstance(), (TypedProperties) panel.value));
		
		Environment.DEFAULT.register(new ActorScreen(this, model));
		
		// Success comes after registration, so the caller can count on the provider being present.
		loader.succeed();
	}

	@Override
	public void onFail(Exception exception) {
		loader.fail(exception);
	}
	
}
