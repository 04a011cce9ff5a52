/*
 * On click, opens an avatar selector listing the connection's avatars and built from the editor's
 * factory, with AvatarChooserCallback handling the choice.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.widgets.ClickListener;
import com.elvovex.lib.gear.ware.avatar.view.AvatarSelector;
import com.elvovex.lib.gear.ware.avatar.view.AvatarSelectorFactory;

class ChooseAvatarAction implements ClickListener {

	final ProfileEditorImpl owner;
	
	ChooseAvatarAction(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAvatarClick() {
		AvatarSelector selectionView = new AvatarSelector((AvatarSelectorFactory)owner.instantiate(AvatarSelectorFactory.FACTORY), owner.session.getConnection().getAvatars());
		
		// provide feedback
		selectionView.setListener(new AvatarChooserCallback(this));
						
		// show panel
		selectionView.show();
	}
	
}
