/*
 * Runs a splash screen with a fading cash image and then hands off to MainActivity. onCreate
 * schedules a one-shot TimedTask of kind 0 after 300 ms and keeps a second, kind 1, in timer for
 * 10 s. FullScreenAdCallback of kind 0 reads and writes destroyed, timer, navigationState and
 * interstitialAd to cancel that timer and navigate at most once. onDestroy marks the activity gone
 * before it tears anything down.
 */
package ankit.cashcalculator

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Timer

open class AppOpenAdActivity : AppCompatActivity() {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var destroyed = false

    /**
     * Only the 10-second task lives here; the 300 ms task runs on a Timer that is never stored, so
     * onDestroy cannot cancel it.
     */
    @JvmField
    var timer: Timer? = null

    @JvmField
    var loadingDialog: AlertDialog? = null

    // 0 until the activity has moved on to MainActivity, then 1
    @JvmField
    var navigationState = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge setup: transparent status bar, scrimmed navigation bar
        enableEdgeToEdge()
        setContentView(R.layout.activity_app_open_ad)
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 1))
        navigationState = 0
        Timer().schedule(TimedTask(this, 0), 300L)
        val cashImage = findViewById<ImageView>(R.id.cash_image)
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_out)
        cashImage.startAnimation(anim)
        // Fallback timer in case no ad shows up
        timer = Timer()
        timer?.schedule(TimedTask(this, 1), 10000L)
        val b = AlertDialog.Builder(this, R.style.AppTheme_DialogStyle)
        // The dialog ignores back presses and outside taps; only dismiss() closes it, as onDestroy
        // does.
        b.setCancelable(false)
        val v = LayoutInflater.from(this).inflate(R.layout.loading_bar, null)
        b.setView(v)
        loadingDialog = b.create()
    }

    final override fun onDestroy() {
        // Set first so that callbacks arriving later see the flag and skip timer cancelling and
        // navigation.
        destroyed = true
        timer?.cancel()
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
