// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The points (x, y) added one by one, joined when connected; with norepeat a point equal to the
 * last is not added. Points may be added from another thread than the one that draws.
 */
public class InteractiveTrace extends InteractiveElement {
	public boolean connected = true, norepeat;
	private final List<double[]> points = new ArrayList<>();

	public synchronized void addPoint(double x, double y) {
		double[] last = points.isEmpty() ? null : points.get(points.size()-1);
		if (norepeat && last!=null && last[0]==x && last[1]==y) return;
		points.add(new double[] {x, y});
	}

	public int getSize() { return points.size(); }

	public synchronized void clear() { points.clear(); }

	public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(color);
		Path2D.Double path = new Path2D.Double();
		for (double[] p : points) {
			double px = panel.xToPix(p[0]), py = panel.yToPix(p[1]);
			if (!connected) g.fillRect((int) px-1, (int) py-1, 3, 3);
			else if (path.getCurrentPoint()==null) path.moveTo(px, py);
			else path.lineTo(px, py);
		}
		g.draw(path);
	}
}
