// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider over the double range minimum..maximum, in a thousand steps. */
public class JSliderDouble extends JSlider {
	private double minimum = 0, maximum = 1, value;

	public JSliderDouble() { super(0, 1000, 0); }

	public void setDoubleMinimum(double minimum) { this.minimum = minimum; setDoubleValue(value); }
	public void setDoubleMaximum(double maximum) { this.maximum = maximum; setDoubleValue(value); }

	/** The value the user chose, or the one last set while the knob has not moved from it. */
	public double getDoubleValue() {
		return getValue()==position(value) ? value : minimum+(maximum-minimum)*getValue()/1000.0;
	}

	public void setDoubleValue(double value) {
		this.value = value;
		setValue(position(value));
	}

	private int position(double value) { return (int) Math.round(1000*(value-minimum)/(maximum-minimum)); }
}
