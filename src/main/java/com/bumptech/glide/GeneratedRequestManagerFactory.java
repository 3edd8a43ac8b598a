/*
 * GeneratedAppGlideModuleImpl.getRequestManagerFactory returns this factory, so the request
 * managers Glide builds are instances of the app's GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.jalvafen.common.GlideRequests;

/**
 * Makes Glide's request managers the app's GlideRequests.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // All four arguments pass through unchanged, so GlideRequests gets the same lifecycle and tree
    // node a plain RequestManager would.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
