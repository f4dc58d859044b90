// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view: its elements by name, the variables they share with the model, the listeners of those
 * variables and the targets that actions are invoked on.
 */
public class EjsControl {
	private static int defaultScreen;
	private final Simulation simulation;
	private final String replaceName;
	private final Frame replaceFrame;
	private final Map<String,Object> targets = new HashMap<>(), values = new HashMap<>();
	private final Map<String,List<String>> listeners = new HashMap<>();
	private final Map<String,ControlElement> elements = new LinkedHashMap<>();
	private boolean updateSimulation = true, resetDone;

	/** A ControlFrame named name is built in frame, when one is given, instead of a new one. */
	public EjsControl(Simulation simulation, String name, Frame frame) {
		this.simulation = simulation;
		replaceName = name;
		replaceFrame = frame;
	}

	/** The screen new windows open on. */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }

	public Simulation getSimulation() { return simulation; }

	/** The frame an element of that name is built in, or null for a new one. */
	public Frame getReplacementFrame(String name) {
		return name!=null && name.equals(replaceName) ? replaceFrame : null;
	}

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
	}

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }
	public boolean isUpdateSimulation() { return updateSimulation; }

	/** Resources are looked for under the user's codebase too. */
	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	public ControlElement addElement(ControlElement element, String name) {
		elements.put(name, element);
		element.attach(this, name);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public JComponent getComponent(String name) {
		ControlElement element = elements.get(name);
		return element==null ? null : element.getComponent();
	}

	// The view's variables
	public void setValue(String name, double value) { values.put(name, value); }
	public void setValue(String name, boolean value) { values.put(name, value); }
	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
	public boolean getBoolean(String name) { return (Boolean) values.get(name); }
	public boolean isVariable(String name) { return values.containsKey(name); }
	public Object getValue(String name) { return values.get(name); }

	/** The user set a variable: it takes the value and, while the simulation is updated, its listeners run. */
	public void userChanged(String variable, Object value) {
		values.put(variable, value);
		if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
	}

	/** Invokes "target.method()" or "method(\"arg\")" (on the simulation); returns what it returns. */
	public Object invoke(String action) {
		int dot = action.indexOf('.'), open = action.indexOf('(');
		Object target = simulation;
		if (dot>0 && dot<open) {
			target = targets.get(action.substring(0, dot));
			action = action.substring(dot+1);
			open -= dot+1;
		}
		String name = action.substring(0, open), arg = action.substring(open+1, action.lastIndexOf(')')).trim();
		try {
			if (arg.isEmpty()) return find(target, name, 0).invoke(target);
			return find(target, name, 1).invoke(target, arg.replace("\"", ""));
		} catch (Exception exc) {
			throw new IllegalStateException("Action "+action+" failed", exc.getCause()==null ? exc : exc.getCause());
		}
	}

	private static Method find(Object target, String name, int parameters) throws NoSuchMethodException {
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount()==parameters && (parameters==0 || m.getParameterTypes()[0]==String.class)) return m;
		throw new NoSuchMethodException(name);
	}

	/** An expression in the view's numeric variables, set to their values, and in the given one. */
	public Expression expression(String text, String variable) {
		ExpressionBuilder builder = new ExpressionBuilder(text);
		for (String name : values.keySet()) if (values.get(name) instanceof Double) builder.variable(name);
		if (variable!=null) builder.variable(variable);
		Expression e = builder.build();
		for (String name : e.getVariableNames()) if (!name.equals(variable)) e.setVariable(name, getDouble(name));
		return e;
	}

	/** Each element reads its bound variables and methods again, and is repainted. */
	public void update() {
		for (ControlElement element : elements.values()) element.update();
	}

	/** After the first reset the windows that wait for it may appear. Traces start again. */
	public void reset() {
		resetDone = true;
		resetTraces();
	}
	public boolean isResetDone() { return resetDone; }

	public void initialize() { resetTraces(); }

	public void resetTraces() {
		for (ControlElement element : elements.values()) element.clear();
	}

	/** This stand-in has no pop-up menus, so there are no entries to add. */
	public void addElementsMenuEntries() { }

	public void dispose() {
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
	}
}
