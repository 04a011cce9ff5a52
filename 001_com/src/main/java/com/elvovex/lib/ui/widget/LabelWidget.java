package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.media.bitmap.Drawable;
import com.elvovex.lib.boot.media.bitmap.render.Graphics;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.draw.font.Font;
import com.elvovex.lib.ui.widget.TextComponent;
import com.elvovex.lib.core.ui.layout.tree.node.Union;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;

/**
 * A label widget to display a character sequence (text).
 */
public class LabelWidget extends Component implements TextComponent {

	/** Key to retrieve the style attributes. */
	public final static Key TYPE = new Key();

	/** Skin for the layout. */
	private Union skin;
	
	/** The background drawable for the view. */
	private final Drawable background;
	
	/**
	 * Constructor which uses the configured properties.
	 */
	public LabelWidget(StyleFactory f) {
		// The cast assumes the factory stores a LabelStyle under this key; any other style type
		// fails here with a ClassCastException.
		this((LabelStyle) f.getStyle(TYPE));
	}

	/**
	 * Constructor which uses the configured properties.
	 */
	public LabelWidget(LabelStyle style) {
		// The background is taken once from the style at construction; later style changes do not
		// affect it.
		super(style);
		background = style.view;
	}
	
	/**
	 * Overrides only narrow the return type so chained setter calls keep the LabelWidget type.
	 */
	@Override
	public LabelWidget setFont(Font font) {
		return (LabelWidget) super.setFont(font);
	}

	@Override
	public LabelWidget setFontColor(int color) {
		return (LabelWidget) super.setFontColor(color);
	}

	@Override
	public LabelWidget setFlowX(FlowType flow) {
		return (LabelWidget) super.setFlowX(flow);
	}

	@Override
	public LabelWidget setFlowY(FlowType flow) {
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
	public void paint(Graphics g) {
		// show background first, then paint text over
		background.draw(g, 0, 0, skin.getWidth(), skin.getHeight(), g.getColor());
		
		super.paint(g);
	}
	
}
