// Stand-in for the component runtime's EventDispatcher: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands the events that components raise to the forms that registered for them.
 */
public class EventDispatcher {
    private record Registration(HandlesEventDispatching dispatcher, String componentName) {
    }

    private static final Map<String, Set<Registration>> registrations = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>())
                .add(new Registration(dispatcher, componentName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        Set<Registration> registered = registrations.get(eventName);
        if (registered != null) {
            registered.remove(new Registration(dispatcher, componentName));
        }
    }

    /**
     * Drops every registration of the dispatcher, so that a form that is gone is let go.
     */
    public static void removeDispatchDelegate(HandlesEventDispatching dispatcher) {
        for (Set<Registration> registered : registrations.values()) {
            registered.removeIf(registration -> registration.dispatcher() == dispatcher);
        }
    }

    /**
     * The name a handler is bound under: Palla and Flung give Palla$Flung.
     */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Raises the component's event: each registration for the event gets it, once for each component
     * name, and the form keeps the one bound to this component. True when a handler ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Registration registration : new ArrayList<>(registrations.getOrDefault(eventName, Set.of()))) {
            handled |= registration.dispatcher().dispatchEvent(component, registration.componentName(), eventName,
                    args);
        }
        return handled;
    }
}
