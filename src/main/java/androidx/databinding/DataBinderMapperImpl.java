/*
 * Registers the app's own binding mapper with MergedDataBinderMapper at construction, so the
 * layout lookups that DataBindingUtil makes can reach the app's bindings.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. A normal Android build generates it; this
 * build has no binding compiler, so the app provides it: it hands every layout to the app's own
 * mapper and, through its dependencies, to the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new in.ks.widgetClock.DataBinderMapperImpl());
    }
}
