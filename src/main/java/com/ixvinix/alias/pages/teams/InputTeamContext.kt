/*
 * Parcelable input-dialog context that records which team number the name is for.
 */
package com.ixvinix.alias.pages.teams

import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextDialogContext
import kotlinx.parcelize.Parcelize

@Parcelize
class InputTeamContext(
    val teamNumber: Int,
) : InputTextDialogContext()
