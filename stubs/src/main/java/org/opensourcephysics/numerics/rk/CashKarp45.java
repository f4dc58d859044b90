// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The embedded Cash-Karp 4(5) pair; the fifth order solution is kept. */
public class CashKarp45 extends ExplicitRungeKutta {
	private static final double[] B5 = {37.0/378, 0, 250.0/621, 125.0/594, 0, 512.0/1771};
	private static final double[] B4 = {2825.0/27648, 0, 18575.0/48384, 13525.0/55296, 277.0/14336, 0.25};

	public CashKarp45(ODE ode) {
		super(ode, new double[][] {
			{},
			{0.2},
			{3.0/40, 9.0/40},
			{0.3, -0.9, 1.2},
			{-11.0/54, 2.5, -70.0/27, 35.0/27},
			{1631.0/55296, 175.0/512, 575.0/13824, 44275.0/110592, 253.0/4096}
		}, B5, difference(B5, B4), 4);
	}
}
