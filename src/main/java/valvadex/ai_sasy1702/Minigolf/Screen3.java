/*
 * Builds one minigolf level screen on the App Inventor runtime: a canvas with a ball, a hole, two
 * 100-by-15 obstacle sprites and a sprite that the first fling hides, plus two clocks, a label and
 * a notifier. Outside the REPL, run only queues global variables, property setters, components and
 * event names onto lists, and $define later replays those lists to create and set up everything.
 * Events reach dispatchEvent, which finds the handler bound under the component-and-event symbol
 * and applies it. The handlers steer the ball: a fling sets its speed and heading, obstacles
 * negate the heading, the Timer clock slows it, and reaching the hole closes the screen and asks
 * for Screen4, while Clock1 counts ticks and opens Screen1 at 20.
 */
package valvadex.ai_sasy1702.Minigolf;

import com.google.appinventor.components.runtime.Ball;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that is also its own Runnable: run() executes the registration script, and
 * $define, an override of the Form hook, consumes what run queued. Component fields, environments
 * and queue lists are per-instance state shared by those two methods and by the event handlers.
 */
public class Screen3 extends Form implements Runnable {
    /**
     * Reset to null at the start of run and set to this instance by $define after run; being
     * static, it holds whichever instance ran $define most recently.
     */
    public static Screen3 Screen2;
    /**
     * Component fields start null in run and are filled in $define through SlotSet under the
     * component's symbol, so each field name must match its symbol exactly (Label1, Palla,
     * ostacolo1 and so on) or creation fails.
     */
    public Label Label1;
    public Image Immagine1;
    public Canvas Stage1;
    public Ball Palla;
    public Ball Buca;
    public ImageSprite ostacolo1;
    public ImageSprite ostacolo2;
    public ImageSprite ImageSprite1;
    public Clock Timer;
    public Notifier Notifier1;
    public Clock Clock1;
    public Boolean $Stdebug$Mnform$St;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variables such as g$cont and *the-null-value*; run creates it under the name
     * Screen2-global-vars.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Maps symbols to this form, its components and its event handlers; dispatchEvent and
     * lookupHandler read it, so a handler not bound here cannot be dispatched.
     */
    public Environment form$Mnenvironment;
    /**
     * Queue of (container type name init-thunk) lists built by addToComponents, newest entry
     * first, so $define reverses it before use.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of (symbol value-thunk) lists from addToGlobalVars, also newest first.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Queue of promises that $define forces after the global variables exist and before any
     * component is created.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Queue of (component . event) pairs that $define registers for delegation to this form.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Procedure objects wrapping this form's helper methods and handlers; the constructor builds
     * each one with its own selector number.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    /**
     * Zero-argument thunks held in static fields, so the constructor reassigns them for every new
     * instance; run hands them to the REPL helpers or queues them.
     */
    static ModuleMethod nullValueThunk = null;
    public final ModuleMethod $define;
    static ModuleMethod gContThunk = null;
    static ModuleMethod formInitThunk = null;
    static ModuleMethod label1InitReplThunk = null;
    static ModuleMethod label1InitThunk = null;
    static ModuleMethod immagine1InitReplThunk = null;
    static ModuleMethod immagine1InitThunk = null;
    static ModuleMethod stage1InitReplThunk = null;
    static ModuleMethod stage1InitThunk = null;
    static ModuleMethod pallaInitReplThunk = null;
    static ModuleMethod pallaInitThunk = null;
    public final ModuleMethod Palla$Flung;
    public final ModuleMethod Palla$EdgeReached;
    public final ModuleMethod Palla$CollidedWith;
    static ModuleMethod bucaInitReplThunk = null;
    static ModuleMethod bucaInitThunk = null;
    static ModuleMethod ostacolo1InitReplThunk = null;
    static ModuleMethod ostacolo1InitThunk = null;
    public final ModuleMethod ostacolo1$CollidedWith;
    static ModuleMethod ostacolo2InitReplThunk = null;
    static ModuleMethod ostacolo2InitThunk = null;
    public final ModuleMethod ostacolo2$CollidedWith;
    static ModuleMethod imageSprite1InitReplThunk = null;
    static ModuleMethod imageSprite1InitThunk = null;
    static ModuleMethod timerInitReplThunk = null;
    static ModuleMethod timerInitThunk = null;
    public final ModuleMethod Timer$Timer;
    static ModuleMethod notifier1InitReplThunk = null;
    static ModuleMethod notifier1InitThunk = null;
    public final ModuleMethod Clock1$Timer;
    /**
     * Interned symbols naming components, properties, events, value types and handler keys; they
     * must spell exactly the names the runtime and the property setters expect.
     */
    static final SimpleSymbol SYM_ANY;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_CLOCK1_TIMER;
    static final SimpleSymbol SYM_TEXT_TYPE;
    /**
     * Argument type lists passed to callYailPrimitive and callComponentMethod, for example (number
     * number) for two-operand arithmetic and (any any) for equality tests.
     */
    static final PairWithPosition LOC_OPEN_SCREEN1;
    static final PairWithPosition LOC_EQUAL_20_ARG;
    static final IntNum INT_20;
    static final SimpleSymbol SYM_NUMBER_TYPE;
    static final PairWithPosition LOC_ADD_ONE;
    static final IntNum INT_1;
    static final SimpleSymbol SYM_TEXT;
    static final FString CLOCK_CLASS_CLOCK1;
    static final SimpleSymbol SYM_CLOCK1;
    static final FString CLOCK_CLASS_CLOCK1_REPL;
    static final FString NOTIFIER_CLASS;
    static final SimpleSymbol SYM_NOTIFIER_LENGTH;
    static final SimpleSymbol SYM_NOTIFIER1;
    static final FString NOTIFIER_CLASS_REPL;
    static final SimpleSymbol SYM_TIMER_TIMER;
    static final PairWithPosition LOC_SUBTRACT_DECREMENT;
    /**
     * Amount the Timer handler removes from the ball speed on each tick.
     */
    static final DFloNum SPEED_DECREMENT;
    static final PairWithPosition LOC_GREATER_THAN_THRESHOLD;
    /**
     * Speed at or below which the Timer handler sets speed to exactly 0 instead of subtracting.
     */
    static final DFloNum SPEED_THRESHOLD;
    static final FString CLOCK_CLASS_TIMER;
    static final SimpleSymbol SYM_TIMER_INTERVAL;
    static final SimpleSymbol SYM_TIMER;
    static final FString CLOCK_CLASS_TIMER_REPL;
    static final FString IMAGESPRITE_CLASS_IMAGESPRITE1;
    static final IntNum INT_335;
    static final IntNum INT_82;
    static final FString IMAGESPRITE_CLASS_IMAGESPRITE1_REPL;
    static final SimpleSymbol SYM_OSTACOLO2_COLLIDED_WITH;
    static final PairWithPosition LOC_SUBTRACT_OSTACOLO2;
    static final FString IMAGESPRITE_CLASS_OSTACOLO2;
    static final IntNum INT_113;
    static final IntNum INT_133;
    static final SimpleSymbol SYM_OSTACOLO2;
    static final FString IMAGESPRITE_CLASS_OSTACOLO2_REPL;
    static final SimpleSymbol SYM_OSTACOLO1_COLLIDED_WITH;
    static final PairWithPosition LOC_SUBTRACT_OSTACOLO1;
    static final FString IMAGESPRITE_CLASS_OSTACOLO1;
    static final IntNum INT_215;
    static final IntNum INT_61;
    static final IntNum INT_100;
    static final SimpleSymbol SYM_OSTACOLO1;
    static final FString IMAGESPRITE_CLASS_OSTACOLO1_REPL;
    static final FString BALL_CLASS_BUCA;
    static final IntNum INT_24;
    static final IntNum INT_147;
    static final IntNum INT_15;
    static final FString BALL_CLASS_BUCA_REPL;
    static final SimpleSymbol SYM_COLLIDED_WITH;
    static final SimpleSymbol SYM_PALLA_COLLIDED_WITH;
    static final PairWithPosition LOC_OPEN_SCREEN4;
    static final PairWithPosition LOC_EQ_BUCA_SECOND;
    static final PairWithPosition LOC_EQ_BUCA_FIRST;
    static final SimpleSymbol SYM_BUCA;
    static final SimpleSymbol SYM_OTHER_PARAM;
    static final SimpleSymbol SYM_EDGE_REACHED;
    static final SimpleSymbol SYM_PALLA_EDGE_REACHED;
    static final PairWithPosition LOC_BOUNCE;
    static final SimpleSymbol SYM_EDGE_PARAM;
    static final SimpleSymbol SYM_BOUNCE;
    static final SimpleSymbol SYM_FLUNG;
    static final SimpleSymbol SYM_PALLA_FLUNG;
    static final SimpleSymbol SYM_HEADING_PARAM;
    static final SimpleSymbol SYM_HEADING;
    static final SimpleSymbol SYM_VISIBLE;
    static final SimpleSymbol SYM_IMAGESPRITE1;
    static final PairWithPosition LOC_MULTIPLY_SPEED;
    static final IntNum INT_7;
    static final SimpleSymbol SYM_SPEED_PARAM;
    static final SimpleSymbol SYM_SPEED;
    static final FString BALL_CLASS_PALLA;
    static final IntNum INT_10;
    static final SimpleSymbol SYM_RADIUS;
    static final IntNum INT_150;
    static final SimpleSymbol SYM_X;
    static final IntNum INT_350;
    static final SimpleSymbol SYM_Y;
    static final IntNum PAINT_COLOR_ARG;
    static final SimpleSymbol SYM_PAINT_COLOR;
    static final SimpleSymbol SYM_PALLA;
    static final FString BALL_CLASS_PALLA_REPL;
    static final FString CANVAS_CLASS;
    static final SimpleSymbol SYM_BACKGROUND_IMAGE;
    static final SimpleSymbol SYM_STAGE1;
    static final FString CANVAS_CLASS_REPL;
    static final FString IMAGE_CLASS;
    static final SimpleSymbol SYM_SCALE_PICTURE_TO_FIT;
    static final SimpleSymbol SYM_PICTURE;
    static final IntNum INT_NEG_2;
    static final SimpleSymbol SYM_WIDTH;
    static final IntNum INT_50;
    static final SimpleSymbol SYM_HEIGHT;
    static final SimpleSymbol SYM_IMMAGINE1;
    static final FString IMAGE_CLASS_REPL;
    static final FString LABEL_CLASS;
    static final IntNum TEXT_COLOR_ARG;
    static final SimpleSymbol SYM_TEXT_COLOR;
    static final SimpleSymbol SYM_BOOLEAN_TYPE;
    static final SimpleSymbol SYM_HAS_MARGINS;
    static final SimpleSymbol SYM_LABEL1;
    static final FString LABEL_CLASS_REPL;
    static final SimpleSymbol SYM_TITLE;
    static final IntNum BACKGROUND_COLOR_ARG;
    static final SimpleSymbol SYM_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_APP_NAME;
    static final IntNum INT_0;
    static final SimpleSymbol SYM_G_CONT;
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_SCREEN2;

