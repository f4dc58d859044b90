// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A drawing panel with axes: along its lower and left edges, or through the origin when
 * cartesian3; with titles and, when wanted, ticks. While the mouse is pressed, the pointer's
 * coordinates show in xFormat and yFormat.
 */
public class PlottingPanel2D extends DrawingPanel2D {
	public String titleX = "", titleY = "";
	public boolean cartesian3, majorTicksX = true, majorTicksY = true;
	private DecimalFormat xFormat = format("x = 0.##"), yFormat = format("y = 0.##");

	public PlottingPanel2D() { gutters = new int[] {45, 20, 20, 40}; }

	/** A DecimalFormat of the pattern whose minus sign follows the prefix: "x = -1.5". */
	public static DecimalFormat format(String pattern) {
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		format.setNegativePrefix(format.getPositivePrefix()+"-");
		return format;
	}

	public void setXFormat(String pattern) { xFormat = format(pattern); }
	public void setYFormat(String pattern) { yFormat = format(pattern); }

	/** The coordinates shown while the mouse is pressed, or null. */
	public String getPointerText() {
		return pointer==null ? null : xFormat.format(pointer[0])+"  "+yFormat.format(pointer[1]);
	}

	protected void drawAxes(Graphics2D g) {
		g.setColor(Color.BLACK);
		int left = (int) xToPix(minimumX), right = (int) xToPix(maximumX), top = (int) yToPix(maximumY), bottom = (int) yToPix(minimumY);
		int ax = cartesian3 ? (int) xToPix(0) : left, ay = cartesian3 ? (int) yToPix(0) : bottom;
		g.drawLine(left, ay, right, ay);
		g.drawLine(ax, top, ax, bottom);
		if (cartesian3) {
			g.drawString(titleX, right-10, ay-4);
			g.drawString(titleY, ax+4, top+12);
		} else {
			g.drawRect(left, top, right-left, bottom-top);
			g.drawString(titleX, (left+right-g.getFontMetrics().stringWidth(titleX))/2, bottom+32);
			g.drawString(titleY, 2, top-6);
		}
		DecimalFormat label = format("0.##");
		if (majorTicksX) for (double v : ticks(minimumX, maximumX)) {
			int p = (int) xToPix(v);
			g.drawLine(p, ay, p, ay+4);
			g.drawString(label.format(v), p-8, ay+16);
		}
		if (majorTicksY) for (double v : ticks(minimumY, maximumY)) {
			int p = (int) yToPix(v);
			g.drawLine(ax-4, p, ax, p);
			g.drawString(label.format(v), ax-6-g.getFontMetrics().stringWidth(label.format(v)), p+4);
		}
		if (pointer!=null) g.drawString(getPointerText(), left+4, bottom-4);
	}

	/** Round values (1, 2 or 5 times a power of ten apart) between min and max, about five. */
	private static double[] ticks(double min, double max) {
		double raw = (max-min)/5, power = Math.pow(10, Math.floor(Math.log10(raw)));
		double step = raw/power<2 ? power : raw/power<5 ? 2*power : 5*power;
		int first = (int) Math.ceil(min/step), last = (int) Math.floor(max/step);
		double[] t = new double[Math.max(0, last-first+1)];
		for (int i = 0; i<t.length; i++) t[i] = (first+i)*step;
		return t;
	}
}
