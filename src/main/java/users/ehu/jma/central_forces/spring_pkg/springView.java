/*
 * Builds and drives the Swing window of a spring-and-particle simulation on the EJS control
 * library, and keeps nineteen named view variables in step with public fields of the model.
 * createControl lays out every element and binds its properties to model variables or model
 * methods. read(String) copies a changed view value into the matching model field, and
 * propagateValues pushes model fields back out to the view. A per-variable canBeChanged flag,
 * cleared by blockVariable and set again by read or reset, decides whether propagateValues may
 * overwrite that variable. The constructor links model and view to each other, builds the elements
 * on the Swing event thread, and only then turns simulation updates on and registers the
 * listeners.
 */
package users.ehu.jma.central_forces.spring_pkg;

import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Keeps one public field per built element so other code can reach the Swing or drawing object
 * directly; each is assigned in createControl, which the constructor either calls or waits for on
 * the event thread.
 */
class springView  extends EjsControl implements View {
	/**
	 * Simulation that owns this view; used for isPlaying and isPaused in propagateValues and
	 * registered as a target under the name _simulation.
	 */
	private springSimulation _simulation;
	/**
	 * Model read and written by every variable handler below; it comes from casting the
	 * simulation's model, so construction fails with a ClassCastException if that model is not a
	 * spring.
	 */
	private spring _model;

	// Target to view
	public java.awt.Component Main;
	public DrawingPanel2D Evolution;
	public InteractiveParticle Rod;
	public InteractiveSpring Spring;
	public InteractiveParticle Particle;
	public InteractiveParticle Center;
	public PlottingPanel2D Drawing;
	public InteractiveTrace Orbit;
	public InteractiveParticle Rmax;
	public InteractiveParticle Rmin;
	public JPanel Down;
	public JPanel Values;
	public JTextField xx;
	public JTextField yy;
	public JTextField uu;
	public JTextField vv;
	public JTextField ddt;
	public JTextField bTol;
	public JTextField kk;
	public JTextField ll;
	public JCheckBox Graph;
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;
	public JSliderDouble Zoom;
	public JDialog GraphL;
	public PlottingPanel2D Graphs;
	public InteractivePoligon Effective;
	public InteractiveParticle Current;
	public InteractivePoligon EnergyLevel;

