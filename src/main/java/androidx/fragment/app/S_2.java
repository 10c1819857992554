package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** The activity-result contracts by kind: 2 asks for several permissions, 3 starts an activity for a result. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class S_2 extends ActivityResultContract<Object, Object> {
    public final ActivityResultContract contract;

    public S_2(int kind) {
        contract = kind == 2 ? new ActivityResultContracts.RequestMultiplePermissions()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
