package com.elvovex.lib.dialog;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.gui.widget.ScrollView;

/**
 * Margin layout using the default scroll view style around a single content component.
 */
public class InputField extends BoxMarginLayout {

    public InputField(Component content) {
        super(ScrollView.DEFAULT, content);
    }

    public InputField(Component content, int margin) {
        // One margin value applied to the content.
        super(ScrollView.DEFAULT, content, margin);
    }

	/**
	 * Creates an InputField with the specified component and margins.
	 * 
	 * @param content the component to be used as content for the InputField.
	 * @param leftMargin the left margin.
	 * @param topMargin the top margin.
	 * @param rightMargin the right margin.
	 * @param bottomMargin the bottom margin.
	 */
    public InputField(Component content, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        super(ScrollView.DEFAULT, content, leftMargin, topMargin, rightMargin, bottomMargin);
    }

}
