// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: only the members Screen3 and the other stand-ins call.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running instance of each module, by class name.
 */
public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

    public static void register(Object module) {
        INSTANCES.put(module.getClass().getName(), module);
    }

    /**
     * The instance registered for the class of that name, or null.
     */
    public static Object registered(String className) {
        return INSTANCES.get(className);
    }
}
