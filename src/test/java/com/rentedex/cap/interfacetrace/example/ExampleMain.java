/*
 * Runs the example: greets each command-line argument through the traced Greeter, prints the
 * result or the error, then waits for the pool's records and shuts the pool so the program ends.
 */
package com.rentedex.cap.interfacetrace.example;

import com.rentedex.cap.interfacetrace.log.LogUtil;

public class ExampleMain {

    public static void main(String[] args) throws InterruptedException {
        Greeter greeter = new GreeterImpl();
        for (String arg : args) {
            try {
                System.out.println(greeter.greet(arg));
            } catch (IllegalArgumentException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        Thread.sleep(500);
        LogUtil.destroy();
    }
}
