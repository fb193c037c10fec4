/*
 * Leaves the premium screen by popping it off the back stack, inclusive, and then navigating to
 * the pages host; the Boolean argument is ignored.
 */
package app.premium.listeners

import androidx.navigation.fragment.findNavController
import com.mivimex.seleven.premium.PremiumFragment
import lalata.parkour.R

class PremiumNavigator(private val fragment: PremiumFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.findNavController().run {
            popBackStack(R.id.premiumFragment, true)
            navigate(R.id.pagesHostFragment)
        }
    }
}
