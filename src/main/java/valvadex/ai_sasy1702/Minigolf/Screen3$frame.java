/*
 * Routes Kawa procedure calls for Screen3 to the Java methods behind them. It picks the method by
 * the ModuleMethod's selector number and by how many arguments arrived. The applyK method matching
 * the argument count is tried first, and a selector it does not list goes on to ModuleBody's own
 * handling. Component init methods are static on Screen3. Event handlers, environment calls and
 * $define run on the instance held in $main, so $main must be set before any of those selectors is
 * applied. Selectors are grouped by component: for example, Palla's inits are 25 and 26 and its
 * handlers are 27 to 29.
 */
package valvadex.ai_sasy1702.Minigolf;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Carries each of Screen3's ModuleMethods to the Screen3 method that its selector names. Methods
 * without a result give the empty value.
 */
public class Screen3$frame extends ModuleBody {
    /**
     * The screen whose instance methods the instance selectors call; this class only reads it, so
     * a null here fails only those cases, not the static inits.
     */
    Screen3 $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Zero-argument selectors: 15 and 17 to 44, except 42, call Screen3's statics and never
        // touch $main, while 16, 42 and 45 do.
        switch (method.selector) {
            case 15:
                return Screen3.theNullValue();
            case 16:
                // $define is void, so Values.empty is what the Kawa caller receives as its result;
                // every void case below does the same.
                $main.$define();
                return Values.empty;
            case 17:
                return Screen3.gContValue();
            case 18:
                return Screen3.formInit();
            case 19:
                return Screen3.label1InitRepl();
            case 20:
                return Screen3.label1Init();
            case 21:
                return Screen3.immagine1InitRepl();
            case 22:
                return Screen3.immagine1Init();
            case 23:
                return Screen3.stage1InitRepl();
            case 24:
                return Screen3.stage1Init();
            case 25:
                return Screen3.pallaInitRepl();
            case 26:
                return Screen3.pallaInit();
            case 30:
                return Screen3.bucaInitRepl();
            case 31:
                return Screen3.bucaInit();
            case 32:
                return Screen3.ostacolo1InitRepl();
            case 33:
                return Screen3.ostacolo1Init();
            case 35:
                return Screen3.ostacolo2InitRepl();
            case 36:
                return Screen3.ostacolo2Init();
            case 38:
                return Screen3.imageSprite1InitRepl();
            case 39:
                return Screen3.imageSprite1Init();
            case 40:
                return Screen3.timerInitRepl();
            case 41:
                return Screen3.timerInit();
            case 42:
                // Timer$Timer and Clock1$Timer are zero-argument event handlers on the instance,
                // unlike the static inits around them.
                return $main.Timer$Timer();
            case 43:
                return Screen3.notifier1InitRepl();
            case 44:
                return Screen3.notifier1Init();
            case 45:
                return $main.Clock1$Timer();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // One-argument selectors; 3 also appears in apply2, so the same lookup selector answers to
        // one argument or to two, the second being passed on to lookupInFormEnvironment.
        switch (method.selector) {
            case 1:
                $main.androidLogForm(arg1);
                return Values.empty;
            case 3:
                // arg1 must be a Symbol, or the cast throws ClassCastException before any lookup
                // runs.
                return $main.lookupInFormEnvironment((Symbol) arg1);
            case 5:
                return $main.isBoundInFormEnvironment((Symbol) arg1);
            case 10:
                $main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                $main.sendError(arg1);
                return Values.empty;
            case 12:
                $main.processException(arg1);
                return Values.empty;
            case 28:
                // Sprite event handlers take their single event argument as it came; the two bars
                // share the collision form but have their own selectors, 34 and 37.
                return $main.Palla$EdgeReached(arg1);
            case 29:
                return $main.Palla$CollidedWith(arg1);
            case 34:
                return $main.ostacolo1$CollidedWith(arg1);
            case 37:
                return $main.ostacolo2$CollidedWith(arg1);
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        // Two-argument selectors: the Symbol casts on 2, 3 and 6 hold as in apply1, while 7 and 9
        // pass both arguments on untyped.
        switch (method.selector) {
            case 2:
                $main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 3:
                return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 6:
                $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 7:
                $main.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 14:
                return $main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 8:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 13:
                // The casts fix what the caller must pass: a Component, two Strings and an Object
                // array, as HandlesEventDispatching.dispatchEvent declares them.
                return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4);
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        // Flung takes six arguments, more than the fixed applyK methods take, so it arrives here
        // as an array read at positions 0 to 5, in the order Canvas raises Flung: x, y, speed,
        // heading, x velocity, y velocity.
        if (method.selector == 27) {
            return $main.Palla$Flung(args[0], args[1], args[2], args[3], args[4], args[5]);
        }
        return super.applyN(method, args);
    }
}
