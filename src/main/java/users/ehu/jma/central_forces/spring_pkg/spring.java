package users.ehu.jma.central_forces.spring_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class can be used to run an Open Source Physics Launcher EJS application from the command line.
 * It builds a default GUI when executed in command line.
 * Useful to test the model during its construction.
 */

public class spring extends Model {
  public springSimulation _simulation = null;
  public springView _view = null;
  public spring _model = this;
  // Public constructor
  public spring () {
    this( null, null, null, null, null, false);
  }
  // Public constructor
  public spring (String[] args) {
    this( null, null, null, null, args, true);
  }
  //  Full constructor
  public spring (String _name, Frame _frame, java.net.URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _isStandalone) {
    __theArguments = _arguments;
    __theApplet = _applet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation and view are created before processArguments, so the arguments are applied to
    // a built view.
    _simulation = new springSimulation (this, _name, _frame, _codeBase, _isStandalone);
    _view = (springView)_simulation.getView();
    _simulation.processArguments(_arguments);
  }
  // Model XML file
  public String _getClassEjsModel ( ) {
    return _getEjsModel();
  }
  // Resources
  public Set<String> _getClassEjsResources ( ) {
    return _getEjsResources();
  }
  // Model directory
  public String _getClassModelDirectory ( ) {
    return _getModelDirectory();
  }
  // View (Simulation)
  public View _getView ( ) { return _view; }
  public Simulation _getSimulation ( ) { return _simulation; }
  // Preferred steps per display
  public int _getPreferredStepsPerDisplay ( ) { return 1; }
  // Dynamic resources 
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  static {
    __translatorUtil = new TranslatorUtil();
  }
  
