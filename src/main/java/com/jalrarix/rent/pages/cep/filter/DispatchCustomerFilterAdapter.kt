package com.jalrarix.rent.pages.cep.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.databinding.ItemFilterBinding

/**
 * Lists filter tags as items. Each item is marked checked when its tag_name appears in
 * selectedTags, and a tap reports that name through onClick. The adapter never changes the
 * selection itself; the click handler must do that and rebind.
 */
class DispatchCustomerFilterAdapter(
    private val tags: List<Tag_val>,
    private val selectedTags: List<Tag_val>,
    private val onClick: (String) -> Unit
) :
    RecyclerView.Adapter<DispatchCustomerFilterAdapter.DispatchCustomerFilterViewHolder>() {

    class DispatchCustomerFilterViewHolder(
        private val itemBinding: ItemFilterBinding,
        private val selectedTags: List<Tag_val>,
        private val onClick: (String) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(tag: Tag_val) {
            itemBinding.tagVal = tag
            // Matching is by name rather than by object, so every tag sharing a name with a
            // selected one shows as checked. The list is scanned on each bind, so the state
            // refreshes only when an item is rebound.
            itemBinding.isChecked = selectedTags.map { it.tag_name }.contains(tag.tag_name)
            itemBinding.text.setOnClickListener {
                // The name is passed rather than the id, so the receiver must look tags up by
                // tag_name.
                onClick.invoke(tag.tag_name)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DispatchCustomerFilterViewHolder =
        DispatchCustomerFilterViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), selectedTags, onClick
        )

    /**
     * The item count follows tags alone; selectedTags may be any size.
     */
    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: DispatchCustomerFilterViewHolder, position: Int) {
        holder.bind(tags[position])
    }
}
