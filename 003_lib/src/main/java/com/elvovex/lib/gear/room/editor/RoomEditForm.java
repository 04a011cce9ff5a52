package com.elvovex.lib.gear.room.editor;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Form for the editable fields of a room: name, info, description, hosts, port, path, and the
 * secure and persistent flags. buildRoom returns an edited copy and leaves the shown room
 * unchanged; the other fields of the room are kept as they are.
 */
public class RoomEditForm extends RoomEditorBase2 {

	private final WeightedLinearLayout form;

	private RoomInfo room;
	private final SingleLineEdit nameField;
	private final MultiLineEdit infoField;
	private final MultiLineEdit descriptionField;
	private final SingleLineEdit hostsField;
	private final EditBox portSpinner;
	private final SingleLineEdit pathField;
	private final Toggle secureCheck;
	private final Toggle persistentCheck;

	ReadyListener listener;

	public RoomEditForm() {
		this(Environment.DEFAULT);
	}

	public RoomEditForm(ViewCache cache) {
		super(cache);
		int width = 330;

		form = newVerticalStripSized(16);

		// name
		nameField = new SingleLineEdit(getContext().getEncoder());
		nameField.setPlaceholder("Enter room name...");
		nameField.setListener(new RoomFieldListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))),
			newScaledBorder(nameField, width)
		}));

		// info
		infoField = new MultiLineEdit(getContext().getDecoder());
		infoField.setPlaceholder("Enter room info...");
		infoField.setListener(new RoomFieldListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Info[i18n]: Info") + ": "))),
			newRelativeHeight(newScaledBorder(infoField, width), 80)
		}));

		// description
		descriptionField = new MultiLineEdit(getContext().getDecoder());
		descriptionField.setPlaceholder("Enter room description...");
		descriptionField.setListener(new RoomFieldListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Description[i18n]: Description") + ": "))),
			newRelativeHeight(newScaledBorder(descriptionField, width), 110)
		}));

		// sep
		form.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

		// hosts (comma separated)
		hostsField = new SingleLineEdit(getContext().getEncoder());
		hostsField.setPlaceholder("e.g. \"host1.example.com, host2.example.com\"");
		hostsField.setListener(new RoomFieldListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Hosts[i18n]: Hosts") + ": "))),
			newScaledBorder(hostsField, width)
		}));

		// port
		portSpinner = new EditBox(getContext().getFormatter());
		portSpinner.setMinValue(0);
		portSpinner.setMaxValue(65535);
		portSpinner.setValue(0);
		portSpinner.addItemBefore(-1, "<");
		portSpinner.addItemBefore(-100, "<<");
		portSpinner.addItemAfter(1, ">");
		portSpinner.addItemAfter(100, ">>");
		portSpinner.setFormat(new RoomPortListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Port[i18n]: Port") + ": "))),
			newScaledBorder(portSpinner, width)
		}));

		// path
		pathField = new SingleLineEdit(getContext().getEncoder());
		pathField.setPlaceholder("e.g. \"room\"");
		pathField.setListener(new RoomFieldListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Path[i18n]: Path") + ": "))),
			newScaledBorder(pathField, width)
		}));

		// sep
		form.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

		// flags
		secureCheck = new Toggle(getContext().getNotifier());
		secureCheck.setListener(new RoomToggleListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Secure[i18n]: Secure") + ": "))),
			newRelativeWidth(newCellMiddleLeft(secureCheck), width)
		}));
		persistentCheck = new Toggle(getContext().getNotifier());
		persistentCheck.setListener(new RoomToggleListener(this));
		form.addChild(newSpannedRow("-.", new Component[] {
			newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Persistent[i18n]: Persistent") + ": "))),
			newRelativeWidth(newCellMiddleLeft(persistentCheck), width)
		}));
	}

	@Override
	public Component getView() {
		return form;
	}

	@Override
	public void setListener(ReadyListener listener) {
		this.listener = listener;
	}

	/** Tells the listener (if any) that the user changed a field. */
	final void fireChange() {
		if (listener != null) {
			listener.onReady();
		}
	}

	@Override
	public void showRoom(RoomInfo room) {
		this.room = room;
		if (room != null) {
			nameField.replaceText(room.getName() != null ? room.getName() : "");
			infoField.replaceText(room.getInfo() != null ? room.getInfo() : "");
			descriptionField.replaceText(room.getDescription() != null ? room.getDescription() : "");
			hostsField.replaceText(joinHosts(room.getHosts()));
			portSpinner.setValue(room.getPort());
			pathField.replaceText(room.getPath() != null ? room.getPath() : "");
			secureCheck.setChecked(room.isSecure());
			persistentCheck.setChecked(room.isPersistent());
		} else {
			nameField.replaceText("");
			infoField.replaceText("");
			descriptionField.replaceText("");
			hostsField.replaceText("");
			portSpinner.setValue(0);
			pathField.replaceText("");
			secureCheck.setChecked(false);
			persistentCheck.setChecked(false);
		}
	}

	@Override
	public RoomInfo buildRoom() throws FullException {
		if (room == null) {
			throw new FullException("XIsMissingETC[i18n]: {0} is missing.", "Room[i18n]: Room");
		}
		if (nameField.getText2() == null) {
			throw new FullException("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", "Name[i18n]: Name");
		}
		RoomInfo result = (RoomInfo)RoomInfo.serializer.copy(room);
		result.setName(nameField.getText2());
		result.setInfo(infoField.getText2());
		result.setDescription(descriptionField.getText2());
		result.setHosts(splitHosts(hostsField.getText2()));
		result.setPort(portSpinner.getValue());
		result.setPath(pathField.getText2());
		result.setSecure(secureCheck.isChecked());
		result.setPersistent(persistentCheck.isChecked());
		return result;
	}

	/** The hosts as one comma-separated line, e.g. "a.example.com, b.example.com"; "" for none. */
	static String joinHosts(String[] hosts) {
		if (hosts == null) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < hosts.length; i++) {
			if (i > 0) {
				text.append(", ");
			}
			text.append(hosts[i]);
		}
		return text.toString();
	}

	/** The hosts of a comma-separated line, trimmed and without empty entries; null for none. */
	static String[] splitHosts(String text) {
		if (text == null) {
			return null;
		}
		String[] parts = text.split(",");
		int count = 0;
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
			if (parts[i].length() > 0) {
				parts[count++] = parts[i];
			}
		}
		if (count == 0) {
			return null;
		}
		String[] hosts = new String[count];
		System.arraycopy(parts, 0, hosts, 0, count);
		return hosts;
	}
}
