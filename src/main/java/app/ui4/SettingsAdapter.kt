/*
 * Feeds a RecyclerView with one of three row kinds fixed by viewMode at construction: teams, game
 * settings or languages. In settings mode getItemViewType turns each SettingCellData subtype into
 * a number, onCreateViewHolder inflates the layout for that number and checks each required child
 * view, and onBindViewHolder copies the item into the holder and attaches fresh listeners that
 * hold the item or holder. The view-type numbers in getItemViewType and onCreateViewHolder must
 * stay in step. Teams and settings read the items list, which must be assigned before the first
 * count or bind; languages come from LanguageDescriptor.values() and never read items.
 */
package app.ui4

import gameplaybinding.GamePlayInnerBinding
import categorybinding.CategoryItemBinding
import switchbinding.SwitchItemBinding
import databinding.LanguageItemBinding
import databinding.TeamItemBinding
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.teams.Team
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.o1_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.gms.internal.ads.bb
import com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker.RadioImagePickerSettingViewItem
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency
import app.selterel.SwitchClickListener
import app.ui2.OnClickInvoker
import checkactions.CheckedChangeHandler
import settingcell.SettingCellData
import settingcell.SettingViewHolder
import switchcell.SwitchCellData
import switchcell.SwitchViewHolder
import amountcell.AmountCellData
import amountcell.AmountSeekBarListener
import amountcell.AmountViewHolder
import conditioncell.ConditionCellData
import conditioncell.ConditionSeekBarListener
import conditioncell.ConditionViewHolder
import choicecell.ChoiceCellData
import choicecell.ChoiceClickListener
import choicecell.ChoiceViewHolder
import rangecell.RangeCellData
import rangecell.RangeStepClickListener
import rangecell.RangeViewHolder
import pickercell.PickerViewHolder
import language.LanguageClickListener
import language.LanguageViewHolder

