package com.lorvorix.uc.language;

import com.lorvorix.uc.EZApi;
import com.lorvorix.uc.system.StorageFile;

public class LanguageManager {

    private String currentTranslation;

    /**
     * Reads CurrentTranslation from the "Translation" storage file; "en" when there is none.
     */
    public void init() {
        StorageFile translation = EZApi.getStorageManager().getFile("Translation");
        currentTranslation = translation == null ? "en" : translation.getString("CurrentTranslation");
    }

    public String getCurrentTranslation() {
        return currentTranslation;
    }
}
