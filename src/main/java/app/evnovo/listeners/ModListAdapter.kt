/*
 * Shows a list of mod files as cards in a RecyclerView. Each card is inflated from pick_file_item
 * and bound by hand into a ModCardBinding. On bind, the card shows the file's title and, when a
 * URL is given, one image loaded with Picasso, and a tap on the card is routed to the given click
 * callback for that file.
 */
package app.evnovo.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ModCardBinding
import com.squareup.picasso.Picasso
import com.mivimex.seleven.logic.pojo.ModFile
import lalata.parkour.R

class ModListAdapter(
    private val files: List<ModFile>,
    private val imageUrl: String,
    private val onItemClick: ((ModFile) -> Unit)
) : RecyclerView.Adapter<ModListAdapter.ModViewHolder>() {
    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        holder.binding.run {
            val item = files[position]
            title.text = item.title

            // The same imageUrl is used for every row; when it is empty no load is started, so the
            // icon keeps whatever the layout sets.
            if (imageUrl.isNotEmpty()) {
                Picasso.get()
                    .load(imageUrl)
                    .into(icon)
            }
            // Each bind sets a new listener built with this row's item, so a recycled card is
            // paired with the file it now shows.
            root.setOnClickListener(FileClickListener(onItemClick, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.pick_file_item, parent, false)
        // Tracks the view id to report if a required child is missing
        var missingId = R.id.icon
        val icon = view.findViewById<ImageView>(R.id.icon)
        if (icon != null) {
            missingId = R.id.iconCard
            val iconCard = view.findViewById<CardView>(R.id.iconCard)
            if (iconCard != null) {
                missingId = R.id.pick
                val pick = view.findViewById<ImageView>(R.id.pick)
                if (pick != null) {
                    missingId = R.id.title
                    val title = view.findViewById<TextView>(R.id.title)
                    if (title != null) {
                        // The cast requires the layout's root to be a CardView; any other root
                        // throws ClassCastException.
                        return ModViewHolder(
                            ModCardBinding(view as CardView, icon, iconCard, pick, title)
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first child not
        // found, e.g. R.id.pick when icon and iconCard exist but pick does not.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class ModViewHolder(val binding: ModCardBinding) : RecyclerView.ViewHolder(binding.root)
}
