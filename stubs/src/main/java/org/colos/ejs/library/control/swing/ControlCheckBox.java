// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box that sets its boolean variable. */
public class ControlCheckBox extends ControlElement {
	protected Object createObject() {
		JCheckBox box = new JCheckBox();
		box.addActionListener(e -> {
			userChanged("variable", box.isSelected());
			action("action");
		});
		return box;
	}

	protected void setValue(String property, Object value) {
		JCheckBox box = (JCheckBox) getObject();
		switch (property) {
			case "variable": case "selected": box.setSelected(toBoolean(value)); break;
			case "text": box.setText(value.toString()); break;
			case "mnemonic": box.setMnemonic(value.toString().charAt(0)); break;
			default: setCommon(box, property, value);
		}
	}
}
