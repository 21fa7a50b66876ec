/*
 * Receives the result of signal collection: the signals string on success, otherwise an error
 * message.
 */
package app.ads;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
