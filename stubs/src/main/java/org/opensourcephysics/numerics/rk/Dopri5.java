// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The embedded Dormand-Prince 5(4) pair; the fifth order solution is kept. */
public class Dopri5 extends ExplicitRungeKutta {
	private static final double[] B5 = {35.0/384, 0, 500.0/1113, 125.0/192, -2187.0/6784, 11.0/84, 0};
	private static final double[] B4 = {5179.0/57600, 0, 7571.0/16695, 393.0/640, -92097.0/339200, 187.0/2100, 0.025};

	public Dopri5(ODE ode) {
		super(ode, new double[][] {
			{},
			{0.2},
			{3.0/40, 9.0/40},
			{44.0/45, -56.0/15, 32.0/9},
			{19372.0/6561, -25360.0/2187, 64448.0/6561, -212.0/729},
			{9017.0/3168, -355.0/33, 46732.0/5247, 49.0/176, -5103.0/18656},
			B5
		}, B5, difference(B5, B4), 4);
	}
}
