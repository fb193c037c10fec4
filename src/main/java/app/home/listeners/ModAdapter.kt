/*
 * Shows a fixed list of mods in a RecyclerView with two row layouts. getItemViewType returns 1 for
 * subscription mods and 0 for the rest. onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder passes the mod and the shared click listener to that holder's bind.
 */
package app.home.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.ModItemBinding
import com.mivimex.seleven.logic.pojo.ModData
import ads.ModDataListener

class ModAdapter(
    val mods: List<ModData>,
    val clickListener: ModDataListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mods.size
    }

    // 1 for subscription mods, 0 for the rest
    override fun getItemViewType(position: Int): Int {
        return if (mods[position].forSubscription) {
            1
        } else {
            0
        }
    }

    /**
     * The cast holds because onCreateViewHolder returns only ModViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModViewHolder).bind(mods[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                FreeModViewHolder(CardItemBinding.inflate(layoutInflater, parent, false))
            }
            1 -> {
                PremiumModViewHolder(ModItemBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                // This is reached only if getItemViewType returns a value other than 0 or 1.
                throw IllegalArgumentException("Invalid recycler item type")
            }
        }
    }
}
