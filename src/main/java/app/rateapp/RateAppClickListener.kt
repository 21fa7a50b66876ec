/*
 * Handles clicks on the rate-app dialog's buttons: 0 rates, 1 postpones, and any other value
 * dismisses. Each branch logs its event, gives a result to the previous back-stack entry and
 * closes the dialog. Rating and dismissing also store the flag as false.
 */
package app.rateapp

import android.view.View
import com.ixvinix.alias.infrastructure.dialog.rateapp.RateAppDialog
import com.ixvinix.alias.infrastructure.dialog.rateapp.RateAppDialogResult
import q8.NavControllerFinder

class RateAppClickListener(
    private val dialog: RateAppDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // An unexpected mode still closes the dialog through the dismiss branch.
        when (mode) {
            0 -> {
                dialog.analyticManager.logEvent("rate")
                // The result is stored only when a previous back-stack entry exists; with none,
                // nothing is written.
                NavControllerFinder.findNavController(dialog).previousBackStackEntry?.savedStateHandle
                    ?.set("RateAppDialog.result", RateAppDialogResult())
                dialog.preferencesStorage.prefs.edit().putBoolean("com.ixvinix.alias.needShowGooglePlayLink", false).apply()
                val appPackage = dialog.requireContext().packageName
                dialog.googlePlayLinkService.openAppPage(appPackage)
                dialog.dismissDialog(false, false)
            }
            1 -> {
                // Postponing leaves the stored flag unchanged, unlike the other two branches.
                dialog.analyticManager.logEvent("postpone")
                NavControllerFinder.findNavController(dialog).previousBackStackEntry?.savedStateHandle
                    ?.set("RateAppDialog.result", RateAppDialogResult())
                dialog.dismissDialog(false, false)
            }
            else -> {
                dialog.analyticManager.logEvent("dismiss")
                NavControllerFinder.findNavController(dialog).previousBackStackEntry?.savedStateHandle
                    ?.set("RateAppDialog.result", RateAppDialogResult())
                dialog.preferencesStorage.prefs.edit().putBoolean("com.ixvinix.alias.needShowGooglePlayLink", false).apply()

                dialog.dismissDialog(false, false)
            }
        }
    }
}
