/*
 * Callback that produces a value from no input. CommandClickListenerAdapter uses one to fetch
 * command parameters.
 */
package com.ixvinix.alias.infrastructure.common;

public interface Function<TResult> {
  TResult apply();
}
