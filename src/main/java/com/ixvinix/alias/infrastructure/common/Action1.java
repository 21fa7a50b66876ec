/*
 * Callback that consumes one value of type T and returns nothing.
 */
package com.ixvinix.alias.infrastructure.common;

public interface Action1<T> {
  void apply(T value);
}
