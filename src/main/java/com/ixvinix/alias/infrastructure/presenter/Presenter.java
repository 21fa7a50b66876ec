/*
 * Lifecycle hooks a presenter receives: start, resume, pause and stop.
 */
package com.ixvinix.alias.infrastructure.presenter;

public interface Presenter {

    void start();

    void resume();

    void pause();

    void stop();
}
