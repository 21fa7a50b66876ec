/*
 * Command contract in which canExecute says whether execute may run for a parameter.
 * CommandClickListenerAdapter checks it first.
 */
package com.ixvinix.alias.infrastructure.common;

public interface Command<T> {
  void execute(T parameter);

  boolean canExecute(T parameter);
}
