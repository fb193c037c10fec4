package app.home.listeners

import android.view.View
import app.binding.CardItemBinding
import com.mivimex.seleven.logic.pojo.ModData
import ads.ModDataListener
import com.squareup.picasso.Picasso

class FreeModViewHolder(val binding: CardItemBinding) :
    ModViewHolder(binding) {

    /**
     * Like the premium holder, minus the large preview. Here ModClickListener4 is on the card and
     * ModClickListener3 on the button.
     */
    override fun bind(mod: ModData, clickInterface: ModDataListener) {
        binding.label.text = mod.title.text
        if (mod.titleImage.isNotEmpty())
            Picasso.get().load(mod.titleImage).into(binding.imageThird, null)
        // Both icons are set each bind, so a reused holder reflects this mod.
        if (mod.inFav) {
            binding.imageFirst.visibility = View.GONE
            binding.imageSecond.visibility = View.VISIBLE
        } else {
            binding.imageSecond.visibility = View.GONE
            binding.imageFirst.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener(ModClickListener4(clickInterface, mod))
        binding.button.setOnClickListener(ModClickListener3(clickInterface, mod))
    }
}
