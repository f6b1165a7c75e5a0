package androidx.databinding;

/**
 * DataBindingUtil's static init does `new androidx.databinding.DataBinderMapperImpl()`; the AAR leaves
 * the class out because the app's build normally generates it. This is that generated class, by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welritia.spades_offline.DataBinderMapperImpl());
    }
}
