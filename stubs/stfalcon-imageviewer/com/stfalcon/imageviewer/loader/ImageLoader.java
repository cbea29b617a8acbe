// Stand-in for stfalcon imageviewer's ImageLoader: the app's code that puts one image into an ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
