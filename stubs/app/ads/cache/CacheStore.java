// Replacement for ASimpleCache (also named cache.CacheStore, app.ads.support.CacheStore): strings and
// serializable objects kept in files under the cache directory, each with an optional lifetime in seconds.
package app.ads.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Unlike ASimpleCache, which evicts its oldest files once its size limit is passed, this stub
 * keeps no limit, so files leave only through expiry, a failed read or remove().
 */
public class CacheStore {
    static CacheStore instance;
    final File dir;

    CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized CacheStore get(Context context) {
        if (instance == null) {
            instance = new CacheStore(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    public void put(String key, Object value, int seconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() > System.currentTimeMillis()) {
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }

    public String getAsString(String key) {
        return (String) getAsObject(key);
    }

    public void remove(String key) {
        file(key).delete();
    }

    File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
