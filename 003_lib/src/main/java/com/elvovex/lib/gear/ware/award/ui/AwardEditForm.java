/*
 * Builds a vertical form of labelled rows for editing one award: a read-only type line, then kind,
 * name, info, icon, tint, link and gain inputs. Every input gets a small listener that calls
 * changeListener.onChanged() directly, so setChangeListener has to run before any edit or those
 * calls reach a null field. setAward fills the inputs from an award or resets them for null.
 * getAward checks the required inputs and writes every input's value onto Award.SERIALIZER.copy of
 * the stored award.
 */
package com.elvovex.lib.gear.ware.award.ui;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.app.clipboard.ColorChooserBase;
import com.elvovex.lib.app.clipboard.TileGridPanel;
import com.elvovex.lib.app.clipboard.OptionSelectField;
import com.elvovex.lib.app.clipboard.SelectBoxBase;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

public class AwardEditForm extends AwardEditFormBase {

	/**
	 * Root strip returned by getView; the constructor appends rows in the order they appear on
	 * screen.
	 */
	private WeightedLinearLayout form;
	
	/**
	 * Award last passed to setAward; getAward starts its result from Award.SERIALIZER.copy of this
	 * object.
	 */
	private Award award;
	/**
	 * Shows the award type in upper case, or n/a; only setAward changes it.
	 */
	private TextValue dateLabel;
	private OptionSelectField kindChoice;
	private SingleLineEdit nameField;
	private MultiLineEdit infoField;
	private DocumentUpload iconPicker;
	private TileGridPanel tintPicker;
	private SingleLineEdit linkField;
	private EditBox gainSpinner;
	
	/**
	 * Package-private so the listener classes can call it; null until setChangeListener runs.
	 */
	ChangeListener2 changeListener;
	
	/**
	 * Uses Environment.DEFAULT as the view cache.
	 */
	public AwardEditForm() {
		this(Environment.DEFAULT);
	}
	
