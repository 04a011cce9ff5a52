/*
 * Progress view built from a two-slot horizontal box panel holding one ProgressUpdater, which
 * receives this bar and a label style. The constructor builds that style from the given surface
 * and color, or takes the skin's progress style when no surface is given. Constructors without a
 * skin use Skins.DEFAULT. setModel stores the download manager and resets lastPercent to
 * Integer.MIN_VALUE.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.model.Model;
import com.elvovex.lib.base.layout.model.box.BoxPanel;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.base.layout.theme.color.Palette;
import com.elvovex.lib.base.layout.theme.style.button.ButtonLabelStyle;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.base.layout.view.Skins;
import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.gear.ware.bundle.action.ProgressUpdater;

public class TaskProgressBar extends TaskProgressBase {

	private BoxPanel style = UiFactory.newHorizontalStripSized(2);
	
	DownloadManager model;
	
	int lastPercent;
	
	public TaskProgressBar() {
		this(Skins.DEFAULT);
	}
	
	public TaskProgressBar(Surface styleDrawable, int color) {
		this(Skins.DEFAULT, styleDrawable, color);
	}
	
	public TaskProgressBar(Skin parent) {
		// With no surface, the constructor below never uses the color argument.
		this(parent, null, -65536);
	}
	
	public TaskProgressBar(Skin parent, Surface styleDrawable, int color) {
		super(parent);
		Ticker style;
		if (styleDrawable != null) {
			style = new ButtonLabelStyle(new ButtonStyle(Palette.none(), styleDrawable, color, KerningMode.POPULAR, KerningMode.POPULAR));
		} else {
			style = getSkin().getProgressStyle();
		}
		this.style.add(new ProgressUpdater(this, style));
	}

	@Override
	public Model getView() {
		return style;
	}

	@Override
	public void setModel(DownloadManager model) {
		this.model = model;
		lastPercent = Integer.MIN_VALUE;
	}
}
