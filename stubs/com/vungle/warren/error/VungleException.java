// Stand-in for the Vungle SDK's error.
package com.vungle.warren.error;

/**
 * This stub builds the error from a message, whereas the Vungle SDK's VungleException takes an int
 * exception code.
 */
public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
