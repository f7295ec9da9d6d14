package androidx.databinding;

/**
 * The mapper the data-binding build generates: DataBindingUtil loads it by this name and it merges the
 * app's own mapper (which adds the base adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.raldevia.ralvatra.DataBinderMapperImpl());
    }
}
