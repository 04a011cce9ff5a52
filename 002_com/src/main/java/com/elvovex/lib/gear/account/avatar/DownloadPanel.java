/*
 * Builds a download queue panel: a grid holding a "D/L" text field, a spacer and a DownloadBadge
 * bound to the session's store, hosted in a DownloadStatusView drawn over a backdrop cut from the
 * settings image. The view reads the package-private fields downloads, backdrop, quiet and
 * downloading on every update and paint. The constructor assigns downloads and backdrop before it
 * returns. setQuiet only stores a flag, and the view acts on it at its next update.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.base.graphics.paint.Backdrop;
import com.elvovex.lib.base.graphics.paint.decorator.ScaledDrawable;
import com.elvovex.lib.base.widget.Utils;
import com.elvovex.lib.base.widget.element.node.Element;
import com.elvovex.lib.base.widget.element.node.container.layout.Layout;
import com.elvovex.lib.a.b.a.a.a.layout.MaxSizePanel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.widget.module.Context;
import com.elvovex.lib.base.widget.module.Defaults;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.base.widget.style.document.block.view.TextStyle;
import com.elvovex.lib.document.view.TextView;
import com.elvovex.lib.base.widget.style.metrics.Insets;
import com.elvovex.lib.base.widget.toolkit.Toolkit2;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.gadget.badge.BadgeText;
import com.elvovex.lib.gear.ware.gadget.badge.DownloadBadge;

/**
 * Panel to display queued downloads.
 */
public class DownloadPanel extends AbstractDownloadPanel {

	//**// constructors: setup //**//

	public DownloadPanel(DaemonSession session, PanelState state, DownloadSettings settings) {
		this(Defaults.DEFAULT_CONTEXT, session, state, settings);
	}

	public DownloadPanel(Context context, DaemonSession session, PanelState state, DownloadSettings settings) {
		super(context, session, state);
		
		final StyleFactory styles = (StyleFactory) Toolkit2.getInstance();

        // These four values are used only as the numeric arguments of Utils.place below, in this
        // order.
        final int VERTICAL_ICON_OFFSET = 7;
        final int VERTICAL_TEXT_OFFSET = 0;
        final int HORIZONTAL_OFFSET = 55;
        final int ANIMATION_PAUSE_TIME = 20;
        
		final Layout layout = Utils.createGrid(8);
		view = new DownloadStatusView(this, getContext().getHost());
		// The view's height is capped at the settings image's height; the backdrop is cut from the
		// same image.
		view.setMaxHeight(settings.getImage().getHeight());
		view.setChild(Utils.size(Utils.place(layout, HORIZONTAL_OFFSET, ANIMATION_PAUSE_TIME, VERTICAL_ICON_OFFSET, VERTICAL_TEXT_OFFSET), 170, 46));
		
	    // background from the settings image
		final ScalableImage image = settings.getImage();
	    backdrop = new ScaledDrawable(image, 0, 49, 68, image.getWidth(), 0, image.getHeight(), false);
	    
	    final TextRenderer largeFont = styles.largeFont();
	    final int fontColor = 0xFF36FF00;
	    layout.add(new TextFieldBase(
	    	new TextView(
	    		new TextStyle(Insets.of(), largeFont, fontColor, KerningMode.POPULAR, KerningMode.POPULAR)
	    		), "D/L"));
	    layout.addSpacer(Utils.createSpacer());
	    
	    // download queue status
	    downloads = new DownloadBadge(new BadgeText(largeFont, fontColor), session.getGameContext().getStore());
	    // DownloadStatusView checks this badge's queue size to decide whether downloads are
	    // active.
	    layout.add(downloads);
	}
    
	//**// properties //**//
	
	private MaxSizePanel view;

	@Override
	public Element getView() {
		return view;
	}
	
	@Override
	public void setQuiet(boolean quiet) {
		// When quiet is true, the view treats the queue as inactive at its next update and shows
		// no finished message.
		this.quiet = quiet;
	}
    
    Backdrop backdrop;
    DownloadBadge downloads;
	/**
	 * The activity state the view last acted on, so toolbar calls happen only when activity
	 * changes.
	 */
	boolean downloading;
    boolean quiet;
    
}
