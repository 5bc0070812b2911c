/*
 * Lists point items in a RecyclerView. It inflates one ItemTaskPointBinding per row and hands the
 * item to that binding's pointItem variable, so the layout's binding expressions do the rendering.
 * The list is fixed at construction, and the row count is its size.
 */
package com.jalrarix.rent.pages.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.databinding.ItemTaskPointBinding

class TaskPointAdapter(private val pointItems: List<HomeResponse.PointItem>) :
  RecyclerView.Adapter<TaskPointAdapter.PointItemViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): PointItemViewHolder {
    // attachToParent is false because RecyclerView adds the row view to the parent itself.
    val itemBinding = ItemTaskPointBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )

    return PointItemViewHolder(itemBinding)
  }

  override fun getItemCount(): Int {
    return pointItems.size
  }

  override fun onBindViewHolder(holder: PointItemViewHolder, position: Int) {
    holder.bind(pointItems[position])
  }

  class PointItemViewHolder(
    private val itemBinding: ItemTaskPointBinding
  ) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(item: HomeResponse.PointItem) {
      itemBinding.pointItem = item
    }
  }
}
