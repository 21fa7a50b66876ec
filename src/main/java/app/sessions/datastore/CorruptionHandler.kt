/*
 * Handles a corrupted sessions data store by logging a warning that names the current process. It
 * then returns a new StorePreferences built with true as replacement data, so the read continues
 * instead of failing.
 */
package app.sessions.datastore

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import preferences.StorePreferences
import process.ProcessNames

object CorruptionHandler : (CorruptionException) -> StorePreferences {
    /**
     * From API 33 the process name comes from Process, below 28 from ProcessNames, and from 28 to
     * 32 Application is tried first. A null name becomes empty.
     */
    override operator fun invoke(exception: CorruptionException): StorePreferences {
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in " +
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Process.myProcessName()
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        ProcessNames.currentProcessName() ?: ""
                    } else {
                        Application.getProcessName() ?: (ProcessNames.currentProcessName() ?: "")
                    }) + ".",
            exception,
        )
        return StorePreferences(true)
    }
}