  /*
   * Adds an html page to a page name
   * @param page_name
   * @param localeItem_name
   * @param page_title
   * @param page
   * 
   */
  public static void _addHtmlPageInfo(String page_name, String localeItem_name, String page_title, String page) {
    Set<HtmlPageInfo> fileSet = __htmlPagesMap.get(page_name);
    if (fileSet==null) {
      fileSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(page_name, fileSet);
    }
    // The set is created before the locale check, so an unknown locale leaves the name registered
    // with no pages, and lookups then return null.
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeItem_name);
    if (localeItem==null) return;
    fileSet.add(new HtmlPageInfo(localeItem, page_title, page));
  }
  
  /*
   * Gets an html page info for a page name
   * @param page_name
   * @param localeItem
   * @return
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String page_name, LocaleItem localeItem) {
    // An exact locale match returns at once. Otherwise the page for the default locale is
    // returned, or null if the name was never registered. If several entries are default,
    // whichever the set yields last wins.
    Set<HtmlPageInfo> fileSet = __htmlPagesMap.get(page_name);
    if (fileSet==null) return null;
    HtmlPageInfo defaultPage = null;
    for (HtmlPageInfo pageInfo : fileSet) {
      if (pageInfo.getLocaleItem().isDefaultItem()) defaultPage = pageInfo;
      if (pageInfo.getLocaleItem().equals(localeItem)) return pageInfo;
    }
    return defaultPage;
  }
  
  /*
   * Gets an html page info for a page name
   * @param page_name
   * @param localeItem
   * @return
   */
  public HtmlPageInfo _getHtmlPageInfo(String page_name, LocaleItem localeItem) {
    return _getHtmlPageClassInfo(page_name, localeItem);
  }
  // Model XML file
  public static String _getEjsModel ( ) {
    return "/users/ehu/jma/central_forces/spring.xml";
  }
  // Resources
  public static Set<String> _getEjsResources ( ) {
    return new HashSet<String>();
  }
  // Model directory
  public static String _getModelDirectory ( ) {
    return "users/ehu/jma/central_forces/";
  }
  // Stand alone Dimension
  public static Dimension _getEjsAppletDimension ( ) {
    return new Dimension(620, 383);
  }
  // Stand alone execution
  public static void main(String[] args) {
    // System.exit would end the whole JVM, so under the launcher a failure only returns.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new spring(args); // A default spring class is created
  }
  // Model pane extractor method
  public static JComponent getModelPane (String[] args, JFrame frame) {
    // Builds the model under the name "Main" in the given frame and returns the view component
    // with that name.
    if (!_common_initialization(args)) return null;
    spring _model = new spring ("Main", frame, null, null, args, true);
    View _view = _model._getView();
    return _view.getComponent("Main");
  }
  // Appropriate  initialization (shared between main and getModelPane methods)
  public static boolean _common_initialization (String[] args) {
    // Define the Look and Feel of the GUI
    String lookAndFeel = null; 
    boolean decorateFrames = true;
    if (args!=null) {
      for (int i=0; i<args.length; i++) {
        // "-_lookAndFeel" consumes the following argument, so it must not be last. Later window
        // flags override earlier ones.
        if(args[i].equals("-_lookAndFeel")) { i++; lookAndFeel = args[i]; }
        else if(args[i].equals("-_decorateWindows")) decorateFrames = true;
        else if(args[i].equals("-_doNotDecorateWindows")) decorateFrames = false;
      }
    }
    // The look and feel is changed only when one was given.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateFrames, lookAndFeel);
    // Search path
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    // Library path
    boolean _defined=false; 
    try { 
      if (System.getProperty("osp_ejs")!=null) {
        _defined=true; 
        Simulation.setPathToLibrary( "D:/prog/EJS_4.3.3/bin/config/" );
      }
    }
    catch (Exception _exception) { _defined=false; }
    // A missing or non-numeric "screen" property is ignored and the default screen is kept.
    try { EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty ("screen"))); }
    catch (Exception e) {}
    // The library path ends up the same whether or not "osp_ejs" is set.
    if (!_defined) Simulation.setPathToLibrary( "D:/prog/EJS_4.3.3/bin/config/" );

        _addHtmlPageInfo("Introduction", "_default_", "Introduction", "./spring_Intro 1.html");
        _addHtmlPageInfo("Activities", "_default_", "Activities", "./spring_Intro 2.html");
        _addHtmlPageInfo("Author", "_default_", "Author", "./spring_Intro 3.html");
    
    // This body always returns true.
    return true;
  }

  
  // ----------------------------------------
  // ODE Solvers
  // ----------------------------------------
  /*
   *  Method called to finalize an initialization
   *
   */
  public void _initializeSolvers ( ) {
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }
  // ----------------------------------------
  // Main methods
  // ----------------------------------------
  /*
   *  Model method used in initializing the execution
   *
   */
  public void _resetModel( ) {
         // Restores every variable to its declared initial value, so keep these in step with the
         // field initializers. The ODE is created last because its constructor pushes x, y, u, v
         // and t into the new solver state. The pages keep what _setPageEnabled set, so a reset
         // runs the pages the user enabled.
    t = 0.0;
    x = 1.0;
    y = 0.0;
    u = 1.0;
    v = 1.0;
          dt = 0.05;
    E = 0.0;
    L = 1.0;
    phi = 0.0;
    r = 0.0;
    rmin = 0.730675;
    rmax = 2.0;
    L0 = 4.0;
    tol = 0.000001;
    graph = false;
    xmax = 2.2;
    Emax = 3.0;
    k = 1.75;
    l = 1.0;
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }
  /*
   *  Model method used in initializing the execution
   *
   */
  public void _initializeModel( ) {
            // initialization2 is off by default and is enabled through the "Greek" page. Solvers
            // are initialized after the user initializations so they pick up the values those set.
            if (_isEnabled_initialization1) _initialization1();
      if (_isEnabled_initialization2) _initialization2();
       _initializeSolvers ();
  }
  /*
   *  Method called to mark automatically the solvers to be re-initialized
   *
   */
  public void _automaticResetSolvers ( ) {
    // Marks the ODE for reinitialization on its next step; _resetSolvers below requests a user
    // reinitialization instead.
    _ODEi_evolution1.automaticResetSolver();
    _external.resetIC ();
  }
  /*
   *  Method called to directly re-initialize the solvers
   *
   */
  public void _resetSolvers ( ) {
    _ODEi_evolution1.resetSolver();
    _external.resetIC ();
  }
  /*
   *  Model method used in execution of one step
   *
   */
  public void _stepModel( ) {
           if(_isEnabled_evolution1) _ODEi_evolution1.step();
  }
  /*
   *  Model method used to update the rest of variables
   *
   */
  public void _updateModel( ) {
        if (_isEnabled_constraints1) _constraints1();
  }
  
  /*
   *  Method called to free memory
   *
   */
  public void _freeMemory( ) {
    // After this, stepping or resetting solvers needs _resetModel to create the ODE again.
    _ODEi_evolution1=null;
    System.gc();
  }
  // ----------------------------------------
  // private ODE list
  // ----------------------------------------
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  /**
   * Hashtable.get throws on a null name. Both that and an unknown name yield null.
   */
  public EJSODE _getODE (String name) {
    try {
      return _privateOdesList.get(name);
    } catch (Exception exc) { }
    return null;
  }
  public ODEInterpolatorEventSolver _getEventSolver (String odeName) {
    try {
      EJSODE odeToSet = _privateOdesList.get(odeName);
      return odeToSet.getEventSolver();
    } catch (Exception exc) { }
    return null;
  }
  /**
   * A name other than "Evolution" makes the lookup fail, and only a message is printed.
   */
  public void _setSolverClass (String odeName, Class<?> solver_class) {
    try {
      EJSODE odeToSet = _privateOdesList.get(odeName);
      odeToSet.setSolverClass(solver_class);
    } catch (Exception exc) { 
      System.err.println("There is no ODE with this name "+odeName);
    }
  }
  public String _setSolverClass (String odeName, String tentativeSolverName) {
    if (tentativeSolverName==null) {
      System.err.println("Null solver class name!"); 
      return null;
    }
    try {
      EJSODE odeToSet = _privateOdesList.get(odeName);
      return odeToSet.setSolverClass(tentativeSolverName);
    } catch (Exception exc) { 
      System.err.println("There is no ODE with this name "+odeName);
    }
    return null;
  }
  // ----------------------------------------
  // External Applications support
  // ----------------------------------------
  /* 
   * Method to initialize the external apps
   * @param action the action to perform
   * @return String always null, nothing to do
   */
  public String _externalInitCommand (String action) {
    return null;
  }
  /* 
   * Method to export values from Ejs Model to the external apps
   * @param isInteractive true if from interactive panel
   * @param externalApp the external application
   */
  public void _externalSetValues (boolean isInteractive, ExternalApp externalApp) {
  }
  /* 
   * Method to import values from the external apps
   * @param isInteractive true if from interactive panel
   * @param externalApp the external application
   */
  public void _externalGetValues (boolean isInteractive, ExternalApp externalApp) {
  }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  
  // ----------------------------------------
  // variables
  // ----------------------------------------
  // Raw Variables 
  public double t = 0.0;
  public double x = 1.0;
  public double y = 0.0;
  public double u = 1.0;
  public double v = 1.0;
  public double dt = 0.05;
  public double E = 0.0;
  public double L = 1.0;
  public double phi = 0.0;
  public double r = 0.0;
  public double rmin = 0.730675;
  public double rmax = 2.0;
  public double L0 = 4.0;
  public double tol = 0.000001;
  public boolean graph = false;
  public double xmax = 2.2;
  public double Emax = 3.0;
  public double k = 1.75;
  public double l = 1.0;

  // Auxiliary variables.
  
  public final double HYPOTMIN = 0.0001;
  
  /** hypot(x,y) -> distance sqrt(x*x+y*y)
   * 
   */
  public double hypot(double x, double y) {
    double tmp;

    // The sign does not affect the distance. Ordering so that x <= y keeps tmp = x/y within [0,
    // 1]. Example: hypot(-3, 4) gives tmp = 0.75 and 4*sqrt(1.5625) = 5. Both zero gives 0/0, so
    // the result is NaN.
    if(x<0) { x = -x; }
    if(y<0) { y = -y; }
    if(x>y) { tmp = x; x = y; y = tmp; }
    tmp = x/y;
    // For tmp below HYPOTMIN the square root is skipped: y*sqrt(1+tmp²) ≈ y + y*tmp²/2.
    if(tmp<HYPOTMIN) {
      return y + 0.5*tmp*tmp*y;
    }
    else {
      return y*java.lang.Math.sqrt(1.0+tmp*tmp);
    }
  }


  // ----------------------------------------
  // Enabled variables
  // ----------------------------------------
   
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  // ----------------------------------------
  // Solvers
  // ----------------------------------------
    
  private _ODE_evolution1 _ODEi_evolution1 ;
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

    /**
     * The ODE registers itself under "Evolution", the only name the lookup methods accept. A new
     * instance replaces the previous one under that key.
     */
    _ODE_evolution1 () {
      __solverClass = org.opensourcephysics.numerics.rk.CashKarp45.class;
      __instantiateSolver ();
      _privateOdesList.put("Evolution",this);
    }

    // Directly exposed methods
    
    public ODEInterpolatorEventSolver getEventSolver () {
      return __eventSolver;
    }
    
    public void setSolverClass (Class<?> solver_class) {
      __solverClass=solver_class;
      __instantiateSolver ();
    }
    /**
     * Maps a free-form name to a solver class by case-insensitive substring, tested in the order
     * written, so "euler" wins over every later test. Examples: "Runge-Kutta" gives rk.RK4,
     * "Fehlberg 7(8)" gives rk.Fehlberg78 and "Dopri 8" gives rk.Dopri853. An unmatched name
     * returns null and keeps the current solver. If the class cannot be loaded, a trace is printed
     * but the name is still returned.
     */
    public String setSolverClass (String tentativeSolverName) {
      final String packageBase = "org.opensourcephysics.numerics.";
      String lower_name = tentativeSolverName.trim().toLowerCase();
      String canonicalSolverName;
      if (lower_name.indexOf("euler")>=0) {
        if (lower_name.indexOf("rich")>=0) canonicalSolverName = packageBase+"rk.EulerRichardson"; // EulerRichardson also name
        else canonicalSolverName = packageBase+"rk.Euler";
      } else if (lower_name.indexOf("verlet")>=0) {
        canonicalSolverName = packageBase+"symplectic.VelocityVerlet"; // VelocityVerlet also name
      } else if (lower_name.indexOf("runge")>=0) {
        canonicalSolverName = packageBase+"rk.RK4"; // RungeKutta also name
      } else if (lower_name.indexOf("rk4")>=0) {
        canonicalSolverName = packageBase+"rk.RK4"; 
      } else if (lower_name.indexOf("boga")>=0) {
        canonicalSolverName = packageBase+"rk.BogackiShampine23"; // BogackiShampine also name
      } else if (lower_name.indexOf("cash")>=0) {
        canonicalSolverName = packageBase+"rk.CashKarp45"; // CashKarp also name
      } else if (lower_name.indexOf("fehl")>=0) {
        if (lower_name.indexOf("7")>=0) canonicalSolverName = packageBase+"rk.Fehlberg78"; // 7 is a good sign
        else canonicalSolverName = packageBase+"rk.Fehlberg8"; // Fehlberg also name; no sign of 7 means it is Fehlberg8
      } else if ((lower_name.indexOf("dorm")>=0) || (lower_name.indexOf("dopri")>=0)) {
        if (lower_name.indexOf("8")>=0) canonicalSolverName = packageBase+"rk.Dopri853"; // Dorman is also a name of Dopri853; 8 is a good sign
        else canonicalSolverName = packageBase+"rk.Dopri5"; // Dorman is also a name; no sign of 8 means it is Dopri5
      } else if (lower_name.indexOf("radau")>=0) {
        canonicalSolverName = packageBase+"rk.Radau5"; // RadauIIA5 also name
      } else if (lower_name.indexOf("qss")>=0) {
        canonicalSolverName = packageBase+"qss.Qss3"; // QSS also name (obseve that package qss not rk)
      } else {
        System.err.println("There is no solver with this name "+lower_name); 
        return null;
      }
      try {
        setSolverClass(Class.forName(canonicalSolverName));
      } catch (Exception exc) { exc.printStackTrace(); }
      return canonicalSolverName;
    }

    /**
     * Replaces the state with a fresh zeroed array and wraps a new solver in a new event solver.
     * The class needs a constructor taking one ODE. __mustInitialize makes the next step call
     * initializeSolver.
     */
    private void __instantiateSolver () {
      __state = new double [5];
      __pushState();
      try {
          Class<?>[] parameterTypes = {ODE.class};
          Object obj[] = {this};
          __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(parameterTypes).newInstance(obj);
      }
      catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver (__solver);
      __mustInitialize = true;
    }

    // Methods to implement EJSODE
 
    public void setEnabled(boolean isEnabled) {
      __isEnabled=isEnabled;
    }
    public double getIndependentVariableValue () {
      return __eventSolver.getIndependentVariableValue();
    }
    public double getInternalStepSize () {
      return __eventSolver.getSolver().getInternalStepSize();
    }
    public boolean isAccelerationIndependentOfVelocity () {
      return false;
    }
    /**
     * Runs before the first step through __mustInitialize and from _initializeSolvers. It drops
     * all events and flags a reinitialization so the next step starts from the current model
     * values. tol is passed for both tolerances.
     */
    public void initializeSolver () {
      __pushState();
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(dt); // allows any defaults to step size
      	__eventSolver.setBestInterpolation(false);
      	__eventSolver.setMaximumInternalSteps(10000);
      	__eventSolver.setEstimateFirstStep(false);
      	__eventSolver.setEnableExceptions(false);
      	__eventSolver.setTolerances(tol,tol);
      	__mustReinitialize=true;
      __mustInitialize=false;
    }
    /**
     * Copies the model variables into the solver state in the order x, y, u, v, t. Any value that
     * differs from the last pushed one flags a reinitialization, so values edited between steps
     * restart the solver from the new values.
     */
    private void __pushState () {
      int i = 0;
      if (__state[i]!=x) __mustReinitialize = true;
      __state[i++] = x;
      if (__state[i]!=y) __mustReinitialize = true;
      __state[i++] = y;
      if (__state[i]!=u) __mustReinitialize = true;
      __state[i++] = u;
      if (__state[i]!=v) __mustReinitialize = true;
      __state[i++] = v;
      if (__state[i]!=t) __mustReinitialize = true;
      __state[i++] = t;
    }
    public void resetSolver () {
      __mustUserReinitialize=true;
    }
    public void automaticResetSolver () {
      __mustReinitialize=true;
    }
    
    /**
     * YES ignores all later errors for this ODE, CANCEL pauses the simulation and NO continues.
     * Unless errors are ignored, the solver is reinitialized on the next step.
     */
    private void __errorAction () {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), org.colos.ejs.library.Simulation.getEjsString("ODEError.Continue"), org.colos.ejs.library.Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      if (option==JOptionPane.YES_OPTION) { 
        __ignoreErrors=true;
      } else if (option==JOptionPane.CANCEL_OPTION) { 
        _pause(); 
      }
      __mustReinitialize = true;
   }
    
    public double step() {
      return __privateStep(false);
    }
    public double solverStep() {
      return __privateStep(true);
    }
    /**
     * Pushes the model values, applies a pending user or automatic reinitialization, steps, copies
     * the state back into the model variables and reports any error. A user reset takes precedence
     * and also clears the automatic flag. singleStep selects maxStep() instead of step(). A
     * disabled ODE returns 0 and leaves the variables untouched.
     */
    private double __privateStep(boolean singleStep) {
      if (!__isEnabled) return 0;
      if (__mustInitialize) initializeSolver();
      // Set to the next step
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps (10000);
      __eventSolver.setTolerances (tol, tol);
      __pushState();
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize=false;
        __mustReinitialize=false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      } else {
      	if (__mustReinitialize) {
      	  __eventSolver.reinitialize();
      	  __mustReinitialize=false;
      	  if (__eventSolver.getErrorCode() != 0) __errorAction();
      	}
      }
      double nextTime = singleStep ? __eventSolver.maxStep() : __eventSolver.step();
      int i = 0;
      x = __state[i++];
      y = __state[i++];
      u = __state[i++];
      v = __state[i++];
      t = __state[i++];
      if (__eventSolver.getErrorCode() != 0) __errorAction();
      return nextTime;
    }

    public double[] getState () {
      return __state;
    }
    /**
     * State and rate layout is [x, y, u, v, t]; it must match __pushState and the read-back in
     * __privateStep. The acceleration is the spring force -k(r - l) along x/r and y/r. Example: k
     * = 1.75 and l = 1 at (2, 0) give du/dt = -1.75*2*0.5 = -1.75.
     */
    public void getRate (double[] _state, double[] _rate) {
      // With five entries the last slot is index 4, which is set to 1 below, so time advances at
      // unit rate.
      _rate[_rate.length-1] = 0; // IndependentVariable
      int i=-1;
      double x = _state[++i];
      double y = _state[++i];
      double u = _state[++i];
      double v = _state[++i];
      double t = _state[++i];
      i=0;
      _rate[i++] = u; 
      _rate[i++] = v; 
      _rate[i++] =  -k*x*(1-l/hypot(x,y)); 
      _rate[i++] =  -k*y*(1-l/hypot(x,y)); 
      _rate[i++] = 1; 
    }
  }

  // ----------------------------------------
  // Input / Output
  // ----------------------------------------
  /*
   *  Method to set whether a page is enabled or not
   *
   * @param page the page to enable/disable
   * @param enable whether to enable it or not
   */
  public void _setPageEnabled (String page, boolean enable) {
    // The checks are not exclusive, and each matches one page name. Enabling or disabling
    // "Evolution" also marks the solver for reinitialization. An unknown name only prints a
    // warning.
    boolean foundIt = false;
    if ("Start".equals(page)) {foundIt = true; _isEnabled_initialization1 = enable;}
    if ("Greek".equals(page)) {foundIt = true; _isEnabled_initialization2 = enable;}
    if ("Evolution".equals(page)) {foundIt = true; _isEnabled_evolution1 = enable;_automaticResetSolvers ();}
    if ("Polar".equals(page)) {foundIt = true; _isEnabled_constraints1 = enable;}
    if (!foundIt) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }

  // ----------------------------------------
  // Initialization and evolution
  // ----------------------------------------

  public void _initialization1 () { // initialization
    rmaxmin();
  }
  public void _initialization2 () { // initialization
    _view.getElement("ddt").setProperty("format","\u0394t = 0.###");
  }
  /**
   * L0 is recomputed here from xmax, so its declared 4.0 holds only until the first update. With
   * xmax = 2.2, L0 ≈ 3.11 and the rod reaches 0.5*L0 ≈ 1.56 from the origin.
   */
  public void _constraints1 () { // constraints
    phi = Math.atan2(y,x);
    r = hypot(x,y);
    L0 = Math.sqrt(2.0)*xmax;
  }
  /**
   * Finds the turning points of the radial motion per unit mass: E = (u²+v²)/2 + k(r-l)²/2, L = xv
   * - yu, and effective potential U(r) = L²/(2r²) + k(r-l)²/2. r0 walks from l in steps of dr to
   * the first sign change of U'(r) = -L²/r³ + k(r-l), the circular-orbit radius. rmin and rmax
   * then walk in and out from r0 while U < E, so each lands up to one dr past the turning point.
   * The defaults (x=1, y=0, u=v=1, k=1.75, l=1) give E = 1, L = 1, r0 ≈ 1.28, rmin ≈ 0.73 and rmax
   * ≈ 2.0. The traces are cleared first.
   */
  public void rmaxmin () {
_view.resetTraces(); double dr = 0.01;
    double r0 = l;

    r = hypot(x,y);
    E = (0.5)*((u*u)+(v*v))+((0.5)*k*(r-l)*(r-l));
    L = (x*v)-(y*u);
    // search the radius of the circular orbit, then walk out to the turning points
    if (L*L/(l*l*l)<0) {
    while ((-L*L/(r0*r0*r0))+k*(r0-l)>0) { r0 -= dr; }
    } else {
    while ((-L*L/(r0*r0*r0))+k*(r0-l)<0) { r0 += dr; }
    }
    rmin = r0;

    // With L = 0 the potential stays finite near zero, so rmin ends at l - sqrt(2E/k), which is
    // below zero when E > k*l²/2.
    while ((0.5)*L*L/rmin/rmin+(0.5)*k*(rmin-l)*(rmin-l)<E) { rmin -= dr; }
    
    rmax = r0;
    while ((0.5)*L*L/rmax/rmax+(0.5)*k*(rmax-l)*(rmax-l)<E) { rmax += dr; }
  }
  public double _method_for_Evolution_minimumX() {
    return -xmax;
  }
  public double _method_for_Evolution_minimumY() {
    return -xmax;
  }
  public void _method_for_Evolution_pressaction () {
   _pause(); 
  }
  public double _method_for_Rod_x() {
    return 0.5*L0*Math.cos(phi);
  }
  public double _method_for_Rod_y() {
    return 0.5*L0*Math.sin(phi);
  }
  public void _method_for_Particle_dragaction () {
    rmaxmin();
  }
  public double _method_for_Drawing_minimumX() {
    return -xmax;
  }
  public double _method_for_Drawing_minimumY() {
    return -xmax;
  }
  public void _method_for_Drawing_pressaction () {
    rmaxmin();
  }
  public double _method_for_Rmax_sizex() {
    return 2.0*rmax;
  }
  public double _method_for_Rmax_sizey() {
    return 2.0*rmax;
  }
  public double _method_for_Rmin_sizex() {
    return 2.0*rmin;
  }
  public double _method_for_Rmin_sizey() {
    return 2.0*rmin;
  }
  public boolean _method_for_xx_editable() {
    return _isPaused();
  }
  public void _method_for_xx_action () {
    rmaxmin();
  }
  public boolean _method_for_yy_editable() {
    return _isPaused();
  }
  public void _method_for_yy_action () {
    rmaxmin();
  }
  public boolean _method_for_uu_editable() {
    return _isPaused();
  }
  public void _method_for_uu_action () {
    rmaxmin();
  }
  public boolean _method_for_vv_editable() {
    return _isPaused();
  }
  public void _method_for_vv_action () {
    rmaxmin();
  }
  public boolean _method_for_kk_editable() {
    return _isPaused();
  }
  public void _method_for_kk_action () {
    rmaxmin();
  }
  public boolean _method_for_ll_editable() {
    return _isPaused();
  }
  public void _method_for_ll_action () {
    rmaxmin();
  }
  public void _method_for_startButton_actionOn () {
    _play();  
  }
  public void _method_for_startButton_actionOff () {
    _pause();  
  }
  public void _method_for_stepButton_action () {
    _step();  
  }
  public void _method_for_resetButton_action () {
    _reset();  
  }
  public double _method_for_Graphs_maximumX() {
    return 1.5*xmax;
  }
  public void _method_for_Graphs_pressaction () {
   _view.resetTraces();
  }
  public double _method_for_Effective_max() {
    return 1.5*xmax;
  }
}
