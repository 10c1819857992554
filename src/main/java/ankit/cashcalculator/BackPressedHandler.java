package ankit.cashcalculator;

import androidx.activity.OnBackPressedCallback;

/**
 * The screens' back handlers (enabled OnBackPressedCallback). Kind 1, the splash: back does
 * nothing, the splash moves on by itself. Kind 3, the transactions screen: leave through
 * finishWithAd.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressedHandler(Object owner, int kind) {
        // Enabled from the start, so the system back action always reaches handleOnBackPressed.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                // Back is swallowed on the splash.
                return;
            // Every kind other than 1 casts owner to TransactionActivity; any other owner would
            // throw ClassCastException.
            default:
                ((TransactionActivity) owner).finishWithAd();
        }
    }
}
