/*
 * Shows a mixed list of header, status thumbnail, empty-state and rate-us entries, with an
 * AsyncListDiffer working out changes and sending them to this adapter through its update
 * callback. getItemViewType maps each entry class to a number, onCreateViewHolder builds the
 * matching holder from that number, and onBindViewHolder fills in only the status holders. The
 * constructor's callbacks are only passed on to the holders.
 */
package app.statuses

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class StatusesAdapter(val onFindStatusesClicked: MainScreenFactory,
                      val itemClickListener: (uri: Any) -> Unit,
                      val onRefreshStatusesClicked: WhatsAppLauncher,
                      val onToWhatsAppClicked: WhatsAppLauncher,
                      val onRateUsClicked: MainScreenFactory)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * New lists must go through differ.submitList. currentList is read-only, and the diff result
   * becomes notify calls on this adapter.
   */
  @JvmField val differ: AsyncListDiffer<ListEntry> =
    AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(ListDiffCallback()).build())

  override fun getItemViewType(position: Int): Int {
    // These numbers must match onCreateViewHolder. For example, a StatusItem at position 3 gives
    // 2, which builds a StatusItemViewHolder.
    return when (differ.currentList[position]) {
      is HeaderItem -> 1
      is StatusItem -> 2
      is EmptyStateItem -> 3
      is RateUsItem -> 4
      else -> throw Exception("Unknown view type $position")
    }
  }

  override fun getItemCount(): Int {
    return differ.currentList.count()
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is StatusItemViewHolder -> {
        // This cast holds because only a StatusItem produces view type 2, the type this holder is
        // built for.
        val item = differ.currentList[position] as StatusItem
        Glide.with(viewHolder.itemView.context).load(item.uri).into(viewHolder.binding.thumbnail)
        // The listener is set again on every bind, so a recycled holder never keeps the previous
        // item's click target.
        viewHolder.binding.thumbnail.setOnClickListener(UriClickListener(viewHolder, 2, item))
      }

      is DownloadViewHolder -> {}
      is NoStatusesViewHolder -> {}
      is RateUsViewHolder -> {}
      else -> throw Exception("Unknown view holder $viewHolder")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val parent = parent as RecyclerView
    return when (viewType) {
      1 -> DownloadViewHolder(parent, onFindStatusesClicked)
      2 -> StatusItemViewHolder(parent, itemClickListener)
      // The refresh launcher and the to-app launcher are passed to this holder in that order.
      3 -> NoStatusesViewHolder(parent, onRefreshStatusesClicked, onToWhatsAppClicked)
      4 -> RateUsViewHolder(parent, onRateUsClicked)
      else -> throw Exception("Unknown view type $viewType")
    }
  }
}