    /**
     * Empty body, so the messages that the environment helpers and dispatchEvent format are built
     * and then discarded.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Binds or rebinds a symbol in the form environment; a second put under the same name replaces
     * the earlier value.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    // Returns the bound value, or the default when the environment is missing or the name is unbound.
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name)
                : default$Mnvalue;
    }

    /**
     * Requires form-environment to be non-null because it calls isBound directly; dispatchEvent
     * uses it only after run has created the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment but for the global-variable environment; $define calls it with
     * each freshly evaluated initial value.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Prepends, so queuing Palla/Flung and then Palla/EdgeReached leaves EdgeReached first;
     * $define walks this list without reversing it.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * Packs the four values into one list in the exact order $define decodes with car, cadr, caddr
     * and cadddr; changing the order here breaks creation.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Two-element list (symbol thunk); $define reads the symbol with car and the thunk with cadr.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends; $define reverses the list before forcing, so thunks run in the order they were
     * added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error text to RetValManager, converting a non-null value with toString and
     * passing null through as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime error dialog for any thrown object using its getMessage result; anything
     * thrown while doing so is rethrown unchecked.
     */
    public void processException(Object ex) {
        try {
            // Looks up the getMessage member on the object by name and calls it with no arguments
            // through Scheme apply, so it works for any Throwable type.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            // The dialog title is the YAIL error type for a YailRuntimeError and the fixed text
            // Runtime Error otherwise; its button reads End Application.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when the event came from the very component object bound under its name
     * and the handler finished without throwing; every other path returns false.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        boolean result = false;
        // The component name becomes a symbol so it can serve as an environment key, matching the
        // symbols bound in $define.
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        // An unbound name means this form has no component of that name, so delegation for that
        // component and event pair is removed.
        if (isBoundInFormEnvironment(registeredObject)) {
            // Identity check: a different object that carries the same name is ignored, and its
            // registration is kept.
            if (lookupInFormEnvironment(registeredObject) == componentObject) {
                // If no handler is bound, lookupHandler yields FALSE and applying it throws, which
                // the catch below turns into an error dialog.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The raw event arguments become a Scheme list that is spread as the handler's
                    // parameters, so Palla$Flung receives all six values.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    result = true;
                } catch (Throwable exception) {
                    // Errors from the handler are logged, printed and shown through
                    // processException, and the event counts as not handled.
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        }
        return result;
    }

    /**
     * Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol
     * and looks it up with the FALSE default; null names are passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Runs the queued setup in a fixed order: run the script, bind the form, register events,
     * create globals, force after-creation promises, construct components, apply their property
     * thunks, then pass each to callInitialize; each stage relies on the ones before it.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language for the procedures applied during setup.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from the script is reported, but setup continues with whatever had
                // been queued by then; Errors are not caught here and reach the outer handler.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The form must be bound under Screen2 before components are created, because
            // components whose container is Screen2 look it up in the form environment, and the
            // form property promise targets it too.
            Screen2 = this;
            addToFormEnvironment(SYM_SCREEN2, this);
            Pair eventPair;
            // Registers each queued (component . event) pair with EventDispatcher; a tail that is
            // not a pair raises WrongType.
            for (Object remaining = events$Mnto$Mnregister; remaining != LList.Empty; remaining = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) remaining;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, remaining);
                }
                Object event$Mninfo = eventPair.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString,
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Queued last, so after the reverse below *the-null-value* is created after
                // g$cont.
                addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
                // Reversal restores registration order: queued as (*the-null-value* g$cont),
                // created as g$cont then *the-null-value*.
                LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object remaining = var$Mnval$Mnpairs; remaining != LList.Empty; remaining = varPair.getCdr()) {
                    try {
                        varPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object var$Mnval = varPair.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each initial value is computed by calling its thunk at this point, so a
                    // thunk may use any global created earlier in this loop.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                Pair thunkPair;
                // Forces each promise in queue order; here the single queued promise sets the
                // form's AppName, BackgroundColor and Title.
                for (Object remaining = lists.reverse(form$Mndo$Mnafter$Mncreation); remaining != LList.Empty;
                        remaining = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    misc.force(thunkPair.getCar());
                }
                // Reversed once and reused by the three loops below, so every component is
                // created, configured and initialized in the order run listed it.
                LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
                Pair createPair;
                for (Object remaining = component$Mndescriptors; remaining != LList.Empty;
                        remaining = createPair.getCdr()) {
                    try {
                        createPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object component$Mninfo = createPair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already exist: Screen2 is bound above, and Stage1 is
                    // third in the list, ahead of Palla, Buca, both obstacles and ImageSprite1
                    // that use it; an unbound container yields FALSE as the constructor argument.
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs an instance of the class named by the type string, passing the
                    // container as the only constructor argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new component in the field of the same name, then binds it in the
                    // form environment so dispatchEvent and the property setters can find it.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    addToFormEnvironment(componentSymbol, component$Mnobject);
                }
                Pair initPair;
                // Second pass, reached only after all components exist, so an init thunk can refer
                // to any component on the form.
                for (Object remaining = component$Mndescriptors; remaining != LList.Empty;
                        remaining = initPair.getCdr()) {
                    try {
                        initPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object component$Mninfo = initPair.getCar();
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // FALSE marks a component without a property thunk; Clock1 is queued that way
                    // and is skipped here.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair initializePair;
                // Third pass hands each component, read back from its field, to callInitialize
                // once every property has been set.
                for (Object remaining = component$Mndescriptors; remaining != LList.Empty;
                        remaining = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object component$Mninfo = initializePair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                return;
            } catch (YailRuntimeError exception) {
                // Only a YailRuntimeError from the global, promise and component stages becomes a
                // dialog; other failures reach the outer catch and are rethrown unchanged.
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one interned symbol; for Palla and Flung the
     * result is the symbol PallaFlung. Any argument that is not a Symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object remaining = symbols;
        while (remaining != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) remaining;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
            }
            remaining = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Names are collected back to front by prepending, then reversed in place below to
            // restore argument order.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        // string-append is applied to the whole list at once, so any number of names is joined in
        // one call.
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        // string->symbol interns the text, so equal names give the identical symbol.
        return misc.string$To$Symbol(sequence);
    }

    static Object theNullValue() {
        return null;
    }

    /**
     * Returns 0, the same start value run binds to g$cont directly in the REPL.
     */
    static IntNum gContValue() {
        return INT_0;
    }

    /**
     * Sets the same three form properties as the REPL branch of run, in the same order; each value
     * is coerced to the listed type before it is applied.
     */
    static Object formInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_APP_NAME, "Minigolf", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_BACKGROUND_COLOR, BACKGROUND_COLOR_ARG, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE, "Livello 1", SYM_TEXT_TYPE);
    }

