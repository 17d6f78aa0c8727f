/*
 * Holds the loaded StorageFiles in memory; init must run first, since it creates the list that
 * addFile and getFile use.
 */
package com.lorvorix.uc.system;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class StorageManager {

    private List<StorageFile> files;

    public void init() {
        files = new ArrayList<>();
    }

    public void addFile(StorageFile file) {
        try {
            // Loading writes missing defaults before the file is listed; on an IOException the
            // file is not added.
            file.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.add(file);
    }

    /**
     * Returns null when no file of that name was added.
     */
    public StorageFile getFile(String name) {
        for (StorageFile file : files) {
            if (file.getName().equals(name)) return file;
        }
        return null;
    }
}
