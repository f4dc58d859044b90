// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A coil from (x, y) to (x + sizeX, y + sizeY), of radius radius. */
public class InteractiveSpring extends InteractiveElement {
	private static final int LOOPS = 8, POINTS = 16*LOOPS;
	public double radius = 0.1;

	public InteractiveSpring() { color = java.awt.Color.BLACK; }

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double length = Math.hypot(sizeX, sizeY), nx = length==0 ? 0 : -sizeY/length, ny = length==0 ? 0 : sizeX/length;
		Path2D.Double path = new Path2D.Double();
		for (int i = 0; i<=POINTS; i++) {
			double s = (double) i/POINTS, off = (i==0 || i==POINTS) ? 0 : radius*Math.sin(2*Math.PI*LOOPS*s);
			double px = panel.xToPix(x+s*sizeX+off*nx), py = panel.yToPix(y+s*sizeY+off*ny);
			if (i==0) path.moveTo(px, py); else path.lineTo(px, py);
		}
		g.setColor(color);
		g.draw(path);
	}
}
