/*
 * Single no-argument, no-result action, passable as a lambda or method reference.
 */
package com.BELREZO.LIDAR;

@FunctionalInterface
public interface Task {
    public void doTask();
}
