// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** Euler's method, first order, fixed step. */
public class Euler extends ExplicitRungeKutta {
	public Euler(ODE ode) { super(ode, new double[][] {{}}, new double[] {1}, null, 1); }
}
