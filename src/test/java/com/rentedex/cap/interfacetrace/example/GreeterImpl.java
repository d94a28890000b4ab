/*
 * The example's implementation: its traced method greets a name and refuses a blank one.
 */
package com.rentedex.cap.interfacetrace.example;

import com.rentedex.cap.interfacetrace.aspect.InterfaceTrace;

public class GreeterImpl implements Greeter {

    @Override
    @InterfaceTrace
    public String greet(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("name is blank");
        }
        return "hello, " + name;
    }
}