	public AwardEditForm(ViewCache cache) {
		super(cache);
		
		// build content
		form = newVerticalStripSized(16);
		
		//
		// award type 
		//
		dateLabel = new TextValue(getContext().getTicker());
		// Each row pairs a right-aligned translated label with its field; the input fields are
		// wrapped with newScaledBorder at 330.
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Type[i18n]: Type")+": "))),
			newFrameMedium(newGrid(newSplitLeft(newCellMiddleLeft(dateLabel), 16), 330, 30))
		}));
		
		//
		// award kind
		//
		kindChoice = new OptionSelectField((SelectBoxBase)resolve(SelectBoxBase.FACTORY), Award.DEFAULT_CONDITION);
		// Kind starts at Award.DEFAULT_CONDITION until setAward changes it.
		kindChoice.setListener(new KindChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Kind[i18n]: Kind")+": "))),
			newScaledBorder(kindChoice, 330)
		}));
		
		//
		// award name
		//
		nameField = new SingleLineEdit(getContext().getEncoder());
		nameField.setPlaceholder("Enter award name...");
		nameField.setListener(new NameChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name")+": "))),
			newScaledBorder(nameField, 330)
		}));
		
		//
		// award info
		//
		infoField = new MultiLineEdit(getContext().getDecoder());
		infoField.setPlaceholder("Enter award description...");
		infoField.setListener(new InfoChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Info[i18n]: Info")+": "))),
			newRelativeHeight(newScaledBorder(infoField, 330), 110)
		}));
		
		//
		// award icon
		//
		iconPicker = new DocumentUpload((AbstractImageEditor)resolve(AbstractImageEditor.FACTORY), TileBuilder.create(40, 40).setMaxBytes(4800L).setLevel(256).setFlag(true), true);
		// The picker's starting file location comes from the network setup path for "pict".
		iconPicker.setFileData(GameClient.getGame().getCallback().getNetworkSetup().getPath("pict"));
		iconPicker.setListener(new IconChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Icon[i18n]: Icon")+": "))),
			newScaledBorder(newCellMiddleLeft(iconPicker), 330)
		}));
		
		//
		// award tint
		//
		tintPicker = new TileGridPanel((ColorChooserBase)resolve(ColorChooserBase.FACTORY));
		tintPicker.setValueListener(new TintChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Tint[i18n]: Tint")+": "))),
			newScaledBorder(newCellMiddleLeft(tintPicker), 330)
		}));
		
		//
		// award link
		//
		linkField = new SingleLineEdit(getContext().getEncoder());
		linkField.setPlaceholder("e.g. \"http://www.site.com\" (optional)");
		linkField.setListener(new LinkChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Link[i18n]: Link")+": "))),
			newScaledBorder(linkField, 330)
		}));
		
		//
		// award gain
		//
		gainSpinner = new EditBox(getContext().getFormatter());
		// Gain starts at 0 and can only go as low as 0; setAward narrows the award's long value to
		// int before placing it here.
		gainSpinner.setMinValue(0);
		gainSpinner.setMaxValue(1000000); // 1m max
		gainSpinner.setValue(0);
		gainSpinner.addItemBefore(-1, "<");
		gainSpinner.addItemBefore(-10, "<<");
		gainSpinner.addItemAfter(1, ">");
		gainSpinner.addItemAfter(10, ">>");
		// The change callback goes in through setFormat; GainChangeListener.run forwards to
		// changeListener.
		gainSpinner.setFormat(new GainChangeListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Gain[i18n]: Gain")+": "))),
			newScaledBorder(gainSpinner, 330)
		}));
	}
	
	@Override
	public Component getView() {
		return form;
	}
	
	@Override
	public void setChangeListener(ChangeListener2 listener) {
		this.changeListener = listener;
	}
	
	/**
	 * Reports only the first missing required input, checked in the order name, info, icon, as a
	 * FullException carrying a message key and the field's key; kind, tint, link and gain are not
	 * checked.
	 */
	@Override
	public Award getAward() throws FullException {
		// validate
		try {
	        // check required fields
			if (nameField.getText2() == null) {
				throw new FullException("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", "Name[i18n]: Name");
			}
			
			if (infoField.getText2() == null) {
				throw new FullException("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", "Info[i18n]: Info");
			}
			
			if (iconPicker.getFile() == null) {
				throw new FullException("XIsMissingETC[i18n]: {0} is missing.", "Icon[i18n]: Icon");
			}
			
			// create award
			Award result = (Award)Award.SERIALIZER.copy(award);
			result.setCondition(kindChoice.getSelection());
			result.setTitle(nameField.getText2());
			result.setDescription(infoField.getText2());
			result.setPict(iconPicker.getFile());
			result.setColor(tintPicker.getValue());
			result.setTag(linkField.getText2());
			result.setValue((long)gainSpinner.getValue());

			return result;
		} catch (Exception ex) {
			// rethrow
			throw ex;
		}
	}
	
	/**
	 * Stores the award for getAward and pushes its values into the inputs; a null title,
	 * description or tag is shown as an empty string.
	 */
	@Override
	public void setAward(Award award) {
		this.award = award;
		
		// For a non-null award the type is upper-cased and the gain is cast to int for the
		// spinner; with null, the text inputs are emptied, kind is cleared to null rather than
		// DEFAULT_CONDITION, tint goes to 0xFF000000 and gain to 0.
		if (award != null) {
			// set up editor ui
			dateLabel.setText(StringUtil2.toUpper(award.getType().toString()));
			kindChoice.setSelection(award.getCondition());
			nameField.replaceText(award.getTitle() != null ? award.getTitle() : "");
			infoField.replaceText(award.getDescription() != null ? award.getDescription() : "");
			iconPicker.setFile(award.getPict());
			tintPicker.setValue(award.getColor());
			linkField.replaceText(award.getTag() != null ? award.getTag() : "");
			
			// gain
			gainSpinner.setValue((int)award.getValue());
		} else {
			// default ui
			dateLabel.setText("n/a");
			kindChoice.setSelection((Level)null);
			nameField.replaceText("");
			infoField.replaceText("");
			iconPicker.setFile((Picture2)null);
			tintPicker.setValue(0xFF000000); // black by default
			linkField.replaceText("");
			
			// gain
			gainSpinner.setValue(0);
		}
	}
	
}
