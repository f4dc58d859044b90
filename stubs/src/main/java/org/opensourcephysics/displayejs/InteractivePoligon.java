// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A line through the points given, in color and of width stroke. */
public class InteractivePoligon extends InteractiveElement {
	private double[] xs = {}, ys = {};

	public void setPoints(double[] xs, double[] ys) {
		this.xs = xs;
		this.ys = ys;
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Path2D.Double path = new Path2D.Double();
		for (int i = 0; i<xs.length; i++) {
			if (i==0) path.moveTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
			else path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
		}
		g.setColor(color);
		g.setStroke(new BasicStroke((float) stroke));
		g.draw(path);
	}
}
