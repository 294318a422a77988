// Stand-in for the component runtime's YailRuntimeError: only the members Screen3 and the other stand-ins call.
package com.google.appinventor.components.runtime.errors;

/**
 * An error of a screen's blocks: a message and the type of error, which titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
