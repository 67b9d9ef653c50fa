package com.norrito.biaoqing.util.image;

/**
 * Tells the image loader where the image of a list position comes from.
 */
public abstract class ImageLoadListener {

    /**
     * The image's URL for the item at index; its toString() is used.
     */
    public abstract Object getImageUrl(int index);
}
