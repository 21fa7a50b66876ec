/*
 * Sets click handlers on the tutorial screen's two buttons when the view is bound. The premium
 * button asks the navigator to purchase a fixed product id, and the continue button navigates to
 * the categories screen.
 */
package app.tutorial

import androidx.navigation.ActionOnlyNavDirections
import app.analytics.AnalyticManager
import app.billing.GooglePlayLinkService
import app.databinding.SessionData
import app.presenter.BasePresenter
import app.ui2.OnClickInvoker
import com.ixvinix.alias.R

class TutorialPresenter(
    analyticManager: AnalyticManager,
    tutorialView: TutorialViewBase,
    val navigator: GooglePlayLinkService
) : BasePresenter(
    analyticManager,
    tutorialView
) {
    override fun onBindView() {
        val screenView = (view as TutorialViewBase)
        val dataBinding = screenView.binding as SessionData
        // The binding must be a SessionData, or this cast fails.
        dataBinding.premiumButton.setOnClickListener(
            OnClickInvoker(
                6,
                { navigator.purchase("com.example.alias.premium") }
            )
        )
        val dataBinding2 = screenView.binding as SessionData
        dataBinding2.continueButton.setOnClickListener(
            OnClickInvoker(
                5,
                {
                    // view is read again at click time, not captured from screenView.
                    val screen = view as TutorialViewBase
                    screen.navigate(ActionOnlyNavDirections(R.id.action_tutorial_to_categories))
                }
            )
        )
    }
}