	/**
	 * Order matters here: the model is reset before initialize and the first update, simulation
	 * updates stay off until every element exists and two updates have run, and the listeners are
	 * added last.
	 */
	public springView(springSimulation _simulation, String _name, Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		_model = ( spring ) _simulation.getModel();
		// Gives the model a back-reference to this view before any element is built.
		_model._view = this;
		// The targets are registered under the names _simulation and _model, the same prefix that
		// every action string in createControl uses, such as _model._onExit().
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// Puts the model into its reset state first, so the elements created below start from
		// those values.
		_model._resetModel();
		initialize(); 
		setUpdateSimulation (false);
		// System.getProperty returns null when jnlp.codebase is not set, so new URL throws and the
		// empty catch leaves the user codebase unchanged; a malformed value is dropped the same
		// way.
		try {setUserCodebase ( new URL ( System.getProperty("jnlp.codebase")) );}
		catch(Exception exc) {}
		update();
		// Swing components are built on the event dispatch thread; from any other thread,
		// invokeAndWait runs createControl there and blocks until it returns, so the code after
		// this sees the element fields set, unless createControl throws, in which case the
		// exception is only printed and construction goes on.
		if (SwingUtilities.isEventDispatchThread())
			createControl();
		else try {
			javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					createControl();
			}});
		} catch (java.lang.reflect.InvocationTargetException exc) {exc.printStackTrace();}
		catch (InterruptedException exc) {exc.printStackTrace();};
		// Menu entries are added only after createControl, once the elements they list exist.
		addElementsMenuEntries();
		// Second update runs with every element in place, still with simulation updates off.
		update();
		// Switched on only now, so neither update during construction ran with simulation updating
		// on.
		setUpdateSimulation (true);
		// One listener per model variable, nineteen in all, each keyed by the same name that
		// read(String), propagateValues and blockVariable switch on; the action text calls apply
		// with that name.
		addListener("t","apply(\"t\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("u","apply(\"u\")");
		addListener("v","apply(\"v\")");
		addListener("dt","apply(\"dt\")");
		addListener("E","apply(\"E\")");
		addListener("L","apply(\"L\")");
		addListener("phi","apply(\"phi\")");
		addListener("r","apply(\"r\")");
		addListener("rmin","apply(\"rmin\")");
		addListener("rmax","apply(\"rmax\")");
		addListener("L0","apply(\"L0\")");
		addListener("tol","apply(\"tol\")");
		addListener("graph","apply(\"graph\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("Emax","apply(\"Emax\")");
		addListener("k","apply(\"k\")");
		addListener("l","apply(\"l\")");
	}

	/**
	 * Does nothing; the per-name copy into the model lives in read(String).
	 */
	public void read() { 
	}
	/**
	 * Copies one view variable into the model field of the same name and sets its flag back to
	 * true so propagateValues may write it again. The names are distinct, so at most one branch
	 * runs; an unknown or null name matches nothing and leaves the model unchanged, since
	 * "t".equals(null) is false. Only graph is read with getBoolean; the other eighteen are
	 * doubles.
	 */
	public void read(String _vname) { 
		if ("t".equals(_vname)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("x".equals(_vname)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_vname)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("u".equals(_vname)) {
			_model.u = getDouble("u");
			__u_canBeChanged__ = true;
		}
		if ("v".equals(_vname)) {
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}
		if ("dt".equals(_vname)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("E".equals(_vname)) {
			_model.E = getDouble("E");
			__E_canBeChanged__ = true;
		}
		if ("L".equals(_vname)) {
			_model.L = getDouble("L");
			__L_canBeChanged__ = true;
		}
		if ("phi".equals(_vname)) {
			_model.phi = getDouble("phi");
			__phi_canBeChanged__ = true;
		}
		if ("r".equals(_vname)) {
			_model.r = getDouble("r");
			__r_canBeChanged__ = true;
		}
		if ("rmin".equals(_vname)) {
			_model.rmin = getDouble("rmin");
			__rmin_canBeChanged__ = true;
		}
		if ("rmax".equals(_vname)) {
			_model.rmax = getDouble("rmax");
			__rmax_canBeChanged__ = true;
		}
		if ("L0".equals(_vname)) {
			_model.L0 = getDouble("L0");
			__L0_canBeChanged__ = true;
		}
		if ("tol".equals(_vname)) {
			_model.tol = getDouble("tol");
			__tol_canBeChanged__ = true;
		}
		if ("graph".equals(_vname)) {
			_model.graph = getBoolean("graph");
			__graph_canBeChanged__ = true;
		}
		if ("xmax".equals(_vname)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("Emax".equals(_vname)) {
			_model.Emax = getDouble("Emax");
			__Emax_canBeChanged__ = true;
		}
		if ("k".equals(_vname)) {
			_model.k = getDouble("k");
			__k_canBeChanged__ = true;
		}
		if ("l".equals(_vname)) {
			_model.l = getDouble("l");
			__l_canBeChanged__ = true;
		}
	}
	/**
	 * Pushes model fields out to the view. _isPlaying and _isPaused are sent on every call, which
	 * keeps the startButton, bound to _isPaused, in step with the simulation; each of the nineteen
	 * variables is sent only while its flag is true. For example, after blockVariable("x") the
	 * view keeps its own x and the model's x is not written over it until read("x") or reset sets
	 * the flag again.
	 */
	public void propagateValues() { 
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if (__t_canBeChanged__) setValue("t",_model.t);
		if (__x_canBeChanged__) setValue("x",_model.x);
		if (__y_canBeChanged__) setValue("y",_model.y);
		if (__u_canBeChanged__) setValue("u",_model.u);
		if (__v_canBeChanged__) setValue("v",_model.v);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__E_canBeChanged__) setValue("E",_model.E);
		if (__L_canBeChanged__) setValue("L",_model.L);
		if (__phi_canBeChanged__) setValue("phi",_model.phi);
		if (__r_canBeChanged__) setValue("r",_model.r);
		if (__rmin_canBeChanged__) setValue("rmin",_model.rmin);
		if (__rmax_canBeChanged__) setValue("rmax",_model.rmax);
		if (__L0_canBeChanged__) setValue("L0",_model.L0);
		if (__tol_canBeChanged__) setValue("tol",_model.tol);
		if (__graph_canBeChanged__) setValue("graph",_model.graph);
		if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if (__Emax_canBeChanged__) setValue("Emax",_model.Emax);
		if (__k_canBeChanged__) setValue("k",_model.k);
		if (__l_canBeChanged__) setValue("l",_model.l);
	}
	/**
	 * Holds one variable back from propagateValues by clearing its flag; an unknown name changes
	 * nothing, and blocking the same name twice has the same effect as once.
	 */
	public void blockVariable(String _vname) { 
		if ("t".equals(_vname)) __t_canBeChanged__ = false;
		if ("x".equals(_vname)) __x_canBeChanged__ = false;
		if ("y".equals(_vname)) __y_canBeChanged__ = false;
		if ("u".equals(_vname)) __u_canBeChanged__ = false;
		if ("v".equals(_vname)) __v_canBeChanged__ = false;
		if ("dt".equals(_vname)) __dt_canBeChanged__ = false;
		if ("E".equals(_vname)) __E_canBeChanged__ = false;
		if ("L".equals(_vname)) __L_canBeChanged__ = false;
		if ("phi".equals(_vname)) __phi_canBeChanged__ = false;
		if ("r".equals(_vname)) __r_canBeChanged__ = false;
		if ("rmin".equals(_vname)) __rmin_canBeChanged__ = false;
		if ("rmax".equals(_vname)) __rmax_canBeChanged__ = false;
		if ("L0".equals(_vname)) __L0_canBeChanged__ = false;
		if ("tol".equals(_vname)) __tol_canBeChanged__ = false;
		if ("graph".equals(_vname)) __graph_canBeChanged__ = false;
		if ("xmax".equals(_vname)) __xmax_canBeChanged__ = false;
		if ("Emax".equals(_vname)) __Emax_canBeChanged__ = false;
		if ("k".equals(_vname)) __k_canBeChanged__ = false;
		if ("l".equals(_vname)) __l_canBeChanged__ = false;
	}

	/**
	 * Builds every element in one pass, each child naming as parent an element added earlier in
	 * this method; Main's border layout puts Evolution west, Drawing center, Down south and Zoom
	 * east. Property values come in three forms: literals such as 620,360, bare model variable
	 * names such as xmax, and percent-wrapped calls to _model methods; action properties name
	 * _model methods to run. Every element also gets updateAfterModelAction() as its second
	 * action.
	 */
	private void createControl() {
    // Hidden 100 by 100 frame added first; it has no field, and none of the elements below uses it
    // as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
    		.setProperty("waitForReset","true")
    		.setProperty("visible","false")
    		.setProperty("background","green")
    		.setProperty("size","100,100");
    // Closing Main exits the program after calling _model._onExit().
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("exit","true")
		 .setProperty("onExit","_model._onExit()")
		 .setProperty("waitForReset","true")
		 .setProperty("title","Spring")
		 .setProperty("layout","border")
		 .setProperty("visible","true")
		 .setProperty("location","3,1")
		 .setProperty("size","620,360")
		 .getObject();
    // Left panel for the spring itself: both axes run up to xmax, which the Zoom slider sets
    // between 1 and 10, while the lower bounds come from model methods; square keeps one unit the
    // same length on both axes, and a mouse press calls the model's press action.
    Evolution = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Evolution")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","west")
		 .setProperty("parent","Main")
		 .setProperty("autoscaleX","false")
		 .setProperty("autoscaleY","false")
		 .setProperty("minimumX","%_model._method_for_Evolution_minimumX()%")
		 .setProperty("maximumX","xmax")
		 .setProperty("minimumY","%_model._method_for_Evolution_minimumY()%")
		 .setProperty("maximumY","xmax")
		 .setProperty("square","true")
		 .setProperty("pressaction","_model._method_for_Evolution_pressaction()")
		 .setProperty("background","orange")
		 .setProperty("tooltip","You may use mouse to select initial position")
		 .getObject();
    // Green bar of length L0 and thickness 0.05, turned by phi and placed by model methods; it is
    // disabled, so it cannot be dragged.
    Rod = (InteractiveParticle) addElement(new ControlParticle(),"Rod")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Evolution")
		 .setProperty("x","%_model._method_for_Rod_x()%")
		 .setProperty("y","%_model._method_for_Rod_y()%")
		 .setProperty("sizex","L0")
		 .setProperty("sizey","0.05")
		 .setProperty("enabled","false")
		 .setProperty("style","RECTANGLE")
		 .setProperty("angle","phi")
		 .setProperty("color","0,128,0,255")
		 .getObject();
    // Drawn from the origin with size (x, y), so its free end sits on the particle at (x, y); with
    // x = 3 and y = 4 it spans five units.
    Spring = (InteractiveSpring) addElement(new ControlSpring(),"Spring")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Evolution")
		 .setProperty("x","0")
		 .setProperty("y","0")
		 .setProperty("sizex","x")
		 .setProperty("sizey","y")
		 .setProperty("enabledSecondary","false")
		 .setProperty("enabled","true")
		 .getObject();
    // Square of side 0.4 centered on (x, y) and turned by phi; it stays enabled, and dragging it
    // calls the model's drag action.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Evolution")
		 .setProperty("x","x")
		 .setProperty("y","y")
		 .setProperty("sizex",".4")
		 .setProperty("sizey",".4")
		 .setProperty("enabled","true")
		 .setProperty("dragaction","_model._method_for_Particle_dragaction()")
		 .setProperty("style","RECTANGLE")
		 .setProperty("elementposition","CENTERED")
		 .setProperty("angle","phi")
		 .getObject();
    // Fixed, non-interactive cyan marker at the origin, where the spring starts.
    Center = (InteractiveParticle) addElement(new ControlParticle(),"Center")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Evolution")
		 .setProperty("x","0")
		 .setProperty("y","0")
		 .setProperty("enabled","false")
		 .setProperty("style","ELLIPSE")
		 .setProperty("color","cyan")
		 .getObject();
    // Right panel for the path in the plane, with the same xmax upper bounds as Evolution; a press
    // calls the model's press action, and the tooltip says a click erases.
    Drawing = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Drawing")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","center")
		 .setProperty("parent","Main")
		 .setProperty("autoscaleX","false")
		 .setProperty("autoscaleY","false")
		 .setProperty("minimumX","%_model._method_for_Drawing_minimumX()%")
		 .setProperty("maximumX","xmax")
		 .setProperty("minimumY","%_model._method_for_Drawing_minimumY()%")
		 .setProperty("maximumY","xmax")
		 .setProperty("square","true")
		 .setProperty("pressaction","_model._method_for_Drawing_pressaction()")
		 .setProperty("axesType","Cartesian3")
		 .setProperty("titleX","x")
		 .setProperty("majorTicksX","false")
		 .setProperty("titleY","y")
		 .setProperty("majorTicksY","false")
		 .setProperty("gutters","0,0,0,0")
		 .setProperty("tooltip","Click to erase")
		 .getObject();
    // Adds the current (x, y) to a connected blue line as the values change.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Drawing")
		 .setProperty("x","x")
		 .setProperty("y","y")
		 .setProperty("norepeat","true")
		 .setProperty("connected","true")
		 .setProperty("color","blue")
		 .getObject();
    // Marker with no fill color and an orange secondary color, whose width and height come from
    // model methods; Rmin below is built the same way.
    Rmax = (InteractiveParticle) addElement(new ControlParticle(),"Rmax")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Drawing")
		 .setProperty("sizex","%_model._method_for_Rmax_sizex()%")
		 .setProperty("sizey","%_model._method_for_Rmax_sizey()%")
		 .setProperty("enabled","false")
		 .setProperty("secondaryColor","orange")
		 .setProperty("color","null")
		 .getObject();
    Rmin = (InteractiveParticle) addElement(new ControlParticle(),"Rmin")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Drawing")
		 .setProperty("sizex","%_model._method_for_Rmin_sizex()%")
		 .setProperty("sizey","%_model._method_for_Rmin_sizey()%")
		 .setProperty("enabled","false")
		 .setProperty("secondaryColor","orange")
		 .setProperty("color","null")
		 .getObject();
    // Bottom strip; its only child, Values, fills its center.
    Down = (JPanel) addElement(new ControlPanel(),"Down")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","south")
		 .setProperty("parent","Main")
		 .setProperty("layout","border")
		 .getObject();
    // Grid of 2 rows by 6 columns, twelve cells, filled in the order the next twelve elements are
    // added: eight number fields, the Graph box and three buttons.
    Values = (JPanel) addElement(new ControlPanel(),"Values")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","center")
		 .setProperty("parent","Down")
		 .setProperty("layout","grid:2,6,0,1")
		 .getObject();
    // Shows and edits x; the pattern prints at most two decimals, so 1.2345 appears as x = 1.23. A
    // model method decides whether the field is editable, and entering a value calls the model's
    // action.
    xx = (JTextField) addElement(new ControlParsedNumberField(),"xx")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","x")
		 .setProperty("format","x = 0.##")
		 .setProperty("editable","%_model._method_for_xx_editable()%")
		 .setProperty("action","_model._method_for_xx_action()")
		 .setProperty("tooltip","x coordinate")
		 .getObject();
    yy = (JTextField) addElement(new ControlParsedNumberField(),"yy")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","y")
		 .setProperty("format","y = 0.##")
		 .setProperty("editable","%_model._method_for_yy_editable()%")
		 .setProperty("action","_model._method_for_yy_action()")
		 .setProperty("tooltip","y coordinate")
		 .getObject();
    // vx and vy are the labels shown for the model variables u and v.
    uu = (JTextField) addElement(new ControlParsedNumberField(),"uu")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","u")
		 .setProperty("format","vx = 0.##")
		 .setProperty("editable","%_model._method_for_uu_editable()%")
		 .setProperty("action","_model._method_for_uu_action()")
		 .setProperty("tooltip","x component of velocity")
		 .getObject();
    vv = (JTextField) addElement(new ControlParsedNumberField(),"vv")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","v")
		 .setProperty("format","vy = 0.##")
		 .setProperty("editable","%_model._method_for_vv_editable()%")
		 .setProperty("action","_model._method_for_vv_action()")
		 .setProperty("tooltip","y component of velocity")
		 .getObject();
    // Unlike the coordinate fields, this step field and the tolerance field below set no editable
    // or action property.
    ddt = (JTextField) addElement(new ControlParsedNumberField(),"ddt")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","dt")
		 .setProperty("format","$\\Delta$t = 0.##")
		 .setProperty("tooltip","Simulation step")
		 .getObject();
    // Exponent pattern: 0.00012 is shown as tol = 1.2E-4.
    bTol = (JTextField) addElement(new ControlParsedNumberField(),"bTol")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","tol")
		 .setProperty("format","tol = 0.##E0")
		 .setProperty("tooltip","Maximum relative error in integration")
		 .getObject();
    // Edits k, labelled k/m; its tooltip calls it spring constant over mass.
    kk = (JTextField) addElement(new ControlParsedNumberField(),"kk")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","k")
		 .setProperty("format","k/m = 0.##")
		 .setProperty("editable","%_model._method_for_kk_editable()%")
		 .setProperty("action","_model._method_for_kk_action()")
		 .setProperty("tooltip","Spring constant / mass")
		 .getObject();
    ll = (JTextField) addElement(new ControlParsedNumberField(),"ll")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","l")
		 .setProperty("format","l = 0.##")
		 .setProperty("editable","%_model._method_for_ll_editable()%")
		 .setProperty("action","_model._method_for_ll_action()")
		 .setProperty("tooltip","Spring proper length")
		 .getObject();
    // Bound to graph, which also drives the visibility of the GraphL dialog, so ticking it shows
    // the dialog.
    Graph = (JCheckBox) addElement(new ControlCheckBox(),"Graph")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","graph")
		 .setProperty("selected","false")
		 .setProperty("text","Graph?")
		 .setProperty("mnemonic","a")
		 .setProperty("tooltip","Display equivalent one-dimensional problem?")
		 .getObject();
    // Two-state button bound to _isPaused, which propagateValues refreshes on every call; the play
    // and pause images and their two model actions switch with that variable.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("variable","_isPaused")
		 .setProperty("tooltip","Start and stop the simulation.")
		 .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
		 .setProperty("mnemonicOn","g")
		 .setProperty("actionOn","_model._method_for_startButton_actionOn()")
		 .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
		 .setProperty("mnemonicOff","s")
		 .setProperty("actionOff","_model._method_for_startButton_actionOff()")
		 .getObject();
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
		 .setProperty("action","_model._method_for_stepButton_action()")
		 .setProperty("tooltip","Single step the simulation")
		 .getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Values")
		 .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
		 .setProperty("mnemonic","r")
		 .setProperty("action","_model._method_for_resetButton_action()")
		 .setProperty("tooltip","Resets the initial conditions.")
		 .getObject();
    // Writes xmax between 1 and 10; that value is the upper x and y bound of both Evolution and
    // Drawing, so moving it zooms both panels together.
    Zoom = (JSliderDouble) addElement(new ControlSlider(),"Zoom")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","east")
		 .setProperty("parent","Main")
		 .setProperty("variable","xmax")
		 .setProperty("minimum","1")
		 .setProperty("maximum","10")
		 .setProperty("orientation","VERTICAL")
		 .setProperty("tooltip","Zoom")
		 .getObject();
    // Separate dialog placed at x = 640, just right of Main, which starts at x = 3 and is 620
    // pixels wide, ending at 623; it is visible only while graph is true.
    GraphL = (JDialog) addElement(new ControlDialog(),"GraphL")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("waitForReset","true")
		 .setProperty("title","Equivalent problem")
		 .setProperty("layout","border")
		 .setProperty("visible","graph")
		 .setProperty("location","640,0")
		 .setProperty("size","300,300")
		 .getObject();
    // Energy plot with r from 0 to a model-computed maximum and energy from 0 to Emax; square is
    // off so the two axes scale independently.
    Graphs = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Graphs")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("position","center")
		 .setProperty("parent","GraphL")
		 .setProperty("autoscaleX","false")
		 .setProperty("autoscaleY","false")
		 .setProperty("minimumX","0")
		 .setProperty("maximumX","%_model._method_for_Graphs_maximumX()%")
		 .setProperty("minimumY","0")
		 .setProperty("maximumY","Emax")
		 .setProperty("square","false")
		 .setProperty("pressaction","_model._method_for_Graphs_pressaction()")
		 .setProperty("titleX","r")
		 .setProperty("titleY","Energy")
		 .setProperty("xFormat","r = 0.###")
		 .setProperty("yFormat","E = 0.###")
		 .setProperty("tooltip","Click to erase")
		 .getObject();
    // Red curve of 0.5*L*L/(s*s) + 0.5*k*(s-l)*(s-l) sampled at 100 values of s from 0.05 up to a
    // model-computed maximum; starting above zero keeps the first term from dividing by zero. With
    // L = 1, k = 1 and l = 1 it gives 0.5 at s = 1 and 2 + 0.125 = 2.125 at s = 0.5.
    Effective = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"Effective")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Graphs")
		 .setProperty("points","100")
		 .setProperty("min","0.05")
		 .setProperty("max","%_model._method_for_Effective_max()%")
		 .setProperty("variable","s")
		 .setProperty("functionx","s")
		 .setProperty("functiony","0.5*L*L/(s*s)+0.5*k*(s-l)*(s-l)")
		 .setProperty("color","red")
		 .setProperty("stroke","2")
		 .setProperty("enabled","false")
		 .getObject();
    // Point at (r, E) on the energy plot.
    Current = (InteractiveParticle) addElement(new ControlParticle(),"Current")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Graphs")
		 .setProperty("x","r")
		 .setProperty("y","E")
		 .setProperty("enabled","false")
		 .setProperty("secondaryColor","blue")
		 .getObject();
    // Two-point curve from s = rmin to s = rmax at constant height E, a horizontal segment; with
    // rmin = 0.8 and rmax = 1.5 it joins (0.8, E) to (1.5, E).
    EnergyLevel = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"EnergyLevel")
		 .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		 .setProperty("parent","Graphs")
		 .setProperty("points","2")
		 .setProperty("min","rmin")
		 .setProperty("max","rmax")
		 .setProperty("variable","s")
		 .setProperty("functionx","s")
		 .setProperty("functiony","E")
		 .setProperty("color","blue")
		 .setProperty("enabled","false")
		 .getObject();
	}

	/**
	 * Sets again only the literal properties given in createControl; properties bound to variables
	 * or model methods, such as Evolution's xmax bounds or Particle's x and y, are not touched
	 * here. It then unblocks every variable and calls super.reset(), so afterwards propagateValues
	 * sends all nineteen again.
	 */
	public void reset() {
		getElement("Main").setProperty("title","Spring")
		    .setProperty("visible","true");
		getElement("Evolution")
		    .setProperty("autoscaleX","false")
		    .setProperty("autoscaleY","false")
		    .setProperty("square","true")
		    .setProperty("background","orange")
		    .setProperty("tooltip","You may use mouse to select initial position");
		getElement("Rod")
		    .setProperty("sizey","0.05")
		    .setProperty("enabled","false")
		    .setProperty("style","RECTANGLE")
		    .setProperty("color","0,128,0,255");
		getElement("Spring")
		    .setProperty("x","0")
		    .setProperty("y","0")
		    .setProperty("enabledSecondary","false")
		    .setProperty("enabled","true");
		getElement("Particle")
		    .setProperty("sizex",".4")
		    .setProperty("sizey",".4")
		    .setProperty("enabled","true")
		    .setProperty("style","RECTANGLE")
		    .setProperty("elementposition","CENTERED");
		getElement("Center")
		    .setProperty("x","0")
		    .setProperty("y","0")
		    .setProperty("enabled","false")
		    .setProperty("style","ELLIPSE")
		    .setProperty("color","cyan");
		getElement("Drawing")
		    .setProperty("autoscaleX","false")
		    .setProperty("autoscaleY","false")
		    .setProperty("square","true")
		    .setProperty("axesType","Cartesian3")
		    .setProperty("majorTicksX","false")
		    .setProperty("majorTicksY","false")
		    .setProperty("gutters","0,0,0,0")
		    .setProperty("tooltip","Click to erase");
		getElement("Orbit")
		    .setProperty("norepeat","true")
		    .setProperty("connected","true")
		    .setProperty("color","blue");
		getElement("Rmax")
		    .setProperty("enabled","false")
		    .setProperty("secondaryColor","orange")
		    .setProperty("color","null");
		getElement("Rmin")
		    .setProperty("enabled","false")
		    .setProperty("secondaryColor","orange")
		    .setProperty("color","null");
		// Down and Values are only looked up; none of their properties are set again.
		getElement("Down");
		getElement("Values");
		getElement("xx")
		    .setProperty("format","x = 0.##")
		    .setProperty("tooltip","x coordinate");
		getElement("yy")
		    .setProperty("format","y = 0.##")
		    .setProperty("tooltip","y coordinate");
		getElement("uu")
		    .setProperty("format","vx = 0.##")
		    .setProperty("tooltip","x component of velocity");
		getElement("vv")
		    .setProperty("format","vy = 0.##")
		    .setProperty("tooltip","y component of velocity");
		getElement("ddt")
		    .setProperty("format","$\\Delta$t = 0.##")
		    .setProperty("tooltip","Simulation step");
		getElement("bTol")
		    .setProperty("format","tol = 0.##E0")
		    .setProperty("tooltip","Maximum relative error in integration");
		getElement("kk")
		    .setProperty("format","k/m = 0.##")
		    .setProperty("tooltip","Spring constant / mass");
		getElement("ll")
		    .setProperty("format","l = 0.##")
		    .setProperty("tooltip","Spring proper length");
		getElement("Graph")
		    .setProperty("selected","false")
		    .setProperty("text","Graph?")
		    .setProperty("mnemonic","a")
		    .setProperty("tooltip","Display equivalent one-dimensional problem?");
		getElement("startButton")
		    .setProperty("tooltip","Start and stop the simulation.")
		    .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
		    .setProperty("mnemonicOn","g")
		    .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
		    .setProperty("mnemonicOff","s");
		getElement("stepButton")
		    .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
		    .setProperty("tooltip","Single step the simulation");
		getElement("resetButton")
		    .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
		    .setProperty("tooltip","Resets the initial conditions.");
		getElement("Zoom")
		    .setProperty("minimum","1")
		    .setProperty("maximum","10")
		    .setProperty("orientation","VERTICAL")
		    .setProperty("tooltip","Zoom");
		getElement("GraphL")
		    .setProperty("title","Equivalent problem");
		getElement("Graphs")
		    .setProperty("autoscaleX","false")
		    .setProperty("autoscaleY","false")
		    .setProperty("minimumX","0")
		    .setProperty("minimumY","0")
		    .setProperty("square","false")
		    .setProperty("titleY","Energy")
		    .setProperty("xFormat","r = 0.###")
		    .setProperty("yFormat","E = 0.###")
		    .setProperty("tooltip","Click to erase");
		// Same expression and sampling as in createControl, so changing the curve means editing it
		// in both places.
		getElement("Effective")
		    .setProperty("points","100")
		    .setProperty("min","0.05")
		    .setProperty("variable","s")
		    .setProperty("functionx","s")
		    .setProperty("functiony","0.5*L*L/(s*s)+0.5*k*(s-l)*(s-l)")
		    .setProperty("color","red")
		    .setProperty("stroke","2")
		    .setProperty("enabled","false");
		getElement("Current")
		    .setProperty("enabled","false")
		    .setProperty("secondaryColor","blue");
		getElement("EnergyLevel")
		    .setProperty("points","2")
		    .setProperty("variable","s")
		    .setProperty("functionx","s")
		    .setProperty("color","blue")
		    .setProperty("enabled","false");
		// All flags are set true before super.reset() runs, so no block survives a reset.
		__t_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__u_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__E_canBeChanged__ = true;
		__L_canBeChanged__ = true;
		__phi_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__rmin_canBeChanged__ = true;
		__rmax_canBeChanged__ = true;
		__L0_canBeChanged__ = true;
		__tol_canBeChanged__ = true;
		__graph_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__Emax_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__l_canBeChanged__ = true;
		super.reset();
	}

	/**
	 * One flag per view variable, each starting true: propagateValues writes a variable only while
	 * its flag is true, blockVariable clears it, and read(String) or reset sets it again.
	 */
	private boolean __t_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __u_canBeChanged__ = true;
	private boolean __v_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __E_canBeChanged__ = true;
	private boolean __L_canBeChanged__ = true;
	private boolean __phi_canBeChanged__ = true;
	private boolean __r_canBeChanged__ = true;
	private boolean __rmin_canBeChanged__ = true;
	private boolean __rmax_canBeChanged__ = true;
	private boolean __L0_canBeChanged__ = true;
	private boolean __tol_canBeChanged__ = true;
	private boolean __graph_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __Emax_canBeChanged__ = true;
	private boolean __k_canBeChanged__ = true;
	private boolean __l_canBeChanged__ = true;

}
