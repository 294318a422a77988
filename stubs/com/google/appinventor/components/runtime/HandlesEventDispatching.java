// Stand-in for the component runtime's HandlesEventDispatching: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

/**
 * What EventDispatcher hands a component's events to.
 */
public interface HandlesEventDispatching {
    /**
     * Runs the handler of the event for the component registered under that name; true when one ran.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
