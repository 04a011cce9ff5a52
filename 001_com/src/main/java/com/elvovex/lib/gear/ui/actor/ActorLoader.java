package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.view.factory.registry.WidgetRegistry;
import com.elvovex.lib.ui.widget.ButtonStyle;

/**
 * Main-thread callback that, once loading finishes, registers the styled text widget and then
 * reports done to the wrapped loader.
 */
final class ActorLoader extends MainThreadVoidCallback {
	
	final VoidCallback loader;
	final Bitmap panel;
	
	ActorLoader(VoidCallback loader, Bitmap panel) {
		this.loader = loader;
		this.panel = panel;
	}
	
	@Override
	public void doProgress(float percent) {
		loader.onProgress(percent);
	}

	@Override
	public void doDone() {
		// Registered before the widget exists, so its disposal is tracked even if registration
		// below throws.
		Disposables.add(new LabelLoader());
		// Casts the panel data to attributes; a panel holding other data fails here with a class
		// cast error.
		ModelHolder2 model = new ModelHolder2(ButtonStyle.of((Attributes2) panel.data));
		
		WidgetRegistry.register(new ActorScreen(this, model));
		
		// Reported last so the caller only continues after the widget is registered.
		loader.onDone();
	}

	@Override
	public void doError(Exception exception) {
		loader.onError(exception);
	}
	
}
