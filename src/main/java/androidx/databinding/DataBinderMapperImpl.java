package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. The data binding compiler generates it per app; it
 * merges the app's own mapper, which in turn lists the base-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenratix.cleanup.DataBinderMapperImpl());
  }
}
