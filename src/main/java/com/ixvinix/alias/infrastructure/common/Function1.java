/*
 * One-argument function from T to a result. DelegateCommand uses it as its canExecute predicate.
 */
package com.ixvinix.alias.infrastructure.common;

public interface Function1<T, TResult> {
  TResult apply(T value);
}
