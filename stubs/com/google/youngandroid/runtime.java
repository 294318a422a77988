// Stand-in for the runtime module that compiled screens run on: only the members Screen3 calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gives a screen's blocks their values and components: properties coerced to the types the blocks
 * name, the form's environments, primitives with their arguments checked, and screen changes.
 */
public class runtime extends ModuleBody {
    /**
     * TRUE while the screen is live-tested, which this app never is.
     */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;

    private static final runtime $instance = new runtime();
    private static final Object NOT_COERCED = new Object();

    public static final ModuleMethod get$Mndisplay$Mnrepresentation = new ModuleMethod($instance, 1,
            "get-display-representation", 4097);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 2, "yail-equal?", 8194);
    public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 3, "close-screen", 0);
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 4, "open-another-screen",
            4097);

    /**
     * The module's body: not live testing, and the null value is null.
     */
    @Override
    public void run() {
        $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        $Stthe$Mnnull$Mnvalue$St = null;
    }

    public static void initRuntime() {
        setThisForm();
    }

    /**
     * The active form becomes the one the blocks work on.
     */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.activeForm();
    }

    /**
     * Coerces the value to the type and hands it to the component's setter of that name.
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object propName, Object value, Object type)
            throws Throwable {
        Object coerced = coerce(value, type);
        if (coerced == NOT_COERCED) {
            throw new YailRuntimeError("Property setter " + propName + " was expecting a " + type + " value but got "
                    + displayText(value), "Property Setter");
        }
        Invoke.invokeMethod(component(component), propName.toString(), coerced);
        return Values.empty;
    }

    public static Object getProperty$1(Object component, Object propName) throws Throwable {
        return sanitizeComponentData(Invoke.invokeMethod(component(component), propName.toString()));
    }

    public static Object callComponentMethod(Object component, Object methodName, Object args, Object types)
            throws Throwable {
        return sanitizeComponentData(Invoke.invokeMethod(component(component), methodName.toString(),
                coerceArgs(methodName, args, types)));
    }

    /**
     * Applies the primitive to the arguments coerced to their types; arguments that do not coerce
     * raise an error of that operation.
     */
    public static Object callYailPrimitive(Object prim, Object args, Object types, Object codeblocksName)
            throws Throwable {
        return ((Procedure) prim).applyN(coerceArgs(codeblocksName, args, types));
    }

    /**
     * Java numbers as Scheme numbers; anything else as it is.
     */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Integer || data instanceof Long) {
            return IntNum.make(((Number) data).longValue());
        }
        if (data instanceof Float || data instanceof Double) {
            return DFloNum.make(((Number) data).doubleValue());
        }
        // Collections come back unchanged here, whereas App Inventor's runtime turns a Java
        // collection into a YAIL list.
        return data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(message == null ? null : message.toString(), errorType == null ? null
                : errorType.toString());
    }

    /**
     * The value bound to the name in the form's environment, or FALSE.
     */
    public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
        Environment environment = formEnvironment("form$Mnenvironment");
        return environment.isBound(name) ? environment.get(name) : Boolean.FALSE;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment("form$Mnenvironment").put(name, value);
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment environment = formEnvironment("global$Mnvar$Mnenvironment");
        return environment.isBound(name) ? environment.get(name) : defaultValue;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    /**
     * While live testing, makes a component in its container at once, as the form's $define does.
     */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
            Object initPropsThunk) throws Throwable {
        Object component = Invoke.make.apply2(componentType, lookupInCurrentFormEnvironment((Symbol) containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initPropsThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initPropsThunk);
        }
        ((Form) $Stthis$Mnform$St).callInitialize(component);
        return Values.empty;
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        if (method.selector == 3) {
            ((Form) $Stthis$Mnform$St).finish();
            return Values.empty;
        }
        return super.apply0(method);
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        switch (method.selector) {
            case 1:
                return displayText(arg);
            case 4:
                ((Form) $Stthis$Mnform$St).openScreen(arg.toString());
                return Values.empty;
            default:
                return super.apply1(method, arg);
        }
    }

    /**
     * yail-equal?: numbers and numeric strings compare by value, anything else by equals.
     */
    @Override
    public Object apply2(ModuleMethod method, Object x, Object y) throws Throwable {
        if (method.selector != 2) {
            return super.apply2(method, x, y);
        }
        Object xNumber = coerceToNumber(x);
        Object yNumber = coerceToNumber(y);
        if (xNumber != NOT_COERCED && yNumber != NOT_COERCED) {
            return ((Number) xNumber).doubleValue() == ((Number) yNumber).doubleValue();
        }
        return Objects.equals(x, y);
    }

    private static Environment formEnvironment(String field) throws Throwable {
        // With no form set, this stub fails on the null form, whereas App Inventor's runtime falls
        // back to its test environment.
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    /**
     * A component named by its symbol in the form's environment, or the component itself.
     */
    private static Object component(Object component) throws Throwable {
        return component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
    }

    private static Object[] coerceArgs(Object operation, Object args, Object types) {
        Object[] values = ((LList) args).toArray();
        Object[] kinds = ((LList) types).toArray();
        Object[] coerced = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            coerced[i] = coerce(values[i], kinds[i]);
            if (coerced[i] == NOT_COERCED) {
                List<String> shown = new ArrayList<>();
                for (Object value : values) {
                    shown.add(displayText(value));
                }
                throw new YailRuntimeError("The operation " + operation + " cannot accept the arguments: " + shown,
                        "Bad arguments to " + operation);
            }
        }
        return coerced;
    }

    /**
     * The value as the type (number, text, boolean or any) takes it, or NOT_COERCED.
     */
    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "number":
                return coerceToNumber(value);
            case "text":
                return displayText(value);
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCED;
            default:
                // Any other type name, such as list or component, passes the value through
                // unchecked here, whereas App Inventor's runtime coerces those too.
                return value;
        }
    }

    private static Object coerceToNumber(Object value) {
        if (value instanceof Number) {
            return sanitizeComponentData(value);
        }
        if (value instanceof CharSequence) {
            String text = value.toString().trim();
            try {
                return IntNum.make(Long.parseLong(text));
            } catch (NumberFormatException notInteger) {
                try {
                    // Double.parseDouble also takes text such as NaN, Infinity or 1.5f, which the
                    // Scheme reader used by App Inventor's runtime does not read as numbers.
                    return DFloNum.make(Double.parseDouble(text));
                } catch (NumberFormatException notNumber) {
                    return NOT_COERCED;
                }
            }
        }
        return NOT_COERCED;
    }

    private static String displayText(Object value) {
        // null shows as empty text here, whereas App Inventor's runtime prints its null value as
        // *nothing*.
        return value == null ? "" : value.toString();
    }
}
