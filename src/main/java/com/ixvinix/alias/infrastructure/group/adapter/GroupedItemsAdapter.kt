/*
 * Flattens a list of groups into one RecyclerView list: each group becomes a header row, then one
 * row per item, then a footer row, and each row is created and bound by the subclass according to
 * its kind. setDataSource must run first, because it stores the groups and builds the flat data
 * list that getItemCount, getItemViewType and onBindViewHolder index by adapter position. Headers
 * and footers use the reserved view types -1 and -2, and the subclass supplies item view types.
 * updateItem, addItem and removeItem patch single rows of the flat list after the caller has
 * already changed the stored groups.
 */
package com.ixvinix.alias.infrastructure.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class GroupedItemsAdapter<HeaderType, ItemType> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stored by reference, so the change methods below read whatever the caller has since put into
     * these groups.
     */
    private lateinit var groups: List<Group<HeaderType, ItemType>>
    /**
     * Flat rows, one per adapter position; a group of n items takes n + 2 rows.
     */
    private lateinit var data: MutableList<Item>


    /**
     * Example: groups of 2 and 1 items give H0, C(0,0), C(0,1), F0, H1, C(1,0), F1. An empty group
     * still gets a header and a footer.
     */
    private fun convertGroups(dataSource: List<Group<HeaderType, ItemType>>): MutableList<Item>{

        val list: MutableList<Item> = mutableListOf()

        dataSource.forEachIndexed { i, group ->
            list.add(HeaderItem(group.key, i))
            group.items.forEachIndexed { j, item ->
                list.add(ContentItem(item, i, j))
            }
            list.add(FooterItem(i))
        }

        return list
    }

    /**
     * Adds the header, items and footer of each earlier group, then the header plus itemIndex of
     * the target group. Example: sizes 2 and 3, groupIndex 1, itemIndex 0 give (2 + 2) + 0 + 1 =
     * 5. A groupIndex past the last group returns the total row count.
     */
    fun getItemPosition(groupIndex: Int, itemIndex: Int): Int{
        var position = 0

        for(i in groups.indices){
            if(groupIndex == i){
                position += itemIndex+1
                break
            }
            position += groups[i].items.size+2
        }

        return position

    }

    /**
     * Must not return -1 or -2, which getItemViewType(position) rejects with
     * IllegalArgumentException.
     */
    abstract fun getItemViewType(item: ItemType): Int

    abstract fun onCreateHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onCreateFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onCreateItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, item: HeaderType, groupIndex: Int)

    abstract fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, groupIndex: Int)

    abstract fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, item: ItemType, groupIndex: Int, itemIndex: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when(viewType){
            HEADER_VIEW_TYPE -> onCreateHeaderViewHolder(inflater, parent)
            FOOTER_VIEW_TYPE -> onCreateFooterViewHolder(inflater, parent)
            else -> onCreateItemViewHolder(inflater, parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        val item = data[position]
        // The casts are unchecked because of type erasure; the contents come from the typed groups
        // in convertGroups.
        when(item){
            is HeaderItem<*> -> onBindHeaderViewHolder(holder, item.content as HeaderType, item.group)
            is FooterItem -> onBindFooterViewHolder(holder, item.group)
            is ContentItem<*> -> onBindItemViewHolder(holder, item.item as ItemType, item.group, item.position)
            else -> throw IllegalStateException("Illegal view type")
        }
    }

    override fun getItemViewType(position: Int): Int{
        return when(val item = data[position]){
            is HeaderItem<*> -> HEADER_VIEW_TYPE
            is FooterItem -> FOOTER_VIEW_TYPE
            is ContentItem<*> -> {
                val contentItemViewType = getItemViewType(item.item as ItemType)
                if(contentItemViewType == HEADER_VIEW_TYPE || contentItemViewType == FOOTER_VIEW_TYPE)
                    throw IllegalArgumentException("Illegal content item view type")
                contentItemViewType
            }
            else -> throw IllegalStateException("Illegal view type")
        }
    }

    override fun getItemCount(): Int{
        return data.size
    }

    fun setDataSource(groups: List<Group<HeaderType, ItemType>>){
        this.groups = groups
        data = convertGroups(groups)
        notifyDataSetChanged()
    }

    fun updateItem(groupIndex: Int, itemIndex: Int, itemPosition: Int){
        // Reads the item from groups, so the caller must replace it there first; itemPosition is
        // expected to equal getItemPosition(groupIndex, itemIndex).
        data[itemPosition] = ContentItem(groups[groupIndex].items[itemIndex], groupIndex, itemIndex)
        notifyItemChanged(itemPosition)
    }

    fun addItem(groupIndex: Int, itemIndex: Int, itemPosition: Int){
        data.add(itemPosition, ContentItem(groups[groupIndex].items[itemIndex], groupIndex, itemIndex))
        // Expects the new item to be in groups already. The group's later items move up one index,
        // so each row after the new one is rebuilt with its new itemIndex.
        for(j in 1 until groups[groupIndex].items.size-itemIndex){
            data[itemPosition+j] = ContentItem(groups[groupIndex].items[itemIndex+j], groupIndex, itemIndex+j)
        }

        notifyItemInserted(itemPosition)
        // Rebinds every row from the insertion point to the end, so bound holders see the updated
        // indices.
        notifyItemRangeChanged(itemPosition, data.size - itemPosition)
    }

    fun removeItem(groupIndex: Int, itemIndex: Int, itemPosition: Int){
        data.removeAt(itemPosition)
        // Expects the item to be gone from groups already. After removeAt, the rows from
        // itemPosition on hold the group's later items, which are rebuilt here with their lowered
        // itemIndex. Removing a group's last item makes the loop run zero times.
        for(j in 0 until groups[groupIndex].items.size-itemIndex){
            data[itemPosition+j] = ContentItem(groups[groupIndex].items[itemIndex+j], groupIndex, itemIndex+j)
        }

        notifyItemRemoved(itemPosition)
        notifyItemRangeChanged(itemPosition, data.size - itemPosition)
    }

    companion object{
        /**
         * Reserved for headers and footers; every other value is passed to onCreateItemViewHolder
         * as an item type.
         */
        private const val HEADER_VIEW_TYPE = -1
        private const val FOOTER_VIEW_TYPE = -2
    }
}
