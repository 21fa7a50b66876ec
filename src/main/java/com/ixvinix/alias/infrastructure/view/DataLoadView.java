/*
 * Adds calls to show and hide a loading indicator and an error message.
 */
package com.ixvinix.alias.infrastructure.view;

public interface DataLoadView extends PresentationView {
    void showLoading();

    void hideLoading();

    void showError(String reason, String logTag);

    void hideError();
}
