// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The embedded Bogacki-Shampine 2(3) pair; the third order solution is kept. */
public class BogackiShampine23 extends ExplicitRungeKutta {
	private static final double[] B3 = {2.0/9, 1.0/3, 4.0/9, 0};
	private static final double[] B2 = {7.0/24, 0.25, 1.0/3, 0.125};

	public BogackiShampine23(ODE ode) {
		super(ode, new double[][] {{}, {0.5}, {0, 0.75}, B3}, B3, difference(B3, B2), 2);
	}
}
