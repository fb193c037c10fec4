// Plain stand-in for the AdMob SDK's InitializationStatus (not rebuilt); the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
