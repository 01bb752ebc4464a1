// Stand-in for Tencent MMKV (served, but its native library can't load on the JVM): a small key-value
// store kept in memory and persisted per id in a file under the app's files dir; only the members this
// project calls. The crypt key and process mode are accepted; values are stored unencrypted.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each id maps to one shared instance whose values are read once from its file. Every encode
 * rewrites the whole map to a .tmp file and renames it over the store, unlike the library, which
 * memory-maps its file and appends changes. If writing or renaming fails, encode returns false but
 * the new value stays in memory. A file that can't be read loads as an empty store.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the store's folder (files dir + "/mmkv") and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir;
        }
        return dir.getAbsolutePath();
    }

    /** The store of this id (one instance per file), read from its file when it exists. */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("MMKV.initialize() must be called first");
            }
            File f = new File(rootDir, mmapID);
            String path = f.getAbsolutePath();
            MMKV kv = instances.get(path);
            if (kv == null) {
                kv = new MMKV(f);
                instances.put(path, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                char type = in.readChar();
                if (type == 'S') {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    values.put(key, new String(bytes, StandardCharsets.UTF_8));
                } else if (type == 'B') {
                    values.put(key, in.readBoolean());
                } else {
                    values.put(key, in.readLong());
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeChar('S');
                    byte[] bytes = ((String) v).getBytes(StandardCharsets.UTF_8);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } else if (v instanceof Boolean) {
                    out.writeChar('B');
                    out.writeBoolean((Boolean) v);
                } else {
                    out.writeChar('L');
                    out.writeLong((Long) v);
                }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
