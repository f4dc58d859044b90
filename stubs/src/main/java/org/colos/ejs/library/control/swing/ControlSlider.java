// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A slider that sets its double variable between minimum and maximum. */
public class ControlSlider extends ControlElement {
	private boolean setting;

	protected Object createObject() {
		JSliderDouble slider = new JSliderDouble();
		slider.addChangeListener(e -> {
			if (setting) return;
			userChanged("variable", slider.getDoubleValue());
			action("action");
		});
		return slider;
	}

	protected void setValue(String property, Object value) {
		JSliderDouble slider = (JSliderDouble) getObject();
		setting = true;
		switch (property) {
			case "variable": slider.setDoubleValue(toDouble(value)); break;
			case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
			case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
			case "orientation": slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL); break;
			default: setCommon(slider, property, value);
		}
		setting = false;
	}
}
