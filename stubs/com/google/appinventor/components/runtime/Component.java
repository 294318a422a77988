// Stand-in for the component runtime's Component: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime;

/**
 * A part of a screen: the form itself, a visible component or a non-visible one.
 */
public interface Component {
}
