/*
 * The traced interface of the example.
 */
package com.rentedex.cap.interfacetrace.example;

public interface Greeter {

    String greet(String name);
}
