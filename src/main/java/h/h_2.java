package h;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

/** AppCompatActivity under the short names the screens call. */
public class h_2 extends AppCompatActivity {

    /** registerForActivityResult, as a launcher usable as both launcher types. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final e.g_2 p(ActivityResultContract contract, ActivityResultCallback callback) {
        return new e.g_2(registerForActivityResult(contract, callback));
    }

    public final void v(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when the screen has none. */
    public final Q2.v0_2 s() {
        return getSupportActionBar() == null ? null : new Q2.v0_2(getSupportActionBar());
    }

    public final BackDispatcher a() {
        return new BackDispatcher();
    }

    /** Reached from onSupportNavigateUp. */
    public boolean u() {
        return super.onSupportNavigateUp();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return u();
    }

    /** The back dispatcher. */
    public final class BackDispatcher {
        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            getOnBackPressedDispatcher().addCallback(owner, callback);
        }
    }
}
