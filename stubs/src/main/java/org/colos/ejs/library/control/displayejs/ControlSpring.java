// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveSpring;

/** A spring from (x, y) over (sizex, sizey). */
public class ControlSpring extends ControlDrawable {
	protected InteractiveElement createElement() { return new InteractiveSpring(); }
}
