/*
 * Hosts a set of pages in a ViewPager2 linked to a TabLayout. The lazy binding supplies the tab
 * bar and pager. onCreateView installs a PagerAdapter for this fragment, links tabs to pages
 * through TabLayoutMediator with PagesHostCallback, and opens on the second page.
 */
package com.mivimex.seleven.pages.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsBinding
import app.pages.callbacks.PagerAdapter
import app.pages.callbacks.PagesHostCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import lalata.parkour.R

class PagesHostFragment : Fragment() {
    /**
     * Checks the tab layout, then the pager. missingId names the first one absent, and the root
     * must be a LinearLayout.
     */
    val binding: TabsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_pages_host, null, false)
        // id reported when its view is missing from the layout
        var missingId = R.id.tabLayout
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        if (tabs != null) {
            missingId = R.id.viewPager
            val pager = view.findViewById<ViewPager2>(R.id.viewPager)
            if (pager != null) {
                return@lazy TabsBinding(view as LinearLayout, tabs, pager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.pager.adapter = PagerAdapter(this)
        // Pager state is not saved, so each new view starts fresh and is set to index 1 below
        // rather than restored.
        binding.pager.isSaveEnabled = false
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            PagesHostCallback(this)
        ).attach()
        // Tabs are created by attach, so this must follow it or getTabAt(1) could return null. Tab
        // and page are both set to index 1.
        binding.tabs.selectTab(binding.tabs.getTabAt(1), true)
        binding.pager.currentItem = 1
        return binding.root
    }
}
