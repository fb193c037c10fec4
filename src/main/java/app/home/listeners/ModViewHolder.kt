package app.home.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mivimex.seleven.logic.pojo.ModData
import ads.ModDataListener

/**
 * Base for both item holders. ModAdapter casts every holder to this type before binding.
 */
open class ModViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root){

    // Subclasses fill the item views from the mod
    open fun bind(mod: ModData, clickInterface: ModDataListener){

    }

}
