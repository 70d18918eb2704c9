package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import app.adapter.AppRequestManager;

/**
 * The app's Glide module, as Glide's annotation processor would write it (Glide looks this class up
 * by name): storage references load through FirebaseImageLoader, and Glide.with hands out the
 * app's AppRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide passes a context when it creates the module; none is kept.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append puts StorageReference loading after the loaders Glide already has.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, no modules are read from the manifest; only this one applies.
        return false;
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager that Glide creates is an AppRequestManager.
        return AppRequestManager::new;
    }
}
