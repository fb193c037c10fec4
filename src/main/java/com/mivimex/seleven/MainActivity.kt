/*
 * Hosts one fragment container and sends screen changes through a Cicerone router held by
 * MainViewModel. Only on first creation does it set MainScreen as root; after recreation, the
 * restored fragment stack is kept. The navigator is attached in onResumeFragments and removed in
 * onPause, so the router reaches fragments only while the activity is resumed.
 */
package com.mivimex.seleven

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.app.main.MainScreen
import com.app.main.MainViewModel
import lalata.parkour.R

class MainActivity : AppCompatActivity() {

    /**
     * Scoped to the activity, so the router and navigatorHolder outlive configuration changes.
     */
    private val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        if (savedInstanceState == null) {
            viewModel.apply {
                router.newRootScreen(MainScreen(this))
            }
        }
    }

    // The router's commands reach the screen only while a navigator is set. The root screen's
    // NavHostFragment becomes the primary navigation fragment once added, so Back walks its graph.
    private val navigator by lazy {
        object : AppNavigator(this, R.id.container) {
            override fun setupFragmentTransaction(
                screen: FragmentScreen, fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?, nextFragment: Fragment
            ) {
                // Runs only after the commit, because a fragment must already be added before it
                // can be made the primary navigation fragment.
                fragmentTransaction.runOnCommit {
                    fragmentManager.beginTransaction().setPrimaryNavigationFragment(nextFragment).commit()
                }
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        viewModel.navigatorHolder.removeNavigator()
        super.onPause()
    }
}
