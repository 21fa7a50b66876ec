/*
 * Adapts a Command to a View click listener. On each click it optionally pulls a parameter from
 * the extractor, then runs the command only if canExecute accepts that parameter.
 */
package com.ixvinix.alias.infrastructure.common;

import android.view.View;

public class CommandClickListenerAdapter<T> implements View.OnClickListener {

  private final Function<T> dataExtractor;
  private final Command<T> command;

  public CommandClickListenerAdapter(Command<T> command) {
    // With no extractor, the command receives null in both canExecute and execute.
    this(command, null);
  }

  public CommandClickListenerAdapter(Command<T> command, Function<T> dataExtractor) {
    this.dataExtractor = dataExtractor;
    this.command = command;
  }

  @Override
  public void onClick(View v) {
    executeCommand();
  }

  private void executeCommand() {
    T data = null;
    if (dataExtractor != null) {
      data = dataExtractor.apply();
    }

    // The check runs on every click, so a command that refuses is skipped silently instead of
    // being run.
    if (command.canExecute(data)) {
      command.execute(data);
    }
  }
}
