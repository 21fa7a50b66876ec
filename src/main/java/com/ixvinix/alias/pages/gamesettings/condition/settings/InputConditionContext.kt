/*
 * Parcelable input-dialog context that holds a condition's group index, its index and its
 * position.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings

import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextDialogContext
import kotlinx.parcelize.Parcelize

@Parcelize
class InputConditionContext(
    val conditionGroupIndex: Int,
    val conditionIndex: Int,
    val position: Int
) : InputTextDialogContext()
