package app.pages.callbacks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.listeners.SettingsFragment
import com.mivimex.seleven.evnovo.SingleFragment

class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> InstalledFragment()
            1 -> SingleFragment()
            // Positions 0 to 2 match getItemCount; keep both in step when adding or removing a
            // page.
            2 -> SettingsFragment()
            else -> MainFragment()
        }
    }
}
