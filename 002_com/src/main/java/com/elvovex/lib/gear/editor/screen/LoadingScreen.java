/*
 * An abstract screen shown while a bundle loads, whose view stacks a loading-start panel, a
 * centred spinner and a docked footer with a progress bar. When the ProgressStartListener panel
 * gets setScrolling(true), a delayed task asks the root to load the bundle. LoadingCallback then
 * writes progress into the progress field, which ProgressBarView polls on each update. On success
 * it switches to the loaded state, and on failure it calls showLoadError.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.media.paint.TextPainter;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.core.ui.skin.Toolkit;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.style.font.Fonts;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.core.ui.widget.element.custom.layout.StackPanel;
import com.elvovex.lib.gear.editor.ui.state.BundleStateOwner;

public abstract class LoadingScreen extends ScreenBase {

	/** The progress (0..1). */
	float progress;
	
	protected LoadingScreen(BundleStateOwner root, LoadingModel model) {
		super(root, model);
	}

	/**
	 * The constructor only accepts a LoadingModel, so this cast on the base model holds for every
	 * instance.
	 */
	protected LoadingModel getLevel() {
		return (LoadingModel)super.getModel();
	}

	@Override
	protected StackPanel buildView() {
		// The cast requires the default Toolkit to also be a ViewFactory, otherwise building the
		// view fails.
		ViewFactory content = (ViewFactory)Toolkit.getDefault();
		
		// The root panel also shows or hides the overlay backdrop as its scrolling flag changes.
		StackPanel root = new MusicToggleView(this, content); 
		root.add(new ProgressStartListener(this));
		root.add(Ui.centered(new LoadingSpinnerPanel(this, content)));
		
		StackPanel footer = new StackPanel();
		root.add(Ui.docked(footer));
		

		footer.add(Ui.fill(new SolidFill(0xff404040)));
		footer.add(Ui.centered(Ui.sized(new ProgressBarView(this, new TextRenderer2(new AdviceViewStyle(Fonts.getStandard(), new ScaledTextRenderer(TextPainter.getInstance(), 5f), 0xff000000, KerningMode.CENTRED, KerningMode.POPULAR_OPPOSITE))), 512, 54)));
		
		return root;
	}
	
	/**
	 * The dialog's LoadErrorListener returns the screen to the root's previous state once the
	 * dialog is closed.
	 */
	void showLoadError(LocalizedException e) {
		Log.warn("Error loading bundle.", e);
		Ui.showError(e, new LoadErrorListener(this));
	}

	@Override
	protected ScreenModel getModel() {
		return getLevel();
	}
	
}
