// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.tools.ResourceLoader;

/** A button of two states, given by its variable: true shows imageOn and runs actionOn, false imageOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
	private boolean on = true;

	protected void clicked() { action(on ? "actionOn" : "actionOff"); }

	protected void setValue(String property, Object value) {
		switch (property) {
			case "variable": // the icon is loaded on a change of state only
				boolean state = toBoolean(value);
				if (state!=on) { on = state; show(); }
				break;
			case "imageOn": case "imageOff": case "mnemonicOn": case "mnemonicOff": show(); break;
			default: super.setValue(property, value);
		}
	}

	private void show() {
		String image = getProperty(on ? "imageOn" : "imageOff"), mnemonic = getProperty(on ? "mnemonicOn" : "mnemonicOff");
		button().setIcon(image==null ? null : ResourceLoader.getIcon(image));
		if (mnemonic!=null) button().setMnemonic(mnemonic.charAt(0));
	}
}
