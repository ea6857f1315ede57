package app.statuses

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback : DiffUtil.ItemCallback<ListEntry>() {

  override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean = oldItem == newItem
}
