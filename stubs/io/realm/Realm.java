// Stands in for io.realm.Realm from the Realm Android library, whose native library is not
// available to this build. Committed objects are written with Java serialization to one file in
// the app's files directory, so they are still there after a restart.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Access to the default database. Objects handed to copyToRealm inside a transaction are stored,
 * and become visible to queries, at commitTransaction.
 */
public class Realm {

    private static final String FILE_NAME = "default.realm";
    // Guards the file, since every instance reads and writes the same one.
    private static final Object LOCK = new Object();
    private static File filesDir;

    private final File file;
    private List<RealmObject> pending;
    private boolean closed;

    private Realm(File file) {
        this.file = file;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            filesDir = context.getFilesDir();
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (filesDir == null) {
                throw new IllegalStateException(
                        "Call `Realm.init(Context)` before calling this method.");
            }
            return new Realm(new File(filesDir, FILE_NAME));
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (pending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        pending = new ArrayList<RealmObject>();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        if (pending == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        pending.add(object);
        return object;
    }

    public void commitTransaction() {
        if (pending == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (LOCK) {
            HashMap<String, ArrayList<RealmObject>> stored = read();
            for (RealmObject object : pending) {
                String key = object.getClass().getName();
                if (!stored.containsKey(key)) {
                    stored.put(key, new ArrayList<RealmObject>());
                }
                stored.get(key).add(object);
            }
            write(stored);
        }
        pending = null;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copy = new ArrayList<E>();
        for (E object : objects) {
            copy.add(object);
        }
        return copy;
    }

    /**
     * Releases this instance. A transaction still open is dropped, and the instance can't be used
     * again.
     */
    public void close() {
        pending = null;
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /**
     * Every committed object of the given class, freshly read from the file.
     */
    <E extends RealmObject> List<E> load(Class<E> clazz) {
        List<E> objects = new ArrayList<E>();
        synchronized (LOCK) {
            List<RealmObject> stored = read().get(clazz.getName());
            if (stored != null) {
                for (RealmObject object : stored) {
                    objects.add(clazz.cast(object));
                }
            }
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, ArrayList<RealmObject>> read() {
        if (!file.exists()) {
            return new HashMap<String, ArrayList<RealmObject>>();
        }
        try (ObjectInputStream in = new AppObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, ArrayList<RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    // Writes to a temporary file first, so a failed write leaves the old data in place.
    private void write(HashMap<String, ArrayList<RealmObject>> stored) {
        File temp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(stored);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IllegalStateException("Could not write " + file);
        }
    }

    /**
     * Resolves stored classes through the loader that loaded the app's classes, which need not be
     * the one ObjectInputStream would pick on its own.
     */
    private static final class AppObjectInputStream extends ObjectInputStream {

        AppObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
