/*
 * Builds the audio strip of the balloon view: a remove button, a select button, a clip-name label
 * and an enable checkbox, laid out in a bordered row beside a header area. Each item reads the
 * shared mediaHandler field when it updates or fires, and turns user actions into commands added
 * to that handler. The handler arrives only through update(DrawController), so that call must come
 * before the items update or their callbacks fire. The finished layout is the audioPanel returned
 * by getView.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class AudioEditor extends BalloonView {
		private final StackGroup audioPanel;
		/**
		 * Null until update(DrawController) runs. AudioDisplayItem, AudioNameLabel,
		 * AudioToggleItem and every action or callback created here dereference it, so an early
		 * update or click fails.
		 */
		DrawController mediaHandler;
				
		public AudioEditor(ViewCache context, IconSet iconStack) {
			super(context);
			
			// create the items for choice/selection:		
			// Menu Nr5 
		    ListenerHolder removeSoundItem = new AudioToggleItem(this, (WidgetBase)resolve(WidgetBase.FACTORY));
		    removeSoundItem.setImage(iconStack.getIcon16());
		    // The remove item's enabled state comes from AudioToggleItem, which enables it only
		    // while the document has a clip.
		    removeSoundItem.setListener(new RemoveAudioAction(this));
			
			ListenerHolder selectSoundItem= new ListenerHolder((WidgetBase)resolve(WidgetBase.FACTORY));
			selectSoundItem.setImage(iconStack.getIcon5());
			selectSoundItem.setListener(new SelectAudioAction(this));
			
	
			// Menu Nr4 
			String noAudio = "<" + Messages.translate("noAudio[i18n]: no audio") + ">";
			// noAudio is shown whenever the document has no clip.
			AudioNameLabel nameLabel = new AudioNameLabel(this, getContext().getTicker(), noAudio);
			
		    CheckBox displayItem = new AudioDisplayItem(this, (CheckBoxBase)resolve(CheckBoxBase.FACTORY));
		    displayItem.setImage(iconStack.getIcon6());
		    // The checkbox listener reads the checked state and sends it as a command. The checked
		    // state itself is overwritten from the document on each update, so it always returns
		    // to the model's value.
		    displayItem.setListener(new AudioEnabledCallback(this, displayItem));
	    
	    	
	    	int BalloneColor = -10240;
	    	
			// Menu Nr3 
			Component tailColumn = UiFactory.newSpannedRow("..-..",
					new GroupButton(getContext().getDecryptor(), removeSoundItem, Messages.translate("RemoveAudioDataETC[i18n]: Remove audio data.")),
					new GroupButton(getContext().getDecryptor(), selectSoundItem, Messages.translateFormat("SelectNewAudioDataFormatsETC[i18n]: Select new audio data. Accepted formats: {0}.", ".mp3 & .wav")),
					UiFactory.newSplitFour(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(nameLabel))), 5, 5, 0, 0),
						
					new GroupButton(getContext().getDecryptor(), displayItem, Messages.translate("EnableOrDisableAudioETC[i18n]: Enable or disable the audio.")),
					UiFactory.newCanvasWidth(1));
			// The width 310 matches the left split in the header bar below and the x start SizeBar
			// uses when it draws.
			final Component tailBox = UiFactory.newScaledBorder(tailColumn, 310);
			
			// Menu Nr2 
			Component tail = UiFactory.newCellLeftFillY(tailBox);
			Component back = UiFactory.newScaledBorder(UiFactory.newSplitBottom(UiFactory.newSpacer(-14671840), 1), 310);
			
			
			// Menu Nr1 
			Component head = UiFactory.newCellLeftFillY(back);
			BalloonTouchHandler backTouch = new BalloonTouchHandler(this);
			// The header bar takes the touch handler split, the head built from the backdrop, and
			// the tail holding the audio controls. getView returns this panel.
			this.audioPanel = new BalloonHeaderBar(this,
					UiFactory.newSplitLeft(backTouch, 310), 
					head, tail);
		}
		
		@Override
		public Component getView() {
			return audioPanel;
		}
		
		@Override
		public void update(DrawController handler) {
			// Only stores the handler; widgets pick it up on their next update.
			this.mediaHandler = handler;
		}

}
