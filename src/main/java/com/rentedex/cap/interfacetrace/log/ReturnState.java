/*
 * The outcome of a traced call, written as the record's rv value: "ok" when the call returned and
 * "failed" when it threw.
 */
package com.rentedex.cap.interfacetrace.log;

public enum ReturnState {
    RETURN_OK("ok"),
    RETURN_FAILED("failed");

    private final String text;

    ReturnState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
