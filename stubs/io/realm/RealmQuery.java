// Stands in for io.realm.RealmQuery from the Realm Android library, whose native library is not
// available to this build.
package io.realm;

/**
 * Query over every committed object of one class. It has no conditions, so findAll returns them
 * all in the order they were committed.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm.load(clazz));
    }
}
