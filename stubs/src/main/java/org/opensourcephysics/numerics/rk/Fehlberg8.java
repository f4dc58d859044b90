// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The Fehlberg 7(8) pair keeping the eighth order solution. */
public class Fehlberg8 extends Fehlberg78 {
	public Fehlberg8(ODE ode) { super(ode, true); }
}
