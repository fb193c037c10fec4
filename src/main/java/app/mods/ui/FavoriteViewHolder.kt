/*
 * Holds one favorites row and keeps its inflated binding for the adapter to fill.
 */
package app.mods.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.RateDialogBinding

class FavoriteViewHolder(
    val binding: RateDialogBinding
) : RecyclerView.ViewHolder(binding.root)
