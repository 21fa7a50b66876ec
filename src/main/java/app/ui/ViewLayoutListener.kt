/*
 * Global layout callback that does one of five jobs on target, chosen by viewType. Type 0 sizes
 * and loads a MainActivity's banner ad, 1 updates a T_2, 2 checks a Q_2 against its anchor, 3
 * refreshes or dismisses a CascadingPopup, and any other value does the same for a StandardPopup.
 * target must be the type that viewType selects, or the cast throws ClassCastException. Types 0
 * and 1 unregister themselves and so run once, while the rest stay registered and run on every
 * layout pass.
 */
package app.ui

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.Q_2
import androidx.appcompat.widget.T_2
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.main.MainActivity
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import events.BannerEventListener
import menu.CascadingPopup
import menu.CascadingPopupEntry
import menu.StandardPopup

class ViewLayoutListener(
    private val target: Any,
    private val viewType: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (viewType) {
            0 -> {
                // The listener is removed first, so the sizing and ad load happen on one layout
                // pass only.
                val banner = target as MainActivity
                (banner.getBinding().c as FrameLayout).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)
                val frame = banner.getBinding().c
                val rect = (frame as FrameLayout).getLayoutParams()
                // The ad height in dp times the density gives pixels, and padding is added for top
                // and bottom. Example: 50 dp at density 2.0 gives 100 px; with 8 px padding, 8 * 2
                // = 16, so the frame becomes 116 px tall.
                val height =
                    (banner.getAdSize().getHeight() * banner
                        .getResources().getDisplayMetrics().density).toInt()
                val i1 =
                    banner.getResources()
                        .getDimension(R.dimen.banner_padding_vertical)
                        .toInt() * 2
                rect.height = height + i1
                frame.setLayoutParams(rect)

                val binding = banner.getBinding()
                val size = banner.getAdSize()

                // Configure and load the banner ad from the layout
                val bannerAdView = binding.d as BannerAdView
                // Uses the same getAdSize result as the frame height, so the view and its
                // container match.
                bannerAdView.setAdSize(size)
                bannerAdView.setAdUnitId(banner.getString(R.string.banner_ad_unit_id))
                val eventListener = BannerEventListener(banner, 4)
                bannerAdView.setBannerAdEventListener(eventListener)
                val adRequest = AdRequest.Builder().build()
                bannerAdView.loadAd(adRequest)

                banner.banner = bannerAdView
            }
            1 -> {
                // g_3.n receives the current text direction and alignment only when the internal
                // popup's a() is false. The listener is removed afterwards either way, unless the
                // observer is null.
                val spinner = target as T_2
                val isDropDown =
                    spinner
                        .getInternalPopup()
                        .a()
                
                if (!isDropDown) {
                    val direction =
                        spinner.getTextDirection()
                    val alignment =
                        spinner.getTextAlignment()
                        
                    spinner.g_3.n(direction, alignment)
                }
                
                val observer = spinner.getViewTreeObserver()
                    
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
            2 -> {
                val popup = target as Q_2
                val anchor = popup.I

                // getGlobalVisibleRect also writes the anchor's visible area into popup.G, so s()
                // and g() run with that rect filled. A detached or fully hidden anchor dismisses
                // the popup instead.
                if ((anchor.isAttachedToWindow &&
                        anchor.getGlobalVisibleRect(popup.G))) {
                    popup.s()
                    popup.g()
                } else {
                    popup.dismiss()
                }
            }
            3 -> {
                val menu = target as CascadingPopup
                if (menu.isShowing()) {
                    val tree = menu.shownMenus
                    val array = tree as ArrayList<CascadingPopupEntry>
                    // Nothing happens when the menu is hidden, has no shown entries, or its first
                    // entry's window has z set. Otherwise each shown window gets g() while the
                    // anchor is visible, and the whole menu is dismissed once the anchor is null
                    // or not shown.
                    if ((array.size > 0 && !array.get(0).window.z)) {
                        val anchor = menu.shownAnchorView

                        if ((!(anchor == null) &&
                                anchor.isShown)) {
                            (tree as ArrayList<Any>).iterator().forEach {
                                (it as CascadingPopupEntry).window.g()
                            }
                        } else {
                            menu.dismiss()
                        }
                    }

                }
            }
            else -> {
                val menu = target as StandardPopup
                // Same rule as type 3 for a single window: skip when hidden or popup.z is set,
                // dismiss when the anchor is missing or not shown, else call g().
                if (menu.isShowing() && !menu.popup.z) {
                    val anchor =
                        menu.shownAnchorView

                    if (anchor == null || !anchor.isShown) {
                        menu.dismiss()
                    } else {
                        menu.popup.g()
                    }
                }
            }
        }
    }
}
