/*
 * Rate-the-app dialog on a Hilt fragment base with three injected services. inflateViewBinding
 * inflates the layout by raw resource id and checks that five child views exist before it builds
 * the binding, and setUpViews then gives the rate, later and no buttons each a
 * RateAppClickListener with its own code. Cancelling records a "cancel" event and leaves an empty
 * RateAppDialogResult in the previous back-stack entry.
 */
package com.ixvinix.alias.infrastructure.dialog.rateapp

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import databinding.RateAppDialogBinding
import googleplay.GooglePlayLinkService
import app.alias.storage.AliasPreferences
import app.rateapp.BaseHiltFragment
import app.rateapp.RateAppClickListener
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import analytics.AnalyticManager
import javax.inject.Inject

class RateAppDialog : BaseHiltFragment<RateAppDialogBinding>() {

    @Inject
    lateinit var preferencesStorage: AliasPreferences

    @Inject
    lateinit var googlePlayLinkService: GooglePlayLinkService

    @Inject
    lateinit var analyticManager: AnalyticManager

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with attachToRoot false, so the unattached root is returned; the later cast
        // assumes that root is a RelativeLayout.
        val view = inflater.inflate(2131558469, container, false)
        // Every listed view must exist; the id of the first missing one is reported
        var id = 2131362206
        val laterButton = ViewBindings.findChildViewById<TextView>(view, 2131362206)
        if (laterButton != null) {
            id = 2131362396
            // This view and the last one are checked only for presence; the binding gets just the
            // later, no and rate views.
            if (ViewBindings.findChildViewById<TextView>(view, 2131362396) != null) {
                id = 2131362460
                val noButton = ViewBindings.findChildViewById<TextView>(view, 2131362460)
                if (noButton != null) {
                    id = 2131362514
                    val rateButton = ViewBindings.findChildViewById<TextView>(view, 2131362514)
                    if (rateButton != null) {
                        id = 2131362680
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362680) != null) {
                            // Argument order is root, later, no, rate, which matches the fields
                            // setUpViews reads.
                            return RateAppDialogBinding(view as RelativeLayout, laterButton, noButton, rateButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpViews() {
        with(binding!!) {
            // One listener class serves all three buttons, and the integer tells it which one
            // fired: 0 rate, 1 later, 2 no.
            rateButton.setOnClickListener(RateAppClickListener(this@RateAppDialog, 0))
            laterButton.setOnClickListener(RateAppClickListener(this@RateAppDialog, 1))
            noButton.setOnClickListener(RateAppClickListener(this@RateAppDialog, 2))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        analyticManager.track("cancel")
        // The result carries no data, so its presence under "RateAppDialog.result" is the whole
        // signal. With no previous entry, nothing is stored.
        findNavController().run {
            previousBackStackEntry
                ?.savedStateHandle
                ?.set("RateAppDialog.result", RateAppDialogResult())
        }
    }

}
