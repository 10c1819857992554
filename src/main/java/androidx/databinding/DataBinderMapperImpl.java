package androidx.databinding;

/** The mapper DataBindingUtil creates: the app's layouts and the adapters library's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app package's generated mapper is merged in here.
        addMapper(new ankit.cashcalculator.DataBinderMapperImpl());
    }
}
