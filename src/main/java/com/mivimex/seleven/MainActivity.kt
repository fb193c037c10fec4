package com.mivimex.seleven

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.app.main.MainScreen
import com.app.main.MainViewModel
import lalata.parkour.R

class MainActivity : AppCompatActivity() {

    private val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Only on a fresh start; on recreation no second root screen is set.
        if (savedInstanceState == null) {
            viewModel.apply {
                router.newRootScreen(MainScreen(this))
            }
        }
    }

    // The router's commands reach the screen only while a navigator is set.
    private val navigator by lazy { AppNavigator(this, R.id.container) }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        viewModel.navigatorHolder.removeNavigator()
        super.onPause()
    }
}
