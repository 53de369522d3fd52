/*
 * Type-safe direction constants. The constructor is private, so these four are the only instances
 * and can be compared with ==.
 */
package com.tf.showviewer.text;

public final class Direction {
    public final static Direction FORWARD = new Direction("Forward");
    public final static Direction BACKWARD = new Direction("Backward");
    public final static Direction TOP = new Direction("Top");
    public final static Direction DOWN = new Direction("Down");

    @Override
    public String toString() {
        return name;
    }
   
    private String name;

    private Direction(String name) {
        this.name = name;
    }
}