    /**
     * Label1 turns margins off and sets a text colour. Like every Init/InitRepl pair in this
     * class, it and the Repl variant below set the same values; run queues the plain one and
     * passes the Repl one to addComponentWithinRepl.
     */
    static Object label1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_HAS_MARGINS, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_COLOR, TEXT_COLOR_ARG, SYM_NUMBER_TYPE);
    }

    static Object label1InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_HAS_MARGINS, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_COLOR, TEXT_COLOR_ARG, SYM_NUMBER_TYPE);
    }

    /**
     * The image is 50 high with the logo picture scaled to fit; Width gets the same -2 value that
     * Stage1 uses for both of its dimensions.
     */
    static Object immagine1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE, "minigolf_logo.png", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    static Object immagine1InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE, "minigolf_logo.png", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    /**
     * Canvas with a background picture; Height and Width both take -2.
     */
    static Object stage1InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_BACKGROUND_IMAGE, "erba.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER_TYPE);
    }

    static Object stage1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_BACKGROUND_IMAGE, "erba.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_STAGE1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER_TYPE);
    }

    /**
     * The ball starts at X 150, Y 350 with radius 10, so it begins 326 units below the hole that
     * bucaInit places at Y 24.
     */
    static Object pallaInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_PAINT_COLOR, PAINT_COLOR_ARG, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_RADIUS, INT_10, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_X, INT_150, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_Y, INT_350, SYM_NUMBER_TYPE);
    }

    static Object pallaInitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_PAINT_COLOR, PAINT_COLOR_ARG, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_RADIUS, INT_10, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_X, INT_150, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_Y, INT_350, SYM_NUMBER_TYPE);
    }

    /**
     * Fling handler: the ball speed becomes seven times the fling speed, the sprite ImageSprite1
     * is hidden, and the heading is copied from the fling. Example: a fling of speed 2 gives Speed
     * 14, which the Timer handler then lowers by 0.5 per tick.
     */
    public Object Palla$Flung(Object $x, Object $y, Object $speed, Object $heading, Object $xvel, Object $yvel)
            throws Throwable {
        // Only speed and heading are used; the other four values still pass through
        // sanitizeComponentData and the results are dropped.
        runtime.sanitizeComponentData($x);
        runtime.sanitizeComponentData($y);
        Object speed = runtime.sanitizeComponentData($speed);
        Object heading = runtime.sanitizeComponentData($heading);
        runtime.sanitizeComponentData($xvel);
        runtime.sanitizeComponentData($yvel);
        // Makes this form current so the property setters resolve Palla and ImageSprite1 in this
        // form's environment.
        runtime.setThisForm();
        if (speed instanceof Package) {
            speed = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(SYM_SPEED_PARAM),
                    " is not bound in the current context"), "Unbound Variable");
        }
        // The product goes through callYailPrimitive with a (number number) type list, so both
        // operands are coerced to numbers before multiplying.
        runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_SPEED,
                runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(speed, INT_7), LOC_MULTIPLY_SPEED, "*"),
                SYM_NUMBER_TYPE);
        // Runs on every fling; once the sprite is hidden, setting Visible to FALSE again changes
        // nothing.
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        if (heading instanceof Package) {
            heading = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(SYM_HEADING_PARAM),
                    " is not bound in the current context"), "Unbound Variable");
        }
        return runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_HEADING, heading, SYM_NUMBER_TYPE);
    }

    /**
     * Edge handler: passes the reached edge straight to Palla's Bounce method, so the ball
     * reflects off whichever canvas edge it hit.
     */
    public Object Palla$EdgeReached(Object $edge) throws Throwable {
        Object edge = runtime.sanitizeComponentData($edge);
        runtime.setThisForm();
        return runtime.callComponentMethod(SYM_PALLA, SYM_BOUNCE,
                LList.list1(edge instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.get$Mndisplay$Mnrepresentation.apply1(SYM_EDGE_PARAM),
                " is not bound in the current context"), "Unbound Variable") : edge), LOC_BOUNCE);
    }

    /**
     * Collision handler for the ball. When the other object is the hole component, the ball stops,
     * jumps to the hole's X and Y, is hidden and a close-screen request is made; a second equality
     * test against the same hole then requests Screen4. Collisions with anything else return
     * Values.empty and change nothing.
     */
    public Object Palla$CollidedWith(Object $other) throws Throwable {
        Object other = runtime.sanitizeComponentData($other);
        runtime.setThisForm();
        // Compares with YAIL equality against the Buca component looked up in the current form
        // environment, so the test matches the component object itself.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(other instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.get$Mndisplay$Mnrepresentation.apply1(SYM_OTHER_PARAM),
                " is not bound in the current context"), "Unbound Variable") : other,
                runtime.lookupInCurrentFormEnvironment(SYM_BUCA)), LOC_EQ_BUCA_FIRST, "=") != Boolean.FALSE) {
            // Speed is zeroed first so the Timer handler has nothing left to reduce once the ball
            // is in the hole.
            runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_SPEED, INT_0, SYM_NUMBER_TYPE);
            // Copying the hole's coordinates puts the ball's X and Y exactly on the hole's, for
            // example X 147, Y 24 with the values from bucaInit.
            runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_X, runtime.getProperty$1(SYM_BUCA, SYM_X), SYM_NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_Y, runtime.getProperty$1(SYM_BUCA, SYM_Y), SYM_NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
            runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
        }
        if (other instanceof Package) {
            other = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(SYM_OTHER_PARAM),
                    " is not bound in the current context"), "Unbound Variable");
        }
        // Same test as above, evaluated again after the first block has run; when it holds, open
        // another screen is called with the text Screen4.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(other, runtime.lookupInCurrentFormEnvironment(SYM_BUCA)), LOC_EQ_BUCA_SECOND,
                "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen4"), LOC_OPEN_SCREEN4,
                "open another screen") : Values.empty;
    }

    /**
     * The hole is a Ball of radius 15 at X 147, Y 24, near the top of the canvas.
     */
    static Object bucaInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_RADIUS, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_X, INT_147, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_Y, INT_24, SYM_NUMBER_TYPE);
    }

    static Object bucaInitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_RADIUS, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_X, INT_147, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_BUCA, SYM_Y, INT_24, SYM_NUMBER_TYPE);
    }

    /**
     * The first obstacle is a 100-by-15 sprite at X 61, Y 215 with its own picture.
     */
    static Object ostacolo1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_HEIGHT, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_WIDTH, INT_100, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_PICTURE, "0cccef34ae1e637fe7c08becfc7ffd87.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_X, INT_61, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_Y, INT_215, SYM_NUMBER_TYPE);
    }

    static Object ostacolo1InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_HEIGHT, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_WIDTH, INT_100, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_PICTURE, "0cccef34ae1e637fe7c08becfc7ffd87.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_X, INT_61, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO1, SYM_Y, INT_215, SYM_NUMBER_TYPE);
    }

    /**
     * Obstacle handler: whatever touched the obstacle, the ball heading becomes 0 minus its
     * current heading, a mirror across the horizontal. Example: heading 60 becomes -60, and a
     * second hit turns it back to 60.
     */
    public Object ostacolo1$CollidedWith(Object $other) throws Throwable {
        runtime.sanitizeComponentData($other);
        runtime.setThisForm();
        // The subtraction uses AddOp minus with 0 as the first operand, which negates the heading
        // read from Palla.
        return runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_HEADING,
                runtime.callYailPrimitive(AddOp.$Mn, LList.list2(INT_0, runtime.getProperty$1(SYM_PALLA, SYM_HEADING)),
                LOC_SUBTRACT_OSTACOLO1, "-"), SYM_NUMBER_TYPE);
    }

    /**
     * The second obstacle is also 100-by-15, at X 133, Y 113, between the first obstacle at Y 215
     * and the hole at Y 24.
     */
    static Object ostacolo2Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_HEIGHT, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_WIDTH, INT_100, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_PICTURE, "f9dsvd.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_X, INT_133, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_Y, INT_113, SYM_NUMBER_TYPE);
    }

    static Object ostacolo2InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_HEIGHT, INT_15, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_WIDTH, INT_100, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_PICTURE, "f9dsvd.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_X, INT_133, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_OSTACOLO2, SYM_Y, INT_113, SYM_NUMBER_TYPE);
    }

    /**
     * Same negation as ostacolo1$CollidedWith, so both obstacles act identically on the ball.
     */
    public Object ostacolo2$CollidedWith(Object $other) throws Throwable {
        runtime.sanitizeComponentData($other);
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_HEADING,
                runtime.callYailPrimitive(AddOp.$Mn, LList.list2(INT_0, runtime.getProperty$1(SYM_PALLA, SYM_HEADING)),
                LOC_SUBTRACT_OSTACOLO2, "-"), SYM_NUMBER_TYPE);
    }

    /**
     * The sprite is 50-by-50 at X 82, Y 335, close to the ball's start at X 150, Y 350;
     * Palla$Flung hides it.
     */
    static Object imageSprite1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_HEIGHT, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_WIDTH, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_PICTURE, "lets-begin-clipart-1.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_X, INT_82, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_Y, INT_335, SYM_NUMBER_TYPE);
    }

    static Object imageSprite1InitRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_HEIGHT, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_WIDTH, INT_50, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_PICTURE, "lets-begin-clipart-1.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_X, INT_82, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGESPRITE1, SYM_Y, INT_335, SYM_NUMBER_TYPE);
    }

    /**
     * Timer ticks every 100 milliseconds, which sets how often Timer$Timer slows the ball.
     */
    static Object timerInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_TIMER, SYM_TIMER_INTERVAL, INT_100, SYM_NUMBER_TYPE);
    }

    static Object timerInitRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_TIMER, SYM_TIMER_INTERVAL, INT_100, SYM_NUMBER_TYPE);
    }

    // Slows the ball down by 0.5 each tick until it stops.
    public Object Timer$Timer() throws Throwable {
        // Worked case: from Speed 14 the speed drops by 0.5 per tick to 0.5 after 27 ticks; on the
        // 28th tick 0.5 is not greater than 0.5, so Speed becomes exactly 0, about 2.8 seconds
        // after the fling. A speed of 0.7 goes to 0.2 and then to 0, so it never turns negative.
        runtime.setThisForm();
        return runtime.callYailPrimitive(Scheme.numGrt,
                LList.list2(runtime.getProperty$1(SYM_PALLA, SYM_SPEED), SPEED_THRESHOLD),
                LOC_GREATER_THAN_THRESHOLD, ">") != Boolean.FALSE
                ? runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_SPEED,
                runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.getProperty$1(SYM_PALLA, SYM_SPEED),
                SPEED_DECREMENT), LOC_SUBTRACT_DECREMENT, "-"), SYM_NUMBER_TYPE)
                : runtime.setAndCoerceProperty$Ex(SYM_PALLA, SYM_SPEED, INT_0, SYM_NUMBER_TYPE);
    }

    static Object notifier1Init() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_NOTIFIER_LENGTH, INT_0, SYM_NUMBER_TYPE);
    }

    static Object notifier1InitRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_NOTIFIER_LENGTH, INT_0, SYM_NUMBER_TYPE);
    }

    // Shows the counter, increments it and returns to Screen1 once it reaches 20.
    public Object Clock1$Timer() throws Throwable {
        // Label1 shows the value before the increment, so on the first tick it reads 0 and on the
        // twentieth it reads 19.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT,
                runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_G_CONT, runtime.$Stthe$Mnnull$Mnvalue$St),
                SYM_TEXT_TYPE);
        // g$cont is read from the global environment, increased by 1 through a (number number)
        // addition and written back.
        runtime.addGlobalVarToCurrentFormEnvironment(SYM_G_CONT,
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_G_CONT, runtime.$Stthe$Mnnull$Mnvalue$St),
                INT_1), LOC_ADD_ONE, "+"));
        // Tested after the increment: the twentieth tick makes g$cont 20 and opens Screen1; later
        // ticks reach 21 and up and no longer match, since equality is exact.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_G_CONT, runtime.$Stthe$Mnnull$Mnvalue$St),
                INT_20), LOC_EQUAL_20_ARG, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), LOC_OPEN_SCREEN1,
                "open another screen") : Values.empty;
    }

    /**
     * Registers the module, creates one frame shared by every ModuleMethod and gives each method
     * its own selector number; the frame runs the method matching that number when the procedure
     * is applied, so numbers must stay unique per method.
     */
    public Screen3() {
        ModuleInfo.register(this);
        Screen3$frame frame = new Screen3$frame();
        // The frame keeps a reference back to this form so its calls reach this instance's
        // methods.
        frame.$main = this;
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER, 8194);
        // Only this thunk gets a source-location property before being stored in nullValueThunk,
        // which $define queues as the *the-null-value* global.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime1791431272433290597.scm:547");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 16, "$define", 0);
        gContThunk = new ModuleMethod(frame, 17, null, 0);
        formInitThunk = new ModuleMethod(frame, 18, null, 0);
        label1InitReplThunk = new ModuleMethod(frame, 19, null, 0);
        label1InitThunk = new ModuleMethod(frame, 20, null, 0);
        immagine1InitReplThunk = new ModuleMethod(frame, 21, null, 0);
        immagine1InitThunk = new ModuleMethod(frame, 22, null, 0);
        stage1InitReplThunk = new ModuleMethod(frame, 23, null, 0);
        stage1InitThunk = new ModuleMethod(frame, 24, null, 0);
        pallaInitReplThunk = new ModuleMethod(frame, 25, null, 0);
        pallaInitThunk = new ModuleMethod(frame, 26, null, 0);
        Palla$Flung = new ModuleMethod(frame, 27, SYM_PALLA_FLUNG, 24582);
        Palla$EdgeReached = new ModuleMethod(frame, 28, SYM_PALLA_EDGE_REACHED, 4097);
        Palla$CollidedWith = new ModuleMethod(frame, 29, SYM_PALLA_COLLIDED_WITH, 4097);
        bucaInitReplThunk = new ModuleMethod(frame, 30, null, 0);
        bucaInitThunk = new ModuleMethod(frame, 31, null, 0);
        ostacolo1InitReplThunk = new ModuleMethod(frame, 32, null, 0);
        ostacolo1InitThunk = new ModuleMethod(frame, 33, null, 0);
        ostacolo1$CollidedWith = new ModuleMethod(frame, 34, SYM_OSTACOLO1_COLLIDED_WITH, 4097);
        ostacolo2InitReplThunk = new ModuleMethod(frame, 35, null, 0);
        ostacolo2InitThunk = new ModuleMethod(frame, 36, null, 0);
        ostacolo2$CollidedWith = new ModuleMethod(frame, 37, SYM_OSTACOLO2_COLLIDED_WITH, 4097);
        imageSprite1InitReplThunk = new ModuleMethod(frame, 38, null, 0);
        imageSprite1InitThunk = new ModuleMethod(frame, 39, null, 0);
        timerInitReplThunk = new ModuleMethod(frame, 40, null, 0);
        timerInitThunk = new ModuleMethod(frame, 41, null, 0);
        Timer$Timer = new ModuleMethod(frame, 42, SYM_TIMER_TIMER, 0);
        notifier1InitReplThunk = new ModuleMethod(frame, 43, null, 0);
        notifier1InitThunk = new ModuleMethod(frame, 44, null, 0);
        Clock1$Timer = new ModuleMethod(frame, 45, SYM_CLOCK1_TIMER, 0);
    }

    static {
        // Builds every constant once per class load; readResolve returns the interned symbol for
        // each name, so these symbols are the same objects the runtime uses for those names. Any
        // failure is rethrown unchecked.
        try {
            SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            SYM_CLOCK1_TIMER = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
            SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            LOC_OPEN_SCREEN1 = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 614748);
            LOC_EQUAL_20_ARG = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 614656), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 614651);
            INT_20 = IntNum.make(20);
            SYM_NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            LOC_ADD_ONE = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 614558), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 614550);
            INT_1 = IntNum.make(1);
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            CLOCK_CLASS_CLOCK1 = new FString("com.google.appinventor.components.runtime.Clock");
            SYM_CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            CLOCK_CLASS_CLOCK1_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
            SYM_NOTIFIER_LENGTH = (SimpleSymbol) new SimpleSymbol("NotifierLength").readResolve();
            SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            SYM_TIMER_TIMER = (SimpleSymbol) new SimpleSymbol("Timer$Timer").readResolve();
            LOC_SUBTRACT_DECREMENT = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 557299), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 557291);
            SPEED_DECREMENT = DFloNum.make(0.5);
            LOC_GREATER_THAN_THRESHOLD = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 557151), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 557143);
            SPEED_THRESHOLD = DFloNum.make(0.5);
            CLOCK_CLASS_TIMER = new FString("com.google.appinventor.components.runtime.Clock");
            SYM_TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            SYM_TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
            CLOCK_CLASS_TIMER_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            IMAGESPRITE_CLASS_IMAGESPRITE1 = new FString("com.google.appinventor.components.runtime.ImageSprite");
            INT_335 = IntNum.make(335);
            INT_82 = IntNum.make(82);
            IMAGESPRITE_CLASS_IMAGESPRITE1_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
            SYM_OSTACOLO2_COLLIDED_WITH = (SimpleSymbol) new SimpleSymbol("ostacolo2$CollidedWith").readResolve();
            LOC_SUBTRACT_OSTACOLO2 = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 458885), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 458877);
            IMAGESPRITE_CLASS_OSTACOLO2 = new FString("com.google.appinventor.components.runtime.ImageSprite");
            INT_113 = IntNum.make(113);
            INT_133 = IntNum.make(133);
            SYM_OSTACOLO2 = (SimpleSymbol) new SimpleSymbol("ostacolo2").readResolve();
            IMAGESPRITE_CLASS_OSTACOLO2_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
            SYM_OSTACOLO1_COLLIDED_WITH = (SimpleSymbol) new SimpleSymbol("ostacolo1$CollidedWith").readResolve();
            LOC_SUBTRACT_OSTACOLO1 = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 389253), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 389245);
            IMAGESPRITE_CLASS_OSTACOLO1 = new FString("com.google.appinventor.components.runtime.ImageSprite");
            INT_215 = IntNum.make(215);
            INT_61 = IntNum.make(61);
            INT_100 = IntNum.make(100);
            SYM_OSTACOLO1 = (SimpleSymbol) new SimpleSymbol("ostacolo1").readResolve();
            IMAGESPRITE_CLASS_OSTACOLO1_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
            BALL_CLASS_BUCA = new FString("com.google.appinventor.components.runtime.Ball");
            INT_24 = IntNum.make(24);
            INT_147 = IntNum.make(147);
            INT_15 = IntNum.make(15);
            BALL_CLASS_BUCA_REPL = new FString("com.google.appinventor.components.runtime.Ball");
            SYM_COLLIDED_WITH = (SimpleSymbol) new SimpleSymbol("CollidedWith").readResolve();
            SYM_PALLA_COLLIDED_WITH = (SimpleSymbol) new SimpleSymbol("Palla$CollidedWith").readResolve();
            LOC_OPEN_SCREEN4 = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 275081);
            LOC_EQ_BUCA_SECOND = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 274989), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 274984);
            LOC_EQ_BUCA_FIRST = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 274545), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 274540);
            SYM_BUCA = (SimpleSymbol) new SimpleSymbol("Buca").readResolve();
            SYM_OTHER_PARAM = (SimpleSymbol) new SimpleSymbol("$other").readResolve();
            SYM_EDGE_REACHED = (SimpleSymbol) new SimpleSymbol("EdgeReached").readResolve();
            SYM_PALLA_EDGE_REACHED = (SimpleSymbol) new SimpleSymbol("Palla$EdgeReached").readResolve();
            LOC_BOUNCE = PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 266327);
            SYM_EDGE_PARAM = (SimpleSymbol) new SimpleSymbol("$edge").readResolve();
            SYM_BOUNCE = (SimpleSymbol) new SimpleSymbol("Bounce").readResolve();
            SYM_FLUNG = (SimpleSymbol) new SimpleSymbol("Flung").readResolve();
            SYM_PALLA_FLUNG = (SimpleSymbol) new SimpleSymbol("Palla$Flung").readResolve();
            SYM_HEADING_PARAM = (SimpleSymbol) new SimpleSymbol("$heading").readResolve();
            SYM_HEADING = (SimpleSymbol) new SimpleSymbol("Heading").readResolve();
            SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            SYM_IMAGESPRITE1 = (SimpleSymbol) new SimpleSymbol("ImageSprite1").readResolve();
            LOC_MULTIPLY_SPEED = PairWithPosition.make(SYM_NUMBER_TYPE, PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty, "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 258172), "/tmp/1484389510603_0.1617383770732287-0/youngandroidproject/../src/valvadex/ai_exampleuser/Minigolf/Screen3.yail", 258164);
            INT_7 = IntNum.make(7);
            SYM_SPEED_PARAM = (SimpleSymbol) new SimpleSymbol("$speed").readResolve();
            SYM_SPEED = (SimpleSymbol) new SimpleSymbol("Speed").readResolve();
            BALL_CLASS_PALLA = new FString("com.google.appinventor.components.runtime.Ball");
            INT_350 = IntNum.make(350);
            SYM_Y = (SimpleSymbol) new SimpleSymbol("Y").readResolve();
            INT_150 = IntNum.make(150);
            SYM_X = (SimpleSymbol) new SimpleSymbol("X").readResolve();
            INT_10 = IntNum.make(10);
            SYM_RADIUS = (SimpleSymbol) new SimpleSymbol("Radius").readResolve();
            PAINT_COLOR_ARG = IntNum.make(new int[] { -1, 0 });
            SYM_PAINT_COLOR = (SimpleSymbol) new SimpleSymbol("PaintColor").readResolve();
            SYM_PALLA = (SimpleSymbol) new SimpleSymbol("Palla").readResolve();
            BALL_CLASS_PALLA_REPL = new FString("com.google.appinventor.components.runtime.Ball");
            CANVAS_CLASS = new FString("com.google.appinventor.components.runtime.Canvas");
            SYM_BACKGROUND_IMAGE = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            SYM_STAGE1 = (SimpleSymbol) new SimpleSymbol("Stage1").readResolve();
            CANVAS_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
            IMAGE_CLASS = new FString("com.google.appinventor.components.runtime.Image");
            SYM_SCALE_PICTURE_TO_FIT = (SimpleSymbol) new SimpleSymbol("ScalePictureToFit").readResolve();
            SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            INT_NEG_2 = IntNum.make(-2);
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            INT_50 = IntNum.make(50);
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            SYM_IMMAGINE1 = (SimpleSymbol) new SimpleSymbol("Immagine1").readResolve();
            IMAGE_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Image");
            LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
            TEXT_COLOR_ARG = IntNum.make(new int[] { -1, 0 });
            SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            SYM_BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_HAS_MARGINS = (SimpleSymbol) new SimpleSymbol("HasMargins").readResolve();
            SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            LABEL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            BACKGROUND_COLOR_ARG = IntNum.make(new int[] { -16777216, 0 });
            SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            INT_0 = IntNum.make(0);
            SYM_G_CONT = (SimpleSymbol) new SimpleSymbol("g$cont").readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_SCREEN2 = (SimpleSymbol) new SimpleSymbol("Screen2").readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Registers the form's global variables, properties, components and event handlers.
    public final void run(CallContext $ctx) throws Throwable {
        // Values from the REPL branches are written to this consumer; run() sets it to
        // VoidConsumer beforehand, so those values are dropped.
        Consumer $result = $ctx.consumer;
        // Loads and runs the runtime module first so its helpers and flags, such as the REPL flag,
        // are ready before anything below uses them.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Fresh environments on every run: the form one named Screen2 and the globals one named
        // Screen2-global-vars, so bindings from an earlier run are not carried over.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN2));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN2), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Screen2 = null;
        form$Mnname$Mnsymbol = SYM_SCREEN2;
        // The queues are emptied here; everything the branches below add is consumed later by
        // $define.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // The runtime module is found and run a second time before the REPL flag is read.
        Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnableAgain;
        try {
            runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
        }
        runtimeRunnableAgain.run();
        // Every block below follows one pattern: in the REPL the action happens at once through
        // the runtime helpers and its value goes to $result; otherwise it is queued for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The seconds counter g$cont starts at 0.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_G_CONT, INT_0), $result);
        } else {
            // Outside the REPL only the thunk is queued; $define evaluates it when it creates the
            // globals.
            addToGlobalVars(SYM_G_CONT, gContThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_APP_NAME, "Minigolf", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_BACKGROUND_COLOR, BACKGROUND_COLOR_ARG, SYM_NUMBER_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE, "Livello 1", SYM_TEXT_TYPE), $result);
        } else {
            // Wrapped in a Promise so $define can force it once, after the globals exist.
            addToFormDoAfterCreation(new Promise(formInitThunk));
        }
        // Each component field is cleared before its component is queued, so until $define runs
        // the field stays null.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, LABEL_CLASS_REPL, SYM_LABEL1, label1InitReplThunk), $result);
        } else {
            addToComponents(SYM_SCREEN2, LABEL_CLASS, SYM_LABEL1, label1InitThunk);
        }
        Immagine1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, IMAGE_CLASS_REPL, SYM_IMMAGINE1, immagine1InitReplThunk), $result);
        } else {
            addToComponents(SYM_SCREEN2, IMAGE_CLASS, SYM_IMMAGINE1, immagine1InitThunk);
        }
        Stage1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, CANVAS_CLASS_REPL, SYM_STAGE1, stage1InitReplThunk), $result);
        } else {
            addToComponents(SYM_SCREEN2, CANVAS_CLASS, SYM_STAGE1, stage1InitThunk);
        }
        Palla = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Palla and the other sprites name Stage1 as their container, so Stage1 must stay
            // queued ahead of them.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_STAGE1, BALL_CLASS_PALLA_REPL, SYM_PALLA, pallaInitReplThunk), $result);
        } else {
            addToComponents(SYM_STAGE1, BALL_CLASS_PALLA, SYM_PALLA, pallaInitThunk);
        }
        // The handler is bound under Palla$Flung, the same key lookupHandler builds from Palla and
        // Flung; the event registration that follows lets the dispatcher route that event to
        // dispatchEvent.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_PALLA_FLUNG, Palla$Flung);
        } else {
            addToFormEnvironment(SYM_PALLA_FLUNG, Palla$Flung);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Palla",
                    "Flung");
        } else {
            addToEvents(SYM_PALLA, SYM_FLUNG);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_PALLA_EDGE_REACHED, Palla$EdgeReached);
        } else {
            addToFormEnvironment(SYM_PALLA_EDGE_REACHED, Palla$EdgeReached);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Palla",
                    "EdgeReached");
        } else {
            addToEvents(SYM_PALLA, SYM_EDGE_REACHED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_PALLA_COLLIDED_WITH, Palla$CollidedWith);
        } else {
            addToFormEnvironment(SYM_PALLA_COLLIDED_WITH, Palla$CollidedWith);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Palla",
                    "CollidedWith");
        } else {
            addToEvents(SYM_PALLA, SYM_COLLIDED_WITH);
        }
        Buca = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_STAGE1, BALL_CLASS_BUCA_REPL, SYM_BUCA, bucaInitReplThunk), $result);
        } else {
            addToComponents(SYM_STAGE1, BALL_CLASS_BUCA, SYM_BUCA, bucaInitThunk);
        }
        ostacolo1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_STAGE1, IMAGESPRITE_CLASS_OSTACOLO1_REPL, SYM_OSTACOLO1, ostacolo1InitReplThunk), $result);
        } else {
            addToComponents(SYM_STAGE1, IMAGESPRITE_CLASS_OSTACOLO1, SYM_OSTACOLO1, ostacolo1InitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_OSTACOLO1_COLLIDED_WITH, ostacolo1$CollidedWith);
        } else {
            addToFormEnvironment(SYM_OSTACOLO1_COLLIDED_WITH, ostacolo1$CollidedWith);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ostacolo1",
                    "CollidedWith");
        } else {
            addToEvents(SYM_OSTACOLO1, SYM_COLLIDED_WITH);
        }
        ostacolo2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_STAGE1, IMAGESPRITE_CLASS_OSTACOLO2_REPL, SYM_OSTACOLO2, ostacolo2InitReplThunk), $result);
        } else {
            addToComponents(SYM_STAGE1, IMAGESPRITE_CLASS_OSTACOLO2, SYM_OSTACOLO2, ostacolo2InitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_OSTACOLO2_COLLIDED_WITH, ostacolo2$CollidedWith);
        } else {
            addToFormEnvironment(SYM_OSTACOLO2_COLLIDED_WITH, ostacolo2$CollidedWith);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ostacolo2",
                    "CollidedWith");
        } else {
            addToEvents(SYM_OSTACOLO2, SYM_COLLIDED_WITH);
        }
        ImageSprite1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_STAGE1, IMAGESPRITE_CLASS_IMAGESPRITE1_REPL, SYM_IMAGESPRITE1, imageSprite1InitReplThunk), $result);
        } else {
            addToComponents(SYM_STAGE1, IMAGESPRITE_CLASS_IMAGESPRITE1, SYM_IMAGESPRITE1, imageSprite1InitThunk);
        }
        Timer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, CLOCK_CLASS_TIMER_REPL, SYM_TIMER, timerInitReplThunk), $result);
        } else {
            addToComponents(SYM_SCREEN2, CLOCK_CLASS_TIMER, SYM_TIMER, timerInitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_TIMER_TIMER, Timer$Timer);
        } else {
            addToFormEnvironment(SYM_TIMER_TIMER, Timer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Timer",
                    "Timer");
        } else {
            // The Timer component's event is also called Timer, so the pair is (Timer . Timer) and
            // its handler key is Timer$Timer.
            addToEvents(SYM_TIMER, SYM_TIMER);
        }
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, NOTIFIER_CLASS_REPL, SYM_NOTIFIER1, notifier1InitReplThunk), $result);
        } else {
            addToComponents(SYM_SCREEN2, NOTIFIER_CLASS, SYM_NOTIFIER1, notifier1InitThunk);
        }
        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN2, CLOCK_CLASS_CLOCK1_REPL, SYM_CLOCK1, Boolean.FALSE), $result);
        } else {
            // Clock1 is queued with FALSE in place of an init thunk, so $define skips its property
            // step and it keeps its default settings.
            addToComponents(SYM_SCREEN2, CLOCK_CLASS_CLOCK1, SYM_CLOCK1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
        } else {
            addToFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
                    "Timer");
        } else {
            addToEvents(SYM_CLOCK1, SYM_TIMER);
        }
        // initRuntime runs last, after every component, handler and event has been registered or
        // queued.
        runtime.initRuntime();
    }

    /**
     * With FALSE as the default, callers get FALSE rather than null for a name that is not bound.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Entry point that $define calls: runs the script with its output discarded, then hands any
     * thrown failure and the saved consumer to runCleanup.
     */
    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        // Swapping in VoidConsumer discards every value the REPL branches of run write.
        $ctx.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run($ctx);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup($ctx, failure, $result);
    }

    /**
     * Throws the given Throwable unchanged without declaring it; at call sites written as throw
     * rethrow(x), Java infers T as RuntimeException, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
