package com.soltebex.common.ex;

/**
 * Thrown when an input is longer than its allowed length.
 */
public class TextLengthException extends Exception {

    public TextLengthException(String message) {
        super(message);
    }
}
