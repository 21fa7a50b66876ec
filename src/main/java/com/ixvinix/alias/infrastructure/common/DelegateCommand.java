/*
 * Command built from two lambdas: one does the work, the other decides whether the work may run
 * for a given parameter.
 */
package com.ixvinix.alias.infrastructure.common;

public class DelegateCommand<T> implements Command<T> {
  private final Action1<T> executeMethod;
  private final Function1<T, Boolean> canExecuteMethod;

  public DelegateCommand(Action1<T> executeMethod) {
    // The default predicate accepts every parameter, including null.
    this(executeMethod, param -> true);
  }

  public DelegateCommand(Action1<T> executeMethod, Function1<T, Boolean> canExecuteMethod) {
    this.executeMethod = executeMethod;
    this.canExecuteMethod = canExecuteMethod;
  }

  @Override
  public boolean canExecute(T parameter) {
    // The Boolean result is unboxed here, so a predicate that returns null throws
    // NullPointerException.
    return canExecuteMethod.apply(parameter);
  }

  @Override
  public void execute(T parameter) {
    executeMethod.apply(parameter);
  }
}
