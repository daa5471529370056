package com.jzxiang.pickerview.data;

/**
 * Stand-in for the jzxiang picker's field sets: ALL picks date and time.
 */
public enum Type {
    ALL
}
