// Stands in for io.realm.RealmObject from the Realm Android library, whose native library is not
// available to this build. Stored objects are kept with Java serialization instead.
package io.realm;

import java.io.Serializable;

/**
 * Base class of every object kept by Realm.
 */
public abstract class RealmObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
