/*
 * Reacts to the full-screen ad lifecycle for several screens through one callback class, switching
 * on kind and casting owner to the type that kind expects. For the app-open screen, dismissal and
 * failure both cancel the fallback timer and start MainActivity at most once, and a shown ad
 * stamps the current time into two preference files. The main screen closes its dialog, the
 * transaction screen finishes on dismissal and stamps the time on show, and the remaining kinds
 * pass each event on to an l4.e_2 owner.
 */
package ankit.cashcalculator

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Date

// kind 0: app open screen, 1: main screen, 2: transaction screen, any other: mediation adapter
class FullScreenAdCallback(@JvmField val owner: Any, @JvmField val kind: Int) : FullScreenContentCallback() {

    private fun handleError(adError: AdError) {}

    /**
     * Only kind 3 handles clicks and impressions; kinds above 3 reach the l4.e_2 branch in the
     * other callbacks but fall to super here.
     */
    override fun onAdClicked() {
        when (kind) {
            3 -> {
                val adapter = owner as l4.e_2
                adapter.f.c(adapter.d, "Ad was clicked.")
                adapter.c!!.reportAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                // An owner that does not match the kind throws ClassCastException at this cast.
                val activity = (owner as AdLoadHandler).host as AppOpenAdActivity
                // A destroyed activity is left alone: no timer cancel and no navigation.
                if (!activity.destroyed) {
                    activity.timer?.cancel()
                    // navigationState moves from 0 to 1 before startActivity, so whichever of
                    // dismissal or failure arrives second finds 1 and does not open MainActivity
                    // again.
                    if (activity.navigationState == 0) {
                        activity.navigationState = 1
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
            1 -> {
                val activity = (owner as MainActivityHolder).activity
                if (activity.mRewardedAd != null) {
                    activity.mRewardedAd = null
                }
            }
            2 -> {
                val activity = (owner as AdLoadHandler).host as TransactionActivity
                activity.finish()
            }
            else -> {
                val adapter = owner as l4.e_2
                adapter.f.c(adapter.d, "Ad dismissed fullscreen content.")
                adapter.e = null
                adapter.c!!.onAdClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                val activity = (owner as AdLoadHandler).host as AppOpenAdActivity
                if (!activity.destroyed) {
                    activity.timer?.cancel()
                    // Same guard as on dismissal, so a failed ad still moves the user past the
                    // splash screen.
                    if (activity.navigationState == 0) {
                        activity.navigationState = 1
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
            1 -> {
                val activity = (owner as MainActivityHolder).activity
                if (activity.dialog != null && activity.dialog!!.isShowing) {
                    activity.dialog!!.dismiss()
                }
                // The toast shows even when no dialog was open.
                Toast.makeText(activity, activity.resources.getString(R.string.try_later), Toast.LENGTH_SHORT).show()
            }
            // A failed ad on the transaction screen leaves the activity open; only dismissal
            // finishes it.
            2 -> {}
            else -> {
                val adapter = owner as l4.e_2
                // This failure message goes to Log.e directly rather than through the call used
                // for the other messages.
                Log.e(adapter.d, "Ad failed to show fullscreen content.")
                adapter.e = null
                adapter.c!!.onAdFailedToShow(adError)
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            3 -> {
                val adapter = owner as l4.e_2
                adapter.f.c(adapter.d, "Ad recorded an impression.")
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                val holder = owner as AdLoadHandler
                val activity = holder.host as AppOpenAdActivity
                // The activity drops its reference to the ad as soon as it is on screen.
                activity.interstitialAd = null
                activity.timer?.cancel()
                // Date(...).time is just the current epoch milliseconds; the one value is written
                // under both keys, so they match exactly.
                val now = Date(System.currentTimeMillis()).time
                // Each file stores one long under a key equal to its own name; apply() writes
                // asynchronously and reports no failure.
                val prefs = (holder.host as AppOpenAdActivity).getSharedPreferences("appOpenAdTime", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putLong("appOpenAdTime", now)
                editor.apply()
                val activity2 = holder.host as AppOpenAdActivity
                val prefs2 = activity2.getSharedPreferences("interstitialShowTime", Context.MODE_PRIVATE)
                val editor2 = prefs2.edit()
                editor2.putLong("interstitialShowTime", now)
                editor2.apply()
            }
            1 -> {
                val activity = (owner as MainActivityHolder).activity
                if (activity.dialog != null && activity.dialog!!.isShowing) {
                    activity.dialog!!.dismiss()
                }
            }
            2 -> {
                val holder = owner as AdLoadHandler
                (holder.host as TransactionActivity).interstitialAd = null
                val now = Date(System.currentTimeMillis()).time
                // Unlike kind 0, only interstitialShowTime is updated here.
                val prefs = (holder.host as TransactionActivity).getSharedPreferences("interstitialShowTime", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putLong("interstitialShowTime", now)
                editor.apply()
            }
            else -> {
                val adapter = owner as l4.e_2
                adapter.f.c(adapter.d, "Ad showed fullscreen content.")
                // Opening and the impression are both reported when the ad shows, while
                // onAdImpression for kind 3 only logs.
                adapter.c!!.onAdOpened()
                adapter.c!!.reportAdImpression()
            }
        }
    }
}
