// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel over its world window; a press that grabs no element runs "pressaction". */
public class ControlDrawingPanel extends ControlElement {
	private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;

	protected Object createObject() { return init(new DrawingPanel2D()); }

	protected DrawingPanel2D init(DrawingPanel2D panel) {
		panel.setPressAction(() -> action("pressaction"));
		return panel;
	}

	protected DrawingPanel2D panel() { return (DrawingPanel2D) getObject(); }

	protected void add(ControlElement child) { panel().addElement((InteractiveElement) child.getObject()); }

	protected void setValue(String property, Object value) {
		switch (property) {
			case "minimumX": minimumX = toDouble(value); break;
			case "maximumX": maximumX = toDouble(value); break;
			case "minimumY": minimumY = toDouble(value); break;
			case "maximumY": maximumY = toDouble(value); break;
			case "square": panel().setSquareAspect(toBoolean(value)); break;
			default: setCommon(panel(), property, value);
		}
		panel().setPreferredMinMax(minimumX, maximumX, minimumY, maximumY);
	}

	protected void update() {
		super.update();
		panel().repaint();
	}
}
