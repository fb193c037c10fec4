/*
 * Lists favorite mods in a RecyclerView. onCreateViewHolder inflates the fav_item row, checks for
 * each required child and wraps them in a RateDialogBinding held by a FavoriteViewHolder.
 * onBindViewHolder then fills that binding from the ModData at the row's position. Taps on a row
 * or on either of its buttons all go to the ModDataListener with that row's item, so the caller
 * decides where the tap leads.
 */
package app.mods.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ads.ModDataListener
import app.binding.RateDialogBinding
import com.mivimex.seleven.logic.pojo.ModData
import com.squareup.picasso.Picasso
import lalata.parkour.R

/**
 * The list is read by position on each bind and is never changed here, so showing a different list
 * takes a new adapter.
 */
class FavoritesAdapter(
    private val mods: List<ModData>,
    private val clickListener: ModDataListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mods.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FavoriteViewHolder).apply {
            // The cast holds because onCreateViewHolder only ever returns FavoriteViewHolder
            // instances.
            val item = mods[position]
            binding.title.text = item.title.text
            // Picasso rejects an empty path string, so an empty titleImage takes the null branch
            // instead.
            if (item.titleImage.isNotEmpty()) {
                Picasso.get().load(item.titleImage).into(binding.icon, null)
            } else {
                // A null path cancels the recycled row's load and clears its picture.
                Picasso.get().load(null as String?).into(binding.icon, null)
            }
            // Both visibilities are set in each branch because a recycled row keeps the state of
            // its previous item. Rows marked forSubscription show only the premium button.
            if (item.forSubscription) {
                binding.openButton.visibility = View.GONE
                binding.premiumButton.visibility = View.VISIBLE
            } else {
                binding.openButton.visibility = View.VISIBLE
                binding.premiumButton.visibility = View.GONE
            }

            // The listeners are set again on every bind so that a recycled row reports its current
            // item, not the one it showed before.
            binding.root.setOnClickListener { clickListener.onModData(item) }
            binding.openButton.setOnClickListener { clickListener.onModData(item) }
            binding.premiumButton.setOnClickListener { clickListener.onModData(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fav_item, parent, false)
        // missingId always holds the id being checked, so the exception names the first absent
        // view. For example, if buttonPrem is missing, the message gives R.id.buttonPrem. The row
        // root must also be a CardView, or the cast fails.
        var missingId = R.id.button
        val button = view.findViewById<Button>(R.id.button)
        if (button != null) {
            missingId = R.id.buttonPrem
            val buttonPrem = view.findViewById<Button>(R.id.buttonPrem)
            if (buttonPrem != null) {
                missingId = R.id.fav
                val fav = view.findViewById<ImageView>(R.id.fav)
                if (fav != null) {
                    missingId = R.id.icon
                    val icon = view.findViewById<ImageView>(R.id.icon)
                    if (icon != null) {
                        missingId = R.id.iconCard
                        val iconCard = view.findViewById<CardView>(R.id.iconCard)
                        if (iconCard != null) {
                            missingId = R.id.title
                            val title = view.findViewById<TextView>(R.id.title)
                            if (title != null) {
                                return FavoriteViewHolder(
                                    RateDialogBinding(view as CardView, button, buttonPrem, fav, icon, iconCard, title)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
