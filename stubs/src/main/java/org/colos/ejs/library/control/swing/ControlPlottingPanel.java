// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel: axes, titles, ticks, gutters, and the formats of the pointer's coordinates. */
public class ControlPlottingPanel extends ControlDrawingPanel {
	protected Object createObject() { return init(new PlottingPanel2D()); }

	protected void setValue(String property, Object value) {
		PlottingPanel2D p = (PlottingPanel2D) panel();
		switch (property) {
			case "axesType": p.cartesian3 = "Cartesian3".equals(value); break;
			case "titleX": p.titleX = value.toString(); break;
			case "titleY": p.titleY = value.toString(); break;
			case "majorTicksX": p.majorTicksX = toBoolean(value); break;
			case "majorTicksY": p.majorTicksY = toBoolean(value); break;
			case "xFormat": p.setXFormat(value.toString()); break;
			case "yFormat": p.setYFormat(value.toString()); break;
			case "gutters":
				String[] g = value.toString().split(",");
				p.setGutters(Integer.parseInt(g[0].trim()), Integer.parseInt(g[1].trim()), Integer.parseInt(g[2].trim()), Integer.parseInt(g[3].trim()));
				break;
			default: super.setValue(property, value);
		}
	}
}
