// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.displayejs;

import net.objecthunter.exp4j.Expression;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** A curve (functionx, functiony) of variable at points values from min to max, in the view's variables. */
public class ControlAnalyticCurve extends ControlDrawable {
	private double min, max;
	private int points = 2;

	protected InteractiveElement createElement() { return new InteractivePoligon(); }

	protected boolean isExpression(String property) {
		return "variable".equals(property) || "functionx".equals(property) || "functiony".equals(property);
	}

	protected void setValue(String property, Object value) {
		if ("min".equals(property)) min = toDouble(value);
		else if ("max".equals(property)) max = toDouble(value);
		else if ("points".equals(property)) points = (int) toDouble(value);
		else super.setValue(property, value);
	}

	protected void update() {
		super.update();
		String variable = getProperty("variable"), fx = getProperty("functionx"), fy = getProperty("functiony");
		if (variable==null || fx==null || fy==null) return;
		double[] xs = new double[points], ys = new double[points];
		try {
			Expression ex = control.expression(fx, variable), ey = control.expression(fy, variable);
			for (int i = 0; i<points; i++) {
				double s = points==1 ? min : min+(max-min)*i/(points-1);
				xs[i] = ex.setVariable(variable, s).evaluate();
				ys[i] = ey.setVariable(variable, s).evaluate();
			}
		} catch (RuntimeException exc) { return; } // a variable the view does not hold yet
		((InteractivePoligon) element()).setPoints(xs, ys);
	}
}
