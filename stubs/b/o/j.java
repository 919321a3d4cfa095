// Stand-in for b.o.j, the obfuscated name of androidx.paging.DataSource; its Factory hands on to
// DataSource.Factory.
package b.o;

import androidx.paging.DataSource;

public class j {

    public abstract static class Factory<K, V> extends DataSource.Factory<K, V> {

        public abstract DataSource<K, V> a();

        @Override
        public DataSource<K, V> create() {
            return a();
        }
    }
}
