package com.soltebex.common.ex;

/**
 * Thrown when a required input is empty.
 */
public class ImportEmptyException extends Exception {

    public ImportEmptyException(String message) {
        super(message);
    }
}
