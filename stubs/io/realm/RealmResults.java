// Stands in for io.realm.RealmResults from the Realm Android library, whose native library is not
// available to this build.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only list of the objects a query found.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
