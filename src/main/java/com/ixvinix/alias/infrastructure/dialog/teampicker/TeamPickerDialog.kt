/*
 * Builds a team list dialog from arguments set by newInstance and reports the outcome through
 * listener fields set by the caller. newInstance puts a title resource id and a serializable team
 * list into the arguments bundle. onCreateView reads both back, adds a divider and hands the teams
 * to the private adapter. A row tap sends that team to the select listener and dismisses the
 * dialog. The listeners live only in fields, not in the bundle.
 */
package com.ixvinix.alias.infrastructure.dialog.teampicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.DialogPickerBinding
import com.ixvinix.alias.databinding.DialogTeamPickerListItemBinding
import com.ixvinix.alias.infrastructure.common.Action
import com.ixvinix.alias.infrastructure.common.Action1
import com.ixvinix.alias.pages.teams.Team

/**
 * Dialog listing teams. A pick runs the select listener; a cancel, where the dialog allows it,
 * runs the cancel listener.
 */
class TeamPickerDialog : DialogFragment() {

    /**
     * Null until set; a pick with no listener still dismisses the dialog.
     */
    private var onSelectTeamListener: Action1<Team>? = null

    private var onCancelTeamListener: Action? = null

    fun setOnSelectTeamListener(onSelectTeamListener: Action1<Team>) {
        this.onSelectTeamListener = onSelectTeamListener
    }

    /**
     * Accepts null, which clears an earlier cancel listener.
     */
    fun setOnCancelTeamListener(onCancelTeamListener: Action?) {
        this.onCancelTeamListener = onCancelTeamListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPickerBinding.inflate(inflater, container, false)
        with(binding) {
            // requireArguments throws when the dialog was built without an arguments bundle, so
            // create it through newInstance.
            title.setText(requireArguments().getInt(TITLE_ID_KEY))

            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager
            val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
            ContextCompat.getDrawable(requireContext(), R.drawable.dialog_divider)
                ?.let { dividerItemDecoration.setDrawable(it) }
            list.addItemDecoration(dividerItemDecoration)

            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val teams = requireArguments().getSerializable(TEAMS_KEY) as ArrayList<Team>
            list.adapter = TeamsAdapter(teams) { team ->
                onSelectTeamListener?.apply(team)
                // The select listener runs first, while the dialog is still showing, and dismiss
                // follows.
                dismiss()
            }
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel does not run for dismiss(), so a pick never fires the cancel listener.
        onCancelTeamListener?.apply()
    }

    /**
     * Shows a fixed list that never changes after construction, so no change notifications are
     * needed.
     */
    private class TeamsAdapter(
        private val teams: List<Team>,
        private val onTeamClick: (Team) -> Unit
    ) : RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {

        class ViewHolder(val binding: DialogTeamPickerListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = teams.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DialogTeamPickerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val team = teams[position]
            holder.binding.name.text = team.name
            // Each bind sets a new listener, so a recycled row always reports the team it now
            // shows.
            holder.itemView.setOnClickListener { onTeamClick(team) }
        }
    }

    companion object {
        private const val TITLE_ID_KEY = "titleId"
        private const val TEAMS_KEY = "teams"

        @JvmStatic
        fun newInstance(titleId: Int, teams: ArrayList<Team>) = TeamPickerDialog().apply {
            arguments = Bundle().apply {
                putInt(TITLE_ID_KEY, titleId)
                putSerializable(TEAMS_KEY, teams)
            }
        }
    }
}
