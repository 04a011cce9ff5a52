/*
 * Wraps a ContentEditorBase in a DelegatingView. getEditor casts super.getContext, which stops the
 * overridden getContext from calling back into itself.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ContentEditorHost extends DelegatingView {

    public ContentEditorHost(ContentEditorBase editor) {
        super(editor);
    }

    public ContentEditorBase getEditor() {
        return (ContentEditorBase) super.getContext();
    }

    @Override
    public ViewHost getContext() {
        return getEditor();
    }
    
}
