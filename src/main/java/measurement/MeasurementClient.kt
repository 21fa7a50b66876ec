/*
 * Suspend wrappers over the platform MeasurementManager. The status and registration calls suspend
 * the coroutine and pass the manager an executor that runs each callback immediately on whichever
 * thread hands it over. They resume through a ContinuationReceiver bound to the continuation.
 * Methods that need the attribution permission are marked with RequiresPermission.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver
import requests.PlatformRequests

/**
 * Wraps the callback-based [MeasurementManager] calls in suspend functions.
 */
public class MeasurementClient(context: Context) {
    /**
     * getSystemService returns null where MeasurementManager is unavailable, and the !! then
     * throws during construction.
     */
    public val measurementManager = context.getSystemService(MeasurementManager::class.java)!!

    public suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            PlatformRequests.deletionRequest()
            throw NullPointerException()
        }
    }

    /**
     * Resumes with the status integer delivered to the receiver; cancelling the coroutine does not
     * cancel the platform call, since no cancellation handler is registered.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    public suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            { obj: Runnable -> obj.run() },
            ContinuationReceiver(continuation)
        )
    }

    /**
     * inputEvent may be null; it is forwarded unchanged to the platform call.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    public suspend fun registerSource(registrationUri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine { continuation ->
            measurementManager.registerSource(
                registrationUri,
                inputEvent,
                { obj: Runnable -> obj.run() },
                ContinuationReceiver(continuation)
            )
        }
    }

    /**
     * Same pattern as registerSource, with only the trigger URI.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    public suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine { continuation ->
            measurementManager.registerTrigger(uri, { obj: Runnable -> obj.run() }, ContinuationReceiver(continuation))
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    public suspend fun registerWebSource(request: WebSourceRegistrationRequest?) {
        suspendCancellableCoroutine<Unit> {
            PlatformRequests.webSourceRequest()
            throw NullPointerException()
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    public suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest?) {
        suspendCancellableCoroutine<Unit> {
            PlatformRequests.webTriggerRequest()
            throw NullPointerException()
        }
    }
}
