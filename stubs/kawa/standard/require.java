// Stand-in for Kawa 1.x's kawa.standard.require: only the members Screen3 and the other stand-ins call.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /**
     * The running instance of the module class of that name, made and registered if there is none.
     */
    public static Object find(String className) throws Throwable {
        Object module = ModuleInfo.registered(className);
        if (module == null) {
            module = Class.forName(className).getConstructor().newInstance();
            ModuleInfo.register(module);
        }
        return module;
    }
}
