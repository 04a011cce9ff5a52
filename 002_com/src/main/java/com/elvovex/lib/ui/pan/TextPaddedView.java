/*
 * Extends PaddedView with a text padding from Toolkit2 and a stored text; sizing and child
 * placement are PaddedView's, and setting the text invalidates the view.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.TextPadding;
import com.elvovex.lib.core.ui.widget.base.Element;

public class TextPaddedView extends PaddedView {

    private CharSequence text;

    public TextPaddedView() {
        this(Toolkit2.getInstance().getTextPadding());
    }

    public TextPaddedView(CharSequence text, Element child) {
        this(Toolkit2.getInstance().getTextPadding(), text, child);
    }

    public TextPaddedView(TextPadding screen) {
        this(screen,null,null);
    }

    public TextPaddedView(TextPadding screen, Element child) {
        this(screen,null,child);
    }

    public TextPaddedView(TextPadding screen, CharSequence text, Element element) {
        super(screen);
        // The padding goes to the one-argument super constructor, so the child is set here
        // instead; a null text or element leaves that field unset.
        if (text != null) this.text = text;
        if (element != null) setChild(element);
    }

    @Override
    public TextPadding getContent() {
        // The cast holds since every constructor passes a TextPadding.
        return (TextPadding) super.getContent();
    }

    @Override
    public void layout(ElementVisitor visitor) {
        // Uses the same composite-screen group as PaddedView.
        layout(visitor, visitor.getCompositeScreen());
    }

    @Override
    public Element getChild() {
        return super.getChild();
    }

    @Override
    public void setChild(Element element) {
        super.setChild(element);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        invalidate();
    }

}
