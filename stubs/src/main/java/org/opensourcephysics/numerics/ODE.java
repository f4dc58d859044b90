// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations; the last entry of the state is the time. */
public interface ODE {
	double[] getState();
	void getRate(double[] state, double[] rate);
}