// viewMode 0 shows teams, 1 shows game settings, any other value shows the languages
class SettingsAdapter(val viewMode: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed Any and cast to List<*> at each use; in modes 0 and 1, reading it before assignment
     * throws UninitializedPropertyAccessException, and a value that is not a List throws
     * ClassCastException.
     */
    lateinit var items: Any
    /**
     * Modes 0 and 1 count the items list; any other mode counts the LanguageDescriptor entries, so
     * the language list shows every entry.
     */
    override fun getItemCount(): Int = when(viewMode) {
        0 -> (items as List<*>).size
        1 -> (items as List<*>).size
        else -> LanguageDescriptor.values().size
    }
    /**
     * Only settings mode has several view types: switch 0, amount 1, condition 3, choice 4 and
     * range 5, each matching a branch of onCreateViewHolder. Teams and languages fall back to the
     * base adapter's type, which is 0, and their onCreateViewHolder branches ignore viewType.
     */
    override fun getItemViewType(position: Int): Int = when(viewMode) {
        // Any other SettingCellData subtype throws IllegalArgumentException here, before a holder
        // is created.
        1 -> when((items as List<*>)[position] as SettingCellData) {
            is SwitchCellData -> 0
            is AmountCellData -> 1
            is ConditionCellData -> 3
            is ChoiceCellData -> 4
            is RangeCellData -> 5
            else -> throw IllegalArgumentException("Illegal game settings type")
        }
        else -> super.getItemViewType(position)
    }
    /**
     * Each mode casts the holder to the type its onCreateViewHolder branch returns; a mismatch
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewMode) {
            0 -> {
                val holder = holder as TeamViewHolder
                // Team rows show the name and the total score as decimal text.
                val item = (items as List<*>)[position] as Team
                with(holder.binding) {
                    nameView.text = item.name
                    scoreView.text = item.totalScore.toString()
                }
            }
            1 -> {
                // Every settings branch casts to the holder subtype created for that item's view
                // type and calls bindCommon before setting its own views.
                val settingHolder = holder as SettingViewHolder
                // The subtype checks run in the same order as in getItemViewType, so each item
                // reaches the branch whose holder was created for it.
                when(val item = (items as List<*>)[position] as SettingCellData) {
                    is SwitchCellData -> {
                        val switchHolder = settingHolder as SwitchViewHolder
                        switchHolder.bindCommon(item)
                        // setOnClickListener replaces the listener on each bind, so a recycled row
                        // never keeps the previous item's row handler.
                        switchHolder.itemView.setOnClickListener(SwitchClickListener(switchHolder, 19))
                        val binding = switchHolder.binding
                        // The previous row's listener is dropped first, so setting this row's state
                        // does not write into the previous row's setting.
                        (binding.fourthView as SwitchCompat).setOnCheckedChangeListener(null)
                        (binding.fourthView as SwitchCompat).isChecked = item.checked
                        // A new handler holding this item is attached only after isChecked is set,
                        // so the programmatic check state does not reach it.
                        val checkedChangeHandler = CheckedChangeHandler(item, 1)
                        (binding.fourthView as SwitchCompat).setOnCheckedChangeListener(checkedChangeHandler)
                        // The info view is made visible and clickable only when the item carries
                        // an infoAction; otherwise it is hidden, as a recycled holder may show one.
                        val infoAction = item.infoAction
                        if (infoAction != null) {
                            // firstView is cast to TextView but kept as a View, since only its
                            // visibility and click listener are set.
                            val infoView: View = binding.firstView as TextView
                            infoView.visibility = View.VISIBLE
                            // The info click listener is rebuilt on each bind around this item's
                            // infoAction.
                            infoView.setOnClickListener(OnClickInvoker(15, infoAction))
                        } else {
                            (binding.firstView as TextView).visibility = View.GONE
                        }
                    }
                    is AmountCellData -> {
                        val amountHolder = settingHolder as AmountViewHolder
                        amountHolder.bindCommon(item)
                        val resources = amountHolder.itemView.resources
                        // Bounds and step come from integer resources named by the item and are
                        // read on every bind.
                        val minValue = resources.getInteger(item.minValueResId)
                        // If min equals max, the seek bar gets max progress 0 and has a single
                        // position.
                        val maxValue = resources.getInteger(item.maxValueResId)
                        val step = resources.getInteger(item.stepResId)
                        val binding = amountHolder.binding
                        val valueView = binding.firstView as TextView
                        // The text shows the stored value itself, not the seek bar position.
                        val value = item.value
                        valueView.text = value.toString()
                        // The seek bar counts in steps from minValue. For example, min 30, max 120
                        // and step 10 give max progress 9, and a value of 60 gives progress 3;
                        // integer division truncates an off-step value such as 65 to progress 3 as
                        // well. A step of 0 throws ArithmeticException.
                        val maxProgress = (maxValue - minValue) / step
                        val seekBar = binding.secondView as SeekBar
                        // max is set before progress because SeekBar clamps progress to its
                        // current max, which may still be the previous row's.
                        seekBar.max = maxProgress
                        seekBar.progress = (value - minValue) / step
                        // The listener is built with the same step and minValue as this bind,
                        // along with the holder and item.
                        seekBar.setOnSeekBarChangeListener(AmountSeekBarListener(step, minValue, amountHolder, item))
                    }
                    is ConditionCellData -> {
                        val conditionHolder = settingHolder as ConditionViewHolder
                        conditionHolder.bindCommon(item)
                        val binding = conditionHolder.binding
                        val iconView = binding.fifthView as ImageView
                        val frequency = item.frequency
                        // Icon and description both come from the item's frequency.
                        iconView.setImageResource(frequency.iconResourceId)
                        (binding.fourthView as TextView).setText(frequency.descriptionResourceId)
                        (binding.firstView as SeekBar).max = ConditionFrequency.values().size - 1
                        val ordinal = frequency.ordinal
                        val seekBar = binding.firstView as SeekBar
                        // Progress is the frequency's ordinal, so reordering ConditionFrequency
                        // moves each frequency to a different slider position.
                        seekBar.progress = ordinal
                        seekBar.setOnSeekBarChangeListener(ConditionSeekBarListener(conditionHolder, item))
                        // enabledState 0 disables the slider, any other value enables it; the icon
                        // and description are shown either way.
                        seekBar.isEnabled = item.enabledState != 0
                    }
                    is ChoiceCellData -> {
                        val choiceHolder = settingHolder as ChoiceViewHolder
                        choiceHolder.bindCommon(item)
                        val binding = choiceHolder.binding
                        (binding.d as ImageView).setOnClickListener(ChoiceClickListener(item, 0))
                        val rootClickListener = ChoiceClickListener(item, 1)
                        (binding.c as ConstraintLayout).setOnClickListener(rootClickListener)
                    }
                    is RangeCellData -> {
                        val rangeHolder = settingHolder as RangeViewHolder
                        rangeHolder.bindCommon(item)
                        // The item's value is copied into the holder before showValue is called,
                        // so a recycled holder does not keep the previous row's value.
                        rangeHolder.value = item.value
                        rangeHolder.showValue()
                        val binding = rangeHolder.binding
                        (binding.f as ImageView).setOnClickListener(RangeStepClickListener(rangeHolder, item, 0))
                        val secondStepListener = RangeStepClickListener(rangeHolder, item, 1)
                        (binding.e as ImageView).setOnClickListener(secondStepListener)
                        // Unlike the switch row, this row's SwitchClickListener is built from the
                        // item rather than the holder, with its own number argument.
                        val rootClickListener = SwitchClickListener(item, 18)
                        (binding.c as ConstraintLayout).setOnClickListener(rootClickListener)
                    }
                    else -> throw IllegalArgumentException("Illegal game settings type")
                }
            }
            else -> {
                val holder = holder as LanguageViewHolder
                // Position indexes the LanguageDescriptor entries directly, matching the count
                // from getItemCount.
                val languageDescriptor = LanguageDescriptor.values()[position]
                with(holder.binding) {
                    titleView.setText(languageDescriptor.title)
                    iconView.setImageResource(languageDescriptor.iconResourceId)
                }
                // The click listener holds this adapter and the row's descriptor.
                holder.itemView.setOnClickListener(LanguageClickListener(this, 0, languageDescriptor))
            }
        }
    }
    /**
     * Every branch inflates a layout against the parent without attaching it, which leaves
     * attachment to RecyclerView, and then looks up its required child views in a fixed order. The
     * first missing view throws NullPointerException naming its resource, so later lookups never
     * run. The root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewMode) {
            0 -> {
                // Team rows ignore viewType, matching the single type getItemViewType gives this
                // mode.
                with(LayoutInflater.from(parent.getContext())) {
                    // The team layout needs two TextViews, name and score, found by fixed resource
                    // ids.
                    val inflate = inflate(2131558609, parent, false)
                    val nameId = 2131362433
                    val nameView = ViewBindings.findChildViewById(inflate, nameId) as TextView?
                    if(nameView != null) {
                        val scoreId = 2131362560
                        val scoreView = ViewBindings.findChildViewById(inflate, scoreId) as TextView?
                        if(scoreView != null) {
                            // The team branch of onBindViewHolder reads nameView and scoreView
                            // from this binding.
                            return TeamViewHolder(TeamItemBinding(inflate as ConstraintLayout, nameView, scoreView, 0))
                        }
                        // getResourceName turns the missing id into its resource name for the
                        // message.
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(scoreId))
                    }
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(nameId))
                }
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.getContext())
                // viewType must be one of the numbers getItemViewType gives settings items; any
                // value outside 0 to 5 throws IllegalArgumentException. Each settings layout looks
                // up its subtitle and title under the same two id values.
                return when(viewType) {
                    0 -> {
                        val inflate = inflater.inflate(2131558481, parent, false)
                        // Switch layout: onBindViewHolder reads firstView as the info TextView and
                        // fourthView as the SwitchCompat, so the argument order below must keep
                        // those views in those slots.
                        val infoId = 2131362022
                        val infoView = ViewBindings.findChildViewById(inflate, infoId) as TextView?
                        if(infoView != null) {
                            val subtitleId = 2131362634
                            val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                            if(subtitleView != null) {
                                val titleId = 2131362680
                                val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                if(titleView != null) {
                                    val switcherId = 2131362683
                                    val switcher = ViewBindings.findChildViewById(inflate, switcherId) as SwitchCompat?
                                    if(switcher != null) {
                                        return SwitchViewHolder(SwitchItemBinding(inflate as ConstraintLayout, infoView, subtitleView, titleView, switcher, 2))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(switcherId))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(infoId))
                    }
                    1 -> {
                        val inflate = inflater.inflate(2131558480, parent, false)
                        // Amount layout: onBindViewHolder reads firstView as the value TextView
                        // and secondView as the SeekBar.
                        val valueId = 2131362003
                        val valueView = ViewBindings.findChildViewById(inflate, valueId) as TextView?
                        if(valueView != null) {
                            val seekBarId = 2131362584
                            val seekBar = ViewBindings.findChildViewById(inflate, seekBarId) as SeekBar?
                            if(seekBar != null) {
                                val subtitleId = 2131362634
                                val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                                if(subtitleView != null) {
                                    val titleId = 2131362680
                                    val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                    if(titleView != null) {
                                        return AmountViewHolder(GamePlayInnerBinding(inflate as ConstraintLayout, valueView, seekBar, subtitleView, titleView, 2))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(seekBarId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(valueId))
                    }
                    2 -> {
                        // The picker layout needs three RadioImagePickerSettingViewItem views,
                        // plus subtitle and title.
                        val inflate = inflater.inflate(2131558478, parent, false)
                        val firstPickerId = 2131362188
                        val firstPicker = ViewBindings.findChildViewById(inflate, firstPickerId) as RadioImagePickerSettingViewItem?
                        if(firstPicker != null) {
                            val secondPickerId = 2131362397
                            val secondPicker = ViewBindings.findChildViewById(inflate, secondPickerId) as RadioImagePickerSettingViewItem?
                            if(secondPicker != null) {
                                val thirdPickerId = 2131362544
                                val thirdPicker = ViewBindings.findChildViewById(inflate, thirdPickerId) as RadioImagePickerSettingViewItem?
                                if(thirdPicker != null) {
                                    val subtitleId = 2131362634
                                    val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                                    if(subtitleView != null) {
                                        val titleId = 2131362680
                                        val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                        if(titleView != null) {
                                            val binding = CategoryItemBinding(inflate as ConstraintLayout, firstPicker, secondPicker, thirdPicker, subtitleView, titleView, 4)
                                            val root = binding.root as ConstraintLayout
                                            val bindingTitle = binding.fifthView as TextView
                                            val bindingSubtitle = binding.fourthView as TextView
                                            // PickerViewHolder is given the root plus fifthView
                                            // and fourthView cast to TextView, so those binding
                                            // slots must hold text views.
                                            val pickerHolder: SettingViewHolder = PickerViewHolder(root, bindingTitle, bindingSubtitle)
                                            val lastPicker = binding.thirdView as RadioImagePickerSettingViewItem
                                            listOf(binding.firstView as RadioImagePickerSettingViewItem, binding.secondView as RadioImagePickerSettingViewItem, lastPicker)
                                            return pickerHolder
                                        }
                                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(thirdPickerId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(secondPickerId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(firstPickerId))
                    }
                    3 -> {
                        // The condition layout needs a SeekBar, subtitle, title, barrier,
                        // description and icon, checked in that order.
                        val inflate = inflater.inflate(2131558474, parent, false)
                        val seekBarId = 2131362584
                        val seekBar = ViewBindings.findChildViewById(inflate, seekBarId) as SeekBar?
                        if(seekBar != null) {
                            val subtitleId = 2131362634
                            val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                            if(subtitleView != null) {
                                val titleId = 2131362680
                                val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                if(titleView != null) {
                                    // The barrier is only checked for presence; it is not passed
                                    // into the binding.
                                    val barrierId = 2131362714
                                    if(ViewBindings.findChildViewById(inflate, barrierId) as Barrier? != null) {
                                        val descriptionId = 2131362715
                                        val descriptionView = ViewBindings.findChildViewById(inflate, descriptionId) as TextView?
                                        if(descriptionView != null) {
                                            val iconId = 2131362716
                                            val iconView = ViewBindings.findChildViewById(inflate, iconId) as ImageView?
                                            if(iconView != null) {
                                                // onBindViewHolder reads this binding's firstView as
                                                // the SeekBar, fourthView as the description and
                                                // fifthView as the icon.
                                                return ConditionViewHolder(CategoryItemBinding(inflate as ConstraintLayout, seekBar, subtitleView, titleView, descriptionView, iconView, 3))
                                            }
                                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(iconId))
                                        }
                                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(descriptionId))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(barrierId))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(seekBarId))
                    }
                    4 -> {
                        val inflate = inflater.inflate(2131558477, parent, false)
                        // The choice layout needs an image, a subtitle and a title; the binding is
                        // built from those three views and the root.
                        val imageId = 2131362448
                        val imageView = ViewBindings.findChildViewById(inflate, imageId) as ImageView?
                        if(imageView != null) {
                            val subtitleId = 2131362634
                            val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                            if(subtitleView != null) {
                                val titleId = 2131362680
                                val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                if(titleView != null) {
                                    return ChoiceViewHolder(bb(inflate as ConstraintLayout, imageView, subtitleView, titleView, 4))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(imageId))
                    }
                    5 -> {
                        // The range layout needs six children: two ImageViews found by the
                        // decrement and increment ids, a TextView and an ImageView found by the
                        // from-title and to-title ids, and the shared subtitle and title.
                        val inflate = inflater.inflate(2131558476, parent, false)
                        val decrementId = 2131361884
                        val amountImageDecrement = ViewBindings.findChildViewById(inflate, decrementId) as ImageView?
                        if(amountImageDecrement != null) {
                            val fromTitleId = 2131361885
                            val amountImageFromTitle = ViewBindings.findChildViewById(inflate, fromTitleId) as TextView?
                            if(amountImageFromTitle != null) {
                                val incrementId = 2131362465
                                val amountImageIncrement = ViewBindings.findChildViewById(inflate, incrementId) as ImageView?
                                if(amountImageIncrement != null) {
                                    val toTitleId = 2131362520
                                    val amountImageToTitle = ViewBindings.findChildViewById(inflate, toTitleId) as ImageView?
                                    if(amountImageToTitle != null) {
                                        val subtitleId = 2131362634
                                        val subtitleView = ViewBindings.findChildViewById(inflate, subtitleId) as TextView?
                                        if(subtitleView != null) {
                                            val titleId = 2131362680
                                            val titleView = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                                            if(titleView != null) {
                                                // The as? casts repeat types the lookups already
                                                // checked, so none of them yields null here.
                                                return RangeViewHolder(o1_2(inflate as ConstraintLayout, amountImageDecrement as? ImageView, amountImageFromTitle as? TextView, amountImageIncrement as? ImageView, amountImageToTitle as? ImageView, subtitleView as? TextView, titleView as? TextView))
                                            }
                                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                                        }
                                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(subtitleId))
                                    }
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(toTitleId))
                                }
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(incrementId))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(fromTitleId))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(decrementId))
                    }
                    else -> throw IllegalArgumentException("Illegal game settings view type")
                }
            }
            else -> {
                with(LayoutInflater.from(parent.getContext())) {
                    // Language rows use one layout with an icon and a title; the title id has the
                    // same value as the team row's name id.
                    val inflate = inflate(2131558467, parent, false)
                    val iconId = 2131362140
                    val imgLanguageIcon = ViewBindings.findChildViewById(inflate, iconId) as ImageView?
                    if(imgLanguageIcon != null) {
                        val titleId = 2131362433
                        val languageTitle = ViewBindings.findChildViewById(inflate, titleId) as TextView?
                        if(languageTitle != null) {
                            return LanguageViewHolder(LanguageItemBinding(inflate as ConstraintLayout, imgLanguageIcon, languageTitle))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(titleId))
                    }
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(iconId))
                }
            }
        }
    }
}
