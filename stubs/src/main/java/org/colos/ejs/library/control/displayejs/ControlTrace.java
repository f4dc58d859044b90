// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds its point (x, y) at each update. */
public class ControlTrace extends ControlDrawable {
	protected InteractiveElement createElement() { return new InteractiveTrace(); }

	private InteractiveTrace trace() { return (InteractiveTrace) element(); }

	protected void setValue(String property, Object value) {
		if ("norepeat".equals(property)) trace().norepeat = toBoolean(value);
		else if ("connected".equals(property)) trace().connected = toBoolean(value);
		else super.setValue(property, value);
	}

	protected void update() {
		super.update();
		if (control.isVariable(getProperty("x")) && control.isVariable(getProperty("y"))) trace().addPoint(trace().x, trace().y);
	}

	protected void clear() { trace().clear(); }
}
