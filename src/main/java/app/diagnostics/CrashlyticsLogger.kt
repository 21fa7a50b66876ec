package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.google.android.gms.internal.ads.bb
import reports.CrashReport

object CrashlyticsLogger {

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<CrashReport> {
        val uid = context.applicationInfo.uid
        val name = context.applicationInfo.processName
        val processes = context.getSystemService(Context.ACTIVITY_SERVICE)
        val activityManager = processes as? ActivityManager
        val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()
        val infos = mutableListOf<ActivityManager.RunningAppProcessInfo>()

        for (info in runningAppProcesses) {
            if (info.uid == uid) {
                infos.add(info)
            }
        }
        val list = ArrayList<CrashReport>(infos.size)

        infos.forEach {
            val builder = bb(22)
            // A process with no name aborts the whole call rather than being skipped.
            builder.f = it.processName ?: throw NullPointerException("Null processName")
            builder.c = it.pid
            builder.d = it.importance
            // True only for the process whose name matches this app's processName.
            builder.e = it.processName == name
            val crashReport = builder.v()
            list.add(crashReport)
        }
        return list
    }

    private val DEFAULT_TAG = "FirebaseCrashlytics"

    fun isLoggable(level: Int): Boolean {
        // Levels 4 and up (INFO, WARN, ERROR) always pass. DEBUG (3) and VERBOSE (2) pass only
        // when the tag is enabled.
        return Log.INFO <= level || Log.isLoggable(DEFAULT_TAG, level)
    }

    fun logDebug(description: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(DEFAULT_TAG, description, null)
        }
    }

    fun logVerbose(description: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(DEFAULT_TAG, description, null)
        }
    }

    fun logWarning(description: String, e: Exception) {
        if (isLoggable(Log.WARN)) {
            Log.w(DEFAULT_TAG, description, e)
        }
    }

    /**
     * Gets a CrashReport for a process that is not the default one.
     *
     * @param pid          The process identifier (PID) of the process.
     * @param importance   The importance level of the process.
     * @param defaultsMask When bit 4 is set, the importance falls back to 0.
     * @param name         The name of the process.
     * @return A new crash report instance.
     */
    @JvmStatic
    fun createReport(
        pid: Int,
        importance: Int,
        defaultsMask: Int,
        name: String
    ): CrashReport {
        // Tests the bit with value 4. For example, mask 5 yields importance 0, while mask 3 keeps
        // it.
        val resolvedImportance = if ((defaultsMask and 4) != 0) 0 else importance
        val builder = bb(22)
        builder.f = name
        builder.c = pid
        builder.d = resolvedImportance
        // Always false here, unlike in getSameUidProcesses.
        builder.e = false
        return builder.v()
    }
}
