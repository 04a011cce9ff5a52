/*
 * Moves PageViewer one page forward and shows that page. The previous arrow is hidden only at
 * index 0, and the next arrow only at the last index. Example: with 3 pages, index goes from 1 to
 * 2, previous is shown and next is hidden.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Visibility;

class NextAction extends HandleAdapter {
	
	private final PageViewer owner;
	
	NextAction(PageViewer owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		owner.index++;
		owner.imageView.setContent(owner.pages[owner.index]);
		owner.prevButton.setVisibility(owner.index <= 0? Visibility.INVISIBLE_GONE: Visibility.VISIBLE);
		owner.nextButton.setVisibility(owner.index >= owner.pages.length - 1? Visibility.INVISIBLE_GONE: Visibility.VISIBLE);
	}

}
