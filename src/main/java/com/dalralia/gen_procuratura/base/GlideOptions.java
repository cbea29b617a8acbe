package com.dalralia.gen_procuratura.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options GlideRequests keeps: Glide's request options under their own type, so GlideRequests
 * can tell the options it has already copied from those it is given.
 */
public final class GlideOptions extends RequestOptions {
}
