/*
 * Binds a subscription mod to its item layout: title text, title picture, one of two favourite
 * icons, a larger preview picture, and click listeners on the item and its button. Every picture
 * loads through Picasso. Each picture slot gets a request on every bind, either a path or null, so
 * a recycled holder keeps no picture from an earlier mod.
 */
package app.home.listeners

import android.view.View
import app.binding.ModItemBinding
import com.mivimex.seleven.logic.pojo.ModData
import ads.ModDataListener
import com.squareup.picasso.Picasso

class PremiumModViewHolder(val binding: ModItemBinding) :
    ModViewHolder(binding) {

    override fun bind(mod: ModData, clickInterface: ModDataListener) {
        binding.titleText.text = mod.title.text
        // With an empty title image a null path is loaded, which cancels a reused holder's load
        // and clears its previous picture.
        if (mod.titleImage.isNotEmpty())
            Picasso.get().load(mod.titleImage).into(binding.titleImage, null)
        else
            Picasso.get().load(null as String?).into(binding.titleImage, null)
        if (mod.inFav) {
            binding.favOutline.visibility = View.GONE
            binding.favFilled.visibility = View.VISIBLE
        } else {
            binding.favFilled.visibility = View.GONE
            binding.favOutline.visibility = View.VISIBLE
        }
        // Large preview: second image if present, else the title image
        if (mod.images.size>1) {
            if (mod.images[1].url.isNullOrBlank().not()) {
                Picasso.get()
                    .load(mod.images[1].url)
                    .into(binding.previewImage, null)
            } else {
                if (mod.titleImage.isNotEmpty()) {
                    Picasso.get()
                        .load(mod.titleImage)
                        .into(binding.previewImage, null)
                } else {
                    Picasso.get().load(null as String?).into(binding.previewImage, null)
                }
            }
        } else {
            if (mod.titleImage.isNotEmpty()) {
                Picasso.get()
                    .load(mod.titleImage)
                    .into(binding.previewImage, null)
            } else {
                Picasso.get().load(null as String?).into(binding.previewImage, null)
            }
        }
        // The item and its button get different listener classes, and both differ from the ones
        // FreeModViewHolder uses.
        binding.root.setOnClickListener(ModClickListener(clickInterface, mod))
        binding.button.setOnClickListener(ModClickListener2(clickInterface, mod))
    }
}
