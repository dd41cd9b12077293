/*
 * Stand-in for the obfuscated name of dagger.internal.MapProviderFactory in the original build: provides the map of
 * providers it is given, on Dagger's real MapProviderFactory. The second argument is unused.
 */
package q.b;

import dagger.internal.MapProviderFactory;

import java.util.Map;

public final class d<K, V> implements t.a.a<Map<K, javax.inject.Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    public d(Map<K, ? extends javax.inject.Provider<V>> map, Object unused) {
        MapProviderFactory.Builder<K, V> builder = MapProviderFactory.builder(map.size());
        for (Map.Entry<K, ? extends javax.inject.Provider<V>> entry : map.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        factory = builder.build();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<K, javax.inject.Provider<V>> get() {
        return (Map) factory.get();
    }
}
