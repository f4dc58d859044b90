// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle: style RECTANGLE or ELLIPSE, turned by angle. */
public class ControlParticle extends ControlDrawable {
	protected InteractiveElement createElement() { return new InteractiveParticle(); }

	protected void setValue(String property, Object value) {
		InteractiveParticle p = (InteractiveParticle) element();
		if ("style".equals(property)) p.style = "RECTANGLE".equals(value) ? InteractiveParticle.RECTANGLE : InteractiveParticle.ELLIPSE;
		else if ("angle".equals(property)) p.angle = toDouble(value);
		else super.setValue(property, value);
	}
}
