/*
 * On a double click, animates the menu logo. It scales up to 1.25 and back while spinning from 0
 * to 720 degrees, two full turns, with a decelerate interpolator slowing the spin.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui3.DoubleClickListener
import com.ixvinix.alias.databinding.MenuFragmentBinding
import com.ixvinix.alias.pages.menu.MenuFragment

class MenuEntranceAnimator(val fragment: MenuFragment) : DoubleClickListener() {
    override fun onDoubleClick() {
        val binding: MenuFragmentBinding = fragment.binding
        val scaleX = View.SCALE_X
        val scaleY = View.SCALE_Y
        val rotation = View.ROTATION

        val animScaleXUp = ObjectAnimator.ofFloat(binding.logo, scaleX, 1.25f).setDuration(350)
        val animScaleYUp = ObjectAnimator.ofFloat(binding.logo, scaleY, 1.25f).setDuration(350)
        // These animators give only an end value, so each starts from the logo's scale at the
        // moment it begins. After the grow set finishes, that is 1.25.
        val animScaleXDown = ObjectAnimator.ofFloat(binding.logo, scaleX, 1f).setDuration(350)
        val animScaleYDown = ObjectAnimator.ofFloat(binding.logo, scaleY, 1f).setDuration(350)
        // Rotation has an explicit start of 0, so every double click spins from 0 to 720 even if a
        // previous spin is still running.
        val animRotate: Animator = ObjectAnimator.ofFloat(binding.logo, rotation, 0f, 720f).setDuration(700)
        animRotate.interpolator = DecelerateInterpolator()

        val growSet = AnimatorSet().apply {
            playTogether(animScaleXUp, animScaleYUp)
        }

        val shrinkSet = AnimatorSet().apply {
            playTogether(animScaleXDown, animScaleYDown)
        }
        val scaleSet = AnimatorSet().apply {
            // The grow and shrink sets run one after the other, 350 + 350 = 700 ms, which matches
            // the rotation's duration so both finish together.
            playSequentially(growSet, shrinkSet)
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleSet, animRotate)
        }

        animatorSet.start()
    }
}
