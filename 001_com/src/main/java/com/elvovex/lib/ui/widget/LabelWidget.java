package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.media.bitmap.render.Graphics;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.widget.TextComponent;
import com.elvovex.lib.core.ui.layout.tree.node.Union;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.AdviceViewStyle;

/**
 * A label widget to display a character sequence (text).
 */
public class LabelWidget extends Component implements TextComponent {

	/** ComponentKey to retrieve the style attributes. */
	public final static ComponentKey TYPE = new ComponentKey();

	/** Skin for the layout. */
	private Union skin;
	
	/** The background drawable for the view. */
	private final Surface background;
	
	/**
	 * Constructor which uses the configured properties.
	 */
	public LabelWidget(ViewFactory f) {
		// The cast assumes the factory stores a AdviceViewStyle under this key; any other style type
		// fails here with a ClassCastException.
		this((AdviceViewStyle) f.getStyle(TYPE));
	}

	/**
	 * Constructor which uses the configured properties.
	 */
	public LabelWidget(AdviceViewStyle style) {
		// The background is taken once from the style at construction; later style changes do not
		// affect it.
		super(style);
		background = style.view;
	}
	
	/**
	 * Overrides only narrow the return type so chained setter calls keep the LabelWidget type.
	 */
	@Override
	public LabelWidget setFont(TextRenderer font) {
		return (LabelWidget) super.setFont(font);
	}

	@Override
	public LabelWidget setFontColor(int color) {
		return (LabelWidget) super.setFontColor(color);
	}

	@Override
	public LabelWidget setFlowX(KerningMode flow) {
		return (LabelWidget) super.setFlowX(flow);
	}

	@Override
	public LabelWidget setFlowY(KerningMode flow) {
		return (LabelWidget) super.setFlowY(flow);
	}

	/**
	 * The skin is kept locally because paint needs its width and height to size the background.
	 */
	@Override
	public void setSkin(Union skin) {
		super.setSkin(skin);
		this.skin = skin;
	}
	
	/**
	 * Painting assumes setSkin was called first and that the style had a view drawable; otherwise
	 * either field is null and drawing fails.
	 */
	@Override
	public void onItemAction(Graphics g) {
		// show background first, then paint text over
		background.draw(g, 0, 0, skin.getWidth(), skin.getHeight(), g.getColor());
		
		super.paint(g);
	}
	
}
