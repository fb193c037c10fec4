/*
 * Supplies the three pages of a ViewPager2: favorites at position 0, home at 1 and settings at 2.
 */
package app.pages.callbacks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.listeners.HomeFragment
import app.mods.ui.FavoritesFragment
import app.settings.listeners.SettingsFragment

class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    /**
     * Any other position falls back to a home page, though getItemCount limits positions to 0
     * through 2.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FavoritesFragment()
            1 -> HomeFragment()
            2 -> SettingsFragment()
            else -> HomeFragment()
        }
    }
}
