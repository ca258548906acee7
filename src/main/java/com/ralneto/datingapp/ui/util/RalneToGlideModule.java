package com.ralneto.datingapp.ui.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp and GlideRequests from it.
 */
@GlideModule
public final class RalneToGlideModule extends AppGlideModule {
}
