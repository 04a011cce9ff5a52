/*
 * Panel that shows text through a TextPanelStyle. Appended text goes straight to that style, and
 * the panel screen, screen group and composite screen accessors all return the same style. It can
 * wrap an optional element, and visitors receive their own text panel style.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.core.ui.skin.screen.PanelScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.style.pan.TextPanelStyle;
import com.elvovex.lib.core.ui.view.element.Element;
import com.elvovex.lib.core.ui.view.element.Panel;

/**
 * A text panel that displays text.
 * 
 * 
 */
public class TextPanel extends Panel {

    public TextPanel() {
    	// With no style given, the default Toolkit2 skin supplies it.
    	this(Toolkit2.getDefault().getTextPanelStyle());
    }
    
    public TextPanel(final Element element) {
    	this(Toolkit2.getDefault().getTextPanelStyle(), element);
    }
    
    public TextPanel(final TextPanelStyle group) {
    	this(group , null);
    }
    
    public TextPanel(final TextPanelStyle group, final Element element) {
        super(group);
        // A null element leaves the panel without wrapped content.
        if (element != null) {
        	setElement(element);
        }
    }
    
    public TextPanelStyle getContent() {
        return (TextPanelStyle)super.getPanelScreen();
    }

    @Override
    public void accept(final ElementVisitor visitor) {
          accept(visitor, visitor.getTextPanelStyle());
    }
    
    public void appendText(final CharSequence text) {
    	// No text is kept in the panel; each call is forwarded to the style.
    	getContent().appendText(text);
    }
    
    @Override
    public PanelScreen getPanelScreen() {
        return getContent();
    }

    @Override
    public ScreenGroup getScreenGroup() {
        return getContent();
    }

    @Override
    public CompositeScreen getCompositeScreen() {
        return getContent();
    }
}
