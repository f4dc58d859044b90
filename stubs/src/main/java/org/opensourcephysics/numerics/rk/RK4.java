// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The classical fourth order Runge-Kutta method, fixed step. */
public class RK4 extends ExplicitRungeKutta {
	public RK4(ODE ode) {
		super(ode, new double[][] {{}, {0.5}, {0, 0.5}, {0, 0, 1}}, new double[] {1.0/6, 1.0/3, 1.0/3, 1.0/6}, null, 4);
	}
}
