package com.mivimex.seleven.utils.ad

import ads.admob.AdManager
import ads.admob.NoOpCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Shows AdManager's open ad when the app comes back to the foreground, over the activity that
 * starts then. A configuration change (an activity recreated) is no return to the foreground.
 */
class AppOpenManager(application: Application) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var changingConfigurations = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // With nothing fresh to show, showOpenAd loads one for the next time.
        if (++startedActivities == 1 && !changingConfigurations) AdManager.showOpenAd(activity, NoOpCallback)
        changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
