/*
 * Binds a mod that is not for subscription to a card item. It sets the title text, loads the title
 * picture with Picasso, shows one of two favourite icons, and attaches click listeners to the
 * whole card and to its button.
 */
package app.home.listeners

import android.view.View
import app.binding.CardItemBinding
import com.mivimex.seleven.logic.pojo.ModData
import ads.ModDataListener
import com.squareup.picasso.Picasso

class FreeModViewHolder(val binding: CardItemBinding) :
    ModViewHolder(binding) {

    override fun bind(mod: ModData, clickInterface: ModDataListener) {
        binding.titleText.text = mod.title.text
        if (mod.titleImage.isNotEmpty())
            Picasso.get().load(mod.titleImage).into(binding.titleImage, null)
        else
            // A null path cancels a reused holder's load and clears its picture.
            Picasso.get().load(null as String?).into(binding.titleImage, null)
        // Both icons are set in each branch, so a recycled holder keeps no favourite state from
        // its previous mod.
        if (mod.inFav) {
            binding.favOutline.visibility = View.GONE
            binding.favFilled.visibility = View.VISIBLE
        } else {
            binding.favFilled.visibility = View.GONE
            binding.favOutline.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener(ModClickListener4(clickInterface, mod))
        binding.button.setOnClickListener(ModClickListener3(clickInterface, mod))
    }
}
