/*
 * Callback that takes no argument and returns nothing, run only for its side effect.
 */
package com.ixvinix.alias.infrastructure.common;

public interface Action {
  void apply();
}
