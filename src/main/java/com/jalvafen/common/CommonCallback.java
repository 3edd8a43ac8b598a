/*
 * Single-method callback that hands one result of type T to its implementer.
 */
package com.jalvafen.common;

public abstract class CommonCallback<T> {
    public abstract void callback(T t);
}
