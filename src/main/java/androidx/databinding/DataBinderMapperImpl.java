package androidx.databinding;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; the data-binding
 * compiler generates this class in the app and the runtime AAR does not ship it. The app's mapper
 * brings in the mappers of the libraries it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalrarix.rent.DataBinderMapperImpl());
    }
}
