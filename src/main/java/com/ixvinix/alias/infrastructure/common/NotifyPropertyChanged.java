/*
 * Lets observers register and unregister java.beans listeners for property change events.
 */
package com.ixvinix.alias.infrastructure.common;

import java.beans.PropertyChangeListener;

public interface NotifyPropertyChanged {
  void addListener(PropertyChangeListener listener);

  void removeListener(PropertyChangeListener listener);
}
