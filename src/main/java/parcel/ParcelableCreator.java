/*
 * Recreates parcelled objects for two creator kinds, chosen by the constructor's kind value. Kind
 * 0 reads a nested parcelable and returns the shared AbsSavedState.EMPTY_STATE, and every other
 * kind builds a ParcelableSparseArray from the parcel. newArray and both createFromParcel
 * overloads branch on the same kind, so a creator's arrays always match the element type it
 * produces.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction: 0 selects the empty-saved-state path, and any other value selects the
     * sparse-array path.
     */
    public final int kind;

    public ParcelableCreator(int kind){
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0:
                // Kind 0 only ever yields the shared AbsSavedState.EMPTY_STATE instance, so a saved parent
                // state that is not null cannot be carried and is rejected.
                Parcelable superState = source.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            default:
                return new ParcelableSparseArray(source, loader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0: return new AbsSavedState[size];
            default: return new ParcelableSparseArray[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            // Without a loader, kind 0 reuses the two-argument overload with a null loader, so the
            // same null-parent check still applies.
            case 0: return createFromParcel(source, null);
            default: return new ParcelableSparseArray(source, null);
        }
    }
}
