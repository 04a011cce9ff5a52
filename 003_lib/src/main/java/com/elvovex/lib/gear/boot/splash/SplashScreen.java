package com.elvovex.lib.gear.boot.splash;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.LoadingState;
import com.elvovex.lib.gear.app.RefreshRegistry;

/**
 * Loading state that shows the boot clip first and only then reveals the progress content and
 * starts loading.
 */
public abstract class SplashScreen extends LoadingState {

	/**
	 * Group holding the background and the progress label. It stays
	 * hidden until the boot clip has been shown long enough.
	 */
	Component container;
	
	/** Time from which the content is shown and loading starts. */
	long visibleUntil = Long.MAX_VALUE;
	
	/** The status text label. */
	TextValue progressLabel;

	/**
	 * 
	 * Creates a new splash screen.
	 * 
	 * @param next new state after loading is done
	 */
	protected SplashScreen(AbstractState next) {
		// Looks up the splash module by its key so this state is tied to that module.
		super(RefreshRegistry.getRefreshable(SplashModule.instance), next);
	}
	
	@Override
	public final Component createLoadingScene() {
		// The top cell takes the weighted share of the height, so the clip area fills whatever the
		// group below leaves over.
		WeightedLinearLayout root = UiFactory.newVerticalStripSized(8);

		// cell that receives the boot clip once it is loaded
		AlignedPanel clipContainer = UiFactory.newLayoutCell();
		root.addWeighted(clipContainer);
		
		// Stacks the progress-bar background and the label on top of each other.
		StackGroup group = new StackGroup();
		root.addChild(group);
		this.container = group;

		// hidden until the boot clip has been shown long enough
		this.container.setVisibility(Visibility.INVISIBLE);
		
		// The background also paints the progress bar, so it must sit below the label.
		group.addChild(new SplashBackground(this, new SolidFill(0xFF303030)));
		
		this.progressLabel = new LoadingLabel(this,
			new ItemStyleDef(
				new ItemStyle(
					Insets.none(),
					ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 5.0f), 
					0xFF000000,
					KerningMode.CENTRED, KerningMode.POPULAR_OPPOSITE)
			)
		);
		
		// The label is given a fixed size of 512 by 54 and centred in the group.
		group.addChild(UiFactory.newCellMiddleCenter(UiFactory.newGrid(this.progressLabel, 512, 54)));
		
		// load the boot clip in the background
		Clip.load(new BootClipLoader(this, clipContainer), BootController.listenerFacade.resolve("scn_boot.clip", true));
		
		// return scene
		return root;
	}

	@Override
	public final void onHide() {
		super.onHide();
		
		// visibleUntil starts at Long.MAX_VALUE, so nothing happens until the boot clip callback
		// has set it. The visibility check means startLoading runs only once.
		if (BootController.systemInfo.getTime() >= this.visibleUntil && this.container != null && !this.container.isVisible()) {
			this.container.setVisibility(Visibility.VISIBLE);
			startLoading();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
}
