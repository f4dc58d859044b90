// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * An element of a view. A property value "%target.method()%" is read again at each update, the
 * name of a view variable binds the property to that variable, anything else is a constant.
 * Expression properties stay strings. Subclasses build their object and take the values.
 */
public abstract class ControlElement {
	protected EjsControl control;
	protected String name;
	private Object object;
	private final Map<String,String> properties = new LinkedHashMap<>();

	void attach(EjsControl control, String name) {
		this.control = control;
		this.name = name;
		object = createObject();
	}

	protected abstract Object createObject();

	/** Takes the value of a property: a String for a constant, a Double or Boolean for a bound one. */
	protected abstract void setValue(String property, Object value);

	/** Properties whose value stays a string (expressions, and text that may spell a variable's name). */
	protected boolean isExpression(String property) { return property.startsWith("mnemonic") || property.startsWith("title"); }

	public Object getObject() { return object; }

	public JComponent getComponent() { return object instanceof JComponent ? (JComponent) object : null; }

	public String getProperty(String property) { return properties.get(property); }

	public ControlElement setProperty(String property, String value) {
		properties.put(property, value);
		if ("parent".equals(property)) control.getElement(value).add(this);
		else try { setValue(property, resolve(property, value)); }
		catch (IllegalArgumentException exc) { } // a name that is no variable yet: the update binds it
		return this;
	}

	private Object resolve(String property, String value) {
		if (isExpression(property)) return value;
		if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) return control.invoke(value.substring(1, value.length()-1));
		return control.isVariable(value) ? control.getValue(value) : value;
	}

	/** Reads the bound variables and methods again. */
	protected void update() {
		for (Map.Entry<String,String> p : properties.entrySet()) {
			String value = p.getValue();
			if (!isExpression(p.getKey()) && (value.startsWith("%") || control.isVariable(value))) setValue(p.getKey(), resolve(p.getKey(), value));
		}
	}

	/** Clears what the element has drawn so far. */
	protected void clear() { }

	/** Puts a child into this element: its component at its "position". */
	protected void add(ControlElement child) {
		String position = child.getProperty("position");
		getComponent().add((Component) child.getObject(), position==null ? null : position.substring(0, 1).toUpperCase()+position.substring(1));
		getComponent().revalidate();
	}

	/** The user changed the variable a property is bound to. */
	protected void userChanged(String property, Object value) {
		String variable = properties.get(property);
		if (variable!=null && control.isVariable(variable)) control.userChanged(variable, value);
	}

	/** Runs the element's action of that name, then its second action, while the simulation is updated. */
	protected void action(String property) {
		if (!control.isUpdateSimulation()) return;
		for (String action : new String[] {properties.get(property), properties.get("_ejs_SecondAction_")})
			if (action!=null) control.invoke(action);
	}

	// Conversions of property values
	public static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	public static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	/** A color by name (orange, cyan...), "r,g,b[,a]", or null for "null". */
	public static Color toColor(Object value) {
		String s = value.toString().trim();
		if (s.equals("null")) return null;
		if (s.contains(",")) {
			String[] c = s.split(",");
			return new Color(Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()), Integer.parseInt(c[2].trim()), c.length>3 ? Integer.parseInt(c[3].trim()) : 255);
		}
		try { return (Color) Color.class.getField(s.toLowerCase()).get(null); }
		catch (Exception exc) { throw new IllegalArgumentException("Unknown color "+s); }
	}

	/** "border" or "grid:rows,columns,hgap,vgap". */
	public static LayoutManager toLayout(Object value) {
		String s = value.toString().trim();
		if (!s.startsWith("grid")) return new BorderLayout();
		int[] n = {0, 1, 0, 0};
		String[] parts = s.substring(s.indexOf(':')+1).split(",");
		for (int i = 0; i<parts.length && i<4 && s.contains(":"); i++) n[i] = Integer.parseInt(parts[i].trim());
		return new GridLayout(n[0], n[1], n[2], n[3]);
	}

	public static Dimension toDimension(Object value) {
		String[] c = value.toString().split(",");
		return new Dimension(Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()));
	}

	/** The properties every Swing control takes. */
	protected void setCommon(JComponent c, String property, Object value) {
		switch (property) {
			case "tooltip": c.setToolTipText(value.toString()); break;
			case "enabled": c.setEnabled(toBoolean(value)); break;
			case "background": c.setBackground(toColor(value)); break;
			case "size": c.setPreferredSize(toDimension(value)); break;
			case "layout": c.setLayout(toLayout(value)); break;
			default:
		}
	}
}
